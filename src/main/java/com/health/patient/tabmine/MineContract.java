package com.health.patient.tabmine;

import com.evtario.patientbase.bean.PatientInfoModel;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

/**
 * MVP contract for the "mine" tab: the View renders, the Presenter coordinates, and the DataSource
 * fetches.
 */
public interface MineContract {

    // Interface which is used to communicate from Presenter to View.
    interface View {
        void showProgress();

        void hideProgress();

        /**
         * Lets the presenter skip UI updates when the screen is closing.
         */
        boolean isFinishing();

        void setHttpException(String exception);

        void refreshMyInfo(PatientInfoModel model);

        void onRefreshComplete();

    }

    /*
        Interface which is used to communicate from View to Presenter.
     */
    interface Presenter {
        void attachViewToPresenter(@NonNull View contactView);

        void detachViewFromPresenter();

        /**
         * needProgress decides whether showProgress/hideProgress wrap the request.
         */
        void getPatient(boolean needProgress);
    }

    interface DataSource {
        /**
         * Emits one PatientInfoModel or an error.
         */
        Single<PatientInfoModel> getPatient();
    }

}
