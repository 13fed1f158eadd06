/*
 * Shows a full-screen popup anchored at the bottom where the user picks how to pay for a list of
 * delivery bill numbers, then submits. The constructor inflates the layout and offers the
 * card-instalment option only when a stored config exists and the amount fits its limits. It wires
 * the option clicks and registers a handler for WeChat pay results. optClick keeps the tapped
 * option in `selected`; on submit its string tag picks one of four OSAsk requests. Each callback
 * hides the loading state, then opens a web page, starts WeChat pay or opens an Alipay URI.
 */
package com.alnonia.masterzuo.abs.tools;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitSystem;
import abs.ui.AbsUI;
import abs.ui.adapter.AbbAdapter;
import abs.ui.adapter.AbbItem;
import abs.view.Toast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.CardPeriod;
import com.alnonia.masterzuo.abs.data.Pay;
import com.alnonia.masterzuo.abs.ui.BillDeliveryFM;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.model.order.AlipayBean;
import com.alnonia.masterzuo.model.order.PayWeiXin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

public class PopPayCredit extends PopupWindow {
    /**
     * Instalment period grid, visible only while the card option is the selected view.
     */
    private GridView cardPeriod;
    /**
     * Assigned only when the card config exists and the amount is within range; the card view gets
     * optClick only in that same case.
     */
    private CardPeriodAdapter adapter;
    /**
     * Bill numbers passed unchanged to every pay request.
     */
    private List<String> nos;
    /**
     * Last option view tapped; null until the first tap, and its tag string decides which request
     * submit sends.
     */
    private View selected;
    /**
     * Handles three kinds of clicks: the title closes the popup, submit sends the chosen request,
     * and any other view is treated as a payment option.
     */
    private View.OnClickListener optClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v.getId() == R.id.pop_title) {
                dismiss();
            } else if (v.getId() == R.id.pop_submit) {
                // Without a chosen method, submit only shows a hint and the popup stays open.
                if (selected == null) {
                    Toast.hint("请选择支付方式");
                    return;
                }
                // The popup closes before the request; every callback below hides the loading
                // state on both success and failure.
                dismiss();
                fm.getUI().uiLoading();
                if ("0".equals(selected.getTag())) {
                    // The server returns a Pay whose url opens in WebUI, started for a result with
                    // request code 100.
                    Api.self(OSAsk.class).deliveryPayQZT(nos).enqueue(new Callback<Abs<Pay>>() {
                        @Override
                        public void success(Abs<Pay> result) {
                            fm.getUI().uiHide();
                            Intent intent = new Intent(fm.getContext(), WebUI.class);
                            intent.putExtra("in:url", result.data().url);
                            fm.startActivityForResult(intent,100);
                        }

                        @Override
                        public void failure(int code, String message) {
                            fm.getUI().uiHide();
                            Toast.error(message);
                        }
                    });
                } else if ("1".equals(selected.getTag())) {
                    Api.self(OSAsk.class).deliveryPayWeXin(nos).enqueue(new Callback<Abs<Pay>>() {
                        @Override
                        public void success(Abs<Pay> result) {
                            fm.getUI().uiHide();
                            // result.data carries the WeChat order as a JSON string in its weixin
                            // field.
                            weixinPay(result.data);
                        }

                        @Override
                        public void failure(int code, String message) {
                            fm.getUI().uiHide();
                            Toast.error(message);
                        }
                    });
                } else if ("2".equals(selected.getTag())) {
                    Api.self(OSAsk.class).deliveryPayAlipay(nos).enqueue(new Callback<Abs<AlipayBean>>() {
                        @Override
                        public void success(Abs<AlipayBean> result) {
                            fm.getUI().uiHide();
                            // Alipay is launched only when payInfoJson is non-empty; otherwise
                            // nothing follows once loading hides.
                            if (result != null && !KitCheck.isEmpty(result.data().payInfoJson)) {
                                payV2(result.data().payInfoJson);
                            }
                        }

                        @Override
                        public void failure(int code, String message) {
                            fm.getUI().uiHide();
                            Toast.error(message);
                        }
                    });
                } else if ("4".equals(selected.getTag())) {
                    // Loading is already showing here, so it is hidden before the hint when no
                    // period is chosen.
                    if (KitCheck.isEmpty(adapter.selectPeriod)) {
                        fm.getUI().uiHide();
                        Toast.hint("请选择分期期数");
                        return;
                    }
                    // Sends the chosen period with the bill numbers; the reply opens in WebUI like
                    // the tag "0" branch.
                    Api.self(OSAsk.class).deliveryPayCard(nos, adapter.selectPeriod).enqueue(new Callback<Abs<Pay>>() {
                        @Override
                        public void success(Abs<Pay> result) {
                            fm.getUI().uiHide();
                            Intent intent = new Intent(fm.getContext(), WebUI.class);
                            intent.putExtra("in:url", result.data().url);
                            fm.startActivityForResult(intent,100);
                        }

                        @Override
                        public void failure(int code, String message) {
                            fm.getUI().uiHide();
                            Toast.error(message);
                        }
                    });
                }
            } else {
                // Moves the selected state from the previous option to this one. The period grid
                // is shown only for the card option and hidden for all others.
                if (selected != null) selected.setSelected(false);
                selected = v;
                selected.setSelected(true);
                if (selected.getId() == R.id.pop_pay_card) cardPeriod.setVisibility(View.VISIBLE);
                else cardPeriod.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Set on the popup's root view, so a tap on the backdrop outside the child views with their
     * own listeners closes the popup.
     */
    private View.OnClickListener dismissClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            dismiss();
        }
    };
    private BillDeliveryFM fm;

    /**
     * amount is checked only against the card-instalment limits.
     */
    public PopPayCredit(BillDeliveryFM fm, List<String> nos, float amount) {
        super(fm.getUI());
        this.fm = fm;
        this.nos = nos;
        LayoutInflater inflater = (LayoutInflater) fm.getUI()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.pop_pay_credit, null);
        // The root view must take focus so its key listener gets the back key and closes the
        // popup.
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setContentView(popView);
        popView.setOnClickListener(dismissClick);

        cardPeriod = popView.findViewById(R.id.pop_pay_card_period);
        // For example, with limits 1000~50000 and amount 800, the card option is disabled and has
        // no listener, so it can never be selected.
        CardPeriod cardPeriodConfig = KitSystem.getObj("keep:card_period", CardPeriod.class);
        if (cardPeriodConfig != null) {
            TextView tv = popView.findViewById(R.id.pop_pay_card_title);
            tv.setText("卡分期（金额：" + cardPeriodConfig.minAmount + "~" + cardPeriodConfig.maxAmount + "）");
            if (amount < cardPeriodConfig.minAmount || amount > cardPeriodConfig.maxAmount) popView.findViewById(R.id.pop_pay_card).setEnabled(false);
            else {
                // instalments is a comma-separated list, e.g. "3,6,12" gives three period cells.
                adapter = bindCardPeriod(fm.getUI(), cardPeriod, Arrays.asList(cardPeriodConfig.instalments.split(",")));
                popView.findViewById(R.id.pop_pay_card).setOnClickListener(optClick);
            }
        } else {
            // Without a config, the period section and its divider are hidden.
            popView.findViewById(R.id.pop_pay_card_period_layout).setVisibility(View.GONE);
            popView.findViewById(R.id.pop_pay_card_period_line).setVisibility(View.GONE);
        }

        popView.findViewById(R.id.pop_pay_qzt).setOnClickListener(optClick);
        popView.findViewById(R.id.pop_pay_weixin).setOnClickListener(optClick);
        popView.findViewById(R.id.pop_pay_alipay).setOnClickListener(optClick);
        popView.findViewById(R.id.pop_submit).setOnClickListener(optClick);
        popView.findViewById(R.id.pop_title).setOnClickListener(optClick);

        // Full-screen size with a transparent background, so the backdrop covers the screen and
        // still takes taps; setFocusable lets the popup receive key events.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        update();
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Removing first means creating the popup again for the same fm does not stack handlers.
        // The handler is registered on fm, so it stays after the popup closes.
        Messenger.getDefault().unregister(fm, "weixin_pay_type");
        // A result of 0 refreshes the mine page and reports success, -2 reports cancel, -1 reports
        // an error; any other value is ignored.
        Messenger.getDefault().register(fm, "weixin_pay_type", Integer.class, (integer) -> {
            if (integer == 0) {
                Messenger.getDefault().sendNoMsg("refresh_mine_page");
                Toast.success("支付成功");
            } else if (integer == -2) {
                Toast.error("支付取消");
            } else if (integer == -1) {
                Toast.error("支付异常");
            }
        });
    }


    /**
     * Sets the grid's height to fit three cells per row, each row 50dp: 4 periods give
     * ceil(4/3.0)=2 rows, so 100dp.
     */
    public static CardPeriodAdapter bindCardPeriod(AbsUI ui, GridView view, List<String> data) {
        CardPeriodAdapter adapter = new CardPeriodAdapter(ui);
        view.setAdapter(adapter);
        adapter.data(data);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KitSystem.dip2px(50F) * (int) Math.ceil(view.getCount() / 3.0)));
        return adapter;
    }


    /**
     * Finds the activity's content view, falling back to the decor view's content, and anchors the
     * popup at the bottom with no offset.
     */
    public void show() {
        View root = fm.getUI().findViewById(android.R.id.content);
        if (root == null) root = fm.getUI().getWindow().getDecorView().findViewById(android.R.id.content);
        if (!(this instanceof PopupWindow)) {
            showAtLocation(root, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation(this, root, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Parses pay.weixin into the WeChat order fields, registers the app id and sends a PayReq. The
     * "weixin_pay_type" handler set up in the constructor reacts to result codes. Any exception,
     * such as a parse failure or a null field, is logged and shown as an error toast instead of
     * being thrown.
     */
    private void weixinPay(Pay pay) {
        try {
            PayWeiXin.RowsBean.PayInfoJson payInfo = new Gson().fromJson(pay.weixin,PayWeiXin.RowsBean.PayInfoJson.class);
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(fm.getUI(), payInfo.getAppid());
            //将该app注册到微信
            api.registerApp(payInfo.getAppid());
            PayReq request = new PayReq();
            request.appId =  payInfo.getAppid();
            request.partnerId =  payInfo.getPartnerid();
            request.prepayId= payInfo.getPrepayid();
            request.nonceStr= payInfo.getNoncestr();
            request.timeStamp= payInfo.getTimestamp();
            request.packageValue =  payInfo.getAppPackage();
            request.sign=  payInfo.getSign();
            request.extData     = "app data";
            api.sendReq(request);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.error("异常：" + e.getMessage());
        }

}


    /**
     * 支付宝 V2支付
     *
     * @param aliString （后台返回）
     */
    public void payV2(String aliString) {
        // The server string is opened as a URI with ACTION_VIEW, started from fm.
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(aliString));
        fm.startActivity(intent);
    }

    /**
     * Grid adapter for instalment periods that remembers the tapped period for the card pay
     * request.
     */
    public static class CardPeriodAdapter extends AbbAdapter<String> {
        /**
         * Null until a cell is tapped, which the card branch of optClick checks before paying.
         */
        public String selectPeriod;

        public CardPeriodAdapter(AbsUI ui) {
            super(ui);
        }

        @Override
        public void bindItemValue(AbbItem item, final String period) {
            item.setText(R.id.item_name, period);
            // Marks only the cell whose text equals selectPeriod, so one cell at most is shown as
            // selected.
            item.getView(R.id.item_name).setSelected(period.equals(selectPeriod));
            item.getView(R.id.item_name).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Stores the tapped period and rebinds every cell, which moves the selected
                    // mark to this one.
                    selectPeriod = period;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int newItemView(int itemType) {
            return R.layout.grid_item_collection_card_peroid;
        }
    }

}
