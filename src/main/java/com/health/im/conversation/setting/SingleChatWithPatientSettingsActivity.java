package com.health.im.conversation.setting;

import com.evtario.appbase.AppBaseApplication;

/**
 * The settings of a chat with a patient: the patient's details instead of a doctor's page.
 */
public class SingleChatWithPatientSettingsActivity extends SingleChatWithDoctorSettingsActivity {

    /**
     * mId is passed as the patient's xbId. It is the same conversation name the other settings
     * use.
     */
    @Override
    protected void gotoHomePage() {
        ((AppBaseApplication) getApplication()).gotoPatientDetailActivityByXbId(this, mId);
    }
}
