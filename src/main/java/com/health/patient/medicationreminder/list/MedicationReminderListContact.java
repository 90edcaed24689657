/*
 * Pairs the list screen's View callbacks with the Presenter requests that the screen makes; each
 * request reports back through a matching success or failure method.
 */
package com.health.patient.medicationreminder.list;

/**
 * 用药提醒列表mvp接口
 */

public interface MedicationReminderListContact {

    interface View{
        void showProgress();
        void hideProgress();
        void setHttpException(String error);
        void onGetMedicationReminderListSuccess(MedicationReminderListBean result);
        void onGetMedicationReminderFailure(String error);
        void onDeleteReminderSuccess(String id);
        void onDeleteReminderFailure(String error);
        void onSwitchReminderSuccess(String id);
        void onSwitchReminderFailure(String error);
    }

    interface Presenter{
        /**
         * On the list screen offset starts at 1, and limit is the page size, which is 20 there.
         */
        void getMedicationReminderList(int offset,int limit);
        void deleteMedicationReminder(String id);
        void switchMedicationReminder(String id,int open);
    }
}
