/*
 * Pages one VDDoctorsFragment per tab entry and keeps a matching custom title view for each. Each
 * pair holds the tab text in first and the fragment argument in second. Title views are built once
 * in the constructor in list order, so one position indexes both the data list and the title view
 * list; a null list gives zero pages and no title views.
 */
package com.health.patient.videodiagnosis.schedule;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import com.health.patient.videodiagnosis.common.RefreshTabTitleViewAble;
import com.health.patient.videodiagnosis.common.TabTitleView;
import com.health.patient.videodiagnosis.common.TabTitleViewConfig;
import com.seldafen.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class VideoDiagnosisFragmentPagerAdapter extends FragmentPagerAdapter implements RefreshTabTitleViewAble {
    private final String TAG = getClass().getSimpleName();
    private final List<Pair<String, String>> tabTitleData;
    private final List<TabTitleView> tabTitleViews;

    public VideoDiagnosisFragmentPagerAdapter(FragmentManager fm, List<Pair<String, String>> data, Context context) {
        super(fm);
        this.tabTitleData = data;
        // Created before initTabTitleView runs, since that method adds to this list.
        tabTitleViews = new ArrayList<>();
        initTabTitleView(context);
    }

    @Override
    public Fragment getItem(int position) {
        Pair<String, String> pair = tabTitleData.get(position);
        // The page fragment gets only the pair's second value; the first value is used for titles.
        return VDDoctorsFragment.newInstance(pair.second);
    }

    @Override
    public int getCount() {
        return tabTitleData == null ? 0 : tabTitleData.size();
    }

    @Override
    public void refreshTitleViewSelectedStatus(int position, boolean selected) {
        // Positions without a title view are ignored, so a bad index does not throw here.
        if (getTitleView(position) != null) {
            getTitleView(position).refresh(selected);
        }
    }

    public TabTitleView getTitleView(int position) {
        // Returns null for a negative index or one at or past the list size, for example position
        // 3 when there are three views.
        return tabTitleViews != null && position >= 0 && position < tabTitleViews.size() ?
                tabTitleViews.get(position) : null;
    }


    private void initTabTitleView(Context context) {
        if (tabTitleData == null) {
            Logger.d(TAG, "tabTitleData is null!");
            return;
        }

        // One shared config styles every title view.
        TabTitleViewConfig config = getTabTitleViewConfig();
        TabTitleView tabTitleView;
        for (Pair<String, String> pair : tabTitleData) {
            tabTitleView = new TabTitleView(context, config);
            tabTitleView.setData(pair.first);
            tabTitleViews.add(tabTitleView);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Same text as the title view built for this position.
        return tabTitleData.get(position).first;
    }

    private TabTitleViewConfig getTabTitleViewConfig() {
        // Holds resource ids for the text size and for the normal and selected backgrounds and
        // text colours.
        TabTitleViewConfig config = new TabTitleViewConfig();
        config.setTextSizeResId(R.dimen.common_font_size_minier);
        config.setNormalBgResId(com.huabei.ligong.R.drawable.bg_tab_title_date_normal);
        config.setSelectedBgResId(com.huabei.ligong.R.drawable.bg_tab_title_date_selected);
        config.setNormalTextColorResId(com.health.im.R.color.color_777777);
        config.setSelectedTextColorResId(com.health.im.R.color.white);
        return config;
    }
}
