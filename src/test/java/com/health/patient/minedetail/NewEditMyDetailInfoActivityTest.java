/*
 * Walks through editing the profile from start to finish under Robolectric. A served patient
 * record opens from the "me" header, its fields are checked, and the name is changed and saved.
 * The server answers getPatient and updateUser with canned data. TestServer.settle waits for the
 * pending requests before each group of checks. The edit screen is built from the intent the "me"
 * screen started, so it gets exactly the extras that screen passes.
 */
package com.health.patient.minedetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.tabmine.MineActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal information (job B5) from the "me" header: the served info is shown, an edited name
 * is sent and the "me" header shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEditMyDetailInfoActivityTest {

    /**
     * A new server is started before each test and stopped after it, so replies registered in one
     * test do not carry into another.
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
    public void showsServedInfoAndSendsEditedName() throws Exception {
        // The uid and token are set before any screen is built; the token is asserted on the
        // update request at the end.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // Gender 2 is expected to show as the female label and to go back unchanged as "2" when
        // only the name is edited.
        server.replyData("getPatient", "{\"guid\":\"u-1\",\"name\":\"李四\",\"mobile\":\"13800000000\",\"gender\":2,"
                + "\"id_card\":\"11010519491231002X\",\"patient_show_new\":\"0\"}");
        server.replyData("updateUser", "{}");
        // setup() runs create, start and resume; settle then waits for the getPatient request this
        // sends.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TestServer.settle(server);
        TextView headerName = (TextView) mine.findViewById(R.id.user_name_tv);
        // Climbs from the name label to the direct child of the RecyclerView, the whole header
        // row. The click is then performed on that row and not on the label.
        View header = headerName;
        while (!(header.getParent() instanceof RecyclerView)) {
            header = (View) header.getParent();
        }
        header.performClick();
        // getNextStartedActivity pops the intent the header click recorded; Robolectric does not
        // launch it, so the detail activity is built from it by hand.
        Intent intent = shadowOf(mine).getNextStartedActivity();
        NewEditMyDetailInfoActivity detail = Robolectric.buildActivity(NewEditMyDetailInfoActivity.class, intent)
                .setup().get();

        EditText name = (EditText) detail.findViewById(R.id.my_name);
        assertEquals("李四", name.getText().toString());
        assertEquals("女", ((TextView) detail.findViewById(R.id.my_gender)).getText().toString());
        assertEquals("11010519491231002X", ((TextView) detail.findViewById(R.id.my_id_card)).getText().toString());

        // Only the name changes; the id card and gender are expected to be sent back exactly as
        // served.
        name.setText("王五");
        detail.findViewById(R.id.right_btn_word).performClick();
        TestServer.settle(server);

        // last returns the most recent updateUser request. Its params are JSON text, parsed with
        // fastjson, and must hold operation "basic" with all three fields.
        StandInServer.Request sent = server.last("updateUser");
        JSONObject params = JSONObject.parseObject(sent.params);
        assertEquals("basic", params.getString("operation"));
        assertEquals("王五", params.getString("name"));
        assertEquals("11010519491231002X", params.getString("id_card"));
        assertEquals("2", params.getString("gender"));
        assertEquals("tok-1", sent.token);
        // A successful save finishes the edit screen. The "me" header, never rebuilt in this test,
        // must already show the new name.
        assertTrue(detail.isFinishing());
        assertEquals("王五", ((TextView) mine.findViewById(R.id.user_name_tv)).getText().toString());
    }
}
