/*
 * Hosts the registration detail screen. start packs an appointment id and type into the intent
 * extras, and onCreate passes those extras unchanged as arguments to a RegistrationDetailsFragment
 * placed in the content view. A launch from the payment-successful screen replaces the type with
 * "2".
 */
package com.health.patient.appointmentdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;

public class CurrentAppointmentDetailActivity extends PatientBaseActivity {
    public static final String TAG = CurrentAppointmentDetailActivity.class.getSimpleName();


    /**
     * Values accepted as the fromType argument of start.
     */
    public static final String DETAIL_FROM_TYPE_PAYMENT_SUCCESSFUL = "payment_successful";
    public static final String DETAIL_FROM_TYPE_PENDING_APPOINTMENT = "my_pending_appointment";
    public static final String DETAIL_FROM_TYPE_END_APPOINTMENT = "my_end_appointment";

    /**
     * Bundle keys that the detail fragments read back through getIntentParamsAppointmentIdKey and
     * getIntentParamsAppointmentType.
     */
    static final String INTENT_PARAM_KEY_APPOINTMENT_ID = "appointment_id";
    static final String INTENT_PARAM_KEY_APPOINTMENT_TYPE = "appointment_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_appointment_detail);
        initTitle();
        // After the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initTitle() {
        decodeSystemTitle(R.string.title_current_appointment_detail, backClickListener);
    }

    private void initView() {
        Fragment target = RegistrationDetailsFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(com.health.im.R.id.content_view, target).commit();
    }

    public static void start(Context context,
                             String fromType,
                             final String appointmentId,
                             String appointmentType) {

        //如果是支付成功的，"appointment_type"为"2"；
        //否则"appointment_type"保持从列表传递过来的值
        String type = isFromPaymentSuccessful(fromType) ? "2" : appointmentType;
        Intent intent = new Intent(context, CurrentAppointmentDetailActivity.class);
        // Lets callers pass a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_PARAM_KEY_APPOINTMENT_ID, appointmentId);

        bundle.putString(INTENT_PARAM_KEY_APPOINTMENT_TYPE, type);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * TextUtils.equals handles null, so a null fromType counts as not coming from payment.
     */
    public static boolean isFromPaymentSuccessful(String detailFromType) {
        return TextUtils.equals(DETAIL_FROM_TYPE_PAYMENT_SUCCESSFUL,detailFromType);
    }

}
