/*
 * Lists one order's goods so the user can pick shipped lines to sign for, then either submits the
 * sign-off or opens a payment window. Remote results are saved into the local OrderGoods table
 * under two type tags. Rows from orderDeliverySend become "0" through dealData and rows from
 * orderDeliveryUn become "4", and the list is read back from that table ordered by type. The
 * selected list is the shared state: all, onItemClick and switchSelected change it, while
 * refreshPay, bindItemValue and pay read it. Every query depends on orderId, which is read from
 * the intent in bindUIToolbar.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitCheck;
import abs.kit.KitLog;
import abs.sqlite.query.From;
import abs.ui.AblUI;
import abs.ui.adapter.AbrItem;
import abs.view.RMRecyclerView;
import abs.view.Toast;
import abs.view.Toolbar;
import abs.view.rm.RMLayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.GlideApp;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.OrderGoods;
import com.alnonia.masterzuo.abs.tools.PopPayDelivery;
import com.alnonia.masterzuo.abs.tools.Tools;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.dialog.SmsDialog;
import com.alnonia.masterzuo.dialog.SmsDialog_;
import com.alnonia.masterzuo.model.order.PayResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderGoodsSignUI extends AblUI<OrderGoods, Abs<List<OrderGoods>>> {
    /**
     * Membership is decided by id in switchSelected, not by object identity, so a reloaded row
     * with the same id counts as already selected.
     */
    public List<OrderGoods> selected = new ArrayList<>();//选中的收货
    private String orderId;//订单号ID
    private String orderNo;//订单号
    private String orderType;//订单类型
    /**
     * When true, pay opens the payment window instead of posting the sign request, and bindUIValue
     * shows the money views.
     */
    private boolean needPay;//是否需要付款

    @Bind(R.id.abs_rm_recycler)
    RMRecyclerView absRmRecycler;
    @Bind(R.id.abs_rm_layout)
    RMLayout absRmLayout;
    @Bind(R.id.sign_all)
    TextView signAll;
    @Bind(R.id.sign_money_name)
    TextView signMoneyName;
    @Bind(R.id.sign_money)
    TextView signMoney;
    @Bind(R.id.sign_count)
    TextView signCount;
    @Bind(R.id.sign_go)
    LinearLayout signGo;
    @Bind(R.id.sign_layout)
    LinearLayout signLayout;

    /**
     * Only messages with what 1001 are handled; their obj must be a Map<String, String>, which is
     * wrapped in PayResult. The handler uses the looper of the thread that builds the screen.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    KitLog.e("success");
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    getUI().finish();
                    Toast.success("支付成功");
                } else {
                    KitLog.e("failed");
                    Toast.success("支付取消");
                }
            }
        }
    };

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        // All four extras are read here; a missing string extra leaves its field null, and a
        // missing needPay extra defaults to false.
        orderId = getIntent().getStringExtra("extra:id");
        orderNo = getIntent().getStringExtra("No");
        orderType = getIntent().getStringExtra("extra:item");
        needPay = getIntent().getBooleanExtra("extra:other", false);
        return builder.title("收货清单").build();
    }

    @OnClick(R.id.sign_all)
    void all() {
        // The selected state of signAll is the toggle itself. Selecting all re-reads every type
        // "0" row of the order, so type "4" rows never enter selected.
        if (signAll.isSelected()) {//全取消
            signAll.setSelected(false);
            selected.clear();
            refreshPay();
        } else {//全选中
            signAll.setSelected(true);
            selected.clear();
            selected.addAll(OrderGoods.list(From.where(OrderGoods.ORDER_ID + " = ? and " + OrderGoods.TYPE + "= ?", From.args(orderId, "0"))));
            refreshPay();
        }
        // A full redraw is needed because bindItemValue derives each row's check mark from
        // selected.
        rmAdapter().notifyDataSetChanged();
    }

    public void refreshPay() {
        // Compares the selection size with the stored count of type "0" rows. For example, 3 of 3
        // marks signAll and 2 of 3 clears it, which relies on selected holding distinct type "0"
        // rows.
        signAll.setSelected(selected.size() == OrderGoods.count(From.where(OrderGoods.ORDER_ID + " = ? and " + OrderGoods.TYPE + "= ?", From.args(orderId, "0"))));
        signCount.setText(selected.size() + "");
        // Sums in BigDecimal. Each non-gift line adds Tools.mul(sendNum, goodsPrice) through its
        // string form, gift rows add nothing, and the total is shown as a float.
        BigDecimal bigDecimal = new BigDecimal("0.0");
        for (OrderGoods item : selected) {
            if (item.gift == 0) {
                bigDecimal = bigDecimal.add(new BigDecimal(Tools.mul(item.sendNum, item.goodsPrice) + ""));
            }
        }
        signMoney.setText("￥" + bigDecimal.floatValue());
    }

    /**
     * 选中或者取消，返回是否已在选中列表中
     */
    public boolean switchSelected(OrderGoods orderGoods, boolean isChange) {
        // Matches by id. With isChange false it only reports membership; with true it removes a
        // found row or appends a missing one. The return value always reflects the state before
        // any change.
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).id.equals(orderGoods.id)) {
                if (isChange) {
                    selected.remove(i);
                }
                return true;
            }
        }
        if (isChange) {
            selected.add(orderGoods);
        }
        return false;
    }

    @OnClick(R.id.sign_go)
    void pay() {
        // Nothing is sent when the selection is empty.
        if (selected.size() == 0) {
            Toast.hint("至少选择一项收货");
            return;
        }
        // nos carries the ids of every selected row, gifts included, even though gifts add nothing
        // to the sum.
        final List<String> nos = new ArrayList<>();
        float sum = 0;
        for (final OrderGoods item : selected) {
            nos.add(item.id);
            // Like refreshPay, this total counts only non-gift rows, using plain float arithmetic.
            if (item.gift == 0) {
                sum += item.sendNum * item.goodsPrice;
            }
        }
        // Only the first selected row's needSmsSign decides whether the whole batch needs SMS
        // verification.
        if (selected.get(0).needSmsSign == 0) {
            pay(nos, sum);
        } else {
            uiLoading();
            // The final copy lets the callbacks capture the total, because sum is reassigned in
            // the loop.
            final float total = sum;
            // Asks the server to send an SMS code first. pay(nos, total) runs only after the
            // dialog reports success, and a failure just hides the loading view and shows the
            // server message.
            Api.ask(OSAsk.class).orderSignSms(UserManager.getInstance().getLocalUer().getSYSUSER_ID(), orderNo).enqueue(new abs.Callback<Abs>() {
                @Override
                public void success(Abs data) {
                    uiHide();
                    SmsDialog smsDialog = SmsDialog_.builder()
                            .orderNo(orderNo)
                            .userId(UserManager.getInstance().getLocalUer().getSYSUSER_ID()).build();
                    smsDialog.setCallback(new SmsDialog.Callback() {
                        @Override
                        public void success() {
                            pay(nos, total);
                        }
                    });
                    smsDialog.show(getUI());
                }

                @Override
                public void failure(int code, String msg) {
                    uiHide();
                    Toast.error(msg);
                }
            });
        }

    }

    /**
     * With needPay, only a user for whom isBoss is true gets the payment window and anyone else
     * sees a hint. Without needPay, the ids are posted as a sign-off and the screen finishes on
     * success.
     */
    public void pay(List<String> nos, float total) {
        if (needPay) {
            if (UserManager.getInstance().isBoss()) {
                PopPayDelivery payWindow = new PopPayDelivery(this, orderType, nos, total);
                // The cast through Object lets the instanceof check compile whatever
                // PopPayDelivery's type is. A Dialog is shown through VdsAgent.showDialog, and any
                // other window is shown with its own show.
                if ((Object) payWindow instanceof Dialog) {
                    VdsAgent.showDialog((Dialog) (Object) payWindow);
                } else {
                    payWindow.show();
                }
            } else {
                Toast.hint("你无权付款");
            }
        } else {
            uiLoading();
            Api.self(OSAsk.class).orderDeliverySign(orderId, orderType, nos).enqueue(new abs.Callback<Abs>() {
                @Override
                public void success(Abs data) {
                    uiSuccess();
                    Toast.success("签收成功");
                    getUI().finish();
                }

                @Override
                public void failure(int code, String msg) {
                    uiHide();
                    Toast.error(msg);
                }
            });
        }
    }

    @Override
    public void bindUIValue(Bundle bundle) {
        super.bindUIValue(bundle);
        // The bound fields are null until this call, so all, refreshPay and bindItemValue must not
        // run before it.
        ButterKnife.bind(this);
        if (needPay) {//显示付款的价格
            signMoneyName.setVisibility(View.VISIBLE);
            signMoney.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public From bindLocalQueryFrom() {
        // Includes both tags and orders by the type column, so all "0" rows come before the "4"
        // rows. subIndex in bindItemValue depends on that order.
        return From.where(OrderGoods.ORDER_ID + "=? and (" + OrderGoods.TYPE + "=?  or " + OrderGoods.TYPE + " = ? )",
                From.args(orderId, "0", "4")).order(OrderGoods.TYPE + "");
    }

    @Override
    public boolean hasRMRefresh() {
        // Pull-to-refresh is off; reloads come from refresh, for example after request code 100 in
        // onActivityResult.
        return false;
    }

    @Override
    public void onRemoteDataAccess(int page, int size) {
        // Starts two requests. The shipped list returns through this screen's own callback into
        // dealData, while the unshipped list is tagged "4" and stored directly. A failed unshipped
        // request stores nothing.
        Api.self(OSAsk.class).orderDeliverySend(orderId, orderType, "0").enqueue(this);
        Api.ask(OSAsk.class).orderDeliveryUn(orderId, orderType).enqueue(new abs.Callback<Abs<List<OrderGoods>>>() {
            @Override
            public void success(Abs<List<OrderGoods>> data) {
                if (!KitCheck.isEmpty(data.data())) {
                    for (OrderGoods item : data.data()) {
                        item.type = "4";
                        item.orderId = orderId;
                    }
                }
                // Each insert is scoped by orderId and its type, which keeps the two lists apart
                // in the same table.
                OrderGoods.insert(data.data(), OrderGoods.ORDER_ID + "=? and " + OrderGoods.TYPE + "=?", From.args(orderId, "4"));
            }

            @Override
            public void failure(int code, String msg) {

            }
        });
    }

    @Override
    public void dealData(List<OrderGoods> list) {
        if (!KitCheck.isEmpty(list)) {
            for (OrderGoods item : list) {
                item.type = "0";
                item.orderId = orderId;
            }
        }
        // The empty or success state follows only the type "0" list.
        if (KitCheck.isEmpty(list)) {
            rmLayout().empty();
        } else {
            rmLayout().success();
        }
        OrderGoods.insert(list, OrderGoods.ORDER_ID + "=? and " + OrderGoods.TYPE + "=?", From.args(orderId, "0"));
        subIndex = -1;
    }

    /**
     * Cached type "0" count, with -1 meaning not yet counted. dealData resets it after writing new
     * type "0" rows, so the next bind counts again.
     */
    int subIndex = -1;

    @Override
    public void bindItemValue(AbrItem item, OrderGoods data) {
        // Counts lazily once per load. The position equal to that count is the first row after the
        // type "0" rows; for example, with 3 of them the row at position 3, the first "4" row,
        // shows the item_sub header.
        if (subIndex == -1) {
            subIndex = OrderGoods.count(From.where(OrderGoods.ORDER_ID + "=? and " + OrderGoods.TYPE + "=?", From.args(orderId, "0")));
        }
        if (item.getPosition() == subIndex) {
            item.setVisibility(R.id.item_sub, View.VISIBLE);
        } else {
            item.setVisibility(R.id.item_sub, View.GONE);
        }
        GlideApp.with(this).load(data.goodsThumb).error(R.drawable.icon_app_default).into((ImageView) item.getView(R.id.item_thumb));
        item.setText(R.id.item_name, data.goodsName);
        if (data.gift == 0) {
            item.setText(R.id.item_price, "￥" + data.goodsPrice);
        } else {
            item.setText(R.id.item_price, "赠品");
        }
        item.setText(R.id.item_no, "商品编码：" + data.goodsCode);
        ImageView select = (ImageView) item.getView(R.id.item_selected);
        if ("0".equals(data.type)) {//已发货待签收
            select.setVisibility(View.VISIBLE);
            // Passing false makes the check a read only, so binding a row never changes selected.
            select.setSelected(switchSelected(data, false));

            item.setText(R.id.item_num_name, "发货数量：");
            item.setText(R.id.item_num, data.sendNum + "");
        } else {//剩余发货
            select.setVisibility(View.GONE);

            item.setText(R.id.item_num_name, "剩余发货数量：");
            item.setText(R.id.item_num, data.goodsNum + "");
        }
    }

    @Override
    public int bindItemLayout(int viewType) {
        return R.layout.list_item_order_goods_sign;
    }

    @Override
    public void onItemClick(View view, OrderGoods data, int position, boolean isLongClick) {
        if ("0".equals(data.type)) {//只有待签收的可以选
            // After the toggle, refreshPay updates the totals and signAll, and a full redraw
            // refreshes every check mark.
            switchSelected(data, true);
            refreshPay();
            rmAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int bindUILayout() {
        return R.layout.ui_order_goods_sign;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 reloads the list whatever the result code is.
        if (requestCode == 100) {
            refresh();
        }
    }
}
