/*
 * Data-binding adapters that fill a support TabLayout with titles, or link a TabLayout or
 * SlidingTabLayout to a ViewPager.
 */
package com.alnonia.masterzuo.viewmodel.base.tabLayout;

import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public class ViewBindingAdapter {
    @BindingAdapter("tabs")
    public static void setTabs(TabLayout tabLayout, ObservableArrayList<String> bindingTitles) {
        if (tabLayout != null && bindingTitles != null) {
            // Any tabs already present are replaced by the titles, and later changes to the list are not
            // picked up.
            tabLayout.removeAllTabs();
            for (String title : bindingTitles) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        }
    }

    /**
     * Both attributes are required, so this runs only when the view sets viewPager and tabs
     * together.
     */
    @BindingAdapter({"viewPager", "tabs"})
    public static void setViewPagerAndTabs(SlidingTabLayout tabLayout, ViewPager viewPager, String[] titles) {
        // If the pager has no adapter yet, no link is made, so the adapter must be set before
        // binding.
        if (tabLayout != null
                && viewPager != null
                && viewPager.getAdapter() != null
                && titles != null) {
            tabLayout.setViewPager(viewPager, titles);
        }
    }

    @BindingAdapter("viewPager")
    public static void setViewPager(TabLayout tabLayout, ViewPager viewPager) {
        if (tabLayout != null && viewPager != null) {
            // The tabs are rebuilt from the pager adapter's pages, and any tabs already present
            // are replaced.
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
