/*
 * Shows a read-only list of promotion gift goods handed in through the launching Intent, and opens
 * a goods detail screen when an item is tapped. The list is read in bindUIToolbar and passed to
 * the adapter in refresh, so refresh relies on bindUIToolbar having run first or the adapter gets
 * null. No remote loading, pull-to-refresh or paging is done.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.kit.KitSystem;
import abs.ui.AblUI;
import abs.ui.adapter.AbrItem;
import abs.ui.decoration.RecyclerDivider;
import abs.view.Toolbar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.GlideApp;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Promotion;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;

import java.util.List;

public class PromotionGiftGoodsUI extends AblUI<Promotion.Gift, Abs<List<Promotion.Gift>>> {

  List<Promotion.Gift> gifts;

  @Override public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder $) {
    // Parcelable list stored under "extra:list"; it is null when the extra is absent.
    gifts = getIntent().getParcelableArrayListExtra("extra:list");
    return $.title("赠品信息").build();
  }

  @Override public void refresh() {
    rmAdapter().data(gifts);
  }

  @Override public RecyclerView.ItemDecoration bindItemDecoration() {
    return RecyclerDivider.with(this).size(KitSystem.dip2px(10)).asSpace().build();
  }

  @Override public int bindItemLayout(int dataType) {
    return R.layout.list_item_promotion_gift_goods;
  }

  /**
   * Left empty because all rows come from the Intent list, never from a request.
   */
  @Override public void onRemoteDataAccess(int page, int limit) {
  }

  @Override public void bindItemValue(AbrItem $, Promotion.Gift value) {
    GlideApp.with(this).load(value.thumb).into((ImageView) $.getView(R.id.item_thumb));
    $.setText(R.id.item_name, value.name);
    $.setText(R.id.item_code, "商品编码：" + value.code);
    // Quantity and unit joined by one space, e.g. num 2 and unit "pcs" give "2 pcs".
    $.setText(R.id.item_num, value.num + " " + value.unit);
  }

  @Override public void onItemClick(View view, Promotion.Gift value, int position, boolean isLong) {
    // Passes the gift's id together with the local user's customer ID, with isBySku set to true.
    GoodsDetailActivity_.intent(this)
        .goodsID(value.id)
        .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
        .isBySku(true).start();
  }

  @Override public boolean hasRMRefresh() {
    return false;
  }

  @Override public boolean hasRMMore() {
    return false;
  }
}
