/*
 * Shows one disease order per row of a list view, recycling row views through a ViewHolder cached
 * in each view's tag. getView inflates a row only when no recycled view is supplied, then binds
 * the item at that position. Each bind starts a Picasso load for the doctor avatar and copies the
 * text fields into whichever views the layout actually contains. alertData replaces the whole
 * backing list and asks the list to redraw.
 */
package com.health.patient.networkhospital.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

import javax.inject.Inject;

public class DiseaseOrderAdapter extends MyBaseAdapter<DiseaseOrderItem> {
    @Inject
    public DiseaseOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false keeps the parent's layout params
            // without adding the row to the parent, which the list view does itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_network_hospital_list_layout, parent, false);
            holder = new ViewHolder(convertView);
            // Caching the holder in the tag lets later recycled views skip the findById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(getItem(position), getContext());
        return convertView;
    }

    @Override
    public int getCount() {
        // A null backing list counts as zero rows rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public DiseaseOrderItem getItem(int position) {
        // A position at or past the list size yields null, which update then ignores so the row
        // keeps its old content.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    /**
     * Clears and refills the existing list in place, so an empty input leaves an empty list and
     * zero rows after the redraw.
     */
    public void alertData(List<DiseaseOrderItem> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Every field may be null when the inflated layout lacks that id, which is why update checks
     * each one before use.
     */
    public static class ViewHolder {
        private ImageView doctorAvatar;
        private TextView doctorName;
        private TextView doctorDepartment;
        private TextView orderTime;
        private TextView orderStatus;
        private TextView orderType;
        private TextView patientName;

        public ViewHolder(View view) {
            doctorAvatar = ButterKnife.findById(view, R.id.doctor_avatar);
            doctorName = ButterKnife.findById(view, com.health.im.R.id.doctor_name);
            doctorDepartment = ButterKnife.findById(view, R.id.doctor_department);
            orderTime = ButterKnife.findById(view, R.id.time_text);
            orderStatus = ButterKnife.findById(view, R.id.status_text);
            orderType = ButterKnife.findById(view, R.id.type_text);
            patientName = ButterKnife.findById(view, com.health.im.R.id.patient_name);
        }

        void update(final DiseaseOrderItem info, Context context) {
            if (info != null) {
                if (doctorAvatar != null) {
                    // The placeholder shows while loading, and resize with centerInside scales the
                    // image to fit inside 100 by 100 pixels.
                    Picasso.with(context).load(info.getDoctorAvatar())
                            .placeholder(com.health.im.R.drawable.default_error).resize(100, 100).centerInside().into(doctorAvatar, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // When Picasso fails, the same avatar string is passed through
                            // ImageUtils.pareImageLoaderFileUrl and loaded again with ImageUtils
                            // at size 100.
                            ImageUtils.showImageWithSize(ImageUtils.pareImageLoaderFileUrl(info.getDoctorAvatar()), 100, doctorAvatar);
                        }
                    });
                }

                if (doctorName != null) {
                    doctorName.setText(info.getDoctorName());
                }
                if (doctorDepartment != null) {
                    doctorDepartment.setText(info.getDoctorDepartment());
                }
                if (orderTime != null) {
                    orderTime.setText(info.getOrderTime());
                }
                if (orderStatus != null) {
                    orderStatus.setText(info.getOrderStatus());
                }
                if (orderType != null) {
                    orderType.setText(info.getOrderType());
                }
                if (patientName != null) {
                    patientName.setText(info.getPatientName());
                }
            }
        }
    }
}
