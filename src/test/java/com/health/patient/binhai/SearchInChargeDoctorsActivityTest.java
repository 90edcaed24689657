/*
 * Checks the in-charge doctor search reached through its intent action. The test serves a list of
 * two doctors, one membership card and a sign result. It resolves the action to the activity and
 * opens it with privilege 12, then checks the search request and the two rows. Finally it signs
 * the first doctor and checks the card request, the sign request and the toast.
 */
package com.health.patient.binhai;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static stubs.server.TestServer.text;

/**
 * Signing an in-charge doctor (job J6): the web page's action opens the search, which lists the
 * served doctors for the privilege; signing with the one membership card sends the sign request.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchInChargeDoctorsActivityTest {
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
    public void listsServedDoctorsAndSignsWithTheOnlyCard() throws Exception {
        // D7 is served without doctorFlag and its row offers signing; D8 is served with doctorFlag
        // 1 and its row reads as already signed.
        server.replyData("getAvailableDoctorList", "{\"isMember\":1,\"url\":\"http://agreement\",\"doctor_array\":["
                + "{\"doctor_guid\":\"D7\",\"doctor_name\":\"赵医生\",\"title\":\"主任医师\"},"
                + "{\"doctor_guid\":\"D8\",\"doctor_name\":\"钱医生\",\"doctorFlag\":1}]}");
        // A single card is served, so signing needs no choice between cards.
        server.replyData("getAvailableMembershipCards", "{\"membershipCards\":[{\"memberId\":\"M1\",\"rightId\":\"R1\"}]}");
        server.replyData("signInChargeOfTheDoctor", "{\"flag\":1,\"message\":\"签约成功\"}");

        // privilegeId is put as an Integer extra; the search request is expected to send it as the
        // string 12.
        Intent start = new Intent("com.intent.binhai.sign.in.charge.DOCTOR")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("privilegeId", Integer.valueOf(12));
        // The implicit action, limited to the app's package, must resolve to this activity, which
        // checks its manifest entry.
        assertEquals(SearchInChargeDoctorsActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(SearchInChargeDoctorsActivity.class, start).setup().get();
        TestServer.settle(server);

        JSONObject search = JSONObject.parseObject(server.last("getAvailableDoctorList").params);
        assertEquals("12", search.getString("privilegeId"));
        // No search text has been typed, so the first request sends an empty keyword.
        assertEquals("", search.getString("keyword"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.service_agreement_tv).getVisibility());
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView();
        // The RecyclerView is measured and laid out at exactly 1080 by 2000 so that its rows
        // exist. Child 0 is D7 and child 1 is D8, in served order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("赵医生", text(list.getChildAt(0), R.id.name));
        assertEquals("签约", text(list.getChildAt(0), R.id.sign_tv));
        assertEquals("已签约", text(list.getChildAt(1), R.id.sign_tv));

        // Tapping sign on the first row sends a request for the membership cards usable with D7.
        list.getChildAt(0).findViewById(R.id.sign_tv).performClick();
        TestServer.settle(server);
        assertEquals("D7", JSONObject.parseObject(server.last("getAvailableMembershipCards").params).getString("doctor_guid"));
        // The dialog's right button confirms signing with the one served card.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        TestServer.settle(server);

        // The sign request carries the doctor's id and the card's memberId and rightId, and the
        // served message appears as the latest toast.
        JSONObject sign = JSONObject.parseObject(server.last("signInChargeOfTheDoctor").params);
        assertEquals("D7", sign.getString("doctor_guid"));
        assertEquals("M1", sign.getString("memberShipCardId"));
        assertEquals("R1", sign.getString("rightId"));
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
    }

}
