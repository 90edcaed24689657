/*
 * Fills the empty-state card of the doctor talk list from a PatientListEntity, which is set
 * beforehand through the chained setter. render draws the base card first, then overwrites the
 * title and prompt texts and hides the right-hand link and icon.
 */
package com.health.patient.doctortalk.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.huabei.ligong.R;
import com.evtario.appbase.view.BorderTextView;
import com.evtario.patientbase.bean.PatientListEntity;

public class DoctorTalkEmptyCardProvider extends CardProvider<DoctorTalkEmptyCardProvider> {
	private PatientListEntity mPatientListEntity;

	public DoctorTalkEmptyCardProvider() {
	}

	public DoctorTalkEmptyCardProvider setPatientListEntity(PatientListEntity entity) {
		mPatientListEntity = entity;

		return this;
	}

	public PatientListEntity getPatientListEntity() {
		return mPatientListEntity;
	}

	public void render(@NonNull View view, @NonNull Card card) {
		super.render(view, card);
		// With no entity set, the card keeps whatever its layout and the base render put there.
		if (mPatientListEntity != null) {
			BorderTextView title = (BorderTextView) findViewById(view, R.id.doctor_talk_title, BorderTextView.class);
			// An empty text leaves the layout's own title or prompt in place instead of blanking
			// it.
			if (!TextUtils.isEmpty(mPatientListEntity.getDisplay_name())) {
				title.setText(mPatientListEntity.getDisplay_name());
			}
			TextView more = (TextView) findViewById(view, R.id.doctor_talk_right_title, TextView.class);
			// INVISIBLE rather than GONE keeps the link's and icon's space in the header while
			// hiding them.
			more.setVisibility(View.INVISIBLE);
			ImageView rightIcon = (ImageView) findViewById(view, R.id.right_icon, ImageView.class);
			rightIcon.setVisibility(View.INVISIBLE);
			TextView prompt = (TextView) findViewById(view, R.id.empty, TextView.class);
			if (!TextUtils.isEmpty(mPatientListEntity.getNoneDoctorTalkText())) {
				prompt.setText(mPatientListEntity.getNoneDoctorTalkText());
			}
		}
	}
}
