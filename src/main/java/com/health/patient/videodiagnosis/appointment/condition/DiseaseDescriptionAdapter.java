/*
 * Holds the disease description for a single editable row and keeps the typed text in the adapter
 * itself. getDiseaseDescription therefore returns the latest input even when no row is bound.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.huabei.ligong.R;

/**
 * 病情描述输入框；内容在空与非空之间切换时通知Callback
 */
public class DiseaseDescriptionAdapter extends DelegateAdapter.Adapter<DiseaseDescriptionAdapter.ViewHolder> {
    private final Context context;
    private final int layoutResId;
    /**
     * Starts as the value passed in, which may be null, and the text watcher overwrites it on
     * every edit.
     */
    private String diseaseDescription;
    private Callback callback;

    public DiseaseDescriptionAdapter(Context context, String diseaseDescription) {
        this.context = context;
        this.diseaseDescription = diseaseDescription;
        this.layoutResId = R.layout.disease_description_view;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public String getDiseaseDescription() {
        return diseaseDescription;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The watcher is attached once per created holder rather than on each bind, so rebinding
        // does not stack watchers.
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        holder.descriptionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Comparing before and after limits callbacks to real transitions. Going from
                // empty to "a" reports false, "a" to "ab" reports nothing, and deleting back to
                // empty reports true. A null starting value counts as empty.
                boolean wasNothingInput = TextUtils.isEmpty(diseaseDescription);
                diseaseDescription = s.toString();
                boolean isNothingInput = TextUtils.isEmpty(diseaseDescription);
                if (callback != null && wasNothingInput != isNothingInput) {
                    callback.onNothingInputStatusChanged(isNothingInput);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding writes the stored text into the field, which fires the watcher with the same
        // text, so no status change is reported.
        holder.descriptionEt.setText(diseaseDescription);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final EditText descriptionEt;

        ViewHolder(View itemView) {
            super(itemView);
            descriptionEt = ButterKnife.findById(itemView, R.id.disease_description_et);
        }
    }

    interface Callback {
        void onNothingInputStatusChanged(boolean isNothingInput);
    }
}
