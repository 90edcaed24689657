package com.evtario.appbase.common;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import java.util.List;

/**
 * PullToRefresh 列表页面接口声明
 */
public interface PagedBaseContract {

    /**
     * @param <T> 数据类型
     */
    interface View<T> extends NetworkRequestAbleView {

        /**
         * Lets presenters skip view updates after the screen is closing.
         */
        boolean isFinishing();

        /**
         * 第一页数据成功后更新页面
         *
         * @param dataList 首页数据
         */
        void setNewData(List<T> dataList);

        /**
         * 刷新加载完成
         */
        void onRefreshComplete();

        /**
         * Used to switch pull directions, for example to stop pull-up once no more pages remain.
         */
        void updatePullToRefreshViewMode(PullToRefreshBase.Mode mode);

        /**
         * Appends a later page to data already shown by setNewData.
         */
        void addData(List<T> dataList);
    }

    /**
     * @param <K> page view
     */
    interface Presenter<K extends View> extends BasePresenter<K> {

        /**
         * 加载列表第一页数据
         *
         * @param showProgress 是否弹出 ProgressDialog
         */
        void loadFirstPage(boolean showProgress, String... args);

        /**
         * 加载下一页数据
         *
         * @param showProgress 是否弹出 ProgressDialog
         */
        void loadNextPage(boolean showProgress, String... args);

        /**
         * 刷新数据
         *
         * @param showProgress 是否显示刷新对话框
         */
        void reload(boolean showProgress, String... args);
    }
}
