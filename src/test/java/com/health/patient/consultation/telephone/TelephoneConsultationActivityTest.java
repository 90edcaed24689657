/*
 * Robolectric tests cover the telephone consultation flow against a fresh test server per test,
 * and this class also provides laidOut and text to the face and image-text tests. open() serves
 * two slots with index 0 as default and a chosen patient mobile that fills the answer phone. One
 * test follows info, confirm, order and detail. One checks that an empty mobile is refused with a
 * toast. The last changes the phone and slot, adds a picture from the media store through the
 * picker, and checks that the phone and slot survive the round trip and that the upload result is
 * sent with the order.
 */
package com.health.patient.consultation.telephone;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderActivity;
import com.health.patient.consultation.telephone.detail.TCOrderDetailActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Telephone consultation (job G1): the doctor's consult info, confirming the order with the served
 * discount card, the order detail; an empty answer phone is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TelephoneConsultationActivityTest {
    /**
     * Created in setUp and stopped in tearDown, so replies and recorded requests do not carry over
     * between tests.
     */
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

    /** Lays the list out tall enough for every section, so its views exist. */
    public static View laidOut(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(com.health.im.R.id.main_view);
        // Exact specs force 1080 by 6000 pixels whatever the window size; a RecyclerView only
        // creates views for rows that fit, so the large height lets lower sections be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Returns the list itself, so callers search its children with text().
        return list;
    }

    /**
     * Fails with a NullPointerException when the id is not found and a ClassCastException when the
     * view is not a TextView, so a wrong id shows up as an error, not a wrong value.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Serves two slots with index 0 as default, so S1 (周一 上午) is chosen unless the test picks
     * another; the info keys here are snake_case, unlike the other consult screens.
     */
    private TelephoneConsultationActivity open(String patientMobile) throws Exception {
        server.replyData("telephoneConsult", "{\"doctor_name\":\"王医生\",\"title\":\"主任医师\","
                + "\"department_name\":\"心内科\",\"consult_fee\":\"100元\",\"patient_mobile\":\"" + patientMobile + "\","
                + "\"tips\":\"请选择时间\",\"defaultAppointTimeIndex\":0,"
                + "\"appointTimeList\":[{\"displayTime\":\"周一 上午\",\"scheduleId\":\"S1\",\"available\":1},"
                + "{\"displayTime\":\"周三 下午\",\"scheduleId\":\"S2\",\"available\":1}]}");
        // The guid goes in under this prefixed key but is sent to the server as doctor_guid.
        Intent intent = new Intent().putExtra("TelephoneConsultationActivity:doctorGuid", "D1");
        TelephoneConsultationActivity activity = Robolectric.buildActivity(TelephoneConsultationActivity.class, intent).setup().get();
        TestServer.settle(server);
        return activity;
    }

    @Test
    public void showsConsultInfoConfirmsWithDiscountCardAndOpensDetail() throws Exception {
        TelephoneConsultationActivity activity = open("13800000000");
        assertEquals("D1", JSONObject.parseObject(server.last("telephoneConsult").params).getString("doctor_guid"));
        View list = laidOut(activity);
        assertEquals("王医生", text(list, R.id.name));
        assertEquals("100元", text(list, R.id.cost_tv));
        assertEquals("周一 上午", text(list, R.id.phone_appointment_time));

        list.findViewById(com.health.im.R.id.button_text_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TCConfirmOrderActivity.class.getName(), next.getComponent().getClassName());

        // The single card is preselected by isSelected 1, so its text 九折 and the 90元 payable show
        // without opening any popup.
        server.replyData("telephoneConsultConfirmOrder", "{\"isMember\":true,\"rightsStatus\":1,\"rightsDiscount\":\"九折\","
                + "\"accountsPayable\":\"90元\",\"discountAmountInfo\":\"已优惠10元\",\"optionalDiscountInfo\":"
                + "[{\"memberId\":\"M1\",\"rightId\":\"R1\",\"isSelected\":1,\"selectedShowText\":\"九折\"}]}");
        server.replyData("generatePhoneConsultationOrder", "{\"flag\":1,\"paymentInfo\":{\"cost\":\"90元\"}}");
        TCConfirmOrderActivity confirm = Robolectric.buildActivity(TCConfirmOrderActivity.class, next).setup().get();
        TestServer.settle(server);
        View confirmList = laidOut(confirm);
        // The answer phone is prefilled from the info's patient_mobile, carried through the
        // started intent.
        assertEquals("13800000000", text(confirmList, R.id.answer_phone_et));
        assertEquals("九折", text(confirmList, R.id.discount_tips_tv));
        assertEquals("90元", text(confirmList, R.id.amount_tv));

        confirmList.findViewById(R.id.action_tv).performClick();
        TestServer.settle(server);
        JSONObject order = JSONObject.parseObject(server.last("generatePhoneConsultationOrder").params);
        // D1 comes from the info screen's intent, S1 from the default slot, and M1/R1 from the
        // preselected card.
        assertEquals("D1", order.getString("doctorGuid"));
        assertEquals("S1", order.getString("scheduleId"));
        assertEquals("13800000000", order.getString("patientPhone"));
        assertEquals("M1", order.getString("membershipCardId"));
        assertEquals("R1", order.getString("rightId"));

        // The first appointInfo value fills right_tv, and the paymentInfo cost fills amount_tv.
        server.replyData("patientGetTelephoneConsultationDetails", "{\"status\":0,\"statusText\":\"待支付\","
                + "\"appointInfo\":[{\"key\":\"预约时间\",\"value\":\"周一 上午\"}],\"paymentInfo\":{\"cost\":\"90元\"}}");
        TCOrderDetailActivity detail = Robolectric.buildActivity(TCOrderDetailActivity.class,
                new Intent().putExtra("orderId", "O1")).setup().get();
        TestServer.settle(server);
        assertEquals("O1", JSONObject.parseObject(server.last("patientGetTelephoneConsultationDetails").params).getString("orderId"));
        View detailList = laidOut(detail);
        assertEquals("待支付", text(detailList, com.health.im.R.id.status_tv));
        assertEquals("周一 上午", text(detailList, R.id.right_tv));
        assertEquals("90元", text(detailList, R.id.amount_tv));
    }

    @Test
    public void emptyAnswerPhoneIsRefused() throws Exception {
        // An empty patient mobile leaves the answer phone empty, so the button shows the phone
        // hint toast and starts nothing.
        TelephoneConsultationActivity activity = open("");
        laidOut(activity).findViewById(com.health.im.R.id.button_text_view).performClick();
        assertEquals(activity.getString(R.string.confirmation_bill_hit_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void addingPicturesKeepsTypedPhoneAndChosenSlot() throws Exception {
        TelephoneConsultationActivity activity = open("13800000000");
        View list = laidOut(activity);
        ((EditText) list.findViewById(R.id.answer_phone_et)).setText("13911112222");
        // Opens the schedule popup; item 1 is the second slot, 周三 下午 with scheduleId S2.
        list.findViewById(R.id.phone_diagnosis_appointment_time_ll).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.scheduling_list)).performItemClick(null, 1, 1);

        // The picture must be in the media store before the picker is built, so the picker has a
        // row to select.
        File picture = storedPicture(activity);
        list.findViewById(R.id.picture_iv).performClick();
        // The picture button starts the picker for a result; that request intent is reused both to
        // build the picker and to deliver its result.
        ShadowActivity.IntentForResult forPicture = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(com.multi_image_selector.MultiImageSelectorActivity.class, forPicture.intent).setup().get();
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) pickerRoot.getChildAt(1)).performItemClick(null, 0, 0);
        pickerRoot.getChildAt(0).performClick();
        // Hands the picker's result code back to the consultation screen with null data; the typed
        // phone and chosen slot must still show afterwards.
        shadowOf(activity).receiveResult(forPicture.intent, shadowOf(picker).getResultCode(), null);
        laidOut(activity);
        assertEquals("13911112222", text(list, R.id.answer_phone_et));
        assertEquals("周三 下午", text(list, R.id.phone_appointment_time));

        // Discards the next started intent, so the following call returns the confirm screen's
        // intent from the button click.
        shadowOf(activity).getNextStartedActivity();
        list.findViewById(com.health.im.R.id.button_text_view).performClick();
        // Registered after the click but before the confirm screen is built, because that screen
        // requests during setup().
        server.replyData("telephoneConsultConfirmOrder", "{\"accountsPayable\":\"100元\"}");
        server.replyData("uploadPictures", "{\"imageList\":[{\"url\":\"http://img/1.jpg\"}]}");
        server.replyData("generatePhoneConsultationOrder", "{\"flag\":1,\"paymentInfo\":{\"cost\":\"100元\"}}");
        TCConfirmOrderActivity confirm = Robolectric.buildActivity(TCConfirmOrderActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        View confirmList = laidOut(confirm);
        assertEquals("13911112222", text(confirmList, R.id.answer_phone_et));
        assertEquals("周三 下午", text(confirmList, R.id.order_time));
        confirmList.findViewById(R.id.action_tv).performClick();
        // The picture upload runs before the order request, so the test waits for the order
        // instead of settling once.
        TestServer.until(() -> server.last("generatePhoneConsultationOrder") != null);
        // The uploaded files are the stored picture's name, and the order carries the upload's
        // URL.
        assertEquals(Collections.singletonList(picture.getName()), server.last("uploadPictures").files.get("files"));
        assertEquals("S2", JSONObject.parseObject(server.last("generatePhoneConsultationOrder").params).getString("scheduleId"));
        assertEquals("http://img/1.jpg", JSONObject.parseObject(server.last("generatePhoneConsultationOrder").params)
                .getJSONArray("imageList").getJSONObject(0).getString("url"));
    }

    /** A picture in the device's media store, as the picker lists it. */
    private static File storedPicture(Activity activity) throws Exception {
        // Inserts a media row with only a display name, then reads back the DATA path the media
        // store assigned to it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "ill.jpg");
        Cursor stored = activity.getContentResolver().query(activity.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        stored.moveToFirst();
        File picture = new File(stored.getString(0));
        stored.close();
        // The parent folder of that path may not exist yet; the file gets three bytes so the
        // upload has real content.
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        return picture;
    }
}
