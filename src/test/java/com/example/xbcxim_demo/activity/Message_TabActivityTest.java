/*
 * Runs the messaging screens end to end under Robolectric against a real XMPP server, started once
 * per class by a script, plus a local test server for the app's other calls. Before each test the
 * app is pointed at the XMPP host and port and stores a login reply the way the login screen does.
 * It then waits until its IM system is connected. Doctors, customer service and the notice sender
 * connect through Smack connections of their own. start and peer record every screen and
 * connection they open, so tearDown can destroy them, disconnect them and log the app out.
 * Asynchronous results are awaited by polling with TestServer.until.
 */
package com.example.xbcxim_demo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.event.LoginSuccessEvent;
import com.evtario.patientbase.db.DatabaseUtils;
import com.example.xbcxim_demo.app.DemoApplication;
import com.garbenor.im.IMKernel;
import com.garbenor.im.XIMSystem;
import com.garbenor.im.ui.simpleimpl.NoticeChatActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.health.im.conversation.AtList.GroupChatAtListActivity;
import com.health.im.conversation.groupsettings.GroupChatSettingsActivity;
import com.health.patient.ConstantDef;
import com.health.patient.mydoctor.ResendOtherPeopleListActivity;
import com.health.patient.navigation.NavigationActivity;
import com.health.patient.navigation.NavigationPresenter;
import com.telrinia.writecase.WriteCaseInfoActivity;

import de.greenrobot.event.EventBus;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.PresenceTypeFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job A4, the messages tab and the chats, through a local prosody (stubs/xmpp/start-prosody): the
 * app's user logs in and talks with a doctor and a group, gets a notice, and sends again what
 * could not be sent; opens the customer service from home, forwards a message to a doctor, uses
 * the group settings and the @ list, and answers a friend request; a doctor's invitation joins the
 * group, and leaving a group from its settings tells the server too.
 */
@RunWith(RobolectricTestRunner.class)
public class Message_TabActivityTest {

    /**
     * XMPP account names. Each one must match a user:password pair given to the script in
     * startProsody, and peer later logs in with the same passwords.
     */
    private static final String USER = "patient_zhang";
    private static final String DOCTOR = "doctor_li";
    private static final String SERVICE = "kefu";
    /**
     * Read from the script's output in startProsody and shared by every test of the class.
     */
    private static String sHost;
    private static int sPort;
    private static String sDir;

    /**
     * Every screen and peer connection a test opens is kept here, so tearDown can close them even
     * when the test fails partway.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    private final List<XMPPTCPConnection> mPeers = new ArrayList<>();
    private StandInServer mServer;

    @BeforeClass
    public static void startProsody() throws Exception {
        // The script gets the bind address and the accounts to create. Its error output is merged
        // into standard output so that the read below sees everything it printed.
        Process p = new ProcessBuilder("stubs/xmpp/start-prosody", "127.0.0.1", USER + ":pw1", DOCTOR + ":pw2", "remind:pw3",
                SERVICE + ":pw4", "doctor_wang:pw5")
                .redirectErrorStream(true).start();
        // readAllBytes returns once the script closes its output. The last three
        // whitespace-separated words are host, port and working directory in that order, and
        // anything printed before them is ignored.
        String[] out = new String(p.getInputStream().readAllBytes()).trim().split("\\s+");
        assertEquals(0, p.waitFor());
        sHost = out[out.length - 3];
        sPort = Integer.parseInt(out[out.length - 2]);
        sDir = out[out.length - 1];
    }

    @AfterClass
    public static void stopProsody() throws Exception {
        // A shell is needed for the $(...) substitution that reads the pid file the server left in
        // the script's directory.
        new ProcessBuilder("sh", "-c", "kill $(cat " + sDir + "/prosody.pid)").start().waitFor();
    }

    @Before
    public void logIn() throws Exception {
        mServer = TestServer.start();
        // The IM server address is stored first, because initXBIMConfig reads the configuration
        // next.
        AppSharedPreferencesHelper.setBackStageTestIMServer(RuntimeEnvironment.getApplication(), sHost, sPort);
        DemoApplication.getInstance().initXBIMConfig();
        // What the login screen does with the server's reply.
        String reply = "{\"code\":0,\"data\":{\"user_guid\":\"u1\",\"token\":\"t1\",\"xbkp_user\":\"" + USER
                + "\",\"xbkp_pwd\":\"pw1\",\"customer_service_xbkp_user\":\"" + SERVICE + "\"}}";
        // The account is stored before the login event is posted. The test then waits for the
        // connection, so every test starts with the app online as the user.
        DatabaseUtils.updateAccount(RuntimeEnvironment.getApplication(), reply);
        EventBus.getDefault().post(new LoginSuccessEvent(reply));
        TestServer.until(() -> IMKernel.getInstance().getIMSystem().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : mControllers) {
            // Each recorded screen is run through the rest of its lifecycle before the IM logout
            // below.
            c.pause().stop().destroy();
        }
        for (XMPPTCPConnection peer : mPeers) {
            peer.disconnect();
        }
        IMKernel.getInstance().logout();
        // The next test's app would otherwise find this login and connect by itself.
        AppSharedPreferencesHelper.setCurrentUid("");
        AppSharedPreferencesHelper.setCurrentUserToken("");
        // Unregisters the application from the default bus, which outlives the test, so it does
        // not receive the next test's login event.
        EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        mServer.stop();
    }

    @Test
    public void textFromDoctorShowsInRecentChatsAndChat_andTheReplyReachesHim() throws Exception {
        XMPPTCPConnection doctor = peer(DOCTOR, "pw2");
        BlockingQueue<Message> inbox = inbox(doctor);
        // The doctor sends before the tab opens. The message must still appear in recent chats,
        // with an unread count of 1.
        Message text = new Message(JidCreate.entityBareFrom(USER + "@" + sHost), Message.Type.chat);
        text.setBody("明天上午来复诊");
        doctor.sendStanza(text);

        Message_TabActivity tab = start(Message_TabActivity.class, null);
        ListView chats = tab.findViewById(R.id.lvRecentChat);
        // Waits on the adapter count because the message arrives asynchronously. Rows are then
        // built straight from the adapter with getView, with no layout pass.
        TestServer.until(() -> chats.getAdapter().getCount() == 1);
        View row = chats.getAdapter().getView(0, null, chats);
        assertEquals("明天上午来复诊", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvUnreadCount)).getText().toString());

        chats.performItemClick(row, 0, 0);
        // Robolectric only records the intent the tab started, so start replays it into a new
        // activity.
        DemoSingleChatActivity chat = start(DemoSingleChatActivity.class, shadowOf(tab).getNextStartedActivity());
        assertTrue(shownTexts(chat).contains("明天上午来复诊"));
        send(chat, "好的，谢谢");
        // poll waits up to 10 seconds and returns null on timeout, so a reply that never arrives
        // fails here.
        assertEquals("好的，谢谢", inbox.poll(10, TimeUnit.SECONDS).getBody());
    }

    @Test
    public void groupChatSendsAndReceives() throws Exception {
        XMPPTCPConnection doctor = peer(DOCTOR, "pw2");
        MultiUserChat room = MultiUserChatManager.getInstanceFor(doctor).getMultiUserChat(JidCreate.entityBareFrom("g1@conference." + sHost));
        // createOrJoin returns a handle only when it created the room. makeInstant then accepts
        // the default configuration so the room opens, and joining an existing room returns null.
        MultiUserChat.MucCreateConfigFormHandle created = room.createOrJoin(Resourcepart.from(DOCTOR));
        if (created != null) {
            created.makeInstant();
        }
        BlockingQueue<Message> roomInbox = new LinkedBlockingQueue<>();
        // Keeps only messages whose occupant nick is the app's user, so the doctor's own messages
        // echoed by the room are skipped.
        room.addMessageListener(m -> {
            if (m.getFrom().getResourceOrEmpty().toString().equals(USER)) {
                roomInbox.add(m);
            }
        });

        DemoGroupChatActivity chat = start(DemoGroupChatActivity.class, new Intent().putExtra("id", "g1").putExtra("name", "复诊群"));
        XIMSystem im = (XIMSystem) IMKernel.getInstance().getIMSystem();
        // The doctor speaks only once the app lists him among the group's members.
        TestServer.until(() -> im.getGroupMembers("g1").contains(DOCTOR));
        room.sendMessage("请按时服药");
        TestServer.until(() -> shownTexts(chat).contains("请按时服药"));

        send(chat, "收到");
        assertEquals("收到", roomInbox.poll(10, TimeUnit.SECONDS).getBody());
    }

    @Test
    public void noticeOpensTheScreenItPointsTo() throws Exception {
        // A headline carrying the notice fields in its JSON body, with type and groupName as Jive
        // properties. The stanza id is fixed, so resent copies are shown as one notice.
        Message notice = new Message(JidCreate.entityBareFrom(USER + "@" + sHost), Message.Type.headline);
        notice.setBody("{\"remind_title\":\"病历已填写\",\"remind_info\":\"医生:李医生\",\"remind_id\":\"case-1\",\"business_type\":\"9\"}");
        JivePropertiesManager.addProperty(notice, "type", 16);
        JivePropertiesManager.addProperty(notice, "groupName", "就诊提醒");
        notice.setStanzaId("notice-1");
        XMPPTCPConnection remind = peer("remind", "pw3");

        Message_TabActivity tab = start(Message_TabActivity.class, null);
        ListView chats = tab.findViewById(R.id.lvRecentChat);
        // A headline reaches only a user the server already sees online: send it (the same id, so
        // shown once) until it arrives.
        long[] sentAt = {0};
        // Resends the notice at most every 500 ms until a recent chat named after groupName
        // appears.
        TestServer.until(() -> {
            if (System.currentTimeMillis() - sentAt[0] > 500) {
                sentAt[0] = System.currentTimeMillis();
                try {
                    remind.sendStanza(notice);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return rowNamed(chats, "就诊提醒") >= 0;
        });
        int position = rowNamed(chats, "就诊提醒");
        chats.performItemClick(chats.getAdapter().getView(position, null, chats), position, 0);

        NoticeChatActivity notices = start(NoticeChatActivity.class, shadowOf(tab).getNextStartedActivity());
        ListView list = notices.findViewById(R.id.lvMessage);
        // The last row is the newest notice. Tapping its content opens WriteCaseInfoActivity with
        // remind_id in an extra named after that class plus _ORDER_ID.
        View noticeRow = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertTrue(shownTexts(notices).contains("病历已填写"));
        noticeRow.findViewById(R.id.viewContent).performClick();
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(WriteCaseInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("case-1", opened.getStringExtra(WriteCaseInfoActivity.class.getName() + "_ORDER_ID"));
    }

    @Test
    public void messageSentWhileDisconnectedFails_andSendingAgainDeliversIt() throws Exception {
        BlockingQueue<Message> inbox = inbox(peer(DOCTOR, "pw2"));
        DemoSingleChatActivity chat = start(DemoSingleChatActivity.class, new Intent().putExtra("id", DOCTOR).putExtra("name", "李医生"));
        // Logs out while the chat stays open and waits until the disconnect is seen, so the next
        // send fails.
        IMKernel.getInstance().logout();
        TestServer.until(() -> !IMKernel.getInstance().getIMSystem().isConnected());

        send(chat, "在吗");
        ListView list = chat.findViewById(R.id.lvMessage);
        // A failed message shows the warning icon on its row, and the last row is the message just
        // sent.
        TestServer.until(() -> lastRow(list).findViewById(R.id.ivWarning).getVisibility() == View.VISIBLE);

        // After reconnecting, tapping the warning sends the message again. It must reach the
        // doctor and the icon must disappear.
        DemoApplication.loginIM();
        TestServer.until(() -> IMKernel.getInstance().getIMSystem().isConnected());
        lastRow(list).findViewById(R.id.ivWarning).performClick();
        assertEquals("在吗", inbox.poll(10, TimeUnit.SECONDS).getBody());
        TestServer.until(() -> lastRow(list).findViewById(R.id.ivWarning).getVisibility() == View.GONE);
    }

    @Test
    public void customerServiceFromHome_asksForTheWelcome_sendsTheText_andTellsTheServerWhenUnanswered() throws Exception {
        BlockingQueue<Message> inbox = inbox(peer(SERVICE, "pw4"));
        NavigationActivity home = start(NavigationActivity.class, null);
        // The customer-service entry opens a single chat titled for online help with the service
        // account from the login reply. The chat asks the test server for a welcome that names
        // this account.
        new NavigationPresenter(home, home).gotoItemTarget(ConstantDef.FIRST_PAGE_TYPE_CUSTOMERSERVICE, "");

        DemoSingleChatActivity chat = start(DemoSingleChatActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("在线帮助", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        TestServer.until(() -> mServer.last("onlineHelpWelcome") != null);
        assertEquals(SERVICE, JSONObject.parseObject(mServer.last("onlineHelpWelcome").params).getString("customer_service"));
        send(chat, "挂号费怎么退");
        assertEquals("挂号费怎么退", inbox.poll(10, TimeUnit.SECONDS).getBody());

        TestServer.until(() -> {
            // Each poll advances the main looper's clock by 15 minutes, so delayed tasks run
            // without real waiting. After that time with no answer from the service, the app
            // reports fifteenNoAnswer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
            return mServer.last("fifteenNoAnswer") != null;
        });
        assertEquals(SERVICE, JSONObject.parseObject(mServer.last("fifteenNoAnswer").params).getString("customer_service"));
    }

    @Test
    public void groupMessageForwardsToAnotherDoctor_andTheGroupShowsItOnce() throws Exception {
        // The reply for the doctor list the forward screen loads. Its one doctor is the account
        // connected on the next line, so the forward has a live receiver.
        mServer.replyData("myFollowHospitalDoctorArray", "{\"doctor_array\":[{\"doctor_name\":\"王医生\",\"xbkp_user\":\"doctor_wang\"}]}");
        BlockingQueue<Message> inbox = inbox(peer("doctor_wang", "pw5"));
        MultiUserChat room = doctorsRoom("g1");
        DemoGroupChatActivity chat = start(DemoGroupChatActivity.class, new Intent().putExtra("id", "g1").putExtra("name", "复诊群"));
        XIMSystem im = (XIMSystem) IMKernel.getInstance().getIMSystem();
        TestServer.until(() -> im.getGroupMembers("g1").contains(DOCTOR));
        room.sendMessage("化验结果正常");
        ListView list = chat.findViewById(R.id.lvMessage);
        TestServer.until(() -> shownTexts(chat).contains("化验结果正常"));

        // A long press opens a menu dialog, and its second item (index 1) opens the doctor picker.
        lastRow(list).findViewById(R.id.viewContent).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ResendOtherPeopleListActivity doctors = start(ResendOtherPeopleListActivity.class, shadowOf(chat).getNextStartedActivity());
        TestServer.settle(mServer);
        assertEquals("1", JSONObject.parseObject(mServer.last("myFollowHospitalDoctorArray").params).getString("page_no"));
        ListView doctorList = ((PullToRefreshListView) doctors.findViewById(com.huabei.ligong.R.id.lv_my_doctor)).getRefreshableView();
        // The picker is a pull-to-refresh list, so its first doctor sits after the header rows.
        View doctorRow = doctorList.getAdapter().getView(doctorList.getHeaderViewsCount(), null, doctorList);
        doctorList.performItemClick(doctorRow, doctorList.getHeaderViewsCount(), 0);
        // Confirms the forward. Idling the main looper runs the work posted by the click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("化验结果正常", inbox.poll(10, TimeUnit.SECONDS).getBody());
        assertTrue(doctors.isFinishing());
        // split with limit -1 keeps empty parts, so a text shown once splits into 2 parts; an
        // extra copy in the group would give 3.
        assertEquals(2, shownTexts(chat).split("化验结果正常", -1).length);
    }

    @Test
    public void groupSettingsShowTheMembers_andLeavingClosesTheGroup() throws Exception {
        mServer.replyData("quitGroupChat", "{}");
        MultiUserChat room = doctorsRoom("g1");
        DemoGroupChatActivity chat = start(DemoGroupChatActivity.class, new Intent().putExtra("id", "g1").putExtra("name", "复诊群"));
        TextView title = chat.findViewById(R.id.tvTitle);
        // The title shows the group name with the member count in parentheses: 2 here, the doctor
        // and the app's user.
        TestServer.until(() -> title.getText().toString().equals("复诊群(2)"));

        ViewGroup titleBar = chat.findViewById(R.id.viewTitle);
        // The settings entry is taken as the title bar's last child.
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        GroupChatSettingsActivity settings = start(GroupChatSettingsActivity.class, shadowOf(chat).getNextStartedActivity());
        assertEquals("复诊群", ((TextView) settings.findViewById(R.id.tvGroupName)).getText().toString());
        assertEquals("2", ((TextView) settings.findViewById(R.id.tvMemberCount)).getText().toString());
        settings.findViewById(R.id.btnQuitGroup).performClick();
        TestServer.until(() -> settings.isFinishing() && chat.isFinishing());
        // Once the app's user leaves, only the doctor is left in the room.
        TestServer.until(() -> room.getOccupantsCount() == 1);
        // The back end is told too.
        TestServer.until(() -> mServer.last("quitGroupChat") != null);
        StandInServer.Request sent = mServer.last("quitGroupChat");
        assertEquals("g1", JSONObject.parseObject(sent.params).getString("group_id"));
        assertEquals(USER, JSONObject.parseObject(sent.params).getString("xbkp_user"));
        // The back-end request carries the token t1 from the login reply.
        assertEquals("t1", sent.token);
    }

    @Test
    public void typingAtInGroupPicksTheMemberToMention() throws Exception {
        doctorsRoom("g1");
        DemoGroupChatActivity chat = start(DemoGroupChatActivity.class, new Intent().putExtra("id", "g1").putExtra("name", "复诊群"));
        XIMSystem im = (XIMSystem) IMKernel.getInstance().getIMSystem();
        TestServer.until(() -> im.getGroupMembers("g1").contains(DOCTOR));

        EditText input = chat.findViewById(R.id.etTalk);
        // Typing @ makes the chat start the member picker for a result.
        input.append("@");
        GroupChatAtListActivity members = start(GroupChatAtListActivity.class, shadowOf(chat).getNextStartedActivity());
        ListView list = members.findViewById(R.id.lvMembers);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed back to the chat along with the request intent.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        // The chosen member's name is inserted after the @, followed by a space.
        assertEquals("@" + DOCTOR + " ", input.getText().toString());
    }

    @Test
    public void friendRequestShowsInRecentChats_andTappingItAccepts() throws Exception {
        XMPPTCPConnection doctor = peer(DOCTOR, "pw2");
        BlockingQueue<Presence> answers = new LinkedBlockingQueue<>();
        // Collects the subscribed presence the app sends when it accepts the request.
        doctor.addAsyncStanzaListener(s -> answers.add((Presence) s), PresenceTypeFilter.SUBSCRIBED);
        doctor.sendStanza(new Presence(JidCreate.entityBareFrom(USER + "@" + sHost), Presence.Type.subscribe));

        Message_TabActivity tab = start(Message_TabActivity.class, null);
        ListView chats = tab.findViewById(R.id.lvRecentChat);
        TestServer.until(() -> rowNamed(chats, "新朋友") >= 0);
        int position = rowNamed(chats, "新朋友");
        chats.performItemClick(chats.getAdapter().getView(position, null, chats), position, 0);
        NewFriendActivity friends = start(NewFriendActivity.class, shadowOf(tab).getNextStartedActivity());
        ListView requests = friends.findViewById(R.id.lvNewFriend);
        // The request list's items are the requesters' user names.
        assertEquals(DOCTOR, requests.getAdapter().getItem(0));
        requests.performItemClick(requests.getAdapter().getView(0, null, requests), 0, 0);
        // The answer comes from the app user's bare JID, which shows that the tap accepted the
        // request.
        assertEquals(USER + "@" + sHost, answers.poll(10, TimeUnit.SECONDS).getFrom().asBareJid().toString());
    }

    @Test
    public void invitationJoinsTheGroup_showsItInRecentChats_andOpensTheGroupChat() throws Exception {
        MultiUserChat room = doctorsRoom("g2");
        Message invitation = new Message();
        JivePropertiesManager.addProperty(invitation, "groupName", "复诊群");
        // The invitation carries groupName as a Jive property, and the recent chat is listed under
        // that name.
        room.invite(invitation, JidCreate.entityBareFrom(USER + "@" + sHost), "请进群");

        Message_TabActivity tab = start(Message_TabActivity.class, null);
        ListView chats = tab.findViewById(R.id.lvRecentChat);
        TestServer.until(() -> rowNamed(chats, "复诊群") >= 0);
        // Two occupants show that the app's user joined g2 on the invitation.
        TestServer.until(() -> room.getOccupantsCount() == 2);
        int position = rowNamed(chats, "复诊群");
        chats.performItemClick(chats.getAdapter().getView(position, null, chats), position, 0);

        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(DemoGroupChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g2", opened.getStringExtra("id"));
        DemoGroupChatActivity chat = start(DemoGroupChatActivity.class, opened);
        assertEquals("复诊群(2)", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        // The invitation is shown as the doctor's, by his nick in the room.
        assertTrue(shownTexts(chat).contains("\n" + DOCTOR + "\n"));
    }

    /** The doctor's group of that id, with the doctor in it. */
    private MultiUserChat doctorsRoom(String id) throws Exception {
        // Each call logs the doctor in on a new connection through peer, which tearDown later
        // disconnects.
        MultiUserChat room = MultiUserChatManager.getInstanceFor(peer(DOCTOR, "pw2")).getMultiUserChat(JidCreate.entityBareFrom(id + "@conference." + sHost));
        MultiUserChat.MucCreateConfigFormHandle created = room.createOrJoin(Resourcepart.from(DOCTOR));
        if (created != null) {
            created.makeInstant();
        }
        return room;
    }

    private <T extends android.app.Activity> T start(Class<T> activityClass, Intent intent) {
        // setClass points any given intent at the requested class, and a null intent is passed
        // through as null. Every controller is kept for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent == null ? null
                : intent.setClass(RuntimeEnvironment.getApplication(), activityClass)).setup();
        mControllers.add(controller);
        return controller.get();
    }

    private XMPPTCPConnection peer(String user, String password) throws Exception {
        XMPPTCPConnection conn = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(sHost).setHost(sHost).setPort(sPort).setUsernameAndPassword(user, password)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        // Connects and logs in before returning. Every caller therefore gets an online peer, which
        // tearDown disconnects.
        conn.connect().login();
        mPeers.add(conn);
        return conn;
    }

    private static BlockingQueue<Message> inbox(XMPPTCPConnection conn) {
        BlockingQueue<Message> inbox = new LinkedBlockingQueue<>();
        // Every incoming message stanza is queued in arrival order. The listener is attached
        // before the test sends anything to this peer, so no reply can slip past it.
        conn.addAsyncStanzaListener(s -> inbox.add((Message) s), StanzaTypeFilter.MESSAGE);
        return inbox;
    }

    private static void send(android.app.Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.etTalk)).setText(text);
        // Sets the text and presses send, as a user would.
        chat.findViewById(R.id.btnSend).performClick();
    }

    private static View lastRow(ListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /**
     * The texts of the message rows of a chat, each row drawn as the screen draws it.
     */
    private static String shownTexts(android.app.Activity chat) {
        ListView list = chat.findViewById(R.id.lvMessage);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView, so the result reflects the adapter's data
            // rather than what is laid out on screen.
            collect(list.getAdapter().getView(i, null, list), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Only visible TextViews add text, each followed by a newline. A ViewGroup is walked
        // whatever its own visibility, and other views add nothing.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The position of the recent chat shown under that name, or -1. */
    private static int rowNamed(ListView chats, String name) {
        for (int i = 0; i < chats.getAdapter().getCount(); i++) {
            View row = chats.getAdapter().getView(i, null, chats);
            // Compares the name view of each freshly built row and returns the first match.
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }
}
