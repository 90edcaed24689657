/*
 * Keeps a ViewPager in step with a TabLayout and tells a RefreshTabTitleViewAble each time a tab
 * position becomes selected or unselected, so it can restyle the titles.
 */
package com.health.patient.videodiagnosis.common;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.seldafen.util.Logger;

public class CustomOnTabSelectedListener<T extends RefreshTabTitleViewAble> extends TabLayout.ViewPagerOnTabSelectedListener {

    private final T refreshable;

    public CustomOnTabSelectedListener(ViewPager viewPager, T refreshable) {
        super(viewPager);
        this.refreshable = refreshable;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // super moves the pager to the selected tab before the title is refreshed.
        super.onTabSelected(tab);
        // With a null refreshable this listener only keeps the pager in step with the tabs.
        if (refreshable != null) {
            refreshable.refreshTitleViewSelectedStatus(tab.getPosition(), true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (refreshable != null) {
            refreshable.refreshTitleViewSelectedStatus(tab.getPosition(), false);
        }
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab only logs its position; no title refresh happens.
        Logger.d("DrugOrdersOnTabSelectedListener: onTabReselected,position=" + tab.getPosition());
    }
}
