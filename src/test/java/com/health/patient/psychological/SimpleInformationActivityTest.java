/*
 * Checks the information list screen in its psychological knowledge mode, where the type extra
 * decides the operation sent with commonNameAndURLPair and the title shown. The test waits with
 * TestServer.until for the recycler view to be found, not with settle. It then lays out the list
 * to reach its rows and clicks the second row to read the page intent that the click starts.
 */
package com.health.patient.psychological;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
 * Psychological knowledge (job K6): the screen the router opens asks for its section and lists the
 * served articles; tapping one opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleInformationActivityTest {

    /**
     * A new server is started for the test and stopped after it.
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
    public void listsServedArticlesAndOpensOne() throws Exception {
        // Two entries, each with a name and a url; the second is clicked below, so their order
        // here decides which url and title are expected.
        server.replyData("commonNameAndURLPair", "{\"infos\":["
                + "{\"name\":\"如何缓解焦虑\",\"url\":\"http://127.0.0.1/a1\"},"
                + "{\"name\":\"睡眠与情绪\",\"url\":\"http://127.0.0.1/a2\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleInformationActivity.class)
                .putExtra(SimpleInformationActivity.INTENT_PARAM_TYPE, SimpleInformationActivity.TYPE_PSYCHOLOGICAL_KNOWLEDGE);
        final SimpleInformationActivity activity = Robolectric.buildActivity(SimpleInformationActivity.class, intent).setup().get();
        // Waits on the view rather than on the server, so the checks below run only once
        // recycler_view can be found in the activity.
        TestServer.until(() -> activity.findViewById(R.id.recycler_view) != null);

        assertEquals("psychological_knowledge",
                JSONObject.parseObject(server.last("commonNameAndURLPair").params).getString("operation"));
        assertEquals("心理知识", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Rows are created only during layout, so without measuring and laying out the list,
        // findViewByPosition(1) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("睡眠与情绪", ((TextView) second.findViewById(R.id.title_tv)).getText().toString());

        second.performClick();
        // The started intent is read from the application's shadow and must carry the clicked
        // entry's url and name as the url and title extras.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1/a2", web.getStringExtra("url"));
        assertEquals("睡眠与情绪", web.getStringExtra("title"));
    }
}
