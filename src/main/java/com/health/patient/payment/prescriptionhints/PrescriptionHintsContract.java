package com.health.patient.payment.prescriptionhints;

import com.health.patient.payment.prescriptionhints.m.PrescriptionHints;

/**
 * Prescription hints of a payment and the refund of an online prescription's drug fee.
 */
public class PrescriptionHintsContract {

    /**
     * The presenter only starts the refund of one order. On success the view gets the hints the
     * server sends back.
     */
    public interface PrescriptionHintsPresenter {
        void refundPrescription(String orderId);
    }

    /**
     * Each refund calls hideProgress first, then exactly one of refundPrescriptionSuccess or
     * refundPrescriptionFailure.
     */
    public interface PrescriptionHintsView {
        void showProgress();

        void hideProgress();

        void getPrescriptionHintsSuccess(PrescriptionHints phs);

        void getPrescriptionHintsFailure(String error);

        void refundPrescriptionSuccess(PrescriptionHints phs);

        void refundPrescriptionFailure(String error);
    }
}
