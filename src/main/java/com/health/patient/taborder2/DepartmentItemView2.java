/*
 * Draws one department row that switches between a top-level layout and a sub-department layout,
 * depending on the department's id. setInfo stores the department, lets setUI pick the layout,
 * then colors the row for the selected state. The constructor inflates the layout and calls setUI
 * while no department is set yet, which only binds the views.
 */
package com.health.patient.taborder2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.huabei.ligong.R;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.seldafen.app.SNSItemView;

public class DepartmentItemView2 extends SNSItemView {
	public DepartmentInfo getDepartment() {
		return mDepartment;
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(getLayoutResId(), this);
		setUI();
	}

	protected int getLayoutResId() {
		return R.layout.activity_department_item_v2;
	}

	public DepartmentItemView2(Context context) {
		super(context);
		init();
	}

	protected DepartmentInfo mDepartment;
	@BindView(R.id.alpha)
	TextView alpha;
	@BindView(R.id.department_line)
	TextView department_line;
	@BindView(R.id.department_title)
	TextView tvTitle;
	@BindView(com.health.im.R.id.bottom_line)
	TextView bottom_line;
	@BindView(R.id.icon_arrow_right)
	ImageView icon_arrow_right;
	@BindView(R.id.hos_content_rl)
	View hos_content_rl;

	public void setInfo(DepartmentInfo data, boolean isSelect) {
		setDepartment(data);

		if (alpha != null) {
			// Selected rows get a white background and blue text; other rows get the default
			// background and grey text.
			final int bg_color = isSelect ? com.health.im.R.color.white : com.seldafen.R.color.default_bg;
			final int text_color = isSelect ? Color.parseColor("#2ba8f4")
					: Color.parseColor("#777777");
			alpha.setBackgroundResource(bg_color);
			alpha.setTextColor(text_color);
			tvTitle.setTextColor(text_color);
		}

		// Runs after setUI, so this visibility overrides whatever the refresh methods set on
		// department_line.
		if (department_line != null)
			department_line.setVisibility(isSelect ? View.GONE : View.VISIBLE);
	}

	private void setDepartment(DepartmentInfo d) {
		mDepartment = d;
		setUI();
	}

	/**
	 * With mDepartment null, as during construction, only bindView runs and none of the bound
	 * fields are touched.
	 */
	private void setUI() {
		bindView();
		if (mDepartment != null){
			// id -1 marks a top-level department entry
			if (-1 == mDepartment.getId()) {
				refreshMainListItemView();
			} else {
				refreshSubListItemView();
			}
		}
	}

	protected void refreshMainListItemView() {
		alpha.setVisibility(VISIBLE);
		department_line.setVisibility(VISIBLE);
		hos_content_rl.setVisibility(GONE);
		alpha.setText(mDepartment.getName());
		bottom_line.setVisibility(VISIBLE);
	}

	/**
	 * Sub entries hide the letter column and both lines and show only the title, which is marked
	 * selected whatever isSelect is.
	 */
	protected void refreshSubListItemView() {
		alpha.setVisibility(GONE);
		department_line.setVisibility(GONE);
		hos_content_rl.setVisibility(VISIBLE);
		tvTitle.setText(mDepartment.getName());
		bottom_line.setVisibility(GONE);
		icon_arrow_right.setVisibility(GONE);
		tvTitle.setSelected(true);
	}
}
