/*
 * Follows one application to a doctor from start to end. A finished disease order's again button
 * opens DoctorDetailActivityV2, whose title word button opens DiseaseApplyActivity. Submitting
 * with no description shows a toast and sends nothing. RegistrationPeopleActivity fills in the
 * visit person. A picture picked through MultiImageSelectorActivity is uploaded at once, and its
 * served url is what the preview and the final diagnoseApply request carry. A successful submit
 * starts DiseaseOrderListActivity and finishes the apply screen.
 */
package com.health.patient.networkhospital.apply;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.doctordetail.DoctorDetailActivityV2;
import com.health.patient.networkhospital.detail.DiseaseOrderDetailActivity;
import com.health.patient.networkhospital.list.DiseaseOrderListActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.huabei.ligong.R;
import com.multi_image_selector.ImagePickerSelection;
import com.multi_image_selector.ImagePreviewActivity;
import com.multi_image_selector.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.TestServer.text;

/**
 * Applying to an internet-hospital doctor (job G5): from a finished disease order, 再次预约 opens
 * the doctor's page, whose title button opens the apply screen; an empty description is refused;
 * the visit person comes from the person picker, a picture is uploaded as it is picked and previewed
 * when tapped, and the application (diagnoseApply) ends in the disease order list.
 */
@RunWith(RobolectricTestRunner.class)
public class DiseaseApplyActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The uid is stored alongside the token, since the person picker and the apply flow run as
        // this user.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appliesFromDoctorPageAndOpensOrderList() throws Exception {
        // Status 4 is the detail state in which again_btn is clickable.
        // DiseaseOrderListActivityTest shows it hidden for status 2.
        server.replyData("diagnoseApplyDetail", "{\"orderId\":\"N1\",\"status\":4,\"statusText\":\"已完成\","
                + "\"doctorGuid\":\"d-1\",\"doctorName\":\"孙医生\"}");
        server.replyData("patientGetDoctorInfo", "{\"doctor_guid\":\"d-1\",\"doctor_name\":\"孙医生\"}");
        // An empty service list is enough for the doctor page to load and show its title button.
        server.replyData("getTreatServiceInfo", "{\"serviceInfos\":[]}");
        // start only launches an intent, so the activity is built from the next started intent.
        DiseaseOrderDetailActivity.start(RuntimeEnvironment.getApplication(), "N1");
        Activity detail = Robolectric.buildActivity(DiseaseOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        detail.findViewById(R.id.again_btn).performClick();
        Intent doctorIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DoctorDetailActivityV2.class.getName(), doctorIntent.getComponent().getClassName());
        ActivityController<DoctorDetailActivityV2> doctorPage = Robolectric.buildActivity(DoctorDetailActivityV2.class,
                doctorIntent).setup();
        Activity doctor = doctorPage.get();
        TestServer.settle(server);
        // The title button's text is read from the whole window, because it sits in the shared
        // title bar and not in the activity's content.
        assertEquals("申请问诊", text(doctor.getWindow().getDecorView(), com.seldafen.R.id.right_btn_word));

        doctor.findViewById(com.seldafen.R.id.right_btn_word).performClick();
        Intent applyIntent = shadowOf(doctor).getNextStartedActivity();
        // The page's service fragment stays on the EventBus until the page is destroyed.
        doctorPage.pause().stop().destroy();
        DiseaseApplyActivity apply = Robolectric.buildActivity(DiseaseApplyActivity.class, applyIntent).setup().get();

        // With no description, the submit click stops at a toast and no diagnoseApply request is
        // recorded.
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请描述您的病情", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("diagnoseApply"));

        // The person list is queued before the picker opens, because the picker asks for it as it
        // starts.
        server.replyData("hospitalRegistrationCardListV1", "{\"person_list\":[{\"id\":\"P1\",\"patient_name\":\"张三\","
                + "\"id_card\":\"110105199001010011\"}]}");
        apply.findViewById(R.id.patient).performClick();
        Intent pickPerson = shadowOf(apply).getNextStartedActivity();
        assertEquals(RegistrationPeopleActivity.class.getName(), pickPerson.getComponent().getClassName());
        Activity people = Robolectric.buildActivity(RegistrationPeopleActivity.class, pickPerson).setup().get();
        TestServer.settle(server);
        ListView peopleList = (ListView) people.findViewById(R.id.card_list);
        // The picker is not finished and no result is handed back by the test, yet the picked name
        // appears on the apply screen straight after the click.
        peopleList.performItemClick(peopleList.getAdapter().getView(0, null, peopleList), 0, 0);
        assertEquals("张三", text(apply.getWindow().getDecorView(), R.id.patient));

        // The upload reply's url is the value that the preview and the application later carry.
        server.replyData("uploadPictures", "{\"imageList\":[{\"url\":\"http://img/1.jpg\"}]}");
        apply.findViewById(com.evtario.appbase.R.id.tips).performClick();
        // The image picker is started for a result, so its intent is taken from the for-result
        // queue.
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = File.createTempFile("rash", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The pick is put into the ImagePickerSelection singleton by calling its set method
        // reflectively with the temp file's path.
        ReflectionHelpers.callInstanceMethod(ImagePickerSelection.getInstance(), "set",
                ReflectionHelpers.ClassParameter.from(List.class, Collections.singletonList(photo.getPath())));
        // An OK result with null data is enough, because the chosen paths are read from
        // ImagePickerSelection and not from the result intent.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, null);
        TestServer.settle(server);
        // The upload sends the picture under the multipart field "files", recorded by file name.
        assertEquals(Collections.singletonList(photo.getName()), server.last("uploadPictures").files.get("files"));
        // The picture tapped opens the preview at that picture.
        ((GridView) apply.findViewById(com.evtario.appbase.R.id.pictures)).performItemClick(null, 0, 0);
        Intent preview = shadowOf(apply).getNextStartedActivity();
        // The preview gets the uploaded url, not the local path, and an index of 0 for the first
        // picture.
        assertEquals(Collections.singletonList("http://img/1.jpg"), preview.getStringArrayListExtra("all_source"));
        assertEquals(0, preview.getIntExtra("preview_index", -1));
        assertEquals(ImagePreviewActivity.class.getName(),
                apply.getPackageManager().resolveActivity(preview, 0).activityInfo.name);

        server.replyData("diagnoseApply", "{\"orderId\":\"N2\"}");
        ((EditText) apply.findViewById(R.id.describe)).setText("皮疹一周");
        apply.findViewById(R.id.submit).performClick();
        TestServer.settle(server);
        // The request joins the doctor guid from the order detail, the typed symptom, the uploaded
        // image url, and the picked person's id and id card.
        JSONObject sent = JSONObject.parseObject(server.last("diagnoseApply").params);
        assertEquals("d-1", sent.getString("doctorGuid"));
        assertEquals("皮疹一周", sent.getString("symptom"));
        assertEquals("http://img/1.jpg", sent.getJSONArray("images").getString(0));
        assertEquals("P1", sent.getString("patientId"));
        assertEquals("110105199001010011", sent.getString("idCard"));
        assertEquals(DiseaseOrderListActivity.class.getName(),
                shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // After submitting, the apply screen is finishing, so back does not return to it.
        assertTrue(apply.isFinishing());
    }
}
