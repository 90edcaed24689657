/*
 * Row view that shows one section entry's text and, when a URL is present, an icon.
 * Order.isVideoDiagnosis(dealSrc) decides the text: the entry's content info, or its key and value
 * joined by four spaces. setData stores the entry and deal source and then renders them again, so
 * a reused row always shows its latest data.
 */
package com.health.patient.paymentresult.v;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.paymentresult.m.Section;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.bean.Order;
import com.seldafen.util.Logger;

public class PaymentResultSectionItemView extends LinearLayout {
	
	private final String TAG = PaymentResultSectionItemView.class.getSimpleName();
	
	private Section.ListEntity data;
	private String dealSrc;
	
	private ImageView iconIv;
	private TextView contentTv;

	public PaymentResultSectionItemView(final Context context) {
		super(context);
		init();
	}

	private void init() {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.payment_result_section_item, this);

		iconIv = ButterKnife.findById(v, com.health.im.R.id.item_icon);
		contentTv = ButterKnife.findById(v, R.id.item_content);

		// At construction data is still null, so this call only logs and returns; real rendering
		// happens in setData.
		setUI();
	}

	public void setUI() {
		if (data == null) {
			Logger.e(TAG, "mKeyValue is null!");
			return;
		}

		String content;
		if(Order.isVideoDiagnosis(dealSrc)) {
			content = data.getContentInfo();
		} else {
			// Example: key "Fee" and value "20" produce "Fee    20". Key and value must be
			// non-null here, because concat throws on null.
			content = data.getKey().concat("    ").concat(data.getValue());
		}
		contentTv.setText(content);

		String imageUrl = data.getImageUrl();
		// A null or empty URL hides the icon; the else branch makes it visible again, so a reused
		// row does not keep a previous row's visibility.
		if(TextUtils.isEmpty(imageUrl)) {
			iconIv.setVisibility(GONE);
		} else {
			iconIv.setVisibility(VISIBLE);
			ImageUtils.setHospitalImage(imageUrl, iconIv);
		}
	}

	public void setData(Section.ListEntity data, String dealSrc) {
		this.data = data;
		this.dealSrc = dealSrc;
		setUI();
	}
}
