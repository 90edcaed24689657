/*
 * List adapter that draws Section.ListEntity rows with PaymentResultSectionItemView. Every row
 * receives the deal source given at construction, and the row uses it to choose its text format.
 * alertData replaces the whole list contents.
 */
package com.health.patient.paymentresult.v;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.health.patient.paymentresult.m.Section;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class PaymentResultSectionAdapter extends MyBaseAdapter<Section.ListEntity> {

	private final String dealSrc;

	public PaymentResultSectionAdapter(final Context context, final String deal_src) {
		super(context);
		dealSrc = deal_src;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final PaymentResultSectionItemView v;
		// A recycled view is reused only if it is the right type; a null convertView fails
		// instanceof, so a new view is created instead.
		if (convertView instanceof PaymentResultSectionItemView) {
			v = (PaymentResultSectionItemView) convertView;
		} else {
			v = new PaymentResultSectionItemView(this.getContext());
		}
		
		v.setData(getItem(position), dealSrc);

		return v;
	}
	
	public void alertData(final List<Section.ListEntity> list) {
		// The list is always cleared first, so passing null leaves the adapter empty rather than
		// unchanged.
		mList.clear();
		if (list != null) {
			mList.addAll(list);	
		}
		this.notifyDataSetChanged();
	}
	
	public List<Section.ListEntity> getData() {
		// Returns the live backing list; changing it directly does not notify the list view.
		return this.mList;
	}
}
