/*
 * Keeps the pager page and the custom tab headers in step with the TabLayout selection. It
 * switches pages through the superclass and tells the adapter to restyle the header that was
 * selected or unselected.
 */
package com.health.patient.mydrugorder.v2;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.seldafen.util.Logger;

public class DrugOrdersOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    private final DrugOrderFragmentPagerAdapter pagerAdapter;

    public DrugOrdersOnTabSelectedListener(ViewPager viewPager, DrugOrderFragmentPagerAdapter pagerAdapter) {
        super(viewPager);
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // super moves the ViewPager to the tab's position first, then the header at that position
        // is given its selected style.
        super.onTabSelected(tab);
        if (null != pagerAdapter) {
            pagerAdapter.refreshTitleViewSelectedStatus(tab.getPosition(), true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The adapter ignores a position that has no title view, so an out-of-range tab does
        // nothing here.
        if (null != pagerAdapter) {
            pagerAdapter.refreshTitleViewSelectedStatus(tab.getPosition(), false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Logger.d("DrugOrdersOnTabSelectedListener: " + "onTabReselected" + ",position=" + tab.getPosition());
    }
}
