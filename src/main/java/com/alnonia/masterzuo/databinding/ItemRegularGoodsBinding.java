/*
 * Wraps the item_regular_goods layout in a binding object that keeps its texts, visibilities,
 * images, click commands and two included sub-layouts in step with a RegularGoodsItemViewModel and
 * its observable fields. Calling setViewModel, or a change in any registered observable, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * reads only the fields whose bits are set, and writes only the views that depend on them. The two
 * included bindings get their own view models from that pass and run at its end. The static
 * inflate and bind methods are how instances are made, and bind insists on the layout's root tag.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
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
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel;
import com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsItemViewModel;

public class ItemRegularGoodsBinding extends ViewDataBinding {
    /**
     * Records that slot 12 holds the count-tool include (its binding lands in slot 14) and that
     * slot 13 holds the price-unit include (slot 15).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is fetched by id alone; every view used here is reached through its slot in
     * the mapped bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 5; it is shown or gone according to showGoodsCode.
     */
    @NonNull
    public final LinearLayout llNewGoodsRecommendGoodsCode;
    /**
     * Binding of the count-tool layout included inside mboundView12 (slot 14); its view model is
     * whatever shoppingCount currently holds.
     */
    @Nullable
    private final LayoutShoppingTrolleyCountToolBinding mboundView121;
    /**
     * Binding of the price-unit layout included inside mboundView13 (slot 15); its view model is
     * whatever priceAndUnit currently holds.
     */
    @Nullable
    private final LayoutGoodsPriceUnitBinding mboundView131;
    /**
     * Root of the item; its click command is onGoodsDetail.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Container of the count-tool include; its click command is onNothing.
     */
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final RelativeLayout mboundView13;
    /**
     * Shown only while hasActivity is true.
     */
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView6;
    /**
     * Its click command is onDelete.
     */
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final ImageView sdvNewGoodsRecommendItemImg;
    /**
     * Serves three bindings at once: visibility from isEdit, image from isCheckIcon and click from
     * onGoodsChoose.
     */
    @NonNull
    public final ImageView sdvRegularGoodsItemCheck;
    @NonNull
    public final TextView tvNewGoodsRecommendItemName;
    /**
     * Shown only while ziyingShow is true.
     */
    @NonNull
    public final ImageView ziying;
    /**
     * May be null; every observable then reads as null or false, so texts clear, flagged views go
     * GONE and click commands are set to null.
     */
    @Nullable
    private RegularGoodsItemViewModel mViewModel;
    // Bits 0-12 mark the observed fields, bit 13 the view model itself.
    private long mDirtyFlags;

    static {
        // 16 slots in all: slots 0 to 13 are views of this layout, and slots 14 and 15 are the two
        // include bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(12, new String[]{"layout_shopping_trolley_count_tool"}, new int[]{14}, new int[]{R.layout.layout_shopping_trolley_count_tool});
        sIncludes.setIncludes(13, new String[]{"layout_goods_price_unit"}, new int[]{15}, new int[]{R.layout.layout_goods_price_unit});
        sViewsWithIds = null;
    }

    /**
     * Reached from bind once the root tag has been checked; it caches every mapped view and ends
     * by marking everything dirty.
     */
    public ItemRegularGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of observable slots, ids 0 to 12, matching the cases in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 13);
        // This -1 does not last, because invalidateAll at the end of the constructor overwrites it
        // with the full-refresh bit.
        this.mDirtyFlags = -1;
        // mapBindings walks the view tree and fills the array by slot; the included layouts arrive
        // as ready bindings in slots 14 and 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.llNewGoodsRecommendGoodsCode = (LinearLayout) bindings[5];
        // Clears the tag the layout used to mark this view for mapping; the same is done for each
        // bound view below.
        this.llNewGoodsRecommendGoodsCode.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (LayoutShoppingTrolleyCountToolBinding) bindings[14];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView121);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView131 = (LayoutGoodsPriceUnitBinding) bindings[15];
        setContainedBinding(this.mboundView131);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sdvNewGoodsRecommendItemImg = (ImageView) bindings[2];
        this.sdvNewGoodsRecommendItemImg.setTag(null);
        this.sdvRegularGoodsItemCheck = (ImageView) bindings[1];
        this.sdvRegularGoodsItemCheck.setTag(null);
        this.tvNewGoodsRecommendItemName = (TextView) bindings[4];
        this.tvNewGoodsRecommendItemName.setTag(null);
        this.ziying = (ImageView) bindings[8];
        this.ziying.setTag(null);
        // Attaches this binding to the root so it can later be found from the view.
        setRootTag(root);
        // Schedules a first pass that binds every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16384 is bit 14, a full-refresh bit. Every mask in executeBindings includes it, so
            // the next pass reads every field and writes every view.
            this.mDirtyFlags = 16384;
        }
        // The included layouts are refreshed too, since their own state is not covered by this
        // binding's flags.
        this.mboundView121.invalidateAll();
        this.mboundView131.invalidateAll();
        // Only schedules executeBindings; nothing is written to the views here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the flag setters use.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because this binding runs them at the end of
        // its own pass.
        if (this.mboundView121.hasPendingBindings()) {
            return true;
        }
        return this.mboundView131.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the variable id this binding uses for its view model, the same id passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout. A value of the wrong type fails the cast.
        if (1 == variableId) {
            setViewModel((RegularGoodsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegularGoodsItemViewModel ViewModel) {
        // The model is stored before the bit is set, so the scheduled pass reads the new one.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 13 (8192) is part of every field mask and of the command mask 24576, so a new
            // model makes the next pass reread every field and move every registration onto it.
            this.mDirtyFlags |= 8192;
        }
        // Notifies listeners on this binding that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public RegularGoodsItemViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both includes observe their data with the same owner as this binding.
        this.mboundView121.setLifecycleOwner(lifecycleOwner);
        this.mboundView131.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler sets bit 1 << id.
        // For example, goodsCode is slot 11 and sets 2048.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBrandDetailName((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelHasActivity((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelShoppingCount((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelStockState((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelShowGoodsCode((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelPriceAndUnit((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelIsCheckIcon((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelZiyingShow((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelGoodsImage((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelStock((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelMerchantName((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModelGoodsCode((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelIsEdit((ObservableBoolean) object, fieldId);
            // No other slots are registered, so any other id reports no change.
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBrandDetailName(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty. Other property ids
        // return false, and the base class then requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 drives the visibility of mboundView3.
     */
    private boolean onChangeViewModelHasActivity(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 drives which view model the count-tool include gets.
     */
    private boolean onChangeViewModelShoppingCount(ObservableField<ShoppingTrolleyCountToolViewModel> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 drives the text of mboundView11.
     */
    private boolean onChangeViewModelStockState(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 drives the visibility of llNewGoodsRecommendGoodsCode.
     */
    private boolean onChangeViewModelShowGoodsCode(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 drives which view model the price-unit include gets.
     */
    private boolean onChangeViewModelPriceAndUnit(ObservableField<GoodsPriceUnitViewModel> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 drives the image of sdvRegularGoodsItemCheck.
     */
    private boolean onChangeViewModelIsCheckIcon(ObservableField<Uri> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 drives the visibility of ziying.
     */
    private boolean onChangeViewModelZiyingShow(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 256 drives the image of sdvNewGoodsRecommendItemImg.
     */
    private boolean onChangeViewModelGoodsImage(ObservableField<Uri> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 512 drives the text of mboundView10.
     */
    private boolean onChangeViewModelStock(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 drives the text of mboundView9.
     */
    private boolean onChangeViewModelMerchantName(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 2048 drives the text of mboundView6.
     */
    private boolean onChangeViewModelGoodsCode(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 4096 drives the visibility of sdvRegularGoodsItemCheck.
     */
    private boolean onChangeViewModelIsEdit(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * First reads the dirty fields into locals, then writes the views whose masks match, then runs
     * the included bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and clearing them under one lock means a change that arrives
            // mid-pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel is called meanwhile.
        RegularGoodsItemViewModel viewModel = this.mViewModel;
        ReplyCommand viewModelOnNothing;
        ReplyCommand viewModelOnDelete;
        ReplyCommand viewModelOnGoodsDetail;
        ReplyCommand viewModelOnGoodsChoose;
        String viewModelStock;
        String viewModelGoodsCode;
        String viewModelStockState;
        String viewModelMerchantName;
        String viewModelBrandDetailName;
        int viewModelHasActivityViewVISIBLE;
        int viewModelShowGoodsCodeViewVISIBLE;
        int viewModelZiyingShowViewVISIBLE;
        int viewModelIsEditViewVISIBLE;
        ShoppingTrolleyCountToolViewModel shoppingTrolleyCountToolModel;
        GoodsPriceUnitViewModel goodsPriceUnitViewModel;
        Uri viewModelGoodsImage;
        Uri viewModelIsCheckIcon;
        // 32767 covers bits 0 to 14, which are all the bits the setters ever place in mDirtyFlags.
        if ((dirtyFlags & 32767) != 0) {
            // 24577 is 16384 + 8192 + 1: full refresh, new model, or a brandDetailName change. For
            // example, with only goodsCode dirty the flags are 2048, and 2048 & 24577 is 0, so
            // this block is skipped.
            if ((dirtyFlags & 24577) != 0) {
                ObservableField<String> brandDetailName = viewModel != null ? viewModel.brandDetailName : null;
                // Moves slot 0's listener onto the current model's field; passing null drops the
                // listener on the previous one.
                updateRegistration(0, brandDetailName);
                viewModelBrandDetailName = brandDetailName != null ? brandDetailName.get() : null;
            } else {
                viewModelBrandDetailName = null;
            }
            if ((dirtyFlags & 24578) != 0) {
                ObservableBoolean hasActivity = viewModel != null ? viewModel.hasActivity : null;
                updateRegistration(1, hasActivity);
                // A missing observable counts as false, which hides the view.
                boolean hasActivityViewBoolean = hasActivity != null ? hasActivity.get() : false;
                // This repeats the outer mask, so it always holds here. It only sets bit 20 or bit
                // 19 in the local copy, and no mask checked later in this method reaches those
                // bits.
                if ((dirtyFlags & 24578) != 0) {
                    if (hasActivityViewBoolean) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                viewModelHasActivityViewVISIBLE = hasActivityViewBoolean ? 0 : 8;
            } else {
                // Placeholder only; the write below uses the same mask, so it is never applied.
                viewModelHasActivityViewVISIBLE = 0;
            }
            if ((dirtyFlags & 24580) != 0) {
                ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount = viewModel != null ? viewModel.shoppingCount : null;
                updateRegistration(2, shoppingCount);
                // The inner model may be null, and it is handed as-is to the include.
                shoppingTrolleyCountToolModel = shoppingCount != null ? shoppingCount.get() : null;
            } else {
                shoppingTrolleyCountToolModel = null;
            }
            if ((dirtyFlags & 24584) != 0) {
                ObservableField<String> stockState = viewModel != null ? viewModel.stockState : null;
                updateRegistration(3, stockState);
                viewModelStockState = stockState != null ? stockState.get() : null;
            } else {
                viewModelStockState = null;
            }
            if ((dirtyFlags & 24592) != 0) {
                ObservableBoolean showGoodsCode = viewModel != null ? viewModel.showGoodsCode : null;
                updateRegistration(4, showGoodsCode);
                boolean showGoodsCodeViewBoolean = showGoodsCode != null ? showGoodsCode.get() : false;
                if ((dirtyFlags & 24592) != 0) {
                    if (showGoodsCodeViewBoolean) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                viewModelShowGoodsCodeViewVISIBLE = showGoodsCodeViewBoolean ? 0 : 8;
            } else {
                viewModelShowGoodsCodeViewVISIBLE = 0;
            }
            if ((dirtyFlags & 24608) != 0) {
                ObservableField<GoodsPriceUnitViewModel> priceAndUnit = viewModel != null ? viewModel.priceAndUnit : null;
                updateRegistration(5, priceAndUnit);
                goodsPriceUnitViewModel = priceAndUnit != null ? priceAndUnit.get() : null;
            } else {
                goodsPriceUnitViewModel = null;
            }
            // The commands are plain fields and are not observed, so they are read only on a new
            // model or a full refresh. Replacing a command on the same model shows up only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 24576) != 0 && viewModel != null) {
                viewModelOnGoodsDetail = viewModel.onGoodsDetail;
                viewModelOnNothing = viewModel.onNothing;
                viewModelOnDelete = viewModel.onDelete;
                viewModelOnGoodsChoose = viewModel.onGoodsChoose;
            } else {
                viewModelOnNothing = null;
                viewModelOnDelete = null;
                viewModelOnGoodsDetail = null;
                viewModelOnGoodsChoose = null;
            }
            if ((dirtyFlags & 24640) != 0) {
                ObservableField<Uri> isCheckIcon = viewModel != null ? viewModel.isCheckIcon : null;
                updateRegistration(6, isCheckIcon);
                viewModelIsCheckIcon = isCheckIcon != null ? isCheckIcon.get() : null;
            } else {
                viewModelIsCheckIcon = null;
            }
            if ((dirtyFlags & 24704) != 0) {
                ObservableBoolean ziyingShow = viewModel != null ? viewModel.ziyingShow : null;
                updateRegistration(7, ziyingShow);
                boolean ziyingShowViewBoolean = ziyingShow != null ? ziyingShow.get() : false;
                // The visibility is computed before the bit branch; the order does not change the
                // result.
                viewModelZiyingShowViewVISIBLE = ziyingShowViewBoolean ? 0 : 8;
                if ((dirtyFlags & 24704) != 0) {
                    if (ziyingShowViewBoolean) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
            } else {
                viewModelZiyingShowViewVISIBLE = 0;
            }
            if ((dirtyFlags & 24832) != 0) {
                ObservableField<Uri> goodsImage = viewModel != null ? viewModel.goodsImage : null;
                updateRegistration(8, goodsImage);
                viewModelGoodsImage = goodsImage != null ? goodsImage.get() : null;
            } else {
                viewModelGoodsImage = null;
            }
            if ((dirtyFlags & 25088) != 0) {
                ObservableField<String> stock = viewModel != null ? viewModel.stock : null;
                updateRegistration(9, stock);
                viewModelStock = stock != null ? stock.get() : null;
            } else {
                viewModelStock = null;
            }
            if ((dirtyFlags & 25600) != 0) {
                ObservableField<String> merchantName = viewModel != null ? viewModel.merchantName : null;
                updateRegistration(10, merchantName);
                viewModelMerchantName = merchantName != null ? merchantName.get() : null;
            } else {
                viewModelMerchantName = null;
            }
            if ((dirtyFlags & 26624) != 0) {
                ObservableField<String> goodsCode = viewModel != null ? viewModel.goodsCode : null;
                updateRegistration(11, goodsCode);
                viewModelGoodsCode = goodsCode != null ? goodsCode.get() : null;
            } else {
                viewModelGoodsCode = null;
            }
            // 28672 is 16384 + 8192 + 4096.
            if ((dirtyFlags & 28672) != 0) {
                ObservableBoolean isEdit = viewModel != null ? viewModel.isEdit : null;
                updateRegistration(12, isEdit);
                boolean isEditViewBoolean = isEdit != null ? isEdit.get() : false;
                if ((dirtyFlags & 28672) != 0) {
                    if (isEditViewBoolean) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                viewModelIsEditViewVISIBLE = isEditViewBoolean ? 0 : 8;
            } else {
                viewModelIsEditViewVISIBLE = 0;
            }
        } else {
            // Reached only when no bit from 0 to 14 is set; every write below is then skipped.
            viewModelOnNothing = null;
            viewModelOnDelete = null;
            viewModelStock = null;
            viewModelGoodsCode = null;
            viewModelHasActivityViewVISIBLE = 0;
            shoppingTrolleyCountToolModel = null;
            viewModelStockState = null;
            viewModelShowGoodsCodeViewVISIBLE = 0;
            goodsPriceUnitViewModel = null;
            viewModelOnGoodsDetail = null;
            viewModelOnGoodsChoose = null;
            viewModelMerchantName = null;
            viewModelGoodsImage = null;
            viewModelIsEditViewVISIBLE = 0;
            viewModelIsCheckIcon = null;
            viewModelBrandDetailName = null;
            viewModelZiyingShowViewVISIBLE = 0;
        }
        // Each write mask equals the mask used to read its value. Changing one without the other
        // would write a null or 0 placeholder onto a view.
        if ((dirtyFlags & 24592) != 0) {
            this.llNewGoodsRecommendGoodsCode.setVisibility(viewModelShowGoodsCodeViewVISIBLE);
        }
        if ((dirtyFlags & 24576) != 0) {
            // The four click commands are replaced together because they share the 24576 mask.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnGoodsDetail);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelOnNothing);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnDelete);
            ViewBindingAdapter.clickCommand(this.sdvRegularGoodsItemCheck, viewModelOnGoodsChoose);
        }
        if ((dirtyFlags & 25088) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelStock);
        }
        if ((dirtyFlags & 24584) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelStockState);
        }
        if ((dirtyFlags & 24580) != 0) {
            // Setting the include's model marks it dirty; executeBindingsOn at the end applies it
            // in this same pass.
            this.mboundView121.setViewModel(shoppingTrolleyCountToolModel);
        }
        if ((dirtyFlags & 24608) != 0) {
            this.mboundView131.setViewModel(goodsPriceUnitViewModel);
        }
        if ((dirtyFlags & 24578) != 0) {
            this.mboundView3.setVisibility(viewModelHasActivityViewVISIBLE);
        }
        if ((dirtyFlags & 26624) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelGoodsCode);
        }
        if ((dirtyFlags & 25600) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelMerchantName);
        }
        if ((dirtyFlags & 24832) != 0) {
            // Passes the image Uri together with icon_app_default, read from resources, to
            // loadImage.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvNewGoodsRecommendItemImg, viewModelGoodsImage, getDrawableFromResource(this.sdvNewGoodsRecommendItemImg, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 28672) != 0) {
            this.sdvRegularGoodsItemCheck.setVisibility(viewModelIsEditViewVISIBLE);
        }
        if ((dirtyFlags & 24640) != 0) {
            // Passes the check Uri with shopping_cart_icon_normal in the same way.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvRegularGoodsItemCheck, viewModelIsCheckIcon, getDrawableFromResource(this.sdvRegularGoodsItemCheck, R.drawable.shopping_cart_icon_normal));
        }
        if ((dirtyFlags & 24577) != 0) {
            TextViewBindingAdapter.setText(this.tvNewGoodsRecommendItemName, viewModelBrandDetailName);
        }
        if ((dirtyFlags & 24704) != 0) {
            this.ziying.setVisibility(viewModelZiyingShowViewVISIBLE);
        }
        // The includes run last, after their view models have been set in this pass.
        executeBindingsOn(this.mboundView121);
        executeBindingsOn(this.mboundView131);
    }

    @NonNull
    public static ItemRegularGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegularGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through its generated mapper.
        return (ItemRegularGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.item_regular_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRegularGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegularGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the new root.
        return bind(inflater.inflate(R.layout.item_regular_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRegularGoodsBinding bind(@NonNull View view) {
        // Uses the app's default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegularGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag, so a view from any other layout throws, with its tag
        // shown in the message.
        if ("layout/item_regular_goods_0".equals(view.getTag())) {
            return new ItemRegularGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
