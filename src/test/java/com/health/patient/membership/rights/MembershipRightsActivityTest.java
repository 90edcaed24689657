/*
 * Checks that the rights screen sends its card_id extra as cardId in getMemberShipRights and turns
 * the reply into rows of a RecyclerView adapter. Two fixed rows come before the group, so a reply
 * with two rights gives five items: the group title at index 2 and the rights at 3 and 4. The
 * second right has no subtitle and still gets a row of its own.
 */
package com.health.patient.membership.rights;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * Job J4: the rights screen asks for the card's rights and lists the group title and its rights.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipRightsActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheRightsOfTheCard() throws Exception {
        server = TestServer.start();
        server.replyData("getMemberShipRights", "{\"rightInfo\":{\"title\":\"我的权益\","
                + "\"list\":[{\"title\":\"免挂号费\",\"subtitle\":\"每月两次\"},{\"title\":\"专属客服\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MembershipRightsActivity.class)
                .putExtra("card_id", "c1");
        MembershipRightsActivity activity = Robolectric.buildActivity(MembershipRightsActivity.class, intent).setup().get();
        TestServer.settle(server);

        assertEquals("c1", com.alibaba.fastjson.JSON.parseObject(server.last("getMemberShipRights").params).getString("cardId"));
        RecyclerView list = activity.findViewById(R.id.membership_rights_recycler_view);
        MembershipRightsAdapter adapter = (MembershipRightsAdapter) list.getAdapter();
        // info row, spacer, group title, two rights
        assertEquals(5, adapter.getItemCount());
        // Indices 0 and 1 hold the fixed rows, so the group title is found at index 2.
        assertEquals("我的权益", adapter.getItem(2).getMembershipItemData().getTitle());
        assertEquals("免挂号费", adapter.getItem(3).getMembershipItemData().getTitle());
        assertEquals("专属客服", adapter.getItem(4).getMembershipItemData().getTitle());
    }
}
