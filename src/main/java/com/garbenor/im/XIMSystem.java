/*
 * Connects to an XMPP server through Smack, turns each incoming message stanza into an XMessage,
 * and sends XMessages out as direct chat stanzas or room messages. doLogin builds the one
 * connection and attaches listeners for messages, stream conflicts and subscription requests.
 * onLoginSuccess then rejoins every group found in the stored messages. mConnection is the shared
 * state: most operations reach it through connection(), which throws unless it is authenticated,
 * while joins and friend acceptances run later on mExecutor. Group ids live in mGroupIds so rooms
 * can be rejoined, and blocked ids and pending friend requests are held in memory.
 */
package com.garbenor.im;

import asmack.org.jivesoftware.smack.XMPPException;

import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.EventManager;
import com.garbenor.core.PicUrlObject;
import com.garbenor.core.XApplication;
import com.garbenor.im.ui.IMGlobalSetting;
import com.seldafen.event.ImDisconnectedEvent;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.PresenceListener;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.SubscribeListener;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.blocking.BlockingCommandManager;
import org.jivesoftware.smackx.httpfileupload.HttpFileUploadManager;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.muc.packet.MUCUser;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jxmpp.jid.EntityFullJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;

import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM system over XMPP (Smack). A single chat is a chat message to user@server, a group chat
 * a room group@conference.server where each member's nick is their id, and a notice a headline
 * message. The message type and the names travel as stanza properties; the stanza id is the
 * message id, so a message had before (room history) is not stored twice. The server confirms a
 * sent message through stream management.
 */
public class XIMSystem extends IMSystem {
    private static final String TAG = XIMSystem.class.getSimpleName();

    /** ImDisconnectedEvent's error when the account logged in on another device. */
    private static final int ERROR_CONFLICT = -100001;

    /**
     * onMessage reads these stanza property keys and doSend writes them, so both sides must use
     * the same names.
     */
    private static final String PROPERTY_TYPE = "type";
    private static final String PROPERTY_GROUP_NAME = "groupName";
    private static final String PROPERTY_DISPLAY_NAME = "displayName";
    private static final String PROPERTY_FILE_SIZE = "fileSize";

    /** The blocked ids, each with its address. */
    protected final Map<String, String> mMapIdBlackList = new ConcurrentHashMap<>();

    /**
     * Filled by the subscribe listener and emptied by acceptFriend, with no lock. The
     * copy-on-write list lets getFriendRequests copy it while it changes.
     */
    private final List<String> mFriendRequests = new CopyOnWriteArrayList<>();

    /**
     * Every group id this session knows. It is filled from the stored group messages at login and
     * by each join, and cleared by a quit. It is a concurrent set because joinGroupChat adds to it
     * on the caller's thread while onLoginSuccess iterates it.
     */
    private final Set<String> mGroupIds = ConcurrentHashMap.newKeySet();

    /**
     * doLogin sets this field and doLogout clears it while other threads read it. Each reader
     * copies it into a local first, so its null check and its use see the same connection.
     */
    private volatile XMPPTCPConnection mConnection;

    /**
     * The server domain from the login info. toJid and the room addresses are built from it, so it
     * must be set before any of them is used.
     */
    private String mDomain;

    @Override
    public void onCreate() {
        super.onCreate();
        // The first event parameter is the group id. The event is marked successful only when
        // doExQuitGroupChat returns without throwing.
        managerRegisterRunner(EventCode.IM_QuitGroupChat, new EventManager.OnEventRunner() {
            @Override
            public void onEventRun(Event event) throws Exception {
                doExQuitGroupChat((String) event.getParamAtIndex(0));
                event.setSuccess(true);
            }
        });
    }

    @Override
    protected void doLogin(IMLoginInfo info) throws Exception {
        // Dropping any earlier connection first means a second login never leaves two connections
        // open.
        doLogout();
        mDomain = info.getServer();
        XMPPTCPConnection conn = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(info.getServer())
                .setHost(info.getIP())
                .setPort(info.getPort())
                .setUsernameAndPassword(info.getUser(), info.getPassword())
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .build());
        // Every message stanza goes through onMessage in arrival order. The cast holds because the
        // filter passes only messages.
        conn.addSyncStanzaListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza stanza) {
                onMessage((Message) stanza);
            }
        }, StanzaTypeFilter.MESSAGE);
        conn.addConnectionListener(new ConnectionListener() {
            @Override
            public void connectionClosedOnError(Exception e) {
                // Only a stream error with the conflict condition posts an event. Any other
                // closing error posts nothing here.
                if (e instanceof org.jivesoftware.smack.XMPPException.StreamErrorException
                        && ((org.jivesoftware.smack.XMPPException.StreamErrorException) e).getStreamError().getCondition()
                        == StreamError.Condition.conflict) {
                    EventBus.getDefault().post(new ImDisconnectedEvent(ERROR_CONFLICT));
                }
            }
        });
        Roster roster = Roster.getInstanceFor(conn);
        // In manual mode requests are not answered automatically. The listener returns null,
        // giving no answer now, so the request waits in mFriendRequests until acceptFriend sends
        // the presences.
        roster.setSubscriptionMode(Roster.SubscriptionMode.manual);
        roster.addSubscribeListener(new SubscribeListener() {
            @Override
            public SubscribeAnswer processSubscribe(Jid from, Presence subscribeRequest) {
                mFriendRequests.add(getId(from));
                notifyRecentChatChanged();
                return null;
            }
        });
        // The connection reconnects on its own, and rooms joined before are rejoined after a
        // reconnect.
        ReconnectionManager.getInstanceFor(conn).enableAutomaticReconnection();
        MultiUserChatManager.getInstanceFor(conn).setAutoJoinOnReconnect(true);
        // mConnection is assigned only after login succeeds, so a failed connect or login leaves
        // it null and isConnected false.
        conn.connect().login();
        mConnection = conn;
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // The group list is rebuilt from every distinct group id of the stored group messages. A
        // quit deletes those messages, so a group left earlier is not rejoined here.
        Cursor c = IMKernel.getInstance().getDatabase().rawQuery("SELECT DISTINCT group_id FROM message WHERE from_type = ?",
                new String[]{String.valueOf(XMessage.FROMTYPE_GROUP)});
        try {
            while (c.moveToNext()) {
                mGroupIds.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        for (String groupId : mGroupIds) {
            try {
                // A group that fails to join is logged, and the remaining groups are still tried.
                joinRoom(groupId);
            } catch (Exception e) {
                Logger.e(TAG, "join " + groupId + " failed: " + e.getMessage());
            }
        }
    }

    @Override
    protected void doLogout() {
        XMPPTCPConnection conn = mConnection;
        // The field is cleared before disconnecting, so readers see null rather than a closing
        // connection.
        mConnection = null;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @Override
    public boolean isConnected() {
        XMPPTCPConnection conn = mConnection;
        return conn != null && conn.isAuthenticated();
    }

    private XMPPTCPConnection connection() throws XMPPException {
        XMPPTCPConnection conn = mConnection;
        if (conn == null || !conn.isAuthenticated()) {
            throw new XMPPException("not connected");
        }
        return conn;
    }

    private static String getId(Jid jid) {
        // Takes the local part of the address: "alice@server/phone" gives "alice". An address
        // without a local part, such as "conference.server", comes back whole.
        return jid.getLocalpartOrNull() == null ? jid.toString() : jid.getLocalpartOrNull().toString();
    }

    private Jid toJid(String id) throws Exception {
        // With domain "server", id "alice" becomes "alice@server".
        return JidCreate.entityBareFrom(id + "@" + mDomain);
    }

    private void onMessage(Message msg) {
        String id = msg.getStanzaId();
        // Skips stanzas with no body, error stanzas, and stanzas whose id is already stored, which
        // covers room history replayed on joining. A stanza without an id gets a newly built id.
        if (msg.getBody() == null || msg.getType() == Message.Type.error || (id != null && XMessage.loadMessage(id) != null)) {
            return;
        }
        Object type = JivePropertiesManager.getProperty(msg, PROPERTY_TYPE);
        // The type property counts only when it arrives as an Integer. Otherwise the message is
        // treated as text.
        XMessage xm = IMGlobalSetting.msgFactory.createXMessage(id == null ? XMessage.buildMessageId() : id,
                type instanceof Integer ? (Integer) type : XMessage.TYPE_TEXT);
        xm.setContent(msg.getBody());
        // The time of receipt stands in for the send time, and a received message is marked as
        // sent and successful.
        xm.setSendTime(System.currentTimeMillis());
        xm.setSended();
        xm.setSendSuccess(true);
        xm.setDisplayName((String) JivePropertiesManager.getProperty(msg, PROPERTY_DISPLAY_NAME));
        Object fileSize = JivePropertiesManager.getProperty(msg, PROPERTY_FILE_SIZE);
        // doSend writes the size from a long getter, so a boxed Long is expected. Anything else
        // counts as 0.
        xm.setFileSize(fileSize instanceof Long ? (Long) fileSize : 0);
        Jid from = msg.getFrom();
        String groupName = (String) JivePropertiesManager.getProperty(msg, PROPERTY_GROUP_NAME);
        // An invitation comes from the room and names who invites, by the in-room address (whose
        // resource is the nick) or the real one: it opens the group, which is joined.
        MUCUser.Invite invite = MUCUser.from(msg) == null ? null : MUCUser.from(msg).getInvite();
        if (msg.getType() == Message.Type.groupchat || invite != null) {
            Jid sender = invite == null ? from : invite.getFrom();
            String nick = sender.asBareJid().equals(from.asBareJid()) ? sender.getResourceOrEmpty().toString() : getId(sender);
            // The room echoes one's own messages back. Matching the nick against one's own user
            // name drops them.
            if (nick.equals(XApplication.getInstance().getUserName())) {
                return;
            }
            xm.setFromType(XMessage.FROMTYPE_GROUP);
            xm.setGroupId(getId(from));
            xm.setGroupName(TextUtils.isEmpty(groupName) ? getId(from) : groupName);
            xm.setUserId(nick);
            xm.setUserName(nick);
            if (invite != null) {
                // The invitation itself is still stored as a message of the group, and the room is
                // joined in the background.
                joinGroupChat(getId(from));
            }
        } else if (msg.getType() == Message.Type.headline) {
            // For a notice, the sender's id serves both as the chat id and as the user.
            xm.setFromType(XMessage.FROMTYPE_NOTICE);
            xm.setGroupId(getId(from));
            xm.setGroupName(TextUtils.isEmpty(groupName) ? getId(from) : groupName);
            xm.setUserId(getId(from));
            xm.setUserName(getId(from));
        } else {
            xm.setFromType(XMessage.FROMTYPE_SINGLE);
            xm.setUserId(getId(from));
            xm.setUserName(getId(from));
        }
        onReceiveMessage(xm);
    }

    @Override
    protected String doSend(XMessage m) throws Exception {
        // Fetched first, so nothing is built or registered when not connected.
        XMPPTCPConnection conn = connection();
        final String id = m.getId();
        Message msg = new Message();
        // Reusing the message id as the stanza id lets receivers drop duplicates and keys the
        // acknowledgement listener.
        msg.setStanzaId(id);
        msg.setBody(m.getContent());
        JivePropertiesManager.addProperty(msg, PROPERTY_TYPE, m.getType());
        // Display name and file size are sent only when a display name is set.
        if (m.getDisplayName() != null) {
            JivePropertiesManager.addProperty(msg, PROPERTY_DISPLAY_NAME, m.getDisplayName());
            JivePropertiesManager.addProperty(msg, PROPERTY_FILE_SIZE, m.getFileSize());
        }
        if (conn.isSmEnabled()) {
            // Registered before sending, so the server's acknowledgement cannot arrive before its
            // listener exists.
            conn.addStanzaIdAcknowledgedListener(id, new StanzaListener() {
                @Override
                public void processStanza(Stanza stanza) {
                    onPacketAcknowledged(id);
                }
            });
        }
        if (m.getFromType() == XMessage.FROMTYPE_GROUP) {
            if (m.getGroupName() != null) {
                JivePropertiesManager.addProperty(msg, PROPERTY_GROUP_NAME, m.getGroupName());
            }
            // joinRoom joins first when needed, so the first message to a group also enters its
            // room.
            joinRoom(m.getGroupId()).sendMessage(msg);
        } else {
            msg.setTo(toJid(m.getUserId()));
            msg.setType(Message.Type.chat);
            conn.sendStanza(msg);
        }
        if (!conn.isSmEnabled()) {
            // Without stream management no acknowledgement will come, so the message counts as
            // confirmed once it is handed to the connection.
            onPacketAcknowledged(id);
        }
        return id;
    }

    private synchronized MultiUserChat joinRoom(final String groupId) throws Exception {
        mGroupIds.add(groupId);
        MultiUserChat muc = MultiUserChatManager.getInstanceFor(connection())
                .getMultiUserChat(JidCreate.entityBareFrom(groupId + "@conference." + mDomain));
        // The participant listener is attached only while not joined, so repeated calls on a
        // joined room add no second listener.
        if (!muc.isJoined()) {
            final MultiUserChat room = muc;
            // Each occupant's presence, one's own on joining included, updates the member count.
            muc.addParticipantListener(new PresenceListener() {
                @Override
                public void processPresence(Presence presence) {
                    XApplication.getInstance().updateGroupMemberCount(groupId, room.getOccupantsCount());
                }
            });
            // Joins with one's own user name as the nick. A non-null handle means the room was
            // just created, and makeInstant accepts the default configuration so the room opens at
            // once.
            MultiUserChat.MucCreateConfigFormHandle handle = muc.createOrJoin(Resourcepart.from(XApplication.getInstance().getUserName()));
            if (handle != null) {
                handle.makeInstant();
            }
        }
        return muc;
    }

    /**
     * Joins the group's room now if connected, else once logged in.
     */
    public void joinGroupChat(final String groupId) {
        // The id is recorded before anything else, so if the connection is down now,
        // onLoginSuccess joins the room later.
        mGroupIds.add(groupId);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isConnected()) {
                        joinRoom(groupId);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "join " + groupId + " failed: " + e.getMessage());
                }
            }
        });
    }

    /**
     * The ids of the members of a group chat who are in its room now, besides oneself.
     */
    public List<String> getGroupMembers(String groupId) {
        List<String> members = new ArrayList<>();
        // Reads the field directly rather than through connection(), so an unauthenticated
        // connection gives no exception here. An error is logged and whatever was collected is
        // returned.
        XMPPTCPConnection conn = mConnection;
        if (conn == null) {
            return members;
        }
        try {
            MultiUserChat muc = MultiUserChatManager.getInstanceFor(conn)
                    .getMultiUserChat(JidCreate.entityBareFrom(groupId + "@conference." + mDomain));
            for (EntityFullJid occupant : muc.getOccupants()) {
                // An occupant's resource is their nick, which is their id.
                String nick = occupant.getResourceOrEmpty().toString();
                if (!nick.equals(XApplication.getInstance().getUserName())) {
                    members.add(nick);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "members of " + groupId + ": " + e.getMessage());
        }
        return members;
    }

    protected void doExQuitGroupChat(String groupId) throws XMPPException {
        try {
            MultiUserChat muc = MultiUserChatManager.getInstanceFor(connection())
                    .getMultiUserChat(JidCreate.entityBareFrom(groupId + "@conference." + mDomain));
            // Leaves only a joined room. Any failure is rethrown as XMPPException before local
            // state changes. After a successful leave, the id and the group's stored messages are
            // removed so the next login does not rejoin it.
            if (muc.isJoined()) {
                muc.leave();
            }
        } catch (XMPPException e) {
            throw e;
        } catch (Exception e) {
            throw new XMPPException(e.getMessage());
        }
        mGroupIds.remove(groupId);
        XMessage.deleteMessages(groupId);
        notifyRecentChatChanged();
    }

    @Override
    protected void updateContactsByRoster() {
        // Each roster entry with a name becomes that contact's vCard name, keeping any picture
        // already stored. Entries without a name are skipped.
        super.updateContactsByRoster();
        try {
            Roster roster = Roster.getInstanceFor(connection());
            roster.reloadAndWait();
            for (RosterEntry entry : roster.getEntries()) {
                String id = getId(entry.getJid());
                PicUrlObject vcard = VCardProvider.getInstance().loadVCardFromDB(id);
                if (!TextUtils.isEmpty(entry.getName())) {
                    VCardProvider.getInstance().saveVCard(id, new PicUrlObject(entry.getName(), vcard == null ? null : vcard.getPicUrl()));
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "roster: " + e.getMessage());
        }
    }

    protected void loadBlackList() throws XMPPException {
        try {
            // The list is fetched before the map is cleared, so a failed fetch keeps the previous
            // map.
            List<Jid> blocked = BlockingCommandManager.getInstanceFor(connection()).getBlockList();
            mMapIdBlackList.clear();
            for (Jid jid : blocked) {
                mMapIdBlackList.put(getId(jid), jid.toString());
            }
        } catch (XMPPException e) {
            throw e;
        } catch (Exception e) {
            throw new XMPPException(e.getMessage());
        }
    }

    protected void doAddBlackList(List<String> ids) throws XMPPException {
        try {
            List<Jid> jids = new ArrayList<>();
            for (String id : ids) {
                jids.add(toJid(id));
            }
            // The local map changes only after the server has accepted the block.
            BlockingCommandManager.getInstanceFor(connection()).blockContacts(jids);
            for (Jid jid : jids) {
                mMapIdBlackList.put(getId(jid), jid.toString());
            }
        } catch (XMPPException e) {
            throw e;
        } catch (Exception e) {
            throw new XMPPException(e.getMessage());
        }
    }

    protected void doDeleteBlackList(List<String> ids) throws XMPPException {
        try {
            List<Jid> jids = new ArrayList<>();
            for (String id : ids) {
                jids.add(toJid(id));
            }
            BlockingCommandManager.getInstanceFor(connection()).unblockContacts(jids);
            for (String id : ids) {
                // Entries are removed by the given ids, but only after the server accepts the
                // unblock.
                mMapIdBlackList.remove(id);
            }
        } catch (XMPPException e) {
            throw e;
        } catch (Exception e) {
            throw new XMPPException(e.getMessage());
        }
    }

    /**
     * The ids asking to be friends, a copy.
     */
    public List<String> getFriendRequests() {
        return new ArrayList<>(mFriendRequests);
    }

    /**
     * Lets the id see this user and asks to see them back.
     */
    public void acceptFriend(final String id) {
        // The request leaves the list at once. A failed send is only logged.
        mFriendRequests.remove(id);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    XMPPTCPConnection conn = connection();
                    // "subscribed" lets the id see this user, and "subscribe" then asks to see
                    // them in return.
                    conn.sendStanza(new Presence(toJid(id), Presence.Type.subscribed));
                    conn.sendStanza(new Presence(toJid(id), Presence.Type.subscribe));
                } catch (Exception e) {
                    Logger.e(TAG, "accept " + id + " failed: " + e.getMessage());
                }
            }
        });
    }

    @Override
    public PicUrlObject loadVCard(String id) {
        try {
            VCard vcard = VCardManager.getInstanceFor(connection()).loadVCard(JidCreate.entityBareFrom(id + "@" + mDomain));
            // The nickname is used when present, else the first name, and the picture comes from
            // the "URL" field. No name, or any error, gives null.
            String name = TextUtils.isEmpty(vcard.getNickName()) ? vcard.getFirstName() : vcard.getNickName();
            return TextUtils.isEmpty(name) ? null : new PicUrlObject(name, vcard.getField("URL"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String uploadFile(File file) throws Exception {
        // The file is uploaded over HTTP through the server, and the address it can be fetched
        // from is returned as a string.
        return HttpFileUploadManager.getInstanceFor(connection()).uploadFile(file).toString();
    }
}
