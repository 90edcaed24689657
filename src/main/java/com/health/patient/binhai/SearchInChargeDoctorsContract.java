/*
 * Declares the view, presenter and data-source interfaces of a paged search for in-charge doctors:
 * the presenter pulls pages from the data source into the view and keeps the membership, agreement
 * address and type from the last response.
 */
package com.health.patient.binhai;

import com.evtario.appbase.common.PagedBaseContract;

import io.reactivex.Single;

public class SearchInChargeDoctorsContract {

    interface View extends PagedBaseContract.View<InChargeDoctor> {
        String getSearchKeyWord();

        void setFilterStr(String searchKeyWord);

        void refreshServiceAgreementUI(boolean isServiceAgreementSuccess);
    }

    interface Presenter extends PagedBaseContract.Presenter<View> {
        boolean isMembership();

        String getServiceAgreementAddress();

        Integer getType();
    }

    interface DataSource {
        Single<SearchInChargeDoctorsModel> searchInChargeDoctors(int privilegeId, String keyWord, int pageIndex, int pageSize);
    }
}
