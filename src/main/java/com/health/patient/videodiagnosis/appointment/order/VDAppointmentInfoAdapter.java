/*
 * Shows a VDAppointmentDetailModel's AppointInfoBean as a single card in a vlayout DelegateAdapter
 * list. The adapter reports exactly one item, laid out by a SingleLayoutHelper, and uses the
 * layout resource id as its view type. Its ViewHolder looks up seven TextViews once when created.
 * On bind, it fills each one with a prefixed string from resources and hides any whose value is
 * null or empty.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.health.patient.videodiagnosis.appointment.order.VDAppointmentDetailModel.AppointInfoBean;
import com.huabei.ligong.R;

public class VDAppointmentInfoAdapter extends DelegateAdapter.Adapter<VDAppointmentInfoAdapter.ViewHolder> {

    private final Context context;
    /**
     * Fixed at construction, and nothing here replaces it, so showing other data needs a new
     * adapter. A null bean is not guarded against: binding would throw NullPointerException inside
     * refreshUI.
     */
    private final AppointInfoBean appointInfoBean;
    private final int layoutResId;

    public VDAppointmentInfoAdapter(Context context, AppointInfoBean appointInfoBean) {
        this.context = context;
        this.appointInfoBean = appointInfoBean;
        layoutResId = R.layout.video_diagnosis_appointment_info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public VDAppointmentInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so layout params apply, but does not attach, since
        // RecyclerView adds the view itself.
        return new VDAppointmentInfoAdapter.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(VDAppointmentInfoAdapter.ViewHolder holder, int position) {
        holder.refreshUI(appointInfoBean,context);
    }

    @Override
    public int getItemCount() {
        // Always one card, whatever the bean holds; empty values are hidden row by row instead of
        // removing the item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id gives this adapter a view type distinct from delegate adapters
        // that use other layouts, so a shared view pool does not hand it a holder built for
        // another layout.
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView appointmentTimeTv;/**门诊时间**/
        private TextView completeTimeTv;/**完成时间**/
        private TextView doctorNameTv;/**预约医生**/
        private TextView departmentTv;/**门诊科室**/
        private TextView patientNameTv;/**患者姓名**/
        private TextView ageTv;/**患者年龄**/
        private TextView genderTv;/**患者性别**/

        public ViewHolder(View itemView) {
            super(itemView);

            patientNameTv = ButterKnife.findById(itemView,R.id.name_tv);
            genderTv = ButterKnife.findById(itemView,R.id.gender_tv);
            ageTv = ButterKnife.findById(itemView,R.id.age_tv);
            departmentTv = ButterKnife.findById(itemView,R.id.department_tv);
            doctorNameTv = ButterKnife.findById(itemView,R.id.doctor_name_tv);
            appointmentTimeTv = ButterKnife.findById(itemView,R.id.appointment_time_tv);
            completeTimeTv = ButterKnife.findById(itemView,R.id.complete_time_tv);
        }

        private void refreshUI(AppointInfoBean appointInfoBean, Context context) {
            // The two time rows take their prefix strings from com.health.im.R; the other five use
            // com.huabei.ligong.R.
            refreshTextView(patientNameTv,appointInfoBean.getPatientName(),R.string.prefix_name,context);
            refreshTextView(genderTv,appointInfoBean.getGender(),R.string.prefix_gender,context);
            refreshTextView(ageTv,appointInfoBean.getAge(),R.string.prefix_age,context);
            refreshTextView(departmentTv,appointInfoBean.getDepartmentName(),R.string.department_label,context);
            refreshTextView(doctorNameTv,appointInfoBean.getDoctorName(),R.string.appointment_doctor,context);
            refreshTextView(appointmentTimeTv,appointInfoBean.getAppointTime(),com.health.im.R.string.order_details_outpatient_time,context);
            refreshTextView(completeTimeTv,appointInfoBean.getCompleteTime(),com.health.im.R.string.order_details_completion_time,context);
        }

        private void refreshTextView(TextView textView, String content,int prefixResId, Context context) {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing value collapses the
            // row with GONE and it takes no space. VISIBLE is set again in the else branch because
            // recycled holders may arrive hidden from an earlier bind.
            if (TextUtils.isEmpty(content)) {
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
                // The prefix resource is used as a format pattern with content as its argument;
                // for example, a pattern "Age: %1$s" with "32" gives "Age: 32". A pattern without
                // a placeholder drops the content.
                textView.setText(context.getString(prefixResId,content));
            }
        }
    }
}
