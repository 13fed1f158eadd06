/*
 * Connects CollectionQrCodeUI's amount text, code image, hint text and done button to its fields.
 * The done button also gets a debounced listener that calls target.onClick, and unbind sets all
 * four fields back to null.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class CollectionQrCodeUI$$ViewBinder<T extends com.alnonia.masterzuo.abs.ui.CollectionQrCodeUI> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collection_money, "field 'collectionMoney'");
    target.collectionMoney = finder.castView(view, R.id.collection_money, "field 'collectionMoney'");
    view = finder.findRequiredView(source, R.id.collection_qr_code, "field 'collectionQrCode'");
    target.collectionQrCode = finder.castView(view, R.id.collection_qr_code, "field 'collectionQrCode'");
    view = finder.findRequiredView(source, R.id.collection_hint, "field 'collectionHint'");
    target.collectionHint = finder.castView(view, R.id.collection_hint, "field 'collectionHint'");
    // The same looked-up view feeds both the field and the listener, and a missing id makes
    // findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.collection_done, "field 'collectionDone' and method 'onClick'");
    target.collectionDone = finder.castView(view, R.id.collection_done, "field 'collectionDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the screen's references to its views, so the target must be bound
    // again before they are used.
    target.collectionMoney = null;
    target.collectionQrCode = null;
    target.collectionHint = null;
    target.collectionDone = null;
  }
}
