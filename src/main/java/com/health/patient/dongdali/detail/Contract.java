/*
 * Declares the presenter and view callbacks for the vaccine detail screen: one pair loads a brief
 * as a string, the other loads dose records and sends a changed dose time back.
 */
package com.health.patient.dongdali.detail;

import com.health.patient.dongdali.detail.record.VaccineCountRecords;

public interface Contract {
    interface VaccineInfoPresenter {
        void getVaccineBrief(String vaccineId);
    }

    interface VaccineRecordPresenter {
        void getVaccineTurns(String vaccineId);
        void upgradeVaccineTurn(String type, String sequence, String time);
    }

    interface View {
        void showLoading();
        void hideLoading();
        void onGetVaccineBriefFailure(String msg);
        void onGetVaccineBriefSuccess(String msg);
    }

    interface VaccineRecordView {
        void onGetVaccineTurnsFailure(String msg);
        void onGetVaccineTurnsSuccess(VaccineCountRecords vaccineCountRecords);
        /**
         * Receives the date text the server returns after an upgrade, not the value that was sent.
         */
        void onUpgradeVaccineTurnSuccess(String date);
        void onUpgradeVaccineTurnFailure(String msg);
    }

}
