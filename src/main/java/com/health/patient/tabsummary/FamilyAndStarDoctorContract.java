/*
 * Defines how the home screen's doctor cards split the work. The Presenter asks the Interactor for
 * both doctor lists by patient guid and then drives the View, which builds or removes each card.
 * The Presenter also converts between DoctorInfo beans and row data in both directions.
 */
package com.health.patient.tabsummary;

import com.health.patient.mydoctor.DoctorItemViewData;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.FamilyDoctorInfo;

import java.util.List;

/**
 * Contract of the family-doctor and star-doctor cards on the home screen.
 */
public interface FamilyAndStarDoctorContract {
    interface View {
        void showProgress();

        void hideProgress();

        /**
         * Lets the presenter check whether the screen can still take updates before touching it.
         */
        boolean isActive();

        void showErrorResponsePrompt(String message);

        void buildFamilyDoctorCard(List<FamilyDoctorInfo> doctorList);

        void removeFamilyDoctorCard();

        void buildStarDoctorCard(List<DoctorInfo> doctorList);

        void removeStarDoctorCard();
    }

    interface Presenter {
        void getStarAndFamilyDoctors(boolean showProgress);

        /**
         * Paired with translateToDoctorInfo, which maps a row back to a bean for the detail page.
         */
        List<DoctorItemViewData> translateToSimpleDoctorDataList(List<? extends DoctorInfo> doctorInfoList);

        DoctorInfo translateToDoctorInfo(DoctorItemViewData doctorItemViewData);
    }

    interface Interactor {
        void getStarAndFamilyDoctors(String patientGuid, NetworkRequestListener listener);
    }
}
