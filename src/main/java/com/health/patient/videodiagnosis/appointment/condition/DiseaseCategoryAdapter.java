/*
 * Builder collects the context, mode, list and two gravities, and the private constructor copies
 * them into final fields, so only the listener can change after build. Each bind reads its row
 * straight from the list and sets the category and disease text. It then shows or hides the extra
 * info and the arrow, and installs or clears the row click handler according to displayMode.
 */
package com.health.patient.videodiagnosis.appointment.condition;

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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.huabei.ligong.R;

import java.util.List;

/**
 * 病历资料：每个疾病大类一行，显示已选的疾病和拓展信息。
 * 显示模式下只展示；编辑模式下点击一行通知DiseaseCategoryListener。
 * 列表按引用保存，调用方改动后notifyItemChanged即可刷新。
 */
public class DiseaseCategoryAdapter extends DelegateAdapter.Adapter<DiseaseCategoryAdapter.ViewHolder> {
    private final Context context;
    private final boolean displayMode;
    private final List<PatientDiseaseInfoItem> diseaseInfoList;
    /**
     * Gravity values go straight to TextView.setGravity, so a Builder value left unset is passed
     * on as 0.
     */
    private final int extendInfoViewGravity;
    private final int diseaseContentViewGravity;
    /**
     * Always the category row layout; it is also returned as the view type.
     */
    private final int layoutResId;
    private DiseaseCategoryListener diseaseCategoryListener;

    private DiseaseCategoryAdapter(Builder builder) {
        this.context = builder.context;
        this.displayMode = builder.displayMode;
        this.diseaseInfoList = builder.diseaseInfoList;
        this.extendInfoViewGravity = builder.extendInfoViewGravity;
        this.diseaseContentViewGravity = builder.diseaseContentViewGravity;
        this.layoutResId = R.layout.disease_category_item_view;
    }

    public void setDiseaseCategoryListener(DiseaseCategoryListener diseaseCategoryListener) {
        this.diseaseCategoryListener = diseaseCategoryListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PatientDiseaseInfoItem item = diseaseInfoList.get(position);
        holder.categoryTv.setText(item.getDiseaseCategory());
        holder.diseaseContentTv.setGravity(diseaseContentViewGravity);
        holder.diseaseContentTv.setText(item.getDiseasesStr());
        // Null or empty extra info hides its view. The else branch must set VISIBLE again because
        // a reused holder may still be GONE from an earlier row.
        if (TextUtils.isEmpty(item.getExtendInfo())) {
            holder.extendInfoTv.setVisibility(View.GONE);
        } else {
            holder.extendInfoTv.setVisibility(View.VISIBLE);
            holder.extendInfoTv.setGravity(extendInfoViewGravity);
            holder.extendInfoTv.setText(item.getExtendInfo());
        }
        holder.arrowIv.setVisibility(displayMode ? View.GONE : View.VISIBLE);
        // Setting null rather than skipping keeps a reused holder from keeping an older click
        // handler.
        if (displayMode) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one attached after binding still
                    // receives taps; with no listener the tap does nothing.
                    if (diseaseCategoryListener != null) {
                        // Reports the position captured when this row was bound.
                        diseaseCategoryListener.onDiseaseCategoryItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return diseaseInfoList == null ? 0 : diseaseInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type keeps these holders from being reused by
        // sub-adapters with other layouts in the same list.
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView categoryTv;
        private final TextView diseaseContentTv;
        private final TextView extendInfoTv;
        private final View arrowIv;

        ViewHolder(View itemView) {
            super(itemView);
            categoryTv = ButterKnife.findById(itemView, R.id.disease_category_tv);
            diseaseContentTv = ButterKnife.findById(itemView, R.id.disease_content_tv);
            extendInfoTv = ButterKnife.findById(itemView, R.id.extend_info_tv);
            arrowIv = ButterKnife.findById(itemView, R.id.right_arrow_iv);
        }
    }

    /**
     * Every field is optional. build performs no checks and takes an unset context or list,
     * gravity 0 and displayMode false as they are.
     */
    public static class Builder {
        private Context context;
        private boolean displayMode;
        private List<PatientDiseaseInfoItem> diseaseInfoList;
        private int extendInfoViewGravity;
        private int diseaseContentViewGravity;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDisplayMode(boolean displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder setDiseaseInfoList(List<PatientDiseaseInfoItem> diseaseInfoList) {
            this.diseaseInfoList = diseaseInfoList;
            return this;
        }

        public Builder setExtendInfoViewGravity(int extendInfoViewGravity) {
            this.extendInfoViewGravity = extendInfoViewGravity;
            return this;
        }

        public Builder setDiseaseContentViewGravity(int diseaseContentViewGravity) {
            this.diseaseContentViewGravity = diseaseContentViewGravity;
            return this;
        }

        public DiseaseCategoryAdapter build() {
            return new DiseaseCategoryAdapter(this);
        }
    }

    public interface DiseaseCategoryListener {
        void onDiseaseCategoryItemClick(int position);
    }
}
