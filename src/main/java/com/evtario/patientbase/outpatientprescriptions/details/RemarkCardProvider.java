/*
 * Card provider that fills a remarks card with a tip text and a phone number taken from a Remarks
 * object.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.model.Remarks;

public class RemarkCardProvider extends CardProvider<RemarkCardProvider> {
    private Remarks mRemarks;

    public RemarkCardProvider setRemarks(@NonNull Remarks data) {
        mRemarks = data;
        // Returning this lets the call be chained.
        return this;
    }

    public Remarks getRemarks() {
        return mRemarks;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        // The base card is rendered first, then the two text fields are filled over it.
        super.render(view, card);

        // Without remarks the card shows only what the base render set.
        if (mRemarks != null) {
            TextView service = findViewById(view, R.id.service, TextView.class);
            // A layout lacking the service or phone id is skipped rather than failing.
            if (service != null) {
                service.setText(mRemarks.getTelTip());
            }

            TextView phone = findViewById(view, R.id.phone, TextView.class);
            if (phone != null) {
                phone.setText(mRemarks.getTelNumber());
            }
        }
    }

}
