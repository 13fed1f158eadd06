/*
 * Backs a goods list screen whose rows can be filtered by goods type, brand, merchant and
 * promotion. The constructor reads these filters from its arguments, builds the toolbar and header
 * view models, registers Messenger handlers on the activity and loads page one. Each sort, brand,
 * refresh and load-more action resets or moves pageCurrent and calls getGoodsList, which sends the
 * current filters and sort fields and also refreshes the cart count. Results arrive in the
 * EventBus handlers, which fill or append viewModels and clear loading; on a failed load the
 * LOAD_DATA_ERROR handler clears it instead. The sort, refresh and load-more commands do nothing
 * while loading is set.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import abs.Api;
import abs.kit.KitCheck;
import abs.kit.KitIntent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Promotion;
import com.alnonia.masterzuo.abs.tools.PopBrand;
import com.alnonia.masterzuo.abs.ui.PromotionGiftGoodsUI;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.app.main.homepage.SearchGoodsActivity_;
import com.alnonia.masterzuo.model.homepage.GoodsList;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCarNum;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListViewModel extends ViewModel implements ScanSearchTrolleyViewModel.OnClickListener {

    private String goodsTypeID = "";

    private String goodsTypeName = "";

    /**
     * Sent as the brand filter on every request; replaced by the brand picked in the PopBrand
     * popup.
     */
    private String brandId = null;

    /**
     * Page number sent to the server, starting at 1. Sorting, brand choice and refresh set it to
     * 1, load-more adds one, and the error handler steps it back after a failed load-more.
     */
    private int pageCurrent = 1;

    /**
     * Sent as the page size; getGoodsListResponse compares the row count with 20 to decide whether
     * more pages exist.
     */
    private int pageSize = 20;

    public String merchantId;

    public final ObservableField<ScanSearchTrolleyViewModel> scanSearchTrolley = new ObservableField<>();

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    public final ObservableField<Uri> compOrderUpIcon = new ObservableField<>();
    public final ObservableField<Uri> compOrderDownIcon = new ObservableField<>();
    public final ObservableField<Uri> priceOrderUpIcon = new ObservableField<>();
    public final ObservableField<Uri> priceOrderDownIcon = new ObservableField<>();

    public final ObservableField<Uri> brandIcon = new ObservableField<>(Uri.parse("res:///" + R.drawable.goods_list_brand_normal));

    public final ObservableBoolean brandEnabled = new ObservableBoolean(true);

    public final ObservableField<String> brandName = new ObservableField<>("品牌");

    public final ObservableBoolean loading = new ObservableBoolean();

    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);

    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);

    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);

    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);

    public final ObservableBoolean priceOrderShow = new ObservableBoolean(true);

    public final ObservableBoolean activityShow = new ObservableBoolean(false);

    public final ObservableField<String> activityName = new ObservableField<>();

    public final ObservableBoolean giftShow = new ObservableBoolean(false);

    /**
     * Sales sort order sent with each request; stays null until the first comprehensive-sort tap,
     * then alternates between "desc" and "asc".
     */
    public String salesVolume = null;

    /**
     * Starts false, so requests send "desc" for price order until the first price-sort tap.
     */
    public final ObservableBoolean isPriceOrder = new ObservableBoolean();

    /**
     * Cycles salesVolume null → "desc" → "asc" → "desc", highlighting the arrow that matches the
     * new order, then reloads from page one.
     */
    public final ReplyCommand onCompOrder = new ReplyCommand<>(() -> {
        if (!loading.get()) {
            if (!KitCheck.isEmpty(salesVolume) && "desc".equals(salesVolume)) {
                salesVolume = "asc";
                compOrderUpIcon.set(Uri.parse("res:///" + R.mipmap.new_arrivals_icon_up_selected));
                compOrderDownIcon.set(Uri.parse("res:///" + R.mipmap.new_arrivals_icon_down_normal));
            } else {
                salesVolume = "desc";
                compOrderUpIcon.set(Uri.parse("res:///" + R.mipmap.new_arrivals_icon_up_normal));
                compOrderDownIcon.set(Uri.parse("res:///" + R.mipmap.new_arrivals_icon_down_selected));
            }
            pageCurrent = 1;
            getGoodsList();
        }
    });

    /**
     * Greys the brand button and opens the brand popup with the current brand. The callback always
     * restores the button; only a non-null brand changes the label (falling back to the default
     * when the name is empty) and the filter and reloads page one.
     */
    public final ReplyCommand onBrand = new ReplyCommand<>(() -> {
        brandIcon.set(Uri.parse("res:///" + R.drawable.goods_list_brand_selected));
        brandEnabled.set(false);
        PopBrand pop = new PopBrand(activity.get(), brandId, brandName.get(), brand -> {
            brandIcon.set(Uri.parse("res:///" + R.drawable.goods_list_brand_normal));
            brandEnabled.set(true);
            if (null != brand) {
                brandName.set(KitCheck.isEmpty(brand.name) ? "品牌" : brand.name);
                brandId = brand.id;
                pageCurrent = 1;
                getGoodsList();
            }
        });
        if (!((Object) pop instanceof Dialog)) {
            pop.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) pop);
        }
    });

    /**
     * Ignored while a request is loading. true requests
     * "asc" price order, false "desc".
     */
    public final ReplyCommand onPriceOrder = new ReplyCommand<>(() -> {
        if (!loading.get()) {
            // The flag is flipped first so both arrow icons and the next request use the new
            // order; the comprehensive-sort arrows are reset to unselected.
            isPriceOrder.set(!isPriceOrder.get());
            priceOrderUpIcon.set(Uri.parse(isPriceOrder.get() ? "res:///" + R.mipmap.new_arrivals_icon_up_selected : "res:///" + R.mipmap.new_arrivals_icon_up_normal));
            priceOrderDownIcon.set(Uri.parse(isPriceOrder.get() ? "res:///" + R.mipmap.new_arrivals_icon_down_normal : "res:///" + R.mipmap.new_arrivals_icon_down_selected));
            compOrderUpIcon.set(Uri.parse("res:///" + R.mipmap.new_arrivals_icon_up_normal));
            compOrderDownIcon.set(Uri.parse("res:///" + R.mipmap.new_arrivals_icon_down_normal));
            pageCurrent = 1;
            getGoodsList();
        }
    });

    public final ReplyCommand onRefresh = new ReplyCommand<>(() -> {
        if (!loading.get()) {
            pageCurrent = 1;
            getGoodsList();
        }
    });

    public final ReplyCommand onLoadMore = new ReplyCommand<>(() -> {
        if (!loading.get()) {
            // The page is advanced before the request; if it fails, the LOAD_DATA_ERROR handler
            // steps it back, so failing on page 3 leaves pageCurrent at 2 and the next load-more
            // asks for page 3 again.
            pageCurrent++;
            getGoodsList();
        }
    });

    /**
     * Row view models shown by the list; a page-one response replaces them and later pages are
     * appended.
     */
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    /**
     * Every row is bound to BR.viewModel with the same layout, so one view type is reported.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_goods_list_main);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    private String activityId;// 活动id
    private String activityType; //活动类型

    private LocalUser localUser;

    /**
     * Gift list handed to PromotionGiftGoodsUI under "extra:list" when onGift runs; kept only when
     * an activityId is given.
     */
    private ArrayList<Promotion.Gift> activityGifts;

    public final ReplyCommand onGift = new ReplyCommand<>(() -> KitIntent.get(activity.get())
            .put("extra:list", activityGifts)
            .activity(PromotionGiftGoodsUI.class));

    public GoodsListViewModel(Context context, Activity activity, FragmentManager fragmentManager,
                              String goodsTypeID, String goodsTypeName,
                              String brandId, String brandName, String merchantId, String title,
                              String activityId,
                              String activityTitle,
                              String activityType,
                              ArrayList<Promotion.Gift> activityGifts) {
        super(context, activity, fragmentManager);
        this.goodsTypeID = goodsTypeID;
        this.goodsTypeName = goodsTypeName;
        this.brandId = brandId;
        this.activityId = activityId;
        this.activityType = activityType;
        // An empty brand name keeps the default label.
        if (!KitCheck.isEmpty(brandName)) {
            this.brandName.set(brandName);
        }
        this.merchantId = merchantId;
        // Without a merchant ID the price-order control is hidden.
        if (KitCheck.isEmpty(this.merchantId)) {
            priceOrderShow.set(false);
        }

        // Read once here; each list request takes the customer and company IDs from it.
        localUser = UserManager.getInstance().getLocalUer();

        Api.self(OSAsk.class).brands(null); // 品牌

        // Later non-empty values win: with goodsTypeName "Tea" and title "Hot" the title is "Hot",
        // and any non-empty activityId replaces both with the activity list title.
        String actionBarTitle = "商品列表";
        if (!KitCheck.isEmpty(goodsTypeName)) {
            actionBarTitle = goodsTypeName;
        }

        if (!KitCheck.isEmpty(title)) {
            actionBarTitle = title;
        }

        if (!KitCheck.isEmpty(activityId)) {
            actionBarTitle = "活动商品列表";
            this.activityGifts = activityGifts;
            this.activityName.set(activityTitle);
            // The activity banner needs a non-empty title, and the gift entry also needs
            // activityType "1".
            if (!KitCheck.isEmpty(activityTitle)) {
                activityShow.set(true);
                // 活动类型为1时显示赠品
                if ("1".equals(activityType)) {
                    giftShow.set(true);
                }
            }
        }

        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, actionBarTitle, true, false));
        // Passes this as the header's click listener, so its callbacks reach onClick below.
        scanSearchTrolley.set(new ScanSearchTrolleyViewModel(context, activity, fragmentManager, true, true, "", false, goodsTypeID, this));

        // Steps the page back only for a failed load-more (loading set and page above 1), then
        // ends loading and flags the error so the list stops its spinner.
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            if (loading.get() && pageCurrent > 1) {
                pageCurrent--;
            }
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });


        // Removes every handler this activity registered before finishing it.
        Messenger.getDefault().register(activity, "scroll_to_shopping_trolley", () -> {
            Messenger.getDefault().unregister(activity);
            activity.finish();
        });

        // Fired after an item is added to the cart, so the header count is reloaded.
        Messenger.getDefault().register(activity, "refresh_shopping_trolley", this::queryMyCarNum);

        getGoodsList();
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        // Loading is set and the previous completion and error flags cleared before the request,
        // so the list shows a fresh load.
        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap((client) -> client.getGoodsList(UserManager.getInstance().isLogin() ? "" : "api",
                        goodsTypeID, brandId, false, isPriceOrder.get() ? "asc" : "desc",
                        salesVolume, "", localUser.getCustomerID(), localUser.getCustomerCompanyID(), merchantId,
                        activityId, activityType, String.valueOf(pageCurrent), String.valueOf(pageSize)))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));

        // The cart count is refreshed on every list load; queryMyCarNum returns at once when
        // nobody is logged in.
        queryMyCarNum();
    }

    /**
     * 获取我的购物车中商品的数量
     */
    private void queryMyCarNum() {
        if (!UserManager.getInstance().isLogin()) { //没有登录，不获取购物车数量
            return;
        }
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap((client) -> client.queryMyCarNum(localUser.getSYSUSER_ID(), localUser.getCustomerID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsListResponse(GoodsList goodsList) {
        // With rows, page one replaces the list and later pages append. More pages are expected
        // only when at least 20 rows came back: 20 rows sets loadMoreHasMore true, 7 sets it
        // false.
        if (goodsList != null && goodsList.getData() != null && goodsList.getData().getRows() != null && !goodsList.getData().getRows().isEmpty()) {
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            loadMoreHasMore.set(goodsList.getData().getRows().size() >= 20);
            Observable.from(goodsList.getData().getRows()).subscribe(rowsBean ->
                    viewModels.add(new GoodsListItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean)));
        } else {
            // With no rows, page one empties the list, while a later page keeps what is shown and
            // only stops further load-more.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            loadMoreHasMore.set(false);
        }
        // Both branches end loading, which re-enables the guarded commands.
        loading.set(false);
        loadMoreComplete.set(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMyCarNumResponse(QueryMyCarNum queryMyCarNum) {
        // A null result leaves the header count unchanged.
        if (queryMyCarNum != null) {
            scanSearchTrolley.get().setTrolleyCount(queryMyCarNum.getNum());
        }
    }

    @Override
    public void onClick(String goodsTypeId) {
        // Opens the search screen for the goods type the header reports.
        SearchGoodsActivity_.intent(activity.get()).goodsTypeID(goodsTypeId).start();
    }
}
