/*
 * Shows one order's delivery records of a kind chosen by the int extra "extra:other". Records are
 * fetched remotely, tagged with that kind and the order id, saved, and read back locally by the
 * same pair. The kind sets the title, the remote task type, the local filter and which time and
 * signer fields each row shows. Item clicks and load-more are off.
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
import com.alnonia.masterzuo.abs.data.OrderGoods;

import java.util.List;

/**
 * 获取发货所有状态
 */
public class OrderGoodsUI extends AblUI<OrderGoods, Abs<List<OrderGoods>>> {
    private int type;//获取的类型
    private String orderId;
    private String orderType;

    @Override
    public boolean hasItemClick() {
        return false;
    }

    @Override
    public boolean hasRMMore() {
        return false;
    }

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        orderId = getIntent().getStringExtra("extra:id");
        orderType = getIntent().getStringExtra("extra:item");
        type = getIntent().getIntExtra("extra:other", 0);
        String title = "所有商品";
        // Any value outside 1 to 4, including the default 0, keeps the generic title.
        switch (type) {
            case 1:
                title = "发货记录";
                break;
            case 2:
                title = "签收记录";
                break;
            case 3:

                title = "发货未签收记录";
                break;
            case 4:
                title = "未发货";
                break;
        }
        return builder.title(title).build();
    }


    @Override
    public RecyclerView.ItemDecoration bindItemDecoration() {
        return RecyclerDivider.with(this).size(KitSystem.dip2px(10.0F)).asSpace().build();
    }

    @Override
    public From bindLocalQueryFrom() {
        // type is turned into a string here so it matches the tag dealData writes, which means
        // only rows of this screen's kind are read back.
        return From.where(OrderGoods.TYPE + "=? and " + OrderGoods.ORDER_ID + "=?", From.args(type + "", orderId));
    }

    @Override
    public void onRemoteDataAccess(int page, int size) {
        String taskType = "";
        // Only type 2 sends "1"; every other type, 3 and 4 included, sends an empty task type and
        // so asks for the same remote list as type 1.
        switch (type) {
            case 1:
                taskType = "";
                break;
            case 2:
                taskType = "1";
        }
        Api.self(OSAsk.class).orderDeliverySend(orderId, orderType, taskType).enqueue(this);
    }

    @Override
    public void dealData(List<OrderGoods> list) {
        // Rows are tagged before super.dealData so they carry the type and orderId that
        // bindLocalQueryFrom filters on.
        if (!KitCheck.isEmpty(list)) {
            for (OrderGoods item : list) {
                item.type = type + "";
                item.orderId = orderId;
            }
        }
        super.dealData(list);
    }

    @Override
    public void bindItemValue(AbrItem item, OrderGoods data) {

        item.setText(R.id.item_no, data.goodsCode);
        item.setText(R.id.item_name, data.goodsName);
        item.setText(R.id.item_num, data.sendNum + "");
        // The shipping time row is hidden when sendTime is empty.
        if (!KitCheck.isEmpty(data.sendTime)) {
            item.setVisibility(R.id.item_fahuo_layout, View.VISIBLE);
            item.setText(R.id.item_fahuo_value, data.sendTime);
        } else {
            item.setVisibility(R.id.item_fahuo_layout, View.GONE);
        }
        // Type 2 rows show the sign time from dt and the signer's name. All other types show ddt
        // under the layout's default title and never touch the signer views.
        if (type == 2) {
            item.setText(R.id.item_other_value, data.dt);
            item.setText(R.id.item_other_title, "签收时间");
            item.setVisibility(R.id.item_sign_name_2_line, View.VISIBLE);
            item.setVisibility(R.id.item_sign_name_2_layout, View.VISIBLE);
            item.setText(R.id.item_sign_name_value, data.signName);
        } else {
            item.setText(R.id.item_other_value, data.ddt);

        }
        // Missing logistics data falls back to placeholder text instead of a blank field.
        item.setText(R.id.item_logistics_company, KitCheck.isEmpty(data.logisticsCompany) ? "暂无物流单位" : data.logisticsCompany);
        item.setText(R.id.item_logistics_no, KitCheck.isEmpty(data.logisticsNo) ? "暂无物流单号" : data.logisticsNo);

    }

    @Override
    public int bindItemLayout(int viewType) {
        return R.layout.list_item_order_goods;
    }

    @Override
    public void onItemClick(View view, OrderGoods data, int position, boolean isLongClick) {

    }
}
