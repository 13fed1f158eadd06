/*
 * Backs one row of the order list. The constructor copies a QueryMyOrder.RowsBean into bindable
 * fields and uses the status name to decide which buttons show. The ReplyCommand fields turn taps
 * into navigation, confirmation dialogs or order requests. Cancel, confirm and reorder each go
 * through a confirm dialog, then an RxJava request on the io scheduler whose subscriber is handed
 * this view model; the @Subscribe handlers at the end take the matching response types. A cancel,
 * confirm or sign result broadcasts "refresh_order_list" so the list reloads, while a reorder
 * rebuilds an OrderSubmit from the order's detail lines and opens the order edit screen with it.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.view.Toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.abs.ui.OrderGoodsSignUI;
import com.alnonia.masterzuo.abs.ui.PayUI;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;
import com.alnonia.masterzuo.app.main.order.OrderDetailActivity_;
import com.alnonia.masterzuo.app.main.order.OrderEditActivity_;
import com.alnonia.masterzuo.dialog.OrderCancelDialog;
import com.alnonia.masterzuo.dialog.OrderCancelDialog_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.OrderCancel;
import com.alnonia.masterzuo.model.order.OrderConfirm;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.order.OrderSign;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.model.order.QueryMyOrder;
import com.alnonia.masterzuo.model.order.QueryOrderDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * OrderListPagerViewModel creates one instance per loaded row, and every action here reads that
 * row.
 */
public class OrderListPagerItemViewModel extends ViewModel {

    /**
     * Goods lines collected for a reorder; initOneMore attaches this same list object to
     * orderSubmit, so adding to it also fills the submit.
     */
    private ArrayList<OrderSelected> orderSelectedArrayList;

    private OrderSubmit orderSubmit;

    /**
     * Reason text chosen by cancelOrder from the dialog's reason index and sent with the cancel
     * request.
     */
    private String reason = "";

    /**
     * Running totals for a reorder; initOneMore zeroes them and queryOrderDetailResponse sums into
     * them.
     */
    private int orderSumCount = 0;

    private double orderSumPrice = 0;

    public final ObservableField<String> orderNO = new ObservableField<>();

    public final ObservableField<String> orderStatus = new ObservableField<>();

    public final ObservableField<String> orderCompanyName = new ObservableField<>();

    public final ObservableField<String> orderPrice = new ObservableField<>();

    public final ObservableField<String> orderPerson = new ObservableField<>();

    public final ObservableField<String> orderUnit = new ObservableField<>("?  " + "个");

    public final ObservableField<String> orderMobile = new ObservableField<>();

    public final ObservableField<String> orderDate = new ObservableField<>();

    public final ObservableField<String> actionTitle = new ObservableField<>();

    public final ObservableField<String> merchantName = new ObservableField<>();

    /**
     * Whether the cancel title can be tapped; the cancellable statuses set it from the row's
     * FD_HAVE_CANCEL_BUTTON flag, and every other status leaves it true.
     */
    public final ObservableBoolean actionTitleEnabled = new ObservableBoolean(true);

    public final ObservableBoolean oneMore = new ObservableBoolean(true);

    /**
     * Shows the pay button; set true only for a pending-payment order when the local user isBoss.
     */
    public final ObservableBoolean toPay = new ObservableBoolean(false);

    /**
     * Shows the submit-for-review button; set true only for an order awaiting confirmation when
     * the local user's account type is "20".
     */
    public final ObservableBoolean confirmOrder = new ObservableBoolean(false);

    public final ObservableBoolean canCancelOrder = new ObservableBoolean(false);

    public final ObservableBoolean canSignOrder = new ObservableBoolean(false);

    /**
     * True when the row carries a non-empty activity id.
     */
    public final ObservableBoolean promotion = new ObservableBoolean(false);

    /**
     * Status code "0" to "7" derived from the status name, or "-1" for an empty or unrecognised
     * name.
     */
    private String status;

    /**
     * The row every command acts on; it stays null if the constructor was given null.
     */
    private QueryMyOrder.RowsBean rowsBean;

    private LocalUser localUser;

    public OrderListPagerItemViewModel(Context context, Activity activity, FragmentManager fragmentManager,
                                       QueryMyOrder.RowsBean rowsBean) {
        super(context, activity, fragmentManager);
        // A null row returns at once, so every observable keeps its initial value and rowsBean and
        // localUser stay null.
        if (null == rowsBean)
            return;
        this.rowsBean = rowsBean;
        merchantName.set(rowsBean.merchantName);
        // Read once here; the button flags below and the cancel and confirm requests all use this
        // copy.
        localUser = UserManager.getInstance().getLocalUer();
        promotion.set(!KitCheck.isEmpty(rowsBean.getACTIVITY_ID()));
        orderNO.set(rowsBean.getFD_NO());
        orderStatus.set(rowsBean.getFD_ORDER_STATUS_NAME());
        orderCompanyName.set(rowsBean.getFd_name());
        // The total gets a yen sign prefix with String.valueOf formatting, e.g. 12.5 shows as
        // ¥12.5.
        orderPrice.set("¥" + String.valueOf(rowsBean.getFD_TOTAL_PRICE()));
        orderPerson.set(rowsBean.getSYSUSER_NAME());
        orderMobile.set(rowsBean.getSYSUSER_MOBILE());
        orderDate.set(rowsBean.getFD_ORDER_DATE());
        toPay.set(false);
        // Flags follow the status name text: the three waiting states and pending payment allow
        // cancelling, awaiting receipt allows signing, and completed, rejected, cancelled and
        // unknown names allow neither.
        if (!TextUtils.isEmpty(rowsBean.getFD_ORDER_STATUS_NAME())) {
            switch (rowsBean.getFD_ORDER_STATUS_NAME()) {
                case "待确认":
                    status = "0";
                    canCancelOrder.set(true);
                    // This is the only place confirmOrder can become true; a missing local user
                    // leaves it false.
                    confirmOrder.set(null != localUser && "20".equals(localUser.getACCOUNT_TYPE()));
                    actionTitle.set("取消");
                    canSignOrder.set(false);
                    // The cancel title is enabled only when the server flag equals 1; any other
                    // value disables it.
                    actionTitleEnabled.set(rowsBean.getFD_HAVE_CANCEL_BUTTON() == 1);
                    break;
                case "待审核":
                    status = "1";
                    canCancelOrder.set(true);
                    actionTitle.set("取消");
                    actionTitleEnabled.set(rowsBean.getFD_HAVE_CANCEL_BUTTON() == 1);
                    canSignOrder.set(false);
                    break;
                case "待发货":
                    status = "2";
                    canCancelOrder.set(true);
                    actionTitle.set("取消");
                    actionTitleEnabled.set(rowsBean.getFD_HAVE_CANCEL_BUTTON() == 1);
                    canSignOrder.set(false);
                    break;
                case "待收货":
                    status = "3";
                    canCancelOrder.set(false);
                    canSignOrder.set(true);
                    break;
                case "已完成":
                    status = "4";
                    canCancelOrder.set(false);
                    canSignOrder.set(false);
                    break;
                case "审核不通过":
                    status = "5";
                    canCancelOrder.set(false);
                    canSignOrder.set(false);
                    break;
                case "订单取消":
                    status = "6";
                    canCancelOrder.set(false);
                    canSignOrder.set(false);
                    break;
                case "待付款":
                    // With no local user, toPay keeps the false set above.
                    if (null != localUser) {
                        if (localUser.isBoss()) {
                            toPay.set(true);
                        } else {
                            toPay.set(false);
                        }
                    }
                    status = "7";
                    canCancelOrder.set(true);
                    actionTitle.set("取消");
                    actionTitleEnabled.set(rowsBean.getFD_HAVE_CANCEL_BUTTON() == 1);
                    canSignOrder.set(false);
                    break;
                default:
                    // Unrecognised names get "-1" and no actions, the same as an empty name.
                    status = "-1";
                    canCancelOrder.set(false);
                    canSignOrder.set(false);
                    break;
            }
        } else {
            status = "-1";
            canCancelOrder.set(false);
            canSignOrder.set(false);
            canSignOrder.set(false);
        }
    }

    /**
     * Starts a fresh reorder by zeroing the totals and creating a new list and an OrderSubmit that
     * shares it, so a second reorder does not add to the first one's goods.
     */
    private void initOneMore() {
        orderSumCount = 0;
        orderSumPrice = 0;
        orderSelectedArrayList = new ArrayList<>();
        orderSubmit = new OrderSubmit();
        orderSubmit.setOrderSelectedArrayList(orderSelectedArrayList);
    }

    /**
     * Opens the order detail screen for this row's FD_ID.
     */
    public final ReplyCommand onItemClick = new ReplyCommand(() -> OrderDetailActivity_.intent(activity.get())
            .orderID(rowsBean.getFD_ID())
            .start());

    public final ReplyCommand onMerchantClick = new ReplyCommand(() -> GoodsListActivity_.intent(activity.get())
            .shopId(rowsBean.merchantId).shopName(rowsBean.merchantName).start());

    /**
     * Asks for confirmation first; only the confirm button starts queryOrderDetail, and cancel
     * does nothing.
     */
    public final ReplyCommand onOneMore = new ReplyCommand(() -> {
        SimpleDialog dialog = SimpleDialog_.builder().content("确定再来一单?").cancel("取消").confirm("确定").build();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                queryOrderDetail();
            }

            @Override
            public void cancelClick() {

            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where commit would throw; such a dialog may not come back after a restore.
        fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
    });

    public final ReplyCommand onToPay = new ReplyCommand(() -> {
        // With zero failed goods the user goes straight to payment. Any other count first shows a
        // dialog whose view button opens the order's goods list with canUpdate true and whose
        // continue button pays anyway.
        if (rowsBean.orderHaveFailures == 0) {
            PayUI.go(activity.get(), rowsBean.getFD_ID());
        } else {
            SimpleDialog dialog1 = SimpleDialog_.builder().content("该订单中有商品已失效。").cancel("查看").confirm("继续").build();
            dialog1.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                @Override
                public void cancelClick() {
                    com.alnonia.masterzuo.app.main.order.GoodsListActivity_.intent(activity.get())
                            .orderID(rowsBean.getFD_ID())
                            .canUpdate(true)
                            .start();
                }

                @Override
                public void confirmClick() {
                    PayUI.go(activity.get(), rowsBean.getFD_ID());
                }
            });
            fragmentManager.get().beginTransaction().add(dialog1, null).commitAllowingStateLoss();
        }
    });

    public final ReplyCommand onConfirmOrder = new ReplyCommand(() -> {
        SimpleDialog dialog = SimpleDialog_.builder().content("确定要提交审核?").cancel("取消").confirm("确定").build();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                confirmOrder();
            }

            @Override
            public void cancelClick() {

            }
        });
        fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
    });

    /**
     * Cancelling takes two dialogs: a yes/no confirmation, then OrderCancelDialog, whose submitted
     * reason index is passed to cancelOrder.
     */
    public final ReplyCommand onCancelOrder = new ReplyCommand(() -> {
        SimpleDialog dialog = SimpleDialog_.builder().content("确定取消订单?").cancel("不取消").confirm("确定").build();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                OrderCancelDialog dialog = OrderCancelDialog_
                        .builder()
                        .build();
                dialog.setOnSubmitListener(reasonType -> {
                    cancelOrder(reasonType);
                });
                fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
            }

            @Override
            public void cancelClick() {

            }
        });
        fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
    });

    /**
     * Signing opens the sign screen directly, with no confirmation dialog.
     */
    public final ReplyCommand onSignOrder = new ReplyCommand(() -> {
        signOrder();
    });

    /**
     * Maps the reason index to text, e.g. 1 gives the duplicate-order text, while 3 and any
     * out-of-range index give the "other" text. It then sends the cancel with the row id, the user
     * id and that text.
     */
    private void cancelOrder(int reasonType) {
        switch (reasonType) {
            case 0:
                reason = "订单不能按预计时间送达";
                break;
            case 1:
                reason = "重复下单/误下单";
                break;
            case 2:
                reason = "不想买了";
                break;
            case 3:
                reason = "其他";
                break;
            default:
                reason = "其他";
                break;
        }
        // The request runs on the io scheduler and its result is observed on the main thread;
        // RequestCallBack maps the raw reply before it reaches DialogSubscriber.
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(client -> client.cancelOrder(rowsBean.getFD_ID(), localUser.getSYSUSER_ID(), reason))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, OrderListPagerItemViewModel.this));
    }

    /**
     * Resets the reorder state before fetching, then requests page 1 with up to 100 detail lines
     * of this order and shows a progress message while it loads.
     */
    private void queryOrderDetail() {
        initOneMore();
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(client -> client.queryOrderDetail(rowsBean.getFD_ID(), 1, 100))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, OrderListPagerItemViewModel.this,
                        "正在重新生成订单...", null));
    }

    /**
     * Sends the confirmation for this order with the current user's id; the subscriber gets both a
     * progress message and a success message.
     */
    private void confirmOrder() {
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(client -> client.sureOrder(rowsBean.getFD_ID(), localUser.getSYSUSER_ID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, OrderListPagerItemViewModel.this,
                        "正在确认订单...", "确认成功"));
    }

    /**
     * Passes the order id, the order number, the business type and whether the pay type equals "3"
     * as extras to OrderGoodsSignUI.
     */
    private void signOrder() {
        KitIntent
                .get(activity.get())
                .put("extra:id", rowsBean.getFD_ID())
                .put("No", rowsBean.getFD_NO())
                .put("extra:item", rowsBean.getFD_ORDER_BUS_TYPE())
                .put("extra:other", "3".equals(rowsBean.getFD_PAY_TYPE()))
                .activity(OrderGoodsSignUI.class);
    }

    /**
     * Any non-null result triggers the list reload through the Messenger message that
     * OrderListPagerViewModel registers for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelOrderResponse(OrderCancel response) {
        if (null != response) {
            Messenger.getDefault().sendNoMsg("refresh_order_list");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void confirmOrderResponse(OrderConfirm response) {
        if (null != response) {
            Messenger.getDefault().sendNoMsg("refresh_order_list");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signOrderResponse(OrderSign response) {
        if (null != response) {
            Messenger.getDefault().sendNoMsg("refresh_order_list");
        }
    }

    /**
     * Builds the reorder from the detail lines and opens the order edit screen, or shows a failure
     * dialog; a null response or an empty row list does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryOrderDetailResponse(QueryOrderDetail response) {
        if (null != response && null != response.getData() && null != response.getData().getRows()
                && !response.getData().getRows().isEmpty()) {
            // Only non-gift goods that are still available and on the market are reordered
            Observable.from(response.getData().getRows())
                    .subscribe(rowsBean -> {
                        // Gift lines (FD_IS_GIFT "1"), lines with goodsState 0 and lines whose
                        // isMarket is not 1 are skipped.
                        if (!"1".equals(rowsBean.getFD_IS_GIFT()) && rowsBean.goodsState != 0 &&
                                rowsBean.isMarket == 1) {
                            OrderSelected orderSelected = new OrderSelected();
                            orderSelected.setGoodsCount((int) rowsBean.getFD_NUM());
                            orderSelected.setGoodsID(rowsBean.getGOODS_ID());
                            orderSelected.setSkuID(rowsBean.skuId);
                            orderSelected.setGoodsName(rowsBean.getGOODS_NAME());
                            orderSelected.setGoodsCode(rowsBean.getGOODS_CODE());
                            orderSelected.setSpecialOffer(rowsBean.specialOffer);
                            // A price that cannot be parsed shows a toast and returns from this
                            // lambda only, so that line is dropped and the remaining lines are
                            // still processed.
                            try {
                                orderSelected.setGoodsPrice(Double.parseDouble(rowsBean.getGOODS_PRICE()));
                            } catch (Exception e) {
                                Toast.hint("无权限购买");
                                return;
                            }
                            orderSelected.setGoodsImage(rowsBean.getGOODS_PIC());
                            orderSelected.setGoodsUnit(rowsBean.getFD_UNIT_NAME());
                            orderSelected.setGoodsZT(rowsBean.getFD_ORDER_BUS_TYPE());
                            orderSelected.setMerchantId(rowsBean.merchantId);
                            orderSelected.setMerchantName(rowsBean.merchantName);
                            // Adding to the shared list also fills orderSubmit.
                            orderSelectedArrayList.add(orderSelected);
                            orderSumCount += rowsBean.getFD_NUM();
                            // The total uses FD_UNIT_PRICE, while the line's own price came from
                            // GOODS_PRICE; e.g. 2 units at 3.5 add 7.0 to the total.
                            orderSumPrice += rowsBean.getFD_NUM() * rowsBean.getFD_UNIT_PRICE();
                        }
                    });
            // If every line was filtered out or failed to parse, only a toast is shown and no
            // screen opens.
            if (KitCheck.isEmpty(orderSelectedArrayList)) {
                Toast.hint("无商品可购买");
                return;
            }
            orderSubmit.setOrderCount(orderSumCount);
            orderSubmit.setOrderPrice(orderSumPrice);
            Log.e("YoungDroid", "queryOrderDetailResponse: " + orderSumCount + "\t" + orderSumPrice);
            // Both totals must be positive; e.g. lines with a zero unit price give a total of 0
            // and show the auto-dismissing failure dialog instead.
            if (orderSumCount > 0 && orderSumPrice > 0) {
                OrderEditActivity_.intent(activity.get())
                        .orderID(rowsBean.getFD_ID())
                        .orderSubmit(orderSubmit)
                        .start();
            } else {
                CallBackDialog dialog = DialogBuilder.init()
                        .createDialog(context)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle("生成订单失败,请联系左师傅")
                        .setAutoDismiss(1500)
                        .build();
                // VdsAgent.showDialog is used when the dialog is a Dialog instance, and plain
                // show() otherwise.
                if (dialog instanceof Dialog)
                    VdsAgent.showDialog(dialog);
                else
                    dialog.show();
            }
        }
    }
}
