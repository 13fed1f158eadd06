/*
 * Binds the main home page layout to a HomePageViewModel: a pull-to-refresh container holding a
 * top pager with an indicator, three model header includes, three grid lists, a load-more footer
 * and an included scan/search/trolley bar. Changes arrive through setViewModel, or through
 * observable fields and lists on the view model; each one sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits, re-reads only the members whose
 * bits are set, and re-registers their listeners. It then pushes the values into views and into
 * four included bindings, and executes those includes in turn. Instances come from the static
 * inflate and bind methods, which check the root tag before constructing.
 */
package com.alnonia.masterzuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutMainHomePageBinding extends android.databinding.ViewDataBinding  {

    /**
     * Records which included layouts sit inside which parent views; the 14 slots match the size of
     * the bindings array that the constructor builds.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // The three header includes live under the view at binding index 3 and take indices 10, 11
        // and 12, which the constructor reads back as mboundView31, mboundView32 and mboundView33
        // in that order.
        sIncludes.setIncludes(3, 
            new String[] {"layout_home_page_model_header", "layout_home_page_model_header", "layout_home_page_model_header"},
            new int[] {10, 11, 12},
            new int[] {com.alnonia.masterzuo.R.layout.layout_home_page_model_header, com.alnonia.masterzuo.R.layout.layout_home_page_model_header, com.alnonia.masterzuo.R.layout.layout_home_page_model_header});
        // The scan/search/trolley include sits under the root view at index 0 and takes index 9,
        // which becomes mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_scan_search_trolley"},
            new int[] {9},
            new int[] {com.alnonia.masterzuo.R.layout.layout_scan_search_trolley});
        // Lists views that are looked up by id because they carry no binding expression; only
        // nsv_content is listed, at index 13, so nsvContent is the one view whose tag the
        // constructor does not clear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alnonia.masterzuo.R.id.nsv_content, 13);
    }
    // views
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutScanSearchTrolleyBinding mboundView0;
    /**
     * Root view of the layout, found at binding index 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Load-more footer; its state comes from four view-model flags passed together, and its
     * command comes from onLoadMore.
     */
    @NonNull
    private final com.alnonia.masterzuo.widget.loadMore.LoadMore mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutHomePageModelHeaderBinding mboundView31;
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutHomePageModelHeaderBinding mboundView32;
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutHomePageModelHeaderBinding mboundView33;
    /**
     * Linked to the top pager only on full invalidation, not on data changes.
     */
    @NonNull
    private final com.alnonia.masterzuo.widget.indicator.BezierIndicator mboundView5;
    /**
     * The three lists get grid layout managers of 4, 4 and 2 columns, and their adapters from
     * goodsClassify, brandRecommend and newGoodsRecommend data respectively.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView6;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView7;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView8;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvContent;
    /**
     * Receives the view model's onRefresh command.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    /**
     * Top pager; its adapter, current item and page-selected command all come from the view model.
     */
    @NonNull
    public final android.support.v4.view.ViewPager vpHomePageTopPager;
    // variables
    @Nullable
    private com.alnonia.masterzuo.viewmodel.main.HomePageViewModel mViewModel;

    /**
     * Passes 13 to the superclass as the number of observable slots, matching local field ids 0 to
     * 12 used by updateRegistration and onFieldChange; mapBindings then walks the inflated tree
     * and fills a 14-entry array laid out as sIncludes and sViewsWithIds describe.
     */
    public LayoutMainHomePageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.alnonia.masterzuo.databinding.LayoutScanSearchTrolleyBinding) bindings[9];
        // Registering the include as contained lets this binding drive it; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below also touch each include
        // directly.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout placed on this view once it has
        // been mapped.
        this.mboundView01.setTag(null);
        this.mboundView2 = (com.alnonia.masterzuo.widget.loadMore.LoadMore) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.alnonia.masterzuo.databinding.LayoutHomePageModelHeaderBinding) bindings[10];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.alnonia.masterzuo.databinding.LayoutHomePageModelHeaderBinding) bindings[11];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (com.alnonia.masterzuo.databinding.LayoutHomePageModelHeaderBinding) bindings[12];
        setContainedBinding(this.mboundView33);
        this.mboundView5 = (com.alnonia.masterzuo.widget.indicator.BezierIndicator) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.v7.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.nsvContent = (android.support.v4.widget.NestedScrollView) bindings[13];
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.srlRefresh.setTag(null);
        this.vpHomePageTopPager = (android.support.v4.view.ViewPager) bindings[4];
        this.vpHomePageTopPager.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Starting with a full invalidation makes the first pass run every block, including the
        // one-time indicator and layout manager setup.
        invalidateAll();
    }

    /**
     * Sets only flag 14 (0x4000), replacing any pending bits; because every mask tested in
     * executeBindings includes 0x4000, that single bit makes the next pass rebind everything. The
     * four includes are invalidated as well before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mboundView0.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any unbound bit or any of the four includes still has
     * pending work; its own flags are read under the same lock writers use, and it returns false
     * only when all five are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is known here, and it is routed to setViewModel with a cast, so an object
     * of another type fails with ClassCastException; any other id returns false to tell the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch(variableId) {
            case 1 :
                setViewModel((com.alnonia.masterzuo.viewmodel.main.HomePageViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the view model and sets flag 13 (0x2000), which every view-model mask includes, so
     * the next pass re-reads all members from the new object; notifyPropertyChanged(1) informs
     * observers of this binding itself. A null view model is allowed, and then executeBindings
     * binds null, false or 0 for every value.
     */
    public void setViewModel(@Nullable com.alnonia.masterzuo.viewmodel.main.HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.alnonia.masterzuo.viewmodel.main.HomePageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Hands the same owner to each of the four includes after setting it here.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration in executeBindings, and the switch casts the object to the type stored in
     * that slot. For example slot 11 holds viewModel.page, an ObservableInt, whose handler sets
     * 0x800. Returning true asks for a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsRecommend((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelBrandRecommend((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelNewGoodsRecommendViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadMoreHasMore((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLoadMoreEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelGoodsClassifyViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelScanSearchTrolley((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel>) object, fieldId);
            case 8 :
                return onChangeViewModelLoadMoreError((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelGoodsClassify((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel>) object, fieldId);
            case 11 :
                return onChangeViewModelPage((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelBrandRecommendViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: only fieldId 0, the whole-object change signal, sets
     * its single bit under the lock and returns true, while any other property id returns false.
     * Slot 0 sets 0x1, which reruns the top pager's adapter block.
     */
    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which resends the goods-recommend header to mboundView33.
     */
    private boolean onChangeViewModelGoodsRecommend(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel> ViewModelGoodsRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which resends the brand-recommend header to mboundView32.
     */
    private boolean onChangeViewModelBrandRecommend(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel> ViewModelBrandRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which rebuilds the adapter of mboundView8.
     */
    private boolean onChangeViewModelNewGoodsRecommendViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelNewGoodsRecommendViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10; any of 0x10, 0x20, 0x100 or 0x200 reruns the footer call with all four
     * load-more values.
     */
    private boolean onChangeViewModelLoadMoreHasMore(android.databinding.ObservableBoolean ViewModelLoadMoreHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, one of the four load-more bits.
     */
    private boolean onChangeViewModelLoadMoreEmpty(android.databinding.ObservableBoolean ViewModelLoadMoreEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which rebuilds the adapter of mboundView6.
     */
    private boolean onChangeViewModelGoodsClassifyViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelGoodsClassifyViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which resends the scan/search/trolley model to mboundView0.
     */
    private boolean onChangeViewModelScanSearchTrolley(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel> ViewModelScanSearchTrolley, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, one of the four load-more bits.
     */
    private boolean onChangeViewModelLoadMoreError(android.databinding.ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, one of the four load-more bits.
     */
    private boolean onChangeViewModelLoadMoreComplete(android.databinding.ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which resends the goods-classify header to mboundView31.
     */
    private boolean onChangeViewModelGoodsClassify(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel> ViewModelGoodsClassify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which resets the top pager's current item.
     */
    private boolean onChangeViewModelPage(android.databinding.ObservableInt ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which rebuilds the adapter of mboundView7.
     */
    private boolean onChangeViewModelBrandRecommendViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelBrandRecommendViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every member whose bit is set into locals and
     * re-registers the observables, then writes those locals into views under the same masks, and
     * finally executes the includes.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change that lands during this
        // pass sets a fresh bit for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a null view model or a null member binds
        // those defaults rather than failing.
        boolean viewModelLoadMoreCompleteGet = false;
        boolean viewModelLoadMoreEmptyGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMore = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel viewModelGoodsClassifyGet = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnPageSelected = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelBrandRecommendItemView = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelBrandRecommendViewModels = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelGoodsClassifyViewModels = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel viewModelGoodsRecommendGet = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelGoodsClassifyItemView = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel viewModelBrandRecommendGet = null;
        boolean viewModelLoadMoreHasMoreGet = false;
        com.alnonia.masterzuo.viewmodel.main.HomePageViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelNewGoodsRecommendItemView = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelNewGoodsRecommendViewModels = null;
        int viewModelPageGet = 0;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelItemView = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefresh = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModels = null;
        android.databinding.ObservableInt viewModelPage = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel viewModelScanSearchTrolleyGet = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel> viewModelGoodsClassify = null;
        android.databinding.ObservableBoolean viewModelLoadMoreHasMore = null;
        android.databinding.ObservableBoolean viewModelLoadMoreEmpty = null;
        android.databinding.ObservableBoolean viewModelLoadMoreError = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel> viewModelScanSearchTrolley = null;
        android.databinding.ObservableBoolean viewModelLoadMoreComplete = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel> viewModelGoodsRecommend = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel> viewModelBrandRecommend = null;
        boolean viewModelLoadMoreErrorGet = false;

        // 0x7fff covers flags 0 through 14, so the read phase runs whenever any bit is set; each
        // inner test pairs its own bit with 0x2000 (new view model) and 0x4000 (full
        // invalidation).
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Example: after only viewModels changes, dirtyFlags is 0x1, and 0x1 & 0x6001 is
            // non-zero, so this block re-reads the list and item view while blocks such as 0x6002
            // are skipped.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    // Pointing slot 0 at the list just read keeps change events tied to the
                    // current list object; a null list clears the slot.
                    updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsRecommend
                        viewModelGoodsRecommend = viewModel.goodsRecommend;
                    }
                    // The field is registered before get() so later sets on it arrive at slot 1;
                    // the value it holds goes to the mboundView33 header.
                    updateRegistration(1, viewModelGoodsRecommend);


                    if (viewModelGoodsRecommend != null) {
                        // read viewModel.goodsRecommend.get()
                        viewModelGoodsRecommendGet = viewModelGoodsRecommend.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandRecommend
                        viewModelBrandRecommend = viewModel.brandRecommend;
                    }
                    updateRegistration(2, viewModelBrandRecommend);


                    if (viewModelBrandRecommend != null) {
                        // read viewModel.brandRecommend.get()
                        viewModelBrandRecommendGet = viewModelBrandRecommend.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newGoodsRecommendViewModels
                        viewModelNewGoodsRecommendViewModels = viewModel.newGoodsRecommendViewModels;
                        // read viewModel.newGoodsRecommendItemView
                        viewModelNewGoodsRecommendItemView = viewModel.newGoodsRecommendItemView;
                    }
                    updateRegistration(3, viewModelNewGoodsRecommendViewModels);
            }
            // 0x6330 joins flags 4, 5, 8 and 9 with 13 and 14; the four load-more observables are
            // read and registered together because the footer call takes all of them, so a change
            // to one resends the others.
            if ((dirtyFlags & 0x6330L) != 0) {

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
                    updateRegistration(4, viewModelLoadMoreHasMore);
                    updateRegistration(5, viewModelLoadMoreEmpty);
                    updateRegistration(8, viewModelLoadMoreError);
                    updateRegistration(9, viewModelLoadMoreComplete);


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
            // Commands are plain members rather than observables, so they are re-read only when
            // the view model changes or everything is invalidated, and no slot is registered for
            // them.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.onRefresh;
                        // read viewModel.onPageSelected
                        viewModelOnPageSelected = viewModel.onPageSelected;
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsClassifyViewModels
                        viewModelGoodsClassifyViewModels = viewModel.goodsClassifyViewModels;
                        // read viewModel.goodsClassifyItemView
                        viewModelGoodsClassifyItemView = viewModel.goodsClassifyItemView;
                    }
                    updateRegistration(6, viewModelGoodsClassifyViewModels);
            }
            // 0x7000 is flag 12 plus flags 13 and 14; the brand list and its item view selector
            // share this block.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandRecommendItemView
                        viewModelBrandRecommendItemView = viewModel.brandRecommendItemView;
                        // read viewModel.brandRecommendViewModels
                        viewModelBrandRecommendViewModels = viewModel.brandRecommendViewModels;
                    }
                    updateRegistration(12, viewModelBrandRecommendViewModels);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanSearchTrolley
                        viewModelScanSearchTrolley = viewModel.scanSearchTrolley;
                    }
                    updateRegistration(7, viewModelScanSearchTrolley);


                    if (viewModelScanSearchTrolley != null) {
                        // read viewModel.scanSearchTrolley.get()
                        viewModelScanSearchTrolleyGet = viewModelScanSearchTrolley.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsClassify
                        viewModelGoodsClassify = viewModel.goodsClassify;
                    }
                    updateRegistration(10, viewModelGoodsClassify);


                    if (viewModelGoodsClassify != null) {
                        // read viewModel.goodsClassify.get()
                        viewModelGoodsClassifyGet = viewModelGoodsClassify.get();
                    }
            }
            // 0x6800 covers the page observable; with a null view model or page, the pager is sent
            // page 0.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.page
                        viewModelPage = viewModel.page;
                    }
                    updateRegistration(11, viewModelPage);


                    if (viewModelPage != null) {
                        // read viewModel.page.get()
                        viewModelPageGet = viewModelPage.get();
                    }
            }
        }
        // Each write block reuses the mask of its read block, so a view is touched only when the
        // data it shows was re-read in this pass.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.mboundView0.setViewModel(viewModelScanSearchTrolleyGet);
        }
        if ((dirtyFlags & 0x6330L) != 0) {

            // Arguments go in the order complete, error, empty, has-more, from flags 9, 8, 5 and
            // 4.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMoreComplete(this.mboundView2, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // The load-more and refresh commands are attached with null for the remaining text
            // options; the refresh call also passes the constant 1200L, and the pager gets only a
            // page-selected command, with its other two commands null.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMore(this.mboundView2, viewModelOnLoadMore, (java.lang.String) null, false);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, (java.lang.String) null);
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.vpHomePageTopPager, (com.kelin.mvvmlight.command.ReplyCommand) null, viewModelOnPageSelected, (com.kelin.mvvmlight.command.ReplyCommand) null);
        }
        // Header includes map as mboundView31 to goodsClassify, mboundView32 to brandRecommend and
        // mboundView33 to goodsRecommend.
        if ((dirtyFlags & 0x6400L) != 0) {

            this.mboundView31.setViewModel(viewModelGoodsClassifyGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.mboundView32.setViewModel(viewModelBrandRecommendGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.mboundView33.setViewModel(viewModelGoodsRecommendGet);
        }
        // Only full invalidation reaches this block, so the indicator link and the 4, 4 and 2
        // column grid layout managers are set once per invalidateAll, not on each data change.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.alnonia.masterzuo.widget.indicator.BezierIndicator.setViewPager(this.mboundView5, this.vpHomePageTopPager);
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView6, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false);
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView7, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false);
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView8, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(2), false);
        }
        // Each list adapter is built from its item view selector and observable list, with no
        // custom factory, item ids or view holder factory.
        if ((dirtyFlags & 0x6040L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelGoodsClassifyItemView), viewModelGoodsClassifyViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelBrandRecommendItemView), viewModelBrandRecommendViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelNewGoodsRecommendItemView), viewModelNewGoodsRecommendViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.setCurrentItemNow(this.vpHomePageTopPager, viewModelPageGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The pager adapter is built from the view model's item list and item view selector,
            // with no custom factory and no page titles.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.vpHomePageTopPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter.PageTitles) null);
        }
        // Includes are executed last so they bind the view models handed to them earlier in this
        // same pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
    }

    /**
     * Uses the default binding component; DataBindingUtil.inflate attaches the layout to root when
     * attachToRoot is true.
     */
    @NonNull
    public static LayoutMainHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutMainHomePageBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.layout_main_home_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMainHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container, then binds it
     * through bind, which checks the root tag.
     */
    @NonNull
    public static LayoutMainHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.layout_main_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMainHomePageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainHomePageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as this layout's marker; a view with another tag, or with
        // none since equals on null is false, makes it throw with the actual tag in the message.
        if (!"layout/layout_main_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMainHomePageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.goodsRecommend
        flag 2 (0x4L): viewModel.brandRecommend
        flag 3 (0x8L): viewModel.newGoodsRecommendViewModels
        flag 4 (0x10L): viewModel.loadMoreHasMore
        flag 5 (0x20L): viewModel.loadMoreEmpty
        flag 6 (0x40L): viewModel.goodsClassifyViewModels
        flag 7 (0x80L): viewModel.scanSearchTrolley
        flag 8 (0x100L): viewModel.loadMoreError
        flag 9 (0x200L): viewModel.loadMoreComplete
        flag 10 (0x400L): viewModel.goodsClassify
        flag 11 (0x800L): viewModel.page
        flag 12 (0x1000L): viewModel.brandRecommendViewModels
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
