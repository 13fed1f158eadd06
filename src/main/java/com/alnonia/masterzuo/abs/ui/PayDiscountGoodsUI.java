/*
 * Shows a fixed list of discounted goods passed in through the intent, with no network load. The
 * list is read from "extra:list" in bindUIToolbar and handed to the adapter by refresh, which
 * replaces the base class's loading, and refresh and load-more gestures are off. The hint text
 * comes from "extra:title", and tapping a row opens that goods item's detail screen.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.kit.KitSystem;
import abs.ui.AblUI;
import abs.ui.adapter.AbrItem;
import abs.ui.decoration.RecyclerDivider;
import abs.view.Toolbar;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.GlideApp;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Promotion;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;

import java.util.List;

public class PayDiscountGoodsUI extends AblUI<Promotion.Gift, Abs<List<Promotion.Gift>>> {

    List<Promotion.Gift> gifts;
    private TextView discountHint;

    @Override
    public boolean hasRMRefresh() {
        return false;
    }

    @Override
    public boolean hasRMMore() {
        return false;
    }

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        gifts = getIntent().getParcelableArrayListExtra("extra:list");
        return builder.title("折扣清单").build();
    }

    @Override
    public void bindUIValue(Bundle bundle) {
        // The hint is filled before super.bindUIValue runs, so it is already set when the base
        // class takes over.
        discountHint = (TextView) findViewById(R.id.discount_hint);
        discountHint.setText(getIntent().getStringExtra("extra:title"));
        super.bindUIValue(bundle);
    }

    @Override
    public void onRemoteDataAccess(int page, int size) {

    }

    @Override
    public void refresh() {
        // Reloading just hands the same in-memory list to the adapter again.
        rmAdapter().data(gifts);
    }

    @Override
    public RecyclerView.ItemDecoration bindItemDecoration() {
        return RecyclerDivider.with(this).size(KitSystem.dip2px(10.0F)).asSpace().build();
    }

    @Override
    public void bindItemValue(AbrItem item, Promotion.Gift data) {
        GlideApp.with(this).load(data.thumb).into((ImageView) item.getView(R.id.item_thumb));
        item.setText(R.id.item_name, data.name);
        item.setText(R.id.item_code, data.code);
        // The discount fraction is shown times ten, for example 0.5 becomes "5.0".
        item.setText(R.id.item_discount, (data.discount * 10.0F) + "");
        item.setText(R.id.item_num, "x" + data.num);
        item.setText(R.id.item_total_now, "￥" + data.totalNow);
        TextView totalOriginal = (TextView) item.getView(R.id.item_total_original);
        totalOriginal.setText("￥" + data.totalOriginal);
        // Draws the original total struck through next to the current total.
        totalOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onItemClick(View view, Promotion.Gift data, int position, boolean isLongClick) {
        // Opens the detail screen by the gift's id with the local customer id, in SKU mode.
        GoodsDetailActivity_.intent(this).goodsID(data.id)
                .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
                .isBySku(true)
                .start();
    }

    @Override
    public int bindItemLayout(int viewType) {
        return R.layout.list_item_pay_discount_goods;
    }

    @Override
    public int bindUILayout() {
        return R.layout.ui_pay_discount_goods;
    }
}
