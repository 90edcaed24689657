/*
 * Defines the contract of the prescription detail screen: the presenter loads one prescription by
 * operation and id, and answers the view through its progress, failure and success callbacks.
 */
package com.evtario.mvp.medicationsuggestiondetail;

import com.evtario.appbase.bean.PrescriptionInfo;

/**
 * 处方单详情
 */
public class MedicationSuggestionDetailContact {
    public interface MedicationSuggestionDetailView {
        void showProgress();

        void hideProgress();

        void getMedicationSuggestionDetailFailure(String error);

        void getMedicationSuggestionDetailSuccess(PrescriptionInfo prescription);
    }

    public interface MedicationSuggestionDetailPresenter {
        void getMedicationSuggestionDetail(String operation, String prescriptionId);
    }
}
