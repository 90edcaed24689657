/*
 * Launches MineActivity against a StandInServer, once with a logged-in user and once with nobody.
 * It reads the header row at adapter position 0 of the screen's recyclerView. With a uid and token
 * set, the screen asks getPatient with the token and shows the served name. Tapping the header
 * then opens MineDetailInfoActivity with the same name and mobile. With both empty, the header
 * shows the click_to_login string and no getPatient request is made.
 */
package com.health.patient.tabmine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.minedetail.MineDetailInfoActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;


import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * After setup and settle, the main looper is run one second forward, so tasks posted with a
     * delay of up to a second have run before views are read.
     */
    private MineActivity launch() throws Exception {
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        TestServer.settle(server);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static RecyclerView.ViewHolder header(MineActivity activity) {
        // Reads the recyclerView field directly, which the test can do from the same package; the
        // holder is null if position 0 has no laid-out view.
        return activity.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void showsLoggedInUserAndOpensPersonalInformation() throws Exception {
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // The served guid matches the uid set above.
        server.replyData("getPatient", "{\"guid\":\"u-1\",\"name\":\"李四\",\"mobile\":\"13800000000\",\"patient_show_new\":\"1\"}");

        MineActivity activity = launch();
        TextView name = (TextView) header(activity).itemView.findViewById(R.id.user_name_tv);
        assertEquals("李四", name.getText().toString());
        assertEquals("tok-1", server.last("getPatient").token);

        header(activity).itemView.performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineDetailInfoActivity.class.getName(), detailIntent.getComponent().getClassName());
        // Built from the intent the header tap started; it must show the name and mobile served by
        // getPatient.
        MineDetailInfoActivity detail = Robolectric.buildActivity(MineDetailInfoActivity.class, detailIntent).setup().get();
        assertEquals("李四", ((TextView) detail.findViewById(R.id.my_name)).getText().toString());
        assertEquals("13800000000", ((TextView) detail.findViewById(R.id.my_mobile)).getText().toString());
    }

    @Test
    public void showsLoginPromptWhenNobodyIsLoggedIn() throws Exception {
        // Empty uid and token are what this test uses for nobody logged in.
        AppSharedPreferencesHelper.setCurrentUid("");
        AppSharedPreferencesHelper.setCurrentUserToken("");

        MineActivity activity = launch();
        TextView name = (TextView) header(activity).itemView.findViewById(R.id.user_name_tv);
        assertEquals(activity.getString(R.string.click_to_login), name.getText().toString());
        // last gives null for a method never requested, so this shows no profile was asked for.
        assertNull(server.last("getPatient"));
    }
}
