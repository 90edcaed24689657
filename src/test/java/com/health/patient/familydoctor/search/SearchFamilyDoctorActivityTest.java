/*
 * Opens the family doctor search with a stored token, types a name, and checks the
 * signFamilyDoctorArray request and the two cards filled from its reply. An empty
 * local_doctor_array hides the local card, and the one entry in all_doctor_array becomes one row
 * of the all-doctors list.
 */
package com.health.patient.familydoctor.search;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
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

/**
 * Family doctor search: the doctors signFamilyDoctorArray serves for the typed name.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFamilyDoctorActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsServedDoctorsForTypedName() throws Exception {
        server.replyData("signFamilyDoctorArray", "{\"local_doctor_array\":[],\"all_doctor_array\":["
                + "{\"doctor_guid\":\"G1\",\"doctor_name\":\"王医生\",\"title\":\"主任医师\",\"address\":\"社区医院\"}]}");

        SearchFamilyDoctorActivity activity = Robolectric.buildActivity(SearchFamilyDoctorActivity.class).setup().get();
        // Settled once before typing, so any request made on opening is answered before the text
        // changes.
        TestServer.settle(server);
        ((EditText) activity.findViewById(R.id.search_ex_edit_text)).setText("王");
        // Typing alone, with no search button pressed, is expected to start the request.
        TestServer.settle(server);

        // The typed text is sent as keyword; last picks the most recent request, the one made
        // after typing.
        assertEquals("王", JSONObject.parseObject(server.last("signFamilyDoctorArray").params).getString("keyword"));
        assertEquals(View.GONE, activity.findViewById(R.id.local_doctor_card).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_doctor_card).getVisibility());
        LinearLayout all = (LinearLayout) activity.findViewById(R.id.all_doctor_list);
        // One served doctor gives one row, whose name and title come from doctor_name and title.
        assertEquals(1, all.getChildCount());
        assertEquals("王医生", ((TextView) all.getChildAt(0).findViewById(R.id.doctor_name)).getText().toString());
        assertEquals("主任医师", ((TextView) all.getChildAt(0).findViewById(R.id.doctor_title)).getText().toString());
    }
}
