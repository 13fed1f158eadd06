/*
 * Binds the brand_recycler view into BrandUI.brandRecycler by id, throwing if it is missing, and
 * nulls the field on unbind.
 */
package com.alnonia.masterzuo.abs.ui;

import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;

public class BrandUI$$ViewBinder<T extends BrandUI> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.brandRecycler = finder.castView(finder.findRequiredView(source, R.id.brand_recycler, "field 'brandRecycler'"), R.id.brand_recycler, "field 'brandRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.brandRecycler = null;
  }
}
