/*
 * Binds one goods list row, an image, texts, click targets and two nested price views, to a
 * GoodsListItemViewModel. setViewModel, invalidateAll and nine observable callbacks record changes
 * as bits in mDirtyFlags. executeBindings applies them later, reading and setting only the fields
 * whose mask hits. The two nested LayoutGoodsPriceUnitBinding children follow this binding:
 * invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to both.
 * Each child receives a GoodsPriceUnitViewModel taken from an observable on the row's view model,
 * and the static inflate and bind methods build an instance from the item_goods_list layout.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.order.GoodsListItemViewModel;

public class ItemGoodsListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Bound views 1 and 5 each include layout_goods_price_unit; mapBindings places those included
     * bindings at indexes 11 and 10, after the views at 0 to 9, hence an array of 12.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_goods_price_unit"},
            new int[] {11},
            new int[] {com.alnonia.masterzuo.R.layout.layout_goods_price_unit});
        sIncludes.setIncludes(5, 
            new String[] {"layout_goods_price_unit"},
            new int[] {10},
            new int[] {com.alnonia.masterzuo.R.layout.layout_goods_price_unit});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout itemContent;
    /**
     * Container at index 5 that holds the priceAll include.
     */
    @NonNull
    public final android.widget.LinearLayout llGoodsListPriceAll;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nested binding for the include inside itemContent; its view model is the current value of
     * priceAndUnit.
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnitBinding mboundView1;
    /**
     * Nested binding for the include inside llGoodsListPriceAll; its view model is the current
     * value of priceAll.
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnitBinding mboundView5;
    /**
     * Shows goodsCount as text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows goodsUnit as text.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Visible only while goodsStateShow is true; clicks run onFailure.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * Clicks run onDelete.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Loaded from goodsImage, with icon_app_default handed to the loader as a drawable.
     */
    @NonNull
    public final android.widget.ImageView sdvGoodsListItemImg;
    /**
     * Shows brandDetailCode and is visible only while showCode is true.
     */
    @NonNull
    public final android.widget.TextView tvGoodsListItemCode;
    @NonNull
    public final android.widget.TextView tvGoodsListItemName;
    // variables
    @Nullable
    private GoodsListItemViewModel mViewModel;

    /**
     * The 9 passed to super matches slots 0 to 8 registered in executeBindings, one per observable
     * field read from the view model.
     */
    public ItemGoodsListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.itemContent = (android.widget.RelativeLayout) bindings[1];
        this.itemContent.setTag(null);
        this.llGoodsListPriceAll = (android.widget.LinearLayout) bindings[5];
        this.llGoodsListPriceAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnitBinding) bindings[11];
        // Registers the included binding as a child of this one; the forwarding in invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings works on these two children.
        setContainedBinding(this.mboundView1);
        this.mboundView5 = (com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnitBinding) bindings[10];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sdvGoodsListItemImg = (android.widget.ImageView) bindings[2];
        this.sdvGoodsListItemImg.setTag(null);
        this.tvGoodsListItemCode = (android.widget.TextView) bindings[4];
        this.tvGoodsListItemCode.setTag(null);
        this.tvGoodsListItemName = (android.widget.TextView) bindings[3];
        this.tvGoodsListItemName.setTag(null);
        setRootTag(root);
        // Must follow the child assignments because invalidateAll calls invalidateAll on both
        // children; the resulting 0x400 makes the first pass bind every view, with nulls and GONE
        // when no view model is set.
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x400, dropping other pending bits since every mask in
     * executeBindings includes 0x400, and passes the invalidation on to both nested bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView5.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either nested binding still has work; the own flags are checked
     * under the lock first, then mboundView5, then mboundView1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted and routed to setViewModel; a non-null value of another type
     * fails the cast with ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((GoodsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x200, which every section mask includes, so all nine observables, the three commands
     * and both child view models are re-read from the new object on the next pass, which is only
     * requested here.
     */
    public void setViewModel(@Nullable GoodsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GoodsListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the same owner to both children so they observe with the same lifecycle as the row.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots map to view model fields: 0 brandDetailName, 1 goodsCount, 2 brandDetailCode, 3
     * goodsStateShow, 4 goodsUnit, 5 priceAndUnit, 6 showCode, 7 goodsImage, 8 priceAll; each
     * handler sets 1 shifted left by its slot, from 0x1 for slot 0 up to 0x100 for slot 8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrandDetailName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBrandDetailCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsStateShow((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelGoodsUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPriceAndUnit((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelShowCode((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelGoodsImage((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 8 :
                return onChangeViewModelPriceAll((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * As in every handler below, only fieldId 0, a whole-value change, marks the bit and asks for
     * a rebind; any other field id returns false.
     */
    private boolean onChangeViewModelBrandDetailName(android.databinding.ObservableField<java.lang.String> ViewModelBrandDetailName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsCount(android.databinding.ObservableField<java.lang.String> ViewModelGoodsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandDetailCode(android.databinding.ObservableField<java.lang.String> ViewModelBrandDetailCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsStateShow(android.databinding.ObservableBoolean ViewModelGoodsStateShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsUnit(android.databinding.ObservableField<java.lang.String> ViewModelGoodsUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new GoodsPriceUnitViewModel set into priceAndUnit marks 0x20, which leads to
     * mboundView1.setViewModel on the next pass.
     */
    private boolean onChangeViewModelPriceAndUnit(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> ViewModelPriceAndUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCode(android.databinding.ObservableBoolean ViewModelShowCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(android.databinding.ObservableField<android.net.Uri> ViewModelGoodsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value in priceAll marks 0x100, which leads to mboundView5.setViewModel on the next
     * pass.
     */
    private boolean onChangeViewModelPriceAll(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> ViewModelPriceAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask joins a field's own bit with 0x600 (view model replaced or full refresh):
     * brandDetailName 0x601, goodsCount 0x602, brandDetailCode 0x604, goodsStateShow 0x608,
     * goodsUnit 0x610, priceAndUnit 0x620, showCode 0x640, goodsImage 0x680, priceAll 0x700, the
     * commands 0x600 alone. Example: a goodsCount set gives 0x2; only 0x602 hits, so just
     * mboundView6 gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowCodeViewVISIBLEViewGONE = 0;
        boolean viewModelShowCodeGet = false;
        java.lang.String viewModelBrandDetailNameGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnDelete = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnItemClick = null;
        boolean viewModelGoodsStateShowGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnFailure = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> viewModelPriceAll = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> viewModelPriceAndUnit = null;
        int viewModelGoodsStateShowViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGoodsUnitGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBrandDetailName = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsCount = null;
        android.databinding.ObservableBoolean viewModelShowCode = null;
        android.net.Uri viewModelGoodsImageGetValue = null;
        java.lang.String viewModelGoodsCountGet = null;
        java.lang.String viewModelBrandDetailCodeGet = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel viewModelPriceAllGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBrandDetailCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsUnit = null;
        android.databinding.ObservableField<android.net.Uri> viewModelGoodsImage = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel viewModelPriceAndUnitGet = null;
        com.alnonia.masterzuo.viewmodel.main.order.GoodsListItemViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelGoodsStateShow = null;

        // 0x7ff covers every bit from 0x1 to 0x400; when none is set the reads are skipped and
        // every apply step below misses too, leaving only the child passes at the end.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandDetailName
                        viewModelBrandDetailName = viewModel.brandDetailName;
                    }
                    // Each updateRegistration moves its slot to the current observable, or drops
                    // it when the view model or field is null, so fields of a replaced view model
                    // no longer mark this row.
                    updateRegistration(0, viewModelBrandDetailName);


                    // A null view model or field leaves the value null, so the text view is
                    // cleared rather than keeping old text.
                    if (viewModelBrandDetailName != null) {
                        // read viewModel.brandDetailName.get()
                        viewModelBrandDetailNameGet = viewModelBrandDetailName.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsCount
                        viewModelGoodsCount = viewModel.goodsCount;
                    }
                    updateRegistration(1, viewModelGoodsCount);


                    if (viewModelGoodsCount != null) {
                        // read viewModel.goodsCount.get()
                        viewModelGoodsCountGet = viewModelGoodsCount.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandDetailCode
                        viewModelBrandDetailCode = viewModel.brandDetailCode;
                    }
                    updateRegistration(2, viewModelBrandDetailCode);


                    if (viewModelBrandDetailCode != null) {
                        // read viewModel.brandDetailCode.get()
                        viewModelBrandDetailCodeGet = viewModelBrandDetailCode.get();
                    }
            }
            // goodsStateShow true gives View.VISIBLE for mboundView8; false, or a null view model
            // or field, gives View.GONE so the area takes no space.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsStateShow
                        viewModelGoodsStateShow = viewModel.goodsStateShow;
                    }
                    updateRegistration(3, viewModelGoodsStateShow);


                    if (viewModelGoodsStateShow != null) {
                        // read viewModel.goodsStateShow.get()
                        viewModelGoodsStateShowGet = viewModelGoodsStateShow.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelGoodsStateShowGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.goodsStateShow ? View.VISIBLE : View.GONE
                    viewModelGoodsStateShowViewVISIBLEViewGONE = ((viewModelGoodsStateShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsUnit
                        viewModelGoodsUnit = viewModel.goodsUnit;
                    }
                    updateRegistration(4, viewModelGoodsUnit);


                    if (viewModelGoodsUnit != null) {
                        // read viewModel.goodsUnit.get()
                        viewModelGoodsUnitGet = viewModelGoodsUnit.get();
                    }
            }
            // The value read here is the child's view model, not a price string; null when the
            // field or view model is missing.
            if ((dirtyFlags & 0x620L) != 0) {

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
            // The three commands are plain fields with no observable, so they are re-read only
            // when the view model is replaced or on a full refresh; assigning a new command on the
            // same view model shows up only then.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onDelete
                        viewModelOnDelete = viewModel.onDelete;
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.onItemClick;
                        // read viewModel.onFailure
                        viewModelOnFailure = viewModel.onFailure;
                    }
            }
            // showCode decides tvGoodsListItemCode's visibility the same way: true VISIBLE, false
            // or missing GONE.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCode
                        viewModelShowCode = viewModel.showCode;
                    }
                    updateRegistration(6, viewModelShowCode);


                    if (viewModelShowCode != null) {
                        // read viewModel.showCode.get()
                        viewModelShowCodeGet = viewModelShowCode.get();
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelShowCodeGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showCode ? View.VISIBLE : View.GONE
                    viewModelShowCodeViewVISIBLEViewGONE = ((viewModelShowCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The Uri stays null when there is no view model or no goodsImage field.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsImage
                        viewModelGoodsImage = viewModel.goodsImage;
                    }
                    updateRegistration(7, viewModelGoodsImage);


                    if (viewModelGoodsImage != null) {
                        // read viewModel.goodsImage.get()
                        viewModelGoodsImageGetValue = viewModelGoodsImage.get();
                    }
            }
            // priceAll feeds mboundView5 just as priceAndUnit feeds mboundView1.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceAll
                        viewModelPriceAll = viewModel.priceAll;
                    }
                    updateRegistration(8, viewModelPriceAll);


                    if (viewModelPriceAll != null) {
                        // read viewModel.priceAll.get()
                        viewModelPriceAllGet = viewModelPriceAll.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // itemContent runs onItemClick, mboundView8 onFailure and mboundView9 onDelete; with
            // no view model all three get null commands.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.itemContent, viewModelOnItemClick);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelOnFailure);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelOnDelete);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The child receives the current value of priceAndUnit, or null when the field or the
            // row view model is missing.
            this.mboundView1.setViewModel(viewModelPriceAndUnitGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView5.setViewModel(viewModelPriceAllGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Text for mboundView6 is only replaced when goodsCount, the view model or a full
            // refresh is flagged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGoodsCountGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGoodsUnitGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView8.setVisibility(viewModelGoodsStateShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Hands the image Uri and the icon_app_default drawable, resolved from the view's
            // resources, to the project's loadImage adapter; the Uri is null when no image is set.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvGoodsListItemImg, viewModelGoodsImageGetValue, getDrawableFromResource(sdvGoodsListItemImg, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The code text and its visibility below use separate masks, so toggling showCode does
            // not rewrite the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsListItemCode, viewModelBrandDetailCodeGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.tvGoodsListItemCode.setVisibility(viewModelShowCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsListItemName, viewModelBrandDetailNameGet);
        }
        // The children run last, after they were handed their view models above, so a price view
        // model set during this pass is shown in the same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates item_goods_list through DataBindingUtil with the default binding component;
     * attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static ItemGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemGoodsListBinding)android.databinding.DataBindingUtil.<ItemGoodsListBinding>inflate(inflater, R.layout.item_goods_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check in bind applies here
     * too.
     */
    @NonNull
    public static ItemGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_goods_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodsListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view whose tag is not the item_goods_list marker is refused with a RuntimeException
     * naming the tag found, so a view from another layout is never cast to this binding's views.
     */
    @NonNull
    public static ItemGoodsListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsListBinding(bindingComponent, view);
    }
}
