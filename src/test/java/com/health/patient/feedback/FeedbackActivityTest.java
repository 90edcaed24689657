/*
 * Opens the feedback screen, lets it load its notice from getFeedbackNotice, types content and
 * contact, then calls the send method directly. It checks the createFeedback parameters, the
 * thank-you toast and that the screen finishes.
 */
package com.health.patient.feedback;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;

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

/**
 * Send feedback (job B8): the contact notice the server gives is shown, the text and contact are
 * sent, and the screen thanks the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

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
    public void showsNoticeAndSubmitsFeedback() throws Exception {
        server.replyData("getFeedbackNotice", "{\"txt\":\"欢迎加入#患者QQ群#\",\"url\":\"mqqapi://card?uin=\",\"key\":\"123\"}");
        server.replyData("createFeedback", "{}");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TestServer.settle(server);
        // The # marks in the served txt are removed from the text shown.
        assertEquals("欢迎加入患者QQ群", ((TextView) activity.findViewById(R.id.feedback_link)).getText().toString());

        ((EditText) activity.findViewById(R.id.feedback_content)).setText("挂号页面太慢");
        ((EditText) activity.findViewById(R.id.feedback_replay_contact)).setText("13800000000");
        // Six typed characters leave 194, so the counter counts down from 200.
        assertEquals("还可输入194字", ((TextView) activity.findViewById(R.id.feedback_content_limit)).getText().toString());
        // The send handler is called directly with a null view in place of a tap.
        activity.feedback(null);
        TestServer.settle(server);

        JSONObject params = JSONObject.parseObject(server.last("createFeedback").params);
        assertEquals("挂号页面太慢", params.getString("content"));
        assertEquals("13800000000", params.getString("contact"));
        // The toast and the finish below both follow the empty success reply to createFeedback.
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
