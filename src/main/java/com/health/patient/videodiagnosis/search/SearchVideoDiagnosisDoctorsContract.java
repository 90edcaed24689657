/*
 * Groups the interfaces that link the search screen, its presenter and its data source. The view
 * adds refreshUI to the paged view callbacks, the presenter exposes the keyword it last requested,
 * and the data source returns one page of results as a Single.
 */
package com.health.patient.videodiagnosis.search;

import com.health.patient.videodiagnosis.schedule.VDDoctorInfo;
import com.health.patient.videodiagnosis.schedule.VDDoctorsModel;
import com.evtario.appbase.common.PagedBaseContract;

import io.reactivex.Single;

import java.util.List;

public class SearchVideoDiagnosisDoctorsContract {

    interface View extends PagedBaseContract.View<VDDoctorInfo> {

        void refreshUI(List<VDDoctorInfo> dataList);

    }

    interface Presenter extends PagedBaseContract.Presenter<View> {

        String getSearchKeyWord();

    }

    interface DataSource {
        /**
         * Page number and page size travel as strings.
         */
        Single<VDDoctorsModel> searchVideoDiagnosisDoctors(String keyWord, String pageNo, String pageSize);
    }
}
