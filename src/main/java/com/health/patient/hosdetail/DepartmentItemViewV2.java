/*
 * Department row that looks up its views by hand: it inflates its own layout, finds four views by
 * id and draws a department either as a header (id -1, name in alpha) or as an item showing its
 * name and app number. The views are set up in init, which runs from the two-argument constructor
 * or from onFinishInflate when the view is declared in XML.
 */
package com.health.patient.hosdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huabei.ligong.R;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class DepartmentItemViewV2 extends SNSItemView {
	
	private TextView alpha;
	private TextView tvTitle;
	private DepartmentInfo mDepartment;
	private View hos_content_rl;
	private TextView department_num;
	
	public DepartmentItemViewV2(Context context) {
		// No layout is inflated here; init runs later from onFinishInflate when the view comes
		// from XML.
		super(context);
	}
	
	public DepartmentItemViewV2(Context context, DepartmentInfo doctor){
		super(context);
		mDepartment = doctor;
		init();
	}
	
	public void setDepartment(DepartmentInfo department){
		mDepartment = department;
		setUI();
	}

	public DepartmentInfo getDepartment() {
		return mDepartment;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}
	
	private void init(){
		// Children are cleared first, so calling init again leaves only one inflated layout.
		this.removeAllViews();
		View convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_department_item_2, null);
		this.addView(convertView);
		tvTitle = (TextView) convertView.findViewById(R.id.department_title);
		alpha = (TextView) convertView.findViewById(R.id.alpha);
		hos_content_rl = convertView.findViewById(R.id.hos_content_rl);
		department_num = (TextView) convertView.findViewById(R.id.department_num);
		setUI();
	}
	
	private void setUI(){
		// A null department is only logged, and the views keep their previous content.
		if(mDepartment == null){
			Logger.e("mUser is null");
		}else{
			if(-1 == mDepartment.getId()){
				alpha.setVisibility(VISIBLE);
				hos_content_rl.setVisibility(GONE);
				
				alpha.setText(mDepartment.getName());
			}else{
				alpha.setVisibility(GONE);
				hos_content_rl.setVisibility(VISIBLE);
				tvTitle.setText(mDepartment.getName());
				department_num.setText(String.valueOf(mDepartment.getApp_number()));
			}
		}
	}
}
