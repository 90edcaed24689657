package com.health.patient.familydoctor.search;

import com.evtario.appbase.view.base.NetworkRequestAbleView;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.FamilyDoctorInfo;
import com.health.patient.mydoctor.DoctorItemViewData;

import java.util.List;

/**
 * Search of the doctors a patient may sign as family doctor (signFamilyDoctorArray): the local
 * doctors and all doctors, each shown as a card.
 */
public interface SearchFamilyDoctorContract {

    interface View extends NetworkRequestAbleView {
        /**
         * Lets the view start another search.
         */
        void unlock();

        /**
         * True when the field's trimmed text differs from the last text searched, so the presenter
         * can search again after a reply.
         */
        boolean isSearchContentChanged();

        /**
         * Sends the current text and locks the view until unlock().
         */
        void searchNewContent();

        void buildLocalDoctorCard(List<FamilyDoctorInfo> doctorInfoList);

        void removeLocalDoctorCard();

        void buildAllDoctorCard(List<FamilyDoctorInfo> doctorInfoList);

        void removeAllDoctorCard();

        void buildEmptyResultCard();

        void removeEmptyResultCard();
    }

    interface Presenter extends NetworkRequestListener {
        void searchDoctor(boolean isShowProgress, String doctorName);

        DoctorInfo translateToDoctorInfo(DoctorItemViewData doctorItemViewData);

        /**
         * filterStr is the text the list was searched with.
         */
        List<DoctorItemViewData> translateToSimpleDoctorDataList(List<FamilyDoctorInfo> doctorInfoList,
                                                                String filterStr);
    }

    interface Interactor {
        void searchDoctor(String doctorName, NetworkRequestListener listener);
    }
}
