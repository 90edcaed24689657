/*
 * Seeds the "me" page config with one relateAccount row, opens MineActivity, taps that row and
 * builds the accounts screen from the intent it started. Each account's status is read from the
 * list after forcing a layout. After an unlink, both the list and the QQ icon on the still-open
 * "me" row are checked again. A second test covers a failed load with its reload button, and a
 * failed unlink that leaves the row linked.
 */
package com.health.patient.elnotro.associate;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.tabmine.MineActivity;
import com.health.patient.util.PatientUtil;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Linked third-party accounts (job B3), opened from the "me" row: the accounts the server lists
 * with their status, and a tap on a linked one unlinks it. No sign-in client links anything here.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociatedAccountsActivityTest {

    private StandInServer server;
    /**
     * Kept after openFromMine so a test can look at the "me" row again once the accounts screen
     * has acted.
     */
    private MineActivity mine;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // The first-page config is stored locally rather than served, and its single relateAccount
        // item is the served row that row() later taps.
        PatientUtil.saveFirstPageData(RuntimeEnvironment.getApplication(), "{\"me\":[{\"first_page_array\":"
                + "[{\"funcionid\":\"relateAccount\",\"title\":\"关联账号\",\"needLogin\":true}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AssociatedAccountsActivity openFromMine() throws Exception {
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Settles before the tap so that replies to requests made on opening are applied before
        // the row is used.
        TestServer.settle(server);
        row(mine).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        AssociatedAccountsActivity activity = Robolectric.buildActivity(AssociatedAccountsActivity.class, intent)
                .setup().get();
        TestServer.settle(server);
        return activity;
    }

    /** The "me" rows: the header, a group split, then the served row. */
    private static View row(MineActivity mine) {
        // Flushes the main looper so the RecyclerView has bound its rows before the walk below.
        shadowOf(Looper.getMainLooper()).idle();
        View view = mine.findViewById(R.id.user_name_tv);
        // Climbs from the header's user-name view up to the view directly under the RecyclerView,
        // which finds the list without knowing its id.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return ((RecyclerView) view.getParent()).getChildAt(2);
    }

    private static String status(AssociatedAccountsActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.associated_accounts_list);
        // A manual measure and a 1000 by 2000 layout make the RecyclerView create the child rows
        // that getChildAt needs; it is repeated on every call so changes after a tap are laid out
        // again.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.third_part_item_associate_status_tv))
                .getText().toString();
    }

    @Test
    public void listsAccountsAndUnlinksATappedLinkedOne() throws Exception {
        // statues 1 is shown as 已关联 and 0 as 未关联, and the order of accountList is the row order.
        server.replyData("getRelateAccountInfo", "{\"accountList\":[{\"channel_type\":\"qq\",\"statues\":1},"
                + "{\"channel_type\":\"weixin\",\"statues\":0}]}");
        server.replyData("thirdPartyBindingOperation", "{}");
        // A relateList naming qq is what this test expects to make the QQ icon on the "me" row
        // visible.
        server.replyData("getPatient", "{\"guid\":\"u-1\",\"name\":\"李四\",\"relateList\":[\"qq\"]}");

        AssociatedAccountsActivity activity = openFromMine();
        assertEquals(View.VISIBLE, row(mine).findViewById(com.health.im.R.id.login_qq).getVisibility());
        assertEquals("tok-1", server.last("getRelateAccountInfo").token);
        assertEquals("已关联", status(activity, 0));
        assertEquals("未关联", status(activity, 1));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.associated_accounts_list);
        // The tap alone sends the unlink; no dialog is confirmed.
        list.getChildAt(0).performClick();
        TestServer.settle(server);

        JSONObject params = JSONObject.parseObject(server.last("thirdPartyBindingOperation").params);
        assertEquals("qq", params.getString("thirdPartyType"));
        // operatorType "3" is the value sent for an unlink.
        assertEquals("3", params.getString("operatorType"));
        assertEquals("未关联", status(activity, 0));
        // After the unlink, the "me" row also hides the QQ icon.
        assertEquals(View.GONE, row(mine).findViewById(com.health.im.R.id.login_qq).getVisibility());
    }

    @Test
    public void failedLoadOffersReloadAndFailedUnlinkKeepsTheLink() throws Exception {
        // An error reply to the first load puts the screen in its failure state, with the page
        // status view shown in place of the list.
        server.replyError("getRelateAccountInfo", 5, "服务繁忙", "0");
        AssociatedAccountsActivity activity = openFromMine();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_status_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.associated_accounts_list).getVisibility());

        server.replyData("getRelateAccountInfo", "{\"accountList\":[{\"channel_type\":\"weibo\",\"statues\":1}]}");
        // The reload button repeats getRelateAccountInfo, this time answered with a single linked
        // weibo account.
        activity.findViewById(R.id.page_status_reload).performClick();
        TestServer.settle(server);
        assertEquals(View.GONE, activity.findViewById(R.id.page_status_view).getVisibility());
        assertEquals("已关联", status(activity, 0));

        // A failed unlink must still send the request, show the server's message as a toast and
        // leave the row marked as linked.
        server.replyError("thirdPartyBindingOperation", 7, "解绑失败", "0");
        ((RecyclerView) activity.findViewById(R.id.associated_accounts_list)).getChildAt(0).performClick();
        TestServer.settle(server);
        assertEquals("weibo", JSONObject.parseObject(server.last("thirdPartyBindingOperation").params)
                .getString("thirdPartyType"));
        assertEquals("解绑失败", ShadowToast.getTextOfLatestToast());
        assertEquals("已关联", status(activity, 0));
    }
}
