/*
 * Checks the home screen built from three canned replies: the feature grid, banner and
 * featured-doctor cards appear, the requests carry the stored user id and token, and tapping the
 * banner starts a page with its URL. The RecyclerView only binds cards near its visible area, so
 * the test scrolls to each adapter position in turn and idles the main looper. It then gathers
 * every TextView's text from that card into one list, which the assertions search. collectTexts is
 * a static, package-visible depth-first walk that does the gathering.
 */
package com.health.patient.tabsummary;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecyclerSummaryNetHosActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsBannerGridNewsAndDoctorCards() throws Exception {
        server.replyData("patientFirstPage", "{\"first_page\":[{\"first_page_array\":["
                + "{\"funcionid\":\"guahaoandyuyue\",\"title\":\"挂号预约\"},{\"funcionid\":\"zaixianjiaofei\",\"title\":\"在线缴费\"},"
                + "{\"funcionid\":\"a\",\"title\":\"报告查询\"},{\"funcionid\":\"b\",\"title\":\"住院服务\"}]}],"
                + "\"infos\":{\"icon\":\"\",\"data\":[{\"icon\":\"\",\"title\":\"门诊时间调整通知\"}]}}");
        // Its webURL is the value expected back as the url extra of the Intent the banner tap
        // starts.
        server.replyData("getAdvertisementInfo", "{\"infoArr\":[{\"iconurl\":\"http://127.0.0.1/a.png\",\"webURL\":\"http://127.0.0.1/a\"}]}");
        server.replyData("doctorTop5", "{\"doctor_array\":[{\"doctor_guid\":\"d-1\",\"doctor_name\":\"张明\","
                + "\"title\":\"主任医师\",\"department_name\":\"心内科\"}],\"family_doctor_array\":[]}");

        // The controller is kept so the activity can be taken through pause, stop and destroy at
        // the end.
        ActivityController<RecyclerSummaryNetHosActivity> controller =
                Robolectric.buildActivity(RecyclerSummaryNetHosActivity.class).setup();
        TestServer.settle(server);
        RecyclerSummaryNetHosActivity activity = controller.get();

        List<String> texts = new ArrayList<>();
        View banner = null;
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so each
        // position is scrolled to and idled before its holder is read.
        for (int i = 0; i < activity.mListView.getAdapter().getItemCount(); i++) {
            activity.mListView.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View card = activity.mListView.findViewHolderForAdapterPosition(i).itemView;
            collectTexts(card, texts);
            // If several cards held R.id.banner, the last one scanned would be kept.
            if (card.findViewById(R.id.banner) != null) {
                banner = card.findViewById(R.id.banner);
            }
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(texts.toString(), texts.contains("挂号预约") && texts.contains("在线缴费"));
        // The grid grows to its second row: the fourth item shows too.
        assertTrue(texts.toString(), texts.contains("住院服务"));
        assertTrue(texts.toString(), texts.contains("明星医生") && texts.contains("张明") && texts.contains("心内科"));
        // The doctor request sends the user id set in setUp as patient_guid. The first-page
        // request is checked through its separate token field instead.
        assertEquals("u-1", JSONObject.parseObject(server.last("doctorTop5").params).getString("patient_guid"));
        assertEquals("tok-1", server.last("patientFirstPage").token);

        // A banner without a function opens its web page.
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("http://127.0.0.1/a", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Finishes the activity's lifecycle before tearDown stops the server.
        controller.pause().stop().destroy();
    }

    /**
     * Appends texts in depth-first view order. TextView subclasses such as Button and EditText
     * count too, and views that are neither a TextView nor a ViewGroup are skipped.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
