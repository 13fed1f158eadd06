/*
 * ButterKnife view binder for RegionUI: bind finds the required tab strip and pager views by id
 * and casts them into the activity's fields, and unbind sets both fields back to null so the
 * activity stops holding the views.
 */
package com.alnonia.masterzuo.abs.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.tools.PagerSlidingTabStrip;

public class RegionUI$$ViewBinder<T extends RegionUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.area_strip, "field 'areaStrip'");
    target.areaStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.area_strip, "field 'areaStrip'");
    view = finder.findRequiredView(source, R.id.area_pager, "field 'areaPager'");
    target.areaPager = (ViewPager) finder.castView(view, R.id.area_pager, "field 'areaPager'");
  }

  @Override public void unbind(T target) {
    target.areaStrip = null;
    target.areaPager = null;
  }
}
