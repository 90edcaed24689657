package com.health.patient.hospitals;

public interface HospitalListPresenter {
    /**
     * Asks for one page of hospitals of the given list (operation) and province.
     */
    void getHosArray(int pageNo, int pageSize, String operation, String userId, String provinceId);
}
