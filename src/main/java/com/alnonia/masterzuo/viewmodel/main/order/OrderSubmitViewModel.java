/*
 * Backs the order-filling screen. It turns the selected goods into a JSON order request, shows
 * totals, address, invoice unit, full-reduction gifts and point deductions, and posts the order.
 * The constructor seeds the shared orderSubmitParams object and starts the address, invoice-unit
 * and promotion-preview loads. Their results arrive through callbacks or EventBus handlers, which
 * fill the observable fields bound by the layout. refreshOrderDetail must run before loadPromotion
 * and calculateHeight, because it fills idNums and the row view models they read. Submitting adds
 * the remaining keys and disables the button; saveOrderResponse or errorResponse turns it back on.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.kit.KitSystem;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Address;
import com.alnonia.masterzuo.abs.data.GoodsSpecial;
import com.alnonia.masterzuo.abs.data.OrderPreview;
import com.alnonia.masterzuo.abs.data.Promotion;
import com.alnonia.masterzuo.abs.tools.PopIntegral;
import com.alnonia.masterzuo.abs.tools.Tools;
import com.alnonia.masterzuo.abs.ui.AddressUI;
import com.alnonia.masterzuo.abs.ui.PayUI;
import com.alnonia.masterzuo.abs.ui.PromotionGiftGoodsUI;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.app.main.order.GoodsListActivity_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.event.RequestErrorEvent;
import com.alnonia.masterzuo.model.membercenter.GetCustomerBillOrg;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.model.order.SaveOrder;
import com.alnonia.masterzuo.utils.StringUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderSubmitViewModel extends ViewModel {

    /**
     * Running position while invoice-unit names are added in getCustomerBillOrgResponse;
     * defaultIndex keeps the position of the row flagged as default.
     */
    private int index;
    private int defaultIndex;
    //开票单位被选择的index
    private int invoicesSelectedIndex;

    /**
     * Delivery address used on submit; it stays null until refreshAddress runs, and onOrderSubmit
     * refuses to post while it is null.
     */
    private Address address;
    private LocalUser localUser;
    private OrderSubmit orderSubmit;
    /**
     * Last non-empty invoice-unit response; while it is null, submit sends an empty FD_BILL_ORG_ID
     * and FD_NEED_TICKET "0".
     */
    private GetCustomerBillOrg billOrg;
    private ArrayList<String> invoicesItemsString;
    private ArrayList<String> invoicesItemsID;
    /**
     * Request body built up across the constructor, refreshOrderDetail, onOrderSubmit and
     * saveOrder. Gson's addProperty replaces an existing key, so repeated submits overwrite
     * entries rather than duplicate them.
     */
    private JsonObject orderSubmitParams;
    private JsonArray orderSubmitDetail;

    /**
     * When true, saveOrderParams keeps the raw JSON text; otherwise it keeps the GBK URL-encoded
     * form.
     */
    private Preference<Boolean> preferenceIsStaging;
    private String saveOrderParams = "";//记录原始的下单参数.

    public OrderSubmitViewModel(
            Context context,
            Activity activity,
            FragmentManager fragmentManager,
            OrderSubmit orderSubmit
    ) {

        super(context, activity, fragmentManager);

        index = 0;
        defaultIndex = 0;
        invoicesSelectedIndex = index;

        // With a null OrderSubmit nothing below runs, so the toolbar, lists and request params
        // stay unset.
        if (orderSubmit != null) {
            idNums = new StringBuilder();
            toolbar.set(new ToolbarViewModel(context, activity, fragmentManager,
                    "填写订单",
                    true, false));

            this.orderSubmit = orderSubmit;

            localUser = UserManager.getInstance().getLocalUer();
            //填写开票单位
            invoicesItemsString = new ArrayList<>();
            invoicesItemsID = new ArrayList<>();
            //提交表单
            orderSubmitParams = new JsonObject();
            preferenceIsStaging = RxSharedPreferences
                    .create(PreferenceManager.getDefaultSharedPreferences(context))
                    .getBoolean("isStaging", false);

            // Must come before loadPromotion and calculateHeight: it fills idNums and viewModels,
            // and it puts ORDER_DETAIL into the params.
            refreshOrderDetail();
            orderSubmitParams.addProperty("FD_CREATE_USER_ID", localUser.getSYSUSER_ID());
            orderSubmitParams.addProperty("FD_ORDER_ORG_ID", localUser.getCustomerID());
            orderSubmitParams.addProperty("FD_TOTAL_PRICE", String.valueOf(orderSubmit.getOrderPrice()));
            // Business type and merchant are taken from the first selected item only, so the
            // selected list must hold at least one entry.
            orderSubmitParams.addProperty("goodsBussinessType", orderSubmit.getOrderSelectedArrayList().get(0).getGoodsZT());
            if(!KitCheck.isEmpty(orderSubmit.getOrderSelectedArrayList().get(0).getMerchantId())) {
                orderSubmitParams.addProperty("merchantRelatedCustomerId", orderSubmit.getOrderSelectedArrayList().get(0).getMerchantId());
            }
            orderCount.set("共计" + orderSubmit.getOrderCount() + "件商品");
            moneny = Float.parseFloat(orderSubmit.getOrderPrice()+"");
            orderPriceMoney = orderSubmit.getOrderPrice();
            orderPrice.set("¥" + StringUtils.keep2Decimal(orderSubmit.getOrderPrice()));

            // When the shopping-trolley screen is requested, drop this activity's Messenger
            // registrations and close the screen.
            Messenger.getDefault().register(activity, "scroll_to_shopping_trolley", () -> {
                Messenger.getDefault().unregister(activity);
                activity.finish();
            });

            // The three loads run independently. calculateHeight runs synchronously, so the
            // activity's views must already be inflated and viewModels filled.
            getEchoGoodsList();
            getUsedAddress();
            loadPromotion();
            calculateHeight();
        }

    }

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    /**
     * Stores the address used on submit, shows name and phone on one line, and reveals the address
     * row.
     */
    public void refreshAddress(Address address) {
        this.address = address;
        addressNP.set(address.name + "     " + address.phone);
        addressAddress.set(address.address);
        addressAddressShow.set(true);
    }

    public final ObservableField<String> addressNP = new ObservableField<>("请选择收货地址");
    public final ObservableField<String> addressAddress = new ObservableField<>("");
    public final ObservableBoolean addressAddressShow = new ObservableBoolean(false);
    //全局按钮的点击.
    public final ObservableBoolean onOrderSubmitEnabled = new ObservableBoolean(true);

    /**
     * Opens the address picker for a result under request code 102, with the extra:other flag set.
     */
    public final ReplyCommand addressClick = new ReplyCommand(() -> {
        //收货地址选择.
        KitIntent.get(activity.get())
                .put("extra:other", true)
                .activity(AddressUI.class, 102);
    });

    public final ObservableField<String> orderCount = new ObservableField<>("共计？件商品");
    public final ObservableField<String> orderPrice = new ObservableField<>("¥???.00");
    public final ObservableField<String> orderDesc = new ObservableField<>("");
    public final ObservableInt autoCheck = new ObservableInt(1);
    public final ObservableInt invoicesSelection = new ObservableInt(0);
    public final ObservableField<ArrayList<String>> invoicesItems = new ObservableField<>();

    public final ObservableBoolean showInvoices = new ObservableBoolean();
    /**
     * Cached successful response; while it is non-null, onOrderSubmit skips the network request.
     */
    public SaveOrder saveOrder = null;

    public final ReplyCommand<String> onOrderDescChange = new ReplyCommand<>(orderDesc::set);

    /**
     * Page 0 of the pager means an invoice is wanted; any other page hides the invoice unit and
     * makes submit send FD_NEED_TICKET "0".
     */
    public final ReplyCommand<Integer> onPageSelected = new ReplyCommand<>(integer -> showInvoices.set(integer == 0));

    public final ReplyCommand onOrderList = new ReplyCommand(() ->
            GoodsListActivity_.intent(activity.get()).orderSubmit(orderSubmit).start());

    /**
     * Index into billOrg's rows used on submit; it stays 0 unless the picker reports another
     * position.
     */
    public final ReplyCommand<Integer> onSelectedInvoices = new ReplyCommand<>(integer -> invoicesSelectedIndex = integer);

    /**
     * Completes and sends the request. The bill-unit keys are written before the address check, so
     * a submit blocked for a missing address still leaves them in the params. Once a successful
     * SaveOrder is cached, a second tap replays saveOrderResponse instead of posting, so no second
     * order request is sent.
     */
    public final ReplyCommand onOrderSubmit = new ReplyCommand(() -> {

        if (showInvoices.get() && billOrg != null) {
            orderSubmitParams.addProperty("FD_BILL_ORG_ID",
                    String.valueOf(billOrg.getData().getRows().get(invoicesSelectedIndex).getFd_bill_org_id()));
        } else {
            orderSubmitParams.addProperty("FD_BILL_ORG_ID", "");
        }

        if (address == null) {
            Toast.makeText(activity.get(), "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        } else {
            orderSubmitParams.addProperty("fd_rec_addr", address.address);
            orderSubmitParams.addProperty("fd_rec_name", address.name);
            orderSubmitParams.addProperty("fd_rec_phone", address.phone);
        }

        Log.e("OrderDebug", "fd_desc: " + orderDesc.get());

        orderSubmitParams.addProperty("FD_DESC", orderDesc.get());
        // A ticket is requested only when the invoice page is shown and a bill-unit list was
        // loaded.
        orderSubmitParams.addProperty("FD_NEED_TICKET", (showInvoices.get() && billOrg != null) ? "1" : "0");

        if (saveOrder != null)
            saveOrderResponse(saveOrder);
        else {
            saveOrder();
        }
    });

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    /**
     * Every row binds its OrderSubmitItemViewModel to the same item layout, which is why only one
     * view type is reported.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_order_submit);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    /**
     * Rebuilds the rows and ORDER_DETAIL from the current selection, so prices changed by
     * loadPromotion reach both the list and the request. Each entry appends "sku x count," to
     * idNums: SKU A with 2 pieces and SKU B with 1 give "Ax2,Bx1,". Line totals come from
     * Tools.mul(count, price).
     */
    public void refreshOrderDetail() {
        viewModels.clear();

        orderSubmitDetail = new JsonArray();

        if (orderSubmit.getOrderSelectedArrayList() != null) {
            Observable.from(orderSubmit.getOrderSelectedArrayList())
                    .subscribe(it -> {

                        JsonObject tempSaveObj = new JsonObject();
                        //订单id..
                        idNums.append(it.getSkuID() + "x" + it.getGoodsCount() + ",");

                        tempSaveObj.addProperty("FD_GOODS_ID", it.getSkuID());
                        tempSaveObj.addProperty("specialOffer", it.getSpecialOffer());
                        tempSaveObj.addProperty("FD_GOODS_ID_LABELS", it.getGoodsName());
                        tempSaveObj.addProperty("FD_NUM", String.valueOf(it.getGoodsCount()));
                        tempSaveObj.addProperty("FD_UNIT_PRICE", String.valueOf(it.getGoodsPrice()));
                        tempSaveObj.addProperty("FD_TOTAL_PRICE", Tools.mul(it.getGoodsCount(), it.getGoodsPrice()));
                        orderSubmitDetail.add(tempSaveObj);

                        viewModels.add(new OrderSubmitItemViewModel(context, activity.get(), fragmentManager.get(), it));
                    });
        }

        // Removing first makes the rebuilt array take the place of the old detail.
        orderSubmitParams.remove("ORDER_DETAIL");
        orderSubmitParams.add("ORDER_DETAIL", orderSubmitDetail);
    }

    /**
     * Uses the locally stored address when there is one. Otherwise it fetches the customer's
     * addresses, stores them with Address.insert and shows the first. On failure or an empty
     * result the prompt text stays, and submit keeps blocking.
     */
    public void getUsedAddress() {
        Address address = Address.get();
        if (address != null) {
            refreshAddress(address);
        } else {
            Api.ask(OSAsk.class)
                    .addresses(localUser.getCustomerID(), 1, 1)
                    .enqueue(new Callback<Abs<List<Address>>>() {
                        @Override
                        public void success(Abs<List<Address>> response) {
                            if (!KitCheck.isEmpty(response.data())) {
                                Address.insert(response.data(), "");
                                refreshAddress(response.data().get(0));
                            }
                        }

                        @Override
                        public void failure(int code, String msg) {
                        }
                    });
        }
    }

    /**
     * 获取开票单位列表, 结果由 getCustomerBillOrgResponse 处理.
     */
    private void getEchoGoodsList() {
        // The request runs on the io scheduler and is delivered on the main thread;
        // RequestCallBack maps the raw response before DialogSubscriber receives it.
        Observable.just(ApiManager.getClient(MemberCenterClient.class))
                .flatMap(memberCenterClient -> memberCenterClient.getCustomerBillOrg(localUser.getCustomerID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    /**
     * 提交订单
     */
    private void saveOrder() {
        // saveOrderParams is captured before integral is added, so it holds the order without
        // points. If GBK encoding throws, only a failure dialog is shown and the request below is
        // still sent.
        if (preferenceIsStaging.get()) {
            saveOrderParams = orderSubmitParams.toString();
        } else {
            try {
                Log.e("OrderDebug", "saveOrder: " + orderSubmitParams.toString());

                saveOrderParams = URLEncoder.encode(orderSubmitParams.toString(), "GBK");
            } catch (UnsupportedEncodingException e) {
                CallBackDialog dialog = DialogBuilder.init().createDialog(context)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle("下单失败,请联系左师傅.(10000)")
                        .setAutoDismiss(1500L)
                        .build();
                dialog.show();
            }
        }
        // Points are sent as text, 0 when none were chosen or the switch was turned off. The
        // button is disabled next and stays so until saveOrderResponse or errorResponse re-enables
        // it.
        orderSubmitParams.addProperty("integral", ""+integralUseValue);

        //全局按钮禁止点击
        onOrderSubmitEnabled.set(false);

        // The whole JSON text, values included, is lower-cased, then the goodsBussinessType key
        // gets its mixed case back; "FD_DESC":"Fast" is sent as "fd_desc":"fast".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), orderSubmitParams.toString().toLowerCase().replace("goodsbussinesstype","goodsBussinessType"));

        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(orderClient -> orderClient.saveOrder(requestBody))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this, "正在下单...", ""));
    }

    /**
     * 订阅由上一阶段 getEchoGoodsList() 方法发出的 customer_bill_org 消息
     *
     * @param getCustomerBillOrg getCustomerBillOrg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomerBillOrgResponse(GetCustomerBillOrg getCustomerBillOrg) {
        // A missing or empty list shows a failure dialog and leaves billOrg unchanged, so submit
        // sends no bill unit if none was loaded before.
        if (getCustomerBillOrg == null
                || getCustomerBillOrg.getData() == null
                || getCustomerBillOrg.getData().getRows() == null
                || getCustomerBillOrg.getData().getRows().isEmpty()) {

            CallBackDialog dialog = DialogBuilder.init().createDialog(context)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("开票单位为空.")
                    .setAutoDismiss(1500L)
                    .build();
            dialog.show();
            return;
        }

        // take(1) keeps only the first row, so index ends at 1 and defaultIndex can only be set to
        // 0; the picker offers one name and selects it.
        billOrg = getCustomerBillOrg;
        invoicesItemsString.clear();
        index = 0;
        //只取第一项开票单位.
        Observable.from(getCustomerBillOrg.getData().getRows()).take(1).subscribe(it -> {
            invoicesItemsString.add(it.getFd_bill_org_name());
            if ("1".equals(it.getFd_default())) {
                defaultIndex = index;
            }
            index++;
        });

        //填充,并且设置默认的开票单位.
        invoicesItems.set(invoicesItemsString);
        invoicesSelection.set(defaultIndex);

    }

    /**
     * Runs when EventBus delivers a SaveOrder event on the main thread, and also directly from
     * onOrderSubmit for a cached result. A positive code shows the server's message and caches
     * nothing, so the next tap posts again. On success the response is cached. A boss account goes
     * to payment with the new order id and the trolley is told to refresh; any other account sees
     * a toast and the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveOrderResponse(SaveOrder saveOrder) {
        onOrderSubmitEnabled.set(true);// 同步恢复,按钮事件的放开

        if (saveOrder != null) {

            if (saveOrder.code > 0) {
                SimpleDialog simpleDialog = SimpleDialog_.builder().content(saveOrder.getMessage()).confirm("确定").build();
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state.
                fragmentManager.get().beginTransaction().add(simpleDialog, null).commitAllowingStateLoss();
                return;
            }

            this.saveOrder = saveOrder;

            if (UserManager.getInstance().getLocalUer().isBoss()) {
                PayUI.go(activity.get(), saveOrder.data.getFD_ID());
                Messenger.getDefault().sendNoMsg("refresh_shopping_trolley");
            } else {
                abs.view.Toast.success("下单成功");
                activity.get().finish();
            }
        }
    }

    /**
     * Besides the base handling, re-enables submit so a failed request does not leave the button
     * locked.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void errorResponse(RequestErrorEvent requestErrorEvent) {
        super.errorResponse(requestErrorEvent);
        onOrderSubmitEnabled.set(true);// 同步恢复,按钮事件的放开
    }

    /*-----------------满减活动--------------------*/
    public final ObservableField<Boolean> giftShow = new ObservableField<>(false);
    public final ObservableField<String> giftNum = new ObservableField<>("有0件赠品");
    /**
     * Opens the gift list screen with the gifts from the latest preview.
     */
    public final ReplyCommand giftClick = new ReplyCommand(this::call);
    public final ObservableField<Boolean> reductionShow = new ObservableField<>(false);
    public final ObservableField<String> reductionMoney = new ObservableField<>("￥0.00");
    public final ObservableField<String> orderPriceO = new ObservableField<>("￥0.00");
    private List<Promotion.Gift> gifts = new ArrayList<>();

    private void call() {
        KitIntent.get(activity.get()).put("extra:list", (ArrayList<Promotion.Gift>)gifts).activity(PromotionGiftGoodsUI.class);
    }

    private View goodsShowLayout;
    private View goodsShowList;
    private TextView goodsShowSwitch;

    /**
     * Sizes the goods list at 58dp per row and collapses it to 174dp when there are four or more
     * rows, adding a toggle to expand it. Three rows need exactly 174dp, so they show in full with
     * no toggle. Five rows get a 290dp list seen through a 174dp window until expanded.
     */
    private void calculateHeight() {
        goodsShowLayout = activity.get().findViewById(R.id.goods_show_layout);
        goodsShowList = activity.get().findViewById(R.id.goods_show_list);
        goodsShowSwitch = (TextView) activity.get().findViewById(R.id.goods_show_switch);

        int fullHeight = KitSystem.dip2px(viewModels.size() * 58);

        goodsShowList.setLayoutParams(new LinearLayout.LayoutParams(-1, fullHeight));

        if (viewModels.size() < 4) {
            goodsShowSwitch.setVisibility(View.GONE);
            goodsShowLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, fullHeight));
        } else {
            int miniHeight = KitSystem.dip2px(174);
            goodsShowLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, miniHeight));
            goodsShowSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label acts as the state. When it reads "展开更多", or any suffix of it
                    // because endsWith is called on that literal, the list expands; otherwise it
                    // collapses.
                    if ("展开更多".endsWith("" + goodsShowSwitch.getText())) {
                        goodsShowSwitch.setText("点击收起");
                        goodsShowSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_more_hide, 0);
                        goodsShowLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, fullHeight));
                    } else {
                        goodsShowSwitch.setText("展开更多");
                        goodsShowSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_more_show, 0);
                        goodsShowLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, miniHeight));
                    }
                }
            });
        }
    }

    /**
     * Comma-joined "skuxcount" list sent to the promotion preview; filled by refreshOrderDetail.
     */
    public StringBuilder idNums = new StringBuilder();

    /**
     * Drops the trailing comma, so "Ax2,Bx1," is sent as "Ax2,Bx1", then asks for the order
     * preview. The response sets gifts, the full-reduction discount, the subtotal shown as the
     * order price, and the point limits. Special offers over their limit are repriced and the
     * detail is rebuilt. Failures are ignored, leaving the initial totals.
     */
    private void loadPromotion() {
        if (idNums.length() > 0) {
            idNums.deleteCharAt(idNums.length() - 1);
        }

        Api.ask(OSAsk.class)
                .orderPreview(localUser.getCustomerID(), idNums.toString())
                .enqueue(new Callback<Abs<OrderPreview>>() {
                    @Override
                    public void success(Abs<OrderPreview> response) {
                        if (!KitCheck.isEmpty(response.data().gifts)) {
                            gifts = response.data().gifts;
                            int giftCount = 0;
                            // The gift count is the sum of quantities: gifts with num 2 and 3 show
                            // "有5件赠品".
                            for (Promotion.Gift gift : gifts){
                                giftCount += gift.num;
                            }
                            giftShow.set(true);
                            giftNum.set("有" + giftCount + "件赠品");
                        }
                        if(response.data().discount > 0) {
                            reductionShow.set(true);
                            reductionMoney.set("-￥" + response.data().discount);
                            orderPricePreferential = response.data().discount;
                            orderPriceO.set("￥" + StringUtils.keep2Decimal(response.data().discount));
                        }

                        // The preview subtotal replaces the selection's price and becomes the base
                        // that showMoney subtracts points from.
                        orderPriceMoney = response.data().subtotal;
                        orderPrice.set("￥" + StringUtils.keep2Decimal(response.data().subtotal));

                        totalScore = response.data().totalScore;
                        orderMaxIntegral = response.data().maxIntegral;
                        integralRule = response.data().integralRule;

                        // The points row appears only when the order allows some points.
                        if(orderMaxIntegral > 0) {
                            integralCanShow.set(true);
                        }
                        integralCanText.set("积分 共" + totalScore + "积分");
                        if (!KitCheck.isEmpty(response.data.special)) {
                            SimpleDialog simpleDialog = SimpleDialog_.builder().content("有特价商品超出限购数量，继续下单将以原价进行购买").build();
                            fragmentManager.get().beginTransaction().add(simpleDialog, null).commitAllowingStateLoss();

                            for (GoodsSpecial goodsSpecial : response.data.special) {
                                for (OrderSelected orderSelected : orderSubmit.getOrderSelectedArrayList()) {
                                    // For each special entry only the first selected item with the
                                    // same SKU is repriced, and its specialOffer is set to "0".
                                    if (orderSelected.getSkuID().equals(goodsSpecial.goodsId)) {
                                        orderSelected.setGoodsPrice(goodsSpecial.goodsPrice);
                                        orderSelected.setSpecialOffer("0");
                                        break;
                                    }
                                }
                            }

                            // Rebuilding makes the request detail and the rows carry the new
                            // prices.
                            refreshOrderDetail();
                        }
                    }

                    @Override
                    public void failure(int code, String message) {

                    }
                });

    }

    //---------------------------------积分模块-----------------------------------

    public final ObservableBoolean integralCanShow = new ObservableBoolean(false);
    public final ObservableField<String> integralCanText = new ObservableField<>("积分 共0积分");
    /**
     * Switch image as a resource Uri; integralCanSwitchClick swaps it between the on and off
     * drawables.
     */
    public final ObservableField<Uri> integralCanSwitch = new ObservableField<>(Uri.parse("res:///" + R.drawable.icon_switch_off));
    public boolean integralCanSwitchValue = false;

    public final ObservableBoolean integralUseShow = new ObservableBoolean(false);
    public final ObservableField<String> integralUse = new ObservableField<>("0");
    public final ObservableField<String> integralDeduction = new ObservableField<>("抵￥0");

    private int totalScore;
    /**
     * Points per currency unit; the deduction is the chosen points divided by this.
     */
    private float integralRule;
    public int integralUseValue;
    public float integralDeductionValue;
    private int orderMaxIntegral;
    /**
     * Subtotal from the preview (at first the selection's price) and the full-reduction discount,
     * both read by showMoney.
     */
    private double orderPriceMoney;
    private double orderPricePreferential;
    public float moneny;

    /**
     * Opens the points picker with the balance, the order's maximum and the current choice. The
     * chosen value is divided by integralRule in float: 250 points at a rule of 100 give a 2.5
     * deduction. A rule of 0 gives Infinity, or NaN for 0 points.
     */
    public final ReplyCommand integralUseClick = new ReplyCommand(() -> {
        PopIntegral popIntegral = new PopIntegral(activity.get(), totalScore, orderMaxIntegral, integralUseValue, new PopIntegral.Callback() {
            @Override
            public void invoke(int value) {
                integralUseValue = value;
                integralDeductionValue = integralUseValue / integralRule;

                showMoney();
            }
        });
        popIntegral.show();
    });
    /**
     * Turning the switch on only reveals the points row; totals change once a value is picked.
     * Turning it off also resets points and deduction to 0 and redraws the totals.
     */
    public final ReplyCommand integralCanSwitchClick = new ReplyCommand(() -> {
        if(!integralCanSwitchValue) {
            integralCanSwitch.set(Uri.parse("res:///" + R.drawable.icon_switch_on));
            integralUseShow.set(true);
            integralCanSwitchValue = true;
        } else {
            integralCanSwitch.set(Uri.parse("res:///" + R.drawable.icon_switch_off));
            integralUseShow.set(false);
            integralCanSwitchValue = false;
            integralUseValue = 0;
            integralDeductionValue = 0;

            showMoney();
        }
    });

    /**
     * Redraws the points text and both totals. The savings line is discount plus deduction and the
     * payable line is subtotal minus deduction, so a 100 subtotal, 10 discount and 2.5 deduction
     * pass 12.5 and 97.5 to keep2Decimal.
     */
    public void showMoney() {
        integralUse.set(""+integralUseValue);
        integralDeduction.set("抵￥"+integralDeductionValue);
        orderPriceO.set("￥" + StringUtils.keep2Decimal(orderPricePreferential + integralDeductionValue));
        orderPrice.set("￥" + StringUtils.keep2Decimal(orderPriceMoney - integralDeductionValue));
    }
}
