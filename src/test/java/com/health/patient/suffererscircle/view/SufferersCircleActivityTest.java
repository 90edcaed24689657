/*
 * Covers the sufferers' circle and its comment screen against a StandInServer. One method,
 * patientCommunication, serves both reads and writes, told apart by the operation parameter, get
 * or save. The list test loads page 1 and opens CommitCommentActivity from the title button. It
 * checks that an empty comment sends nothing, sends a written one and hands the OK result back to
 * the circle, which must ask for the list again. A failed first load must show the page status
 * view in place of the list.
 */
package com.health.patient.suffererscircle.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.commitcomment.view.CommitCommentActivity;
import com.huabei.ligong.R;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sufferers' circle (job K8): the comments the server serves are listed; a written comment is
 * sent (an empty one is refused) and the circle reloads from the first page.
 */
@RunWith(RobolectricTestRunner.class)
public class SufferersCircleActivityTest {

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

    /**
     * The list holds material cards, and the comments are rows in the first card's
     * ListCardProvider adapter. A row is built with getView and its comment text read, with no
     * need to lay out the list.
     */
    private static String commentShown(SufferersCircleActivity activity, int row) {
        PullToRefreshMaterialListView pull = (PullToRefreshMaterialListView) activity.findViewById(R.id.pull_to_refresh_material_list_view);
        MaterialListAdapter cards = (MaterialListAdapter) pull.getRefreshableView().getAdapter();
        ListAdapter rows = ((ListCardProvider) cards.getCard(0).getProvider()).getAdapter();
        View view = rows.getView(row, null, pull);
        return ((TextView) view.findViewById(R.id.comment)).getText().toString();
    }

    @Test
    public void listsCommentsAndPostsOne() throws Exception {
        // The mobile arrives already masked in the reply; only content is checked.
        server.replyData("patientCommunication", "{\"communicationList\":["
                + "{\"mobile\":\"138****0001\",\"content\":\"术后恢复很好\",\"updateTime\":\"2020-01-01\"}]}");
        SufferersCircleActivity circle = Robolectric.buildActivity(SufferersCircleActivity.class).setup().get();
        TestServer.settle(server);
        JSONObject asked = JSONObject.parseObject(server.last("patientCommunication").params);
        assertEquals("get", asked.getString("operation"));
        assertEquals("1", asked.getString("page_no"));
        assertEquals("术后恢复很好", commentShown(circle, 0));

        circle.findViewById(R.id.right_btn_icon).performClick();
        Intent write = shadowOf(circle).getNextStartedActivity();
        CommitCommentActivity commit = Robolectric.buildActivity(CommitCommentActivity.class, write).setup().get();
        commit.findViewById(R.id.right_btn_word).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Still only the first get, so the empty comment made no request.
        assertEquals(1, server.requests("patientCommunication").size());

        ((EditText) commit.findViewById(R.id.comment_et)).setText("我也做了这个手术");
        // With text entered, the same button sends a save with that text and the user's token.
        commit.findViewById(R.id.right_btn_word).performClick();
        TestServer.settle(server);
        JSONObject sent = JSONObject.parseObject(server.last("patientCommunication").params);
        assertEquals("save", sent.getString("operation"));
        assertEquals("我也做了这个手术", sent.getString("content"));
        assertEquals("tok-1", server.last("patientCommunication").token);
        assertTrue(commit.isFinishing());
        // Robolectric does not carry a result between separately built activities, so this
        // RESULT_OK is handed to the circle with receiveResult below.
        assertEquals(Activity.RESULT_OK, shadowOf(commit).getResultCode());

        // A different list is primed before the result is delivered, so the comment at row 0 tells
        // a reload apart from the old list.
        server.replyData("patientCommunication", "{\"communicationList\":["
                + "{\"mobile\":\"139****0002\",\"content\":\"我也做了这个手术\",\"updateTime\":\"2020-01-02\"}]}");
        shadowOf(circle).receiveResult(write, Activity.RESULT_OK, null);
        TestServer.settle(server);
        // The last request is a get again, showing the result led to a reload.
        assertEquals("get", JSONObject.parseObject(server.last("patientCommunication").params).getString("operation"));
        assertEquals("我也做了这个手术", commentShown(circle, 0));
    }

    @Test
    public void failedFirstLoadShowsTheErrorPage() throws Exception {
        // Error code 5 on the first load; only which view is visible is checked, not the message.
        server.replyError("patientCommunication", 5, "服务器忙", "0");
        SufferersCircleActivity circle = Robolectric.buildActivity(SufferersCircleActivity.class).setup().get();
        TestServer.settle(server);
        assertEquals(View.VISIBLE, circle.findViewById(R.id.page_status_view).getVisibility());
        assertEquals(View.GONE, circle.findViewById(R.id.pull_to_refresh_material_list_view).getVisibility());
    }
}
