/*
 * Robolectric tests cover the face consultation flow against a fresh test server per test. The
 * open helper serves consult info with exactly one time slot and lets each test choose the
 * server's default slot index. With index 0, the info screen's started intent builds the confirm
 * screen. The confirm screen sends the slot's scheduleId and the preselected card, and the detail
 * screen is then opened by order id. With an index outside the list, the button shows the served
 * tips and starts nothing.
 */
package com.health.patient.consultation.telephone;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.consultation.face.confirm.FaceConfirmOrderActivity;
import com.health.patient.consultation.face.detail.FaceOrderDetailActivity;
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

import static com.health.patient.consultation.telephone.TelephoneConsultationActivityTest.laidOut;
import static com.health.patient.consultation.telephone.TelephoneConsultationActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Face consultation (job G2): consult info with its time slot, confirming with the served card,
 * the order detail; with no slot the tips are shown and nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceConsultationActivityTest {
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

    /**
     * Serves one slot (F1), so only index 0 points at a slot; defaultIndex is passed through
     * unchanged so tests can point past either end.
     */
    private FaceConsultationActivity open(int defaultIndex) throws Exception {
        server.replyData("faceConsultInfo", "{\"doctorName\":\"李医生\",\"departmentName\":\"骨科\",\"consultFee\":\"50元\","
                + "\"patientMobile\":\"13900000000\",\"tips\":\"暂无可约时间\",\"defaultAppointTimeIndex\":" + defaultIndex + ","
                + "\"appointTimeList\":[{\"displayTime\":\"周二 下午\",\"scheduleId\":\"F1\",\"available\":1}]}");
        // The guid goes in under this prefixed extra key but is sent to the server as doctorGuid.
        Intent intent = new Intent().putExtra("FaceConsultationActivity:doctorGuid", "D2");
        FaceConsultationActivity activity = Robolectric.buildActivity(FaceConsultationActivity.class, intent).setup().get();
        TestServer.settle(server);
        return activity;
    }

    @Test
    public void showsConsultInfoConfirmsWithDiscountCardAndOpensDetail() throws Exception {
        FaceConsultationActivity activity = open(0);
        assertEquals("D2", JSONObject.parseObject(server.last("faceConsultInfo").params).getString("doctorGuid"));
        View list = laidOut(activity);
        assertEquals("李医生", text(list, R.id.name));
        assertEquals("周二 下午", text(list, R.id.phone_appointment_time));
        list.findViewById(com.health.im.R.id.button_text_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceConfirmOrderActivity.class.getName(), next.getComponent().getClassName());

        // The card has isSelected 1, so it is preselected: tips show rightsDiscount 八折 and its
        // memberId M5 is sent without opening the card popup.
        server.replyData("faceConsultConfirmOrder", "{\"isMember\":true,\"rightsStatus\":1,\"rightsDiscount\":\"八折\","
                + "\"accountsPayable\":\"40元\",\"optionalDiscountInfo\":[{\"memberId\":\"M5\",\"rightId\":\"R5\",\"isSelected\":1}]}");
        // flag 1 accepts the order, unlike the refused image-text order.
        server.replyData("generateFaceConsultationOrder", "{\"flag\":1,\"paymentInfo\":{\"cost\":\"40元\"}}");
        FaceConfirmOrderActivity confirm = Robolectric.buildActivity(FaceConfirmOrderActivity.class, next).setup().get();
        TestServer.settle(server);
        View confirmList = laidOut(confirm);
        assertEquals("周二 下午", text(confirmList, R.id.order_time));
        assertEquals("八折", text(confirmList, R.id.discount_tips_tv));
        confirmList.findViewById(R.id.action_tv).performClick();
        TestServer.settle(server);
        JSONObject order = JSONObject.parseObject(server.last("generateFaceConsultationOrder").params);
        // F1 comes from the default slot chosen on the info screen and carried in the intent.
        assertEquals("F1", order.getString("scheduleId"));
        assertEquals("M5", order.getString("membershipCardId"));

        // The reply has contactInfo but no paymentInfo; the first contact value fills right_tv.
        server.replyData("patientGetFaceConsultationDetails", "{\"status\":2,\"statusText\":\"已支付\","
                + "\"contactInfo\":[{\"key\":\"联系电话\",\"value\":\"13900000000\"}]}");
        FaceOrderDetailActivity detail = Robolectric.buildActivity(FaceOrderDetailActivity.class,
                new Intent().putExtra("orderId", "FO1")).setup().get();
        TestServer.settle(server);
        assertEquals("FO1", JSONObject.parseObject(server.last("patientGetFaceConsultationDetails").params).getString("orderId"));
        View detailList = laidOut(detail);
        assertEquals("已支付", text(detailList, com.health.im.R.id.status_tv));
        assertEquals("13900000000", text(detailList, R.id.right_tv));
        // With no paymentInfo in the reply, the amount row is absent from the list entirely, so
        // findViewById returns null.
        assertNull(detailList.findViewById(R.id.amount_tv));
    }

    @Test
    public void noTimeSlotShowsTheTips() throws Exception {
        // The list holds one slot, so -1 falls before it and 5 past it; each value opens a new
        // activity and must give the same tips toast.
        for (int defaultIndex : new int[]{-1, 5}) {
            FaceConsultationActivity activity = open(defaultIndex);
            laidOut(activity).findViewById(com.health.im.R.id.button_text_view).performClick();
            assertEquals("暂无可约时间", ShadowToast.getTextOfLatestToast());
            // No intent was started, so the confirm screen is never reached.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
