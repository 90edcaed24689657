/*
 * Loads the card list from a queued reply and lays out the ListView by hand so its rows exist. It
 * checks the first row and the tips text. It then taps the row and builds the detail activity from
 * the intent that was started. The detail reply is queued before the list loads. The test checks
 * that the detail request carries the tapped entry's card_id and that the detail fields show the
 * served values.
 */
package com.health.patient.healthcard.list;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.healthcard.detail.HealthCardDetailActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health card list from the server; a tapped card opens its detail, loaded by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCardListActivityTest {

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
    public void listOpensCardDetail() throws Exception {
        server.replyData("residentsCardList", "{\"status\":\"1\",\"list\":[{\"name\":\"赵六\",\"card_id\":\"h1\","
                + "\"id_card\":\"11010519491231002X\",\"barcode\":\"B1\",\"is_default\":\"1\"}]}");
        server.replyData("residentsCardDetails", "{\"name\":\"赵六\",\"mobile\":\"13800000000\",\"barcode\":\"B1\","
                + "\"pid\":\"P1\",\"is_default\":\"1\",\"IDCardNo\":\"11010519491231002X\"}");
        HealthCardListActivity activity = Robolectric.buildActivity(HealthCardListActivity.class).setup().get();
        TestServer.until(() -> server.last("residentsCardList") != null);
        TestServer.settle(server);

        ListView list = (ListView) activity.findViewById(R.id.card_list);
        // A ListView creates no child rows until it is measured and laid out; without this step
        // getChildAt(0) returns null. A 1000×2000 box holds the single row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("赵六", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The entry's is_default "1" is expected to make the default mark visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.default_mark).getVisibility());
        // With one card in the list, the remaining-card tip is expected to read 4.
        assertEquals("您还可以绑定4张健康卡", ((TextView) activity.findViewById(com.health.im.R.id.tips)).getText().toString());

        // Position 0 with id 0 fires the item listener as a tap on the first row would.
        list.performItemClick(row, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthCardDetailActivity.class.getName(), intent.getComponent().getClassName());
        HealthCardDetailActivity detail = Robolectric.buildActivity(HealthCardDetailActivity.class, intent).setup().get();
        TestServer.until(() -> server.last("residentsCardDetails") != null);
        TestServer.settle(server);

        // The card_id sent for details is h1, taken from the list entry, since the detail reply
        // carries no card id.
        assertEquals("h1", JSONObject.parseObject(server.last("residentsCardDetails").params).getString("card_id"));
        assertEquals("11010519491231002X", ((TextView) detail.findViewById(R.id.id)).getText().toString());
        assertEquals("13800000000", ((TextView) detail.findViewById(com.health.im.R.id.phone)).getText().toString());
        assertEquals("P1", ((TextView) detail.findViewById(R.id.hos_id)).getText().toString());
        // is_default "1" in the detail reply gives the button its already-default text.
        assertEquals("已设为默认", ((TextView) detail.findViewById(R.id.default_btn)).getText().toString());
    }
}
