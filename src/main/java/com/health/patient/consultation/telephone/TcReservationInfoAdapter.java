/*
 * Renders the single reservation form of a telephone consultation: the fee, the answer phone
 * number, an optional appointment time, and a free-text description with a live
 * remaining-characters counter. The adapter keeps the initial values and passes them to its one
 * ViewHolder on bind. It also keeps that holder, so the getters read back whatever the user has
 * edited. Clicks on the appointment-time row go to a listener registered through
 * getAppointmentTimeOnClick, which receives the holder so it can update the views.
 */
package com.health.patient.consultation.telephone;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.common.base.Strings;
import com.huabei.ligong.R;

public class TcReservationInfoAdapter extends DelegateAdapter.Adapter<TcReservationInfoAdapter.ViewHolder> {

    /**
     * The counter shows this value minus the current description length, so 35 typed characters
     * show 165.
     */
    private static final int INPUT_LIMIT = 200;

    private final Context context;
    private final int layoutResId;

    private final String cost;
    private String answerPhone;
    private String appointmentTime;
    /**
     * Set on each bind and null until onBindViewHolder first runs, so every getter below needs a
     * bound holder.
     */
    private ViewHolder viewHolder;
    private AppointmentTimeOnClick appointmentTimeOnClick;

    public TcReservationInfoAdapter(Context context, String cost, String answerPhone, String appointmentTime) {
        this.context = context;
        this.cost = cost;
        this.answerPhone = answerPhone;
        this.appointmentTime = appointmentTime;
        this.layoutResId = R.layout.telephone_consultation_reservation_info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Keeps the latest bound holder so the getters read the live views rather than the
        // constructor values.
        viewHolder = holder;
        holder.refreshUI(cost, answerPhone, appointmentTime);

        // The listener field is read at click time, so a listener registered after binding still
        // gets the click; with none registered, clicks do nothing.
        holder.phoneDiagnosisAppointmentTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentTimeOnClick != null) {
                    appointmentTimeOnClick.onClick(holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one form is shown, which matches the SingleLayoutHelper returned above.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type.
        return layoutResId;
    }


    /**
     * Returns the current text of the phone field, not the answerPhone passed in; throws a
     * NullPointerException if called before the first bind.
     */
    public String getAnswerPhone() {
        return viewHolder.answerPhoneEt.getText().toString();
    }

    /**
     * The description has no constructor value, so this returns only what the user typed.
     */
    public String getDescription() {
        return viewHolder.descriptionEt.getText().toString();
    }

    public String getCost() {
        return viewHolder.costTv.getText().toString();
    }

    public String getAppointmentTime() {
        return viewHolder.phoneAppointmentTime.getText().toString();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView costTv;
        private EditText answerPhoneEt;
        private ImageView deleteAnswerPhoneIv;
        private EditText descriptionEt;
        private TextView descriptionLimitTv;
        private LinearLayout phoneDiagnosisAppointmentTimeLl;
        private TextView phoneAppointmentTime;

        public ViewHolder(View itemView) {
            super(itemView);
            costTv = ButterKnife.findById(itemView, R.id.cost_tv);
            answerPhoneEt = ButterKnife.findById(itemView, R.id.answer_phone_et);
            deleteAnswerPhoneIv = ButterKnife.findById(itemView, R.id.delete_answer_phone_iv);
            deleteAnswerPhoneIv.setOnClickListener(deleteAnswerPhoneListener);

            // The description views take their ids from com.health.im.R, while the other views use
            // this module's R.
            descriptionEt = ButterKnife.findById(itemView, com.health.im.R.id.description_et);
            descriptionEt.addTextChangedListener(InputTextWatcher);

            descriptionLimitTv = ButterKnife.findById(itemView, com.health.im.R.id.description_limit);
            phoneDiagnosisAppointmentTimeLl = ButterKnife.findById(itemView, R.id.phone_diagnosis_appointment_time_ll);

            phoneAppointmentTime = ButterKnife.findById(itemView, R.id.phone_appointment_time);
        }

        /**
         * Runs on every bind; it leaves the description text as it is and only recomputes the
         * counter from it.
         */
        private void refreshUI(String cost, String answerPhone, String appointmentTime) {
            costTv.setText(Strings.nullToEmpty(cost));
            answerPhoneEt.setText(Strings.nullToEmpty(answerPhone));
            // A null time hides the whole appointment row; an empty string keeps the row visible
            // with blank text.
            if (appointmentTime == null)
                phoneDiagnosisAppointmentTimeLl.setVisibility(View.GONE);
            else
                phoneAppointmentTime.setText(Strings.nullToEmpty(appointmentTime));
            refreshInputLimitUI(INPUT_LIMIT - descriptionEt.getText().toString().length());
        }

        private View.OnClickListener deleteAnswerPhoneListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the phone field; the stored answerPhone is unchanged, so a later
                // rebind puts it back.
                answerPhoneEt.setText("");
            }
        };

        private TextWatcher InputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters, so a 200-character description yields 0 and 210 characters
                // yield -10.
                int remainingWords = INPUT_LIMIT - s.toString().length();
                refreshInputLimitUI(remainingWords);
            }
        };

        private void refreshInputLimitUI(int remainingWords) {
            // The number is converted to text and formatted into the input_limit_hint string
            // resource.
            descriptionLimitTv.setText(descriptionLimitTv.getContext().getString(R.string.input_limit_hint, String.valueOf(remainingWords)));
        }
    }
    public interface AppointmentTimeOnClick {
        void onClick(ViewHolder holder);
    }
    /**
     * Stores the listener used by the appointment-time row; passing null turns those clicks off.
     */
    public void getAppointmentTimeOnClick(AppointmentTimeOnClick appointmentTimeOnClick) {
        this.appointmentTimeOnClick = appointmentTimeOnClick;
    }
}
