/*
 * Screen that loads today's sign-in state when it is created and lets the user sign in or open the
 * history. onCreate wires the two buttons and asks the presenter for the state. The presenter
 * answers through showSignOnInfo, which stores mSignedToday, and the sign button checks that flag
 * to either show a toast or call signOn. Progress and error callbacks go to the base activity's
 * loading view and common error handling.
 */
package com.health.patient.signhistory.v.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtario.patientbase.PatientBaseActivity;
import com.health.patient.signhistory.DailyAttendanceContract;
import com.health.patient.signhistory.p.DailyAttendancePresenterImpl;
import com.huabei.ligong.R;
import com.seldafen.util.ToastUtil;

/**
 * Daily sign-in: today's state, the sign button (once a day) with the server's reply, and the way
 * to the sign-in history.
 */
public class DailyAttendanceActivity extends PatientBaseActivity implements
        DailyAttendanceContract.DailyAttendanceView, View.OnClickListener {

    private DailyAttendanceContract.DailyAttendancePresenter mPresenter;
    /**
     * Starts false, so a tap that comes before the state arrives still calls signOn; only
     * showSignOnInfo changes it.
     */
    private boolean mSignedToday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_attendance);
        decodeSystemTitle(R.string.daily_attendance_title, backClickListener);
        findById(R.id.daily_attendance_sign).setOnClickListener(this);
        findById(R.id.daily_attendance_history).setOnClickListener(this);
        mPresenter = new DailyAttendancePresenterImpl(this, this);
        // The state request is sent once here, after the presenter exists; its answer sets the
        // flag the sign button relies on.
        mPresenter.getSignOnInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daily_attendance_sign:
                // Keeps the once-a-day rule on this side: when the flag is set, the toast is shown
                // and no request is sent.
                if (mSignedToday) {
                    ToastUtil.getInstance(this).makeText(R.string.daily_attendance_signed);
                } else {
                    mPresenter.signOn();
                }
                break;
            case R.id.daily_attendance_history:
                startActivityBase(SignDateActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void showSignOnInfo(boolean signedToday) {
        mSignedToday = signedToday;
        ((TextView) findById(R.id.daily_attendance_state)).setText(
                signedToday ? R.string.daily_attendance_signed : R.string.daily_attendance_not_signed);
    }

    @Override
    public void signOnSuccess(String reply) {
        ((TextView) findById(R.id.daily_attendance_result)).setText(
                TextUtils.isEmpty(reply) ? getString(R.string.daily_attendance_sign_success) : reply);
    }

    @Override
    public void signOnFailure(int code, String errorMessage) {
        checkCommonError(code, errorMessage);
    }
}
