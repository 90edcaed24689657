/*
 * Declares the calls between the inpatient-state check screen and its presenter: the presenter
 * takes a person id, and the view toggles loading, reports whether it is active, and either opens
 * the questionnaire or shows a prompt.
 */
package com.health.patient.query.questionnaire;

/**
 * 住院调研前确认就诊人的住院状态。
 */
public interface GetHospitalStateContract {

    interface View {

        void showLoadingView();

        void dismissLoadingView();

        boolean isActive();

        /**
         * 在院：打开该就诊卡的调研页。
         */
        void startHospitalQuestionnaire(String cardId);

        /**
         * 不能调研时服务端给出的说明。
         */
        void showPromptDialog(String message);
    }

    interface Presenter {

        void getHospitalState(String personId);
    }
}
