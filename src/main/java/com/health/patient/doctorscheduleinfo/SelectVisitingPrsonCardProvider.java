/*
 * Card provider that shows a registration card's summary on the visiting-person card.
 * setRegistrationCard stores the card and returns the provider for chaining. render lets the base
 * class draw first, then writes the summary text into tv_visit.
 */
package com.health.patient.doctorscheduleinfo;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.huabei.ligong.R;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.util.BasePatientUtil;

/**
 * 就诊人卡片
 */
public class SelectVisitingPrsonCardProvider extends CardProvider<SelectVisitingPrsonCardProvider> {

    private RegistrationCard mRegistrationCard;

    public RegistrationCard getRegistrationCard() {
        return mRegistrationCard;
    }

    public SelectVisitingPrsonCardProvider setRegistrationCard(RegistrationCard mRegistrationCard) {
    	this. mRegistrationCard = mRegistrationCard;
        return this;
    }

	@Override
	public void render(@NonNull View view, @NonNull Card card) {
		super.render(view, card);
		
		// With no registration card set, tv_visit keeps whatever the layout or base render left in
		// it.
		if (mRegistrationCard != null) {
			TextView vTextView = (TextView) view.findViewById(R.id.tv_visit);
			vTextView.setText(BasePatientUtil.getRegistrationCardInfoStr(mRegistrationCard));
		}
	}

}
