/*
 * Connects a shipping-record detail screen to a ShippingRecordDetailViewModel, driving an included
 * toolbar binding, a swipe-refresh container, a load-more widget and a RecyclerView list. Each
 * observable on the view model is watched under a local slot, and a change sets one bit in
 * mDirtyFlags; setViewModel sets a bit for the whole model and invalidateAll sets a bit meaning
 * everything. executeBindings later takes and clears those bits, rereads only the view model
 * members behind them and pushes the values into the views. Instances come from the static inflate
 * and bind methods, which reach the constructor only after the root view's tag is checked.
 */
package com.alnonia.masterzuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every change to mDirtyFlags happens under the instance lock, because observable callbacks may
 * set bits while executeBindings is reading and clearing them.
 */
public class ActivityShippingRecordDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Records that the root (index 0) includes the toolbar layout, whose binding is placed at
     * index 4 of the mapped bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five is the number of mapped slots, indexes 0 to 4, matching the count passed to
        // mapBindings in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.alnonia.masterzuo.R.layout.layout_toolbar});
        // No view here is looked up by id, so this table stays null and views are found only
        // through the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Root LinearLayout of the layout; it is mapped so its tag can be cleared but is never bound
     * to data.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.alnonia.masterzuo.widget.loadMore.LoadMore mboundView2;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView3;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    // variables
    @Nullable
    private com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailViewModel mViewModel;

    /**
     * The whole constructor runs after the field initializer, so the all-ones dirty value is
     * replaced by the single invalidate-all bit that invalidateAll sets at its end.
     */
    public ActivityShippingRecordDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of observable slots, 0 to 5, that onFieldChange and updateRegistration
        // use.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.alnonia.masterzuo.databinding.LayoutToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child so its pending work is run with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Tags were only markers for mapBindings, so they are cleared once each view is found.
        this.mboundView01.setTag(null);
        this.mboundView2 = (com.alnonia.masterzuo.widget.loadMore.LoadMore) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every branch of executeBindings runs once, including the
        // one-time layout manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: bit 0x80 alone selects every block in
        // executeBindings, since every mask used there contains it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The toolbar binding keeps its own flags, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work pending when only the included toolbar binding has something to update.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares; any other id leaves state unchanged and
        // returns false so the caller can tell it was ignored.
        if (1 == variableId) {
            setViewModel((com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailViewModel viewModel) {
        // The field is set before the bit so executeBindings sees the new model once the bit is
        // seen; bit 0x40 makes it reread every member of the model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Property id 1 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes under the same lifecycle as this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration for that observable in
        // executeBindings, so both places must change together.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadMoreHasMore((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoadMoreEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelToolbar((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadMoreError((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelViewModels, int fieldId) {
        // Field id 0 signals that the whole observable changed; any other property id is ignored
        // and reports no change. The sibling handlers below follow the same rule, each with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreHasMore(android.databinding.ObservableBoolean ViewModelLoadMoreHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreEmpty(android.databinding.ObservableBoolean ViewModelLoadMoreEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbar(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreError(android.databinding.ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreComplete(android.databinding.ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change arriving during the
            // rest of this method sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefresh = null;
        com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel viewModelToolbarGet = null;
        com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailViewModel viewModel = mViewModel;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> viewModelToolbar = null;
        android.databinding.ObservableBoolean viewModelLoadMoreHasMore = null;
        android.databinding.ObservableBoolean viewModelLoadMoreEmpty = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelItemView = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModels = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMore = null;
        android.databinding.ObservableBoolean viewModelLoadMoreComplete = null;
        android.databinding.ObservableBoolean viewModelLoadMoreError = null;
        boolean viewModelLoadMoreHasMoreGet = false;
        boolean viewModelLoadMoreEmptyGet = false;
        boolean viewModelLoadMoreErrorGet = false;
        boolean viewModelLoadMoreCompleteGet = false;

        // 0xff covers all eight flag bits; with none set, no member is read and every later block
        // is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is invalidate-all, new view model or list change; for example a change to the
            // list alone (0x01) reaches here but not the load-more block.
            if ((dirtyFlags & 0xc1L) != 0) {

                // With a null view model the list and item view stay null, so the adapter is set
                // with no data.
                if (viewModel != null) {
                    // read viewModel.viewModels
                    viewModelViewModels = viewModel.viewModels;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
                // Re-pointing slot 0 moves the listener to the current list, or clears it when the
                // list is null.
                updateRegistration(0, viewModelViewModels);
            }

            // 0xf6 joins the four load-more bits with 0x40 and 0x80: a change to any one of them,
            // say error (0x10), rereads all four, since the adapter below takes them together.
            if ((dirtyFlags & 0xf6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadMoreHasMore
                    viewModelLoadMoreHasMore = viewModel.loadMoreHasMore;
                    // read viewModel.loadMoreEmpty
                    viewModelLoadMoreEmpty = viewModel.loadMoreEmpty;
                    // read viewModel.loadMoreError
                    viewModelLoadMoreError = viewModel.loadMoreError;
                    // read viewModel.loadMoreComplete
                    viewModelLoadMoreComplete = viewModel.loadMoreComplete;
                }
                updateRegistration(1, viewModelLoadMoreHasMore);
                updateRegistration(2, viewModelLoadMoreEmpty);
                updateRegistration(4, viewModelLoadMoreError);
                updateRegistration(5, viewModelLoadMoreComplete);

                // A null observable leaves its value at false, so a missing view model renders as
                // not complete, no error, not empty and no more items.
                if (viewModelLoadMoreHasMore != null) {
                    // read viewModel.loadMoreHasMore.get()
                    viewModelLoadMoreHasMoreGet = viewModelLoadMoreHasMore.get();
                }
                if (viewModelLoadMoreEmpty != null) {
                    // read viewModel.loadMoreEmpty.get()
                    viewModelLoadMoreEmptyGet = viewModelLoadMoreEmpty.get();
                }
                if (viewModelLoadMoreError != null) {
                    // read viewModel.loadMoreError.get()
                    viewModelLoadMoreErrorGet = viewModelLoadMoreError.get();
                }
                if (viewModelLoadMoreComplete != null) {
                    // read viewModel.loadMoreComplete.get()
                    viewModelLoadMoreCompleteGet = viewModelLoadMoreComplete.get();
                }
            }

            // The two commands are plain fields, not observables, so they are reread only for a
            // new view model or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLoadMore
                    viewModelOnLoadMore = viewModel.onLoadMore;
                    // read viewModel.onRefresh
                    viewModelOnRefresh = viewModel.onRefresh;
                }
            }

            // 0xc8 is the toolbar bit (0x08) plus the model and invalidate-all bits.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.toolbar;
                }
                updateRegistration(3, viewModelToolbar);

                if (viewModelToolbar != null) {
                    // read viewModel.toolbar.get()
                    viewModelToolbarGet = viewModelToolbar.get();
                }
            }
        }

        // Passing null here when the view model or its toolbar is missing leaves the toolbar
        // binding with no model.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView0.setViewModel(viewModelToolbarGet);
        }

        if ((dirtyFlags & 0xf6L) != 0) {
            // The four booleans are passed in the order complete, error, empty, has-more, unlike
            // the order of their flag bits.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMoreComplete(this.mboundView2, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Both commands are attached in one step, and only when 0xc0 bits are set, because a
            // change to a load-more observable never replaces the command objects.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMore(this.mboundView2, viewModelOnLoadMore, (java.lang.String)null, false);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, (java.lang.String)null);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // The list adapter is set up again only for 0xc1 bits, so toggling load-more state or
            // replacing the toolbar does not rebuild the RecyclerView's adapter.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null, false);
        }

        // Only the invalidate-all bit reaches this, so the linear layout manager is installed on
        // the first bind and after each later invalidateAll, never for model or field changes.
        if ((dirtyFlags & 0x80L) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(true), false);
        }
        // Runs the toolbar binding last, after its view model has been set above, so it renders
        // the value just passed in.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityShippingRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShippingRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShippingRecordDetailBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.activity_shipping_record_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShippingRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShippingRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout's root tag is checked
        // before the constructor runs.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.activity_shipping_record_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShippingRecordDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShippingRecordDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view is refused with
        // an exception that shows the tag it had.
        if (!"layout/activity_shipping_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShippingRecordDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.loadMoreHasMore
        flag 2 (0x4L): viewModel.loadMoreEmpty
        flag 3 (0x8L): viewModel.toolbar
        flag 4 (0x10L): viewModel.loadMoreError
        flag 5 (0x20L): viewModel.loadMoreComplete
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
