/*
 * Connects the regular-goods screen layout to a RegularGoodsViewModel and keeps its views in step
 * with it. The constructor maps the inflated view tree into view fields. setViewModel and the
 * per-field change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and pushes just the affected values and commands into the
 * views. Observable members of the view model are registered under local ids 0 to 8, which match
 * dirty bits 0x1 to 0x100; replacing the view model is bit 0x200 and a full invalidation is bit
 * 0x400. The static inflate and bind methods are the ways to create an instance, and bind checks
 * the root view's tag first.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;

public class LayoutMainRegularGoodsBinding extends ViewDataBinding {
    /**
     * No included sub-layouts exist, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 12 of the bindings array. Unlike slots 0 to 9, the constructor
     * reads these views without clearing a tag, since no expression is bound to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_toolbar_regular_goods, 10);
        sViewsWithIds.put(R.id.toolbar_home_page, 11);
        sViewsWithIds.put(R.id.rl_regular_goods_bottom_menu, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llToolbarRegularGoods;
    /**
     * Slot 0 of the bindings array, the root of the inflated layout.
     */
    @NonNull
    private final android.widget.RelativeLayout rlRegularGoodsRoot;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvEdit;
    @NonNull
    private final android.widget.TextView tvOrderCount;
    @NonNull
    private final android.widget.TextView tvOrderPrice;
    @NonNull
    private final com.alnonia.masterzuo.widget.loadMore.LoadMore loadMoreView;
    /**
     * Receives the observable list of group view models, rebuilt under dirty mask 0x601.
     */
    @NonNull
    private final com.alnonia.masterzuo.widget.speciallinearlayout.LinearLayoutToListView lvRegularGoods;
    @NonNull
    public final android.widget.RelativeLayout rlRegularGoodsBottomMenu;
    /**
     * Three separate bindings target this view: a click command (mask 0x600), visibility from
     * isEdit (mask 0x680), and an image from isCheckIcon (mask 0x608).
     */
    @NonNull
    public final android.widget.ImageView sdvRegularGoodsAllCheck;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbarHomePage;
    @NonNull
    public final android.widget.TextView tvRegularGoodsComplete;
    // variables
    @Nullable
    private RegularGoodsViewModel mViewModel;

    /**
     * The 9 passed to super is the number of observable slots (local ids 0 to 8) that
     * onFieldChange handles. The 13 is the size of the bindings array, slots 0 to 12.
     */
    public LayoutMainRegularGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llToolbarRegularGoods = (android.widget.LinearLayout) bindings[10];
        this.rlRegularGoodsRoot = (android.widget.RelativeLayout) bindings[0];
        // Each bound view has its tag cleared once it has been found. setRootTag then ties this
        // binding to the root view.
        this.rlRegularGoodsRoot.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvEdit = (android.widget.TextView) bindings[2];
        this.tvEdit.setTag(null);
        this.tvOrderCount = (android.widget.TextView) bindings[4];
        this.tvOrderCount.setTag(null);
        this.tvOrderPrice = (android.widget.TextView) bindings[6];
        this.tvOrderPrice.setTag(null);
        this.loadMoreView = (com.alnonia.masterzuo.widget.loadMore.LoadMore) bindings[8];
        this.loadMoreView.setTag(null);
        this.lvRegularGoods = (com.alnonia.masterzuo.widget.speciallinearlayout.LinearLayoutToListView) bindings[9];
        this.lvRegularGoods.setTag(null);
        this.rlRegularGoodsBottomMenu = (android.widget.RelativeLayout) bindings[12];
        this.sdvRegularGoodsAllCheck = (android.widget.ImageView) bindings[3];
        this.sdvRegularGoodsAllCheck.setTag(null);
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        this.srlRefresh.setTag(null);
        this.toolbarHomePage = (android.support.v7.widget.Toolbar) bindings[11];
        this.tvRegularGoodsComplete = (android.widget.TextView) bindings[5];
        this.tvRegularGoodsComplete.setTag(null);
        setRootTag(root);
        // Forces the first pass of executeBindings to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, and this assignment replaces that value with
                // only 0x400. Every mask tested in executeBindings (0x601, 0x600, 0x726, 0x608,
                // 0x610, 0x640, 0x680) contains 0x400, so every block runs on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a change callback that has not yet been bound, counts
        // as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the view model. Any other id returns false so the caller knows this layout
     * does not declare that variable. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((RegularGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x200 is set, so the next executeBindings reads the new
     * model. Every block mask includes 0x200, so all values and commands are re-read and every
     * registration moves to the new model's observables.
     */
    public void setViewModel(@Nullable RegularGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding itself that its property id 1 has changed, then
        // schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public RegularGoodsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under by updateRegistration in
        // executeBindings. The cast in each case relies on that slot always holding the same
        // member of the view model. A true result means a dirty bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsGroupViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadMoreHasMore((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoadMoreEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsCheckIcon((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 4 :
                return onChangeViewModelOrderCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadMoreError((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelOrderPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsEdit((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsGroupViewModel> ViewModelViewModels, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id leaves the flags alone and returns
        // false, so no rebind follows. The callbacks for slots 1 to 8 below follow this same rule,
        // each with its own bit.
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
     * Bit 0x8 drives only the image block (mask 0x608), so a new icon Uri reloads the image
     * without touching visibility or clicks.
     */
    private boolean onChangeViewModelIsCheckIcon(android.databinding.ObservableField<android.net.Uri> ViewModelIsCheckIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCount(android.databinding.ObservableField<java.lang.String> ViewModelOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreError(android.databinding.ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderPrice(android.databinding.ObservableField<java.lang.String> ViewModelOrderPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives both reading isEdit and the visibility of the all-check icon.
     */
    private boolean onChangeViewModelIsEdit(android.databinding.ObservableBoolean ViewModelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreComplete(android.databinding.ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local keeps its default (null, false or 0) unless its block runs and the view
        // model is non-null. The apply step below only uses locals whose block ran under the same
        // mask.
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsGroupViewModel> viewModelViewModels = null;
        java.lang.String viewModelOrderCountGet = null;
        boolean viewModelLoadMoreHasMoreGet = false;
        boolean viewModelLoadMoreEmptyGet = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelItemView = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnChooseAll = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnOrderSubmit = null;
        java.lang.String viewModelOrderPriceGet = null;
        android.databinding.ObservableBoolean viewModelLoadMoreError = null;
        boolean viewModelLoadMoreErrorGet = false;
        boolean viewModelLoadMoreCompleteGet = false;
        android.databinding.ObservableBoolean viewModelLoadMoreHasMore = null;
        android.databinding.ObservableBoolean viewModelLoadMoreEmpty = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMore = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefresh = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnEdit = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnBack = null;
        com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsViewModel viewModel = mViewModel;
        android.databinding.ObservableField<android.net.Uri> viewModelIsCheckIcon = null;
        boolean viewModelIsEditGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelOrderCount = null;
        android.net.Uri viewModelIsCheckIconGet = null;
        int viewModelIsEditIsVisibleView8 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelOrderPrice = null;
        android.databinding.ObservableBoolean viewModelIsEdit = null;
        android.databinding.ObservableBoolean viewModelLoadMoreComplete = null;

        // 0x7ff covers bits 0 to 10, every source that can make a value differ.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: adding an item to viewModels sets only 0x1, so this block and the list
            // update at the end run, and nothing else.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    // Attaches the change listener for the current list to slot 0, dropping the
                    // one on any previous list. This keeps onFieldChange case 0 pointing at the
                    // list that is actually shown.
                    updateRegistration(0, viewModelViewModels);
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // model is replaced or everything is invalidated (0x600).
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onChooseAll
                        viewModelOnChooseAll = viewModel.onChooseAll;
                        // read viewModel.onOrderSubmit
                        viewModelOnOrderSubmit = viewModel.onOrderSubmit;
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.onRefresh;
                        // read viewModel.onEdit
                        viewModelOnEdit = viewModel.onEdit;
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                    }
            }
            // 0x726 is 0x400, 0x200, 0x100, 0x20, 0x4 and 0x2, covering the four load-more flags.
            // All four are read together because the single loadMoreComplete call below takes them
            // all. A change to any one of them re-reads every one.
            if ((dirtyFlags & 0x726L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadMoreError
                        viewModelLoadMoreError = viewModel.loadMoreError;
                        // read viewModel.loadMoreHasMore
                        viewModelLoadMoreHasMore = viewModel.loadMoreHasMore;
                        // read viewModel.loadMoreEmpty
                        viewModelLoadMoreEmpty = viewModel.loadMoreEmpty;
                        // read viewModel.loadMoreComplete
                        viewModelLoadMoreComplete = viewModel.loadMoreComplete;
                    }
                    // Slot numbers here must match the cases in onFieldChange: 5 error, 1
                    // has-more, 2 empty, 8 complete.
                    updateRegistration(5, viewModelLoadMoreError);
                    updateRegistration(1, viewModelLoadMoreHasMore);
                    updateRegistration(2, viewModelLoadMoreEmpty);
                    updateRegistration(8, viewModelLoadMoreComplete);


                    // A null observable leaves its boolean false, so a missing flag is bound as
                    // false.
                    if (viewModelLoadMoreError != null) {
                        // read viewModel.loadMoreError.get()
                        viewModelLoadMoreErrorGet = viewModelLoadMoreError.get();
                    }
                    if (viewModelLoadMoreHasMore != null) {
                        // read viewModel.loadMoreHasMore.get()
                        viewModelLoadMoreHasMoreGet = viewModelLoadMoreHasMore.get();
                    }
                    if (viewModelLoadMoreEmpty != null) {
                        // read viewModel.loadMoreEmpty.get()
                        viewModelLoadMoreEmptyGet = viewModelLoadMoreEmpty.get();
                    }
                    if (viewModelLoadMoreComplete != null) {
                        // read viewModel.loadMoreComplete.get()
                        viewModelLoadMoreCompleteGet = viewModelLoadMoreComplete.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckIcon
                        viewModelIsCheckIcon = viewModel.isCheckIcon;
                    }
                    updateRegistration(3, viewModelIsCheckIcon);


                    // Stays null when the model or field is null; loadImage then receives a null
                    // Uri together with the drawable passed as its third argument.
                    if (viewModelIsCheckIcon != null) {
                        // read viewModel.isCheckIcon.get()
                        viewModelIsCheckIconGet = viewModelIsCheckIcon.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderCount
                        viewModelOrderCount = viewModel.orderCount;
                    }
                    updateRegistration(4, viewModelOrderCount);


                    // A null count is passed to setText as is.
                    if (viewModelOrderCount != null) {
                        // read viewModel.orderCount.get()
                        viewModelOrderCountGet = viewModelOrderCount.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderPrice
                        viewModelOrderPrice = viewModel.orderPrice;
                    }
                    updateRegistration(6, viewModelOrderPrice);


                    if (viewModelOrderPrice != null) {
                        // read viewModel.orderPrice.get()
                        viewModelOrderPriceGet = viewModelOrderPrice.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEdit
                        viewModelIsEdit = viewModel.isEdit;
                    }
                    updateRegistration(7, viewModelIsEdit);


                    // Example: isEdit holding true gives VISIBLE below; false, or a null isEdit or
                    // model, gives GONE.
                    if (viewModelIsEdit != null) {
                        // read viewModel.isEdit.get()
                        viewModelIsEditGet = viewModelIsEdit.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsEditGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isEdit.get() ? View.VISIBLE : View.GONE
                    viewModelIsEditIsVisibleView8 = ((viewModelIsEditGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Clicks, refresh and load-more triggers are rebound only when the model changes or on
        // full invalidation. The values 1200, null and false are passed to the adapters as given.
        if ((dirtyFlags & 0x600L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBack, viewModelOnBack);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvEdit, viewModelOnEdit);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMore(this.loadMoreView, viewModelOnLoadMore, null, false);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.sdvRegularGoodsAllCheck, viewModelOnChooseAll);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200, null);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvRegularGoodsComplete, viewModelOnOrderSubmit);
        }
        // The count and price each have their own bit, so one can change without resetting the
        // other view.
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCount, viewModelOrderCountGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPrice, viewModelOrderPriceGet);
        }
        // Runs when any of the four load-more flags changes, passing the current value of all
        // four.
        if ((dirtyFlags & 0x726L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMoreComplete(this.loadMoreView, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }
        // toItemViewArg wraps the item view selector read with the list; both come from the same
        // block, so they always change together.
        if ((dirtyFlags & 0x601L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.LinearLayout.ViewBindingAdapter.setBindingAdapterListView(this.lvRegularGoods, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels);
        }
        // Visibility and the image of this view are applied in separate blocks keyed by different
        // bits (0x80 and 0x8).
        if ((dirtyFlags & 0x680L) != 0) {

            this.sdvRegularGoodsAllCheck.setVisibility(viewModelIsEditIsVisibleView8);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The drawable looked up from R.drawable.shopping_cart_icon_normal is passed as
            // loadImage's last argument on every pass of this block.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvRegularGoodsAllCheck, viewModelIsCheckIconGet, getDrawableFromResource(sdvRegularGoodsAllCheck, R.drawable.shopping_cart_icon_normal));
        }
    }

    @NonNull
    public static LayoutMainRegularGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component of DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainRegularGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding for it.
        return DataBindingUtil.<LayoutMainRegularGoodsBinding>inflate(inflater, R.layout.layout_main_regular_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMainRegularGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a parent inflate the layout unattached and then go through bind,
        // so the tag check applies.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainRegularGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout's own root view, which bind
        // then checks.
        return bind(inflater.inflate(R.layout.layout_main_regular_goods, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMainRegularGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainRegularGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag. Any other view, including one with a
        // null tag, throws a RuntimeException whose message shows the tag that was found.
        if (!"layout/layout_main_regular_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMainRegularGoodsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.loadMoreHasMore
        flag 2 (0x4L): viewModel.loadMoreEmpty
        flag 3 (0x8L): viewModel.isCheckIcon
        flag 4 (0x10L): viewModel.orderCount
        flag 5 (0x20L): viewModel.loadMoreError
        flag 6 (0x40L): viewModel.orderPrice
        flag 7 (0x80L): viewModel.isEdit
        flag 8 (0x100L): viewModel.loadMoreComplete
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isEdit.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isEdit.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
