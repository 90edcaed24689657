package com.evtario.patientbase.outpatientprescriptions.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.OutpatientPrescriptionDetailActivity;
import com.evtario.patientbase.outpatientprescriptions.list.model.Prescription;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.peldavan.materialList.view.MaterialListView;
import com.seldafen.event.TokenExpiredEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The outpatient prescription list, a screen built on PatientBaseActivity: the loading view while
 * the list is asked for, then the prescription cards (a card opens its detail with the drugs), or
 * the page status view on a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class OutpatientPrescriptionListActivityTest {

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
     * Opens the screen and waits for the reply. The loading view exists only once it was shown;
     * after the reply it is hidden again.
     */
    private OutpatientPrescriptionListActivity open() throws InterruptedException {
        OutpatientPrescriptionListActivity activity =
                Robolectric.buildActivity(OutpatientPrescriptionListActivity.class).setup().get();
        TestServer.settle(server);
        // This check runs in every test, for data, empty and error replies alike.
        assertEquals(View.GONE, activity.findViewById(com.seldafen.R.id.loading_rl).getVisibility());
        return activity;
    }

    @Test
    public void showsPrescriptionsFromServer() throws Exception {
        // state.text, 待缴费, becomes the card's title checked below.
        server.replyData("getOutpatientPrescriptions", "{\"prescriptions\":[{\"id\":\"P1\","
                + "\"state\":{\"text\":\"待缴费\",\"type\":1},\"info\":[{\"key\":\"就诊人\",\"value\":\"张三\"}]}]}");

        OutpatientPrescriptionListActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.page_status_view).getVisibility());
        MaterialListView list = (MaterialListView) ((com.handmark.pulltorefresh.library.PullToRefreshMaterialListView)
                activity.findViewById(R.id.pull_to_refresh_material_list_view)).getRefreshableView();
        // One prescription in the reply gives one card, tagged with its Prescription.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("P1", ((Prescription) list.getAdapter().getCard(0).getTag()).getId());
        // Measured and laid out so the RecyclerView creates the first card's view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("待缴费", ((TextView) card.findViewById(R.id.title)).getText().toString());
        JSONObject params = JSONObject.parseObject(server.last("getOutpatientPrescriptions").params);
        // The first load asks for page 1 with 20 items per page, sent as strings.
        assertEquals("1", params.getString("page_no"));
        assertEquals("20", params.getString("page_size"));

        // Clicking the card's panel starts the detail; its reply is set before the detail is built
        // with that intent.
        card.findViewById(R.id.prescription_panel).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        server.replyData("getOutpatientPrescriptionDetail", "{\"prescription\":{\"title\":\"处方信息\",\"id\":\"P1\","
                + "\"list\":[{\"drugs\":\"阿莫西林\",\"consumption\":\"一日三次\"}]},\"actions\":[{\"title\":\"去缴费\"}]}");
        OutpatientPrescriptionDetailActivity detail =
                Robolectric.buildActivity(OutpatientPrescriptionDetailActivity.class, next).setup().get();
        TestServer.settle(server);
        // The detail asks by the id of the tapped card.
        assertEquals("P1", JSONObject.parseObject(server.last("getOutpatientPrescriptionDetail").params).getString("id"));
        MaterialListView cards = (MaterialListView) ((com.handmark.pulltorefresh.library.PullToRefreshMaterialListView)
                detail.findViewById(R.id.pull_to_refresh_material_list_view)).getRefreshableView();
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        ListView drugs = (ListView) cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.listView);
        // The first card holds a ListView of drugs; its row 0 is built straight from the adapter.
        View drug = drugs.getAdapter().getView(0, null, drugs);
        assertEquals("阿莫西林", ((TextView) drug.findViewById(R.id.name)).getText().toString());
        // One action sits in the bar at the bottom of the screen.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.actions).getVisibility());
        assertEquals(1, ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.actions)).getAdapter().getItemCount());
    }

    /** Pulling the list down when the server now has no prescriptions leaves the empty page alone. */
    @Test
    public void pullingDownToAnEmptyListShowsTheEmptyPage() throws Exception {
        // The first load shows one card, so it is the second, empty reply that empties the list.
        server.replyData("getOutpatientPrescriptions", "{\"prescriptions\":[{\"id\":\"P1\"}]}");
        OutpatientPrescriptionListActivity activity = open();
        PullToRefreshMaterialListView pull = activity.findViewById(R.id.pull_to_refresh_material_list_view);

        server.replyData("getOutpatientPrescriptions", "{\"prescriptions\":[]}");
        // The list is pulled down: the screen's refresh listener runs.
        PullToRefreshBase.OnRefreshListener2<RecyclerView> refresh = ReflectionHelpers.getField(pull, "mOnRefreshListener2");
        refresh.onPullDownToRefresh(pull);
        TestServer.settle(server);

        // Two requests: the first load and the refresh.
        assertEquals(2, server.requests("getOutpatientPrescriptions").size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_status_view).getVisibility());
        assertEquals(View.GONE, pull.getVisibility());
        // The empty reply also clears the adapter, not only hiding the list.
        assertEquals(0, ((MaterialListView) pull.getRefreshableView()).getAdapter().getItemCount());
    }

    @Test
    public void failedRequestShowsStatusView() throws Exception {
        // An error reply with code 3 hides the list and shows the page status view.
        server.replyError("getOutpatientPrescriptions", 3, "服务异常", "0");

        OutpatientPrescriptionListActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_status_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pull_to_refresh_material_list_view).getVisibility());
    }

    /**
     * The token-expired code from the server asks the app, once, to end the login.
     */
    @Test
    public void expiredTokenEndsLogin() throws Exception {
        TokenExpiredListener subscriber = new TokenExpiredListener();
        // The subscriber is registered on the default bus before the screen opens and unregistered
        // in finally, so a failed assertion does not leave it on the bus for later tests.
        EventBus.getDefault().register(subscriber);
        try {
            server.replyError("getOutpatientPrescriptions", 10001, "登录已过期", "0");
            open();
            // One request answered with the expired code posts exactly one TokenExpiredEvent.
            assertEquals(1, subscriber.events.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Public and static so the bus can reach it; greenrobot EventBus finds onEventMainThread by
     * its name and parameter type and calls it on the main thread.
     */
    public static class TokenExpiredListener {
        /**
         * Records every delivered event, in order.
         */
        final List<Object> events = new ArrayList<>();

        public void onEventMainThread(TokenExpiredEvent event) {
            events.add(event);
        }
    }
}
