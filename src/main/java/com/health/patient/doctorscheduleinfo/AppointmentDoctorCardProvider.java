/*
 * Renders the doctor header card from a DoctorInfo set through the chaining setter: a round
 * avatar, or a default image when the URL is empty, and a "name title" line. With no doctor set,
 * render only does the base rendering.
 */
package com.health.patient.doctorscheduleinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.health.im.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.util.StringUtil;

public class AppointmentDoctorCardProvider extends CardProvider<AppointmentDoctorCardProvider> {

	private DoctorInfo mDoctorInfo;

	public DoctorInfo getDoctor() {
		return mDoctorInfo;
	}

	public AppointmentDoctorCardProvider setDoctor(DoctorInfo doctor) {
		this.mDoctorInfo = doctor;
		return this;
	}

	@Override
	public void render(@NonNull View view, @NonNull Card card) {
		super.render(view, card);
		if (mDoctorInfo != null) {
			ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
			String url = mDoctorInfo.getAvatar();
			if (StringUtil.isEmpty(url)) {
				avatar.setImageResource(com.huabei.ligong.R.drawable.pro_default_160);
			} else {
				// Half of round_header_size is passed as the rounding value; for example, 160 px
				// gives 80 px.
				int pix = getContext().getResources().getDimensionPixelSize(com.huabei.ligong.R.dimen.round_header_size) / 2;
				ImageUtils.setRoundAvatar(url, avatar, com.huabei.ligong.R.drawable.pro_default_160, pix);
			}
			TextView name = (TextView) view.findViewById(com.huabei.ligong.R.id.name);
			// The name and title are joined with a single space before being shown.
			setTextView(name, mDoctorInfo.getDoctor_name() + " " +  mDoctorInfo.getTitle(), "");
		}
	}

	/**
	 * Shows prompt in place of text when text is null or empty.
	 */
	private void setTextView(TextView view, String text, String prompt) {
		if (TextUtils.isEmpty(text)) {
			view.setText(prompt);
		} else {
			view.setText(text);
		}
	}

}
