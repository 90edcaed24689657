/*
 * Drives the feed screen under Robolectric against a local test server. Each test queues a reply
 * for getNewsArray, builds the activity, and calls TestServer.settle so the reply reaches the
 * screen. It then checks both the request parameters the screen sent and the views it built from
 * the reply. The first test lays out the pull-to-refresh list by hand and taps a row to check the
 * web-page intent. The second starts the screen through PatientUiUtils.gotoArticleListActivity, so
 * the title and type come from that intent's extras.
 */
package com.evtario.mvp.feed;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.WebViewActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.ConstantDef;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feed / health news list (job K9): the list shows the news the server sends and a tapped item
 * opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayFeedActivityTest {

    /**
     * Created in setUp and stopped in tearDown, so each test has its own server and its own queued
     * replies.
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
    public void showsServedNewsAndOpensOne() throws Exception {
        // The reply must be queued before the activity is built, because the request can already
        // go out during setup(). The first item has a subtitle and publish time and the second
        // only a name and url, so both shapes get rendered.
        server.replyData("getNewsArray", "{\"info_list\":["
                + "{\"feed_style\":3,\"type\":\"news\",\"name\":\"春季养生\",\"sub_title\":\"多喝水\","
                + "\"publish_time\":\"2024-03-01\",\"url\":\"http://h5.example/news/1.html\"},"
                + "{\"feed_style\":1,\"type\":\"news\",\"name\":\"义诊通知\",\"url\":\"http://h5.example/news/2.html\"}]}");
        DisplayFeedActivity activity = Robolectric.buildActivity(DisplayFeedActivity.class).setup().get();
        // Lets the queued reply reach the screen before anything is read; the list would still be
        // empty without it.
        TestServer.settle(server);

        // The params arrive as a JSON string. The screen asks for page 1 with 20 items for the
        // hospital stored in preferences.
        JSONObject params = JSONObject.parseObject(server.last("getNewsArray").params);
        assertEquals("1", params.getString("page_no"));
        assertEquals("20", params.getString("page_size"));
        assertEquals(AppSharedPreferencesHelper.getCurrentHospitalGuid(), params.getString("hospital_guid"));

        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.feed_list_view)).getRefreshableView();
        // Robolectric does not lay out this list on its own, so it is measured and laid out into a
        // 1000 x 3000 area so that its rows exist as child views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Header views come before the data rows in both child and item positions, so the first
        // news row sits at getHeaderViewsCount(); with one header that is 1, and the second row is
        // 2.
        int first = list.getHeaderViewsCount();
        View row = list.getChildAt(first);
        assertEquals("春季养生", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("多喝水", ((TextView) row.findViewById(R.id.item_subtitle)).getText().toString());
        assertEquals("义诊通知",
                ((TextView) list.getChildAt(first + 1).findViewById(R.id.item_title)).getText().toString());

        // The click uses the header-shifted position. The application's shadow records the started
        // intent, which must name WebViewActivity and carry the item's url and its name as title.
        list.performItemClick(row, first, 0);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://h5.example/news/1.html", page.getStringExtra("url"));
        assertEquals("春季养生", page.getStringExtra("title"));
    }

    @Test
    public void articleListShowsItsTitleAndAsksForItsType() throws Exception {
        // An empty list is enough, since only the request and the title are checked.
        server.replyData("getNewsArray", "{\"info_list\":[]}");
        // The helper builds the intent, so its extras hold the title and type id exactly as the
        // app sends them; the captured intent is then passed to buildActivity.
        PatientUiUtils.gotoArticleListActivity(RuntimeEnvironment.getApplication(), "健康知识",
                ConstantDef.FIRST_PAGE_TYPE_SERVICE_KNOWLEDGE_ID);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DisplayFeedActivity activity = Robolectric.buildActivity(DisplayFeedActivity.class, intent).setup().get();
        TestServer.settle(server);

        // The service-knowledge type id goes out as the request's type field, as the string 2.
        assertEquals("2", JSONObject.parseObject(server.last("getNewsArray").params).getString("type"));
        assertEquals("健康知识", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
    }
}
