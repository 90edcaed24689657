package com.health.patient.registrationpeople;

import org.robolectric.annotation.Config;

@Config(application = CardsScratchApp.class)
public class CardsScratchTest extends AddRegistrationCardActivityTest {
}
