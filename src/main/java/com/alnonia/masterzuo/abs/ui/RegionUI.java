/*
 * Step-by-step province, city and district picker: one RegionFM page per level sits in a ViewPager
 * under a tab strip. Each page posts the tapped Region on the event bus; region dispatches on its
 * type, and each handler either ends the pick with done or trims later pages and appends the next
 * level's page, then refreshes tab titles and the pager. fms, sProvince, sCity and sDistrict are
 * shared across these handlers, with page index equal to level minus one. The choice goes back to
 * the caller as Intent extras under the CHOOSE_VALUE keys.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.kit.KitCheck;
import abs.kit.KitEvent;
import abs.kit.KitLog;
import abs.ui.AbsUI;
import abs.view.Toolbar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.data.Region;
import com.alnonia.masterzuo.abs.tools.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegionUI extends AbsUI implements PagerSlidingTabStrip.TabOnClickListener {

  /**
   * These values are both the deepest level the caller wants and the level tag RegionFM writes
   * into Region.type.
   */
  public static final int MODE_PROVINCE = 1;
  public static final int MODE_CITY = 2;
  public static final int MODE_DISTRICT = 3;
  public static final String CHOOSE_MODE = "choose:mode";
  public static final String CHOOSE_TITLE = "choose:title";
  public static final String CHOOSE_VALUE_PROVINCE = "choose:province";
  public static final String CHOOSE_VALUE_CITY = "choose:city";
  public static final String CHOOSE_VALUE_DISTRICT = "choose:district";

  @Bind(R.id.area_strip) PagerSlidingTabStrip areaStrip;
  @Bind(R.id.area_pager) ViewPager areaPager;
  /**
   * Pages in level order; the adapter reads this list directly, so editing it must be followed by
   * notifyDataSetChanged.
   */
  private List<Fragment> fms = new ArrayList<>();

  private Region sProvince;
  private Region sCity;
  private Region sDistrict;
  private int mode;
  private boolean isModeArea = false;

  @Override public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder $) {
    String t = getIntent().getStringExtra(CHOOSE_TITLE);
    return $.title(KitCheck.isEmpty(t) ? "请选择" : t).build();
  }

  @Override public void bindUIValue(Bundle sis) {
    ButterKnife.bind(this);
    // Registered here and unregistered in onDestroy, so region events only reach a live activity.
    KitEvent.register(this);
    // Without a mode extra only a province is picked.
    mode = getIntent().getIntExtra(CHOOSE_MODE, MODE_PROVINCE);
    areaStrip.setTabOnClickListener(this);
    areaStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
        getResources().getDisplayMetrics()));
    areaStrip.setSelectedColor(
        getResources().getColor(R.color.abs_version_dialog_button_background_normal));
    areaStrip.setTextColor(getResources().getColor(R.color.black));
    Region root = new Region();
    // Id 1 marks the root; RegionFM sends a null region parameter for it to get the top level.
    root.id = 1;
    fms.add(RegionFM.get(root, MODE_PROVINCE));
    areaPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
    refreshStripTitle();
    areaPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Keeps the highlighted tab in step with swipes.
      @Override public void onPageSelected(int position) {
        areaStrip.setCurrentPosition(position);
      }
    });
  }

  @Override public int bindUILayout() {
    return R.layout.ui_region;
  }

  @Override protected void onDestroy() {
    KitEvent.unregister(this);
    super.onDestroy();
  }

  public class FragmentAdapter extends FragmentStatePagerAdapter {

    public FragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      return fms.get(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      return super.instantiateItem(container, position);
    }

    @Override public int getCount() {
      return fms.size();
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager recreate every page after notifyDataSetChanged, so a
      // replaced city or district page shows its new list.
      return POSITION_NONE;
    }
  }

  @Override public void onClick(View view, int pos) {
    areaStrip.setCurrentPosition(pos);
    areaPager.setCurrentItem(pos);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void region(Region region) {
    // Any type other than province or city is handled as a district.
    if (region.type == MODE_PROVINCE) {
      provinceSelected(region);
      return;
    }
    if (region.type == MODE_CITY) {
      citySelected(region);
      return;
    }
    districtSelected(region);
  }

  public void provinceSelected(Region region) {
    // True when the same province is tapped again, which keeps the existing city page and chosen
    // city.
    boolean isChangeProvince = sProvince != null && region.id == sProvince.id;
    sProvince = region;
    if ("台湾省".equals(sProvince.name) || sProvince.name.endsWith("特别行政区")) {
      // 这些地区选到省级即结束
      done();
      return;
    }
    // A province with id 0 also ends the pick; done leaves id-0 regions out of the result.
    if ((mode == MODE_PROVINCE || sProvince.id == 0)) {
      done();
      return;
    }
    // E.g. first pick: fms has 1 page, so a city page is appended; picking a different province
    // later trims fms back to 1, adds a new city page and clears city and district.
    if (fms.size() == 1) {
      fms.add(RegionFM.get(sProvince, MODE_CITY));
    } else {
      if (!(fms.get(1) instanceof RegionFM) || !isChangeProvince) {
        KitLog.e(">>>>>不一样");
        while (fms.size() > 1) {
          fms.remove(1);
        }
        fms.add(RegionFM.get(sProvince, MODE_CITY));
        KitLog.e(">>>>>" + fms.size());
        sCity = null;
        sDistrict = null;
      } else {
        KitLog.e(">>>>>一样");
      }
    }
    refreshStripTitle();
    areaPager.getAdapter().notifyDataSetChanged();
    // Moves to the city page just set up.
    areaPager.setCurrentItem(1);
  }

  public void citySelected(Region region) {
    // True when the same city is tapped again, which keeps the district page as it is.
    boolean isChangeCity = sCity != null && region.id == sCity.id;
    sCity = region;
    if ("重庆市".equals(sProvince.name) ||
        "北京市".equals(sProvince.name) ||
        "天津市".equals(sProvince.name) ||
        "上海市".equals(sProvince.name)) {
      // 这些地区选到市级即结束
      done();
      return;
    }
    if (mode == MODE_CITY || sCity.id == 0) {
      done();
      return;
    }
    // Same trimming as for provinces, one level down: a different city replaces page 2 and clears
    // the district.
    if (fms.size() == 2) {
      fms.add(RegionFM.get(sCity, MODE_DISTRICT));
    } else {
      if (!(fms.get(2) instanceof RegionFM) || !isChangeCity) {
        while (fms.size() > 2) {
          fms.remove(2);
        }
        fms.add(RegionFM.get(sCity, MODE_DISTRICT));
        sDistrict = null;
      }
    }
    refreshStripTitle();
    areaPager.getAdapter().notifyDataSetChanged();
    areaPager.setCurrentItem(2);
  }

  public void districtSelected(Region region) {
    if (sDistrict != null) {
      boolean isChange = region.id == sDistrict.id;
      if (!isChange) {

      }
    }
    sDistrict = region;
    done();
  }

  /**
   * Tabs show the names chosen so far plus a trailing "请选择" for the next level; once a district is
   * set the titles are left as they were.
   */
  public void refreshStripTitle() {
    if (sProvince == null) {
      areaStrip.setTabsText(new String[]{"请选择"});
      return;
    }
    if (sCity == null) {
      areaStrip.setTabsText(new String[]{sProvince.name, "请选择"});
      return;
    }
    if (sDistrict == null) {
      areaStrip.setTabsText(new String[]{sProvince.name, sCity.name, "请选择"});
    }
  }

  /**
   * Adds only levels that are non-null with a non-zero id, e.g. in city mode with province 5 and
   * city 0 only the province extra is set.
   */
  public void done() {
    Intent result = new Intent();
    if (sProvince != null && sProvince.id != 0) {
      result.putExtra(CHOOSE_VALUE_PROVINCE, sProvince);
    }
    if (sCity != null && sCity.id != 0) {
      result.putExtra(CHOOSE_VALUE_CITY, sCity);
    }
    if (sDistrict != null && sDistrict.id != 0) {
      result.putExtra(CHOOSE_VALUE_DISTRICT, sDistrict);
    }
    setResult(RESULT_OK, result);
    finish();
  }
}
