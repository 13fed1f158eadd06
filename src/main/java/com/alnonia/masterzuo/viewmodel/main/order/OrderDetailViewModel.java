/*
 * Shows the details of one order. The constructor stores orderID, sets the toolbar, registers a
 * close-on-trolley listener and then calls queryOrderInfo. That method builds the OrderClient
 * request, runs it on the IO scheduler and hands the mapped result to a DialogSubscriber on the
 * main thread. queryOrderInfoResponse is an EventBus subscriber on the main thread; it copies a
 * QueryOrderInfo into the bound fields and stores orderType, which both shipping commands later
 * pass to OrderGoodsUI. The order status name sets the cancelled and shipping-record flags.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import abs.kit.KitCheck;
import abs.kit.KitIntent;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.abs.ui.OrderGoodsUI;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.app.main.order.GoodsListActivity_;
import com.alnonia.masterzuo.model.order.QueryOrderInfo;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 * ================================================
 */

public class OrderDetailViewModel extends ViewModel {
    /** 订单id */
    private String orderID;
    /** 订单业务类型 */
    private String orderType = "";
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    public final ObservableField<String> orderNO = new ObservableField<>();
    public final ObservableField<String> orderStatus = new ObservableField<>();
    //公司信息
    public final ObservableField<String> orderCompanyName = new ObservableField<>();
    public final ObservableField<String> orderPrice = new ObservableField<>();
    public final ObservableField<String> orderContact = new ObservableField<>();
    public final ObservableField<String> orderContactMobile = new ObservableField<>();
    public final ObservableField<String> orderAddress = new ObservableField<>();
    //公司信息 end
    public final ObservableField<String> orderPerson = new ObservableField<>();
    public final ObservableField<String> orderUnit = new ObservableField<>("?  个");
    public final ObservableField<String> orderMobile = new ObservableField<>();
    public final ObservableField<String> orderDate = new ObservableField<>();
    public final ObservableField<String> orderDesc = new ObservableField<>();
    public final ObservableField<String> orderCancelReason = new ObservableField<>();
    //签收
    public final ObservableField<String> signPerson = new ObservableField<>();
    public final ObservableField<String> signDate = new ObservableField<>();
    /**
     * Shows "-" until a response carries a non-empty FD_COUNT.
     */
    public final ObservableField<String> orderIntegral = new ObservableField<>("-");

    /**
     * Turned on only when the status name is 待发货 or 待收货.
     */
    public final ObservableBoolean showShippingRecords = new ObservableBoolean(false);

    public final ObservableBoolean isOrderCanceled = new ObservableBoolean(false);

    public final ObservableBoolean showSignInfo = new ObservableBoolean(true);
    /**
     * orderID is read when the command runs, so the goods list opens for the ID given to the
     * constructor, with canUpdate set to true.
     */
    public final ReplyCommand onGoodsList = new ReplyCommand<>(() -> GoodsListActivity_.intent(activity.get())
            .orderID(orderID)
            .canUpdate(true)
            .start());

    /**
     * Opens OrderGoodsUI with "extra:other" set to 1, while onShippingSign opens the same screen
     * with 2. orderType stays empty until a response has been handled.
     */
    public final ReplyCommand onShippingRecords = new ReplyCommand<>(() -> KitIntent.get(activity.get())
            .put("extra:id", orderID)
            .put("extra:item", orderID)
            .put("extra:item", orderType)
            .put("extra:other", 1)
            .activity(OrderGoodsUI.class));

    /**
     * Same target as onShippingRecords but with mode 2 and only the ID and orderType as item
     * extras.
     */
    public final ReplyCommand onShippingSign = new ReplyCommand<>(() ->  KitIntent.get(activity.get())
            .put("extra:id", orderID)
            .put("extra:item", orderType)
            .put("extra:other", 2)
            .activity(OrderGoodsUI.class));

    public OrderDetailViewModel(Context context, Activity activity, FragmentManager fragmentManager, String orderID) {
        super(context, activity, fragmentManager);
        this.orderID = orderID;
        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "订单详情", true, false));

        // When "scroll_to_shopping_trolley" arrives, it drops every registration held for this
        // activity before finishing it.
        Messenger.getDefault().register(activity, "scroll_to_shopping_trolley",
                () -> {
                    Messenger.getDefault().unregister(activity);
                    activity.finish();
                });
        // Runs after orderID is assigned, because the request reads that field.
        queryOrderInfo();
    }

    /** 获取订单详情 */
    private void queryOrderInfo() {
        // getClient runs on the calling thread. The client's queryOrderInfo call runs inside
        // flatMap on the IO scheduler, RequestCallBack maps the raw reply, and the result is
        // observed on the main thread by a DialogSubscriber built with this view model.
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap((client) -> client.queryOrderInfo(orderID))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryOrderInfoResponse(QueryOrderInfo response){
        // A null response or null data leaves every field at its previous value.
        if (response != null && response.getData()!= null){
            orderNO.set(response.getData().getFD_NO());
            orderType = response.getData().getFD_ORDER_BUS_TYPE();
            orderStatus.set(response.getData().getFD_ORDER_STATUS_NAME());//订单状态
            orderCompanyName.set(response.getData().getFd_name());
            // Prefixes the total with a yuan sign, so a total of "12.5" shows as "¥12.5".
            orderPrice.set("¥"+ response.getData().getFD_TOTAL_PRICE());
            orderPerson.set(response.getData().getSYSUSER_NAME());
            //积分
            orderIntegral.set(KitCheck.isEmpty(response.getData().getFD_COUNT()) ? "-" : response.getData().getFD_COUNT().replace("-", ""));

            orderMobile.set(response.getData().getSYSUSER_MOBILE());
            orderDate.set(response.getData().getFD_ORDER_DATE());
            //签收人信息
            signPerson.set(response.getData().getFD_SIGN_USER_NAME() != null ? response.getData().getFD_SIGN_USER_NAME() : "");
            signDate.set(response.getData().getFD_SIGN_TIME() != null ? response.getData().getFD_SIGN_TIME() : "");
            //公司信息
            orderContact.set(response.getData().getFD_LINKMAN());
            orderContactMobile.set(response.getData().getFD_MOBILE_NUMBER());
            orderAddress.set(response.getData().getFD_ADDRESS());
            // An empty description is shown as "暂无备注.", and an empty cancel reason below becomes
            // "".
            orderDesc.set(TextUtils.isEmpty(response.getData().getFD_DESC()) ? "暂无备注." : response.getData().getFD_DESC());
            orderCancelReason.set(TextUtils.isEmpty(response.getData().getFD_CANCEL_REASON()) ? "" : response.getData().getFD_CANCEL_REASON());
            // A null or empty status skips the switch and resets both flags in the else branch.
            if (!TextUtils.isEmpty(response.getData().getFD_ORDER_STATUS_NAME())){
                switch (response.getData().getFD_ORDER_STATUS_NAME()){
                    // 待确认 and 待审核 keep shipping records hidden.
                    case "待确认":
                        //正常
                        isOrderCanceled.set(false);
                        showShippingRecords.set(false);
                        break;
                    case "待审核":
                        //正常
                        isOrderCanceled.set(false);
                        showShippingRecords.set(false);
                        break;
                    // 待发货 and 待收货 are the only statuses that show shipping records.
                    case "待发货":
                        //正常
                        isOrderCanceled.set(false);
                        showShippingRecords.set(true);
                        break;
                    case "待收货":
                        //正常
                        isOrderCanceled.set(false);
                        showShippingRecords.set(true);
                        break;
                    // Only 订单取消 marks the order as cancelled.
                    case "订单取消":
                        isOrderCanceled.set(true);
                        showShippingRecords.set(false);
                        break;
                    // Any other status name hides records and clears the cancelled flag.
                    default:
                        isOrderCanceled.set(false);
                        showShippingRecords.set(false);
                        break;
                }
            } else {
                isOrderCanceled.set(false);
                showShippingRecords.set(false);
            }
        }
    }
}
