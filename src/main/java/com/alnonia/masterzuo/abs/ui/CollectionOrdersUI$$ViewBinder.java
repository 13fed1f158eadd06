/*
 * Wires CollectionOrdersUI's two tab labels and fragment container to its fields. bind looks up
 * each required view by id and casts it into the matching field, and gives both tab labels a
 * debounced listener that calls target.change with the clicked view. unbind clears the three
 * fields again.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class CollectionOrdersUI$$ViewBinder<T extends com.alnonia.masterzuo.abs.ui.CollectionOrdersUI> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.order_pay_un, "field 'orderPayUn' and method 'change'");
    target.orderPayUn = finder.castView(view, R.id.order_pay_un, "field 'orderPayUn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_pay_ed, "field 'orderPayEd' and method 'change'");
    target.orderPayEd = finder.castView(view, R.id.order_pay_ed, "field 'orderPayEd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_fm, "field 'orderFm'");
    target.orderFm = finder.castView(view, R.id.order_fm, "field 'orderFm'");
  }

  @Override
  public void unbind(T target) {
    target.orderPayUn = null;
    target.orderPayEd = null;
    target.orderFm = null;
  }
}
