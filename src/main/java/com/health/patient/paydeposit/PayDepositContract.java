/*
 * Declares the contract for the deposit screen. The view asks the presenter for data. The
 * presenter passes the same arguments to the interactor, along with itself as the listener. The
 * listener receives either the raw response string or an error message.
 */
package com.health.patient.paydeposit;

public interface PayDepositContract {


    interface PayDepositView {
        /**
         * 请求数据成功后刷新View
         */
        void getPayDepositSuccess(PayDeposit payDeposit);


        void getPayDepositFailure(String string);

        /**
         * 显示加载页面
         */
        void showProgress();

        /**
         * 隐藏加载页面
         */
        void hideProgress();

        /**
         * 查不到患者信息等情况
         */
        void showEmptyUI();
    }

    interface PayDepositPresenter {

        /**
         * All six values come from the activity's intent extras, except that cardNo may have been
         * replaced by an earlier result.
         */
        void getPayDeposit(String personId, String health_card_id, String inPatientNo, String serialNo, String cardNo, int type);
    }

    interface PayDepositInteractor {
        /**
         * 查询Deposit
         */
        void getPayDeposit(String personId, String health_card_id, String inPatientNo, String serialNo, String cardNo, int type, HttpRequestListener listener);
    }

    interface HttpRequestListener {

        void onPayDepositSuccess(String result);

        void onPayDepositFailure(String message);
    }

}
