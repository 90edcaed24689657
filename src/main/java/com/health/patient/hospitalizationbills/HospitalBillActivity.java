/*
 * Hosts the hospitalization-bill screen. start packs the query params and bill model into intent
 * extras. onCreate sets the layout and title, then asks HospitalBillConfigs which fragment version
 * to show and hands that fragment the same extras as its arguments.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.PatientBillListModel;
import com.seldafen.util.Logger;

public class HospitalBillActivity extends PatientBaseActivity {
    protected static final String BUNDLE_QUERY_PARAMS = "query_params";
    protected static final String BUNDLE_MODEL = "model";
    private static final String TAG = HospitalBillActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_bill);
        initTitle();
        initView();
    }

    private void initTitle() {
        decodeSystemTitle(R.string.hospitalization_bill_title, backClickListener);
    }

    private void initView() {
        final HospitalBillConfigs hospitalBillConfigs = new HospitalBillConfigs(this);

        Fragment targetFragment = null;
        if (hospitalBillConfigs.isVersion1()) {
            targetFragment = HospitalBillFragmentV1.newInstance(getIntent().getExtras());
        } else if (hospitalBillConfigs.isVersion2()) {
            targetFragment = HospitalBillFragmentV2.newInstance(getIntent().getExtras());
        } else {
            Logger.e(TAG, "Hospital bill version is incorrectly configured");
        }

        // The container check skips adding when a fragment is already there, for example one
        // restored after rotation, so a second copy is not stacked over it.
        if (targetFragment != null && getSupportFragmentManager().findFragmentById(com.health.im.R.id.content_view) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(com.health.im.R.id.content_view, targetFragment)
                    .commit();
        }
    }

    public static void start(Context context, QueryHospitalBillsParams queryParams, PatientBillListModel model) {
        Intent intent = new Intent(context, HospitalBillActivity.class);
        // With null params the activity still opens, but with no extras at all, so the model is
        // dropped and the fragment gets null arguments.
        if (queryParams == null) {
            Logger.d(TAG, "QueryHospitalBillsParams is null");
        } else {
            final Bundle bundle = new Bundle();
            bundle.putSerializable(BUNDLE_MODEL, model);
            bundle.putParcelable(BUNDLE_QUERY_PARAMS, queryParams);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
