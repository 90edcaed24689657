/*
 * Contract between the binding screen and its presenter. The presenter offers checking a mobile
 * number and requesting a confirmation code. The view exposes progress control and one callback
 * for each check outcome.
 */
package com.health.patient.elnotro.binder;

import com.evtario.patientbase.bean.PatientAccount;

public interface ThirdChannelBinderContract {
    /**
     * The presenter calls exactly one onCheckMobile callback per check reply, chosen by the
     * server's result code; a failure also goes through onCheckMobileFailure.
     */
    interface View {
        void showProgress();

        void hideProgress();

        void setHttpException(String error);

        void onCheckMobileSuccess(PatientAccount result);

        void onCheckMobileShouldSetPassword();

        void onCheckMobileHadBinder();

        void onCheckMobileFailure(String error);
    }

    interface Presenter {
        /**
         * 检测手机号码
         */
        void checkMobile(String thirdType, String thirdId, String mobile, String confirmCode);

        /**
         * 获取验证码
         */
        void getConfirmCode(String mobile);

    }
}
