/*
 * Connects the goods-detail screen's views to a GoodsDetailViewModel through the Android Data
 * Binding library. The constructor resolves the layout's tagged views, id-only views and five
 * included layouts into fields with mapBindings, then marks everything dirty. Changes come in
 * through setViewModel or through observable callbacks routed by onFieldChange; each ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the view-model members whose bits are set, writes them into views and nested
 * bindings, and finally flushes the nested bindings. After construction, every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.alnonia.masterzuo.databinding;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;
import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

/**
 * Holds one field per bound view or included binding. Plain mboundView fields carry their slot in
 * the bindings array (mboundView12 is bindings[12]). mboundView101, mboundView191, mboundView251
 * and mboundView61 are the nested bindings of the includes hosted by views 10, 19, 25 and 6. The
 * public fields are the id-only views plus srlRefresh, toolbarGoodsDetail and ziying.
 */
public class ActivityGoodsDetailBinding extends android.databinding.ViewDataBinding {
    /**
     * Tells mapBindings which container slots host an include. Each setIncludes entry gives the
     * host's slot, the include's layout tag, the bindings-array slot its binding fills, and its
     * layout resource.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to fixed slots 32 to 35, so mapBindings
     * finds them by id instead of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count: 27 tagged views (slots 0 to 26), five includes (27 to 31)
        // and four id-only views (32 to 35). It must equal the size passed to mapBindings in the
        // constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(36);
        // The price-unit include sits inside the FrameLayout at slot 10, and its binding fills
        // slot 28, which the constructor casts into mboundView101.
        sIncludes.setIncludes(10, 
            new String[] {"layout_goods_price_unit_2"},
            new int[] {28},
            new int[] { com.alnonia.masterzuo.R.layout.layout_goods_price_unit_2});
        // The tags include lives in the LinearLayout at slot 25 and fills slot 30, read later into
        // mboundView251.
        sIncludes.setIncludes(25, 
            new String[] {"layout_goods_detail_tags"},
            new int[] {30},
            new int[] { com.alnonia.masterzuo.R.layout.layout_goods_detail_tags});
        // The web-view include lives in the LinearLayout at slot 6 and fills slot 31, which
        // becomes mboundView61.
        sIncludes.setIncludes(6, 
            new String[] {"layout_web_view"},
            new int[] {31},
            new int[] { com.alnonia.masterzuo.R.layout.layout_web_view});
        // The trolley-count include lives in the LinearLayout at slot 19 and fills slot 29, which
        // becomes mboundView191.
        sIncludes.setIncludes(19, 
            new String[] {"layout_shopping_trolley_count_tool"},
            new int[] {29},
            new int[] { com.alnonia.masterzuo.R.layout.layout_shopping_trolley_count_tool});
        // The toolbar include hangs directly under the root view at slot 0 and fills slot 27,
        // which becomes toolbarGoodsDetail.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {27},
            new int[] { com.alnonia.masterzuo.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_goods_detail_bottom_menu is looked up by id into slot 32. The next three put calls
        // fill slots 33 to 35 the same way, and the constructor reads them back by those indices.
        sViewsWithIds.put(com.alnonia.masterzuo.R.id.ll_goods_detail_bottom_menu, 32);
        sViewsWithIds.put(com.alnonia.masterzuo.R.id.sdv_shopping_cart_icon, 33);
        sViewsWithIds.put(com.alnonia.masterzuo.R.id.detail_promotion_layout, 34);
        sViewsWithIds.put(com.alnonia.masterzuo.R.id.detail_promotion, 35);
    }
    // views
    @NonNull
    public final android.widget.ListView detailPromotion;
    /**
     * Found by id into slot 34. No binding expression in this class writes to it.
     */
    @NonNull
    public final android.widget.LinearLayout detailPromotionLayout;
    /**
     * Found by id into slot 32. Like the other id-only views, it is exposed but never updated by
     * executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout llGoodsDetailBottomMenu;
    /**
     * The root RelativeLayout at slot 0. Its tag is cleared once mapBindings has matched it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 receives the onToShoppingTrolley click command on each pass that has bit 25 or 26
     * set.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    /**
     * Nested binding for the price-unit include. It receives viewModel.priceAndUnit.get() and runs
     * its own pending work at the end of every executeBindings pass.
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnit2Binding mboundView101;
    /**
     * Slot 11 shows the image loaded from viewModel.priceBg.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Slot 12 shows goodsName. Slot 13 below shows goodsCode.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Slot 14 is the row whose visibility follows showMarketPrice. Its text child at slot 15 is
     * filled separately from goodsMarketPrice.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Slot 17 is the row whose visibility follows showGoodsMinNum. Slot 18 inside it shows the
     * goodsMinNum text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Nested binding for the trolley-count include. It receives viewModel.shoppingCount.get().
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutShoppingTrolleyCountToolBinding mboundView191;
    /**
     * Slot 2 shows trolleyCount. It is the only view here hidden with INVISIBLE rather than GONE,
     * so it keeps its space when hidden.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slots 21, 22 and 23 show merchantName, stock and stockState in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Slot 24 is a plain View that always shares its visibility with slot 25; both are driven by
     * showOtherGoods.
     */
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Nested binding for the tags include, fed from viewModel.tagViewModel.get().
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutGoodsDetailTagsBinding mboundView251;
    /**
     * Slot 26 lists paramsViewModels. Its layout manager is set only on a full invalidation.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Nested binding for the web-view include, fed from viewModel.webViewModel.get().
     */
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutWebViewBinding mboundView61;
    /**
     * Slot 7 pages through viewModel.viewModels and moves to viewModel.page.
     */
    @NonNull
    private final android.support.v4.view.ViewPager mboundView7;
    /**
     * Slot 8 runs viewModel.onNext when clicked.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Slot 9 shows viewModel.indexOfTopImg as text.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Found by id into slot 33. No binding expression writes to it.
     */
    @NonNull
    public final android.widget.ImageView sdvShoppingCartIcon;
    /**
     * The refresh container at slot 5, wired to viewModel.onRefresh.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    /**
     * Toolbar include binding from slot 27. It receives viewModel.toolbar.get() and is flushed
     * with the other includes.
     */
    @Nullable
    public final com.alnonia.masterzuo.databinding.LayoutToolbarBinding toolbarGoodsDetail;
    /**
     * Slot 20 image whose visibility follows viewModel.ziyingShow.
     */
    @NonNull
    public final android.widget.ImageView ziying;
    // variables
    @Nullable
    private com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel mViewModel;
    /**
     * Bit set of pending work, laid out in the flag mapping at the end. Bits 0 to 24 are observed
     * members, bit 25 is the viewModel variable and bit 26 is a full invalidation. The initial -1
     * sets every bit until the constructor's invalidateAll overwrites the value with bit 26 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of an inflated activity_goods_detail hierarchy; bind() checks the root's
     * tag before calling this. Each slot is cast to the type the layout puts there, so a layout
     * change that alters a view's type fails here with ClassCastException.
     */
    public ActivityGoodsDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the number of observable slots the base class keeps listeners for. It matches the
        // localFieldId values 0 to 24 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 25);
        // Walks the view tree once, filling a 36-slot array by layout tag, by the include table
        // and by the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.detailPromotion = (android.widget.ListView) bindings[35];
        this.detailPromotionLayout = (android.widget.LinearLayout) bindings[34];
        this.llGoodsDetailBottomMenu = (android.widget.LinearLayout) bindings[32];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag drops the string marker that mapBindings matched on, leaving the view's
        // tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView101 = (com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnit2Binding) bindings[28];
        // Registers the include as a child of this binding, so rebind requests from the include
        // are routed through this binding.
        setContainedBinding(this.mboundView101);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView191 = (com.alnonia.masterzuo.databinding.LayoutShoppingTrolleyCountToolBinding) bindings[29];
        setContainedBinding(this.mboundView191);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView251 = (com.alnonia.masterzuo.databinding.LayoutGoodsDetailTagsBinding) bindings[30];
        setContainedBinding(this.mboundView251);
        this.mboundView26 = (android.support.v7.widget.RecyclerView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.alnonia.masterzuo.databinding.LayoutWebViewBinding) bindings[31];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (android.support.v4.view.ViewPager) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sdvShoppingCartIcon = (android.widget.ImageView) bindings[33];
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.srlRefresh.setTag(null);
        this.toolbarGoodsDetail = (com.alnonia.masterzuo.databinding.LayoutToolbarBinding) bindings[27];
        setContainedBinding(this.toolbarGoodsDetail);
        this.ziying = (android.widget.ImageView) bindings[20];
        this.ziying.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Schedules the first full pass. Until executeBindings runs, no view shows view-model
        // data.
        invalidateAll();
    }

    /**
     * Assigns bit 26 rather than ORing it in, which discards individual bits; this loses nothing
     * because every mask in executeBindings contains bit 26. The next pass therefore re-reads and
     * re-applies everything, including the layout manager that only bit 26 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        // The includes are invalidated outside the lock, after this binding's own flags are set,
        // so each of them also redraws fully.
        toolbarGoodsDetail.invalidateAll();
        mboundView101.invalidateAll();
        mboundView191.invalidateAll();
        mboundView251.invalidateAll();
        mboundView61.invalidateAll();
        // Posts the pass. Repeated requests made before the pass runs collapse into one.
        requestRebind();
    }

    /**
     * Reports pending work here or in any of the five includes. It checks its own flags under the
     * lock first, then each include in turn, and returns at the first one that is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarGoodsDetail.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView191.hasPendingBindings()) {
            return true;
        }
        if (mboundView251.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is handled. Any other id leaves this false and nothing changes. A
        // non-null value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 25, which every read mask in executeBindings
     * contains, so the next pass re-reads all members and moves each slot's listener onto the new
     * instance's observables. Passing null leaves every bound value at null, false or 0 and
     * unregisters those listeners.
     */
    public void setViewModel(@Nullable com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Tells listeners on this binding that property 1, the viewModel variable, changed.
        notifyPropertyChanged(1);
        // Calls the base version directly, which posts the pass just as the other requestRebind
        // calls do.
        super.requestRebind();
    }
    @Nullable
    public com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets the owner here and passes the same owner to all five includes, so nested bindings
     * observe with it too.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarGoodsDetail.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView191.setLifecycleOwner(lifecycleOwner);
        mboundView251.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes an observable's change callback to its dirty bit. localFieldId is the slot number
     * given to updateRegistration in executeBindings, so the cases must stay in step with those
     * calls and with the flag mapping. A handler that returns true makes the base class request a
     * rebind. An unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the object registered in slot 0, the viewModels list. The other
                // cases likewise cast to the type registered in their slot.
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowTrolley((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPriceBg((android.databinding.ObservableField<Uri>) object, fieldId);
            case 3 :
                // Slot 3 refers to the toolbar include binding itself, not to a view-model member.
                return onChangeToolbarGoodsDetail((com.alnonia.masterzuo.databinding.LayoutToolbarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowGoodsMinNum((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowOtherGoods((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShoppingCount((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelStockState((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelParamsViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 9 :
                return onChangeViewModelGoodsName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTrolleyCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelGoodsUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPriceAndUnit((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel>) object, fieldId);
            case 13 :
                return onChangeViewModelZiyingShow((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowMarketPrice((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelTagViewModel((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagViewModel>) object, fieldId);
            case 16 :
                return onChangeViewModelStock((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelWebViewModel((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.webview.WebViewModel>) object, fieldId);
            case 18 :
                return onChangeViewModelMerchantName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelGoodsMarketPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelToolbar((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel>) object, fieldId);
            case 21 :
                return onChangeViewModelGoodsCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelGoodsMinNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelPage((android.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelIndexOfTopImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id the data binding listeners pass when the whole observable changes,
     * sets bit 0 (0x1). Any other id returns false and schedules nothing. Every handler below
     * follows this pattern with its own bit.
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
     * showTrolley sets bit 1 (0x2), which executeBindings tests with mask 0x6000002.
     */
    private boolean onChangeViewModelShowTrolley(android.databinding.ObservableBoolean ViewModelShowTrolley, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceBg(android.databinding.ObservableField<Uri> ViewModelPriceBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) is the one bit left out of the 0x7fffff7 read mask and out of every apply mask.
     */
    private boolean onChangeToolbarGoodsDetail(com.alnonia.masterzuo.databinding.LayoutToolbarBinding ToolbarGoodsDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGoodsMinNum(android.databinding.ObservableBoolean ViewModelShowGoodsMinNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOtherGoods(android.databinding.ObservableBoolean ViewModelShowOtherGoods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * shoppingCount sets bit 6 (0x40). On the next pass, the trolley-count include gets the new
     * nested view model.
     */
    private boolean onChangeViewModelShoppingCount(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel> ViewModelShoppingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockState(android.databinding.ObservableField<java.lang.String> ViewModelStockState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * paramsViewModels sets bit 8 (0x100), which rebuilds the RecyclerView adapter for slot 26.
     */
    private boolean onChangeViewModelParamsViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelParamsViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsName(android.databinding.ObservableField<java.lang.String> ViewModelGoodsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrolleyCount(android.databinding.ObservableField<java.lang.String> ViewModelTrolleyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsUnit(android.databinding.ObservableField<java.lang.String> ViewModelGoodsUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * priceAndUnit sets bit 12 (0x1000). 0x1000 | 0x2000000 | 0x4000000 gives the 0x6001000 mask
     * under which it is read and applied.
     */
    private boolean onChangeViewModelPriceAndUnit(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> ViewModelPriceAndUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZiyingShow(android.databinding.ObservableBoolean ViewModelZiyingShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMarketPrice(android.databinding.ObservableBoolean ViewModelShowMarketPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagViewModel(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagViewModel> ViewModelTagViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStock(android.databinding.ObservableField<java.lang.String> ViewModelStock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebViewModel(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.webview.WebViewModel> ViewModelWebViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantName(android.databinding.ObservableField<java.lang.String> ViewModelMerchantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsMarketPrice(android.databinding.ObservableField<java.lang.String> ViewModelGoodsMarketPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * toolbar sets bit 20 (0x100000). This re-sends the toolbar view model to the include; bit 3
     * above does not.
     */
    private boolean onChangeViewModelToolbar(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsCode(android.databinding.ObservableField<java.lang.String> ViewModelGoodsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsMinNum(android.databinding.ObservableField<java.lang.String> ViewModelGoodsMinNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * page sets bit 23 (0x800000), which moves the pager at slot 7.
     */
    private boolean onChangeViewModelPage(android.databinding.ObservableInt ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) is the highest observable bit. Combined with bits 25 and 26 it gives the
     * mask 0x7000000 used for indexOfTopImg.
     */
    private boolean onChangeViewModelIndexOfTopImg(android.databinding.ObservableField<java.lang.String> ViewModelIndexOfTopImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called by the base class when a rebind is due. It snapshots and clears the dirty bits, then
     * reads each member whose bit is set and re-registers its observable. Finally it writes only
     * the affected views and flushes the includes. Each mask joins one member's bit with bits 25
     * and 26. For example, 0x6000200 is 0x200 | 0x2000000 | 0x4000000, so goodsName is re-read
     * when it changes, when the view model is replaced, or after invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that lands while views
        // are being written sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null, false or 0. Those are the values views receive whenever the
        // view model or one of its members is null, because the reads below leave the defaults in
        // place.
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModels = null;
        ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelItemView = null;
        boolean viewModelShowTrolley = false;
        android.databinding.ObservableBoolean viewModelShowTrolley1 = null;
        int viewModelShowTrolleyViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableField<Uri> viewModelPriceBg1 = null;
        android.net.Uri viewModelPriceBg1Get = null;
        android.databinding.ObservableBoolean viewModelShowGoodsMinNum = null;
        boolean viewModelShowGoodsMinNum2 = false;
        int viewModelShowGoodsMinNumViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelShowOtherGoods = null;
        boolean viewModelShowOtherGoods1 = false;
        int viewModelShowOtherGoodsViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel> viewModelShoppingCount = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel viewModelShoppingCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStockState = null;
        java.lang.String viewModelStockStateGet = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelParamsViewModels = null;
        ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelParamsItemView = null;
        ReplyCommand viewModelOnNext = null;
        ReplyCommand viewModelOnAddShoppingTrolley = null;
        ReplyCommand viewModelOnOrderSubmit = null;
        ReplyCommand viewModelOnRefresh1 = null;
        ReplyCommand viewModelOnToShoppingTrolley = null;
        ReplyCommand<java.lang.Integer> viewModelOnPageSelected = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsName = null;
        java.lang.String viewModelGoodsNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTrolleyCount = null;
        java.lang.String viewModelTrolleyCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsUnit = null;
        java.lang.String viewModelGoodsUnitGet = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel> viewModelPriceAndUnit1 = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel viewModelPriceAndUnit = null;
        android.databinding.ObservableBoolean viewModelZiyingShow1 = null;
        boolean viewModelZiyingShow3 = false;
        int viewModelZiyingShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelShowMarketPrice = null;
        boolean viewModelShowMarketPrice3 = false;
        int viewModelShowMarketPriceViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagViewModel> viewModelTagViewModel = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagViewModel viewModelTagViewModelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStock = null;
        java.lang.String viewModelStockGet = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.webview.WebViewModel> viewModelWebViewModel = null;
        com.alnonia.masterzuo.viewmodel.webview.WebViewModel viewModelWebViewModelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMerchantName = null;
        java.lang.String viewModelMerchantNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsMarketPrice = null;
        java.lang.String viewModelGoodsMarketPriceGet = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> viewModelToolbar = null;
        com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel viewModelToolbarGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsCode = null;
        java.lang.String viewModelGoodsCodeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsMinNum = null;
        java.lang.String viewModelGoodsMinNumGet = null;
        android.databinding.ObservableInt viewModelPage = null;
        int viewModelPageGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelIndexOfTopImg = null;
        java.lang.String viewModelIndexOfTopImgGet = null;
        // Read once into a local, so the whole pass works against a single view-model instance.
        com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel viewModel = mViewModel;

        // 0x7fffff7 covers bits 0 to 26 except bit 3. A pass with only 0x8 set skips every read,
        // and since no apply mask includes bit 3 it only flushes the includes.
        if ((dirtyFlags & 0x7fffff7L) != 0) {


            // Example: a changed viewModels list sets 0x1, and 0x1 & 0x6000001 is nonzero, so both
            // the list and its item view selector are re-read.
            if ((dirtyFlags & 0x6000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    // Moves the slot 0 listener onto the current list and drops the one on any
                    // previous list. With a null list the slot is simply cleared.
                    updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0x6000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTrolley
                        viewModelShowTrolley1 = viewModel.showTrolley;
                    }
                    // Registers showTrolley in slot 1, so flipping the boolean reaches
                    // onChangeViewModelShowTrolley.
                    updateRegistration(1, viewModelShowTrolley1);


                    // read viewModel.showTrolley.get()
                    viewModelShowTrolley = viewModelShowTrolley1 != null ? viewModelShowTrolley1.get() : false;


                    if ((dirtyFlags & 0x6000002L) != 0) {
                        if(viewModelShowTrolley) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }


                    // read ViewModel.showTrolley.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowTrolleyViewVISIBLEViewINVISIBLE = ((viewModelShowTrolley) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // priceBg is watched in slot 2. Its Uri stays null if the view model or the field is
            // absent, and is handed to loadImage as is.
            if ((dirtyFlags & 0x6000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceBg
                        viewModelPriceBg1 = viewModel.priceBg;
                    }
                    updateRegistration(2, viewModelPriceBg1);

                if (viewModelPriceBg1 != null) {
                    // read viewModel.priceBg.get()
                    viewModelPriceBg1Get = viewModelPriceBg1.get();
                }
            }
            // A false or missing showGoodsMinNum later hides slot 17 with GONE, so the row takes
            // no space.
            if ((dirtyFlags & 0x6000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showGoodsMinNum
                        viewModelShowGoodsMinNum = viewModel.showGoodsMinNum;
                    }
                    updateRegistration(4, viewModelShowGoodsMinNum);


                    // read viewModel.showGoodsMinNum.get()
                    viewModelShowGoodsMinNum2 = viewModelShowGoodsMinNum != null ? viewModelShowGoodsMinNum.get() : false;


                    if ((dirtyFlags & 0x6000010L) != 0) {
                        if(viewModelShowGoodsMinNum2) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                    // read ViewModel.showGoodsMinNum.get() ? View.VISIBLE : View.GONE
                    viewModelShowGoodsMinNumViewVISIBLEViewGONE = ((viewModelShowGoodsMinNum2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A single boolean drives two views: slots 24 and 25 both get the VISIBLE or GONE
            // computed here.
            if ((dirtyFlags & 0x6000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOtherGoods
                        viewModelShowOtherGoods = viewModel.showOtherGoods;
                    }
                    updateRegistration(5, viewModelShowOtherGoods);


                    // read viewModel.showOtherGoods.get()
                    viewModelShowOtherGoods1 = viewModelShowOtherGoods != null ? viewModelShowOtherGoods.get() : false;


                    if ((dirtyFlags & 0x6000020L) != 0) {
                        if(viewModelShowOtherGoods1) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }


                    // read ViewModel.showOtherGoods.get() ? View.VISIBLE : View.GONE
                    viewModelShowOtherGoodsViewVISIBLEViewGONE = ((viewModelShowOtherGoods1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This field holds a nested view model rather than text. Its current value goes to the
            // trolley-count include.
            if ((dirtyFlags & 0x6000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shoppingCount
                        viewModelShoppingCount = viewModel.shoppingCount;
                    }
                    updateRegistration(6, viewModelShoppingCount);

                if (viewModelShoppingCount != null) {
                    // read viewModel.shoppingCount.get()
                    viewModelShoppingCountGet = viewModelShoppingCount.get();
                }
            }
            if ((dirtyFlags & 0x6000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockState
                        viewModelStockState = viewModel.stockState;
                    }
                    updateRegistration(7, viewModelStockState);

                if (viewModelStockState != null) {
                    // read viewModel.stockState.get()
                    viewModelStockStateGet = viewModelStockState.get();
                }
            }
            // The params list and its selector are read together, but only the list is registered
            // (slot 8). Assigning a new paramsItemView alone therefore does not cause a rebind.
            if ((dirtyFlags & 0x6000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paramsViewModels
                        viewModelParamsViewModels = viewModel.paramsViewModels;
                        // read viewModel.paramsItemView
                        viewModelParamsItemView = viewModel.paramsItemView;
                    }
                    updateRegistration(8, viewModelParamsViewModels);

            }
            // Commands are plain fields with no observable wrapper. They are read only when the
            // view model is replaced or everything is invalidated, so a command assigned later on
            // the same view model reaches the views only after one of those.
            if ((dirtyFlags & 0x6000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onNext
                        viewModelOnNext = viewModel.onNext;
                        // read viewModel.onAddShoppingTrolley
                        viewModelOnAddShoppingTrolley = viewModel.onAddShoppingTrolley;
                        // read viewModel.onOrderSubmit
                        viewModelOnOrderSubmit = viewModel.onOrderSubmit;
                        // read viewModel.onRefresh
                        viewModelOnRefresh1 = viewModel.onRefresh;
                        // read viewModel.onToShoppingTrolley
                        viewModelOnToShoppingTrolley = viewModel.onToShoppingTrolley;
                        // read viewModel.onPageSelected
                        viewModelOnPageSelected = viewModel.onPageSelected;
                    }
            }
            // The text members all follow this pattern: register the ObservableField in its slot,
            // then read get(), leaving null when either the view model or the field is missing.
            if ((dirtyFlags & 0x6000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsName
                        viewModelGoodsName = viewModel.goodsName;
                    }
                    updateRegistration(9, viewModelGoodsName);

                if (viewModelGoodsName != null) {
                    // read viewModel.goodsName.get()
                    viewModelGoodsNameGet = viewModelGoodsName.get();
                }
            }
            if ((dirtyFlags & 0x6000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trolleyCount
                        viewModelTrolleyCount = viewModel.trolleyCount;
                    }
                    updateRegistration(10, viewModelTrolleyCount);

                if (viewModelTrolleyCount != null) {
                    // read viewModel.trolleyCount.get()
                    viewModelTrolleyCountGet = viewModelTrolleyCount.get();
                }
            }
            if ((dirtyFlags & 0x6000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsUnit
                        viewModelGoodsUnit = viewModel.goodsUnit;
                    }
                    updateRegistration(11, viewModelGoodsUnit);

                if (viewModelGoodsUnit != null) {
                    // read viewModel.goodsUnit.get()
                    viewModelGoodsUnitGet = viewModelGoodsUnit.get();
                }
            }
            // priceAndUnit yields a GoodsPriceUnitViewModel for the price-unit include, not text.
            if ((dirtyFlags & 0x6001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceAndUnit
                        viewModelPriceAndUnit1 = viewModel.priceAndUnit;
                    }
                    updateRegistration(12, viewModelPriceAndUnit1);

                if (viewModelPriceAndUnit1 != null) {
                    // read viewModel.priceAndUnit.get()
                    viewModelPriceAndUnit = viewModelPriceAndUnit1.get();
                }
            }
            // ziyingShow sets the visibility of ziying: true gives VISIBLE, and false or absent
            // gives GONE.
            if ((dirtyFlags & 0x6002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ziyingShow
                        viewModelZiyingShow1 = viewModel.ziyingShow;
                    }
                    updateRegistration(13, viewModelZiyingShow1);


                    // read viewModel.ziyingShow.get()
                    viewModelZiyingShow3 = viewModelZiyingShow1 != null ? viewModelZiyingShow1.get() : false;


                    if ((dirtyFlags & 0x6002000L) != 0) {
                        if(viewModelZiyingShow3) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                    // read ViewModel.ziyingShow.get() ? View.VISIBLE : View.GONE
                    viewModelZiyingShowViewVISIBLEViewGONE = ((viewModelZiyingShow3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showMarketPrice toggles the market-price row at slot 14. The row's text comes
            // separately from goodsMarketPrice.
            if ((dirtyFlags & 0x6004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMarketPrice
                        viewModelShowMarketPrice = viewModel.showMarketPrice;
                    }
                    updateRegistration(14, viewModelShowMarketPrice);


                    // read viewModel.showMarketPrice.get()
                    viewModelShowMarketPrice3 = viewModelShowMarketPrice != null ? viewModelShowMarketPrice.get() : false;


                    // read ViewModel.showMarketPrice.get() ? View.VISIBLE : View.GONE
                    viewModelShowMarketPriceViewVISIBLEViewGONE = ((viewModelShowMarketPrice3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    if ((dirtyFlags & 0x6004000L) != 0) {
                        if(viewModelShowMarketPrice3) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x6008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagViewModel
                        viewModelTagViewModel = viewModel.tagViewModel;
                    }
                    updateRegistration(15, viewModelTagViewModel);

                if (viewModelTagViewModel != null) {
                    // read viewModel.tagViewModel.get()
                    viewModelTagViewModelGet = viewModelTagViewModel.get();
                }
            }
            // stock and stockState use separate bits, 16 and 7, so each text updates on its own.
            if ((dirtyFlags & 0x6010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stock
                        viewModelStock = viewModel.stock;
                    }
                    updateRegistration(16, viewModelStock);

                if (viewModelStock != null) {
                    // read viewModel.stock.get()
                    viewModelStockGet = viewModelStock.get();
                }
            }
            if ((dirtyFlags & 0x6020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webViewModel
                        viewModelWebViewModel = viewModel.webViewModel;
                    }
                    updateRegistration(17, viewModelWebViewModel);

                if (viewModelWebViewModel != null) {
                    // read viewModel.webViewModel.get()
                    viewModelWebViewModelGet = viewModelWebViewModel.get();
                }
            }
            if ((dirtyFlags & 0x6040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.merchantName
                        viewModelMerchantName = viewModel.merchantName;
                    }
                    updateRegistration(18, viewModelMerchantName);

                if (viewModelMerchantName != null) {
                    // read viewModel.merchantName.get()
                    viewModelMerchantNameGet = viewModelMerchantName.get();
                }
            }
            if ((dirtyFlags & 0x6080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsMarketPrice
                        viewModelGoodsMarketPrice = viewModel.goodsMarketPrice;
                    }
                    updateRegistration(19, viewModelGoodsMarketPrice);

                if (viewModelGoodsMarketPrice != null) {
                    // read viewModel.goodsMarketPrice.get()
                    viewModelGoodsMarketPriceGet = viewModelGoodsMarketPrice.get();
                }
            }
            // toolbar holds a ToolbarViewModel that is passed to the toolbar include, not shown
            // directly.
            if ((dirtyFlags & 0x6100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.toolbar;
                    }
                    updateRegistration(20, viewModelToolbar);

                if (viewModelToolbar != null) {
                    // read viewModel.toolbar.get()
                    viewModelToolbarGet = viewModelToolbar.get();
                }
            }
            if ((dirtyFlags & 0x6200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsCode
                        viewModelGoodsCode = viewModel.goodsCode;
                    }
                    updateRegistration(21, viewModelGoodsCode);

                if (viewModelGoodsCode != null) {
                    // read viewModel.goodsCode.get()
                    viewModelGoodsCodeGet = viewModelGoodsCode.get();
                }
            }
            if ((dirtyFlags & 0x6400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsMinNum
                        viewModelGoodsMinNum = viewModel.goodsMinNum;
                    }
                    updateRegistration(22, viewModelGoodsMinNum);

                if (viewModelGoodsMinNum != null) {
                    // read viewModel.goodsMinNum.get()
                    viewModelGoodsMinNumGet = viewModelGoodsMinNum.get();
                }
            }
            // page is an ObservableInt. When it or the view model is missing, the pager is sent to
            // index 0.
            if ((dirtyFlags & 0x6800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.page
                        viewModelPage = viewModel.page;
                    }
                    updateRegistration(23, viewModelPage);

                if (viewModelPage != null) {
                    // read viewModel.page.get()
                    viewModelPageGet = viewModelPage.get();
                }
            }
            // 0x7000000 is bit 24 plus bits 25 and 26.
            if ((dirtyFlags & 0x7000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indexOfTopImg
                        viewModelIndexOfTopImg = viewModel.indexOfTopImg;
                    }
                    updateRegistration(24, viewModelIndexOfTopImg);

                if (viewModelIndexOfTopImg != null) {
                    // read viewModel.indexOfTopImg.get()
                    viewModelIndexOfTopImgGet = viewModelIndexOfTopImg.get();
                }
            }
        }
        // The apply phase starts here. Click, page-selection and refresh commands are re-attached
        // only when the view model is replaced or everything is invalidated. With a null view
        // model, null commands are passed through.
        if ((dirtyFlags & 0x6000000L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnToShoppingTrolley);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelOnAddShoppingTrolley);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnOrderSubmit);
            // Only the page-selected command is given; the other two command positions get null.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.mboundView7, (ReplyCommand) null, viewModelOnPageSelected, (ReplyCommand) null);
            ViewBindingAdapter.clickCommand(this.mboundView8, viewModelOnNext);
            // Hands onRefresh to the project's refresh adapter for srlRefresh, together with the
            // fixed arguments 1200L and null.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh1, 1200L, (String) null);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {

            // Only pushes the value into the include. Its own views change when executeBindingsOn
            // runs at the end of this method.
            this.mboundView101.setViewModel(viewModelPriceAndUnit);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {

            // Loads priceBg into slot 11 and passes the goods_detail_price_bg_2 drawable, resolved
            // from the view's resources, as the third argument.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView11, viewModelPriceBg1Get, getDrawableFromResource(this.mboundView11, com.alnonia.masterzuo.R.drawable.goods_detail_price_bg_2));
        }
        if ((dirtyFlags & 0x6000200L) != 0) {

            // A null goodsName is passed straight to the text adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelGoodsCodeGet);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {

            // The market-price row is hidden with GONE whenever showMarketPrice is false or
            // absent.
            this.mboundView14.setVisibility(viewModelShowMarketPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelGoodsMarketPriceGet);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelGoodsUnitGet);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {

            // The minimum-quantity row uses the same VISIBLE or GONE rule, driven by
            // showGoodsMinNum.
            this.mboundView17.setVisibility(viewModelShowGoodsMinNumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelGoodsMinNumGet);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {

            // A null shoppingCount value is still passed on, clearing the include's view model.
            this.mboundView191.setViewModel(viewModelShoppingCountGet);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {

            // The text and the visibility of slot 2 depend on different bits (10 and 1), so each
            // is reapplied on its own.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTrolleyCountGet);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {

            this.mboundView2.setVisibility(viewModelShowTrolleyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelMerchantNameGet);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelStockGet);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelStockStateGet);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

            // Both views receive the same value, so they always appear and disappear together.
            this.mboundView24.setVisibility(viewModelShowOtherGoodsViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(viewModelShowOtherGoodsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {

            // Passes the tag view model, or null, to the tags include.
            this.mboundView251.setViewModel(viewModelTagViewModelGet);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {

            // Rebuilds the adapter binding from paramsItemView and paramsViewModels whenever bit
            // 8, 25 or 26 is set. The null arguments supply no custom adapter factory, item ids or
            // view-holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView26, BindingCollectionAdapters.toItemViewArg(viewModelParamsItemView), viewModelParamsViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x4000000L) != 0) {

            // Runs only when bit 26 is set, that is after invalidateAll, so replacing the view
            // model keeps the existing layout manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView26, LayoutManagers.linear(true), false);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {

            // The web-view include receives webViewModel.get(), or null.
            this.mboundView61.setViewModel(viewModelWebViewModelGet);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {

            // Moves the pager at slot 7 to page.get() straight away.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.setCurrentItemNow(this.mboundView7, viewModelPageGet);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {

            // Binds the pager adapter to viewModels with itemView, with no custom factory and no
            // page titles.
            BindingCollectionAdapters.setAdapter(this.mboundView7, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {

            // indexOfTopImg is shown as plain text in slot 9.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelIndexOfTopImgGet);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {

            // Hands the toolbar view model to the toolbar include.
            this.toolbarGoodsDetail.setViewModel(viewModelToolbarGet);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {

            // ziying gets the VISIBLE or GONE value computed from ziyingShow.
            this.ziying.setVisibility(viewModelZiyingShowViewVISIBLEViewGONE);
        }
        // The includes run their own pending work last, after receiving new view models above, so
        // they bind against values set during this pass.
        executeBindingsOn(toolbarGoodsDetail);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView191);
        executeBindingsOn(mboundView251);
        executeBindingsOn(mboundView61);
    }
    /**
     * Uses the default DataBindingComponent and delegates to the four-argument form.
     */
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_goods_detail and returns this binding, honouring root
        // and attachToRoot.
        return android.databinding.DataBindingUtil.<ActivityGoodsDetailBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.activity_goods_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and delegates to the two-argument form below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent's layout params apply, then
        // binds the new root.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.activity_goods_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull android.view.View view) {
        // Binds with the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the root marker of activity_goods_detail, such as a
        // root from another layout, and reports the tag it found. Calling equals on the literal
        // keeps a null tag from throwing NullPointerException; a null tag is rejected like any
        // other mismatch.
        if (!"layout/activity_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and rewires the views, so binding the same root twice
        // leaves two bindings driving it.
        return new ActivityGoodsDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.showTrolley
        flag 2 (0x4L): viewModel.priceBg
        flag 3 (0x8L): toolbarGoodsDetail
        flag 4 (0x10L): viewModel.showGoodsMinNum
        flag 5 (0x20L): viewModel.showOtherGoods
        flag 6 (0x40L): viewModel.shoppingCount
        flag 7 (0x80L): viewModel.stockState
        flag 8 (0x100L): viewModel.paramsViewModels
        flag 9 (0x200L): viewModel.goodsName
        flag 10 (0x400L): viewModel.trolleyCount
        flag 11 (0x800L): viewModel.goodsUnit
        flag 12 (0x1000L): viewModel.priceAndUnit
        flag 13 (0x2000L): viewModel.ziyingShow
        flag 14 (0x4000L): viewModel.showMarketPrice
        flag 15 (0x8000L): viewModel.tagViewModel
        flag 16 (0x10000L): viewModel.stock
        flag 17 (0x20000L): viewModel.webViewModel
        flag 18 (0x40000L): viewModel.merchantName
        flag 19 (0x80000L): viewModel.goodsMarketPrice
        flag 20 (0x100000L): viewModel.toolbar
        flag 21 (0x200000L): viewModel.goodsCode
        flag 22 (0x400000L): viewModel.goodsMinNum
        flag 23 (0x800000L): viewModel.page
        flag 24 (0x1000000L): viewModel.indexOfTopImg
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): null
    flag mapping end*/
}
