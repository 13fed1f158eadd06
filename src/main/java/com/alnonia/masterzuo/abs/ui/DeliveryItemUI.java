/*
 * Shows the line items of one delivery note passed in as "extra:item". The note's no keys both the
 * remote request and the local query on DELIVERY_ID. dealData stamps that same no onto every
 * fetched item before the base class handles them, so stored items match the later local query.
 * Rows show price and total only for non-gift items, and clicks do nothing.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitCheck;
import abs.kit.KitSystem;
import abs.sqlite.query.From;
import abs.ui.AblUI;
import abs.ui.adapter.AbrItem;
import abs.ui.decoration.RecyclerDivider;
import abs.view.Toolbar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.BillDelivery;
import com.alnonia.masterzuo.abs.data.DeliveryItem;
import com.alnonia.masterzuo.abs.tools.Tools;

import java.util.List;

public class DeliveryItemUI extends AblUI<DeliveryItem, Abs<List<DeliveryItem>>> {
    public BillDelivery billDelivery;

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        // billDelivery is set only here, and bindLocalQueryFrom and onRemoteDataAccess both read
        // it, so both depend on this method having run first.
        billDelivery = getIntent().getParcelableExtra("extra:item");
        return builder.title("发货单详情").build();
    }

    @Override
    public RecyclerView.ItemDecoration bindItemDecoration() {
        return RecyclerDivider.with(this).size(KitSystem.dip2px(10)).asSpace().build();
    }

    @Override
    public From bindLocalQueryFrom() {
        return From.where(DeliveryItem.DELIVERY_ID + "=?", From.args(billDelivery.no));
    }

    @Override
    public void onRemoteDataAccess(int i, int i1) {
        Api.self(OSAsk.class).deliveryItem(billDelivery.no, i, i1).enqueue(this);
    }

    @Override
    public void dealData(List<DeliveryItem> items) {
        // An empty list skips the stamping but still reaches super.dealData.
        if (!KitCheck.isEmpty(items)) {
            for (DeliveryItem item : items) {//数据存库既然是根据no存，保证保存的一致性
                item.deliveryId = billDelivery.no;
            }
        }

        super.dealData(items);
    }

    @Override
    public boolean hasItemClick() {
        return false;
    }

    @Override
    public void bindItemValue(AbrItem abrItem, DeliveryItem item) {
        abrItem.setText(R.id.item_no, item.no);
        abrItem.setText(R.id.item_name, item.name);
        abrItem.setText(R.id.item_num, item.num + "");
        abrItem.setText(R.id.item_gift, item.gift);
        abrItem.setText(R.id.item_price, "￥" + item.price);
        // The total is Tools.mul of unit price and quantity, not a value sent with the item.
        abrItem.setText(R.id.item_total, "￥" + Tools.mul(item.price, item.num));


        //gift的值是否（是/否）
        if ("是".equals(item.gift)) {
            abrItem.setVisibility(R.id.item_price_layout, View.GONE);
            abrItem.setVisibility(R.id.item_price_line, View.GONE);
            abrItem.setVisibility(R.id.item_total_layout, View.GONE);
            abrItem.setVisibility(R.id.item_total_line, View.GONE);
        } else {
            abrItem.setVisibility(R.id.item_price_layout, View.VISIBLE);
            abrItem.setVisibility(R.id.item_price_line, View.VISIBLE);
            abrItem.setVisibility(R.id.item_total_layout, View.VISIBLE);
            abrItem.setVisibility(R.id.item_total_line, View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View itemContainer, DeliveryItem item, int position, boolean isLongClick) {

    }

    @Override
    public int bindItemLayout(int viewType) {
        return R.layout.list_item_delivery_item;
    }
}
