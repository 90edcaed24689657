/*
 * Checks that the level detail screen sends the card id from its CARD_ID extra, adds one child to
 * the content layout for each rulesArray entry, and labels the pay button with flagText. With two
 * rules the layout has two children, each showing a level name and a description.
 */
package com.health.patient.membership.leveldetail.v;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Job J1: the level detail screen asks for the card's levels and shows one row per level.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberShipLevelDetailActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheLevels() throws Exception {
        server = TestServer.start();
        server.replyData("getMemberShipLevel", "{\"membershipFlag\":1,\"flagText\":\"立即充值\",\"rulesArray\":["
                + "{\"title\":\"银卡会员\",\"content\":\"充值满1000元\"},{\"title\":\"金卡会员\",\"content\":\"充值满5000元\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberShipLevelDetailActivity.class)
                .putExtra(MemberShipLevelDetailActivity.CARD_ID, "c1");
        MemberShipLevelDetailActivity activity = Robolectric.buildActivity(MemberShipLevelDetailActivity.class, intent).setup().get();
        TestServer.settle(server);

        assertEquals("c1", com.alibaba.fastjson.JSON.parseObject(server.last("getMemberShipLevel").params).getString("cardId"));
        LinearLayout content = activity.findViewById(R.id.content);
        // Exactly two children: one per rulesArray entry, with no header or extra view.
        assertEquals(2, content.getChildCount());
        assertEquals("银卡会员", ((TextView) content.getChildAt(0).findViewById(R.id.level_name)).getText().toString());
        assertEquals("充值满5000元", ((TextView) content.getChildAt(1).findViewById(R.id.level_description)).getText().toString());
        // The pay button's text comes from flagText in the reply, not from a fixed string.
        assertEquals("立即充值", ((TextView) activity.findViewById(R.id.pay)).getText().toString());
    }
}
