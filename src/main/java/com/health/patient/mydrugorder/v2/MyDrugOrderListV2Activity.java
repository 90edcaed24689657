/*
 * Shows the drug order list as two tabs over a ViewPager, or a no-internet page when offline.
 * onCreate installs the layout, and that triggers onContentChanged, which sets the title and
 * builds the tabs. onNewIntent rebuilds the tabs for the new intent. buildTabs connects the pager
 * adapter, the TabLayout and a page-change listener, then gives each tab the adapter's title view.
 * Both the system back key and the title-bar back go through onBackPressed.
 */
package com.health.patient.mydrugorder.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.health.patient.util.UnifiedResultActivity;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品订单列表，包含待支付和已完成两个tab页
 */

public class MyDrugOrderListV2Activity extends PatientBaseActivity {
    private final String TAG = getClass().getSimpleName();
    @BindView(com.huabei.ligong.R.id.drug_order_tab_layout)
    TabLayout tabLayout;

    @BindView(com.huabei.ligong.R.id.drug_order_view_pager)
    ViewPager viewPager;

    @BindView(R.id.content_layout)
    View contentView;

    @BindView(R.id.page_status_view)
    PageNullOrErrorView pageEmptyOrErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installing the layout makes the framework call onContentChanged, where the views are set
        // up.
        setContentView(com.huabei.ligong.R.layout.activity_my_drug_order_list_v2);
    }

    @Override
    public void onContentChanged() {
        // The base-class hook runs before initView and initData, which use the view fields, so
        // this order must stay.
        super.onContentChanged();
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // started the activity.
        setIntent(intent);
        initData();
    }

    private void initView() {
        initTitle();
    }

    private void initTitle() {
        decodeSystemTitle(com.huabei.ligong.R.string.title_my_drug_order_list, backClickListener);
    }

    /**
     * 初始数据
     */
    private void initData() {
        // When offline, the status view shows the no-internet page, contentView is set to GONE and
        // no tabs are built.
        if (isNetworkAvailable()) {   //有网络时
            PageNullOrErrorView.hide(pageEmptyOrErrorView, contentView);
            buildTabs();
        } else {
            PageNullOrErrorView.showNoInternetView(pageEmptyOrErrorView);
            contentView.setVisibility(View.GONE);
        }
    }


    private void buildTabs() {
        List<Pair<String, Integer>> tabTitleData = getTabTitleData();
        DrugOrderFragmentPagerAdapter fragmentPagerAdapter =
                new DrugOrderFragmentPagerAdapter(getSupportFragmentManager(), tabTitleData, this);

        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setOnTabSelectedListener(new DrugOrdersOnTabSelectedListener(viewPager, fragmentPagerAdapter));
        // setTabsFromPagerAdapter creates one tab per adapter page, two here, from the list built
        // by getTabTitleData.
        tabLayout.setTabsFromPagerAdapter(fragmentPagerAdapter);
        //和ViewPager关联起来
        final TabLayout.TabLayoutOnPageChangeListener onPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        // Passes pager swipes back to tabLayout so the selected tab follows the visible page.
        viewPager.addOnPageChangeListener(onPageChangeListener);

        setTabTitleDividerLine(tabLayout);

        // A null tab or null title view is only logged, and that tab keeps its default look.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabTitleView = fragmentPagerAdapter.getTitleView(i);
            if (tab != null && tabTitleView != null) {
                tab.setCustomView(fragmentPagerAdapter.getTitleView(i));
            } else {
                Logger.d(TAG, "tab or tabTitleView is null!");
            }
        }
    }

    private List<Pair<String, Integer>> getTabTitleData() {
        // Tab order follows list order: the pending-payment title paired with 1 comes first, then
        // the finished title paired with 2.
        final Pair<String, Integer> pendingPair = new Pair<>(this.getString(com.huabei.ligong.R.string.pending_payment), 1);
        final Pair<String, Integer> finishPair = new Pair<>(this.getString(com.huabei.ligong.R.string.title_appointment_end_tab), 2);
        final List<Pair<String, Integer>> result = new ArrayList<>(2);
        result.add(pendingPair);
        result.add(finishPair);
        return result;
    }

    private void setTabTitleDividerLine(final TabLayout tabLayout) {
        // Child 0 of the TabLayout is cast to LinearLayout. It gets a divider only between tabs
        // (SHOW_DIVIDER_MIDDLE), padded by the dimen_dp_10 resource.
        final LinearLayout linearLayout = ((LinearLayout) tabLayout.getChildAt(0));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(getResources().getDimensionPixelOffset(com.health.im.R.dimen.dimen_dp_10));
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, com.huabei.ligong.R.drawable.tab_title_divider_line));
    }

    @Override
    public void onBackPressed() {
        // If UnifiedResultActivity reports that this screen came from it, back goes to the main
        // activity instead of the default behavior.
        if (UnifiedResultActivity.isFromUnifiedResultActivity(this)) {
            UnifiedResultActivity.back2MainActivity(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backEvent() {
        // Sends the title-bar back action through onBackPressed, so both back paths behave the
        // same.
        onBackPressed();
    }
}
