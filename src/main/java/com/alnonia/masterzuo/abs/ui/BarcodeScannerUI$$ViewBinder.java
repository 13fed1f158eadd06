/*
 * Binds the scanner FrameLayout of BarcodeScannerUI by id, and findRequiredView throws if the
 * layout lacks it; unbind sets the field back to null.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;

public class BarcodeScannerUI$$ViewBinder<T extends BarcodeScannerUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scanner, "field 'scanner'");
    target.scanner = finder.castView(view, R.id.scanner, "field 'scanner'");
  }

  @Override public void unbind(T target) {
    target.scanner = null;
  }
}
