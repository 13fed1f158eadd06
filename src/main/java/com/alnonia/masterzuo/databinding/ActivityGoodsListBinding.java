/*
 * Connects a goods list screen to a GoodsListViewModel, keeping a swipe-to-refresh layout, a
 * load-more view, a recycler view and an included toolbar in step with the model's observable
 * fields. Pending work is tracked as bits in one dirty-flag word: observable callbacks and
 * setViewModel set bits, requestRebind schedules a pass, and executeBindings takes and clears the
 * flags under a lock, re-reads only the affected fields and pushes them into the views. The
 * toolbar is a contained child binding, and invalidation, lifecycle owner and execution are
 * forwarded to it. The static inflate and bind methods build instances, and bind first checks the
 * root view's tag.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.GoodsListViewModel;
import com.alnonia.masterzuo.widget.loadMore.LoadMore;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

@SuppressWarnings("unchecked")
public class ActivityGoodsListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; slot 0, the root, hosts one include of the toolbar layout
        // whose binding is stored at slot 4 of the mapped array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        // Null means no extra views are collected by id alone; only the tagged views and the
        // include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LoadMore loadMoreView;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    // variables
    @Nullable
    private GoodsListViewModel mViewModel;
    /**
     * Child binding for the included toolbar, taken from slot 4 and registered as contained so it
     * runs with this one.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    /**
     * Pending-change bits, read and written only inside synchronized(this); the bit meanings are
     * listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots this binding can listen on, matching local field
        // ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);

        // Slot order the casts below rely on: 0 root layout, 1 swipe refresh, 2 load-more view, 3
        // recycler view, 4 toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        toolbarBinding = (LayoutToolbarBinding) bindings[4];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared; the root instead gets this binding as its tag
        // through setRootTag.
        this.rootLayout.setTag(null);
        this.loadMoreView = (LoadMore) bindings[2];
        this.loadMoreView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.srlRefresh = (SwipeRefreshLayout) bindings[1];
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // Forces a complete first bind so every view gets a value before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 is checked alone only by the layout-manager step, but every combined mask
                // in executeBindings (0xc1, 0xf6, 0xc0, 0xc8) also contains 0x80, so this one bit
                // makes every block run.
                mDirtyFlags = 0x80L;
        }
        // The toolbar child is invalidated as well so it also rebinds in full.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or the toolbar child reports
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model, the same id announced by notifyPropertyChanged in
        // setViewModel; any other id is left unhandled and reported back as false.
        if (1 == variableId) {
            setViewModel((GoodsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 6 (0x40), which every combined mask contains, so a new model makes every field be
     * re-read and every listener move to the new model's observables. Null is accepted: reads are
     * skipped and views receive null or false.
     */
    public void setViewModel(@Nullable GoodsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GoodsListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n maps to bit 1 << n; for
        // example a loadMoreError change arrives on slot 4 and sets 0x10. A handler reacts only
        // when fieldId is 0, a change of the whole observable, and returns true so the change
        // schedules a rebind; other ids and slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadMoreHasMore((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoadMoreEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelToolbar((android.databinding.ObservableField<ToolbarViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadMoreError((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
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
    /**
     * Bit 0x8 appears only in the toolbar mask 0xc8, so a toolbar change leaves the list and
     * load-more views untouched.
     */
    private boolean onChangeViewModelToolbar(android.databinding.ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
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
        // Taking and zeroing the flags together means a change arriving during this pass sets
        // fresh bits and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ItemViewSelector<ViewModel> ViewModelItemView = null;
        android.databinding.ObservableArrayList<ViewModel> ViewModelViewModels = null;
        android.databinding.ObservableBoolean ViewModelLoadMoreHasMore = null;
        android.databinding.ObservableBoolean ViewModelLoadMoreEmpty = null;
        boolean viewModelLoadMoreHasMoreGet = false;
        boolean viewModelLoadMoreErrorGet = false;
        android.databinding.ObservableField<ToolbarViewModel> ViewModelToolbar = null;
        ToolbarViewModel viewModelToolbar = null;
        boolean viewModelLoadMoreCompleteGet = false;
        GoodsListViewModel viewModel = mViewModel;
        ReplyCommand ViewModelOnLoadMore = null;
        ReplyCommand ViewModelOnRefresh = null;
        boolean viewModelLoadMoreEmptyGet = false;
        android.databinding.ObservableBoolean ViewModelLoadMoreError = null;
        android.databinding.ObservableBoolean ViewModelLoadMoreComplete = null;

        // 0xff covers all eight flags, so any pending bit enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the list change, a new view model or a full invalidation.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModels
                        ViewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        ViewModelItemView = viewModel.itemView;
                    }
                    // Moves the slot 0 listener from the previous list to this one, or drops it
                    // when the list is null.
                    updateRegistration(0, ViewModelViewModels);
            }
            // 0xf6 joins all four load-more bits with the view model and full-invalidation bits; a
            // change in any one re-reads all four because they feed a single adapter call.
            if ((dirtyFlags & 0xf6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreHasMore
                        ViewModelLoadMoreHasMore = viewModel.loadMoreHasMore;
                        // read viewModel.loadMoreEmpty
                        ViewModelLoadMoreEmpty = viewModel.loadMoreEmpty;
                        // read viewModel.loadMoreError
                        ViewModelLoadMoreError = viewModel.loadMoreError;
                        // read viewModel.loadMoreComplete
                        ViewModelLoadMoreComplete = viewModel.loadMoreComplete;
                    }
                    updateRegistration(1, ViewModelLoadMoreHasMore);
                    updateRegistration(2, ViewModelLoadMoreEmpty);
                    updateRegistration(4, ViewModelLoadMoreError);
                    updateRegistration(5, ViewModelLoadMoreComplete);
                if ((dirtyFlags & 0xf6L) != 0) {
                        // A null observable leaves its value false, so with no view model all four
                        // arrive at the adapter as false.
                        if(ViewModelLoadMoreHasMore != null) {
                            // read viewModel.loadMoreHasMore.get()
                            viewModelLoadMoreHasMoreGet = ViewModelLoadMoreHasMore.get();
                        }
                        if(ViewModelLoadMoreEmpty != null) {
                            // read viewModel.loadMoreEmpty.get()
                            viewModelLoadMoreEmptyGet = ViewModelLoadMoreEmpty.get();
                        }
                        if(ViewModelLoadMoreError != null) {
                            // read viewModel.loadMoreError.get()
                            viewModelLoadMoreErrorGet = ViewModelLoadMoreError.get();
                        }
                        if(ViewModelLoadMoreComplete != null) {
                            // read viewModel.loadMoreComplete.get()
                            viewModelLoadMoreCompleteGet = ViewModelLoadMoreComplete.get();
                        }
                }
            }
            // The commands have no observable bit of their own, so only a new view model or a full
            // invalidation refreshes them.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onLoadMore
                        ViewModelOnLoadMore = viewModel.onLoadMore;
                        // read viewModel.onRefresh
                        ViewModelOnRefresh = viewModel.onRefresh;
                    }
            }
            // 0xc8 is the toolbar field change, a new view model or a full invalidation.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.toolbar
                        ViewModelToolbar = viewModel.toolbar;
                    }
                    // Slot 3 follows the ObservableField itself, so replacing the inner
                    // ToolbarViewModel sets 0x8 and triggers this block again.
                    updateRegistration(3, ViewModelToolbar);


                    if (ViewModelToolbar != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbar = ViewModelToolbar.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // The child receives the inner ToolbarViewModel, or null when the field or the model
            // is missing.
            this.toolbarBinding.setViewModel(viewModelToolbar);
        }
        if ((dirtyFlags & 0xf6L) != 0) {

            // Argument order is complete, error, empty, hasMore, all read in the same pass.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMoreComplete(this.loadMoreView, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Commands are rebound only when the view model changes; a null command is passed
            // through as is.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMore(this.loadMoreView, ViewModelOnLoadMore, null, false);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlRefresh, ViewModelOnRefresh, 1200L, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The adapter is rebuilt from the item view selector and the observable list whenever
            // either could have changed.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(ViewModelItemView), ViewModelViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        // Flag 0x80 is set only by invalidateAll, so the layout manager is applied on a full
        // rebind and not on later field changes.
        if ((dirtyFlags & 0x80L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(true), false);
        }
        // The child runs after it has been handed its view model above, so it binds the current
        // toolbar.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets the caller choose the parent and whether to
        // attach to it.
        return (ActivityGoodsListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.activity_goods_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.activity_goods_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; a view from another layout, or one already
        // bound (whose tag setRootTag replaced with its binding), fails here.
        if (!"layout/activity_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsListBinding(bindingComponent, view);
    }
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
