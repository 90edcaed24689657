/*
 * Groups the three roles of the discount lookup. The presenter starts a request, and the
 * interactor performs it and reports raw text to a listener. The view receives progress changes
 * and a parsed result or an error.
 */
package com.evtario.patientbase.getDiscount;

import com.evtario.patientbase.bean.DiscountList;

public interface GetDiscountContract {
    interface View {
        void showProgress();

        void hideProgress();

        void getDiscountSuccess(DiscountList model);

        void getDiscountFailure(String error);
    }

    interface Interactor {
        void getDiscount(int type, String infoCard, String patientGuid, OnGetDiscountListener listener);
    }

    interface Presenter {
        void getDiscount(int type, String infoCard, String patientGuid);
    }
}
