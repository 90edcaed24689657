/*
 * Checks three screens of the health archive against canned server replies: the footprint screen's
 * visit counts, the record detail's card list, and the whole path from the home screen through
 * person pick, verification and record list to the detail. Each test sets its replies first,
 * builds every later activity from the Intent the previous screen started, and settles the server
 * before reading views or recorded request parameters. Extras carry the path along: person_id goes
 * from the picked person into the footprint, verify and record-list requests, and a record row's
 * id and type go into the detail Intent.
 */
package com.health.patient.medicalfootprint.v;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.patient.healthdetail.v.HealthDetailActivity;
import com.health.patient.healthrecord.HealthRecordActivity;
import com.health.patient.navigation.NavigationActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.huabei.ligong.R;
import com.peldavan.materialList.view.MaterialListView;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * Medical footprint and health record detail (job K4): the visit counts of the person asked
 * about, and a record's sections as cards.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalFootprintActivityTest {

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
    public void showsCountsOfThePerson() throws Exception {
        // The counts arrive as strings; the screen puts a label in front of each and a unit after
        // it, so appointment_count "3" becomes the register text.
        server.replyData("getPatientMedicalRecord",
                "{\"appointment_count\":\"3\",\"jiancha_count\":\"2\",\"jianyan_count\":\"5\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalFootprintActivity.class);
        intent.putExtra("person_id", "p1");
        MedicalFootprintActivity activity = Robolectric.buildActivity(MedicalFootprintActivity.class, intent).setup().get();
        TestServer.settle(server);

        assertEquals("p1", JSONObject.parseObject(server.last("getPatientMedicalRecord").params).getString("person_id"));
        assertEquals("挂号3次", ((TextView) activity.findViewById(R.id.register)).getText().toString());
        assertEquals("检查2次", ((TextView) activity.findViewById(R.id.inspect)).getText().toString());
        assertEquals("检验5次", ((TextView) activity.findViewById(R.id.criterion)).getText().toString());
    }

    @Test
    public void healthDetailShowsOneCardPerNonEmptySection() throws Exception {
        // patient_list has one entry and info_list none, so exactly one card is expected: an empty
        // section gets no card.
        server.replyData("getPatientHealthRecordDetail",
                "{\"patient_list\":[{\"key\":\"姓名\",\"value\":\"张三\"}],\"info_list\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity.class);
        intent.putExtra("id", "r9");
        // type is a string extra and is sent unchanged as the request's type.
        intent.putExtra("type", "2");
        HealthDetailActivity activity = Robolectric.buildActivity(HealthDetailActivity.class, intent).setup().get();
        TestServer.settle(server);

        JSONObject params = JSONObject.parseObject(server.last("getPatientHealthRecordDetail").params);
        assertEquals("r9", params.getString("id"));
        assertEquals("2", params.getString("type"));
        PullToRefreshMaterialListView pull = (PullToRefreshMaterialListView) activity.findViewById(R.id.pull_to_refresh_material_list_view);
        // getRefreshableView returns the list inside the pull-to-refresh wrapper; its adapter's
        // item count equals the number of non-empty sections, 1 here.
        assertEquals(1, ((MaterialListView) pull.getRefreshableView()).getAdapter().getItemCount());
    }

    /**
     * A ListView builds its rows only after measure and layout; the 1000 by 2000 bounds give the
     * rows room, so getChildAt returns them instead of null.
     */
    private static ListView laidOut(ListView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void archiveGoesFromPickedPersonThroughVerifyToRecordsAndDetail() throws Exception {
        // The V1 card list feeds the person picker; its id p1 is what every later request in this
        // test carries as person_id.
        server.replyData("hospitalRegistrationCardListV1", "{\"person_list\":[{\"id\":\"p1\",\"patient_name\":\"张三\"}]}");
        server.replyData("getPatientMedicalRecord", "{\"appointment_count\":\"3\"}");
        server.replyData("getHealthRecordList",
                "{\"array\":[{\"id\":\"r1\",\"type\":\"1\",\"name\":\"内科门诊\",\"date\":\"2017-05-02\"}]}");
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        home.navigateToHealthArchive();
        RegistrationPeopleActivity people = Robolectric.buildActivity(RegistrationPeopleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        ListView persons = laidOut((ListView) people.findViewById(R.id.card_list));
        persons.performItemClick(persons.getChildAt(0), 0, 0);

        // The footprint Intent is read as the next started activity after the person click, so it
        // carries the picked person.
        MedicalFootprintActivity footprint = Robolectric.buildActivity(MedicalFootprintActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        assertEquals("p1", JSONObject.parseObject(server.last("getPatientMedicalRecord").params).getString("person_id"));
        // The see button does not open the records directly: it first starts a verification screen
        // for the same person.
        footprint.findViewById(R.id.see).performClick();
        Intent verify = shadowOf(footprint).getNextStartedActivity();
        assertEquals("p1", verify.getStringExtra("person_id"));
        // receiveResult hands RESULT_OK back as if verification passed, and the record-list Intent
        // read next follows this result.
        shadowOf(footprint).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("person_id", "p1"));

        HealthRecordActivity records = Robolectric.buildActivity(HealthRecordActivity.class,
                shadowOf(footprint).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        assertEquals("p1", JSONObject.parseObject(server.last("getHealthRecordList").params).getString("person_id"));
        ListView list = laidOut((ListView) records.findViewById(R.id.health_record_list));
        // A row's text is the record name and the date joined by two spaces.
        assertEquals("内科门诊  2017-05-02", ((TextView) list.getChildAt(0)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent detail = shadowOf(records).getNextStartedActivity();
        // Clicking a row opens the detail screen with the row's id and type as string extras, r1
        // and 1 here.
        assertEquals(HealthDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r1", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
    }
}
