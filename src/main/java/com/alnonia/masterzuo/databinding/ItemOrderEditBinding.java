/*
 * Binds one editable order row to an OrderEditItemViewModel. The constructor captures the eleven
 * bound views, two of which are nested layout bindings, and invalidateAll marks everything dirty
 * so the first pass fills every view. Setting the view model, or a change in any of its seven
 * observable fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, re-registers listeners on the observables it reads, and updates
 * only the views whose masks match. The count-tool and price-unit bindings get their view models
 * here and are bound after the parent views; invalidation, pending checks and the lifecycle owner
 * also pass through to them.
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
import com.alnonia.masterzuo.viewmodel.main.order.OrderEditItemViewModel;

public class ItemOrderEditBinding extends ViewDataBinding {
    /**
     * Holds the include map built in the static block: which container slots hold which nested
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llOrderEditItemGoodsCode;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView6;
    /**
     * Binding of the count-tool layout included inside the container at view slot 7; its view
     * model is set in executeBindings.
     */
    @Nullable
    private final LayoutShoppingTrolleyCountToolBinding mboundView71;
    @Nullable
    private final LayoutGoodsPriceUnitBinding mboundView81;
    @NonNull
    public final ImageView sdvOrderEditItemImg;
    @NonNull
    public final TextView tvOrderEditDelete;
    @NonNull
    public final TextView tvOrderEditItemName;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @Nullable
    private OrderEditItemViewModel mViewModel;
    /**
     * Bit map of what must be rebound. Bits 0x1 to 0x40 follow the seven observable fields in the
     * order of onFieldChange's slots 0 to 6, 0x80 marks a new view model and 0x100 a full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll replaces
     * it with 256.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven views take part in binding. Slot 7 holds an include of the count-tool layout
        // whose binding lands in slot 9, and slot 8 holds an include of the price-unit layout
        // whose binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(7, new String[]{"layout_shopping_trolley_count_tool"}, new int[]{9}, new int[]{R.layout.layout_shopping_trolley_count_tool});
        sIncludes.setIncludes(8, new String[]{"layout_goods_price_unit"}, new int[]{10}, new int[]{R.layout.layout_goods_price_unit});
        sViewsWithIds = null;
    }

    public ItemOrderEditBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // 7 is the number of observable slots this binding can watch, matching the local field ids
        // 0 to 6 used by updateRegistration and onFieldChange.
        super(component, view, 7);
        // mapBindings walks the inflated tree and returns the views indexed by binding slot, with
        // slots 9 and 10 holding the bindings of the included layouts rather than plain views.
        Object[] views = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        this.llOrderEditItemGoodsCode = (LinearLayout) views[5];
        this.llOrderEditItemGoodsCode.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) views[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RelativeLayout) views[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView6 = (TextView) views[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (RelativeLayout) views[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView71 = (LayoutShoppingTrolleyCountToolBinding) views[9];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.mboundView71);
        this.mboundView8 = (RelativeLayout) views[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView81 = (LayoutGoodsPriceUnitBinding) views[10];
        this.setContainedBinding(this.mboundView81);
        this.sdvOrderEditItemImg = (ImageView) views[2];
        this.sdvOrderEditItemImg.setTag((Object) null);
        this.tvOrderEditDelete = (TextView) views[3];
        this.tvOrderEditDelete.setTag((Object) null);
        this.tvOrderEditItemName = (TextView) views[4];
        this.tvOrderEditItemName.setTag((Object) null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        this.setRootTag(view);
        // Marks every flag dirty so the first executeBindings fills all views, including the
        // nested ones.
        this.invalidateAll();
    }

    @NonNull
    public static ItemOrderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {
        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_order_edit, optionally attaching it to group, and builds
        // this binding for the inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.item_order_edit, group, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the detached
        // view.
        return bind(inflater.inflate(R.layout.item_order_edit, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout and its variant. A view inflated from any other layout
        // carries a different tag and is rejected with a RuntimeException.
        if ("layout/item_order_edit_0".equals(view.getTag())) {
            return new ItemOrderEditBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the full-invalidation bit, which every mask in executeBindings
            // includes, so every view refreshes.
            mDirtyFlags = 256;
        }
        // Included layouts are invalidated too so their own views refresh on the next pass.
        mboundView71.invalidateAll();
        mboundView81.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is due; otherwise, pending work in either included
            // binding still counts.
            if (mDirtyFlags != 0)
                return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((OrderEditItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderEditItemViewModel ViewModel) {
        // The view model is stored before the flag is raised, so a pass that sees 0x80 reads the
        // new object.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every mask below, so a new view model re-reads all fields and moves all
            // listeners to it. A null view model clears the texts, image and commands and hides
            // both toggled areas.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 1, the viewModel variable, changed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OrderEditItemViewModel getViewModel() {
        return mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so anything they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Each slot
        // maps to one observable of the view model and one dirty bit, and unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBrandDetailName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelShoppingCount((ObservableField<ShoppingTrolleyCountToolViewModel>) object, fieldId);
            case 2:
                return onChangeViewModelCanOrder((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelShowGoodsCode((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelPriceAndUnit((ObservableField<GoodsPriceUnitViewModel>) object, fieldId);
            case 5:
                return onChangeViewModelGoodsImage((ObservableField<Uri>) object, fieldId);
            case 6:
                return onChangeViewModelGoodsCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBrandDetailName(ObservableField<String> ViewModelBrandDetailName, int fieldId) {
        // fieldId 0 means the whole value changed, which is what set() on an ObservableField or
        // ObservableBoolean reports. Any other id is ignored and returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShoppingCount(ObservableField<ShoppingTrolleyCountToolViewModel> ViewModelShoppingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanOrder(ObservableBoolean ViewModelCanOrder, int fieldId) {
        // Sets 0x4, which matches only the canOrder read and the visibility update of the slot-7
        // area.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowGoodsCode(ObservableBoolean ViewModelShowGoodsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPriceAndUnit(ObservableField<GoodsPriceUnitViewModel> ViewModelPriceAndUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoodsImage(ObservableField<Uri> ViewModelGoodsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoodsCode(ObservableField<String> ViewModelGoodsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        OrderEditItemViewModel viewModel = mViewModel;
        // The defaults stand for a missing view model or field: null text, image and commands. The
        // visibility ints are applied only in branches where they have just been recomputed.
        String viewModelGoodsCodeGet = null;
        ReplyCommand viewModelOnGoodsDetail = null;
        ReplyCommand viewModelOnNothing = null;
        Uri viewModelGoodsImageGet = null;
        ReplyCommand viewModelOnDelete = null;
        GoodsPriceUnitViewModel viewModelPriceAndUnitGet = null;
        int ViewModelCanOrderViewVisibleViewGone = 0;
        int ViewModelShowGoodsCodeBooleanViewVisibleViewGone = 0;
        ShoppingTrolleyCountToolViewModel viewModelShoppingCountGet = null;
        String viewModelBrandDetailNameGet = null;

        // 0x1ff covers all nine dirty bits. Each inner test reads one field when its own bit, the
        // view-model bit 0x80 or the invalidation bit 0x100 is set. For example, a goodsImage
        // change sets only 0x20, so of the masks below only 0x1a0 matches and just the image is
        // reloaded.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> viewModelBrandDetailName = null;
                if (viewModel != null) {
                    // read viewModel.brandDetailName
                    viewModelBrandDetailName = viewModel.brandDetailName;
                }
                // updateRegistration moves the listener in slot 0 onto the current observable and
                // drops the old one. With a null view model the slot is cleared, so later changes
                // to the old field are no longer observed.
                updateRegistration(0, viewModelBrandDetailName);
                if (viewModelBrandDetailName != null) {
                    viewModelBrandDetailNameGet = viewModelBrandDetailName.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<ShoppingTrolleyCountToolViewModel> viewModelShoppingCount = null;
                if (viewModel != null) {
                    // read viewModel.shoppingCount
                    viewModelShoppingCount = viewModel.shoppingCount;
                }
                updateRegistration(1, viewModelShoppingCount);
                if (viewModelShoppingCount != null) {
                    viewModelShoppingCountGet = viewModelShoppingCount.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean viewModelCanOrder = null;
                if (viewModel != null) {
                    // read viewModel.canOrder
                    viewModelCanOrder = viewModel.canOrder;
                }
                updateRegistration(2, viewModelCanOrder);
                boolean viewModelCanOrderGet = false;
                if (viewModelCanOrder != null) {
                    viewModelCanOrderGet = viewModelCanOrder.get();
                }
                if (viewModelCanOrderGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                // the order item is shown only while ordering is allowed
                ViewModelCanOrderViewVisibleViewGone = viewModelCanOrderGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean viewModelShowGoodsCode = null;
                if (viewModel != null) {
                    // read viewModel.showGoodsCode
                    viewModelShowGoodsCode = viewModel.showGoodsCode;
                }
                updateRegistration(3, viewModelShowGoodsCode);
                boolean viewModelShowGoodsCodeGet = false;
                if (viewModelShowGoodsCode != null) {
                    viewModelShowGoodsCodeGet = viewModelShowGoodsCode.get();
                }
                if (viewModelShowGoodsCodeGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // The goods code row shows only when showGoodsCode is true; a missing view model
                // or field yields GONE.
                ViewModelShowGoodsCodeBooleanViewVisibleViewGone = viewModelShowGoodsCodeGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<GoodsPriceUnitViewModel> viewModelPriceAndUnit = null;
                if (viewModel != null) {
                    // read viewModel.priceAndUnit
                    viewModelPriceAndUnit = viewModel.priceAndUnit;
                }
                updateRegistration(4, viewModelPriceAndUnit);
                if (viewModelPriceAndUnit != null) {
                    viewModelPriceAndUnitGet = viewModelPriceAndUnit.get();
                }
            }
            // The commands are plain fields, not observables, so they are read only when the view
            // model itself is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onGoodsDetail
                    viewModelOnGoodsDetail = viewModel.onGoodsDetail;
                    // read viewModel.onNothing
                    viewModelOnNothing = viewModel.onNothing;
                    // read viewModel.onDelete
                    viewModelOnDelete = viewModel.onDelete;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<Uri> viewModelGoodsImage = null;
                if (viewModel != null) {
                    // read viewModel.goodsImage
                    viewModelGoodsImage = viewModel.goodsImage;
                }
                updateRegistration(5, viewModelGoodsImage);
                if (viewModelGoodsImage != null) {
                    viewModelGoodsImageGet = viewModelGoodsImage.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelGoodsCode = null;
                if (viewModel != null) {
                    // read viewModel.goodsCode
                    viewModelGoodsCode = viewModel.goodsCode;
                }
                updateRegistration(6, viewModelGoodsCode);
                if (viewModelGoodsCode != null) {
                    viewModelGoodsCodeGet = viewModelGoodsCode.get();
                }
            }
        }
        // Views are written in a second stage. Each write uses the same mask as its read above, so
        // a value is never applied without first being recomputed.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderEditItemName, viewModelBrandDetailNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.llOrderEditItemGoodsCode.setVisibility(ViewModelShowGoodsCodeBooleanViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Clicking the row container runs onGoodsDetail, clicking the slot-7 area runs
            // onNothing, and clicking the delete label runs onDelete.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnGoodsDetail);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnNothing);
            ViewBindingAdapter.clickCommand(this.tvOrderEditDelete, viewModelOnDelete);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The price-unit binding receives the unwrapped value and applies it when
            // executeBindingsOn runs below.
            mboundView81.setViewModel(viewModelPriceAndUnitGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView7.setVisibility(ViewModelCanOrderViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            mboundView71.setViewModel(viewModelShoppingCountGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // icon_app_default is passed to loadImage alongside the uri as its default drawable.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvOrderEditItemImg, viewModelGoodsImageGet, getDrawableFromResource(this.sdvOrderEditItemImg, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelGoodsCodeGet);
        }
        // The nested bindings run last, after receiving their view models above, so they bind the
        // current values in this same pass.
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView81);
    }

}
