/*
 * Binds the bind_code view into BindMerchantUI.bindCode by id, failing if it is missing, and
 * clears the field on unbind.
 */
package com.alnonia.masterzuo.abs.ui;

import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;

public class BindMerchantUI$$ViewBinder<T extends BindMerchantUI> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.bindCode = finder.castView(finder.findRequiredView(source, R.id.bind_code, "field 'bindCode'"), R.id.bind_code, "field 'bindCode'");
  }

  @Override
  public void unbind(T target) {
    target.bindCode = null;
  }
}
