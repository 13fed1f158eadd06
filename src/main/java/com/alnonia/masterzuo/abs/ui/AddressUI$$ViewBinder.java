/*
 * Hooks the address_add view to AddressUI.address through a debouncing click listener. No fields
 * are bound, so unbind has nothing to clear, and findRequiredView throws if the layout lacks
 * address_add.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class AddressUI$$ViewBinder<T extends AddressUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_add, "method 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.address(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
