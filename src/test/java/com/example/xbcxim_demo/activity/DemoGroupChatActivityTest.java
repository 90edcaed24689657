package com.example.xbcxim_demo.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.event.LoginSuccessEvent;
import com.evtario.patientbase.db.DatabaseUtils;
import com.example.xbcxim_demo.app.DemoApplication;
import com.garbenor.im.IMKernel;
import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.health.im.conversation.groupsettings.GroupChatSettingsActivity;

import de.greenrobot.event.EventBus;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job A4, group chats through a local prosody (stubs/xmpp/start-prosody): a doctor's invitation
 * joins the patient to the group, which shows in the recent chats and opens the group chat; leaving
 * the group from its settings tells the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoGroupChatActivityTest {

    private static final String USER = "patient_zhang";
    private static final String DOCTOR = "doctor_li";
    private static String sHost;
    private static int sPort;
    private static String sDir;

    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    private XMPPTCPConnection mDoctor;
    private StandInServer mServer;

    @BeforeClass
    public static void startProsody() throws Exception {
        Process p = new ProcessBuilder("stubs/xmpp/start-prosody", "127.0.0.1", USER + ":pw1", DOCTOR + ":pw2")
                .redirectErrorStream(true).start();
        String[] out = new String(p.getInputStream().readAllBytes()).trim().split("\\s+");
        assertEquals(0, p.waitFor());
        sHost = out[out.length - 3];
        sPort = Integer.parseInt(out[out.length - 2]);
        sDir = out[out.length - 1];
    }

    @AfterClass
    public static void stopProsody() throws Exception {
        new ProcessBuilder("sh", "-c", "kill $(cat " + sDir + "/prosody.pid)").start().waitFor();
    }

    @Before
    public void logIn() throws Exception {
        mServer = TestServer.start();
        AppSharedPreferencesHelper.setBackStageTestIMServer(RuntimeEnvironment.getApplication(), sHost, sPort);
        DemoApplication.getInstance().initXBIMConfig();
        // What the login screen does with the server's reply.
        String reply = "{\"code\":0,\"data\":{\"user_guid\":\"u1\",\"token\":\"t1\",\"xbkp_user\":\"" + USER
                + "\",\"xbkp_pwd\":\"pw1\"}}";
        DatabaseUtils.updateAccount(RuntimeEnvironment.getApplication(), reply);
        EventBus.getDefault().post(new LoginSuccessEvent(reply));
        TestServer.until(() -> IMKernel.getInstance().getIMSystem().isConnected());
        mDoctor = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(sHost).setHost(sHost).setPort(sPort).setUsernameAndPassword(DOCTOR, "pw2")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        mDoctor.connect().login();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : mControllers) {
            c.pause().stop().destroy();
        }
        mDoctor.disconnect();
        IMKernel.getInstance().logout();
        AppSharedPreferencesHelper.setCurrentUid("");
        AppSharedPreferencesHelper.setCurrentUserToken("");
        EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        mServer.stop();
    }

    @Test
    public void invitationJoinsTheGroup_showsItInRecentChats_andOpensTheGroupChat() throws Exception {
        MultiUserChat room = doctorsRoom("g2");
        Message invitation = new Message();
        JivePropertiesManager.addProperty(invitation, "groupName", "复诊群");
        room.invite(invitation, JidCreate.entityBareFrom(USER + "@" + sHost), "请进群");

        Message_TabActivity tab = start(Message_TabActivity.class, null);
        ListView chats = tab.findViewById(R.id.lvRecentChat);
        TestServer.until(() -> rowNamed(chats, "复诊群") >= 0);
        TestServer.until(() -> room.getOccupantsCount() == 2);
        int position = rowNamed(chats, "复诊群");
        chats.performItemClick(chats.getAdapter().getView(position, null, chats), position, 0);

        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(DemoGroupChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g2", opened.getStringExtra("id"));
        DemoGroupChatActivity chat = start(DemoGroupChatActivity.class, opened);
        assertEquals("复诊群(2)", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void leavingTheGroupFromItsSettingsTellsTheServer() throws Exception {
        mServer.replyData("quitGroupChat", "{}");
        MultiUserChat room = doctorsRoom("g1");
        DemoGroupChatActivity chat = start(DemoGroupChatActivity.class, new Intent().putExtra("id", "g1").putExtra("name", "复诊群"));
        TestServer.until(() -> room.getOccupantsCount() == 2);

        ViewGroup titleBar = chat.findViewById(R.id.viewTitle);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        GroupChatSettingsActivity settings = start(GroupChatSettingsActivity.class, shadowOf(chat).getNextStartedActivity());
        settings.findViewById(R.id.btnQuitGroup).performClick();
        TestServer.until(() -> mServer.last("quitGroupChat") != null);
        StandInServer.Request sent = mServer.last("quitGroupChat");
        assertEquals("g1", JSONObject.parseObject(sent.params).getString("group_id"));
        assertEquals(USER, JSONObject.parseObject(sent.params).getString("xbkp_user"));
        assertEquals("t1", sent.token);
        TestServer.until(() -> room.getOccupantsCount() == 1 && settings.isFinishing());
    }

    /** The doctor's group, with the doctor in it. */
    private MultiUserChat doctorsRoom(String id) throws Exception {
        MultiUserChat room = MultiUserChatManager.getInstanceFor(mDoctor).getMultiUserChat(JidCreate.entityBareFrom(id + "@conference." + sHost));
        MultiUserChat.MucCreateConfigFormHandle created = room.createOrJoin(Resourcepart.from(DOCTOR));
        if (created != null) {
            created.makeInstant();
        }
        return room;
    }

    private <T extends android.app.Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent == null ? null
                : intent.setClass(RuntimeEnvironment.getApplication(), activityClass)).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /** The position of the recent chat shown under that name, or -1. */
    private static int rowNamed(ListView chats, String name) {
        for (int i = 0; i < chats.getAdapter().getCount(); i++) {
            View row = chats.getAdapter().getView(i, null, chats);
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }
}
