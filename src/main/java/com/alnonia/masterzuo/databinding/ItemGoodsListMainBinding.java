/*
 * Binds one goods-list row layout to a GoodsListItemViewModel, keeping its text, images,
 * visibility and click handlers in step with the view model's observable fields. The constructor
 * maps the inflated views and two included sub-layouts, then marks everything dirty. Changes
 * arrive through setViewModel or onFieldChange, which OR a bit into mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits, rereads only the affected observables,
 * re-registers listeners on them, pushes the values into the views, and then runs the included
 * bindings. All access to mDirtyFlags goes through a lock on this object, because changes may be
 * flagged from other threads while binding runs on the UI thread.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListItemViewModel;

/**
 * Each of the 11 observables from the view model owns one dirty bit, from 0x1 for index 0 to 0x400
 * for index 10. Bit 0x800 means the view model reference was replaced, and bit 0x1000 means a full
 * invalidation. Every mask tested in executeBindings therefore pairs one field bit with 0x1800, so
 * a new view model or a full refresh redoes every field.
 */
public class ItemGoodsListMainBinding extends ViewDataBinding {

    /**
     * Describes 14 binding slots and the two included sub-layouts. mapBindings hands these back as
     * child binding objects rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up purely by id; every referenced view is reached through
     * binding slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The shopping-trolley count tool sits inside slot 11's RelativeLayout, and its binding
        // object lands in slot 12.
        sIncludes.setIncludes(11, new String[] {"layout_shopping_trolley_count_tool"}, new int[] {12}, new int[] {R.layout.layout_shopping_trolley_count_tool});
        // The price/unit sub-layout is included directly under the root (slot 0), and its binding
        // lands in slot 13.
        sIncludes.setIncludes(0, new String[] {"layout_goods_price_unit"}, new int[] {13}, new int[] {R.layout.layout_goods_price_unit});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout llGoodsListMainGoodsCode;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Child binding for the included price/unit layout; executeBindings passes it the view model's
     * priceAndUnit value.
     */
    @Nullable
    private final LayoutGoodsPriceUnitBinding mboundView01;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    /**
     * Child binding for the included trolley count tool; it receives the shoppingCount value.
     */
    @Nullable
    private final LayoutShoppingTrolleyCountToolBinding mboundView111;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final ImageView sdvGoodsListMainItemImg;
    @NonNull
    public final TextView tvGoodsListMainItemName;
    @NonNull
    public final ImageView ziying;

    /**
     * Current view model. It may be null, in which case every bound text becomes null, every
     * toggled view becomes GONE and every click command is cleared.
     */
    @Nullable
    private GoodsListItemViewModel mViewModel;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces that with the
     * single 0x1000 bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodsListMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of observable slots the base class tracks listeners for. It matches
        // localFieldId 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11);
        // Walks the root's view tree and returns the 14 slots: views tagged for binding, plus the
        // two child bindings at 12 and 13.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llGoodsListMainGoodsCode = (LinearLayout) bindings[5];
        // Clearing the tag drops the binding marker that mapBindings used to find the view, so the
        // view's tag is free again.
        this.llGoodsListMainGoodsCode.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutGoodsPriceUnitBinding) bindings[13];
        // Registering the child lets the base class treat it as part of this binding, for example
        // for lifecycle and pending-binding handling.
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (LayoutShoppingTrolleyCountToolBinding) bindings[12];
        setContainedBinding(this.mboundView111);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sdvGoodsListMainItemImg = (ImageView) bindings[1];
        this.sdvGoodsListMainItemImg.setTag(null);
        this.tvGoodsListMainItemName = (TextView) bindings[3];
        this.tvGoodsListMainItemName.setTag(null);
        this.ziying = (ImageView) bindings[7];
        this.ziying.setTag(null);
        // Stores this binding on the root view so a later lookup from that view can find it again.
        setRootTag(root);
        // Forces the first full bind. Without it, views would keep their layout defaults until
        // some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. This is fine because 0x1000 alone already satisfies
                // every mask in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        // The included bindings track their own dirty state, so they must be invalidated
        // separately to be redrawn too.
        mboundView111.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits. The
     * child checks run outside the lock because they use their own state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((GoodsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is stored here; the observables inside it are read and subscribed to
     * later in executeBindings. Bit 0x800 makes every field block rerun there.
     */
    public void setViewModel(@Nullable GoodsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies anyone observing this binding that the viewModel variable (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GoodsListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards the owner to both included bindings so their own observables follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration fires. localFieldId is the
     * index passed to updateRegistration, so index 5, for example, is priceAndUnit. The return
     * value says whether the change needs a rebind, and any unknown index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrandDetailName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasActivity((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShoppingCount((ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelStockState((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowGoodsCode((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPriceAndUnit((ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelZiyingShow((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelGoodsImage((ObservableField<android.net.Uri>) object, fieldId);
            case 8 :
                return onChangeViewModelStock((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMerchantName((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelGoodsCode((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a change of the whole observable) is acted on, by setting bit 0x1. Other
     * property ids are ignored and return false, so they trigger no rebind. The ten handlers below
     * follow the same pattern, each with its own bit from 0x2 to 0x400.
     */
    private boolean onChangeViewModelBrandDetailName(ObservableField<java.lang.String> ViewModelBrandDetailName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasActivity(ObservableBoolean ViewModelHasActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShoppingCount(ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel> ViewModelShoppingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockState(ObservableField<java.lang.String> ViewModelStockState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGoodsCode(ObservableBoolean ViewModelShowGoodsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes executeBindings hand the new GoodsPriceUnitViewModel to the included
     * price/unit binding.
     */
    private boolean onChangeViewModelPriceAndUnit(ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> ViewModelPriceAndUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZiyingShow(ObservableBoolean ViewModelZiyingShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(ObservableField<android.net.Uri> ViewModelGoodsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStock(ObservableField<java.lang.String> ViewModelStock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantName(ObservableField<java.lang.String> ViewModelMerchantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsCode(ObservableField<java.lang.String> ViewModelGoodsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding pass. It first swaps the pending bits into a local so that changes
     * flagged during this pass land in a fresh mDirtyFlags and cause another pass, rather than
     * being lost. For example, if only stock changed, dirtyFlags is 0x100. That passes the 0x1fff
     * guard, matches only the 0x1900 block, and so only mboundView9's text is rewritten, since
     * 0x1801 & 0x100 and the other masks are 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasActivityGet = false;
        int viewModelHasActivityViewVISIBLEViewGONE = 0;
        com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel viewModelShoppingCountGet = null;
        java.lang.String viewModelStockStateGet = null;
        boolean viewModelShowGoodsCodeGet = false;
        int viewModelShowGoodsCodeViewVISIBLEViewGONE = 0;
        com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel viewModelPriceAndUnitGet = null;
        boolean viewModelZiyingShowGet = false;
        int viewModelZiyingShowViewVISIBLEViewGONE = 0;
        android.net.Uri viewModelGoodsImageGet = null;
        java.lang.String viewModelStockGet = null;
        java.lang.String viewModelMerchantNameGet = null;
        java.lang.String viewModelGoodsCodeGet = null;
        java.lang.String viewModelBrandDetailNameGet = null;
        // Reads the field once, so the whole pass works on one view model even if setViewModel
        // runs meanwhile; that call sets 0x800 and leads to another pass.
        GoodsListItemViewModel viewModel = mViewModel;
        ReplyCommand viewModelOnItemClickViewModel = null;
        ReplyCommand viewModelOnNothingViewModel = null;
        ReplyCommand viewModelOnAddShoppingTrolleyViewModel = null;
        ObservableBoolean viewModelHasActivity = null;
        ObservableField<java.lang.String> viewModelBrandDetailName = null;
        ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> viewModelPriceAndUnit = null;
        ObservableField<android.net.Uri> viewModelGoodsImage = null;
        ObservableField<java.lang.String> viewModelStock = null;
        ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel> viewModelShoppingCount = null;
        ObservableBoolean viewModelZiyingShow = null;
        ObservableField<java.lang.String> viewModelStockState = null;
        ObservableField<java.lang.String> viewModelMerchantName = null;
        ObservableField<java.lang.String> viewModelGoodsCode = null;
        ObservableBoolean viewModelShowGoodsCode = null;

        // 0x1fff covers bits 0x1 to 0x1000. If none is set, every local keeps its default and only
        // the view writes and child passes below are reached.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Needed when brandDetailName fired (0x1), the view model was replaced (0x800), or
            // everything was invalidated (0x1000).
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandDetailName
                        viewModelBrandDetailName = viewModel.brandDetailName;
                    }
                    // Moves the listener for slot 0 onto the current observable, which removes it
                    // from an old view model's field. Passing null simply drops the registration.
                    updateRegistration(0, viewModelBrandDetailName);


                    if (viewModelBrandDetailName != null) {
                        // read viewModel.brandDetailName.get()
                        viewModelBrandDetailNameGet = viewModelBrandDetailName.get();
                    }
            }
            // Mask 0x1802 is hasActivity's bit together with the view-model and full-refresh bits.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasActivity
                        viewModelHasActivity = viewModel.hasActivity;
                    }
                    updateRegistration(1, viewModelHasActivity);


                    if (viewModelHasActivity != null) {
                        // read viewModel.hasActivity.get()
                        viewModelHasActivityGet = viewModelHasActivity.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    // These high bits only mark which branch was taken for this pass; they sit
                    // above 0x1fff, so they are never stored back into mDirtyFlags.
                    if(viewModelHasActivityGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.hasActivity.get() ? View.VISIBLE : View.GONE
                    viewModelHasActivityViewVISIBLEViewGONE = ((viewModelHasActivityGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The shoppingCount value is itself a view model, handed on to the included count tool
            // binding.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shoppingCount
                        viewModelShoppingCount = viewModel.shoppingCount;
                    }
                    updateRegistration(2, viewModelShoppingCount);


                    if (viewModelShoppingCount != null) {
                        // read viewModel.shoppingCount.get()
                        viewModelShoppingCountGet = viewModelShoppingCount.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockState
                        viewModelStockState = viewModel.stockState;
                    }
                    updateRegistration(3, viewModelStockState);


                    if (viewModelStockState != null) {
                        // read viewModel.stockState.get()
                        viewModelStockStateGet = viewModelStockState.get();
                    }
            }
            // showGoodsCode decides whether the goods code row is shown; a null observable reads
            // as false and so hides it.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showGoodsCode
                        viewModelShowGoodsCode = viewModel.showGoodsCode;
                    }
                    updateRegistration(4, viewModelShowGoodsCode);


                    if (viewModelShowGoodsCode != null) {
                        // read viewModel.showGoodsCode.get()
                        viewModelShowGoodsCodeGet = viewModelShowGoodsCode.get();
                    }
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelShowGoodsCodeGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.showGoodsCode.get() ? View.VISIBLE : View.GONE
                    viewModelShowGoodsCodeViewVISIBLEViewGONE = ((viewModelShowGoodsCodeGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceAndUnit
                        viewModelPriceAndUnit = viewModel.priceAndUnit;
                    }
                    updateRegistration(5, viewModelPriceAndUnit);


                    if (viewModelPriceAndUnit != null) {
                        // read viewModel.priceAndUnit.get()
                        viewModelPriceAndUnitGet = viewModelPriceAndUnit.get();
                    }
            }
            // The three click commands are plain fields, not observables, so they are reread only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemClick
                        viewModelOnItemClickViewModel = viewModel.onItemClick;
                        // read viewModel.onNothing
                        viewModelOnNothingViewModel = viewModel.onNothing;
                        // read viewModel.onAddShoppingTrolley
                        viewModelOnAddShoppingTrolleyViewModel = viewModel.onAddShoppingTrolley;
                    }
            }
            // ziyingShow drives the visibility of the ziying image, in the same way as
            // hasActivity.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ziyingShow
                        viewModelZiyingShow = viewModel.ziyingShow;
                    }
                    updateRegistration(6, viewModelZiyingShow);


                    if (viewModelZiyingShow != null) {
                        // read viewModel.ziyingShow.get()
                        viewModelZiyingShowGet = viewModelZiyingShow.get();
                    }
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelZiyingShowGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.ziyingShow.get() ? View.VISIBLE : View.GONE
                    viewModelZiyingShowViewVISIBLEViewGONE = ((viewModelZiyingShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // goodsImage holds a Uri that loadImage below uses; null is passed through when the
            // view model or field is null.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsImage
                        viewModelGoodsImage = viewModel.goodsImage;
                    }
                    updateRegistration(7, viewModelGoodsImage);


                    if (viewModelGoodsImage != null) {
                        // read viewModel.goodsImage.get()
                        viewModelGoodsImageGet = viewModelGoodsImage.get();
                    }
            }
            // The stock, merchantName and goodsCode blocks each read a String observable and only
            // touch their own text view.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stock
                        viewModelStock = viewModel.stock;
                    }
                    updateRegistration(8, viewModelStock);


                    if (viewModelStock != null) {
                        // read viewModel.stock.get()
                        viewModelStockGet = viewModelStock.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.merchantName
                        viewModelMerchantName = viewModel.merchantName;
                    }
                    updateRegistration(9, viewModelMerchantName);


                    if (viewModelMerchantName != null) {
                        // read viewModel.merchantName.get()
                        viewModelMerchantNameGet = viewModelMerchantName.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsCode
                        viewModelGoodsCode = viewModel.goodsCode;
                    }
                    updateRegistration(10, viewModelGoodsCode);


                    if (viewModelGoodsCode != null) {
                        // read viewModel.goodsCode.get()
                        viewModelGoodsCodeGet = viewModelGoodsCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1810L) != 0) {

            // Each write below reuses the same mask as the read block above, so a view is only
            // touched when its source was recomputed in this pass.
            this.llGoodsListMainGoodsCode.setVisibility(viewModelShowGoodsCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Row-wide click goes to onItemClick. Slot 11, which holds the count tool, binds
            // onNothing, and slot 4 binds onAddShoppingTrolley. A null command is passed through
            // unchanged.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnItemClickViewModel);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelOnNothingViewModel);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnAddShoppingTrolleyViewModel);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Setting the child's view model only marks the child dirty; it is drawn in
            // executeBindingsOn at the end.
            this.mboundView01.setViewModel(viewModelPriceAndUnitGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Slot 10 shows stockState, while slot 9 below shows stock.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelStockStateGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView111.setViewModel(viewModelShoppingCountGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Slot 2 is the image shown only while hasActivity is true.
            this.mboundView2.setVisibility(viewModelHasActivityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelGoodsCodeGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelMerchantNameGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelStockGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Loads the Uri into the main image, with icon_app_default supplied as the drawable
            // the loader is given for display while loading or when there is no image.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvGoodsListMainItemImg, viewModelGoodsImageGet, getDrawableFromResource(sdvGoodsListMainItemImg, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.tvGoodsListMainItemName, viewModelBrandDetailNameGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.ziying.setVisibility(viewModelZiyingShowViewVISIBLEViewGONE);
        }
        // Runs the included bindings after this one, so they see view models set in this same
        // pass.
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView01);
    }

    /**
     * Uses the default binding component. This overload and the next one leave inflation and
     * attaching to root to DataBindingUtil.
     */
    @NonNull
    public static ItemGoodsListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_goods_list_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodsListMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below applies.
        return bind(inflater.inflate(R.layout.item_goods_list_main, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodsListMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsListMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag. A view from any other layout, or one
        // already stripped of its tag, is rejected before any cast in the constructor can fail.
        if (!"layout/item_goods_list_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsListMainBinding(bindingComponent, view);
    }
}
