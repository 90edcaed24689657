/*
 * List row for a department, bound by Butter Knife. A department whose id is -1 is drawn as a
 * header: alpha shows its name and the content area is hidden. Any other id is drawn as a sub
 * item, with the name in the title and the header parts hidden. setInfo stores the department,
 * redraws, then colours the header and shows or hides the divider by the isSmart flag.
 */
package com.health.patient.hosdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.huabei.ligong.R;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.seldafen.app.SNSItemView;

public class DepartmentItemView extends SNSItemView {
	
	@BindView(R.id.alpha)
	TextView alpha;
	@BindView(R.id.department_line)
	TextView department_line;
	@BindView(R.id.department_title)
	TextView tvTitle;
    @BindView(com.health.im.R.id.bottom_line)
	TextView bottom_line;
	@BindView(R.id.hos_content_rl)
	View hos_content_rl;

	protected DepartmentInfo mDepartment;
	
	public DepartmentItemView(Context context) {
		super(context);
		init();
	}

	public DepartmentInfo getDepartment() {
		return mDepartment;
	}
	
	private void init(){
		// Inflated into this view itself; subclasses can swap the layout through getLayoutResId.
		LayoutInflater.from(mContext).inflate(getLayoutResId(), this);
		setUI();
	}

    /**
     * get layout id resource
     *
     * @return layout resource id
     */
    protected int getLayoutResId() {
        return R.layout.activity_department_item;
    }
	
	public void setInfo(DepartmentInfo department, boolean isSmart){
		setDepartment(department);
		if(alpha != null){
			// When isSmart is true the label gets a white background and department_line is
			// hidden, overriding the VISIBLE that a header refresh set just before.
			int sourseId = isSmart ? com.health.im.R.color.white : com.seldafen.R.color.default_bg;
			alpha.setBackgroundResource(sourseId);
		}
		if(department_line != null){
			department_line.setVisibility(isSmart ? GONE : VISIBLE);
		}
	}
	
	private void setDepartment(DepartmentInfo department) {
		mDepartment = department;
		setUI();
	}

	private void setUI(){
		bindView();
		// At construction mDepartment is still null, so setUI skips both refresh methods and
		// nothing is drawn yet.
		if(mDepartment != null){
			if(-1 == mDepartment.getId()){
                refreshMainListItemView();
			}else{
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

    protected void refreshSubListItemView() {
        alpha.setVisibility(GONE);
        department_line.setVisibility(GONE);
        hos_content_rl.setVisibility(VISIBLE);

        tvTitle.setText(mDepartment.getName());
        bottom_line.setVisibility(GONE);
        tvTitle.setSelected(true);
    }
}
