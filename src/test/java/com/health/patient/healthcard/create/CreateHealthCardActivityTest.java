/*
 * Drives the health-card creation screen under Robolectric, with replies queued by method name
 * before the screen acts. The tests cover four cases. The manual form checks its fields before any
 * request, then sends every field and the token. The camera path writes a photo where the capture
 * intent points, uploads it, and reads the result into the picture form. The same camera result is
 * also delivered after the activity is recreated. Last, a refusal reply leaves the screen open.
 */
package com.health.patient.healthcard.create;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a health card by hand: the form refuses an empty name before anything is sent; a
 * complete form goes to the server and a successful reply closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateHealthCardActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The token is stored before any activity is built, so the create request can be checked
        // to carry it.
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The cast assumes the id names a TextView inside the given view; otherwise findViewById
     * returns null and setText throws.
     */
    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void emptyNameRefusedThenFormSent() throws Exception {
        // The reply with flag "0" is expected to finish the activity, while the refusal test's
        // flag "1" is expected to keep it open.
        server.replyData("createIdCardNative", "{\"flag\":\"0\",\"cardId\":\"h1\"}");
        CreateHealthCardActivity activity = Robolectric.buildActivity(CreateHealthCardActivity.class).setup().get();
        View form = null;
        // The manual page is found among the hosted fragments; if no FragmentManualInput is
        // attached, form stays null and the first click throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentManualInput) {
                form = fragment.getView();
            }
        }

        // With every field blank, the click must be stopped on the client: a toast is shown and
        // the server records no request at all.
        form.findViewById(R.id.apply_create).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests().size());

        // Field ids come from two R classes, so a field id taken from the wrong one finds no view.
        type(form, com.health.im.R.id.patient_name_content, "赵六");
        type(form, com.health.im.R.id.patient_sex_content, "男");
        type(form, R.id.patient_nation_content, "汉族");
        type(form, R.id.patient_id_content, "11010519491231002X");
        type(form, com.health.im.R.id.patient_phone_content, "13800000000");
        type(form, com.health.im.R.id.patient_address_content, "北京市");
        form.findViewById(R.id.agreement_checkbox_iv).performClick();
        form.findViewById(R.id.apply_create).performClick();
        // The request goes out asynchronously, so the test waits for it to be recorded and then
        // settles, letting its reply be handled before the finishing check.
        TestServer.until(() -> server.last("createIdCardNative") != null);
        TestServer.settle(server);

        StandInServer.Request request = server.last("createIdCardNative");
        // The params arrive as a JSON string, and each field is sent under its own key; for
        // example, nation goes as national and the ID field as idNum.
        JSONObject params = JSONObject.parseObject(request.params);
        assertEquals("赵六", params.getString("idName"));
        assertEquals("男", params.getString("idGender"));
        assertEquals("汉族", params.getString("national"));
        assertEquals("11010519491231002X", params.getString("idNum"));
        assertEquals("13800000000", params.getString("phoneNum"));
        assertEquals("北京市", params.getString("address"));
        assertEquals("tok-1", request.token);
        assertTrue(activity.isFinishing());
    }

    /**
     * The ID card photo the camera took is uploaded, the server reads it, and the fields fill the
     * picture form.
     */
    @Test
    public void cardPhotoUploadedAndReadIntoForm() throws Exception {
        // The upload reply's image URL is expected to be passed on to the card-reading call as
        // imgUrl.
        server.replyData("uploadPictures", "{\"imageList\":[{\"url\":\"http://img/1.jpg\"}]}");
        server.replyData("getIdCardInfoNative", "{\"name\":\"赵六\",\"id_card\":\"11010519491231002X\","
                + "\"nation\":\"汉族\",\"sex\":\"男\",\"address\":\"北京市\"}");
        CreateHealthCardActivity activity = Robolectric.buildActivity(CreateHealthCardActivity.class).setup().get();
        // A resolvable camera activity is registered for ACTION_IMAGE_CAPTURE so that pickCardImg
        // finds a handler.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        activity.pickCardImg();
        // The test reads the EXTRA_OUTPUT file URI from the started intent so it can write the
        // photo itself.
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The parent directory may not exist yet; the bytes are never checked, only the uploaded
        // file name.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result comes back with null data, so the screen must take the photo from the file it
        // named, not from the result intent.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
        TestServer.until(() -> server.last("getIdCardInfoNative") != null);
        TestServer.settle(server);

        assertEquals(Collections.singletonList(photo.getName()), server.last("uploadPictures").files.get("files"));
        assertEquals("http://img/1.jpg", JSONObject.parseObject(server.last("getIdCardInfoNative").params).getString("imgUrl"));
        View form = null;
        // The read fields land in the picture page rather than the manual one, and info_layout
        // must have become visible.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentPickPicture) {
                form = fragment.getView();
            }
        }
        assertEquals(View.VISIBLE, form.findViewById(R.id.info_layout).getVisibility());
        assertEquals("赵六", ((TextView) form.findViewById(com.health.im.R.id.patient_name_content)).getText().toString());
        assertEquals("11010519491231002X", ((TextView) form.findViewById(R.id.patient_id_content)).getText().toString());
    }

    @Test
    public void cardPhotoTakenWhileScreenIsRecreatedIsStillUploaded() throws Exception {
        server.replyData("uploadPictures", "{\"imageList\":[{\"url\":\"http://img/1.jpg\"}]}");
        ActivityController<CreateHealthCardActivity> controller = Robolectric.buildActivity(CreateHealthCardActivity.class).setup();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(controller.get().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        controller.get().pickCardImg();
        Intent sent = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Recreation falls between the capture start and its result, so the output path must
        // outlive the first instance for the upload to happen.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(sent, Activity.RESULT_OK, null);
        TestServer.until(() -> server.last("uploadPictures") != null);

        assertEquals(Collections.singletonList(photo.getName()), server.last("uploadPictures").files.get("files"));
    }

    @Test
    public void refusedCardKeepsScreenAndShowsServerInfo() throws Exception {
        server.replyData("createIdCardNative", "{\"flag\":\"1\",\"info\":\"该身份证已建卡\"}");
        CreateHealthCardActivity activity = Robolectric.buildActivity(CreateHealthCardActivity.class).setup().get();

        // createCard is called directly with all six values, to test the handling of the server
        // reply alone.
        activity.createCard("赵六", "男", "汉族", "11010519491231002X", "13800000000", "北京市");
        TestServer.until(() -> server.last("createIdCardNative") != null);
        TestServer.settle(server);

        assertEquals("该身份证已建卡", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
