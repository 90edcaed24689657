/*
 * Reuses the telephone-consultation confirmation adapter for image-text orders, changing only the
 * layout it inflates.
 */
package com.health.patient.consultation.imagetext.confirm;

import android.content.Context;

import com.health.patient.consultation.telephone.TelephoneConsultationOrder;
import com.health.patient.consultation.telephone.confirm.TCConfirmReservationInfoAdapter;
import com.huabei.ligong.R;

public class ImageTextConfirmReservationInfoAdapter extends TCConfirmReservationInfoAdapter {

    public ImageTextConfirmReservationInfoAdapter(Context context, TelephoneConsultationOrder consultationOrder) {
        super(context, consultationOrder);

        // The fields are set again after super so the image-text layout id replaces the parent's;
        // context and order are the same values passed up.
        this.context = context;
        this.consultationOrder = consultationOrder;
        this.layoutResId = R.layout.imagetext_confirm_reservation_info;
    }

}
