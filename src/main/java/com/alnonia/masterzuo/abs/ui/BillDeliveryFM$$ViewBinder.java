/*
 * Connects the BillDeliveryFM layout to its fields and click handlers. bind looks up each required
 * view by id, casts it into the matching field, and attaches debouncing click listeners that call
 * all() and pay(). unbind clears the four fields again so the fragment no longer holds its views.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class BillDeliveryFM$$ViewBinder<T extends BillDeliveryFM> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is missing, so a layout without
    // pay_all fails here instead of at first use.
    view = finder.findRequiredView(source, R.id.pay_all, "field 'payAll' and method 'all'");
    target.payAll = finder.castView(view, R.id.pay_all, "field 'payAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.all();
      }
    });
    target.payCount = finder.castView(finder.findRequiredView(source, R.id.pay_count, "field 'payCount'"), R.id.pay_count, "field 'payCount'");
    target.payMoney = finder.castView(finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'"), R.id.pay_money, "field 'payMoney'");
    target.payLayout = finder.castView(finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'"), R.id.pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.pay_go, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still reference the
    // target.
    target.payAll = null;
    target.payCount = null;
    target.payMoney = null;
    target.payLayout = null;
  }
}
