/*
 * Screen that hosts WaitingQueueFragment. onCreate sets the layout, and the resulting
 * onContentChanged call sets the title with a back listener and places a new fragment in
 * content_layout.
 */
package com.health.patient.waitingqueue;

import android.os.Bundle;

import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;

public class WaitingQueueActivity extends PatientBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_queue);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Init runs here because the layout, including content_layout, is installed by this point.
        init();
    }

    private void init() {
        decodeSystemTitle(R.string.title_hos_department_tab,backClickListener);

        WaitingQueueFragment fragment = WaitingQueueFragment.newInstance();
        // replace removes any fragment already in the container, so a repeated init still leaves
        // just one.
        getSupportFragmentManager().beginTransaction().replace(com.seldafen.R.id.content_layout, fragment)
                .commit();
    }

}
