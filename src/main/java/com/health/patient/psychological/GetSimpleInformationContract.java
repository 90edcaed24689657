/*
 * Defines the view, presenter and interactor roles for fetching one SimpleInformationModel by an
 * operation string. The interactor's two string constants are the operation values the activity
 * picks from its type.
 */
package com.health.patient.psychological;

import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface GetSimpleInformationContract {
    interface View extends NetworkRequestAbleView {
        void onGetConsultationSuccess(SimpleInformationModel simpleInformationModel);
    }

    interface Presenter {
        void getSimpleInformation(boolean showLoadingView, String operation);
        void unsubscribe();
    }

    interface Interactor {
        Single<SimpleInformationModel> getSimpleInformation(String operation);

        String OPERATION_PSYCHOLOGICAL_CASE = "psychological_case";
        String OPERATION_PSYCHOLOGICAL_KNOWLEDGE = "psychological_knowledge";
    }
}
