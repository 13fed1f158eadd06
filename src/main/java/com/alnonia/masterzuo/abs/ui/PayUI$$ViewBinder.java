/*
 * Binds the pay screen's views to PayUI's fields by resource id and wires up its click handling.
 * bind looks up each required view in the source, casts it to the field's type and stores it on
 * the target. The discount-list row and the confirm button also get a debouncing listener that
 * forwards to dothings. unbind clears the same seven fields.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class PayUI$$ViewBinder<T extends PayUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView fails if the view has another type, so a layout change shows up here rather than as
    // a null field later.
    target.payRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pay_root, "field 'payRoot'"), R.id.pay_root, "field 'payRoot'");
    target.payMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'"), R.id.pay_money, "field 'payMoney'");
    target.payMoneyOriginal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_money_original, "field 'payMoneyOriginal'"), R.id.pay_money_original, "field 'payMoneyOriginal'");
    view = (View) finder.findRequiredView(source, R.id.pay_discount_goods, "field 'payDiscountGoods' and method 'dothings'");
    target.payDiscountGoods = (LinearLayout) finder.castView(view, R.id.pay_discount_goods, "field 'payDiscountGoods'");
    // The debouncing listener ignores clicks that come right after the first one until the main
    // thread re-enables clicking, so a quick double tap on the row runs dothings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dothings(p0);
      }
    });
    target.payDiscountGoodsHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_discount_goods_hint, "field 'payDiscountGoodsHint'"), R.id.pay_discount_goods_hint, "field 'payDiscountGoodsHint'");
    target.payLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'"), R.id.pay_layout, "field 'payLayout'");
    // The confirm button shares dothings with the discount row, and dothings tells them apart by
    // the clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.pay_sure, "field 'paySure' and method 'dothings'");
    target.paySure = (TextView) finder.castView(view, R.id.pay_sure, "field 'paySure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dothings(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.payRoot = null;
    target.payMoney = null;
    target.payMoneyOriginal = null;
    target.payDiscountGoods = null;
    target.payDiscountGoodsHint = null;
    target.payLayout = null;
    target.paySure = null;
  }
}
