/*
 * Supplies the fragments and tab headers of a tabbed drug order pager from one list of (title,
 * order type) pairs. Each position builds a DrugOrdersFragment for the pair's type. A matching
 * custom title view is built for each pair once, in the constructor. A tab listener later calls
 * refreshTitleViewSelectedStatus so the header at the selected position shows its selected look.
 */
package com.health.patient.mydrugorder.v2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DrugOrderFragmentPagerAdapter extends FragmentPagerAdapter {

    private final String TAG = getClass().getSimpleName();

    /**
     * first is the tab title and second is the order type handed to the fragment; a pair's index
     * is its tab position.
     */
    private final List<Pair<String,Integer>> tabTitleData;
    /**
     * Built only in the constructor with the same indexes as tabTitleData; it is not rebuilt
     * later, so swapping in new tab data would leave these views stale.
     */
    private final List<DrugOrdersTabTitleView> tabTitleViews;

    public DrugOrderFragmentPagerAdapter(FragmentManager fm, List<Pair<String,Integer>> tabTitleData, Context context) {
        super(fm);
        this.tabTitleData = tabTitleData;
        tabTitleViews = new ArrayList<>();

        initTabTitleView(context);
    }

    /**
     * Creates a new fragment each time; FragmentPagerAdapter calls this only when no fragment for
     * the position is already held by the FragmentManager.
     */
    @Override
    public Fragment getItem(int position) {
        Pair<String,Integer> pair = tabTitleData.get(position);
        return DrugOrdersFragment.newInstance(pair.second);
    }

    @Override
    public int getCount() {
        return null == tabTitleData ? 0 : tabTitleData.size();
    }

    /**
     * 刷新选中状态的自定义标签页
     *
     * isSelected : true,已选中，false未选中
     */
    public void refreshTitleViewSelectedStatus(int position, boolean isSelected) {
        // A position with no title view, for example -1 or one past the end, is ignored because
        // getTitleView returns null for it.
        if (null != getTitleView(position)) {
            getTitleView(position).refresh(isSelected);
        }
    }

    /**
     * @param position item索引位置
     */
    public DrugOrdersTabTitleView getTitleView(int position) {
        if (tabTitleViews == null || position < 0 || position >= tabTitleViews.size()) {
            return null;
        } else {
            return tabTitleViews.get(position);
        }
    }

    /**
     * With null data only a log is written and the view list stays empty, so getTitleView then
     * returns null for every position.
     */
    private void initTabTitleView(Context context) {
        if (tabTitleData == null) {
            Logger.d(TAG, "tabTitleData is null!");
        } else {
            for (Pair<String,Integer> pair : tabTitleData) {
                DrugOrdersTabTitleView view = new DrugOrdersTabTitleView(context);
                view.setData(pair.first);
                tabTitleViews.add(view);
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitleData.get(position).first;
    }
}
