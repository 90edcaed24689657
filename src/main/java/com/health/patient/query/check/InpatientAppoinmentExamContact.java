/*
 * Pairs a presenter that starts the exam-info request with the view calls it makes back: loading
 * on and off, a finishing check, an error message, and navigation with the raw result.
 */
package com.health.patient.query.check;

/**
 * 住院检查预约：先按查询条件取本次住院可预约的检查项目，再进预约页。
 */
public interface InpatientAppoinmentExamContact {

    interface GetInpatientExamInfoPresenter {

        void getInpatientExamInfo(String cardId, String inPatientNo, String depositFlowNo, String mobile,
                                  String queryType);
    }

    interface InpatientAppoinmentView {

        void showLoadingView();

        void dismissLoadingView();

        boolean isFinishing();

        void showMsg(String msg);

        void navigateToInpatientAppointmentActivity(String result);
    }
}
