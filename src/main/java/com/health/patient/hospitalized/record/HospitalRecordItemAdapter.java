/*
 * Feeds the detail rows of one hospital record into a vlayout DelegateAdapter section. A Builder
 * fixes the context, row layout and layout helper, and it may carry the record. The adapter reads
 * all of these from the builder on each call, so a record set on the builder after build is seen
 * on the next count or bind. Each row's ViewHolder shows a key as the title and its value as the
 * content.
 */
package com.health.patient.hospitalized.record;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.health.im.R;
import com.evtario.appbase.bean.KeyValue;

import java.util.List;

public class HospitalRecordItemAdapter extends DelegateAdapter.Adapter<HospitalRecordItemAdapter.ViewHolder> {

    private HospitalRecordItemAdapter.Builder builder;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return builder.getLayoutHelper();
    }

    @Override
    public HospitalRecordItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HospitalRecordItemAdapter.ViewHolder(
                LayoutInflater.from(builder.getContext()).inflate(builder.getLayoutResId(), parent, false));
    }

    /**
     * Only called for positions below getItemCount, which is zero when the record or its infoArray
     * is missing, so both are non-null here.
     */
    @Override
    public void onBindViewHolder(HospitalRecordItemAdapter.ViewHolder holder, int position) {
        HospitalRecord hospitalRecord = builder.getHospitalRecord();
        KeyValue itemData = hospitalRecord.getInfoArray().get(position);
        holder.setData(itemData);
    }

    @Override
    public int getItemCount() {

        // A record with a null or empty infoArray also yields zero, so the section shows no rows.
        if (builder == null || builder.getHospitalRecord() == null) {
            return 0;
        }

        List<KeyValue> list = builder.getHospitalRecord().getInfoArray();

        if (list == null || list.isEmpty()) {
            return 0;
        }

        return list.size();
    }

    /**
     * Every position reports the layout resource id as its view type, so all rows of this section
     * share one kind of holder.
     */
    @Override
    public int getItemViewType(int position) {
        return builder.getLayoutResId();
    }

    private HospitalRecordItemAdapter(HospitalRecordItemAdapter.Builder builder) {
        this.builder = builder;
    }

    /**
     * 内部构建者
     */
    public static class Builder {

        /**
         * Context, layout and helper are fixed at construction. Only the record can change later,
         * through setHospitalRecord.
         */
        private final Context context;
        private final int layoutResId;
        private final LayoutHelper layoutHelper;

        private HospitalRecord hospitalRecord;

        public Builder(Context context, @LayoutRes int layoutResId, LayoutHelper layoutHelper) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.layoutHelper = layoutHelper;
        }

        public Context getContext() {
            return context;
        }

        public int getLayoutResId() {
            return layoutResId;
        }

        public LayoutHelper getLayoutHelper() {
            return layoutHelper;
        }

        public HospitalRecord getHospitalRecord() {
            return hospitalRecord;
        }

        public HospitalRecordItemAdapter.Builder setHospitalRecord(HospitalRecord hospitalRecord) {
            this.hospitalRecord = hospitalRecord;
            return this;
        }

        public HospitalRecordItemAdapter build() {
            return new HospitalRecordItemAdapter(this);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private TextView contentTv;

        public ViewHolder(View itemView) {
            super(itemView);

            // The title id comes from com.health.im.R and the content id from com.huabei.ligong.R.
            // Both are looked up in the same inflated row.
            titleTv = ButterKnife.findById(itemView, R.id.item_title);
            contentTv = ButterKnife.findById(itemView, com.huabei.ligong.R.id.item_content);
        }

        public void setData(KeyValue itemData) {

            // A null entry hides the row and leaves whatever text the recycled holder had before.
            if (itemData == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            String title = itemData.getKey();
            // An empty key hides the row, but the content is still set below. VISIBLE is set
            // explicitly because a recycled holder may have been hidden by an earlier entry. A
            // null value shows as empty, so key "Ward" with a null value gives the title Ward and
            // blank content.
            if (TextUtils.isEmpty(title)) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
            contentTv.setText(TextUtils.isEmpty(itemData.getValue()) ? "" : itemData.getValue());
        }
    }

}
