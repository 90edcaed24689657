/*
 * Checks PatientBaseActivity.checkCommonError by listening on the default EventBus for
 * TokenExpiredEvent. Code 10001 posts the event only while a token is stored. Another code shows
 * the given text as a toast and posts nothing. The listener is registered around each test so the
 * count starts at zero.
 */
package com.evtario.patientbase;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.event.TokenExpiredEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;

/**
 * The common error handling of the patient screens: an expired token ends the login while a user
 * is logged in, any other code shows the server's text.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientBaseActivityTest {

    /**
     * The listener and the test share this list, so the test can count the events that were
     * delivered.
     */
    private final List<Object> events = new ArrayList<>();
    private final TokenExpiredListener subscriber = new TokenExpiredListener(events);

    /**
     * The greenrobot EventBus in use finds subscriber methods by the name onEventMainThread. The
     * test posts from Robolectric's main thread, so the event is already in the list when
     * checkCommonError returns.
     */
    public static class TokenExpiredListener {
        private final List<Object> events;

        TokenExpiredListener(List<Object> events) {
            this.events = events;
        }

        public void onEventMainThread(TokenExpiredEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        // Registered per test and unregistered afterwards, so the default bus never holds a
        // listener from an earlier test.
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void checkCommonError() {
        PatientBaseActivity activity = Robolectric.buildActivity(PatientBaseActivity.class).setup().get();
        AppSharedPreferencesHelper.setCurrentUid("u1");
        AppSharedPreferencesHelper.setCurrentUserToken("t1");

        activity.checkCommonError(10001, "登录已过期");
        assertEquals(1, events.size());

        // With an empty token, the same code posts nothing and the count stays 1.
        AppSharedPreferencesHelper.setCurrentUserToken("");
        activity.checkCommonError(10001, "登录已过期");
        assertEquals(1, events.size());

        // Any other code shows the server's text as a toast and posts no event, so the count is
        // still 1.
        activity.checkCommonError(3, "服务异常");
        assertEquals("服务异常", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
    }
}
