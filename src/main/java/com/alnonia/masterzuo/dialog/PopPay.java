/*
 * Shows a full-screen bottom popup that lets the user pick a payment option for the orders in nos
 * and then runs the matching payment request. Option views share one click listener that records
 * the chosen view in selected; the submit view first makes sure the user has a QZT account (asking
 * the server when the local user is not flagged), then calls pay. Pay branches on the chosen
 * view's tag to a QZT, WeChat, SX or delivery request. Results come back through Rx subscribers,
 * EventBus handlers on this object, or a Messenger hook registered on the host activity for WeChat
 * result codes.
 */
package com.alnonia.masterzuo.dialog;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Pay;
import com.alnonia.masterzuo.abs.data.QZTIndividual;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.app.QZTIndividualOpenUI;
import com.alnonia.masterzuo.app.QZTOpenUI;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.order.OrderListActivity_;
import com.alnonia.masterzuo.app.main.order.OrderSubmitActivity_;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.PayCredit;
import com.alnonia.masterzuo.model.order.PayParams;
import com.alnonia.masterzuo.model.order.PayQZT;
import com.alnonia.masterzuo.model.order.PayWeiXin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("InflateParams")
public class PopPay extends PopupWindow {

    public static final String WEIXIN_PAY_TYPE = "weixin_pay_type";

    /**
     * Host activity; it is used for inflating, toasts, navigation, dialogs and as the Messenger
     * registration key.
     */
    private FragmentActivity absUI;

    /**
     * The option view the user last tapped, or null until one is tapped; its tag picks the branch
     * in pay.
     */
    private View selected;

    /**
     * Kept so the delivery branch can disable it during its request and re-enable it on failure.
     */
    private View popSubmit;

    private List<String> nos;

    @SuppressLint("ClickableViewAccessibility")
    public PopPay(FragmentActivity absUI, float money, float credit, List<String> nos) {
        super(absUI);
        this.absUI = absUI;
        this.nos = nos;
        LayoutInflater inflater = (LayoutInflater) absUI.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(R.layout.pop_pay, null);
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        // The content view takes focus so this listener receives the back key and closes the popup
        // instead of leaving it to the activity.
        menuView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        this.setContentView(menuView);
        ((TextView) menuView.findViewById(R.id.pop_pay_money)).setText("￥" + money);
        // Taps on the root that no child consumes, such as on the transparent area around the
        // panel, close the popup.
        menuView.setOnClickListener(dismissClick);

        ((TextView) menuView.findViewById(R.id.pop_pay_credit_money)).setText("当前信用额度：￥" + credit);
        if (credit == -1) {
            menuView.findViewById(R.id.pop_pay_credit).setVisibility(View.GONE);
            menuView.findViewById(R.id.pop_pay_credit_line).setVisibility(View.GONE);
        } else if (credit == 0 || money > credit) {
            menuView.findViewById(R.id.pop_pay_credit).setEnabled(false);
            menuView.findViewById(R.id.pop_pay_credit_icon).setEnabled(false);
            menuView.findViewById(R.id.pop_pay_credit_check).setEnabled(false);
        }
        menuView.findViewById(R.id.pop_pay_qzt).setOnClickListener(optClick);
        menuView.findViewById(R.id.pop_pay_credit).setOnClickListener(optClick);
        menuView.findViewById(R.id.pop_pay_weixin).setOnClickListener(optClick);

        popSubmit = menuView.findViewById(R.id.pop_submit);
        popSubmit.setOnClickListener(optClick);
        menuView.findViewById(R.id.pop_title).setOnClickListener(optClick);

        menuView.findViewById(R.id.pop_pay_delivery).setVisibility(View.VISIBLE);
        menuView.findViewById(R.id.pop_pay_delivery_line).setVisibility(View.VISIBLE);
        menuView.findViewById(R.id.pop_pay_delivery).setOnClickListener(optClick);
        this.setOnDismissListener(dismissCallback);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.update();
        this.setFocusable(true);
        // A transparent drawable keeps the window see-through at MATCH_PARENT size; PopupWindow
        // also relies on a background for outside-touch and back handling on older platforms.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Unregistering first stops a second PopPay on the same activity from stacking another
        // handler under the same key.
        Messenger.getDefault().unregister(absUI, PopPay.WEIXIN_PAY_TYPE);
        // The integer follows the WeChat SDK result codes: 0 success, -2 cancelled by the user, -1
        // error. Other values are ignored.
        Messenger.getDefault().register(absUI, PopPay.WEIXIN_PAY_TYPE, Integer.class, integer -> {
            if (integer == 0) {

                // From the order list the list just refreshes; from anywhere else it opens the
                // order list on page 2 and closes the current screen.
                if (absUI instanceof OrderListActivity_) {
                    Messenger.getDefault().sendNoMsg("refresh_order_list");
                } else {
                    OrderListActivity_.intent(absUI).orderPage(2).start();
                    absUI.finish();
                }
                Messenger.getDefault().sendNoMsg("refresh_mine_page");

                Toast.makeText(absUI, "支付成功", Toast.LENGTH_SHORT).show();
            } else if (integer == -2) {

                Toast.makeText(absUI, "支付取消", Toast.LENGTH_SHORT).show();
            } else if (integer == -1) {

                Toast.makeText(absUI, "支付异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Anchors at the bottom of the activity's content view, falling back to a lookup through the
     * decor view when the direct lookup returns null.
     */
    public void show() {
        View view = absUI.findViewById(android.R.id.content);
        if (view == null)
            view = absUI.getWindow().getDecorView().findViewById(android.R.id.content);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * One listener serves the title, the submit button and every option view; any id that is
     * neither title nor submit is treated as an option.
     */
    private View.OnClickListener optClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Tapping the title abandons payment: it shows page 1 of the order list, or refreshes
            // it when already there, and leaves the submit screen so the order is not submitted
            // again.
            if (view.getId() == R.id.pop_title) {

                if (absUI instanceof OrderListActivity_) {
                    Messenger.getDefault().sendNoMsg("refresh_order_list");
                } else {
                    OrderListActivity_.intent(absUI).orderPage(1).start();
                }
                Messenger.getDefault().sendNoMsg("refresh_mine_page");

                dismiss();
                if (absUI instanceof OrderSubmitActivity_) {

                    absUI.finish();
                }
            } else if (view.getId() == R.id.pop_submit) {
                // This guard is what lets pay read selected without a null check.
                if (selected == null) {

                    Toast.makeText(absUI, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                final LocalUser localUser = UserManager.getInstance().getLocalUer();
                // A user already flagged as QZT-open pays at once; otherwise the server is asked
                // for the account's QZT state before anything is charged.
                if (localUser.isOpenQzt()) {

                    dismiss();
                    pay(localUser);
                } else {

                    Api.ask(OSAsk.class)
                            .qztUrl(localUser.getSYSUSER_ID())
                            .enqueue(new Callback<Abs<QZTIndividual>>() {

                                @Override
                                public void success(Abs<QZTIndividual> abs) {
                                    // The popup closes on any successful reply, but on failure it
                                    // stays open so the user can retry.
                                    dismiss();
                                    if (abs != null && abs.success() && abs.data() != null) {

                                        // A URL starting with "http" is taken as an open account:
                                        // the user's QZT flag is refreshed locally and payment
                                        // proceeds.
                                        if (!KitCheck.isEmpty(abs.data().url) && abs.data().url.startsWith("http")) {

                                            UserManager.getInstance().refreshUserQzt("new_saklhc");
                                            pay(localUser);
                                        } else {

                                            // Code 1 means the account is under review and nothing
                                            // further happens. Code 0 with a legal name means an
                                            // earlier application exists, so its data is passed on
                                            // for editing. Any other case is treated as no
                                            // account.
                                            if (1 == abs.data.code) {

                                                Toast.makeText(absUI, "账户审核中", Toast.LENGTH_SHORT).show();
                                            } else if (abs.data.code == 0 && !KitCheck.isEmpty(abs.data.legalName)) {

                                                editQzt(abs.data());
                                            } else {

                                                editQzt(null);
                                            }
                                        }
                                    } else {
                                        editQzt(null);
                                    }
                                }

                                @Override
                                public void failure(int code, String msg) {
                                    abs.view.Toast.error(msg);
                                }
                            });
                }
            } else {
                // Option selection is exclusive: the old view is unselected before the new one is
                // marked, so exactly one option shows as selected.
                if (selected != null)
                    selected.setSelected(false);
                selected = view;
                selected.setSelected(true);
            }
        }

        // Requires selected to be non-null. Each request carries the user id, the customer id and
        // nos; the tag chooses the endpoint.
        public void pay(LocalUser localUser) {

            if ("0".equals(selected.getTag())) {

                // The request runs on the io scheduler and is delivered on the main thread.
                // DialogSubscriber gets the activity and this popup along with the progress and
                // success texts.
                Observable.just(ApiManager.getClient(OrderClient.class))
                        .flatMap(client -> client.orderPayQZT(new PayParams(localUser.getSYSUSER_ID(), localUser.getCustomerID(), nos).body()))
                        .map(new RequestCallBack<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialogSubscriber<>(absUI, PopPay.this, "正在请求支付", "请求成功"));
            } else if ("1".equals(selected.getTag())) {

                // The WeChat request also sends the channel "WECHAT" and the platform "ANDROID".
                // The prepay data in the reply is handled by getPayWeiXin through weixinPay.
                Observable.just(ApiManager.getClient(OrderClient.class))
                        .flatMap(client -> client.orderPayWeixin(new PayParams("WECHAT", localUser.getSYSUSER_ID(), "ANDROID", localUser.getCustomerID(), nos).body()))
                        .map(new RequestCallBack<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialogSubscriber<>(absUI, PopPay.this, "正在请求支付", "请求成功"));
            } else if ("2".equals(selected.getTag())) {

                Observable.just(ApiManager.getClient(OrderClient.class))
                        .flatMap(client -> client.orderPaySX(new PayParams(localUser.getSYSUSER_ID(), localUser.getCustomerID(), nos).body()))
                        .map(new RequestCallBack<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialogSubscriber<>(absUI, PopPay.this, "正在请求支付", "请求成功"));
            } else if ("3".equals(selected.getTag())) {

            } else {

                // The button is disabled so repeated taps cannot send duplicate delivery payments
                // while this request is pending.
                popSubmit.setEnabled(false);

                abs.Api.ask(OSAsk.class)
                        .payByDelibery(new PayParams(localUser.getSYSUSER_ID(), "ANDROID", localUser.getCustomerID(), nos).body())
                        .enqueue(new Callback<Abs<Pay>>() {

                            @Override
                            public void success(Abs<Pay> result) {
                                // Codes 1 to 3 are refusals (no QZT account, no cash-on-delivery
                                // permission, amount over the single-order limit) and stop here. A
                                // null data or any other code counts as success.
                                if (result.data != null) {
                                    if (result.data.code == 1) {

                                        abs.view.Toast.hint("没开通企帐通");
                                        return;
                                    } else if (result.data.code == 2) {

                                        abs.view.Toast.hint("无货到付款权限");
                                        return;
                                    } else if (result.data.code == 3) {

                                        abs.view.Toast.hint("单笔订单金额超过限制金额");
                                        return;
                                    }
                                }

                                abs.view.Toast.success("支付成功");
                                // On success it goes to page 2 of the order list and closes the
                                // current screen.
                                OrderListActivity_.intent(absUI).orderPage(2).start();
                                absUI.finish();
                            }

                            @Override
                            public void failure(int code, String msg) {

                                // Only the failure path re-enables submit, so the user can try
                                // again after the error toast.
                                popSubmit.setEnabled(true);

                                abs.view.Toast.error(msg);
                            }
                        });
            }
        }

        // With null it asks the user to open a QZT account. With data it reports a failed review
        // and offers to edit the existing application.
        public void editQzt(QZTIndividual qztIndividual) {

            SimpleDialog dialog = SimpleDialog_
                    .builder()
                    .content(qztIndividual == null ? "你还未开通企帐通?" : "企帐通审核失败")
                    .cancel("取消支付")
                    .confirm(qztIndividual == null ? "开通企帐通" : "修改开户信息")
                    .build();
            dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {

                @Override
                public void confirmClick() {
                    // Editing reopens the individual form pre-filled through the "extra:item"
                    // extra.
                    if (qztIndividual != null) {

                        Intent intent = new Intent(absUI, QZTIndividualOpenUI.class);
                        intent.putExtra("extra:item", qztIndividual);
                        absUI.startActivity(intent);
                    } else {

                        // The second dialog picks the account type: confirm (personal account)
                        // opens QZTOpenUI, and cancel (individual account) opens
                        // QZTIndividualOpenUI without data.
                        SimpleDialog dialog = SimpleDialog_
                                .builder()
                                .content("选择开通企帐通类型")
                                .cancel("个体账户")
                                .confirm("个人账户")
                                .build();
                        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {

                            @Override
                            public void confirmClick() {

                                Intent intent = new Intent(absUI, QZTOpenUI.class);
                                absUI.startActivity(intent);
                            }

                            @Override
                            public void cancelClick() {

                                Intent intent = new Intent(absUI, QZTIndividualOpenUI.class);
                                absUI.startActivity(intent);
                            }
                        });
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // has saved its state, where commit would throw IllegalStateException.
                        absUI.getSupportFragmentManager()
                                .beginTransaction()
                                .add(dialog, "1")
                                .commitAllowingStateLoss();
                    }
                }

                @Override
                public void cancelClick() {

                }
            });
            absUI.getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, "")
                    .commitAllowingStateLoss();
        }
    };

    private View.OnClickListener dismissClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private PopupWindow.OnDismissListener dismissCallback = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };

    /**
     * Runs on the main thread when a PayQZT event is posted on the EventBus. A reply with data
     * opens its URL in WebUI; request code 101 lets the host activity handle the result in
     * onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payQZTResponse(PayQZT payQZT) {
        if (payQZT != null && payQZT.getData() != null) {

            Intent intent = new Intent(absUI, WebUI.class);
            intent.putExtra("in:url", payQZT.getData().url);
            absUI.startActivityForResult(intent, 101);
        }
    }

    /**
     * Same outcome as the WeChat success code: refresh or open the order list, refresh the mine
     * page, then show the success toast. A null or unsuccessful event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCreditResponse(PayCredit payCredit) {
        if (payCredit != null && payCredit.getSuccess()) {

            if (absUI instanceof OrderListActivity_) {
                Messenger.getDefault().sendNoMsg("refresh_order_list");
            } else {
                OrderListActivity_.intent(absUI).orderPage(2).start();
                absUI.finish();
            }
            Messenger.getDefault().sendNoMsg("refresh_mine_page");

            Toast.makeText(absUI, "支付成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayWeiXin(PayWeiXin payWeiXin) {

        weixinPay(payWeiXin);
    }

    /**
     * The payment fields arrive as a JSON string inside the response and are parsed with Gson into
     * PayInfoJson, then copied one by one into a PayReq for the WeChat SDK. The app is registered
     * under the reply's appid before sending. The WeChat result later comes back through the
     * Messenger handler set up in the constructor.
     */
    private void weixinPay(PayWeiXin payWeiXin) {
        try {
            String payInfo = payWeiXin.getData().getPayInfoJson();

            Gson gson = new Gson();
            PayWeiXin.RowsBean.PayInfoJson payInfoJson = gson.fromJson(payInfo, PayWeiXin.RowsBean.PayInfoJson.class);

            IWXAPI api = WXAPIFactory.createWXAPI(absUI, payInfoJson.getAppid());
            api.registerApp(payInfoJson.getAppid());

            PayReq req = new PayReq();
            req.appId = payInfoJson.getAppid();
            req.partnerId = payInfoJson.getPartnerid();
            req.prepayId = payInfoJson.getPrepayid();
            req.nonceStr = payInfoJson.getNoncestr();
            req.timeStamp = payInfoJson.getTimestamp();
            req.packageValue = payInfoJson.getAppPackage();
            req.sign = payInfoJson.getSign();
            req.extData = "app data";

            api.sendReq(req);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(absUI, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
