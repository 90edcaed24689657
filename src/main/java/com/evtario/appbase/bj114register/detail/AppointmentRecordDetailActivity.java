/*
 * Shows the details of one appointment order and lets the user cancel it. The order id comes in as
 * an intent extra set by start(). onContentChanged builds the presenter and reads that id, and
 * every onResume asks the presenter to fetch the details again. The presenter answers through
 * Contact.View. A detail result rebuilds the patient rows, the order rows and the cancel button
 * according to the order state. A cancel result opens the cancel result screen, and either failure
 * shows a toast.
 */
package com.evtario.appbase.bj114register.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.appbase.AppBaseActivity;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.bj114register.cancel.CancelAppointmentResultActivity;
import com.evtario.appbase.bj114register.common.ILoadingView;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

import java.util.List;

public class AppointmentRecordDetailActivity extends AppBaseActivity implements ILoadingView, Contact.View {
    /**
     * Intent extra key written by start() and read in onContentChanged, so both sides must use
     * this constant.
     */
    private static final String ORDER_ID = "order_id";
    /**
     * Compared with the model's orderState in initView. "0" gives an enabled cancel button, "1"
     * hides the button and shows the cancel tip, and "2" gives a disabled button with a different
     * label.
     */
    private static final String STATUE_NORMAL = "0";
    private static final String STATUE_CANCELED = "1";
    private static final String STATUE_COMPLETED = "2";

    private String mOrderId;
    private Presenter mPresenter;

    /**
     * Kept in a field so the dialog's own button listeners can reach it and dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers onContentChanged, so mPresenter and mOrderId are set here,
        // before onResume first uses them.
        setContentView(R.layout.appointment_record_114_detail_layout);
    }

    /**
     * Inflates a single TextView with attachToRoot false, so the parent supplies its layout
     * params, then adds it explicitly. It builds the two patient columns one cell at a time.
     */
    private void insertText2LinearLayout(String keyStr, LinearLayout linearLayout) {
        TextView textView = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.appointment_record_114_item_key_layout, linearLayout, false);
        textView.setText(keyStr);
        linearLayout.addView(textView);
    }

    /**
     * Builds one key/value row for the order section, with the key and value TextViews in the same
     * item view.
     */
    private void insertText2LinearLayout(String keyStr, String valueStr, LinearLayout linearLayout) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.appointment_114_detail_item, linearLayout, false);
        TextView keyView = ButterKnife.findById(itemView, R.id.key);
        keyView.setText(keyStr);
        TextView valueView = ButterKnife.findById(itemView, R.id.value);
        valueView.setText(valueStr);
        linearLayout.addView(itemView);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        decodeSystemTitle(getString(R.string.appointment_record_114_detail_title), backClickListener);
        // The activity serves as the context, the result view and the loading view all at once.
        mPresenter = new Presenter(this, this, this);
        // Null when the activity was started without the extra, and onResume then sends no
        // request.
        mOrderId = getIntent().getStringExtra(ORDER_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the cancel result screen fetches the details
        // again and redraws them.
        if (mOrderId != null) {
            mPresenter.getOrderIdDetail(mOrderId);
        }
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    /**
     * Rebuilds the screen from one model. Patient info becomes two parallel columns, keys first
     * and then values, in the same list order so the i-th key and value line up. Order info
     * becomes one row per pair. Each layout is cleared first so repeated refreshes don't stack
     * duplicate rows.
     */
    private void initView(final AppointmentRecordDetailModel detailModel) {
        LinearLayout keysLayout = ButterKnife.findById(this, R.id.patient_keys);
        List<KeyValue> listPatientInfo = detailModel.getPatientInfo();
        keysLayout.removeAllViews();
        for (int i = 0; i < listPatientInfo.size(); i++) {
            insertText2LinearLayout(listPatientInfo.get(i).getKey(), keysLayout);
        }
        LinearLayout valuesLayout = ButterKnife.findById(this, R.id.patient_values);
        valuesLayout.removeAllViews();
        for (int i = 0; i < listPatientInfo.size(); i++) {
            insertText2LinearLayout(listPatientInfo.get(i).getValue(), valuesLayout);
        }

        List<KeyValue> listKeyValue = detailModel.getOrderInfo();
        LinearLayout linearLayout = ButterKnife.findById(this, R.id.key_values);
        linearLayout.removeAllViews();
        for (int i = 0; i < listKeyValue.size(); i++) {
            insertText2LinearLayout(listKeyValue.get(i).getKey(), listKeyValue.get(i).getValue(), linearLayout);
        }

        // Final so the click listener can read it. The listener is registered for every state, and
        // the button's look is set afterwards.
        final String state = detailModel.getOrderState();
        TextView cancleBtn = ButterKnife.findById(this, R.id.cancel);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State "0" asks for confirmation in a dialog before calling cancel. For state "2"
                // the button is disabled, so this listener does not run.
                if (state.equals(STATUE_NORMAL)) {
                    // The confirm button dismisses the dialog and then requests cancellation,
                    // while the other button only dismisses it. The outcome arrives later in
                    // onCancelSuccess or onCancelFailure.
                    dialog = MyDialogFactory.getDialogFactory().showCommonDialog(AppointmentRecordDetailActivity.this,
                            "", "确认取消预约挂号？", "确认", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    mPresenter.getCancelResult(mOrderId);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                } else if (state.equals(STATUE_COMPLETED)) {
                    mPresenter.getCancelResult(mOrderId);
                }
            }
        });
        TextView cancleTipsView = ButterKnife.findById(this, R.id.cancel_tips);
        cancleTipsView.setText(detailModel.getOrderCancelTips());
        // Any state other than these three leaves the button and the tip as the layout or the
        // previous refresh left them.
        if (state.equals(STATUE_NORMAL)) {
            cancleBtn.setVisibility(View.VISIBLE);
            cancleBtn.setEnabled(true);
            cancleBtn.setTextColor(getResources().getColor(R.color.appointment_114_cancel_active));
            cancleBtn.setText(R.string.appoinemtn_114_cancel_btn);
            cancleBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.cancel_appointment_114_btn_bg_active));
            cancleTipsView.setVisibility(View.GONE);
        } else if (state.equals(STATUE_CANCELED)) {
            // A canceled order has no button and shows the cancel tip text from the model instead.
            cancleBtn.setVisibility(View.GONE);
            cancleTipsView.setVisibility(View.VISIBLE);
        } else if (state.equals(STATUE_COMPLETED)) {
            cancleBtn.setVisibility(View.VISIBLE);
            cancleBtn.setEnabled(false);
            cancleBtn.setTextColor(getResources().getColor(R.color.appointment_114_cancel_disable));
            cancleBtn.setText(R.string.appoinemtn_114_completed_btn);
            cancleBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.cancel_appointment_114_btn_bg_disable));
            cancleTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetOrderDetailSuccess(AppointmentRecordDetailModel detailModel) {
        initView(detailModel);
    }

    @Override
    public void onGetOrderIdFailure(String msg) {
        ToastUtil.getInstance(this).makeText(msg);
    }

    @Override
    public void onCancelSuccess(AppointmentCancelResultModel resultModel) {
        // Passes the result and the tips to the result screen under "result_type" and
        // "failure_tips". This activity stays on the back stack and refreshes in onResume.
        Intent intent = new Intent(this, CancelAppointmentResultActivity.class);
        intent.putExtra("result_type", resultModel.getResult());
        intent.putExtra("failure_tips", resultModel.getTips());
        startActivity(intent);
    }

    @Override
    public void onCancelFailure(String msg) {
        ToastUtil.getInstance(this).makeText(msg);
    }

    /**
     * Entry point for other screens, and the only place shown that sets the ORDER_ID extra.
     */
    public static void start(Context context, String strOrderId) {
        Intent intent = new Intent(context, AppointmentRecordDetailActivity.class);
        intent.putExtra(ORDER_ID, strOrderId);
        context.startActivity(intent);
    }
}
