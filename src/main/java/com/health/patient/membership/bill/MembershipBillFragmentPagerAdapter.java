/*
 * Provides one bill fragment per tab and builds a title view for every tab in advance. The
 * constructor keeps the supplied tab data and creates one TabTitleView per entry, in the same
 * order, so each title view's index matches its pager position. getItem turns the entry at a
 * position into a fragment that carries that entry's query type and card ID.
 * refreshTitleViewSelectedStatus restyles the title view at the same position.
 */
package com.health.patient.membership.bill;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.health.patient.videodiagnosis.common.RefreshTabTitleViewAble;
import com.health.patient.videodiagnosis.common.TabTitleView;
import com.health.patient.videodiagnosis.common.TabTitleViewConfig;
import com.huabei.ligong.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一就诊人账单列表Adapter，每个选项卡对应一个账单Fragment
 */
public class MembershipBillFragmentPagerAdapter extends FragmentPagerAdapter implements
        RefreshTabTitleViewAble {

    /**
     * 日志标志符
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 选项卡数据集
     */
    private final List<TabTitleData> tabTitleDataList;

    /**
     * 选项卡标题的列表
     */
    private final List<TabTitleView> tabTitleViews;

    public MembershipBillFragmentPagerAdapter(FragmentManager fm, List<TabTitleData> tabTitleDataList, Context context) {
        super(fm);

        this.tabTitleDataList = tabTitleDataList;
        // The list must exist before initTabTitleView runs, because that method adds to it.
        tabTitleViews = new ArrayList<>();
        initTabTitleView(context);
    }

    @Override
    public Fragment getItem(int position) {
        TabTitleData tabTitleData = tabTitleDataList.get(position);
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for the position, so later changes to the tab data do not reach pages that
        // already exist.
        return MembershipBillFragment.newInstance(tabTitleData.getQueryType(), tabTitleData.getCardId());
    }

    @Override
    public int getCount() {
        // A null data list gives zero pages, and the title view list is then left empty as well.
        return tabTitleDataList == null
                ? 0
                : tabTitleDataList.size();
    }

    @Override
    public void refreshTitleViewSelectedStatus(int position, boolean isSelected) {
        if (getTitleView(position) != null) {
            getTitleView(position).refresh(isSelected);
        }
    }

    /**
     * 获取选项卡标题视图
     *
     * @param position 选项卡标题的位置
     * @return 选项卡的标题视图，位置无效时为null
     */
    public TabTitleView getTitleView(int position) {
        // A negative or out-of-range position returns null instead of throwing; the null check in
        // refreshTitleViewSelectedStatus relies on this.
        return tabTitleViews != null && position >= 0 && position < tabTitleViews.size()
                ? tabTitleViews.get(position)
                : null;
    }

    /**
     * 初始化选项卡标题视图
     *
     * @param context 上下文
     */
    private void initTabTitleView(Context context) {
        if (tabTitleDataList == null) {
            Logger.d(TAG, "tabTitleDataList is null!");
        } else {
            // One config object is built and shared by every title view.
            TabTitleViewConfig tabTitleViewConfig = getTabTitleViewConfig();
            for (TabTitleData tabTitleData : tabTitleDataList) {
                TabTitleView tabTitleView = new TabTitleView(context, tabTitleViewConfig);
                tabTitleView.setData(tabTitleData.title);
                tabTitleViews.add(tabTitleView);
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title field directly, which is the same value each title view was given.
        return tabTitleDataList.get(position).title;
    }

    /**
     * 获取TabTitleView的配置属性
     * @return 配置属性
     */
    private TabTitleViewConfig getTabTitleViewConfig() {
        TabTitleViewConfig tabTitleViewConfig = new TabTitleViewConfig();
        tabTitleViewConfig.setLayoutResId(R.layout.drug_orders_tab_title_view);
        tabTitleViewConfig.setTextSizeResId(com.seldafen.R.dimen.common_font_size_sp_15);
        tabTitleViewConfig.setNormalTextColorResId(com.seldafen.R.color.color_333333);
        tabTitleViewConfig.setSelectedTextColorResId(com.health.im.R.color.primary);
        return tabTitleViewConfig;
    }

    /**
     * 选项卡标题数据
     */
    protected static class TabTitleData {

        /**
         * 标题
         */
        private String title;

        /**
         * 查询类型
         */
        private String queryType;

        /**
         * 卡号
         */
        private String cardId;

        /**
         * Accessors for one tab's title, query type and card ID; getItem reads the query type and
         * card ID through them.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQueryType() {
            return queryType;
        }

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
