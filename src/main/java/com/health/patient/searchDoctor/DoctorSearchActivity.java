/*
 * Hosts FindDoctorsFragment in content_ll under a titled screen with a back button.
 */
package com.health.patient.searchDoctor;

import android.os.Bundle;

import com.health.patient.tabsearch.FindDoctorsFragment;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;

/**
 * Search for a doctor by name, from the home screen's search bar.
 */
public class DoctorSearchActivity extends PatientBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_search);
        decodeSystemTitle(R.string.search_doctor, backClickListener);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_ll, FindDoctorsFragment.newInstance()).commit();
        }
    }
}
