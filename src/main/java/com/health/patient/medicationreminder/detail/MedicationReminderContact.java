/*
 * Declares how the reminder detail screen and its presenter talk to each other. The presenter
 * loads or submits a MedicationReminderBean, and the view gets progress, error, load and save
 * callbacks.
 */
package com.health.patient.medicationreminder.detail;

import com.health.patient.medicationreminder.list.MedicationReminderBean;

public interface MedicationReminderContact {
    interface View {
        void showProgress();

        void hideProgress();

        void setHttpException(String info);

        void onGetMedicationReminderSuccess(MedicationReminderBean info);

        void onGetMedicationReminderFailure(String info);

        void onSaveMedicationReminderSuccess();

        void onSaveMedicationReminderFailure(String info);
    }

    interface Presenter {
        void getMedicationReminder(String id);
        void submintMedicationReminder(MedicationReminderBean info);
    }
}
