/*
 * Robolectric tests walk the image-text consultation flow through three screens against a test
 * server started fresh for each test. The info screen sends the doctor guid. The problem typed
 * there travels in the started intent to the confirm screen. On the confirm screen, a popup list
 * swaps the discount card, and a refused order shows its tips as a toast. The detail screen shows
 * status and diagnosis. The second test builds the order object by hand with one temporary picture
 * and checks that the uploaded URL, not the local path, reaches the order request.
 */
package com.health.patient.consultation.imagetext;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.consultation.face.confirm.ImageTextConfirmOrderActivity;
import com.health.patient.consultation.imagetext.detail.ImageTextOrderDetailActivity;
import com.health.patient.consultation.telephone.TelephoneConsultationOrder;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static com.health.patient.consultation.telephone.TelephoneConsultationActivityTest.laidOut;
import static com.health.patient.consultation.telephone.TelephoneConsultationActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Image-text consultation (job G3): consult info and the typed problem, confirming with a card
 * picked in the discount window (the no-discount choice is preselected when the server picks
 * none), the order detail with the doctor's feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageTextConsultationActivityTest {
    /**
     * Created in setUp and stopped in tearDown, so registered replies and recorded requests belong
     * to one test only.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Stored before any activity is built, because every screen here is created inside the
        // test body.
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsConsultInfoConfirmsWithPickedCardAndOpensDetail() throws Exception {
        // Registered before building the activity because setup() already sends the info request;
        // the doctorGuid check after settle shows it was sent.
        server.replyData("imageTextConsultInfo", "{\"doctorName\":\"赵医生\",\"consultFee\":\"30元\",\"patientMobile\":\"13700000000\"}");
        ImageTextConsultationActivity activity = Robolectric.buildActivity(ImageTextConsultationActivity.class,
                new Intent().putExtra("doctorGuid", "D3")).setup().get();
        TestServer.settle(server);
        assertEquals("D3", JSONObject.parseObject(server.last("imageTextConsultInfo").params).getString("doctorGuid"));
        // laidOut measures and places the list, so the section views exist before text() looks
        // them up.
        View list = laidOut(activity);
        assertEquals("赵医生", text(list, R.id.name));
        assertEquals("30元", text(list, R.id.cost_tv));
        ((EditText) list.findViewById(com.health.im.R.id.description_et)).setText("头痛三天");
        // The intent this button starts is reused below to build the confirm screen; that is how
        // the typed problem reaches it.
        list.findViewById(com.health.im.R.id.button_text_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageTextConfirmOrderActivity.class.getName(), next.getComponent().getClassName());

        // The one served card has isSelected 0, so the confirm screen first shows rightsDiscount
        // (无优惠) and the plain 30元 rather than the card's texts.
        server.replyData("imageTextConsultConfirmOrder", "{\"isMember\":true,\"rightsStatus\":1,\"rightsDiscount\":\"无优惠\","
                + "\"accountsPayable\":\"30元\",\"optionalDiscountInfo\":[{\"memberId\":\"M7\",\"rightId\":\"R7\",\"isSelected\":0,"
                + "\"selectedShowText\":\"七折\",\"accountsPayable\":\"21元\",\"discountInfo\":\"七折卡\"}]}");
        // flag 0 with failureTips means the order is refused; the tips are expected as the latest
        // toast after the action click.
        server.replyData("generateImageTextConsultationOrder", "{\"flag\":0,\"failureTips\":\"医生暂停接单\"}");
        ImageTextConfirmOrderActivity confirm = Robolectric.buildActivity(ImageTextConfirmOrderActivity.class, next).setup().get();
        TestServer.settle(server);
        View confirmList = laidOut(confirm);
        assertEquals("头痛三天", text(confirmList, com.health.im.R.id.description_tv));
        assertEquals("无优惠", text(confirmList, R.id.discount_tips_tv));

        confirmList.findViewById(R.id.member_discount_ll).performClick();
        ListView cards = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.health.im.R.id.list_view);
        // Two rows: the single served card plus the no-discount choice, with the served card at
        // position 0, as its description check shows.
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("七折卡", text(cards.getAdapter().getView(0, null, cards), R.id.card_description_tv));
        // Picking position 0 replaces 无优惠 with the card's selectedShowText 七折, and 30元 with its
        // accountsPayable 21元.
        cards.performItemClick(null, 0, 0);
        // Laying out again rebinds the changed rows, so the next reads see the picked card's
        // texts.
        laidOut(confirm);
        assertEquals("七折", text(confirmList, R.id.discount_tips_tv));
        assertEquals("21元", text(confirmList, R.id.amount_tv));

        confirmList.findViewById(R.id.action_tv).performClick();
        TestServer.settle(server);
        JSONObject order = JSONObject.parseObject(server.last("generateImageTextConsultationOrder").params);
        // The picked card's memberId M7 is sent as membershipCardId, and the problem typed on the
        // first screen is sent as diseaseDes.
        assertEquals("M7", order.getString("membershipCardId"));
        assertEquals("头痛三天", order.getString("diseaseDes"));
        assertEquals("医生暂停接单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        server.replyData("patientGetImageTextConsultationDetails", "{\"status\":3,\"statusText\":\"已回复\","
                + "\"diseaseDescription\":\"头痛三天\",\"diagnosisDescription\":\"注意休息\"}");
        // The detail screen is opened on its own with an orderId extra, not from the refused order
        // above.
        ImageTextOrderDetailActivity detail = Robolectric.buildActivity(ImageTextOrderDetailActivity.class,
                new Intent().putExtra("orderId", "IO1")).setup().get();
        TestServer.settle(server);
        assertEquals("IO1", JSONObject.parseObject(server.last("patientGetImageTextConsultationDetails").params).getString("orderId"));
        View detailList = laidOut(detail);
        assertEquals("已回复", text(detailList, com.health.im.R.id.status_tv));
        assertEquals("注意休息", text(detailList, R.id.diagnosis_description_tv));
    }

    @Test
    public void orderSendsUploadedPicturesAsImageEntries() throws Exception {
        // Built directly instead of coming from the info screen; its image list holds one real
        // temporary file, so the confirm screen has something to upload.
        TelephoneConsultationOrder order = new TelephoneConsultationOrder();
        order.setDescription("头痛三天");
        order.setImageList(Collections.singletonList(File.createTempFile("ill", ".jpg").getPath()));
        order.setDoctor(new TelephoneConsultationOrder.Doctor());
        order.getDoctor().setId("D3");
        server.replyData("imageTextConsultConfirmOrder", "{\"accountsPayable\":\"30元\"}");
        // The upload answers with one URL, which the order request must carry instead of the local
        // file path.
        server.replyData("uploadPictures", "{\"imageList\":[{\"url\":\"http://img/1.jpg\"}]}");
        server.replyData("generateImageTextConsultationOrder", "{\"flag\":0,\"failureTips\":\"医生暂停接单\"}");
        ImageTextConfirmOrderActivity confirm = Robolectric.buildActivity(ImageTextConfirmOrderActivity.class,
                new Intent().putExtra("data", order)).setup().get();
        TestServer.settle(server);

        laidOut(confirm).findViewById(R.id.action_tv).performClick();
        // The upload must finish before the order is sent, so the test waits until the order
        // request is recorded instead of settling once.
        TestServer.until(() -> server.last("generateImageTextConsultationOrder") != null);
        assertEquals("http://img/1.jpg", JSONObject.parseObject(server.last("generateImageTextConsultationOrder").params)
                .getJSONArray("imageList").getJSONObject(0).getString("url"));
    }
}
