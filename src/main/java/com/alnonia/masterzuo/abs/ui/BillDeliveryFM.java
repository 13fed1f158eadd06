/*
 * Shows one bill's deliveries as a paged list and, for type "1", lets the user tick rows and pay
 * for them together. get() packs billId and an optional type into the arguments, and bindFMValue
 * reads them back. The local query and dealData share the same fallback of "7" for an empty type,
 * so rows stored from the server match the filter. The selected list is shared by the row
 * checkboxes, the select-all button and the pay bar, and every change to it is followed by
 * refreshPay and a full adapter redraw. A payment result on mHandler reloads page 1, which also
 * empties the selection.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.kit.KitLog;
import abs.sqlite.query.From;
import abs.ui.AblFM;
import abs.ui.adapter.AbrItem;
import abs.view.Toast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.BillDelivery;
import com.alnonia.masterzuo.abs.tools.PopPayCredit;
import com.alnonia.masterzuo.model.order.PayResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillDeliveryFM extends AblFM<BillDelivery,Abs<List<BillDelivery>>> {

    /**
     * type stays null when get() received an empty type; queries and dealData then use "7" in its
     * place.
     */
    public String type, billId;

    @Bind(R.id.pay_all)
    TextView payAll;

    @Bind(R.id.pay_count)
    TextView payCount;

    @Bind(R.id.pay_money)
    TextView payMoney;

    @Bind(R.id.pay_layout)
    LinearLayout payLayout;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:// 支付结果回调
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Any other status, including null, counts as not paid. On success, page 1 is
                    // reloaded with page size 10, which also clears the selection.
                    if (TextUtils.equals(resultStatus, "9000")) {// 支付成功
                        KitLog.e("success");
                        Toast.success("支付成功");
                        onRemoteDataAccess(1, 10);
                    } else {// 支付失败
                        KitLog.e("failed");
                        Toast.success("支付取消");
                    }
                    break;
            }
        }
    };

    /**
     * Rows ticked for payment. contains and remove rely on BillDelivery's equals, and the list is
     * cleared whenever page 1 reloads.
     */
    public List<BillDelivery> selected = new ArrayList<>();

    @Override
    public int bindFMLayout() {
        return R.layout.fm_bill_delivery;
    }

    @Override
    public int bindItemLayout(int viewType) {
        return R.layout.list_item_bill_delivery;
    }

    public static final BillDeliveryFM get(String billId, String type) {
        BillDeliveryFM fm = new BillDeliveryFM();
        Bundle args = new Bundle();
        args.putString("billId", billId);

        if (!KitCheck.isEmpty(type))
            args.putString("type", type);

        fm.setArguments(args);
        return fm;
    }

    public void refreshPay() {
        try {
            // Select-all shows as on only when every adapter row is selected: 3 of 3 turns it on,
            // and 2 of 3 turns it off. Exceptions in this block are caught and ignored.
            payAll.setSelected(selected.size() == rmAdapter().getItemCount());
            payCount.setText(selected.size() + "");
            payMoney.setText("￥" + selectedPayable().floatValue());
        } catch (Exception e) {
        }
    }

    /**
     * The selected rows' payable, summed as BigDecimal from its string form.
     */
    private BigDecimal selectedPayable() {
        // Starting from 0.0, payables 12.5 and 3.1 give exactly 15.6 before floatValue is taken;
        // an empty selection returns 0.0.
        BigDecimal money = new BigDecimal("0.0");
        for (BillDelivery billDelivery : selected) {
            BigDecimal b2 = new BigDecimal(billDelivery.payable + "");
            money = money.add(b2);
        }
        return money;
    }

    @OnClick(R.id.pay_all)
    void all() {
        // Toggles based on the button's own selected state. Turning it off empties the selection;
        // turning it on replaces the selection with every row the adapter holds.
        if (payAll.isSelected()) {
            payAll.setSelected(false);
            selected.clear();
            refreshPay();
        } else {
            payAll.setSelected(true);
            selected.clear();
            selected.addAll(rmAdapter().data());
            refreshPay();
        }
        // Redraws all rows so each checkbox reflects the new selection.
        rmAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.pay_go)
    void pay() {
        // The popup gets the delivery numbers and each row's payable, summed like the pay bar total.
        if (selected.size() == 0) {
            // An empty selection stops here with a hint and no popup.
            Toast.hint("至少选择一项支付");
            return;
        }

        // Numbers follow selection order: the order rows were ticked, or adapter order after
        // select-all.
        List<String> nos = new ArrayList<>();
        for (BillDelivery billDelivery : selected) {
            nos.add(billDelivery.no);
        }
        new PopPayCredit(this, nos, selectedPayable().floatValue()).show();
    }

    @Override
    public void bindFMValue(View view, Bundle state) {
        // Views are bound first because the payLayout line below needs them. type and billId are
        // read before super.bindFMValue so they are set before the base class's setup runs.
        ButterKnife.bind(this, view);
        type = getArguments().getString("type", null);
        billId = getArguments().getString("billId", null);

        // The pay bar starts visible only for type "1"; onNotifyChanged later hides it when the
        // list is empty.
        if ("1".equals(type))
            payLayout.setVisibility(View.VISIBLE);

        super.bindFMValue(view, state);
    }

    @Override
    public From bindLocalQueryFrom() {
        // Filters stored rows on the same type and billId that dealData stamps onto them; an empty
        // type queries "7".
        return From.where(BillDelivery.TYPE + "=? and " + BillDelivery.BILL_ID + "=?", From.args(KitCheck.isEmpty(type) ? "7" : type, billId));
    }

    @Override
    public void onRemoteDataAccess(int page, int pageSize) {
        // A first-page load drops the old selection and redraws, so no row from the previous load
        // stays ticked or counted in the totals.
        if (page == 1) {
            selected.clear();
            refreshPay();
            rmAdapter().notifyDataSetChanged();
        }
        // The fragment itself is passed as the request callback.
        Api.self(OSAsk.class).billDelivery(type, billId, page, pageSize).enqueue(this);
    }

    @Override
    public void dealData(List<BillDelivery> billDeliveries) {
        if (!KitCheck.isEmpty(billDeliveries)) {
            for (BillDelivery billDelivery : billDeliveries) {
                // Server rows get this fragment's type and billId before super.dealData so they
                // match bindLocalQueryFrom. A null or empty list skips the loop and is still
                // passed on.
                billDelivery.type = KitCheck.isEmpty(type) ? "7" : type;
                billDelivery.billId = billId;
            }
        }
        super.dealData(billDeliveries);
    }

    @Override
    public void bindItemValue(AbrItem item, final BillDelivery bean) {
        item.setText(R.id.item_no, "发货ID:" + bean.no);
        item.setText(R.id.item_date, "发货时间 " + bean.datetime);
        item.setText(R.id.item_consignee, "收货人   " + bean.consignee);
        item.setText(R.id.item_contact, "联系方式  " + bean.contact);

        ((TextView) item.getView(R.id.item_money)).setText(Html.fromHtml("发货金额  <font color='#E51412'> ￥" + bean.money + "</font>"));
        ((TextView) item.getView(R.id.item_payable)).setText(Html.fromHtml("欠款金额  <font color='#E51412'> ￥" + bean.payable + "</font>"));

        // Only type "1" rows show a checkbox. Its click flips this bean's membership in selected,
        // then refreshes the totals and every row.
        if ("1".equals(type)) {
            ImageView iv = (ImageView) item.getView(R.id.item_selected);
            iv.setVisibility(View.VISIBLE);
            iv.setSelected(selected.contains(bean));
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selected.contains(bean))
                        selected.remove(bean);
                    else
                        selected.add(bean);
                    refreshPay();
                    rmAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, BillDelivery bean, int position, boolean isLeft) {
        KitIntent.get(getUI()).put("extra:item", bean).activity(DeliveryItemUI.class);
    }

    @Override
    public void onNotifyChanged(boolean isEmpty) {
        // payLayout is null before binding and after unbind in onDestroyView, hence the check. The
        // bar is hidden whenever the list is empty.
        if ("1".equals(type) && payLayout != null)
            payLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100)
            refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so later calls see null, which onNotifyChanged guards
        // against.
        ButterKnife.unbind(this);
    }
}
