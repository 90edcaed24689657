/*
 * Base for the hospital-info query screens. It prefills four inputs with the values stored for the
 * last login account, then fills the protected query fields and a query type either from those
 * inputs or from a chosen visit card, and calls the subclass's query(). One empty report hook runs
 * just before each query. Subclasses supply the title and query(), and may override the hooks.
 */
package com.health.patient.query;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.seldafen.util.ToastUtil;

/**
 * 住院信息查询（账单、报告、押金、调研、检查预约共用）：按住院号查询（可再填押金流水号、手机号或身份证号之一），
 * 或选一位就诊人查询。查询条件放在 m* 字段里，由子类的 query() 发出。
 * 查询类型：1 就诊人，2 住院号+身份证号，3 住院号，4 住院号+手机号，5 住院号+押金流水号。
 */
public abstract class AbstractQueryHospitalInfoActivity extends PatientBaseActivity {
    protected static final String QUERY_TYPE_REGISTRATION_PEOPLE = "1";
    protected static final String QUERY_TYPE_HOSPITAL_AND_ID_NUMBER = "2";
    protected static final String QUERY_TYPE_HOSPITAL_NUMBER = "3";
    protected static final String QUERY_TYPE_HOSPITAL_AND_PHONE_NUMBER = "4";
    protected static final String QUERY_TYPE_HOSPITAL_AND_SERIAL_NUMBER = "5";

    /**
     * The runtime class is used, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected String mQueryType;
    protected String mCardId;
    protected String mPersonId;
    protected String mHealthCardId;
    protected String mHospitalNumber;
    protected String mSerialNumber;
    protected String mPhoneNumber;
    protected String mIdNumber;
    /**
     * Holds the time, in milliseconds, when this activity object was constructed.
     */
    protected long mLastTime = System.currentTimeMillis();

    private EditText mHospitalNumberEt;
    private EditText mSerialNumberEt;
    private EditText mPhoneNumberEt;
    private EditText mIdNumberEt;
    /**
     * True only between the tap on the visit-card button and the next SelectVisitCardEvent, so
     * card events sent for other screens do not start a query here.
     */
    private boolean mSelectingCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_hospital_info);
        // The title text comes from the subclass, so each query screen shows its own heading.
        decodeSystemTitle(getCustomTitle(), backClickListener);
        mHospitalNumberEt = findById(R.id.hospital_number_et);
        mSerialNumberEt = findById(R.id.serial_number_et);
        mPhoneNumberEt = findById(R.id.phone_number_et);
        mIdNumberEt = findById(R.id.id_number_et);
        // Stored inputs are kept per account, so each account gets its own last-used hospital,
        // serial, phone and ID numbers.
        String user = IntentUtils.getLastLoginAccount();
        mHospitalNumberEt.setText(AppSharedPreferencesHelper.getHospitalNumber(user));
        mSerialNumberEt.setText(AppSharedPreferencesHelper.getSerialNumber(user));
        mPhoneNumberEt.setText(AppSharedPreferencesHelper.getPhoneNumber(user));
        mIdNumberEt.setText(AppSharedPreferencesHelper.getIDNumber(user));
        findById(R.id.query_by_hospital_number_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryByHospitalNumber();
            }
        });
        findById(R.id.query_by_registration_people_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the selection screen opens, so the event that comes back
                // from it is accepted.
                mSelectingCard = true;
                IntentUtils.gotoSelectRegistrationCardUI(AbstractQueryHospitalInfoActivity.this, new Bundle());
            }
        });
    }

    protected abstract String getCustomTitle();

    public abstract void query();

    protected int getTitleRes() {
        return R.string.query_hospital_info_title;
    }

    private void queryByHospitalNumber() {
        // The input is trimmed, so text made only of spaces counts as empty; then a toast is
        // shown, no query runs, and the query fields keep their earlier values.
        String hospitalNumber = mHospitalNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(hospitalNumber)) {
            ToastUtil.getInstance(this).makeText(R.string.hint_input_hospital_number);
            return;
        }
        // The three card fields are passed as null so that no card id from an earlier card query
        // goes along with a hospital-number query.
        setQueryValues(null, null, null, hospitalNumber, mSerialNumberEt.getText().toString().trim(),
                mPhoneNumberEt.getText().toString().trim(), mIdNumberEt.getText().toString().trim());
        // Only the first filled optional field, checked in the order serial number, phone, ID
        // number, picks the type. With both phone and ID number filled, the type is "4" and the
        // phone hook runs; the ID number stays in mIdNumber but does not change the type.
        if (!TextUtils.isEmpty(mSerialNumber)) {
            mQueryType = QUERY_TYPE_HOSPITAL_AND_SERIAL_NUMBER;
            reportQueryByHospitalAndSerialNumberEvent();
        } else if (!TextUtils.isEmpty(mPhoneNumber)) {
            mQueryType = QUERY_TYPE_HOSPITAL_AND_PHONE_NUMBER;
            reportQueryInfoByHospitalAndPhoneNumberEvent();
        } else if (!TextUtils.isEmpty(mIdNumber)) {
            mQueryType = QUERY_TYPE_HOSPITAL_AND_ID_NUMBER;
            reportQueryByHospitalAndIDNumberEvent();
        } else {
            mQueryType = QUERY_TYPE_HOSPITAL_NUMBER;
            reportQueryByHospitalNumberEvent();
        }
        // By this point mQueryType and all seven query fields are set, so query() can read them
        // directly.
        query();
    }

    /**
     * All seven fields are overwritten together, so values left from the other query path cannot
     * leak into the next query.
     */
    private void setQueryValues(String cardId, String personId, String healthCardId, String hospitalNumber,
                                String serialNumber, String phoneNumber, String idNumber) {
        mCardId = cardId;
        mPersonId = personId;
        mHealthCardId = healthCardId;
        mHospitalNumber = hospitalNumber;
        mSerialNumber = serialNumber;
        mPhoneNumber = phoneNumber;
        mIdNumber = idNumber;
    }

    @Override
    public void onEventMainThread(Object event) {
        // The base class handles the event first; the card check then follows.
        super.onEventMainThread(event);
        // Both conditions are needed: a SelectVisitCardEvent that arrives without a pending
        // selection is ignored.
        if (event instanceof SelectVisitCardEvent && mSelectingCard) {
            // The flag is cleared before the query, so a repeated event does not start a second
            // query.
            mSelectingCard = false;
            RegistrationCard card = ((SelectVisitCardEvent) event).mCard;
            // The card path clears the hospital number and its three companion fields, and takes
            // the card, person and health card ids from the chosen card.
            setQueryValues(card.getCard_id(), card.getPerson_id(), card.getHealth_card_id(), null, null, null, null);
            mQueryType = QUERY_TYPE_REGISTRATION_PEOPLE;
            reportQueryByRegistrationPeopleEvent();
            query();
        }
    }

    /**
     * The loading view is shown through the base activity; hideProgress dismisses it the same way.
     */
    public void showProgress() {
        showLoadingView();
    }

    public void hideProgress() {
        dismissLoadingView();
    }

    protected void reportScannerViewClickEvent() {
    }

    /**
     * The report hooks are empty here; a subclass overrides the ones it needs, and the matching
     * hook runs just before query().
     */
    protected void reportQueryByHospitalNumberEvent() {
    }

    protected void reportQueryByHospitalAndSerialNumberEvent() {
    }

    protected void reportQueryInfoByHospitalAndPhoneNumberEvent() {
    }

    protected void reportQueryByHospitalAndIDNumberEvent() {
    }

    protected void reportQueryByRegistrationPeopleEvent() {
    }
}
