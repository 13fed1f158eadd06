/*
 * Shows the payment methods for one order, lets the user pick one, starts the matching payment
 * flow and closes with RESULT_OK once payment is confirmed. bindUIValue binds the views, reads the
 * order id and user, and subscribes to the "weixin_pay_type" Messenger channel. onRMLoading
 * fetches the order's payment collection, and bindValue turns it into the price display, a
 * PayRequest and one clickable row per supported method. A row click stores the choice in payWay
 * and updates the prices, and dothings then sends payRequest to the endpoint for that code.
 * Success can arrive through the order-pay response, the payment page returning under request 101,
 * a Messenger message, or a handler message with what 1001.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.kit.KitLog;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Pay;
import com.alnonia.masterzuo.abs.data.PayCollection;
import com.alnonia.masterzuo.abs.data.PayRequest;
import com.alnonia.masterzuo.abs.data.QZTIndividual;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.QZTIndividualOpenUI;
import com.alnonia.masterzuo.app.QZTOpenUI;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.PayResult;
import com.alnonia.masterzuo.model.order.PayWeiXin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayUI extends AbsUI {

    /**
     * Starts the screen for a result under request code 10086 and passes the order id as
     * "extra:id". The caller sees RESULT_OK only when one of the success paths finishes this
     * screen.
     */
    public static void go(Activity context, String orderId) {
        Intent intent = new Intent(context, PayUI.class);
        intent.putExtra("extra:id", orderId);
        context.startActivityForResult(intent, 10086);
    }

    /**
     * Works like the Activity variant, but the request goes through the fragment, so that
     * fragment's onActivityResult receives the result. The fragment must be attached, because
     * getActivity supplies the intent's context.
     */
    public static void go(Fragment context, String orderId) {
        Intent intent = new Intent(context.getActivity(), PayUI.class);
        intent.putExtra("extra:id", orderId);
        context.startActivityForResult(intent, 10086);
    }

    @Bind(R.id.pay_root)
    LinearLayout payRoot;
    @Bind(R.id.pay_money)
    TextView payMoney;
    @Bind(R.id.pay_money_original)
    TextView payMoneyOriginal;
    @Bind(R.id.pay_discount_goods)
    LinearLayout payDiscountGoods;
    @Bind(R.id.pay_discount_goods_hint)
    TextView payDiscountGoodsHint;
    @Bind(R.id.pay_layout)
    LinearLayout payLayout;
    @Bind(R.id.pay_sure)
    TextView paySure;

    /** 支付收集信息 */
    private PayCollection payCollection;
    /** 选择的支付方式 */
    private PayCollection.PayWay payWay;
    /** 用户个人信息 */
    private LocalUser localUser;
    /** 订单ID */
    private String orderId;
    /** 支付请求 */
    private PayRequest payRequest;

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder)
    {
        return builder.title("支付订单").build();
    }

    @Override
    public int bindUILayout()
    {
        return R.layout.ui_pay;
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState)
    {
        // Binding must come first, because the lines below and every later callback that touches a
        // view use the bound fields.
        ButterKnife.bind(this);
        // The discount-list row stays disabled until a chosen pay way has a non-empty discount
        // list.
        payDiscountGoods.setEnabled(false);
        // onRMLoading and bindValue both read orderId and localUser. If the extra is missing,
        // orderId stays null and onRMLoading passes it on unchecked.
        orderId = getIntent().getStringExtra("extra:id");
        localUser = UserManager.getInstance().getLocalUer();
        // The subscription is made before any payment can start, so no result message is missed,
        // and onDestroy removes it.
        register();
        uiLoading(true);
    }

    @Override
    public void onRMLoading()
    {
        // If this load fails, bindValue never runs, so no rows, payRequest or payWay exist and the
        // confirm button can only prompt the user to choose a method.
        Api.ask(OSAsk.class).orderPayCollection(localUser.getCustomerID(), orderId).enqueue(new Callback<Abs<PayCollection>>() {
            @Override
            public void success(Abs<PayCollection> value) {
                uiSuccess();
                // payCollection must be set before bindValue, which reads its orderInfo and
                // payWays.
                payCollection = value.data();
                payRoot.setVisibility(View.VISIBLE);
                bindValue();
            }

            @Override
            public void failure(int code, String msg) {
                uiFailure(msg);
                Toast.error(msg);
            }
        });
    }

    public void bindValue()
    {
        // The request always carries exactly one order id, and the user's SYSUSER_ID fills both of
        // the first two constructor arguments. dothings fills in payCode later.
        List<String> ids = new ArrayList<>();
        ids.add(orderId);
        payRequest = new PayRequest(localUser.getSYSUSER_ID(), localUser.getSYSUSER_ID(), localUser.getCustomerID(), ids);
        // The strike-through flag is set only once, here. Later row clicks change only the text
        // and visibility of the original price.
        payMoneyOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        payMoney.setText(payCollection.orderInfo.money);
        // With no pay ways the price is still shown but no rows are added, so payWay can never be
        // set and confirming only shows the choose-a-method hint.
        if (KitCheck.isEmpty(payCollection.payWays)) {
            return;
        }
        for (PayCollection.PayWay py: payCollection.payWays) {
            View v = getLayoutInflater().inflate(R.layout.list_item_pay_way, null);
            TextView name = (TextView) v.findViewById(R.id.item_name);
            name.setText(py.name);
            // The check view is stored by code before the switch, so codes dropped by the default
            // case still get a map entry. A repeated code replaces the earlier entry, so lookups
            // by that code reach the last row's check view.
            checkViews.put(py.code, v.findViewById(R.id.item_check));
            // The badge only reflects haveDiscount; the discounted price appears once the row is
            // clicked.
            v.findViewById(R.id.item_discount).setVisibility(py.haveDiscount ? View.VISIBLE : View.GONE);
            ImageView icon = (ImageView) v.findViewById(R.id.item_icon);
            // The switch picks an icon for each code, and several codes share an icon. Only the
            // codes listed here produce a row.
            switch (py.code) {
                case "WECHAT_PAYMENT":
                    icon.setImageResource(R.drawable.collection_pay_wechat);
                    break;
                case "QZT_BALANCE_PAYMENT":
                    icon.setImageResource(R.drawable.pay_qzt_ballance);
                    break;
                case "QZT_OFFLINE_PAYMENT":
                    icon.setImageResource(R.drawable.pay_qzt_ballance);
                    break;
                case "WECHAT":
                    icon.setImageResource(R.drawable.collection_pay_wechat);
                    break;
                case "ALIPAY":
                    icon.setImageResource(R.mipmap.alipay_icon);
                    break;
                case "COD_PAYMENT":
                    icon.setImageResource(R.drawable.pay_delivery);
                    break;
                case "CREDIT_PAYMENT":
                    // If credit is null, the row is still added but gets no icon, no balance text
                    // and no limit check.
                    if (py.credit != null) {
                        TextView balance = (TextView) v.findViewById(R.id.item_balance);
                        balance.setVisibility(View.VISIBLE);
                        balance.setText("当前信用额度：￥" + py.credit.canUseCreditLimit);
                        icon.setImageResource(R.drawable.pay_credit_en);
                        try {
                            // Both amounts are strings parsed as floats. For example, money
                            // "120.00" against a limit of "100" gives 120 > 100, so the row and
                            // its check view are disabled and the greyed icon is shown. A disabled
                            // view dispatches no clicks, so that method cannot be chosen. Equal
                            // amounts stay enabled.
                            if (Float.parseFloat(payCollection.orderInfo.money) > Float.parseFloat(py.credit.canUseCreditLimit)) {
                                v.setEnabled(false);
                                icon.setImageResource(R.drawable.pay_credit_un);
                                checkViews.get(py.code).setEnabled(false);
                            }
                        } catch (Exception e) {
                            // 金额无法解析时不限制该支付方式
                        }

                    }
                    break;
                // continue skips both the click listener and addView, so the inflated row is
                // dropped.
                default:
                    // 不支持的支付方式不显示
                    continue;
            }
            // py is the loop variable and is effectively final, so each row's listener keeps its
            // own pay way.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous choice is unselected by looking up its check view by code, so
                    // only the new choice stays selected.
                    if (payWay != null) {
                        checkViews.get(payWay.code).setSelected(false);
                    }
                    checkViews.get(py.code).setSelected(true);
                    payWay = py;
                    // With a discount, for example moneyDiscount "90" and moneyOriginal "100", the
                    // price shows 90 with 100 struck through beside it. Without one, moneyOriginal
                    // becomes the main price and the struck-through text is hidden. The
                    // discount-list row is enabled only when the discount list is non-empty.
                    if (payWay.haveDiscount) {
                        payMoney.setText(payWay.moneyDiscount);
                        payMoneyOriginal.setText(payWay.moneyOriginal);
                        payMoneyOriginal.setVisibility(View.VISIBLE);
                        if (KitCheck.isEmpty(payWay.discounts)) {
                            payDiscountGoodsHint.setText("无折扣清单");
                            payDiscountGoods.setEnabled(false);
                        } else {
                            payDiscountGoodsHint.setText("点击查看清单");
                            payDiscountGoods.setEnabled(true);
                        }
                    } else {
                        payMoney.setText(payWay.moneyOriginal);
                        payMoneyOriginal.setVisibility(View.GONE);
                        payDiscountGoodsHint.setText("无折扣清单");
                        payDiscountGoods.setEnabled(false);
                    }
                }
            });
            // Rows are appended in the order of payWays.
            payLayout.addView(v);
        }
    }



    /**
     * Both the confirm button and the discount-list row land here. Either needs a chosen pay way,
     * and the view id decides the action.
     */
    @OnClick({R.id.pay_sure, R.id.pay_discount_goods})
    void dothings(View v) {
         if (payWay == null) {
             Toast.hint("请选择支付方式");
             return;
         }
         if (v.getId() == R.id.pay_sure) {
             uiLoading();
             // payRequest is set by now, because payWay can only be set from rows built by
             // bindValue, which also builds payRequest. The same request object is reused, so a
             // later attempt overwrites payCode.
             payRequest.payCode = payWay.code;
             KitLog.e("=======================" + payWay.code);
             // The codes that have their own endpoints are tested first. Every other code, such as
             // the balance, offline, cash-on-delivery and credit codes from bindValue, goes to the
             // general orderPay endpoint.
             if ("WECHAT_PAYMENT".equals(payWay.code)) {
                 Api.ask(OSAsk.class).orderPayWechat(payRequest.body()).enqueue(new Callback<Abs<String>>() {
                     @Override
                     public void success(Abs<String> value) {
                         try {
                             uiHide();
                             // value.data is a JSON string parsed into the fields of the SDK's pay
                             // request. Any parse or SDK exception is caught and shown as a hint,
                             // and the listener set up in register receives the payment outcome.
                             PayWeiXin.RowsBean.PayInfoJson payWeiXin = new Gson().fromJson(value.data, PayWeiXin.RowsBean.PayInfoJson.class);
                             IWXAPI weixinAPI = WXAPIFactory.createWXAPI(getUI(), payWeiXin.getAppid()); //appid是应用的appid
                             // 将该app注册到微信中
                             weixinAPI.registerApp(payWeiXin.getAppid());  //appid是应用的appid
                             PayReq payReq = new PayReq();
                             payReq.appId = payWeiXin.getAppid();
                             payReq.partnerId = payWeiXin.getPartnerid();  //商户号
                             payReq.prepayId = payWeiXin.getPrepayid();    //预支付交易会话ID
                             payReq.nonceStr = payWeiXin.getNoncestr();    //随机字符串
                             payReq.timeStamp = payWeiXin.getTimestamp();//时间戳
                             payReq.packageValue = payWeiXin.getAppPackage();//扩展字段
                             payReq.sign = payWeiXin.getSign();
                             payReq.extData = "app data"; // optional
                             // 在支付之前，如果应用没有注册到微信，应用需要先注册到微信
                             weixinAPI.sendReq(payReq);
                             KitLog.e("微信支付掉起");
                         } catch (Exception e) {
                             e.printStackTrace();
                             Toast.hint("异常:" + e.getMessage());
                         }
                     }

                     @Override
                     public void failure(int code, String msg) {
                         uiHide();
                         Toast.error(msg);
                     }
                 });
             } else if ("ALIPAY".equals(payWay.code)) {
                 KitLog.e("=======================");
                 // The response data is a string that payV2 opens as a URI; an empty string counts
                 // as failure.
                 Api.ask(OSAsk.class).orderPayAlipay(payRequest.body()).enqueue(new Callback<Abs<String>>() {
                     @Override
                     public void success(Abs<String> value) {
                         uiHide();
                         if (!KitCheck.isEmpty(value.data())) {
                             payV2(value.data());
                         } else {
                             Toast.error("支付失败");
                         }
                     }

                     @Override
                     public void failure(int code, String msg) {
                         uiHide();
                         Toast.error(msg);
                     }
                 });
             } else if ("WECHAT".equals(payWay.code)) {
                 // The WECHAT code uses the same endpoint and the same response handling as
                 // WECHAT_PAYMENT.
                 Api.ask(OSAsk.class).orderPayWechat(payRequest.body()).enqueue(new Callback<Abs<String>>() {
                     @Override
                     public void success(Abs<String> value) {
                         try {
                             uiHide();
                             PayWeiXin.RowsBean.PayInfoJson payWeiXin = new Gson().fromJson(value.data, PayWeiXin.RowsBean.PayInfoJson.class);
                             IWXAPI weixinAPI = WXAPIFactory.createWXAPI(getUI(), payWeiXin.getAppid()); //appid是应用的appid
                             // 将该app注册到微信中
                             weixinAPI.registerApp(payWeiXin.getAppid());  //appid是应用的appid
                             PayReq payReq = new PayReq();
                             payReq.appId = payWeiXin.getAppid();
                             payReq.partnerId = payWeiXin.getPartnerid();  //商户号
                             payReq.prepayId = payWeiXin.getPrepayid();    //预支付交易会话ID
                             payReq.nonceStr = payWeiXin.getNoncestr();    //随机字符串
                             payReq.timeStamp = payWeiXin.getTimestamp();//时间戳
                             payReq.packageValue = payWeiXin.getAppPackage();//扩展字段
                             payReq.sign = payWeiXin.getSign();
                             payReq.extData = "app data"; // optional
                             // 在支付之前，如果应用没有注册到微信，应用需要先注册到微信
                             weixinAPI.sendReq(payReq);
                             KitLog.e("微信支付掉起");
                         } catch (Exception e) {
                             e.printStackTrace();
                             Toast.hint("异常:" + e.getMessage());
                         }
                     }

                     @Override
                     public void failure(int code, String msg) {
                         uiHide();
                         Toast.error(msg);
                     }
                 });
             } else {
                 // The returned Pay object decides the next step, checked in this order: no data,
                 // then a url, then a weixin payload, then the account code.
                 Api.ask(OSAsk.class).orderPay(payRequest.body()).enqueue(new Callback<Abs<Pay>>() {
                     @Override
                     public void success(Abs<Pay> value) {
                         uiHide();
                         // A null data object counts as success: the screen returns RESULT_OK and
                         // closes.
                         if (value.data() == null) {
                             Toast.success("支付成功");
                             setResult(RESULT_OK);
                             getUI().finish();
                         } else if (!KitCheck.isEmpty(value.data().url)) {
                             Intent intent = new Intent(getUI(), WebUI.class);
                             intent.putExtra("in:url", value.data().url);
                             getUI().startActivityForResult(intent, 101);
                         } else if (!KitCheck.isEmpty(value.data().weixin)) {
                             try {
                                 PayWeiXin.RowsBean.PayInfoJson payWeiXin = new Gson().fromJson(value.data.weixin, PayWeiXin.RowsBean.PayInfoJson.class);
                                 IWXAPI weixinAPI = WXAPIFactory.createWXAPI(getUI(), payWeiXin.getAppid()); //appid是应用的appid
                                 // 将该app注册到微信中
                                 weixinAPI.registerApp(payWeiXin.getAppid());  //appid是应用的appid
                                 PayReq payReq = new PayReq();
                                 payReq.appId = payWeiXin.getAppid();
                                 payReq.partnerId = payWeiXin.getPartnerid();  //商户号
                                 payReq.prepayId = payWeiXin.getPrepayid();    //预支付交易会话ID
                                 payReq.nonceStr = payWeiXin.getNoncestr();    //随机字符串
                                 payReq.timeStamp = payWeiXin.getTimestamp();//时间戳
                                 payReq.packageValue = payWeiXin.getAppPackage();//扩展字段
                                 payReq.sign = payWeiXin.getSign();
                                 payReq.extData = "app data"; // optional
                                 // 在支付之前，如果应用没有注册到微信，应用需要先注册到微信
                                 weixinAPI.sendReq(payReq);
                             } catch (Exception e) {
                                 e.printStackTrace();
                                 Toast.hint("异常:" + e.getMessage());
                             }
                         } else if (value.data().code == 1) {
                             Toast.hint("账户审核中");
                         } else if (value.data().code == 0 && KitCheck.isEmpty(value.data().legalName)) {
                             editQzt(null);
                         } else if (value.data().code == 0 && !KitCheck.isEmpty(value.data().legalName)) {
                             editQzt(value.data());
                         }
                     }

                     @Override
                     public void failure(int code, String msg) {
                         uiHide();
                         Toast.error(msg);
                     }
                 });
             }

         } else {
             // The discount row is enabled only when discounts is non-empty, so this raw-typed
             // list normally has entries. The title includes the chosen way's name.
             KitIntent.get(this).put("extra:list", (ArrayList) payWay.discounts).put("extra:title", "使用"+payWay.name+"折扣明细").activity(PayDiscountGoodsUI.class);
         }
    }

    /**
     * A null item means there is no account yet, and confirm leads to choosing an account type. A
     * non-null item means a rejected application, and confirm opens the individual form with item
     * passed along. Cancel only closes the dialog.
     */
    public void editQzt(QZTIndividual item) {
        SimpleDialog simpleDialog = SimpleDialog_.builder().content(item == null ? "你还未开通企帐通?" : "企帐通审核失败").cancel("取消支付").confirm(item == null ? "开通企帐通" : "修改开户信息").build();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                if (item != null) {
                    Intent intent = new Intent(getUI(), QZTIndividualOpenUI.class);
                    intent.putExtra("extra:item", item);
                    getUI().startActivity(intent);
                } else {
                    // A second dialog picks the account type. Its confirm button leads to
                    // QZTOpenUI and its cancel button to QZTIndividualOpenUI, so cancel here is a
                    // choice, not an abort.
                    SimpleDialog simpleDialog = SimpleDialog_.builder().content("选择开通企帐通类型").cancel("个体账户").confirm("个人账户").build();
                    simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void confirmClick() {
                            Intent intent = new Intent(getUI(), QZTOpenUI.class);
                            getUI().startActivity(intent);
                        }

                        @Override
                        public void cancelClick() {
                            Intent intent = new Intent(getUI(), QZTIndividualOpenUI.class);
                            getUI().startActivity(intent);
                        }
                    });
                    // commitAllowingStateLoss lets the dialog be added even after the activity's
                    // state was saved, but then the dialog is not restored with that state.
                    getUI().getSupportFragmentManager().beginTransaction().add(simpleDialog, "1").commitAllowingStateLoss();

                }
            }

            @Override
            public void cancelClick() {

            }
        });
        getUI().getSupportFragmentManager().beginTransaction().add(simpleDialog, "").commitAllowingStateLoss();
    }



    /**
     * Listens on "weixin_pay_type" for an integer result. 0 returns RESULT_OK and closes the
     * screen, while -2 and -1 show a message both as a platform toast and through the app's Toast.
     * Any other value is ignored. The subscription is keyed to getUI and removed in onDestroy.
     */
    public void register () {
        Messenger.getDefault().register(getUI(), "weixin_pay_type", Integer.class, integer -> {
            if (integer == 0) {
                setResult(RESULT_OK);
                getUI().finish();
                Toast.success("支付成功");
            } else if (integer == -2) {
                android.widget.Toast.makeText(getUI(), "支付取消", android.widget.Toast.LENGTH_SHORT).show();
                Toast.hint("支付取消");
            } else if (integer == -1) {
                android.widget.Toast.makeText(getUI(), "支付异常", android.widget.Toast.LENGTH_SHORT).show();
                Toast.hint("支付异常");
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering here stops the Messenger from delivering results to a destroyed screen.
        Messenger.getDefault().unregister(getUI());
    }

    /**
     * Maps a pay way code to its row's check view. bindValue fills it, and row clicks read it to
     * move the selection.
     */
    private Map<String, View> checkViews = new HashMap<>();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // PayResult wraps the map and exposes the status and result text. Any other
                    // status, including null, takes the second branch, and the screen stays open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        KitLog.e("success");
                        setResult(RESULT_OK);
                        getUI().finish();
                        Toast.success("支付成功");
                    } else {
                        KitLog.e("failed");
                        Toast.success("支付取消");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 from the payment page is handled, and only RESULT_OK closes this
        // screen. If that page returns any other result, the user stays here and can choose again.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                Toast.success("支付成功");
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Hands the string to whatever activity handles ACTION_VIEW for that URI. This screen stays
     * open and does not close by itself when the user returns.
     */
    public void payV2(String info) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(info)));
    }


}
