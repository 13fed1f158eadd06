/*
 * Lists credit bills fetched from OSAsk.creditBill, with a 10 dp space between rows. Each row
 * shows the bill's delivered amount, paid amount and arrears. Tapping a row opens BillDeliveryUI
 * with that bill under "extra:item".
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitIntent;
import abs.kit.KitSystem;
import abs.ui.AblUI;
import abs.ui.adapter.AbrItem;
import abs.ui.decoration.RecyclerDivider;
import abs.view.Toolbar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.CreditBill;
import com.alnonia.masterzuo.abs.tools.Tools;

import java.util.List;

public class CreditBillUI extends AblUI<CreditBill, Abs<List<CreditBill>>> {
    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("授信支付").build();
    }

    @Override
    public void onRemoteDataAccess(int page, int size) {
        // The call passes neither page nor size, so each load sends the same request.
        Api.self(OSAsk.class).creditBill().enqueue(this);
    }

    @Override
    public RecyclerView.ItemDecoration bindItemDecoration() {
        return RecyclerDivider.with(this).size(KitSystem.dip2px(10)).asSpace().build();
    }

    @Override
    public void bindItemValue(AbrItem abrItem, CreditBill item) {
        abrItem.setText(R.id.item_name, item.name);

        TextView item_state = (TextView) abrItem.getView(R.id.item_state);
        abrItem.setText(R.id.item_delivery, "￥" + item.moneyDelivery);
        // The paid column is computed as Tools.sub of the delivered amount and the arrears rather
        // than read from the bill.
        abrItem.setText(R.id.item_pay, "￥" + Tools.sub(item.moneyDelivery, item.moneyArrears));
        abrItem.setText(R.id.item_arrears, "￥" + item.moneyArrears);

        // Only arrears of exactly zero count as paid. Any other value, including a negative one,
        // shows the unpaid label and sets the state view selected.
        if (item.moneyArrears == 0) {
            item_state.setText("已付款");//已付款
            item_state.setSelected(false);
        } else {
            item_state.setText("未付款");//未付款
            item_state.setSelected(true);
        }
    }

    @Override
    public void onItemClick(View itemContainer, CreditBill item, int position, boolean isLongClick) {
        KitIntent.get(this).put("extra:item", item).activity(BillDeliveryUI.class);
    }

    @Override
    public int bindItemLayout(int viewType) {
        return R.layout.list_item_credit_bill;
    }
}
