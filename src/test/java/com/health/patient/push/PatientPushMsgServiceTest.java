/*
 * Checks the red points on the "me" page two ways: from a push message handled by
 * PatientPushMsgService, and from counts served by getRedPointInfo. Both tests set a uid and token
 * in AppSharedPreferencesHelper, serve a getPatient reply, and save first-page data whose "me"
 * entries become the page rows. Each entry gives a funcionid and a title. The redPoint helper
 * first advances the main looper one second, then scans the list's attached children by title, so
 * each check reads the row after pending UI work has run.
 */
package com.health.patient.push;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.tabmine.MineActivity;
import com.health.patient.util.PatientUtil;
import com.huabei.ligong.R;
import com.seldafen.messagecenter.IPushMsgService;
import com.seldafen.messagecenter.bean.Aps;
import com.seldafen.messagecenter.bean.Information;
import com.seldafen.messagecenter.bean.PushMessage;
import com.seldafen.messagecenter.db.DBTablePushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages (job K11): a pushed drug order message is stored in the message center and the
 * drug order row of the "me" page shows its red point.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientPushMsgServiceTest {

    /**
     * A new server is started before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushedMessageIsStoredAndShowsRedPoint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The uid and token are set before the page is built, so it loads for a signed-in user and
        // its requests carry tok-1.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        server.replyData("getPatient", "{\"guid\":\"u-1\",\"name\":\"李四\"}");
        // Only the drug order row is configured and no getRedPointInfo reply is served, so the row
        // starts with its red point hidden.
        PatientUtil.saveFirstPageData(app,
                "{\"me\":[{\"first_page_array\":[{\"funcionid\":\"yaopindingdan\",\"title\":\"药品订单\"}]}]}");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TestServer.settle(server);
        assertEquals(View.GONE, redPoint(mine, "药品订单").getVisibility());

        Information info = new Information();
        info.setId("m1");
        // The stored type is the ordinal of DRUG_ORDER_V2, so reordering that enum's constants
        // changes the value the service receives.
        info.setType(IPushMsgService.MessageType.DRUG_ORDER_V2.ordinal());
        Aps aps = new Aps();
        aps.setTitle("药品订单");
        aps.setAlert("您的药品已发货");
        PushMessage message = new PushMessage();
        message.setInformation(info);
        message.setAps(aps);
        Intent intent = new Intent(app, PatientPushMsgService.class).putExtra("push_message", message);
        // Resolving the intent checks that the manifest declares a service for it before the
        // service is run directly.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        // handleIntent runs the service's work on the test thread, so the database row can be
        // queried as soon as this call returns.
        Robolectric.buildIntentService(PatientPushMsgService.class, intent).create().handleIntent();

        // The stored row is found by msg_id m1, and its message_content must equal the aps alert
        // text.
        Cursor c = app.getContentResolver().query(DBTablePushMessage.URI_TABLE_MESSAGE,
                new String[]{"message_content"}, "msg_id = ?", new String[]{"m1"}, null);
        assertTrue(c.moveToFirst());
        assertEquals("您的药品已发货", c.getString(0));
        c.close();
        // The same MineActivity instance is checked again without a rebuild, so the red point must
        // appear on the page that is already open.
        assertEquals(View.VISIBLE, redPoint(mine, "药品订单").getVisibility());
    }

    @Test
    public void serverRedPointsShowOnTheRowsTheyCount() throws Exception {
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        server.replyData("getPatient", "{\"guid\":\"u-1\",\"name\":\"李四\"}");
        // The three configured rows are matched to these counts: outPayment 2 and drugOrder 1 must
        // show their point, and medicalLab 0 must hide it, as checked below.
        server.replyData("getRedPointInfo", "{\"outPayment\":2,\"medicalLab\":0,\"drugOrder\":1}");
        PatientUtil.saveFirstPageData(RuntimeEnvironment.getApplication(), "{\"me\":[{\"first_page_array\":["
                + "{\"funcionid\":\"zaixianjiaofei\",\"title\":\"在线缴费\"},{\"funcionid\":\"jianyanbaogao\",\"title\":\"检验报告\"},"
                + "{\"funcionid\":\"yaopindingdan\",\"title\":\"药品订单\"}]}]}");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TestServer.settle(server);

        // The red point request must carry the token set for the current user.
        assertEquals("tok-1", server.last("getRedPointInfo").token);
        assertEquals(View.VISIBLE, redPoint(mine, "在线缴费").getVisibility());
        assertEquals(View.GONE, redPoint(mine, "检验报告").getVisibility());
        assertEquals(View.VISIBLE, redPoint(mine, "药品订单").getVisibility());
    }

    /**
     * Only rows currently attached to the list are searched, so a row outside the laid-out area
     * fails as missing.
     */
    private static View redPoint(MineActivity activity, String title) {
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycler_view))
                .getRefreshableView();
        // Runs the main looper tasks due within the next second, so posted adapter updates are
        // applied before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = (TextView) list.getChildAt(i).findViewById(R.id.navigation_item_title);
            if (titleView != null && title.equals(titleView.getText().toString())) {
                return list.getChildAt(i).findViewById(R.id.navigation_item_red_point);
            }
        }
        // A missing row fails with its title in the message instead of a NullPointerException in
        // the caller.
        throw new AssertionError("no row " + title);
    }
}
