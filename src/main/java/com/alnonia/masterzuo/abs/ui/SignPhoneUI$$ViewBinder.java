/*
 * ButterKnife view binder for SignPhoneUI that puts the required phone EditText into the
 * activity's field in bind and clears that field in unbind.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;

public class SignPhoneUI$$ViewBinder<T extends SignPhoneUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) finder.castView(view, R.id.phone, "field 'phone'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
  }
}
