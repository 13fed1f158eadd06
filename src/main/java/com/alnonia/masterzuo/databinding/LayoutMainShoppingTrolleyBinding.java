/*
 * Connects the shopping trolley layout to a ShoppingTrolleyViewModel, pushing its observable
 * values and commands into the layout's views. The constructor collects the views by index and
 * calls invalidateAll to schedule the first pass. Each input has one bit in mDirtyFlags:
 * setViewModel sets bit 9, and onFieldChange sets the bit of whichever observable fired.
 * executeBindings then takes and clears the flags, re-reads only the view model parts whose bits
 * are set, re-registers listeners and updates the matching views. The static inflate and bind
 * methods are the entry points that build an instance from a layout or an existing view.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.alnonia.masterzuo.R;

/**
 * Exactly one variable exists, the view model with id 1, and nine observable slots, numbered 0 to
 * 8, are watched on it at a time.
 */
public class LayoutMainShoppingTrolleyBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts; it is handed straight to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 10 to 12 are views found by resource id only, since no values are bound to them;
        // indices 0 to 9 are the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_toolbar_shopping_trolley, 10);
        sViewsWithIds.put(R.id.toolbar_home_page, 11);
        sViewsWithIds.put(R.id.rl_shopping_trolley_bottom_menu, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llToolbarShoppingTrolley;
    /**
     * The view at index 0 of the bindings array, the outermost RelativeLayout.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives both the load-more command and the four load-more state booleans in
     * executeBindings.
     */
    @NonNull
    private final com.alnonia.masterzuo.widget.loadMore.LoadMore mboundView8;
    /**
     * Receives the item list and its item view selector whenever bit 0, 9 or 10 is dirty.
     */
    @NonNull
    private final com.alnonia.masterzuo.widget.speciallinearlayout.LinearLayoutToListView mboundView9;
    @NonNull
    public final android.widget.RelativeLayout rlShoppingTrolleyBottomMenu;
    @NonNull
    public final android.widget.ImageView sdvShoppingTrolleyAllCheck;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbarHomePage;
    @NonNull
    public final android.widget.TextView tvShoppingTrolleyComplete;
    // variables
    @Nullable
    private com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The caller must pass a root view inflated from layout_main_shopping_trolley; bind checks
     * this before calling here.
     */
    public LayoutMainShoppingTrolleyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots, matching the localFieldId values 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        // 13 is the size of the returned array: slots 0 to 9 are filled from tagged views and
        // slots 10 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llToolbarShoppingTrolley = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to find this view, so the view's tag is free again; the
        // same is done for every view at indices 0 to 9.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.alnonia.masterzuo.widget.loadMore.LoadMore) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.alnonia.masterzuo.widget.speciallinearlayout.LinearLayoutToListView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlShoppingTrolleyBottomMenu = (android.widget.RelativeLayout) bindings[12];
        this.sdvShoppingTrolleyAllCheck = (android.widget.ImageView) bindings[3];
        this.sdvShoppingTrolleyAllCheck.setTag(null);
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        this.srlRefresh.setTag(null);
        this.toolbarHomePage = (android.support.v7.widget.Toolbar) bindings[11];
        this.tvShoppingTrolleyComplete = (android.widget.TextView) bindings[5];
        this.tvShoppingTrolleyComplete.setTag(null);
        // Attaches this binding to the root so it can later be looked up from the view.
        setRootTag(root);
        // Nothing is shown until this first pass runs, and before setViewModel is called that pass
        // writes nulls and false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the -1L starting value is replaced by bit 10 alone;
                // each mask tested in executeBindings contains 0x400, so this one bit makes every
                // view refresh.
                mDirtyFlags = 0x400L;
        }
        // Defers the work to executeBindings instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows stale data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id and leaves the state unchanged; a value of the wrong
        // type for id 1 fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyViewModel ViewModel) {
        // Bit 9 (0x200) appears in every executeBindings mask, so swapping the view model
        // refreshes all views; a null view model is allowed and leads to all listeners being
        // dropped on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property, id 1, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n; for
        // example, slot 4 (orderCount) sets 0x10. Returning true asks the base class for a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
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
                return onChangeViewModelCanDeleteMore((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelOrderPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other fieldId is ignored and returns false, so no
     * rebind follows.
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
     * Slot 1 sets 0x2. Like the other three load-more handlers, it marks the shared load-more call
     * in executeBindings as dirty.
     */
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
     * Slot 3 sets 0x8, which later re-reads the icon Uri and reloads the all-check image.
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
    /**
     * Slot 6 sets 0x40, which later re-reads canDeleteMore and toggles whether the delete text
     * view is enabled.
     */
    private boolean onChangeViewModelCanDeleteMore(android.databinding.ObservableBoolean ViewModelCanDeleteMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderPrice(android.databinding.ObservableField<java.lang.String> ViewModelOrderPrice, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change arriving mid-pass sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the pass on one view model even if setViewModel runs at the same
        // time.
        final com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyViewModel viewModel = mViewModel;

        // Each local starts at null or false, and those defaults are what the views receive when
        // the view model or one of its observables is null.
        String javaLangStringViewModelOrderCountGet = null;
        boolean androidDatabindingObservableBooleanViewModelLoadMoreCompleteGet = false;
        boolean viewModelCanDeleteMoreGet = false;
        android.net.Uri androidDatabindingObservableFieldViewModelIsCheckIconGet = null;
        boolean androidDatabindingObservableBooleanViewModelLoadMoreErrorGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefresh = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnDeleteMore = null;
        boolean androidDatabindingObservableBooleanViewModelLoadMoreEmptyGet = false;
        String javaLangStringViewModelOrderPriceGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnBack = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnChooseAll = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModelsT = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModels = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnOrderSubmit = null;
        android.databinding.ObservableField<android.net.Uri> viewModelIsCheckIcon = null;
        boolean androidDatabindingObservableBooleanViewModelLoadMoreHasMoreGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMore = null;
        android.databinding.ObservableBoolean viewModelLoadMoreComplete = null;
        android.databinding.ObservableField<String> viewModelOrderCount = null;
        android.databinding.ObservableBoolean viewModelLoadMoreEmpty = null;
        android.databinding.ObservableBoolean viewModelLoadMoreHasMore = null;
        android.databinding.ObservableField<String> viewModelOrderPrice = null;
        android.databinding.ObservableBoolean viewModelCanDeleteMore = null;
        android.databinding.ObservableBoolean viewModelLoadMoreError = null;

        // 0x7ff covers bits 0 to 10, so the read phase is skipped only when no flag at all is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is list change (0x1), view model swap (0x200) or full invalidate (0x400).
            // itemView is read in the same block but has no listener of its own, so it refreshes
            // only with these bits.
            if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.viewModels
                            viewModelViewModels = viewModel.viewModels;
                        }
                        // Moves slot 0's listener from the old list to the current one; with a
                        // null list the old listener is removed and none is added.
                        updateRegistration(0, viewModelViewModels);


                        if (viewModel != null) {
                            // read viewModel.itemView
                            viewModelViewModelsT = viewModel.itemView;
                        }
            }
            // The commands are plain fields without listeners, so they are re-read only on a view
            // model swap or full invalidate.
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
                            // read viewModel.onDeleteMore
                            viewModelOnDeleteMore = viewModel.onDeleteMore;
                            // read viewModel.onBack
                            viewModelOnBack = viewModel.onBack;
                        }
            }
            // 0x726 joins hasMore (0x2), empty (0x4), error (0x20) and complete (0x100) with
            // 0x600, because one adapter call takes all four. For example, a change to error alone
            // gives 0x20 & 0x726 = 0x20, so all four values are re-read.
            if ((dirtyFlags & 0x726L) != 0) {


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
                        // Slots 1, 2, 5 and 8 must stay in step with cases 1, 2, 5 and 8 of
                        // onFieldChange.
                        updateRegistration(1, viewModelLoadMoreHasMore);
                        updateRegistration(2, viewModelLoadMoreEmpty);
                        updateRegistration(5, viewModelLoadMoreError);
                        updateRegistration(8, viewModelLoadMoreComplete);


                        // A missing observable leaves its value false rather than keeping the last
                        // value shown.
                        if (viewModelLoadMoreHasMore != null) {
                            // read viewModel.loadMoreHasMore.get()
                            androidDatabindingObservableBooleanViewModelLoadMoreHasMoreGet = viewModelLoadMoreHasMore.get();
                        }
                        if (viewModelLoadMoreEmpty != null) {
                            // read viewModel.loadMoreEmpty.get()
                            androidDatabindingObservableBooleanViewModelLoadMoreEmptyGet = viewModelLoadMoreEmpty.get();
                        }
                        if (viewModelLoadMoreError != null) {
                            // read viewModel.loadMoreError.get()
                            androidDatabindingObservableBooleanViewModelLoadMoreErrorGet = viewModelLoadMoreError.get();
                        }
                        if (viewModelLoadMoreComplete != null) {
                            // read viewModel.loadMoreComplete.get()
                            androidDatabindingObservableBooleanViewModelLoadMoreCompleteGet = viewModelLoadMoreComplete.get();
                        }
            }
            // 0x608 is icon change (0x8) plus a swap or full invalidate; a missing field leaves
            // the Uri null.
            if ((dirtyFlags & 0x608L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isCheckIcon
                            viewModelIsCheckIcon = viewModel.isCheckIcon;
                        }
                        updateRegistration(3, viewModelIsCheckIcon);


                        if (viewModelIsCheckIcon != null) {
                            // read viewModel.isCheckIcon.get()
                            androidDatabindingObservableFieldViewModelIsCheckIconGet = viewModelIsCheckIcon.get();
                        }
            }
            // 0x610 is order count change (0x10) plus a swap or full invalidate.
            if ((dirtyFlags & 0x610L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.orderCount
                            viewModelOrderCount = viewModel.orderCount;
                        }
                        updateRegistration(4, viewModelOrderCount);


                        if (viewModelOrderCount != null) {
                            // read viewModel.orderCount.get()
                            javaLangStringViewModelOrderCountGet = viewModelOrderCount.get();
                        }
            }
            // 0x640 is canDeleteMore change (0x40) plus a swap or full invalidate.
            if ((dirtyFlags & 0x640L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.canDeleteMore
                            viewModelCanDeleteMore = viewModel.canDeleteMore;
                        }
                        updateRegistration(6, viewModelCanDeleteMore);


                        if (viewModelCanDeleteMore != null) {
                            // read viewModel.canDeleteMore.get()
                            viewModelCanDeleteMoreGet = viewModelCanDeleteMore.get();
                        }
            }
            // 0x680 is order price change (0x80) plus a swap or full invalidate.
            if ((dirtyFlags & 0x680L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.orderPrice
                            viewModelOrderPrice = viewModel.orderPrice;
                        }
                        updateRegistration(7, viewModelOrderPrice);


                        if (viewModelOrderPrice != null) {
                            // read viewModel.orderPrice.get()
                            javaLangStringViewModelOrderPriceGet = viewModelOrderPrice.get();
                        }
            }
        }
        // Rebinds each command, including null ones from a null view model, to its view. The
        // constants 1200L, false and the null strings are passed unchanged on every call.
        if ((dirtyFlags & 0x600L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnBack);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnDeleteMore);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMore(this.mboundView8, viewModelOnLoadMore, (String)null, false);
            ViewBindingAdapter.clickCommand(this.sdvShoppingTrolleyAllCheck, viewModelOnChooseAll);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, (String)null);
            ViewBindingAdapter.clickCommand(this.tvShoppingTrolleyComplete, viewModelOnOrderSubmit);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Without a view model or canDeleteMore field, the value is false and the delete view
            // is disabled.
            this.mboundView2.setEnabled(viewModelCanDeleteMoreGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // A null count string is passed through as null.
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringViewModelOrderCountGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // A null price string is passed through as null.
            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringViewModelOrderPriceGet);
        }
        if ((dirtyFlags & 0x726L) != 0) {

            // Arguments are passed as complete, error, empty, hasMore. If the view model has
            // complete=true and error=false, with empty and hasMore false, the call receives true,
            // false, false, false.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMoreComplete(this.mboundView8, androidDatabindingObservableBooleanViewModelLoadMoreCompleteGet, androidDatabindingObservableBooleanViewModelLoadMoreErrorGet, androidDatabindingObservableBooleanViewModelLoadMoreEmptyGet, androidDatabindingObservableBooleanViewModelLoadMoreHasMoreGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // toItemViewArg wraps the item view selector, and the list is passed alongside it;
            // both come from the 0x601 read block, so they change together.
            com.alnonia.masterzuo.viewmodel.base.LinearLayout.ViewBindingAdapter.setBindingAdapterListView(this.mboundView9, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.<com.alnonia.masterzuo.viewmodel.base.ViewModel>toItemViewArg(viewModelViewModelsT), viewModelViewModels);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The drawable shopping_cart_icon_normal is resolved from the view's resources on each
            // call and passed with the Uri, which may be null.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvShoppingTrolleyAllCheck, androidDatabindingObservableFieldViewModelIsCheckIconGet, getDrawableFromResource(sdvShoppingTrolleyAllCheck, R.drawable.shopping_cart_icon_normal));
        }
    }

    @NonNull
    public static LayoutMainShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The binding is created through DataBindingUtil, and the view is added to root only when
        // attachToRoot is true.
        return (LayoutMainShoppingTrolleyBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_main_shopping_trolley, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMainShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, then runs the same tag check
        // as bind.
        return bind(inflater.inflate(R.layout.layout_main_shopping_trolley, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMainShoppingTrolleyBinding bind(@NonNull android.view.View view) {
        // Uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainShoppingTrolleyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag string; any other tag, including null, throws
        // a RuntimeException that names the tag found.
        if (!"layout/layout_main_shopping_trolley_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMainShoppingTrolleyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.loadMoreHasMore
        flag 2 (0x4L): viewModel.loadMoreEmpty
        flag 3 (0x8L): viewModel.isCheckIcon
        flag 4 (0x10L): viewModel.orderCount
        flag 5 (0x20L): viewModel.loadMoreError
        flag 6 (0x40L): viewModel.canDeleteMore
        flag 7 (0x80L): viewModel.orderPrice
        flag 8 (0x100L): viewModel.loadMoreComplete
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
