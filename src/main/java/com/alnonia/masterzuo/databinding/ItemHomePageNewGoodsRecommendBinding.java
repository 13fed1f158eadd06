/*
 * Binds one new-goods recommendation row to a NewGoodsRecommendItemViewModel. It shows the goods
 * image, the brand name and two icons whose visibility follows boolean flags, wires two click
 * commands, and hands the price-and-unit value to an included price layout binding. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates just the views whose bits are set.
 * The included binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.NewGoodsRecommendItemViewModel;

public class ItemHomePageNewGoodsRecommendBinding extends ViewDataBinding {
    /**
     * Nine binding slots. The static block records that the view in slot 1 includes
     * layout_goods_price_unit, whose binding is placed in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Maps the divider's view id to slot 7 so mapBindings can locate that view by id, since it
     * carries no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView sdvNewGoodsRecommendItemImg;
    @NonNull
    public final ImageView vIcon;
    @NonNull
    public final View vNewGoodsRecommendItemLine;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Binding of the included price layout. invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all forward to it.
     */
    @Nullable
    private final LayoutGoodsPriceUnitBinding mboundView11;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView8;
    /**
     * Pending-work bits: 1 brand name, 2 activity flag, 4 price and unit, 8 ziying flag, 16 goods
     * image, 32 new view model, 64 full refresh. The initial -1 is replaced by 64 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private NewGoodsRecommendItemViewModel mViewModel;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_goods_price_unit"}, new int[]{6},
                new int[]{R.layout.layout_goods_price_unit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v__new_goods_recommend_item_line, 7);
    }

    public ItemHomePageNewGoodsRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 4 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // The array has 9 slots, 0 to 8. Every cast below depends on the slot indices set up in
        // the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutGoodsPriceUnitBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sdvNewGoodsRecommendItemImg = (ImageView) bindings[2];
        this.sdvNewGoodsRecommendItemImg.setTag(null);
        this.vIcon = (ImageView) bindings[5];
        this.vIcon.setTag(null);
        this.vNewGoodsRecommendItemLine = (View) bindings[7];
        // invalidateAll sets bit 64, so the first executeBindings pass writes every view, with
        // nulls and GONE while no view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemHomePageNewGoodsRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomePageNewGoodsRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's generated tag is accepted. Any other view, including
        // one with no tag, ends in a RuntimeException.
        if ("layout/item_home_page_new_goods_recommend_0".equals(view.getTag())) {
            return new ItemHomePageNewGoodsRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemHomePageNewGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomePageNewGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so its root gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.item_home_page_new_goods_recommend, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomePageNewGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomePageNewGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomePageNewGoodsRecommendBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_page_new_goods_recommend, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 already makes every section of
            // executeBindings run.
            this.mDirtyFlags = 64;
        }
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included price layout also counts as pending here.
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1, the view model, is the only one handled. Any other id returns false and
        // changes nothing, and a value of the wrong type fails the cast.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setViewModel((NewGoodsRecommendItemViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NewGoodsRecommendItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 makes every observable be re-read and re-registered against the new model.
            // notifyPropertyChanged(1) then tells this binding's own listeners that the variable
            // changed.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public NewGoodsRecommendItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 brand name, 1
        // activity flag, 2 price and unit, 3 ziying flag, 4 goods image. The return value tells
        // the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBrandDetailName((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelHasActivity((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelPriceAndUnit((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelZiyingShow((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelGoodsImage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBrandDetailName(ObservableField<String> brandDetailName, int fieldId) {
        // A fieldId of 0 means the observable as a whole changed. Any other id is ignored and
        // needs no rebind, and the four handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelHasActivity(ObservableBoolean hasActivity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPriceAndUnit(ObservableField<GoodsPriceUnitViewModel> priceAndUnit, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelZiyingShow(ObservableBoolean ziyingShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelGoodsImage(ObservableField<Uri> goodsImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means bits set by changes during this
        // pass survive and cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        NewGoodsRecommendItemViewModel viewModel = this.mViewModel;

        Uri viewModelGoodsImageGet = null;
        String viewModelBrandDetailNameGet = null;
        int viewModelHasActivityGetViewVISIBLEViewGONE = 0;
        GoodsPriceUnitViewModel viewModelPriceAndUnitGet = null;
        ReplyCommand viewModelOnItemClick = null;
        ReplyCommand viewModelOnAddShoppingTrolley = null;
        int viewModelZiyingShowGetViewVISIBLEViewGONE = 0;
        // 127 is the union of all seven bits. Each mask below is one observable's bit plus 32 and
        // 64, e.g. 97 = 1 | 32 | 64. If only hasActivity fires, the flags are 2: 2 & 97 is 0 and 2
        // & 98 is 2, so only the activity icon is re-read and updated.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                ObservableField<String> viewModelBrandDetailName = viewModel != null ? viewModel.brandDetailName : null;
                // Re-points slot 0's listener at the current model's field, so a replaced view
                // model's old field no longer triggers this binding. A null field leaves the slot
                // unregistered.
                updateRegistration(0, viewModelBrandDetailName);
                if (viewModelBrandDetailName != null) {
                    viewModelBrandDetailNameGet = viewModelBrandDetailName.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableBoolean viewModelHasActivity = viewModel != null ? viewModel.hasActivity : null;
                updateRegistration(1, viewModelHasActivity);
                // A missing model or observable counts as false, which hides the icon.
                boolean viewModelHasActivityGet = viewModelHasActivity != null ? viewModelHasActivity.get() : false;
                if (viewModelHasActivityGet) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
                // 0 and 8 are the values of View.VISIBLE and View.GONE.
                viewModelHasActivityGetViewVISIBLEViewGONE = viewModelHasActivityGet ? 0 : 8;
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableField<GoodsPriceUnitViewModel> viewModelPriceAndUnit = viewModel != null ? viewModel.priceAndUnit : null;
                updateRegistration(2, viewModelPriceAndUnit);
                if (viewModelPriceAndUnit != null) {
                    viewModelPriceAndUnitGet = viewModelPriceAndUnit.get();
                }
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableBoolean viewModelZiyingShow = viewModel != null ? viewModel.ziyingShow : null;
                updateRegistration(3, viewModelZiyingShow);
                boolean viewModelZiyingShowGet = viewModelZiyingShow != null ? viewModelZiyingShow.get() : false;
                if (viewModelZiyingShowGet) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
                viewModelZiyingShowGetViewVISIBLEViewGONE = viewModelZiyingShowGet ? 0 : 8;
            }
            // 96 = 64 | 32. The click commands are plain fields, so they change only with the view
            // model and have no registration.
            if ((dirtyFlags & 96) != 0 && viewModel != null) {
                viewModelOnItemClick = viewModel.onItemClick;
                viewModelOnAddShoppingTrolley = viewModel.onAddShoppingTrolley;
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableField<Uri> viewModelGoodsImage = viewModel != null ? viewModel.goodsImage : null;
                updateRegistration(4, viewModelGoodsImage);
                if (viewModelGoodsImage != null) {
                    viewModelGoodsImageGet = viewModelGoodsImage.get();
                }
            }
        }
        if ((dirtyFlags & 96) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnItemClick);
            ViewBindingAdapter.clickCommand(this.mboundView8, viewModelOnAddShoppingTrolley);
        }
        if ((dirtyFlags & 100) != 0) {
            // A missing model or price field reaches the included binding as a null view model.
            this.mboundView11.setViewModel(viewModelPriceAndUnitGet);
        }
        if ((dirtyFlags & 98) != 0) {
            this.mboundView3.setVisibility(viewModelHasActivityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelBrandDetailNameGet);
        }
        if ((dirtyFlags & 112) != 0) {
            // The image Uri may be null here. icon_app_default is the drawable handed to loadImage
            // alongside it.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvNewGoodsRecommendItemImg, viewModelGoodsImageGet, getDrawableFromResource(this.sdvNewGoodsRecommendItemImg, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 104) != 0) {
            this.vIcon.setVisibility(viewModelZiyingShowGetViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending pass right after its view model was set above, so
        // the price layout is updated in this same pass.
        executeBindingsOn(this.mboundView11);
    }
}
