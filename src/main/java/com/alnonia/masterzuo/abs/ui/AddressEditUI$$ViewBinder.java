/*
 * Wires AddressEditUI's fields and click handler to its layout. bind finds each required view by
 * id in source and casts it into the matching field, and it gives address_used and address_edit
 * debouncing listeners that both call target.onClick. unbind clears the five fields but leaves the
 * listeners on the views.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class AddressEditUI$$ViewBinder<T extends AddressEditUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is absent, so the layout must contain all five views.
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address_address, "field 'addressAddress'");
    target.addressAddress = finder.castView(view, R.id.address_address, "field 'addressAddress'");
    view = finder.findRequiredView(source, R.id.address_used, "field 'addressUsed' and method 'onClick'");
    target.addressUsed = finder.castView(view, R.id.address_used, "field 'addressUsed'");
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_edit, "field 'addressEdit' and method 'onClick'");
    target.addressEdit = finder.castView(view, R.id.address_edit, "field 'addressEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.addressUsed = null;
    target.addressEdit = null;
  }
}
