/*
 * Pairs the baby info screen with its presenter: the presenter loads or saves the vaccine baby
 * record and reports back through the view's loading, success and failure callbacks.
 */
package com.health.patient.dongdali.babyinfo;

import com.health.patient.dongdali.vaccinemanage.bean.VaccineBabyInfo;

public interface Contract {
  interface View {
    void showLoading();

    void hideLoading();

    void onGetVaccineBabyInfoSuccess(VaccineBabyInfo babyInfo);

    void onGetVaccineBabyInfoFailure(String errorMsg);

    void onModifyVaccineBabyInfoSuccess();

    void onModifyVaccineBabyInfoFailure(String errorMsg);
  }

  interface Presenter {

    void getBabyInfo();

    void modifyVaccineBabyInfo(VaccineBabyInfo info, int ADD_OR_MODIFY);

  }
}
