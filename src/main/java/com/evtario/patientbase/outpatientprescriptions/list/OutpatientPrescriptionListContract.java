package com.evtario.patientbase.outpatientprescriptions.list;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.outpatientprescriptions.list.model.NullPageInfo;
import com.evtario.patientbase.outpatientprescriptions.list.model.Prescription;

import java.util.List;

/**
 * 门诊处方-list界面接口
 */
public interface OutpatientPrescriptionListContract {
    /**
     * presenter接口
     */
    interface Presenter{
        /**
         * 获取门诊处方数据
         * @param showProgress 是否显示加载框
         */
        void getOutpatientPrescriptionList(boolean showProgress);
        /**
         * 重置page index
         * @param index page index=1
         */
        void setPageIndex( int index );
        /**
         * set pageindex++
         */
        void addPageIndex();
    }

    /**
     * view接口
     */
    interface View{
        /**
         * 显示加载中
         */
        void showProgress();

        /**
         * 隐藏加载中
         */
        void hideProgress();

        /**
         * 错误消息提示
         * @param error 错误信息
         */
        void showErrorResponsePrompt( String error );

        /**
         * 显示错误页面
         */
        void showErrorResponseView();

        /**
         * Shows the empty page described by nullPageInfo; null is allowed.
         */
        void showEmptyDataView( NullPageInfo nullPageInfo );

        /**
         * Removes every card from the list.
         */
        void clearAllUI();

        /**
         * Scrolls the list so the item at index is at the top.
         */
        void scrollToPosition(int index);

        /**
         * 隐藏缺省页面提示view
         */
        void hidePageNullOrErrorView();
        /**
         * update上拉刷新,设置刷新模式
         * @param mode
         */
        void updatePullToRefreshViewMode(PullToRefreshBase.Mode mode );
        /**
         * 门诊处方-list界面 门诊处方数据获取成功的回调
         * @param data 列表数据
         */
        void onOutpatientPrescriptionListSuccess( List<Prescription> data);

        /**
         * 门诊处方-list界面 门诊处方数据获取失败的回调
         * @param error 错误信息
         */
        void  onOutpatientPrescriptionListFailure( String error );
    }

    /**
     * Interactor接口
     */
    interface Interactor{
        /**
         * 获取门诊处方数据
         * @param page
         * @param pagesize
         * @param listener  回调(用于presenter到interactor间回调)
         */
        void getOutpatientPrescriptionList(int page, int pagesize, NetworkRequestListener listener );
    }
}
