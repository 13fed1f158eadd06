/*
 * Screen for one credit bill, holding three BillDeliveryFM pages under a sliding tab strip. The
 * bill is read from the intent in bindUIToolbar, so that call must happen before bindUIValue.
 * bindUIValue reformats the bill name and passes it as billId to fragments of type "1", "0" and
 * null. The pager adapter serves the prebuilt fragments and titles by matching index.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.ui.AbsUI;
import abs.view.Toolbar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.flyco.tablayout.SlidingTabLayout;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.data.CreditBill;

public class BillDeliveryUI extends AbsUI {

    public CreditBill creditBill;

    public BillDeliveryFM[] fms;
    /**
     * Index-aligned with fms: the title at i labels fms[i].
     */
    public String[] titles = {"待付款", "已付款", "已发货"};

    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public int bindUILayout() {
        return R.layout.ui_bill_delivery;
    }

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        creditBill = getIntent().getParcelableExtra("extra:item");
        // The title uses the name before bindUIValue reformats it.
        return builder.title(creditBill.name + "账单").build();
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        try {
            // Keeps the first six characters as four plus two joined by a dash, so "ABCDEF"
            // becomes "ABCD-EF". A name shorter than six characters throws, is caught, and stays
            // unchanged.
            creditBill.name = creditBill.name.substring(0, 4) + "-" + creditBill.name.substring(4, 6);
        } catch (Exception e) {
        }

        fms = new BillDeliveryFM[]{
                BillDeliveryFM.get(creditBill.name, "1"),
                BillDeliveryFM.get(creditBill.name, "0"),
                BillDeliveryFM.get(creditBill.name, null)
        };

        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps every page's view in place when switching tabs, so
        // loaded lists and selections stay shown.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager, titles);
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fms.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances built in bindUIValue, not new ones.
            return fms[position];
        }
    }
}
