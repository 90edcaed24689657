/*
 * Opens the inpatient info screen with a hospital number in the result extra. It checks that the
 * tab labels come from the served page list. It then decodes the QR bitmap on the first page with
 * ZXing to confirm that it encodes that page's served number, Z200, and not the Z100 that was
 * sent.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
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

/**
 * Inpatient info of a hospital number (job F2): the served pages become tabs, and the report page
 * shows the served number with its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalInfoActivityTest {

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
    public void infoShowsServedTabsAndQrCodeOfServedNumber() throws Exception {
        server.replyData("hospitalizedInfoQrcode", "{\"list\":[{\"id\":\"1\",\"name\":\"检查报告\",\"inPatientNo\":\"Z200\"},"
                + "{\"id\":\"3\",\"name\":\"住院押金\",\"inPatientNo\":\"Z201\"}]}");
        // The number goes under the extra key result and must reach the request as inPatientNo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalInfoActivity.class)
                .putExtra("result", "Z100");
        HospitalInfoActivity activity = Robolectric.buildActivity(HospitalInfoActivity.class, intent).setup().get();
        TestServer.settle(server);

        assertEquals("Z100", JSONObject.parseObject(server.last("hospitalizedInfoQrcode").params).getString("inPatientNo"));
        // The tab labels must be the served names, not fixed text.
        assertEquals("检查报告", ((TextView) activity.findViewById(R.id.hospital_report)).getText().toString());
        assertEquals("住院押金", ((TextView) activity.findViewById(R.id.hospital_bill)).getText().toString());
        // With only two pages served, the third tab is expected to be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.hospital_deposit).getVisibility());
        // Fragment 0 is the first page, and its label shows the served inPatientNo Z200.
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("住院号：Z200", ((TextView) page.findViewById(R.id.hospital_number_tv)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.hospital_qrcode_iv)).getDrawable()).getBitmap();
        // The pixels are copied row by row, with the stride equal to the width, into one array of
        // width×height entries, as RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white and QRCodeReader decodes it;
        // decode throws if it finds no code, which fails the test.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("Z200", decoded);
    }
}
