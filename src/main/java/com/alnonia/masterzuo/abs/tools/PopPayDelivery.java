/*
 * Shows a full-screen bottom popup where the user picks how to pay for the orders in `nos`, then
 * sends the matching payment request for that choice. The constructor builds the layout and wires
 * every option row to `optClick`. A card-instalment row is shown only when a stored `CardPeriod`
 * config exists, and an offline row only for order type "2". Tapping an option records it in
 * `selected`; tapping submit branches on that view's tag. Each branch calls an `OSAsk` endpoint,
 * then opens a `WebUI` page, hands off to WeChat through `weixinPay` or to Alipay through `payV2`,
 * or shows a toast. WeChat's final result comes back later through the "weixin_pay_type" messenger
 * channel.
 */
package com.alnonia.masterzuo.abs.tools;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitSystem;
import abs.ui.AblUI;
import abs.view.Toast;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.CardPeriod;
import com.alnonia.masterzuo.abs.data.Pay;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.model.order.AlipayBean;
import com.alnonia.masterzuo.model.order.PayWeiXin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

/**
 * 选择支付方式弹框
 */

public class PopPayDelivery extends PopupWindow {

    /**
     * Host screen. It supplies the context, the loading indicator, refresh and activity launching
     * for every branch.
     */
    private AblUI ablUI;
    /**
     * Order numbers forwarded unchanged to every payment endpoint.
     */
    private List<String> nos;
    private String orderType;
    /**
     * The option row the user last tapped, or null until one is tapped. Submit reads its tag to
     * choose the payment route.
     */
    private View selected;

    public PopPayDelivery(final AblUI ablUI, String orderType, List<String> nos, float amount) {
        super(ablUI);
        this.ablUI = ablUI;
        this.nos = nos;
        this.orderType = orderType;

//选择支付方式弹框
        View base = ((LayoutInflater) ablUI.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_pay_credit, null);
        // The content view needs focus to receive key events, so the back-key listener below can
        // fire.
        base.setFocusable(true);
        base.setFocusableInTouchMode(true);
        // Back dismisses the popup and returns true so the key is consumed and does not reach the
        // activity.
        base.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setContentView(base);

        // Tapping the dimmed area outside the inner panel closes the popup.
        base.setOnClickListener(dismissClick);

        cardPeriod = (GridView) base.findViewById(R.id.pop_pay_card_period);
        // Instalment limits and period list come from storage under "keep:card_period". When
        // nothing is stored, the whole card section is hidden in the else branch.
        CardPeriod model = KitSystem.getObj("keep:card_period", CardPeriod.class);
        if (model != null) {
            ((TextView) base.findViewById(R.id.pop_pay_card_title)).setText("卡分期（金额：" + model.minAmount + "~" + model.maxAmount + "）");
            // Card payment is allowed only when minAmount <= amount <= maxAmount. For example,
            // with limits 1000~50000 an amount of 500 disables the row and its third child, and
            // the period grid is never bound, so `adapter` stays null.
            if (amount < model.minAmount || amount > model.maxAmount) {
                base.findViewById(R.id.pop_pay_card).setEnabled(false);
                ((LinearLayout) base.findViewById(R.id.pop_pay_card)).getChildAt(2).setEnabled(false);
            } else {
                // `instalments` is a comma list; for example "3,6,12" becomes the grid items "3",
                // "6" and "12".
                adapter = PopPayCredit.bindCardPeriod(ablUI, cardPeriod, Arrays.asList(model.instalments.split(",")));
            }
            base.findViewById(R.id.pop_pay_card).setOnClickListener(optClick);
        } else {
            base.findViewById(R.id.pop_pay_card_period_layout).setVisibility(View.GONE);
            base.findViewById(R.id.pop_pay_card_period_line).setVisibility(View.GONE);
        }

        // The option rows, the submit button and the title all share one listener, which tells
        // them apart by view id.
        base.findViewById(R.id.pop_pay_qzt).setOnClickListener(optClick);
        base.findViewById(R.id.pop_pay_weixin).setOnClickListener(optClick);
        base.findViewById(R.id.pop_pay_alipay).setOnClickListener(optClick);
        base.findViewById(R.id.pop_submit).setOnClickListener(optClick);
        base.findViewById(R.id.pop_title).setOnClickListener(optClick);

        //  线下支付仅在 orderType 为 "2" 时显示
        if ("2".equals(orderType)) {
            // Offline payment rows are hidden by default and made visible, and clickable, only
            // here.
            base.findViewById(R.id.pop_pay_offline).setVisibility(View.VISIBLE);
            base.findViewById(R.id.pop_pay_offline_line).setVisibility(View.VISIBLE);

            base.findViewById(R.id.pop_pay_offline).setOnClickListener(optClick);
        }


        // Full-screen size lets the transparent backdrop cover the whole screen and catch taps for
        // dismissal.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        /**设置PopupWindow可获得焦点*/
        setFocusable(true);
        //点击后PopupWindow外面其他地方会消失
        setBackgroundDrawable(new ColorDrawable(0));

        // Clears any earlier subscription on the same host before registering, so reopening the
        // popup does not stack handlers that would toast and refresh twice.
        Messenger.getDefault().unregister(ablUI, "weixin_pay_type");
        // Receives the WeChat payment result after the user returns from WeChat.
        Messenger.getDefault().register(ablUI, "weixin_pay_type", Integer.class, integer -> {

            // 0 means paid and reloads the host, -2 means cancelled and -1 means failed; any other
            // value is ignored.
            if (integer == 0) {
                Toast.success("支付成功");
                ablUI.refresh();
            } else if (integer == -2) {
                Toast.error("支付取消");
            } else if (integer == -1) {
                Toast.error("支付异常");
            }
        });
    }

    public void show() {    //显示于界面最底部
        // Prefers the activity's content view and falls back to looking it up through the decor
        // view.
        View rootView = ablUI.findViewById(android.R.id.content);
        if (null == rootView) {
            rootView = ablUI.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Set only when the amount is within the card limits. It holds the period the user picked in
     * the grid.
     */
    private PopPayCredit.CardPeriodAdapter adapter;
    private GridView cardPeriod;

    private View.OnClickListener dismissClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Handles three kinds of tap: the title closes the popup, submit starts payment, and any other
     * view becomes the selected option.
     */
    private View.OnClickListener optClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pop_title) {
                dismiss();
                return;
            }
            // Submit with nothing selected only shows a hint and keeps the popup open.
            if (v.getId() == R.id.pop_submit) {
                if (null == selected) {
                    Toast.hint("请选择支付方式");
                } else {
                    // The popup closes before the request starts. Each callback below hides the
                    // loading indicator that was started here.
                    dismiss();
                    ablUI.uiLoading();
                    if ("0".equals(selected.getTag())) {    //企账通
                        // On code 0 the returned url opens in `WebUI` with request code 100. Codes
                        // 1, 2 and 3 each show their own error toast, and other codes show
                        // nothing.
                        Api.self(OSAsk.class).itemPayQZT(orderType, nos).enqueue(new Callback<Abs<Pay>>() {
                            @Override
                            public void success(Abs<Pay> model) {
                                ablUI.uiHide();
                                if (model.data().code == 0) {
                                    Intent intent = new Intent(ablUI, WebUI.class);
                                    intent.putExtra("in:url", model.data().url);
                                    ablUI.startActivityForResult(intent, 100);
                                } else if (model.data().code == 1) {
                                    Toast.error("没开通企账通");
                                }
                                if (model.data().code == 2) {
                                    Toast.error("没付款权限");
                                }
                                if (model.data().code == 3) {
                                    Toast.error("单笔金额超过限制额");
                                }
                            }

                            @Override
                            public void failure(int code, String msg) {
                                ablUI.uiHide();
                                Toast.error(msg);
                            }
                        });
                    } else if ("1".equals(selected.getTag())) { //微信支付
                        // Same code handling as the branch above, except code 0 hands `data` to
                        // `weixinPay` instead of opening a page.
                        Api.self(OSAsk.class).itemPayWeXin(orderType, nos).enqueue(new Callback<Abs<Pay>>() {
                            @Override
                            public void success(Abs<Pay> model) {
                                ablUI.uiHide();
                                if (model.data().code == 0) {
                                    weixinPay(model.data);
                                } else if (model.data().code == 1) {
                                    Toast.error("没开通企账通");
                                }

                                if (model.data().code == 2) {
                                    Toast.error("没付款权限");
                                }
                                if (model.data().code == 3) {
                                    Toast.error("单笔金额超过限制额");
                                }
                            }

                            @Override
                            public void failure(int code, String msg) {
                                ablUI.uiHide();
                                Toast.error(msg);
                            }
                        });
                    } else if ("2".equals(selected.getTag())) { //支付宝
                        // Alipay responds with an `AlipayBean` whose `payInfoJson` is opened as a
                        // URI by `payV2`.
                        Api.self(OSAsk.class).itemPayAlipay(orderType, nos).enqueue(new Callback<Abs<AlipayBean>>() {
                            @Override
                            public void success(Abs<AlipayBean> model) {
                                // payV2 runs only when a non-empty payInfoJson came back.
                                if (model.data() != null && !KitCheck.isEmpty(model.data().payInfoJson)) {
                                    ablUI.uiHide();
                                    payV2(model.data().payInfoJson);
                                } else {
                                    ablUI.uiHide();
                                    Toast.error("支付异常");
                                }
                            }

                            @Override
                            public void failure(int code, String msg) {
                                ablUI.uiHide();
                                Toast.error(msg);
                            }
                        });
                    } else if ("3".equals(selected.getTag() + "")) { //线下支付
                        // The offline branch compares the tag's string form, so a tag stored as a
                        // number also matches "3". Any successful response counts as the write-off
                        // request being submitted.
                        Api.self(OSAsk.class).itemPayOffline(orderType, nos).enqueue(new Callback<Abs>() {
                            @Override
                            public void success(Abs model) {
                                ablUI.uiHide();
                                Toast.success("线下支付申请核销成功，等待审核");
                            }

                            @Override
                            public void failure(int code, String msg) {
                                ablUI.uiHide();
                                Toast.error(msg);
                            }
                        });

                    } else if ("4".equals(selected.getTag())) { //卡支付
                        // Card payment needs an instalment period chosen in the grid. Without one,
                        // the loading indicator is hidden and the request is not sent.
                        if (KitCheck.isEmpty(adapter.selectPeriod)) {
                            ablUI.uiHide();
                            Toast.hint("请选择分期期数");
                            return;
                        }

                        Api.self(OSAsk.class).itemPayCard(orderType, nos, adapter.selectPeriod).enqueue(new Callback<Abs<Pay>>() {
                            @Override
                            public void success(Abs<Pay> model) {
                                ablUI.uiHide();
                                // A top-level code of "true" means the order was signed for
                                // immediately and the host is refreshed. Any other code opens the
                                // returned url in `WebUI` with request code 100.
                                if ("true".equals(model.code)) {    //即签收
                                    Toast.success("签收成功");
                                    ablUI.refresh();
                                } else {
                                    Intent intent = new Intent(ablUI, WebUI.class);
                                    intent.putExtra("in:url", model.data().url);
                                    ablUI.startActivityForResult(intent, 100);
                                }
                            }

                            @Override
                            public void failure(int code, String msg) {
                                ablUI.uiHide();
                                Toast.error(msg);
                            }
                        });
                    }
                }
                return;
            }
            // Moves the highlight: the previous option is deselected before the tapped view
            // becomes `selected`.
            if (null != selected) { //切换
                selected.setSelected(false);
            }
            selected = v;
            selected.setSelected(true);
            // The period grid is visible only while the card row is the selected option.
            if (selected.getId() == R.id.pop_pay_card) {
                cardPeriod.setVisibility(View.VISIBLE);
            } else {
                cardPeriod.setVisibility(View.GONE);
            }
        }
    };

    //微信支付
    private void weixinPay(Pay pay) {
        // `pay.weixin` is a JSON string holding the prepay parameters. A parse failure, a null
        // field or an SDK error lands in the catch block.
        try {
            Gson gson = new Gson();
            PayWeiXin.RowsBean.PayInfoJson data = gson.fromJson(pay.weixin, PayWeiXin.RowsBean.PayInfoJson.class);
            // The WeChat API is created and registered with the app id taken from the server
            // response, not from a local constant.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(ablUI, data.getAppid());
            wxApi.registerApp(data.getAppid());
            PayReq req = new PayReq();
            //应用申请的appId
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            //微信返回的支付交易会话Id
            req.prepayId = data.getPrepayid();
            //随即字符串
            req.nonceStr = data.getNoncestr();
            //时间戳
            req.timeStamp = data.getTimestamp();
            //商家根据财付通文档填写的数据和签名
            req.packageValue = data.getAppPackage();
            //商家根据微信开放平台文档对数据的签名
            req.sign = data.getSign();
            // 携带的额外数据
            req.extData = "app data";
            //将请求发送到微信
            wxApi.sendReq(req);
        } catch (Exception e) {
            // The exception message is both logged and shown to the user.
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.error("异常：" + e.getMessage());
        }
    }

    /**
     * Launches a VIEW intent on `payInfo` parsed as a URI, so the system picks the app that
     * handles that link.
     */
    public void payV2(String payInfo) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(payInfo));
        ablUI.startActivity(intent);
    }

}
