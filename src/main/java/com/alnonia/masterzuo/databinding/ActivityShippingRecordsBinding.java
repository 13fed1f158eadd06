/*
 * Binds a shipping-records view model to a layout made of an included toolbar, a swipe-refresh
 * container, a LoadMore widget and a RecyclerView. Setting the view model, or a change in one of
 * its observed fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, reads only the view-model members whose bits are set, moves field
 * listeners to the current objects, and pushes the values to the views through binding adapters.
 * The toolbar include is a separate child binding: invalidation, pending-state checks and the
 * lifecycle owner are passed on to it, and its own bindings run at the end of each pass. Instances
 * come from the inflate or bind factories, and bind checks the root view's tag first.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordsViewModel;
import com.alnonia.masterzuo.widget.loadMore.LoadMore;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityShippingRecordsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots, matching the count given to mapBindings. Slot 0 (the root) hosts the
        // toolbar include, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // the toolbar layout is included into the root view as binding slot 4
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final LayoutToolbarBinding mboundView0;
    @NonNull
    private final LoadMore mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @Nullable
    private ShippingRecordsViewModel mViewModel;

    public ActivityShippingRecordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable-field slots (local ids 0 to 5) used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // All bits start set; invalidateAll below then replaces them with the single full-rebind
        // flag.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LayoutToolbarBinding) bindings[4];
        // Registering the include as a contained binding ties it to this binding's rebind cycle.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // These tags only served to locate views during mapBindings. Clearing them leaves getTag
        // free for other use.
        this.mboundView01.setTag(null);
        this.mboundView2 = (LoadMore) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.srlRefresh = (SwipeRefreshLayout) bindings[1];
        this.srlRefresh.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 (0x80) means a full rebind. Every mask tested in executeBindings contains
                // it, for example 0x80 & 0xc8 = 0x80, so every block runs, including the
                // layout-manager block that nothing else triggers.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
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
        // Work pending in the toolbar include counts as pending for this binding too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean _v = false;
        // Only variable id 1 (viewModel) is handled. Any other id returns false, which tells the
        // caller the variable is unknown here.
        if (1 == variableId) {
            _v = true;
            setViewModel((ShippingRecordsViewModel) variable);
        }
        return _v;
    }

    public void setViewModel(@Nullable ShippingRecordsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 6 (0x40) is part of the masks 0xc1, 0xf6, 0xc0 and 0xc8, so swapping the view
            // model re-reads every member. The layout-manager block (0x80 only) is the exception.
            mDirtyFlags |= 0x40L;
        }
        // Notifies anyone observing this binding's viewModel property, using id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ShippingRecordsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include shares this binding's lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 viewModels, 1 loadMoreHasMore, 2
        // loadMoreEmpty, 3 toolbar, 4 loadMoreError, 5 loadMoreComplete. Each handler sets bit 1
        // << slot and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadMoreHasMore((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoadMoreEmpty((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelToolbar((ObservableField<ToolbarViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadMoreError((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLoadMoreComplete((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        // Only fieldId 0, the all-properties change id, marks the field dirty. Other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreHasMore(ObservableBoolean ViewModelLoadMoreHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreEmpty(ObservableBoolean ViewModelLoadMoreEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreError(ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreComplete(ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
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
        // The flags are read and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadMoreCompleteGet = false;
        boolean viewModelLoadMoreErrorGet = false;
        boolean viewModelLoadMoreEmptyGet = false;
        boolean viewModelLoadMoreHasMoreGet = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelItemView = null;
        ReplyCommand viewModelOnRefresh = null;
        com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordsViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMore = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModels = null;
        android.databinding.ObservableBoolean viewModelLoadMoreHasMore = null;
        android.databinding.ObservableBoolean viewModelLoadMoreEmpty = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> viewModelToolbar = null;
        com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel viewModelToolbarGet = null;
        android.databinding.ObservableBoolean viewModelLoadMoreError = null;
        android.databinding.ObservableBoolean viewModelLoadMoreComplete = null;

        // 0xff covers all eight flags.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is viewModels (0x1), viewModel (0x40) and full rebind (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    // Moves the slot-0 listener to the current list, or drops it when the list or
                    // the view model is null.
                    updateRegistration(0, viewModelViewModels);
            }
            // 0xf6 joins the four LoadMore flags (0x2, 0x4, 0x10, 0x20) with 0x40 and 0x80. The
            // four are read together because one adapter call takes them all. For example, if only
            // the error flag changed, dirtyFlags is 0x10, 0x10 & 0xf6 is nonzero, and all four are
            // read.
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


                    // A missing observable leaves its boolean at the false default.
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
            // The commands are plain fields with no registration, so they are re-read only when
            // the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.onRefresh;
                    }
            }
            // 0xc8 is toolbar (0x8) plus the view-model and full-rebind flags.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.toolbar;
                    }
                    // Slot 3 watches the toolbar field itself, so replacing its value sets flag 3.
                    updateRegistration(3, viewModelToolbar);


                    if (viewModelToolbar != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbarGet = viewModelToolbar.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Hands the toolbar value, which may be null, to the include's own view-model
            // variable.
            this.mboundView0.setViewModel(viewModelToolbarGet);
        }
        if ((dirtyFlags & 0xf6L) != 0) {

            // The argument order is complete, error, empty, hasMore.
            ViewBindingAdapter.loadMoreComplete(this.mboundView2, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both commands are null when there is no view model.
            ViewBindingAdapter.loadMore(this.mboundView2, viewModelOnLoadMore, (String) null, false);
            ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, (String) null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The adapter is rebuilt from the item-view selector and the list. The null factory,
            // item-id and view-holder-factory arguments are passed as shown.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only under flag 0x80, which means on construction and on explicit
            // invalidateAll, and never on a view-model swap.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, LayoutManagers.linear(true), false);
        }
        // Runs the toolbar include's pending bindings after this binding's own updates.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityShippingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShippingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding with the given component.
        return DataBindingUtil.<ActivityShippingRecordsBinding>inflate(inflater, R.layout.activity_shipping_records, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShippingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShippingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_shipping_records, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShippingRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShippingRecordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag "layout/activity_shipping_records_0". Any other
        // view, or one with no tag, throws.
        if (!"layout/activity_shipping_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShippingRecordsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
