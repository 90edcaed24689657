/*
 * Row view that shows an Info's key and value in two text views bound with @BindView. setData
 * stores the Info and renders it again, and getData returns the one currently shown.
 */
package com.health.patient.paymentresult.v;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.health.im.R;
import com.evtario.appbase.bean.Info;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class SectionItemView extends SNSItemView {

	private final String TAG = SectionItemView.class.getSimpleName();
	@BindView(R.id.key) TextView mKeyTextView;
	@BindView(R.id.value) TextView mValueTextView;
	private Info mInfo;

	public SectionItemView(final Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.section_item, this);
		setUI();
	}

	public void setUI() {
		// This runs before the null check, so it happens on every call, including the first one
		// from init when no Info is set yet.
		bindView();

		// On the call from init, mInfo is always null, so only a log entry is written.
		if (mInfo == null) {
			Logger.e(TAG, "mKeyValue is null!");
			return;
		}

		// An empty or null key sets "" explicitly, which clears any text left over from an Info
		// shown earlier.
		if (TextUtils.isEmpty(mInfo.getKey())) {
			mKeyTextView.setText("");
		} else {
			mKeyTextView.setText(mInfo.getKey());
		}

		if (TextUtils.isEmpty(mInfo.getValue())) {
			mValueTextView.setText("");
		} else {
			mValueTextView.setText(mInfo.getValue());
		}
	}

	public Info getData() {
		return mInfo;
	}

	public void setData(final Info info) {
		this.mInfo = info;

		setUI();
	}
}
