/*
 * Declares two flows for finding a patient's drug orders by phone number. SimpleView and
 * SimplePresenter serve the search screen, where the presenter loads the first page and reports a
 * SearchDrugOrdersModel. View, Presenter and Interactor serve the result list: they build on the
 * shared drug order base contract, parse a model that is already loaded, and fetch pages by number
 * and size.
 */
package com.health.patient.mydrugorder.v2.search;

import com.health.patient.mydrugorder.v2.common.DrugOrdersBaseContract;
import com.evtario.appbase.view.base.NetworkRequestAbleView;
import com.evtario.mvp.base.NetworkRequestListener;

/**
 * 搜索患者处方单
 */
public interface SearchDrugOrdersContract {
    /**
     * 按手机号搜索处方单的 View
     */
    public interface SimpleView extends NetworkRequestAbleView {
        /**
         * 检索到处方单
         */
        public void onSearchDrugOrdersSuccess(SearchDrugOrdersModel model);
    }

    /**
     * 按手机号搜索处方单的 Presenter
     */
    public interface SimplePresenter {
        /**
         * 加载第一页数据
         *
         * @param patientContactNumber 手机号
         */
        public void loadFirstPage(boolean isDialogNeed, String patientContactNumber);

        /**
         * Takes the same arguments as loadFirstPage.
         */
        public void reload(boolean isDialogNeed, String patientContactNumber);
    }

    public interface View extends DrugOrdersBaseContract.BaseView {

    }

    public interface Presenter extends DrugOrdersBaseContract.BasePresenter {
        /**
         * 解析数据里的Model
         */
        public void parseModel(SearchDrugOrdersModel model);

    }

    /**
     * Performs the paged query; results arrive through the listener rather than as a return value.
     */
    public interface Interactor {

        /**
         * @param pageNo   页码
         * @param pageSize 每页条数
         * @param listener 网络结果回调
         */
        public void searchDrugOrders(String patientContactNumber, int pageNo, int pageSize, NetworkRequestListener
                listener);
    }
}
