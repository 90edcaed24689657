/*
 * Reservation-details adapter that keeps the parent's behaviour but inflates its own layout.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;

import com.health.patient.consultation.telephone.TelephoneConsultationOrder;
import com.health.patient.consultation.telephone.confirm.TCConfirmReservationInfoAdapter;
import com.huabei.ligong.R;

public class FaceConfirmReservationInfoAdapter extends TCConfirmReservationInfoAdapter {

    /**
     * context, consultationOrder and layoutResId are set after super(), so these values replace
     * whatever the parent constructor stored.
     */
    public FaceConfirmReservationInfoAdapter(Context context, TelephoneConsultationOrder appointmentDoctorOrder) {
        super(context, appointmentDoctorOrder);
        this.context = context;
        this.consultationOrder = appointmentDoctorOrder;
        layoutResId = R.layout.face_confirm_reservation_info;
    }
}
