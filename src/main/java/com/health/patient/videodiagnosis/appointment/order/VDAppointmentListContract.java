/*
 * Pairs the paging data source with the list view callbacks. The source returns one page as a
 * Single, and the view adds title and empty-page handling to the paged base view.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.evtario.appbase.common.PagedBaseContract;

import io.reactivex.Single;

public interface VDAppointmentListContract {
    interface DataSource {
        Single<VDAppointmentListModel> getVDAppointmentList(String pageNoStr, String needPage);
    }

    interface View extends PagedBaseContract.View<VDAppointmentListModel.Entity> {
        void refreshTitle(String title);

        void showEmptyDataView(String desc, String url);
    }
}
