/*
 * Binds one shopping-trolley row layout to a ShoppingTrolleyItemViewModel, filling its texts,
 * images, visibilities and click commands from the view model's observable fields. The static
 * inflate and bind methods create the view tree or wrap an existing one. The constructor picks out
 * the views and two nested bindings for included layouts. mDirtyFlags is the shared state, and
 * every read and write of it outside its initializer happens inside synchronized(this):
 * setViewModel, invalidateAll and the onChange handlers set bits in it, and executeBindings takes
 * a snapshot of it, clears it, and refreshes only the views whose bits are set. Nested bindings
 * get their view models from this binding and are executed at the end of each pass.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.alnonia.masterzuo.R;

public class ItemShoppingTrolleyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row's tree has 20 binding slots. Slot 14 hosts the included price-unit layout and
        // slot 13 hosts the included count-tool layout. Their bindings are stored at indices 18
        // and 17, which is why the constructor casts bindings[18] and bindings[17] to the nested
        // binding types.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(14, 
            new String[] {"layout_goods_price_unit"},
            new int[] {18},
            new int[] {com.alnonia.masterzuo.R.layout.layout_goods_price_unit});
        sIncludes.setIncludes(13, 
            new String[] {"layout_shopping_trolley_count_tool"},
            new int[] {17},
            new int[] {com.alnonia.masterzuo.R.layout.layout_shopping_trolley_count_tool});
        // A view with an id but no binding expression is registered here so that mapBindings still
        // places it in slot 19 of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdv_shopping_trolley_stock, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout itemContent;
    @NonNull
    public final android.widget.LinearLayout llShoppingTrolleyGoodsCode;
    /**
     * Root RelativeLayout of the row, slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    /**
     * Nested binding of the include inside mboundView13. executeBindings gives it the current
     * value of the view model's shoppingCount field as its view model.
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutShoppingTrolleyCountToolBinding mboundView131;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    /**
     * Nested binding of the include inside mboundView14. It receives the current value of
     * priceAndUnit.
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnitBinding mboundView141;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.ImageView sdvShoppingTrolleyItemCheck;
    @NonNull
    public final android.widget.ImageView sdvShoppingTrolleyItemImg;
    @NonNull
    public final android.widget.LinearLayout sdvShoppingTrolleyStock;
    @NonNull
    public final android.widget.TextView tvShoppingTrolleyDelete;
    @NonNull
    public final android.widget.TextView tvShoppingTrolleyItemName;
    @NonNull
    public final android.widget.ImageView ziying;
    // variables
    @Nullable
    private com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyItemViewModel mViewModel;
    /**
     * Pending-work bit set described by the flag mapping at the end of the class. It starts with
     * all bits set, but the constructor's invalidateAll call replaces that with 0x20000 before the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ItemShoppingTrolleyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 passed to the base class is the number of local observable slots, matching
        // localFieldId 0 to 15 in onFieldChange and the slots used by updateRegistration.
        super(bindingComponent, root, 16);
        // mapBindings walks the root's view tree and returns a 20-entry array indexed by binding
        // slot, using sIncludes for the two includes and sViewsWithIds for slot 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.itemContent = (android.widget.RelativeLayout) bindings[1];
        // Each tagged view has its tag cleared once it has been captured, so the view no longer
        // carries a layout-binding tag.
        this.itemContent.setTag(null);
        this.llShoppingTrolleyGoodsCode = (android.widget.LinearLayout) bindings[6];
        this.llShoppingTrolleyGoodsCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView131 = (com.alnonia.masterzuo.databinding.LayoutShoppingTrolleyCountToolBinding) bindings[17];
        // Registers the nested binding with this binding as its container. Lifecycle and rebind
        // calls are also forwarded to it explicitly in this class.
        setContainedBinding(this.mboundView131);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView141 = (com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnitBinding) bindings[18];
        setContainedBinding(this.mboundView141);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sdvShoppingTrolleyItemCheck = (android.widget.ImageView) bindings[2];
        this.sdvShoppingTrolleyItemCheck.setTag(null);
        this.sdvShoppingTrolleyItemImg = (android.widget.ImageView) bindings[3];
        this.sdvShoppingTrolleyItemImg.setTag(null);
        // Slot 19 comes from sViewsWithIds rather than from a binding tag, so this view gets no
        // setTag(null).
        this.sdvShoppingTrolleyStock = (android.widget.LinearLayout) bindings[19];
        this.tvShoppingTrolleyDelete = (android.widget.TextView) bindings[16];
        this.tvShoppingTrolleyDelete.setTag(null);
        this.tvShoppingTrolleyItemName = (android.widget.TextView) bindings[5];
        this.tvShoppingTrolleyItemName.setTag(null);
        this.ziying = (android.widget.ImageView) bindings[9];
        this.ziying.setTag(null);
        // Tags the root with this binding so it can be looked up again from the root view.
        setRootTag(root);
        // Schedules the first full pass so that every view is filled once before any field change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Forwards the invalidation to both nested bindings before requesting a rebind, so they
        // redraw fully as well.
        mboundView131.invalidateAll();
        mboundView141.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the new model before marking bit 0x10000. That bit is in every refresh mask, so the
     * next pass re-reads every field from the new model. Its updateRegistration calls also move
     * the listeners from the old model's observables to the new ones. With null, every read yields
     * null or false: texts are set to null and the visibility-bound views become GONE.
     */
    public void setViewModel(@Nullable com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding's own property 1, then schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView131.setLifecycleOwner(lifecycleOwner);
        mboundView141.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrandDetailName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasActivity((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShoppingCount((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelStockState((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCanOrder((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelGoodsStateShow((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowGoodsCode((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPriceAndUnit((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel>) object, fieldId);
            case 8 :
                return onChangeViewModelIsCheckIcon((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 9 :
                return onChangeViewModelZiyingShow((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelGoodsImage((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 11 :
                return onChangeViewModelStock((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelMinNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelMerchantName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelGoodsCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsEdit((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField or ObservableBoolean reports on
     * set, marks the field dirty. Notifications about other property ids are ignored and return
     * false. Every handler below follows this same pattern with its own bit.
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
    /**
     * Bit 0x2 drives only the visibility of mboundView4.
     */
    private boolean onChangeViewModelHasActivity(android.databinding.ObservableBoolean ViewModelHasActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShoppingCount(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel> ViewModelShoppingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockState(android.databinding.ObservableField<java.lang.String> ViewModelStockState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the combined canOrder and isEdit expression for mboundView13.
     */
    private boolean onChangeViewModelCanOrder(android.databinding.ObservableBoolean ViewModelCanOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsStateShow(android.databinding.ObservableBoolean ViewModelGoodsStateShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGoodsCode(android.databinding.ObservableBoolean ViewModelShowGoodsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceAndUnit(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> ViewModelPriceAndUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckIcon(android.databinding.ObservableField<android.net.Uri> ViewModelIsCheckIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZiyingShow(android.databinding.ObservableBoolean ViewModelZiyingShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(android.databinding.ObservableField<android.net.Uri> ViewModelGoodsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStock(android.databinding.ObservableField<java.lang.String> ViewModelStock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinNum(android.databinding.ObservableField<java.lang.String> ViewModelMinNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantName(android.databinding.ObservableField<java.lang.String> ViewModelMerchantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsCode(android.databinding.ObservableField<java.lang.String> ViewModelGoodsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is in both mask 0x38000 and mask 0x38010. A change in edit mode therefore updates
     * the check icon's visibility and re-evaluates the combined expression for mboundView13.
     */
    private boolean onChangeViewModelIsEdit(android.databinding.ObservableBoolean ViewModelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A field change that arrives while the
        // pass runs sets fresh bits and requests another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model or one of
        // its observables is null.
        java.lang.String viewModelBrandDetailNameGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnDelete = null;
        java.lang.String viewModelStockGet = null;
        java.lang.String viewModelMerchantNameGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnNothing = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnGoodsChoose = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnFailure = null;
        java.lang.String viewModelStockStateGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnGoodsDetail = null;
        // The pass works on this local copy of mViewModel, so every group reads from the same
        // model even if setViewModel runs mid-pass.
        com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyItemViewModel viewModel = mViewModel;
        com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel viewModelPriceAndUnitGet = null;
        boolean viewModelIsEditGet = false;
        java.lang.String viewModelGoodsCodeGet = null;
        java.lang.String viewModelMinNumGet = null;
        android.net.Uri viewModelIsCheckIconGet = null;
        android.net.Uri viewModelGoodsImageGet = null;
        int viewModelGoodsStateShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelBrandDetailName = null;
        android.databinding.ObservableBoolean viewModelCanOrder = null;
        android.databinding.ObservableBoolean viewModelHasActivity = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel viewModelShoppingCountGet = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel> viewModelShoppingCount = null;
        int viewModelShowGoodsCodeViewVISIBLEViewGONE = 0;
        int viewModelIsEditViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelGoodsStateShow = null;
        android.databinding.ObservableField<java.lang.String> viewModelStockState = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> viewModelPriceAndUnit = null;
        boolean viewModelCanOrderGet = false;
        android.databinding.ObservableField<android.net.Uri> viewModelIsCheckIcon = null;
        int viewModelHasActivityViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelShowGoodsCode = null;
        android.databinding.ObservableBoolean viewModelIsEdit = null;
        android.databinding.ObservableBoolean viewModelZiyingShow = null;
        android.databinding.ObservableField<android.net.Uri> viewModelGoodsImage = null;
        android.databinding.ObservableField<java.lang.String> viewModelStock = null;
        boolean viewModelHasActivityGet = false;
        boolean viewModelGoodsStateShowGet = false;
        boolean viewModelShowGoodsCodeGet = false;
        boolean viewModelZiyingShowGet = false;
        boolean viewModelIsEditValued = false;
        int viewModelIsEditValue1 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelMinNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelMerchantName = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsCode = null;
        int ziyingasAndroidBindingViewVISIBLEViewGONE = 0;

        // Each group mask is the field's own bit OR 0x10000 (new view model) OR 0x20000 (full
        // invalidation). For example, 0x30001 re-reads brandDetailName when it changed, when the
        // model was replaced, or after invalidateAll.
        if ((dirtyFlags & 0x30001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.brandDetailName
                    viewModelBrandDetailName = viewModel.brandDetailName;
                }
                // Attaches slot 0's listener to the observable just read, or detaches it when that
                // is null. A later set() on the field then reaches
                // onChangeViewModelBrandDetailName.
                updateRegistration(0, viewModelBrandDetailName);


                if (viewModelBrandDetailName != null) {
                    // read viewModel.brandDetailName.get()
                    viewModelBrandDetailNameGet = viewModelBrandDetailName.get();
                }
        }
        // hasActivity becomes VISIBLE or GONE for mboundView4. A null model or null observable
        // leaves the value false, so the view is GONE.
        if ((dirtyFlags & 0x30002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasActivity
                    viewModelHasActivity = viewModel.hasActivity;
                }
                updateRegistration(1, viewModelHasActivity);


                if (viewModelHasActivity != null) {
                    // read viewModel.hasActivity.get()
                    viewModelHasActivityGet = viewModelHasActivity.get();
                }
            if((dirtyFlags & 0x30002L) != 0) {
                if(viewModelHasActivityGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read viewModel.hasActivity.get() ? View.VISIBLE : View.GONE
                viewModelHasActivityViewVISIBLEViewGONE = ((viewModelHasActivityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // shoppingCount holds a whole view model for the included count tool. Only its current
        // value is later handed to the nested binding.
        if ((dirtyFlags & 0x30004L) != 0) {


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
        if ((dirtyFlags & 0x30008L) != 0) {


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
        // Mask 0x38010 includes the isEdit bit 0x8000 as well as canOrder's 0x10, because both
        // feed the combined expression. An edit-mode change therefore re-reads canOrder too.
        if ((dirtyFlags & 0x38010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.canOrder
                    viewModelCanOrder = viewModel.canOrder;
                }
                updateRegistration(4, viewModelCanOrder);


                if (viewModelCanOrder != null) {
                    // read viewModel.canOrder.get()
                    viewModelCanOrderGet = viewModelCanOrder.get();
                }
            // When canOrder is true, bit 0x80000000 is set on the local copy of the flags. This
            // enables the isEdit re-read block further down in the same pass.
            if((dirtyFlags & 0x38010L) != 0) {
                if(viewModelCanOrderGet) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // goodsStateShow controls whether the mboundView15 frame is VISIBLE or GONE.
        if ((dirtyFlags & 0x30020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.goodsStateShow
                    viewModelGoodsStateShow = viewModel.goodsStateShow;
                }
                updateRegistration(5, viewModelGoodsStateShow);


                if (viewModelGoodsStateShow != null) {
                    // read viewModel.goodsStateShow.get()
                    viewModelGoodsStateShowGet = viewModelGoodsStateShow.get();
                }
            if((dirtyFlags & 0x30020L) != 0) {
                if(viewModelGoodsStateShowGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read viewModel.goodsStateShow.get() ? View.VISIBLE : View.GONE
                viewModelGoodsStateShowViewVISIBLEViewGONE = ((viewModelGoodsStateShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // showGoodsCode controls the visibility of the goods-code row llShoppingTrolleyGoodsCode.
        if ((dirtyFlags & 0x30040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showGoodsCode
                    viewModelShowGoodsCode = viewModel.showGoodsCode;
                }
                updateRegistration(6, viewModelShowGoodsCode);


                if (viewModelShowGoodsCode != null) {
                    // read viewModel.showGoodsCode.get()
                    viewModelShowGoodsCodeGet = viewModelShowGoodsCode.get();
                }
            if((dirtyFlags & 0x30040L) != 0) {
                if(viewModelShowGoodsCodeGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read viewModel.showGoodsCode.get() ? View.VISIBLE : View.GONE
                viewModelShowGoodsCodeViewVISIBLEViewGONE = ((viewModelShowGoodsCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // priceAndUnit's current value becomes the view model of the nested price-unit binding.
        if ((dirtyFlags & 0x30080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.priceAndUnit
                    viewModelPriceAndUnit = viewModel.priceAndUnit;
                }
                updateRegistration(7, viewModelPriceAndUnit);


                if (viewModelPriceAndUnit != null) {
                    // read viewModel.priceAndUnit.get()
                    viewModelPriceAndUnitGet = viewModelPriceAndUnit.get();
                }
        }
        // The five commands are plain fields with no registration slot, so they are read only
        // under 0x10000 or 0x20000. Assigning a new command on the same model instance reaches the
        // views only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x30000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onGoodsDetail
                    viewModelOnGoodsDetail = viewModel.onGoodsDetail;
                }
                if (viewModel != null) {
                    // read viewModel.onNothing
                    viewModelOnNothing = viewModel.onNothing;
                }
                if (viewModel != null) {
                    // read viewModel.onDelete
                    viewModelOnDelete = viewModel.onDelete;
                }
                if (viewModel != null) {
                    // read viewModel.onGoodsChoose
                    viewModelOnGoodsChoose = viewModel.onGoodsChoose;
                }
                if (viewModel != null) {
                    // read viewModel.onFailure
                    viewModelOnFailure = viewModel.onFailure;
                }
        }
        // isCheckIcon is a Uri loaded into the check image later in the pass. It is separate from
        // the check image's visibility, which follows isEdit.
        if ((dirtyFlags & 0x30100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isCheckIcon
                    viewModelIsCheckIcon = viewModel.isCheckIcon;
                }
                updateRegistration(8, viewModelIsCheckIcon);


                if (viewModelIsCheckIcon != null) {
                    // read viewModel.isCheckIcon.get()
                    viewModelIsCheckIconGet = viewModelIsCheckIcon.get();
                }
        }
        // ziyingShow is turned into VISIBLE or GONE for the ziying image.
        if ((dirtyFlags & 0x30200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ziyingShow
                    viewModelZiyingShow = viewModel.ziyingShow;
                }
                updateRegistration(9, viewModelZiyingShow);


                if (viewModelZiyingShow != null) {
                    // read viewModel.ziyingShow.get()
                    viewModelZiyingShowGet = viewModelZiyingShow.get();
                }
            if((dirtyFlags & 0x30200L) != 0) {
                if(viewModelZiyingShowGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModel.ziyingShow.get() ? View.VISIBLE : View.GONE
                ziyingasAndroidBindingViewVISIBLEViewGONE = ((viewModelZiyingShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // goodsImage is the Uri loaded into sdvShoppingTrolleyItemImg.
        if ((dirtyFlags & 0x30400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.goodsImage
                    viewModelGoodsImage = viewModel.goodsImage;
                }
                updateRegistration(10, viewModelGoodsImage);


                if (viewModelGoodsImage != null) {
                    // read viewModel.goodsImage.get()
                    viewModelGoodsImageGet = viewModelGoodsImage.get();
                }
        }
        // stock, minNum, merchantName and goodsCode each feed one TextView: mboundView11,
        // mboundView8, mboundView10 and mboundView7.
        if ((dirtyFlags & 0x30800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.stock
                    viewModelStock = viewModel.stock;
                }
                updateRegistration(11, viewModelStock);


                if (viewModelStock != null) {
                    // read viewModel.stock.get()
                    viewModelStockGet = viewModelStock.get();
                }
        }
        if ((dirtyFlags & 0x31000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.minNum
                    viewModelMinNum = viewModel.minNum;
                }
                updateRegistration(12, viewModelMinNum);


                if (viewModelMinNum != null) {
                    // read viewModel.minNum.get()
                    viewModelMinNumGet = viewModelMinNum.get();
                }
        }
        if ((dirtyFlags & 0x32000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.merchantName
                    viewModelMerchantName = viewModel.merchantName;
                }
                updateRegistration(13, viewModelMerchantName);


                if (viewModelMerchantName != null) {
                    // read viewModel.merchantName.get()
                    viewModelMerchantNameGet = viewModelMerchantName.get();
                }
        }
        if ((dirtyFlags & 0x34000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.goodsCode
                    viewModelGoodsCode = viewModel.goodsCode;
                }
                updateRegistration(14, viewModelGoodsCode);


                if (viewModelGoodsCode != null) {
                    // read viewModel.goodsCode.get()
                    viewModelGoodsCodeGet = viewModelGoodsCode.get();
                }
        }
        // isEdit drives the check image's visibility directly and also takes part in the combined
        // expression below.
        if ((dirtyFlags & 0x38000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isEdit
                    viewModelIsEdit = viewModel.isEdit;
                }
                updateRegistration(15, viewModelIsEdit);


                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit.get()
                    viewModelIsEditGet = viewModelIsEdit.get();
                }
            if((dirtyFlags & 0x38000L) != 0) {
                if(viewModelIsEditGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read viewModel.isEdit.get() ? View.VISIBLE : View.GONE
                viewModelIsEditViewVISIBLEViewGONE = ((viewModelIsEditGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when canOrder was read as true in this pass. It makes isEdit's value available
        // even when isEdit's own group was skipped. Example: only canOrder changes, to true, so
        // the flags are 0x10. Mask 0x38000 does not match and the isEdit group is skipped, but
        // this block reads isEdit, so the combined result below uses its real value.
        if ((dirtyFlags & 0x80000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEdit
                    viewModelIsEdit = viewModel.isEdit;
                }
                // Re-registers slot 15 on the same isEdit observable. This keeps the listener in
                // place when the isEdit group did not run.
                updateRegistration(15, viewModelIsEdit);


                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit.get()
                    viewModelIsEditGet = viewModelIsEdit.get();
                }
            if((dirtyFlags & 0x38000L) != 0) {
                if(viewModelIsEditGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Evaluates canOrder && isEdit. Because canOrder false short-circuits to false, isEdit is
        // not consulted. Example: canOrder true and isEdit false gives false, so mboundView13 is
        // GONE. Both true gives VISIBLE.
        if ((dirtyFlags & 0x38010L) != 0) {

                if(viewModelCanOrderGet) {
                    viewModelIsEditValued = viewModelIsEditGet;
                }
                else {
                    viewModelIsEditValued = false;
                }
            if((dirtyFlags & 0x38010L) != 0) {
                if(viewModelIsEditValued) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read (canOrder && isEdit) ? View.VISIBLE : View.GONE
                viewModelIsEditValue1 = ((viewModelIsEditValued) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Binds the five click commands together: item body to onGoodsDetail, count-tool container
        // to onNothing, mboundView15 to onFailure, check image to onGoodsChoose, delete text to
        // onDelete.
        if ((dirtyFlags & 0x30000L) != 0) {

            ViewBindingAdapter.clickCommand(this.itemContent, viewModelOnGoodsDetail);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelOnNothing);
            ViewBindingAdapter.clickCommand(this.mboundView15, viewModelOnFailure);
            ViewBindingAdapter.clickCommand(this.sdvShoppingTrolleyItemCheck, viewModelOnGoodsChoose);
            ViewBindingAdapter.clickCommand(this.tvShoppingTrolleyDelete, viewModelOnDelete);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // The selection check image is shown only while isEdit is true.
            this.sdvShoppingTrolleyItemCheck.setVisibility(viewModelIsEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38010L) != 0) {

            // The count-tool container is shown only when the item can be ordered and edit mode is
            // on.
            this.mboundView13.setVisibility(viewModelIsEditValue1);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            this.llShoppingTrolleyGoodsCode.setVisibility(viewModelShowGoodsCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelMerchantNameGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelStockGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelStockStateGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // The nested binding receives the value inside shoppingCount, not the ObservableField
            // itself. Replacing that value with set() goes through slot 2, sets bit 0x4, and
            // reaches this call on the next pass.
            this.mboundView131.setViewModel(viewModelShoppingCountGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.mboundView141.setViewModel(viewModelPriceAndUnitGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.mboundView15.setVisibility(viewModelGoodsStateShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            this.mboundView4.setVisibility(viewModelHasActivityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGoodsCodeGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelMinNumGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // Loads the isCheckIcon Uri into the check image through the project's loadImage
            // adapter. It passes a drawable resolved from resources through the view's context.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvShoppingTrolleyItemCheck, viewModelIsCheckIconGet, getDrawableFromResource(sdvShoppingTrolleyItemCheck, R.drawable.shopping_cart_icon_normal));
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Loads the goods image Uri the same way, passing the default app icon drawable.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvShoppingTrolleyItemImg, viewModelGoodsImageGet, getDrawableFromResource(sdvShoppingTrolleyItemImg, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoppingTrolleyItemName, viewModelBrandDetailNameGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            this.ziying.setVisibility(ziyingasAndroidBindingViewVISIBLEViewGONE);
        }
        // The nested bindings run after this pass has assigned their view models, so they render
        // the values set just above.
        executeBindingsOn(mboundView131);
        executeBindingsOn(mboundView141);
    }
    @NonNull
    public static ItemShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout under the given parent and returns the binding
        // it creates for the root.
        return (ItemShoppingTrolleyBinding)android.databinding.DataBindingUtil.<ItemShoppingTrolleyBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.item_shopping_trolley, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root's layout tag.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.item_shopping_trolley, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShoppingTrolleyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShoppingTrolleyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view inflated from any other layout, or
        // one with a null tag, throws RuntimeException instead of being mis-bound.
        if (!"layout/item_shopping_trolley_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShoppingTrolleyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.brandDetailName
        flag 1 (0x2L): viewModel.hasActivity
        flag 2 (0x4L): viewModel.shoppingCount
        flag 3 (0x8L): viewModel.stockState
        flag 4 (0x10L): viewModel.canOrder
        flag 5 (0x20L): viewModel.goodsStateShow
        flag 6 (0x40L): viewModel.showGoodsCode
        flag 7 (0x80L): viewModel.priceAndUnit
        flag 8 (0x100L): viewModel.isCheckIcon
        flag 9 (0x200L): viewModel.ziyingShow
        flag 10 (0x400L): viewModel.goodsImage
        flag 11 (0x800L): viewModel.stock
        flag 12 (0x1000L): viewModel.minNum
        flag 13 (0x2000L): viewModel.merchantName
        flag 14 (0x4000L): viewModel.goodsCode
        flag 15 (0x8000L): viewModel.isEdit
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.ziyingShow ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.ziyingShow ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.isEdit ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.isEdit ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.hasActivity ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.hasActivity ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.goodsStateShow ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.goodsStateShow ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): (viewModel.canOrder && viewModel.isEdit) ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): (viewModel.canOrder && viewModel.isEdit) ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.showGoodsCode ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): viewModel.showGoodsCode ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): viewModel.canOrder ? viewModel.isEdit : false
        flag 31 (0x80000000L): viewModel.canOrder ? viewModel.isEdit : false
    flag mapping end*/
}
