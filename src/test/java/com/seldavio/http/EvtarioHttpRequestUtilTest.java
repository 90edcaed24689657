package com.seldavio.http;

import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.ServerResponseErrorAlert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EvtarioHttpRequestUtilTest {

    private StandInServer server;
    /**
     * JUnit creates a new test instance for each test, so each test gets its own empty recorder.
     */
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // The error-alert flag is class-level, so it is cleared here to keep one test's error
        // dialog request from showing up in the next.
        ServerResponseErrorAlert.cancelShowAlert();
    }

    private void requestPaymentDetail() throws InterruptedException {
        new EvtarioHttpRequestUtil(RuntimeEnvironment.getApplication())
                .getPaymentDetail("P100", "tok-1", listener);
        // The reply arrives on another thread, so the test blocks until a callback has set done.
        TestServer.until(() -> listener.done);
    }

    @Test
    public void requestReachesServerAndListenerGetsReply() throws Exception {
        server.replyData("getPaymentDetail", "{\"amount\":\"12.50\"}");

        requestPaymentDetail();

        StandInServer.Request sent = server.last("getPaymentDetail");
        // The body is exactly the JSON object with paymentId, with no other fields.
        assertEquals("{\"paymentId\":\"P100\"}", sent.params);
        assertEquals("tok-1", sent.token);
        // The raw result string is unwrapped with parseDataObject to reach the fields of the data
        // reply.
        assertEquals("12.50", EvtarioHttpRequestUtil.parseDataObject(listener.result).getString("amount"));
        assertNull(listener.msg);
    }

    @Test
    public void nonZeroCodeReachesOnFailureWithCodeDesc() throws Exception {
        // Error code 3 with its description, and style "1".
        server.replyError("getPaymentDetail", 3, "订单不存在", "1");

        requestPaymentDetail();

        assertEquals(3, listener.code);
        assertEquals("订单不存在", listener.msg);
        // The listener's error type is the same 3 the server returned.
        assertEquals(3, listener.getErrorType());
        assertNull(listener.result);
        // style "1": the screen is asked to show codeDesc in a dialog
        assertTrue(ServerResponseErrorAlert.isShowErrorAlert());
    }

    @Test
    public void networkFailureReachesOnFailure() throws Exception {
        // With the server stopped before the request, the call cannot connect, which is the
        // failure this test needs.
        server.stop();

        requestPaymentDetail();

        assertEquals(0, listener.code);
        // A connection failure is reported with code 0 and a fixed network message, not a server
        // code.
        assertEquals("网络连接失败，请稍后重试", listener.msg);
        assertNull(listener.result);
    }

    private static class RecordingListener extends HttpRequestListener {
        /**
         * volatile because done is written on the reply thread and polled by the waiting test
         * thread.
         */
        volatile boolean done;
        String result;
        int code;
        String msg;

        @Override
        public void onSuccess(String result) {
            this.result = result;
            done = true;
        }

        @Override
        public boolean onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
            return true;
        }
    }
}
