package com.health.patient.dongdali.vaccinemanage;

import com.alibaba.fastjson.JSONArray;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineBabyInfo;

/**
 * The vaccine manager screen's view and presenter.
 */
public interface Contract {
    interface View {
        void showLoading();

        void hideLoading();

        /**
         * babyInfo is null while no baby is recorded; each vaccine holds "vaccineID" and "vaccineName".
         */
        void onGetVaccineManagerInfoSuccess(VaccineBabyInfo babyInfo, JSONArray vaccines);

        void onGetVaccineManagerInfoFailure(String errorMsg);
    }

    interface Presenter {
        /**
         * The answer comes through hideLoading, then one of the two callbacks.
         */
        void getVaccineManagerInfo();
    }
}
