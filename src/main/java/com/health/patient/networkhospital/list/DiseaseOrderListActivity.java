/*
 * Hosts four tabbed order lists, one fragment per order state, and serves as the progress view
 * that those fragments' presenters use to show and hide loading. init fills the titles and
 * fragments lists together, and the tab and pager callbacks read both by the same index. Back
 * navigation returns to the main screen when this screen was reached from UnifiedResultActivity.
 */
package com.health.patient.networkhospital.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.health.patient.networkhospital.Presenter;
import com.health.patient.util.UnifiedResultActivity;
import com.huabei.ligong.R;
import com.seldafen.activity.TabLayoutAndViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class DiseaseOrderListActivity extends TabLayoutAndViewPagerActivity implements Presenter.ProgressView {

    /**
     * The titles and fragments lists are parallel: index i in one matches index i in the other, so
     * add to both in the same order.
     */
    private List<String> titles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    @Override
    public int getFragmentCount() {
        return fragments.size();
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public String getFragmentTitle(int position) {
        return titles.get(position);
    }

    @Override
    protected int selectedTabIndicatorColor() {
        // The tab indicator colour is a fixed RGB value, not taken from resources.
        return Color.rgb(43, 168, 244);
    }

    @Override
    protected int textColorStateListRes() {
        return R.color.appointment_tab_layout_text_color;
    }

    /**
     * The tab order is fixed by the order of these add calls: all, awaiting payment, not yet
     * visited, and in treatment.
     */
    @Override
    protected void init() {
        titles.add("全部");
        fragments.add(DiseaseOrderListFragment.newInstance(DiseaseOrderListFragment.APPOINTMENT_TYPE_ALL));

        titles.add("待付款");
        fragments.add(DiseaseOrderListFragment.newInstance(DiseaseOrderListFragment.APPOINTMENT_NEED_PAY));

        titles.add("未就诊");
        fragments.add(DiseaseOrderListFragment.newInstance(DiseaseOrderListFragment.APPOINTMENT_NEED_USE));

        titles.add("治疗中");
        fragments.add(DiseaseOrderListFragment.newInstance(DiseaseOrderListFragment.APPOINTMENT_NEED_QUIT));

        decodeSystemTitle("互联网医院预约", backClickListener);
    }

    @Override
    public void onBackPressed() {
        // Jumping straight back to the main screen keeps the user from landing on the result page
        // again.
        if(UnifiedResultActivity.isFromUnifiedResultActivity(this)) {
            UnifiedResultActivity.back2MainActivity(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backEvent() {
        // The title bar's back button goes through the same branch as the hardware back key.
        onBackPressed();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, DiseaseOrderListActivity.class);
        context.startActivity(intent);
    }
}
