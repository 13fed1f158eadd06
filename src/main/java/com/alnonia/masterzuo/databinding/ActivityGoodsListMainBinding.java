/*
 * Connects the activity_goods_list_main layout to a GoodsListViewModel. It finds the layout's
 * views once, listens to the model's observable fields and copies their values onto the views.
 * Each observable change, or a new model passed to setViewModel, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Two included layouts, a toolbar and a scan-search-trolley bar, have their
 * own bindings, which get sub-models from this one and are invalidated, checked and executed along
 * with it; the static inflate and bind methods all end in the constructor.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.alnonia.masterzuo.R;

/**
 * Every view field is final and assigned once in the constructor. The only mutable state is
 * mViewModel and mDirtyFlags, and every read or write of mDirtyFlags happens inside
 * synchronized(this), so listener callbacks on any thread and executeBindings share one lock.
 */
public class ActivityGoodsListMainBinding extends ViewDataBinding {

    /**
     * Describes the two included layouts. Both sit under the view at index 0, and their bindings
     * land in slots 16 and 17 of the 19-slot array built by mapBindings. That is why the
     * constructor casts bindings[16] and bindings[17] to binding classes, not to views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the total number of slots, indices 0 to 18, and must match the count passed to
        // mapBindings in the constructor, or the slot indices used below would not line up.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar", "layout_scan_search_trolley"}, new int[] {16, 17}, new int[] {R.layout.layout_toolbar, R.layout.layout_scan_search_trolley});
        sViewsWithIds = new SparseIntArray();
        // screen_tab is the only view found by its id rather than by a binding tag. It goes to
        // slot 18 and is exposed as screenTab, but no expression writes to it.
        sViewsWithIds.put(R.id.screen_tab, 18);
    }
    /**
     * Binding of the included toolbar layout. executeBindings hands it viewModel.toolbar.get() and
     * then runs its pending work.
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Binding of the included scan-search-trolley layout, fed from
     * viewModel.scanSearchTrolley.get().
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutScanSearchTrolleyBinding mboundView02;
    /**
     * View in slot 0, which also holds the two includes. Only its tag is cleared and no value is
     * bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Clickable container wired to the view model's onCompOrder command.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * mboundView2 and mboundView3 show compOrderUpIcon and compOrderDownIcon, each falling back to
     * an arrow drawable from resources.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Clickable container wired to onPriceOrder, whose visibility follows priceOrderShow.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * mboundView5 and mboundView6 show priceOrderUpIcon and priceOrderDownIcon with the same up
     * and down fallbacks as the comp-order arrows.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Shows brandIcon with no fallback drawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Text taken from activityName.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Clickable text wired to onGift and visible only while giftShow is true.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Text from brandName, whose enabled state follows brandEnabled.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Public handle to the screen_tab view, left for callers to use directly.
     */
    @NonNull
    public final android.widget.LinearLayout screenTab;
    /**
     * Container visible only while activityShow is true; it holds the activity name text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Clickable container wired to onBrand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Load-more footer that receives the onLoadMore command and the four load-more flags together.
     */
    @NonNull
    private final com.alnonia.masterzuo.widget.loadMore.LoadMore mboundView14;
    /**
     * List of item view models. Its adapter comes from viewModel.viewModels and itemView, and it
     * gets a linear layout manager on full invalidation.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView15;
    /**
     * Current view model. While it is null, executeBindings leaves every read at its default
     * value.
     */
    @Nullable
    private com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListViewModel mViewModel;
    /**
     * Pull-to-refresh wrapper in slot 13, wired to onRefresh.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;

    /**
     * Builds the binding around an already-inflated root view. The 18 passed to the superclass is
     * the number of observable slots, ids 0 to 17, that updateRegistration and onFieldChange use.
     * mapBindings walks the view tree once and fills a 19-entry array, and each field is cast from
     * its slot. Clearing each bound view's tag removes the marker mapBindings used to find it, and
     * setRootTag links the root back to this binding.
     */
    public ActivityGoodsListMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 18);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.alnonia.masterzuo.databinding.LayoutToolbarBinding) bindings[16];
        // Registering each included binding as contained makes it a child of this one for
        // lifecycle and pending-binding checks.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.alnonia.masterzuo.databinding.LayoutScanSearchTrolleyBinding) bindings[17];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.screenTab = (android.widget.LinearLayout) bindings[18];
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView14 = (com.alnonia.masterzuo.widget.loadMore.LoadMore) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.support.v7.widget.RecyclerView) bindings[15];
        this.mboundView15.setTag(null);
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[13];
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // Without this first full invalidation, no view would show model values until some
        // observable changed.
        invalidateAll();
    }

    /**
     * Marks everything stale. Bit 19 (0x80000) is part of every group mask in executeBindings, so
     * the next pass rereads every value; it is also the only bit that sets the RecyclerView's
     * layout manager. The assignment overwrites other pending bits, but bit 19 already covers
     * their work. The included bindings are invalidated too, and requestRebind schedules
     * executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either included binding has updates that have not run. The flags
     * are read under the same lock their writers use.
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
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter that looks up variables by id. Id 1 is the viewModel variable and is cast to
     * GoodsListViewModel, so another type under id 1 throws ClassCastException. Any other id is
     * ignored and reported with false, so callers can tell this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 18 (0x40000). Bit 18 is in every group mask, so the next
     * pass rereads all fields from the new model and moves every listener onto its observables;
     * nothing is read here. Passing null makes that pass bind defaults. For example, giftShow then
     * reads false, so the gift text is set to GONE.
     */
    public void setViewModel(@Nullable com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells anything observing this binding that variable 1, the view model, changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the owner on to both included bindings so they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered in executeBindings changes. localFieldId is the slot
     * given to updateRegistration there, so case k sets bit k of mDirtyFlags; for example case 5,
     * priceOrderUpIcon, sets 0x20. Each cast relies on that slot holding exactly that type. True
     * asks the superclass for a rebind, and an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelActivityShow((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPriceOrderDownIcon((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeViewModelBrandName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadMoreHasMore((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPriceOrderUpIcon((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadMoreEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCompOrderUpIcon((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 8 :
                return onChangeViewModelActivityName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCompOrderDownIcon((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 10 :
                return onChangeViewModelGiftShow((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelBrandIcon((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 12 :
                return onChangeViewModelScanSearchTrolley((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel>) object, fieldId);
            case 13 :
                return onChangeViewModelToolbar((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel>) object, fieldId);
            case 14 :
                return onChangeViewModelLoadMoreError((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelBrandEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelPriceOrderShow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape: only fieldId 0 marks its bit, under the lock shared with
     * executeBindings. Any other field id returns false, so no rebind is scheduled for it.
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
    private boolean onChangeViewModelActivityShow(android.databinding.ObservableBoolean ViewModelActivityShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceOrderDownIcon(android.databinding.ObservableField<android.net.Uri> ViewModelPriceOrderDownIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandName(android.databinding.ObservableField<java.lang.String> ViewModelBrandName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * One of four load-more flags. Any of bits 4, 6, 14 or 15 reruns the whole load-more block,
     * because the footer adapter takes all four values in one call.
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
    private boolean onChangeViewModelPriceOrderUpIcon(android.databinding.ObservableField<android.net.Uri> ViewModelPriceOrderUpIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreEmpty(android.databinding.ObservableBoolean ViewModelLoadMoreEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompOrderUpIcon(android.databinding.ObservableField<android.net.Uri> ViewModelCompOrderUpIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivityName(android.databinding.ObservableField<java.lang.String> ViewModelActivityName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompOrderDownIcon(android.databinding.ObservableField<android.net.Uri> ViewModelCompOrderDownIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGiftShow(android.databinding.ObservableBoolean ViewModelGiftShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandIcon(android.databinding.ObservableField<android.net.Uri> ViewModelBrandIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new ScanSearchTrolleyViewModel stored in this field reaches the included binding through
     * its setViewModel in the next pass. None of this layout's own views change.
     */
    private boolean onChangeViewModelScanSearchTrolley(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel> ViewModelScanSearchTrolley, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the scan-search field, a replaced ToolbarViewModel only changes what the included
     * toolbar binding receives.
     */
    private boolean onChangeViewModelToolbar(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreError(android.databinding.ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreComplete(android.databinding.ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandEnabled(android.databinding.ObservableBoolean ViewModelBrandEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceOrderShow(android.databinding.ObservableBoolean ViewModelPriceOrderShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It copies the flags and zeroes them under the lock, so
     * a change that arrives while this runs sets fresh bits and triggers another pass instead of
     * being lost. Each block first tests its own bit together with bits 18 and 19, reads the field
     * from the current model, re-registers the listener for that slot and unwraps the value. The
     * second half writes only to views whose masks matched. Locals keep null, false or 0 when the
     * model or a field is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelActivityShowGet = false;
        int viewModelActivityShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModels = null;
        android.net.Uri viewModelPriceOrderDownIconGet = null;
        java.lang.String viewModelBrandNameGet = null;
        boolean viewModelLoadMoreHasMoreGet = false;
        android.net.Uri viewModelPriceOrderUpIconGet = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelItemView = null;
        boolean viewModelLoadMoreEmptyGet = false;
        android.net.Uri viewModelCompOrderUpIconGet = null;
        java.lang.String viewModelActivityNameGet = null;
        android.net.Uri viewModelCompOrderDownIconGet = null;
        boolean viewModelGiftShowGet = false;
        int viewModelGiftShowViewVISIBLEViewGONE = 0;
        android.net.Uri viewModelBrandIconGet = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel viewModelScanSearchTrolleyGet = null;
        android.databinding.ObservableBoolean viewModelLoadMoreError = null;
        android.databinding.ObservableBoolean viewModelLoadMoreComplete = null;
        boolean viewModelBrandEnabledGet = false;
        com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel viewModelToolbarGet = null;
        boolean viewModelPriceOrderShowGet = false;
        int viewModelPriceOrderShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelActivityShow = null;
        android.databinding.ObservableField<android.net.Uri> viewModelPriceOrderDownIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelBrandName = null;
        android.databinding.ObservableBoolean viewModelLoadMoreHasMore = null;
        android.databinding.ObservableField<android.net.Uri> viewModelPriceOrderUpIcon = null;
        android.databinding.ObservableBoolean viewModelLoadMoreEmpty = null;
        android.databinding.ObservableField<android.net.Uri> viewModelCompOrderUpIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelActivityName = null;
        android.databinding.ObservableField<android.net.Uri> viewModelCompOrderDownIcon = null;
        android.databinding.ObservableBoolean viewModelGiftShow = null;
        android.databinding.ObservableField<android.net.Uri> viewModelBrandIcon = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnPriceOrder = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel> viewModelScanSearchTrolley = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMore = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefresh = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnBrand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnCompOrder = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnGift = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> viewModelToolbar = null;
        boolean viewModelLoadMoreErrorGet = false;
        boolean viewModelLoadMoreCompleteGet = false;
        android.databinding.ObservableBoolean viewModelBrandEnabled = null;
        android.databinding.ObservableBoolean viewModelPriceOrderShow = null;
        // Read once into a local so the whole pass works on one model, even if setViewModel runs
        // on another thread during the pass.
        com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListViewModel viewModel = mViewModel;

        // 0xfffff covers bits 0 to 19: the observable slots, the view-model bit and the
        // invalidate-all bit. With none of them set, no value needs reading.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // The six commands are plain fields, not observables. They are reread only when the
            // model itself changes (bit 18) or everything is invalidated (bit 19).
            if ((dirtyFlags & 0xc0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onPriceOrder
                        viewModelOnPriceOrder = viewModel.onPriceOrder;
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.onRefresh;
                        // read viewModel.onBrand
                        viewModelOnBrand = viewModel.onBrand;
                        // read viewModel.onCompOrder
                        viewModelOnCompOrder = viewModel.onCompOrder;
                        // read viewModel.onGift
                        viewModelOnGift = viewModel.onGift;
                    }
            }
            // 0xc0001 is bits 18, 19 and 0. The list is registered in slot 0 so the changes it
            // reports reach onFieldChange case 0. itemView is read alongside it and has no
            // listener of its own.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    // With a null list, for example when the model is null, updateRegistration
                    // drops any earlier listener in slot 0, so an old model's list stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activityShow
                        viewModelActivityShow = viewModel.activityShow;
                    }
                    updateRegistration(1, viewModelActivityShow);


                    // A null observable leaves the value false, so the activity container ends up
                    // GONE rather than keeping its previous state.
                    if (viewModelActivityShow != null) {
                        // read viewModel.activityShow.get()
                        viewModelActivityShowGet = viewModelActivityShow.get();
                    }
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(viewModelActivityShowGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.activityShow.get() ? View.VISIBLE : View.GONE
                    viewModelActivityShowViewVISIBLEViewGONE = ((viewModelActivityShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceOrderDownIcon
                        viewModelPriceOrderDownIcon = viewModel.priceOrderDownIcon;
                    }
                    updateRegistration(2, viewModelPriceOrderDownIcon);


                    if (viewModelPriceOrderDownIcon != null) {
                        // read viewModel.priceOrderDownIcon.get()
                        viewModelPriceOrderDownIconGet = viewModelPriceOrderDownIcon.get();
                    }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandName
                        viewModelBrandName = viewModel.brandName;
                    }
                    updateRegistration(3, viewModelBrandName);


                    if (viewModelBrandName != null) {
                        // read viewModel.brandName.get()
                        viewModelBrandNameGet = viewModelBrandName.get();
                    }
            }
            // 0xcc050 combines bits 4, 6, 14 and 15 with 18 and 19. A change to any of hasMore,
            // empty, error or complete rereads and re-registers all four.
            if ((dirtyFlags & 0xcc050L) != 0) {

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
                    // Slots 4, 6, 14 and 15 match the onFieldChange cases for these four fields.
                    // Registering a field under another slot would cast it to the wrong type there
                    // and set the wrong dirty bit.
                    updateRegistration(4, viewModelLoadMoreHasMore);
                    updateRegistration(6, viewModelLoadMoreEmpty);
                    updateRegistration(14, viewModelLoadMoreError);
                    updateRegistration(15, viewModelLoadMoreComplete);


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
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceOrderUpIcon
                        viewModelPriceOrderUpIcon = viewModel.priceOrderUpIcon;
                    }
                    updateRegistration(5, viewModelPriceOrderUpIcon);


                    if (viewModelPriceOrderUpIcon != null) {
                        // read viewModel.priceOrderUpIcon.get()
                        viewModelPriceOrderUpIconGet = viewModelPriceOrderUpIcon.get();
                    }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.compOrderUpIcon
                        viewModelCompOrderUpIcon = viewModel.compOrderUpIcon;
                    }
                    updateRegistration(7, viewModelCompOrderUpIcon);


                    if (viewModelCompOrderUpIcon != null) {
                        // read viewModel.compOrderUpIcon.get()
                        viewModelCompOrderUpIconGet = viewModelCompOrderUpIcon.get();
                    }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activityName
                        viewModelActivityName = viewModel.activityName;
                    }
                    updateRegistration(8, viewModelActivityName);


                    if (viewModelActivityName != null) {
                        // read viewModel.activityName.get()
                        viewModelActivityNameGet = viewModelActivityName.get();
                    }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.compOrderDownIcon
                        viewModelCompOrderDownIcon = viewModel.compOrderDownIcon;
                    }
                    updateRegistration(9, viewModelCompOrderDownIcon);


                    if (viewModelCompOrderDownIcon != null) {
                        // read viewModel.compOrderDownIcon.get()
                        viewModelCompOrderDownIconGet = viewModelCompOrderDownIcon.get();
                    }
            }
            // 0xc0400 is bit 10 with 18 and 19. giftShow false, or a null model or field, gives
            // View.GONE for the gift text.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.giftShow
                        viewModelGiftShow = viewModel.giftShow;
                    }
                    updateRegistration(10, viewModelGiftShow);


                    if (viewModelGiftShow != null) {
                        // read viewModel.giftShow.get()
                        viewModelGiftShowGet = viewModelGiftShow.get();
                    }
                if((dirtyFlags & 0xc0400L) != 0) {
                    if(viewModelGiftShowGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.giftShow.get() ? View.VISIBLE : View.GONE
                    viewModelGiftShowViewVISIBLEViewGONE = ((viewModelGiftShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandIcon
                        viewModelBrandIcon = viewModel.brandIcon;
                    }
                    updateRegistration(11, viewModelBrandIcon);


                    if (viewModelBrandIcon != null) {
                        // read viewModel.brandIcon.get()
                        viewModelBrandIconGet = viewModelBrandIcon.get();
                    }
            }
            // The inner view model is unwrapped here and passed to the included binding further
            // down.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanSearchTrolley
                        viewModelScanSearchTrolley = viewModel.scanSearchTrolley;
                    }
                    updateRegistration(12, viewModelScanSearchTrolley);


                    if (viewModelScanSearchTrolley != null) {
                        // read viewModel.scanSearchTrolley.get()
                        viewModelScanSearchTrolleyGet = viewModelScanSearchTrolley.get();
                    }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.toolbar;
                    }
                    updateRegistration(13, viewModelToolbar);


                    if (viewModelToolbar != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbarGet = viewModelToolbar.get();
                    }
            }
            // 0xd0000 is bit 16 with 18 and 19; brandEnabled later drives only whether the brand
            // name text is enabled.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandEnabled
                        viewModelBrandEnabled = viewModel.brandEnabled;
                    }
                    updateRegistration(16, viewModelBrandEnabled);


                    if (viewModelBrandEnabled != null) {
                        // read viewModel.brandEnabled.get()
                        viewModelBrandEnabledGet = viewModelBrandEnabled.get();
                    }
            }
            // 0xe0000 is bit 17 with 18 and 19. A false priceOrderShow, or a null model, gives
            // View.GONE for the price-order container.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceOrderShow
                        viewModelPriceOrderShow = viewModel.priceOrderShow;
                    }
                    updateRegistration(17, viewModelPriceOrderShow);


                    if (viewModelPriceOrderShow != null) {
                        // read viewModel.priceOrderShow.get()
                        viewModelPriceOrderShowGet = viewModelPriceOrderShow.get();
                    }
                if((dirtyFlags & 0xe0000L) != 0) {
                    if(viewModelPriceOrderShowGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read viewModel.priceOrderShow.get() ? View.VISIBLE : View.GONE
                    viewModelPriceOrderShowViewVISIBLEViewGONE = ((viewModelPriceOrderShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The included bindings get their sub-models before the executeBindingsOn calls at the
        // end, so they apply the new model in this same pass.
        if ((dirtyFlags & 0xc2000L) != 0) {

            this.mboundView0.setViewModel(viewModelToolbarGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            this.mboundView02.setViewModel(viewModelScanSearchTrolleyGet);
        }
        // Bound only with the model or on full invalidation. The 1200L, null and false arguments
        // are passed as-is to the project's refresh and load-more adapters, and the click commands
        // go to the mvvmlight clickCommand adapter.
        if ((dirtyFlags & 0xc0000L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMore(this.mboundView14, viewModelOnLoadMore, (java.lang.String) null, false);
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnCompOrder);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, (java.lang.String) null);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnPriceOrder);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnBrand);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelOnGift);
        }
        // Each arrow image passes loadImage its URI, which may be null, together with a fallback
        // drawable read from resources at bind time.
        if ((dirtyFlags & 0xc0080L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView2, viewModelCompOrderUpIconGet, getDrawableFromResource(this.mboundView2, R.drawable.new_arrivals_icon_up_normal));
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView3, viewModelCompOrderDownIconGet, getDrawableFromResource(this.mboundView3, R.drawable.new_arrivals_icon_down_normal));
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView5, viewModelPriceOrderUpIconGet, getDrawableFromResource(this.mboundView5, R.drawable.new_arrivals_icon_up_normal));
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView6, viewModelPriceOrderDownIconGet, getDrawableFromResource(this.mboundView6, R.drawable.new_arrivals_icon_down_normal));
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            // The brand image is given no fallback drawable, only the URI.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView9, viewModelBrandIconGet, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelActivityNameGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBrandNameGet);
        }
        // All four load-more flags go in one call, so a change to any one resends the current
        // values of all four. With a null model that is four false values.
        if ((dirtyFlags & 0xcc050L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMoreComplete(this.mboundView14, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }
        // Visibility values were worked out above from the observable booleans, and GONE also
        // removes the view from layout.
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.mboundView12.setVisibility(viewModelGiftShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            this.mboundView10.setVisibility(viewModelActivityShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            this.mboundView4.setVisibility(viewModelPriceOrderShowViewVISIBLEViewGONE);
        }
        // Only this text's enabled state depends on bit 16; the click listener on its container is
        // bound separately.
        if ((dirtyFlags & 0xd0000L) != 0) {

            this.mboundView8.setEnabled(viewModelBrandEnabledGet);
        }
        // The adapter is set again whenever the list or the model changes. itemView is wrapped by
        // toItemViewArg, and the null factory, ids and holder factory arguments are passed as
        // given.
        if ((dirtyFlags & 0xc0001L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView15, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        // Only bit 19 reaches this, so the layout manager is set on the first pass and after
        // invalidateAll, not on a model swap. In that case the existing manager stays.
        if ((dirtyFlags & 0x80000L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView15, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(true), false);
        }
        // Included bindings run last, right after getting any new model above.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }

    /**
     * Inflates the layout through DataBindingUtil with the default binding component, attaching to
     * root only if asked.
     */
    @NonNull
    public static ActivityGoodsListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets callers supply their own DataBindingComponent, which binding adapters receive through
     * this binding.
     */
    @NonNull
    public static ActivityGoodsListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGoodsListMainBinding>inflate(inflater, R.layout.activity_goods_list_main, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflation without a parent, using the default binding component.
     */
    @NonNull
    public static ActivityGoodsListMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and binds at once. With no parent, layout parameters a parent
     * would supply are not applied to the root.
     */
    @NonNull
    public static ActivityGoodsListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_list_main, null, false), bindingComponent);
    }

    /**
     * Binds an existing view with the default component.
     */
    @NonNull
    public static ActivityGoodsListMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was inflated from this layout.
     */
    @NonNull
    public static ActivityGoodsListMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, such as the root of a different
        // layout. The message includes the tag actually found.
        if (!"layout/activity_goods_list_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsListMainBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, so even a pass before invalidateAll would refresh everything.
     * Bits 0 to 17 mirror the observable slots, 18 is the viewModel variable and 19 means full
     * invalidation. Bits 20 to 25 are only ever set in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: viewModel.viewModels
        1: viewModel.activityShow
        2: viewModel.priceOrderDownIcon
        3: viewModel.brandName
        4: viewModel.loadMoreHasMore
        5: viewModel.priceOrderUpIcon
        6: viewModel.loadMoreEmpty
        7: viewModel.compOrderUpIcon
        8: viewModel.activityName
        9: viewModel.compOrderDownIcon
        10: viewModel.giftShow
        11: viewModel.brandIcon
        12: viewModel.scanSearchTrolley
        13: viewModel.toolbar
        14: viewModel.loadMoreError
        15: viewModel.loadMoreComplete
        16: viewModel.brandEnabled
        17: viewModel.priceOrderShow
        18: viewModel
        19: invalidate all
        20: viewModel.activityShow.get() ? View.VISIBLE : View.GONE
        21: viewModel.activityShow.get() ? View.VISIBLE : View.GONE
        22: viewModel.priceOrderShow.get() ? View.VISIBLE : View.GONE
        23: viewModel.priceOrderShow.get() ? View.VISIBLE : View.GONE
        24: viewModel.giftShow.get() ? View.VISIBLE : View.GONE
        25: viewModel.giftShow.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
