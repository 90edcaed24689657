/*
 * Declares how the health detail screen and its presenter talk. The presenter takes a record's id
 * and type; the view shows progress, then a HealthDetail or a failure message.
 */
package com.health.patient.healthdetail;

import com.health.patient.healthdetail.m.HealthDetail;

/**
 * Detail of one health record (type "1" visit information, "2" hospitalization).
 */
public interface HealthDetailContract {

    interface HealthDetailView {
        void showProgress();

        void hideProgress();

        void getHealthDetailSuccess(HealthDetail healthDetail);

        void getHealthDetailFailure(String message);
    }

    interface HealthDetailPresenter {
        void getHealthDetail(String id, String type);
    }
}
