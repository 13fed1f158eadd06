/*
 * Drives a goods detail screen: it loads one product by id, fills data-bound fields for name,
 * code, prices, stock, pictures and parameters, and lets the user pick a spec, change the
 * quantity, add the goods to the cart or go on to order submission. The constructor builds the
 * order objects, registers Messenger handlers keyed by strings, and then calls initData. The
 * EventBus handlers for GoodsDetail, QueryMyCarNum and AddGoodsToMyCar fill in the screen on the
 * main thread. Spec choices pass through the REFRESH_GOODS_DETAIL_BY_ID message, whose handler
 * updates sku, canOrder and the shown fields, then loads that spec's promotions into a ListView
 * through PromotionAdapter. One orderSelected entry inside orderSubmit is changed in place by the
 * count and spec handlers and read when an order is submitted.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitSystem;
import abs.ui.adapter.AbbItem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Promotion;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;
import com.alnonia.masterzuo.app.main.order.OrderSubmitActivity_;
import com.alnonia.masterzuo.app.main.utils.PhotoDetailActivity_;
import com.alnonia.masterzuo.model.homepage.GoodsDetail;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.model.shoppingtrolley.AddGoodsToMyCar;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCarNum;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.webview.WebViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情
 */

public class GoodsDetailViewModel extends ViewModel {
    //顶部广告数量
    private int topImgCount = 5;
    //商品id
    private String goodsID = "";
    /**
     * Customer id passed unchanged as the third argument of both goods-info requests.
     */
    private String cusID = "";
    //用来区分 messager
    private String tag = "";
    //是否可以购买 true 可以 false 不可以
    private boolean canOrder = true;
    //当前选中件数
    private int selectedCount = 1;
    /**
     * Message key for choosing a spec. It is shared by every instance, so the constructor's
     * handler filters incoming specs with isOwnSpec.
     */
    public static final String REFRESH_GOODS_DETAIL_BY_ID = "refresh_goods_detail_by_id";
    /**
     * Sent with the chosen spec's OTHER_GOODS_ID, after the spec handler has updated every field.
     */
    public static final String CHECKED_SPECS_BY_ID = "checked_specs_by_id";
    /**
     * Message key that opens the photo viewer over imageUrls, starting at imagePageSelected.
     */
    public static final String SHOW_PHOTO_DETAIL = "show_photo_detail";
    /**
     * Zero-based pager position recorded by onPageSelected and used as the photo viewer's start
     * position.
     */
    private int imagePageSelected = 0;
    /**
     * Picture URLs in pager order. They are cleared and refilled on each goods response, so the
     * photo viewer matches the pager.
     */
    private ArrayList<String> imageUrls;
    /**
     * Currently chosen spec, null until a spec message passes isOwnSpec. Ordering and adding to
     * the cart stop with a dialog while it is null and the goods offers specs.
     */
    public GoodsDetail.DataBean.GOODSGOODSSPECSBean sku = null;
    /**
     * Last loaded goods data. isOwnSpec checks specs against its spec list, so it must be set
     * before the first spec message is sent.
     */
    private GoodsDetail.DataBean goodsDetailData;
    /**
     * 顶部导航
     */
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    /**
     * 顶部广告索引
     */
    public final ObservableField<String> indexOfTopImg = new ObservableField<>("");

    /**
     * 商品名称
     */
    public final ObservableField<String> goodsName = new ObservableField<>();

    /**
     * 商品规格编号
     */
    public final ObservableField<String> goodsCode = new ObservableField<>();

    /**
     * 商品市场价
     */
    public final ObservableField<String> goodsMarketPrice = new ObservableField<>();

    /**
     * 商品计量单位
     */
    public final ObservableField<String> goodsUnit = new ObservableField<>();

    /**
     * 库存
     */
    public final ObservableField<String> stock = new ObservableField<>("库存：？");


    /**
     * 品牌自营名称
     */
    public final ObservableField<String> merchantName = new ObservableField<>("");
    /**
     * 库存状态
     */
    public final ObservableField<String> stockState = new ObservableField<>("库存充足");

    /**
     * 最小采购量
     */
    public final ObservableField<String> goodsMinNum = new ObservableField<>("1");
    /**
     * 是否品牌自营 默认不是
     */
    public final ObservableBoolean ziyingShow = new ObservableBoolean(false);
    /**
     * 顶部广告条当前页
     */
    public final ObservableInt page = new ObservableInt();

    /**
     * 价格viewmodel
     */
    public final ObservableField<GoodsPriceUnitViewModel> priceAndUnit = new ObservableField<>();
    /**
     * 计数器VieWModel
     */
    public final ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount = new ObservableField<>();

    /**
     * TAGMODEL
     */
    public final ObservableField<DetailTagViewModel> tagViewModel = new ObservableField<>();
    /**
     * WebViewModel
     */
    public final ObservableField<WebViewModel> webViewModel = new ObservableField<>();
    /**
     * 是否展示购物车按钮
     */
    public final ObservableBoolean showTrolley = new ObservableBoolean();

    /**
     * 购物车内商品数量
     */
    public final ObservableField<String> trolleyCount = new ObservableField<>("0");

    /**
     * 市场价是否展示
     */
    public final ObservableBoolean showMarketPrice = new ObservableBoolean(false);
    /**
     * 是否存在可选的商品规格
     */
    public final ObservableBoolean showOtherGoods = new ObservableBoolean(false);
    /**
     * 是否展示商品最小采购量
     */
    public final ObservableBoolean showGoodsMinNum = new ObservableBoolean(false);

    /**
     * 价格区域背景
     */
    public final ObservableField<Uri> priceBg = new ObservableField<>(Uri.parse("res:///" + R.drawable.goods_detail_price_bg_2));
    /**
     * ViewPager切换的回调
     */
    public final ReplyCommand<Integer> onPageSelected = new ReplyCommand<>(integer -> {
        // Keeps the zero-based position for the photo viewer and shows it one-based; for example,
        // position 0 of 4 pictures shows "1/4".
        GoodsDetailViewModel.this.imagePageSelected = integer;
        indexOfTopImg.set((integer + 1) + "/" + topImgCount);
    });

    /**
     * 顶部广告条页码
     */
    public final ReplyCommand onNext = new ReplyCommand(() -> page.set(topImgCount > 0 ? (page.get() + 1) % topImgCount : 0));

    /**
     * 加入购物车
     */
    public final ReplyCommand onAddShoppingTrolley = new ReplyCommand(this::addGoodsToMyCar);

    /**
     * 提交订单
     */
    public final ReplyCommand onOrderSubmit = new ReplyCommand(() -> {
        // canOrder is changed only by the spec handler, and it turns false when the spec price is
        // missing, unparseable or not above zero. Goods without specs keep the initial true.
        if (canOrder) {
            // When specs are offered, an order needs an explicit sku. showOtherGoods is set only
            // when the goods response has a non-empty spec list.
            if (showOtherGoods.get() && sku == null) {
                CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle("请选择商品规格！").setAutoDismiss(1500).build();
                // An android Dialog is shown through VdsAgent; anything else is shown directly.
                if (callBackDialog instanceof Dialog) {
                    VdsAgent.showDialog(callBackDialog);
                } else {
                    callBackDialog.show();
                }
            } else {
                // When checkSign returns false, no order screen is opened here.
                if (UserManager.checkSign(activity.get())) {
                    this.orderSelected.setGoodsUnit(goodsUnit.get());
                    this.orderSubmit.setOrderCount(selectedCount);
                    // The total is quantity times the unit price, e.g. 3 × 12.5 = 37.5.
                    // setGoodsPrice is called only by the spec handler.
                    this.orderSubmit.setOrderPrice(selectedCount * this.orderSelected.getGoodsPrice());
                    // The whole orderSubmit, which holds the single orderSelected entry, goes to
                    // the submit screen.
                    OrderSubmitActivity_.intent(activity.get()).orderSubmit(this.orderSubmit).start();
                }
            }
        } else {
            // Reached when the selected spec's price left canOrder false.
            CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context).
                    setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("您暂不具备该商品购买权限,请联系左师傅").setAutoDismiss(1500).build();
            if (callBackDialog instanceof Dialog) {
                VdsAgent.showDialog(callBackDialog);
            } else {
                callBackDialog.show();
            }
        }
    });


    /**
     * 下拉刷新
     */
    public final ReplyCommand onRefresh = new ReplyCommand(this::initData);
    /**
     * 跳转至购物车
     */
    public final ReplyCommand onToShoppingTrolley = new ReplyCommand(() -> Messenger.getDefault().sendNoMsg("scroll_to_shopping_trolley"));

    /**
     * ViewModels
     */
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * View
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            // Every picture item uses the same layout with the item bound as viewModel, which is
            // why viewTypeCount returns 1.
            itemView.set(BR.viewModel, R.layout.item_goods_detail);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    /**
     * 商品参数ViewModels
     */
    public final ObservableArrayList<ViewModel> paramsViewModels = new ObservableArrayList<>();
    /**
     * params view
     */
    public final ItemViewSelector<ViewModel> paramsItemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            // Parameter rows also share a single layout bound as viewModel.
            itemView.set(BR.viewModel, R.layout.item_goods_detail_params);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    /**
     * Set once at construction; chooses the by-sku lookup in getGoodsInfo.
     */
    private boolean isBySku = false;
    /**
     * Promotion container and list, looked up in the constructor and then shown, hidden and sized
     * by loadingPromotion.
     */
    private View promotionLayout;
    private ListView promotionList;

    /**
     * Builds the order objects before registering the Messenger handlers, because those handlers
     * write into orderSelected, and starts loading only at the end. Every handler is registered
     * with the activity as its owner.
     */
    public GoodsDetailViewModel(Context context, Activity activity, FragmentManager fragmentManager, String goodsID, String cusID, boolean isBySku) {
        super(context, activity, fragmentManager);
        this.isBySku = isBySku;
        // findViewById finds these views only if the activity's layout is already set; otherwise
        // both fields are null.
        promotionLayout = activity.findViewById(R.id.detail_promotion_layout);
        promotionList = (ListView) activity.findViewById(R.id.detail_promotion);

        // This cached user supplies the ids for the cart, cart-count and promotion requests.
        localUser = UserManager.getInstance().getLocalUer();

        selectedCount = 1;
        // 初始化选中商品对象
        orderSelected = new OrderSelected();
        // orderSelected is the only entry of orderSelectedArrayList, which is attached to
        // orderSubmit, so later setters on orderSelected change what gets submitted.
        orderSelected.setGoodsCount(selectedCount);

        // 初始化选中商品列表
        orderSelectedArrayList = new ArrayList<>();
        orderSelectedArrayList.add(orderSelected);

        // 初始化order对象
        orderSubmit = new OrderSubmit();
        orderSubmit.setOrderSelectedArrayList(orderSelectedArrayList);
        imageUrls = new ArrayList<>();
        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "商品详情", true, false));

        this.goodsID = goodsID;
        this.cusID = cusID;
        // The tag includes goodsID, so quantity messages from this screen's counter stay apart
        // from other detail screens.
        tag = "GoodsDetailViewModel" + goodsID;
        shoppingCount.set(new ShoppingTrolleyCountToolViewModel(context, activity, fragmentManager, tag));
        // Receives the counter's new quantity. The change is computed before selectedCount is
        // overwritten; going from 2 to 5 records a change of 3.
        Messenger.getDefault().register(activity, tag, Integer.class, integer -> {
            orderSelected.setGoodsCount(integer);
            orderSelected.setGoodsChangeCount(integer - selectedCount);
            selectedCount = integer;
        });
        // The trolley button's message drops every handler registered for the activity and then
        // closes the screen.
        Messenger.getDefault().register(activity, "scroll_to_shopping_trolley", () -> {
            Messenger.getDefault().unregister(activity);
            activity.finish();
        });
        Messenger.getDefault().register(activity, SHOW_PHOTO_DETAIL, () -> {
            PhotoDetailActivity_.intent(activity).imageUrls(imageUrls).position(imagePageSelected).start();
        });
        // Spec selection. Specs that are not in the loaded goods are ignored, because the message
        // key is shared.
        Messenger.getDefault().register(activity, REFRESH_GOODS_DETAIL_BY_ID, GoodsDetail.DataBean.GOODSGOODSSPECSBean.class, sku -> {
            if (!isOwnSpec(sku)) return;
            this.sku = sku;
            // Promotions are loaded per spec id, so switching spec reloads the promotion block and
            // the price background.
            loadingPromotion(this.sku.getOTHER_GOODS_ID());
            orderSelected.setSkuID(this.sku.getOTHER_GOODS_ID());

            orderSelected.setGoodsCode(this.sku.getGOODS_CODE());
            orderSelected.setGoodsName(this.sku.getGOODS_SPEC_NAME());
            orderSelected.setSpecialOffer(this.sku.getSpecialOffer() + "");
            goodsName.set(this.sku.getGOODS_SPEC_NAME());
            goodsCode.set(this.sku.getGOODS_CODE());
            goodsMarketPrice.set(this.sku.getGOODS_MARKET_PRICE());
            goodsMinNum.set("" + this.sku.getGOODS_MIN_COUNT());
            // The counter's minimum follows the spec's minimum purchase count.
            shoppingCount.get().minCount(this.sku.getGOODS_MIN_COUNT());
            showMarketPrice.set(!TextUtils.isEmpty(goodsMarketPrice.get()));
            goodsUnit.set(this.sku.getGOODS_UNIT());

            priceAndUnit.set(new GoodsPriceUnitViewModel(context, activity, fragmentManager, this.sku.getGOODS_PRICE(), this.sku.getGOODS_UNIT()));
            //是否展示品牌自营 1.品牌自营
            orderSelected.setGoodsZT(sku.getGOODS_BUS_TYPE());
            orderSelected.setMerchantId(this.sku.getmId());
            // Bus type 1 shows the self-operated badge with an empty merchant name. Any other type
            // hides the badge and shows the merchant name, falling back to the literal
            // self-operated label when the name is empty.
            if (sku.getGOODS_BUS_TYPE() == 1) {
                ziyingShow.set(true); //true.品牌自营 false.品牌非自营
                merchantName.set("");
            } else {
                ziyingShow.set(false); //true.品牌自营 false.品牌非自营
                if (KitCheck.isEmpty(this.sku.getmName())) {
                    merchantName.set("品牌自营");
                } else {
                    merchantName.set(this.sku.getmName());
                }
            }
            // A missing or unparseable price blocks ordering; "0" gives false and "12.5" gives
            // true.
            try {
                canOrder = Double.valueOf(this.sku.getGOODS_PRICE()) > 0;
            } catch (NumberFormatException | NullPointerException e) {
                canOrder = false;
            }
            try {
                // The price is parsed again for the order line, and 0.0 is used when parsing
                // fails.
                orderSelected.setGoodsPrice(Double.valueOf(this.sku.getGOODS_PRICE()));
            } catch (NumberFormatException | NullPointerException e) {
                orderSelected.setGoodsPrice(0.0);
            }
            // The chosen spec id is announced only after all fields and the order line are
            // updated.
            Messenger.getDefault().send(this.sku.getOTHER_GOODS_ID(), CHECKED_SPECS_BY_ID);
        });

        // Loading starts after every handler exists, so the first spec sent by
        // getGoodsDetailResponse has a receiver.
        initData();


    }

    /**
     * Returns true when the loaded goods has a spec with the same OTHER_GOODS_ID. A null spec, no
     * loaded data or a null spec list gives false, and TextUtils.equals counts two null ids as
     * equal.
     */
    private boolean isOwnSpec(GoodsDetail.DataBean.GOODSGOODSSPECSBean spec) {
        if (spec == null || goodsDetailData == null || goodsDetailData.getGOODS_GOODSSPECS() == null) return false;
        for (GoodsDetail.DataBean.GOODSGOODSSPECSBean own : goodsDetailData.getGOODS_GOODSSPECS()) {
            if (TextUtils.equals(own.getOTHER_GOODS_ID(), spec.getOTHER_GOODS_ID())) return true;
        }
        return false;
    }

    /**
     * Shared by the constructor and pull-to-refresh: it resets the quantity to 1 and the counter,
     * then requests the goods and the cart count.
     */
    private void initData() {
        selectedCount = 1;
        shoppingCount.get().reset();
        getGoodsInfo();
        queryMyCarNum();
    }

    private void getGoodsInfo() {
        // The isBySku flag set at construction picks getGoodsInfoBySkuId instead of getGoodsInfo. Both
        // take the same arguments.
        if (!isBySku) {
            // The first argument is "" for signed-in users and "api" otherwise.
            Observable.just(ApiManager.getClient(MainClient.class))
                    .flatMap(mainClient -> mainClient.getGoodsInfo(UserManager.getInstance().isLogin() ? "" : "api", goodsID, cusID))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber<>(context, this));
        } else {
            Observable.just(ApiManager.getClient(MainClient.class))
                    .flatMap(mainClient -> mainClient.getGoodsInfoBySkuId(UserManager.getInstance().isLogin() ? "" : "api", goodsID, cusID))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber<>(context, this));
        }
    }

    /**
     * Skipped for guests, so trolleyCount stays "0" and showTrolley stays false. Otherwise it
     * queries with the user's SYSUSER_ID and customer id.
     */
    private void queryMyCarNum() {
        if (!UserManager.getInstance().isLogin()) return;
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.queryMyCarNum(localUser.getSYSUSER_ID(), localUser.getCustomerID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber<>(context, this));
    }

    /**
     * 加入购物车
     */
    private void addGoodsToMyCar() {
        // Checks run in this order: canOrder, sign-in, a non-empty goodsID, and a chosen spec when
        // specs exist. Every failure except sign-in shows a short auto-dismissing dialog.
        if (canOrder) {
            if (UserManager.checkSign(activity.get())) {
                if (!TextUtils.isEmpty(goodsID)) {
                    if (showOtherGoods.get() && sku == null) {
                        CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context)
                                .setStyle(CallBackDialog.Style.FAIL)
                                .setTitle("请选择商品规格！").setAutoDismiss(1500).build();
                        if (callBackDialog instanceof Dialog) {
                            VdsAgent.showDialog(callBackDialog);
                        } else {
                            callBackDialog.show();
                        }
                    } else {
                        // Without a spec, the spec id is sent as null. The quantity is sent as
                        // text, e.g. "3".
                        Observable.just(ApiManager.getClient(MainClient.class))
                                .flatMap(mainClient -> mainClient.addGoodsToMyCar(localUser.getSYSUSER_ID(), localUser.getCustomerID(), goodsID, sku == null ? null : sku.getOTHER_GOODS_ID(), String.valueOf(selectedCount)))
                                .map(new RequestCallBack<>())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DialogSubscriber<>(context, this, "正在加入购物车...", "加入成功"));
                    }
                } else {
                    CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context).
                            setStyle(CallBackDialog.Style.FAIL)
                            .setTitle("商品ID异常,请联系管理员.").setAutoDismiss(1500).build();
                    if (callBackDialog instanceof Dialog) {
                        VdsAgent.showDialog(callBackDialog);
                    } else {
                        callBackDialog.show();
                    }
                }
            }
        } else {
            CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context).
                    setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("您暂不具备该商品购买权限,请联系左师傅").setAutoDismiss(1500).build();
            if (callBackDialog instanceof Dialog) {
                VdsAgent.showDialog(callBackDialog);
            } else {
                callBackDialog.show();
            }
        }
    }

    /**
     * 获取商品信息接口返回
     *
     * @param goodsDetail
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsDetailResponse(GoodsDetail goodsDetail) {
        // A null response or null data shows a long toast and closes the screen.
        if (goodsDetail == null || goodsDetail.getData() == null) {
            Toast toast = Toast.makeText(activity.get(), "暂无此商品，请联系商家！", Toast.LENGTH_LONG);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
            activity.get().finish();
            return;
        }
        // The lists are cleared before refilling, so a refresh does not duplicate pictures or
        // parameters.
        if (viewModels != null && paramsViewModels != null) {
            viewModels.clear();
            paramsViewModels.clear();
            imageUrls.clear();
            if (goodsDetail != null && goodsDetail.getData() != null) {
                goodsDetailData = goodsDetail.getData();
                priceAndUnit.set(new GoodsPriceUnitViewModel(context, activity.get(), fragmentManager.get(), goodsDetail.getData().getGOODS_PRICE(), goodsDetail.getData().getGOODS_UNIT()));
                goodsName.set(goodsDetail.getData().getGOODS_NAME());
                goodsCode.set(goodsDetail.getData().getGOODS_CODE());
                goodsMarketPrice.set(goodsDetail.getData().getGOODS_MARKET_PRICE());
                showMarketPrice.set(!TextUtils.isEmpty(goodsMarketPrice.get()));
                goodsUnit.set(goodsDetail.getData().getGOODS_UNIT());
                // The stock text falls back to 0 when the value is empty. The state needs an
                // integer: "12" is sufficient, "0" is insufficient, and "3.5" or an empty value
                // shows the abnormal state.
                stock.set("库存：" + (TextUtils.isEmpty(goodsDetail.getData().getGOODS_STOCK()) ? "0" : goodsDetail.getData().getGOODS_STOCK()));
                try {
                    stockState.set(Integer.valueOf(goodsDetail.getData().getGOODS_STOCK()) > 0 ? "库存充足" : "库存不足");
                } catch (NumberFormatException e) {
                    stockState.set("库存异常");
                }
                // The goods-level minimum applies until a spec message replaces it.
                showGoodsMinNum.set(true);
                goodsMinNum.set("" + goodsDetail.getData().getGOODS_MIN_COUNT());
                shoppingCount.get().minCount(goodsDetail.getData().getGOODS_MIN_COUNT());
                // When specs exist, the first one is sent through the spec message so it is
                // selected by default. goodsDetailData was set above, so isOwnSpec accepts that
                // spec.
                if (goodsDetail.getData().getGOODS_GOODSSPECS() != null && !goodsDetail.getData().getGOODS_GOODSSPECS().isEmpty()) {
                    tagViewModel.set(new DetailTagViewModel(activity.get(), goodsDetail.getData().getGOODS_GOODSSPECS(), ""));
                    showOtherGoods.set(!goodsDetail.getData().getGOODS_GOODSSPECS().isEmpty());
                    Messenger.getDefault().send(goodsDetail.getData().getGOODS_GOODSSPECS().get(0), REFRESH_GOODS_DETAIL_BY_ID);
                }
                webViewModel.set(new WebViewModel(context, activity.get(), fragmentManager.get(), goodsDetail.getData().getGOODS_INTRODUCTION(), false, false));
                if (goodsDetail.getData().getGOODS_PICS() != null) {
                    // topImgCount drives the index text and onNext's wrap. With 3 pictures, page 2
                    // advances to 0; with 0 pictures, onNext stays at 0 and one placeholder item
                    // is shown. A null picture list leaves topImgCount at its previous value,
                    // which is 5 before any load.
                    topImgCount = goodsDetail.getData().getGOODS_PICS().size();
                    if (topImgCount > 0) {
                        indexOfTopImg.set("1/" + topImgCount);
                        Observable.from(goodsDetail.getData().getGOODS_PICS())
                                .subscribe(s -> {
                                    viewModels.add(new GoodsDetailItemViewModel(context, activity.get(), fragmentManager.get(), s));
                                    imageUrls.add(s);
                                });
                    } else {
                        indexOfTopImg.set("0/0");
                        viewModels.add(new GoodsDetailItemViewModel(context, activity.get(), fragmentManager.get(), "empty"));
                    }
                }

                // Each parameter entry becomes one row view model; a null list leaves the rows
                // empty after the clear above.
                if (goodsDetail.getData().getGOODS_PARAMJSON() != null) {
                    Observable.from(goodsDetail.getData().getGOODS_PARAMJSON())
                            .subscribe(propertiesBean -> paramsViewModels.add(new GoodsDetailParamsItemViewModel(context, activity.get(), fragmentManager.get(), propertiesBean)));
                }
                // Goods-level id, image and merchant are written onto the single order line.
                orderSelected.setGoodsID(goodsDetail.getData().getGOODS_ID());
                orderSelected.setGoodsImage(goodsDetail.getData().getGOODS_PIC());
                orderSelected.setMerchantId(goodsDetail.getData().merchantId);
                orderSelected.setMerchantName(goodsDetail.getData().merchantName);
            }
        }
    }

    /**
     * 查询购物车内商品数量接口返回
     *
     * @param queryMyCarNum
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMyCarNumResponse(QueryMyCarNum queryMyCarNum) {
        // The cart badge shows only when the count is above zero. A null response leaves both
        // fields unchanged.
        if (queryMyCarNum != null) {
            trolleyCount.set(String.valueOf(queryMyCarNum.getNum()));
            showTrolley.set(queryMyCarNum.getNum() > 0);
        }
    }

    /**
     * 加入购物车接口返回
     *
     * @param addGoodsToMyCar
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoodsToMyCarResponse(AddGoodsToMyCar addGoodsToMyCar) {
        // After an add, the counter resets, the badge count is queried again, and a
        // refresh_shopping_trolley message is sent.
        if (addGoodsToMyCar != null) {
            shoppingCount.get().reset();
            queryMyCarNum();
            Messenger.getDefault().sendNoMsg("refresh_shopping_trolley");
        }
    }

    /**
     * Order state built in the constructor and shared by the count, spec, cart and submit paths.
     */
    private LocalUser localUser;
    private OrderSelected orderSelected;
    private ArrayList<OrderSelected> orderSelectedArrayList;
    private OrderSubmit orderSubmit;


    /**
     * Requests promotions for the customer and the spec id. Non-empty data switches to the
     * promotion price background, shows the block and gives the list 40 dp per row, so 3
     * promotions get dip2px(120). Empty data restores the plain background and hides the block.
     */
    private void loadingPromotion(String goodsId) {
        Api.ask(OSAsk.class).promotions(localUser.getCustomerID(), goodsId).enqueue(new Callback<Abs<List<Promotion>>>() {
            @Override
            public void success(Abs<List<Promotion>> bodyAbs) {
                if (!KitCheck.isEmpty(bodyAbs.data())){
                    priceBg.set(Uri.parse("res:///" + R.drawable.goods_detail_price_bg_1));
                    promotionLayout.setVisibility(View.VISIBLE);
                    PromotionAdapter adapter=new PromotionAdapter(bodyAbs.data);
                    promotionList.setAdapter(adapter);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KitSystem.dip2px(bodyAbs.data.size() * 40));
                    promotionList.setLayoutParams(layoutParams);
                }else {
                    priceBg.set(Uri.parse("res:///" + R.drawable.goods_detail_price_bg_2));
                    promotionLayout.setVisibility(View.GONE);
                }
            }

            // A failed request leaves the previous promotion block and background as they were.
            @Override
            public void failure(int code, String msg) {

            }
        });
    }

    /**
     * Adapter over one spec's promotions. Each row's text is built from the promotion fields, and
     * a tap opens the goods list for that promotion.
     */
    public class PromotionAdapter extends BaseAdapter {
        public PromotionAdapter(List<Promotion> data) {
            promotions = data;
        }

        private List<Promotion> promotions;

        @Override
        public int getCount() {
            return promotions.size();
        }

        @Override
        public Promotion getItem(int position) {
            return promotions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are not used; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is handed to AbbItem.get, and bindItemValue then sets the icon and text
            // on every call.
            AbbItem abbItem = getViewHolder(position, convertView, parent);
            abbItem.setPosition(position);
            bindItemValue(abbItem, getItem(position));
            return abbItem.getContentView();
        }
        protected AbbItem getViewHolder(final int position, View convertView, ViewGroup parent) {
            return AbbItem.get(activity.get(), convertView, parent, newItemView(position), position);
        }

        /**
         * For type 1 (gift), the text is 起订量, ruleAmount, 件 or 元 by ruleType, the basis by
         * actType, then 满actAmount赠1. For example, ruleAmount 10, ruleType 1, actType 2 and
         * actAmount 100 give 起订量10件订单金额满100赠1. Type 3 shows the end time and the per-household
         * limit; any other type shows no icon and empty text.
         */
        public void bindItemValue(AbbItem item, final Promotion promotion) {
            String tips="";
            TextView textView=(TextView) item.getView(R.id.item_gift);
            if (promotion.type == 1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.promotion_gift_icon, 0, 0, 0);
                tips = tips.concat("起订量");
                tips = tips.concat(promotion.ruleAmount + "");
                if (promotion.ruleType == 1) {
                    tips = tips.concat("件");
                } else {
                    tips = tips.concat("元");
                }
                if (promotion.actType == 1) {
                    tips = tips.concat("商品数量");
                } else {
                    tips = tips.concat("订单金额");
                }
                tips = tips.concat("满" + promotion.actAmount + "赠1");
            } else if (promotion.type == 3) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.promotion_special_icon, 0, 0, 0);
                tips=tips.concat("" + promotion.endTime);
                tips = tips.concat("截止，每户限购");
                tips = tips.concat("" + promotion.goodsLimitt);
                tips = tips.concat("件");
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The built text overwrites the promotion's name, and the click passes that text on as
            // activityName.
            promotion.name = tips;
            textView.setText(tips);
            item.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Opens the goods list for this promotion's id, type and gifts.
                    GoodsListActivity_.intent(activity.get())
                            .activityId(promotion.activityId)
                            .activityName(promotion.name)
                            .activityType(promotion.type + "")
                            .activityGifts(promotion.gifts)
                            .start();
                }
            });
        }
        /**
         * Every row uses the same layout, whatever its position.
         */
        public int newItemView(int position) {
            return R.layout.list_item_goods_detail_promotion;
        }
    }
}
