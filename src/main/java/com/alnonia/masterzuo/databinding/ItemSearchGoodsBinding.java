/*
 * Keeps the views of the item_search_goods layout in step with a SearchGoodsItemViewModel. The
 * constructor maps the inflated view tree into fields, including two nested bindings for the
 * included trolley-count and price-unit layouts, and the static bind and inflate methods are the
 * ways to build it. Each observable on the view model gets a numbered listener slot, and a change
 * there sets one bit in mDirtyFlags through onFieldChange; setViewModel and invalidateAll set
 * higher bits. executeBindings later takes those bits, reads only the affected values, pushes them
 * to the matching views and then flushes the nested bindings.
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
import com.alnonia.masterzuo.viewmodel.main.homepage.SearchGoodsItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel;

public class ItemSearchGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only these three views are public; the mboundView fields stay private and are written only
     * by executeBindings.
     */
    public final ImageView sdvNewGoodsRecommendItemImg;
    public final TextView tvNewGoodsRecommendItemName;
    @NonNull
    public final LinearLayout llGoodsRecommendGoodsCode;
    /**
     * The layout root, which also receives onItemClick as its click command.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nested binding for layout_shopping_trolley_count_tool, fed the value of shoppingCount.
     */
    @Nullable
    private final LayoutShoppingTrolleyCountToolBinding mboundView01;
    /**
     * Nested binding for layout_goods_price_unit, fed the value of priceAndUnit.
     */
    @Nullable
    private final LayoutGoodsPriceUnitBinding mboundView02;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    public final ImageView sdvOrderStatusImage;
    /**
     * Bit set of pending updates, guarded by synchronized(this). Starting at -1 marks everything
     * dirty, though the constructor's invalidateAll replaces it with 0x1000 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Set only through setViewModel and may be null; with null, executeBindings sets texts to
     * null, hides the three visibility-bound views and drops every observable registration.
     */
    @Nullable
    private SearchGoodsItemViewModel mViewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Root slot 0 holds two included layouts, which mapBindings places in binding slots 11 and
        // 12 of the 13 it fills.
        sIncludes.setIncludes(0, new String[] {"layout_shopping_trolley_count_tool", "layout_goods_price_unit"}, new int[] {11, 12}, new int[] {R.layout.layout_shopping_trolley_count_tool, R.layout.layout_goods_price_unit});
        // Null, so mapBindings finds no extra views by id alone.
        sViewsWithIds = null;
    }

    public ItemSearchGoodsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The third argument, 11, is the number of observable listener slots, matching indexes 0
        // to 10 that executeBindings passes to updateRegistration.
        super(bindingComponent, root, 11);
        // Slots 0 to 10 are views and 11 and 12 the nested bindings, so each cast below must match
        // the layout's slot order or it throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, ItemSearchGoodsBinding.sIncludes, ItemSearchGoodsBinding.sViewsWithIds);
        this.llGoodsRecommendGoodsCode = (LinearLayout)bindings[4];
        this.llGoodsRecommendGoodsCode.setTag(null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutShoppingTrolleyCountToolBinding)bindings[11];
        // Marking the nested binding as contained ties it to this binding's rebind cycle; its
        // values are set only from executeBindings.
        this.setContainedBinding(this.mboundView01);
        this.mboundView02 = (LayoutGoodsPriceUnitBinding)bindings[12];
        this.setContainedBinding(this.mboundView02);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag(null);
        this.sdvNewGoodsRecommendItemImg = (ImageView)bindings[1];
        this.sdvNewGoodsRecommendItemImg.setTag(null);
        this.sdvOrderStatusImage = (ImageView)bindings[7];
        this.sdvOrderStatusImage.setTag(null);
        this.tvNewGoodsRecommendItemName = (TextView)bindings[3];
        this.tvNewGoodsRecommendItemName.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        this.setRootTag(root);
        // Sets the full-rebind bit 0x1000 and schedules a pass, so every view is written once even
        // before any view model is set.
        this.invalidateAll();
    }

    @NonNull
    public static ItemSearchGoodsBinding bind(@NonNull final View view) {
        // Uses DataBindingUtil's default component, which is null unless the app installed one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchGoodsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view inflated from item_search_goods carries this tag; any other view makes bind
        // throw instead of casting the wrong children.
        if ("layout/item_search_goods_0".equals(view.getTag())) {
            return new ItemSearchGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemSearchGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params apply, then
        // validates the tag through bind.
        return bind(layoutInflater.inflate(R.layout.item_search_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns its binding; the cast relies
        // on item_search_goods mapping to this class.
        return (ItemSearchGoodsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_search_goods, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchGoodsItemViewModel mViewModel = this.mViewModel;
        String merchantNameGet = null;
        String stockGet = null;
        String goodsCodeGet = null;
        Uri goodsImageGet = null;
        int hasActivityVisibility = 0;
        ShoppingTrolleyCountToolViewModel shoppingCountGet = null;
        String stockStateGet = null;
        int showGoodsCodeVisibility = 0;
        GoodsPriceUnitViewModel priceAndUnitGet = null;
        ReplyCommand onItemClick = null;
        ReplyCommand onAddToTrolley = null;
        String brandDetailNameGet = null;
        int ziyingShowVisibility = 0;
        // Bits 0x1 to 0x400 mark the observable fields, 0x800 the view model, 0x1000 a full rebind
        if ((mDirtyFlags & 0x1FFFL) != 0x0L) {
            // Every test combines one field bit with 0x1800, so a new view model or full rebind
            // refreshes all values. Example: a goodsCode change sets 0x400; 0x1C00 matches, so
            // only goodsCode is read and only mboundView5's text is set, while other blocks stay
            // skipped.
            if ((mDirtyFlags & 0x1801L) != 0x0L) {
                ObservableField<String> brandDetailName = null;
                if (mViewModel != null) {
                    brandDetailName = mViewModel.brandDetailName;
                }
                // Moves listener slot 0 to the current observable, or drops it when that is null,
                // so a later set() on brandDetailName arrives as onFieldChange with slot 0.
                this.updateRegistration(0, brandDetailName);
                if (brandDetailName != null) {
                    brandDetailNameGet = brandDetailName.get();
                }
            }
            if ((mDirtyFlags & 0x1802L) != 0x0L) {
                boolean booleanValue = false;
                ObservableBoolean hasActivity = null;
                if (mViewModel != null) {
                    hasActivity = mViewModel.hasActivity;
                }
                this.updateRegistration(1, hasActivity);
                if (hasActivity != null) {
                    booleanValue = hasActivity.get();
                }
                if ((mDirtyFlags & 0x1802L) != 0x0L) {
                    if (booleanValue) {
                        mDirtyFlags |= 0x10000L;
                    }
                    else {
                        mDirtyFlags |= 0x8000L;
                    }
                }
                // Maps the flag to View.VISIBLE (0) or View.GONE (8); a missing observable counts
                // as false and so hides the view.
                if (booleanValue) {
                    hasActivityVisibility = 0;
                }
                else {
                    hasActivityVisibility = 8;
                }
            }
            if ((mDirtyFlags & 0x1804L) != 0x0L) {
                ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount = null;
                if (mViewModel != null) {
                    shoppingCount = mViewModel.shoppingCount;
                }
                this.updateRegistration(2, shoppingCount);
                if (shoppingCount != null) {
                    shoppingCountGet = shoppingCount.get();
                }
            }
            if ((mDirtyFlags & 0x1808L) != 0x0L) {
                ObservableField<String> stockState = null;
                if (mViewModel != null) {
                    stockState = mViewModel.stockState;
                }
                this.updateRegistration(3, stockState);
                if (stockState != null) {
                    stockStateGet = stockState.get();
                }
            }
            if ((mDirtyFlags & 0x1810L) != 0x0L) {
                boolean booleanValue2 = false;
                ObservableBoolean showGoodsCode = null;
                if (mViewModel != null) {
                    showGoodsCode = mViewModel.showGoodsCode;
                }
                this.updateRegistration(4, showGoodsCode);
                if (showGoodsCode != null) {
                    booleanValue2 = showGoodsCode.get();
                }
                if ((mDirtyFlags & 0x1810L) != 0x0L) {
                    if (booleanValue2) {
                        mDirtyFlags |= 0x40000L;
                    }
                    else {
                        mDirtyFlags |= 0x20000L;
                    }
                }
                // Same mapping for showGoodsCode, which later drives llGoodsRecommendGoodsCode.
                if (booleanValue2) {
                    showGoodsCodeVisibility = 0;
                }
                else {
                    showGoodsCodeVisibility = 8;
                }
            }
            if ((mDirtyFlags & 0x1820L) != 0x0L) {
                ObservableField<GoodsPriceUnitViewModel> priceAndUnit = null;
                if (mViewModel != null) {
                    priceAndUnit = mViewModel.priceAndUnit;
                }
                this.updateRegistration(5, priceAndUnit);
                if (priceAndUnit != null) {
                    priceAndUnitGet = priceAndUnit.get();
                }
            }
            if ((mDirtyFlags & 0x1840L) != 0x0L) {
                boolean booleanValue3 = false;
                ObservableBoolean ziyingShow = null;
                if (mViewModel != null) {
                    ziyingShow = mViewModel.ziyingShow;
                }
                this.updateRegistration(6, ziyingShow);
                if (ziyingShow != null) {
                    booleanValue3 = ziyingShow.get();
                }
                if ((mDirtyFlags & 0x1840L) != 0x0L) {
                    if (booleanValue3) {
                        mDirtyFlags |= 0x4000L;
                    }
                    else {
                        mDirtyFlags |= 0x2000L;
                    }
                }
                // Same mapping for ziyingShow, which later drives sdvOrderStatusImage.
                if (booleanValue3) {
                    ziyingShowVisibility = 0;
                }
                else {
                    ziyingShowVisibility = 8;
                }
            }
            // The commands are plain fields, not observables, so they get no listener slot and are
            // reread only on a new view model or full rebind; replacing them on the same view
            // model reaches the views after the next setViewModel.
            if ((mDirtyFlags & 0x1800L) != 0x0L && mViewModel != null) {
                onItemClick = mViewModel.onItemClick;
                onAddToTrolley = mViewModel.onAddToTrolley;
            }
            if ((mDirtyFlags & 0x1880L) != 0x0L) {
                ObservableField<Uri> goodsImage = null;
                if (mViewModel != null) {
                    goodsImage = mViewModel.goodsImage;
                }
                this.updateRegistration(7, goodsImage);
                if (goodsImage != null) {
                    goodsImageGet = goodsImage.get();
                }
            }
            if ((mDirtyFlags & 0x1900L) != 0x0L) {
                ObservableField<String> stock = null;
                if (mViewModel != null) {
                    stock = mViewModel.stock;
                }
                this.updateRegistration(8, stock);
                if (stock != null) {
                    stockGet = stock.get();
                }
            }
            if ((mDirtyFlags & 0x1A00L) != 0x0L) {
                ObservableField<String> merchantName = null;
                if (mViewModel != null) {
                    merchantName = mViewModel.merchantName;
                }
                this.updateRegistration(9, merchantName);
                if (merchantName != null) {
                    merchantNameGet = merchantName.get();
                }
            }
            if ((mDirtyFlags & 0x1C00L) != 0x0L) {
                ObservableField<String> goodsCode = null;
                if (mViewModel != null) {
                    goodsCode = mViewModel.goodsCode;
                }
                this.updateRegistration(10, goodsCode);
                if (goodsCode != null) {
                    goodsCodeGet = goodsCode.get();
                }
            }
        }
        // From here on only views whose bits matched are written, using the values computed above;
        // everything else keeps its current state.
        if ((mDirtyFlags & 0x1810L) != 0x0L) {
            this.llGoodsRecommendGoodsCode.setVisibility(showGoodsCodeVisibility);
        }
        if ((mDirtyFlags & 0x1800L) != 0x0L) {
            // With a null view model both views receive null commands.
            ViewBindingAdapter.clickCommand(this.mboundView0, onItemClick);
            ViewBindingAdapter.clickCommand(this.mboundView6, onAddToTrolley);
        }
        if ((mDirtyFlags & 0x1804L) != 0x0L) {
            // Hands the included layouts their own view models; they apply them when
            // executeBindingsOn runs at the end of this pass.
            this.mboundView01.setViewModel(shoppingCountGet);
        }
        if ((mDirtyFlags & 0x1820L) != 0x0L) {
            this.mboundView02.setViewModel(priceAndUnitGet);
        }
        if ((mDirtyFlags & 0x1808L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView10, stockStateGet);
        }
        if ((mDirtyFlags & 0x1802L) != 0x0L) {
            this.mboundView2.setVisibility(hasActivityVisibility);
        }
        if ((mDirtyFlags & 0x1C00L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView5, goodsCodeGet);
        }
        if ((mDirtyFlags & 0x1A00L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView8, merchantNameGet);
        }
        if ((mDirtyFlags & 0x1900L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView9, stockGet);
        }
        if ((mDirtyFlags & 0x1880L) != 0x0L) {
            // Passes the goodsImage Uri, which may be null, to the project's loadImage adapter
            // together with the icon_app_default drawable read from the view's resources.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvNewGoodsRecommendItemImg, goodsImageGet, getDrawableFromResource(this.sdvNewGoodsRecommendItemImg, R.drawable.icon_app_default));
        }
        if ((mDirtyFlags & 0x1840L) != 0x0L) {
            this.sdvOrderStatusImage.setVisibility(ziyingShowVisibility);
        }
        if ((mDirtyFlags & 0x1801L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvNewGoodsRecommendItemName, brandDetailNameGet);
        }
        // Runs the nested bindings' pending work in this same pass, after their view models were
        // set above, so included layouts update together with this one.
        this.executeBindingsOn(this.mboundView01);
        this.executeBindingsOn(this.mboundView02);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock used by executeBindings and the change handlers;
        // after that, either nested binding with work also counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x1000, since every mask in executeBindings includes that
            // bit and a full rebind covers all others.
            this.mDirtyFlags = 4096L;
        }
        this.mboundView01.invalidateAll();
        this.mboundView02.invalidateAll();
        // Nested bindings are invalidated first, then one rebind is scheduled for this binding.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The first argument is the slot given to updateRegistration in executeBindings, so each
        // case must stay paired with the same observable there; unknown slots return false and
        // cause no rebind.
        switch (n) {
            default: {
                return false;
            }
            case 10: {
                return this.onChangeViewModelGoodsCode((ObservableField<String>)o, n2);
            }
            case 9: {
                return this.onChangeViewModelMerchantName((ObservableField<String>)o, n2);
            }
            case 8: {
                return this.onChangeViewModelStock((ObservableField<String>)o, n2);
            }
            case 7: {
                return this.onChangeViewModelGoodsImage((ObservableField<Uri>)o, n2);
            }
            case 6: {
                return this.onChangeViewModelZiyingShow((ObservableBoolean)o, n2);
            }
            case 5: {
                return this.onChangeViewModelPriceAndUnit((ObservableField<GoodsPriceUnitViewModel>)o, n2);
            }
            case 4: {
                return this.onChangeViewModelShowGoodsCode((ObservableBoolean)o, n2);
            }
            case 3: {
                return this.onChangeViewModelStockState((ObservableField<String>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelShoppingCount((ObservableField<ShoppingTrolleyCountToolViewModel>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelHasActivity((ObservableBoolean)o, n2);
            }
            case 0: {
                return this.onChangeViewModelBrandDetailName((ObservableField<String>)o, n2);
            }
        }
    }

    /**
     * The reference is stored before the flag is set, so the pass scheduled by requestRebind reads
     * the new view model; bit 0x800 rereads every value and re-registers all eleven listener
     * slots.
     */
    public void setViewModel(@Nullable final SearchGoodsItemViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        // Notifies listeners of property id 1, the same id that setVariable routes here.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SearchGoodsItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the two nested bindings the same lifecycle owner as this one.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 1 is accepted and its value must be a SearchGoodsItemViewModel or null,
        // else the cast throws; any other id returns false so the caller sees this layout lacks
        // it.
        if (1 == n) {
            this.setViewModel((SearchGoodsItemViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    private boolean onChangeViewModelBrandDetailName(final ObservableField<String> observableField, final int n) {
        // Only field id 0, which ObservableField and ObservableBoolean report when set() changes
        // the value, marks the bit; returning true makes the framework schedule a rebind. The
        // handlers below follow the same pattern, each with its own bit.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewModelGoodsCode(final ObservableField<String> observableField, final int n) {
        // Bit 0x400 feeds mask 0x1C00, which sets mboundView5's text.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
            return true;
        }
    }

    private boolean onChangeViewModelGoodsImage(final ObservableField<Uri> observableField, final int n) {
        // Bit 0x80 feeds mask 0x1880, which reloads the item image.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    private boolean onChangeViewModelHasActivity(final ObservableBoolean observableBoolean, final int n) {
        // Bit 0x2 feeds mask 0x1802, which toggles mboundView2's visibility.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeViewModelMerchantName(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
            return true;
        }
    }

    private boolean onChangeViewModelPriceAndUnit(final ObservableField<GoodsPriceUnitViewModel> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    private boolean onChangeViewModelShoppingCount(final ObservableField<ShoppingTrolleyCountToolViewModel> observableField, final int n) {
        // Bit 0x4 feeds mask 0x1804, which passes the new value to the trolley-count binding.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeViewModelShowGoodsCode(final ObservableBoolean observableBoolean, final int n) {
        // Bit 0x10 feeds mask 0x1810, which toggles llGoodsRecommendGoodsCode's visibility.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean onChangeViewModelStock(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
            return true;
        }
    }

    private boolean onChangeViewModelStockState(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeViewModelZiyingShow(final ObservableBoolean observableBoolean, final int n) {
        // Bit 0x40 feeds mask 0x1840, which toggles sdvOrderStatusImage's visibility.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }
}
