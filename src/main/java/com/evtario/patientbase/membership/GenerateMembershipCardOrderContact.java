/*
 * Declares the view, presenter and interactor for creating a membership card order. The
 * presenter's method takes a showProgress switch and delivers results to the view. The
 * interactor's method places patientCardNo fifth, before vipCardType and orderId, while the
 * presenter's places it last, so callers must follow each signature's own order.
 */
package com.evtario.patientbase.membership;

import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.bean.Order;

public interface GenerateMembershipCardOrderContact {

    interface View {
        void showProgress();

        void hideProgress();

        /**
         * Checked by the presenter before every callback so that a closing view gets no UI calls.
         */
        boolean isFinishing();

        void onGenerateMembershipCardOrderSuccess(Order order);

        void showErrorResponsePrompt(String msg);
    }

    interface Presenter {
        void generateMembershipCardOrder(boolean showProgress, String doctorGuid, String cost, String cardId, String cardNumber, String vipCardType, String orderId, String patientCardNo);
    }

    interface Interactor {
        void generateMembershipCardOrder(String doctorGuid, String cost, String cardId, String cardNumber, String patientCardNo, String vipCardType, String orderId, NetworkRequestListener networkRequestListener);
    }
}
