/*
 * Shows one reservation-info block in a vlayout list: a read-only cost, an editable answer phone
 * with a clear button, and a description box capped at 500 characters with a live remaining-count
 * hint. The adapter creates and binds a single ViewHolder and keeps the bound holder, so the
 * activity can later read the entered phone, description and cost through the getters. The
 * constructor values are written into the views on each bind, and user edits exist only in those
 * views.
 */
package com.health.patient.consultation.imagetext;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.common.base.Strings;
import com.huabei.ligong.R;

public class ImageTextReservationInfoAdapter extends DelegateAdapter.Adapter<ImageTextReservationInfoAdapter.ViewHolder> {
    private final Context context;
    private final int layoutResId;
    private final String cost;
    /**
     * Maximum description length, used by both the input filter and the hint, which shows 500
     * minus the current length.
     */
    private static final int INPUT_LIMIT=500;

    private String answerPhone;
    /**
     * Set in onBindViewHolder, and all three getters read through it, so they must only be called
     * after the item has been bound or they hit a null holder.
     */
    private ViewHolder viewHolder;

    public ImageTextReservationInfoAdapter(Context context, String cost, String answerPhone){
        this.context = context;
        this.cost = cost;
        this.answerPhone = answerPhone;
        this.layoutResId = R.layout.imagetext_consultation_reservation_info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, matching getItemCount.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps the latest bound holder, which with one item is the holder whose fields the
        // getters report.
        viewHolder=holder;
        holder.refreshUI(cost, answerPhone);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout resource id as view type keeps this item's type apart from the types of
        // other sub-adapters in the same DelegateAdapter.
        return layoutResId;
    }

    public String getAnswerPhone() {
        return viewHolder.answerPhoneEt.getText().toString();
    }

    public String getDescription(){
        return viewHolder.descriptionEt.getText().toString();
    }

    public String getCost() {return viewHolder.costTv.getText().toString();}

    static class ViewHolder extends RecyclerView.ViewHolder{
        private EditText answerPhoneEt;
        private ImageView deleteAnswerPhoneIv;
        private EditText descriptionEt;
        private TextView descriptionLimitTv;
        private TextView costTv;

        private View.OnClickListener deleteAnswerPhoneListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerPhoneEt.setText("");
            }
        };

        private TextWatcher InputTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every description edit; for example, typing the 120th character shows
                // 500 - 120 = 380 remaining.
                refreshInputLimitUI(INPUT_LIMIT-editable.toString().length());
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            costTv=ButterKnife.findById(itemView, R.id.cost_tv);
            answerPhoneEt =ButterKnife.findById(itemView, R.id.answer_phone_et);
            deleteAnswerPhoneIv= ButterKnife.findById(itemView, R.id.delete_answer_phone_iv);
            deleteAnswerPhoneIv.setOnClickListener(deleteAnswerPhoneListener);
            descriptionEt =ButterKnife.findById(itemView, com.health.im.R.id.description_et);
            // The watcher is added once per holder here, not in refreshUI, so rebinding does not
            // stack duplicate listeners.
            descriptionEt.addTextChangedListener(InputTextWatcher);
            descriptionLimitTv=ButterKnife.findById(itemView, com.health.im.R.id.description_limit);
        }

        private void refreshUI(String cost, String answerPhone) {
            costTv.setText(Strings.nullToEmpty(cost));
            answerPhoneEt.setText(Strings.nullToEmpty(answerPhone));

            // The length filter stops edits at INPUT_LIMIT characters.
            descriptionEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_LIMIT)});
            // Setting the filter fires no text change, so the hint is computed directly here; an
            // empty description shows 500.
            refreshInputLimitUI(INPUT_LIMIT-descriptionEt.getText().toString().length());
        }

        private void refreshInputLimitUI(int remainingWords){
            descriptionLimitTv.setText(descriptionLimitTv.getContext().getString(R.string.input_limit_hint, String.valueOf(remainingWords)));
        }
    }
}
