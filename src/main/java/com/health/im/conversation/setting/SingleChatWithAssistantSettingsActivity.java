package com.health.im.conversation.setting;

/**
 * The settings of a chat with an assistant, which has no page of its own.
 */
public class SingleChatWithAssistantSettingsActivity extends SingleChatWithDoctorSettingsActivity {

    @Override
    protected boolean hasHomePage() {
        // Hides the home-page button, so gotoHomePage is never reached from this screen.
        return false;
    }
}
