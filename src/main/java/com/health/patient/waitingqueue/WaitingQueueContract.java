/*
 * Pairs the view and presenter interfaces for the waiting queue screen. The presenter loads queue
 * data and handles search and sub-list taps. The view shows progress, empty, error and no-network
 * states, a prompt, two-level department lists and the update time, and offers navigation to
 * search and to the queue detail.
 */
package com.health.patient.waitingqueue;

import com.evtario.patientbase.bean.DepartmentInfo;
import com.evtario.patientbase.bean.Departments;

import java.util.List;

/**
 * Waiting queue (getPublicQueueInfo): departments with the number of patients waiting.
 */
public interface WaitingQueueContract {

    interface WaitingQueueView {
        void showProgress();

        void hideProgress();

        void setHttpException(String errorMsg);

        void showEmptyDataView();

        void showErrorResponseView();

        void showNoInternetView();

        void hidePageNullOrErrorView();

        boolean isActive();

        void hidePromptView();

        void showPromptView(String url, String promptText);

        void refreshDepartmentInfo(List<DepartmentInfo> mainList, List<DepartmentInfo> subList);

        /**
         * The view keeps the selected main-list index, and the presenter reads and sets it through
         * these two methods.
         */
        int getSelectedIndex();

        void setSelectedIndex(int selectedPosition);

        void refreshTime(String updateTime);

        void gotoSearchDepartmentActivity();

        /**
         * Opens the queue detail with the department id, department name and doctor id.
         */
        void gotoWaitingQueueDetailActivity(String deptId, String departmentName, String drId);
    }

    interface WaitingQueuePresenter {
        void getWaitingQueueInfo(boolean isShowLoadingView);

        List<Departments> getData();

        void handleSearchViewClickEvent();

        void handleSubListItemClickEvent(DepartmentInfo info);
    }
}
