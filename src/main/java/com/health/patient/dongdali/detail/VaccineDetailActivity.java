/*
 * Opens a vaccine detail screen from an id and a display name passed as intent extras. start packs
 * both extras and onCreate reads them back. The id goes to a tab adapter bound to the view pager,
 * and the name goes to the title bar. The close button on the title bar calls MainActivity.start.
 */
package com.health.patient.dongdali.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.health.patient.main.MainActivity;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.UiUtils;
import com.seldafen.widget.SystemTitle;

public class VaccineDetailActivity extends PatientBaseActivity {

    /**
     * Extra keys are prefixed with the class's simple name, so start and onCreate must both use
     * these constants for the keys to match.
     */
    private static final String VACCINE_ID = VaccineDetailActivity.class.getSimpleName() +  "_vaccine_id";

    private static final String VACCINE_NAME = VaccineDetailActivity.class.getSimpleName() + "_vaccine_name";

    private FragmentAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_detail);
        String vaccineId = getIntent().getStringExtra(VACCINE_ID);
        ViewPager  viewPager = ButterKnife.findById(this, com.health.im.R.id.view_pager);
        // The adapter and tabs are set up only when the pager is found, and the tab layout is
        // linked only when it exists too, so a layout missing either view still gets its title set
        // up.
        if (viewPager != null) {
            mAdapter = new FragmentAdapter(getSupportFragmentManager(), vaccineId);
            viewPager.setAdapter(mAdapter);
            TabLayout tabLayout = ButterKnife.findById(this, R.id.drug_order_tab_layout);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
        }
        String name = getIntent().getStringExtra(VACCINE_NAME);
        SystemTitle systemTitle = (SystemTitle) findViewById(R.id.system_title);
        UiUtils.decodeSystemTitle(systemTitle, getIntent(),
                "", name, backClickListener);
        systemTitle.setLeftClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.start(VaccineDetailActivity.this, false);
            }
        });
    }

    public static void start(Context context, String vaccineId, String vaccineName) {
        Intent intent = new Intent(context, VaccineDetailActivity.class);
        intent.putExtra(VACCINE_ID, vaccineId);
        intent.putExtra(VACCINE_NAME, vaccineName);
        context.startActivity(intent);
    }
}
