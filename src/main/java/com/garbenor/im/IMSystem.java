/*
 * Base of the IM connection. onCreate registers runners for sending a message and for deleting
 * stored messages on the shared AndroidEventManager, and records them so onDestroy can unregister
 * them. Login and logout are queued on one single-thread executor, so they run one at a time in
 * the order requested. A send calls the subclass's doSend and records the returned packet id. The
 * message is then saved and the bus events are posted whether or not the send succeeded. Received
 * messages are saved and announced in the same way.
 */
package com.garbenor.im;

import android.util.SparseArray;

import com.garbenor.core.AndroidEventManager;
import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.EventManager;
import com.garbenor.core.PicUrlObject;
import com.garbenor.core.XApplication;
import com.garbenor.event.MessageReceiptReceiveEvent;
import com.garbenor.event.NotifyChatActivityEvent;
import com.garbenor.event.OnReceiveMesageEvent;
import com.garbenor.event.OnSendMesageEvent;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM system: logs the IM user in and out, sends the messages the chat screens push
 * (EventCode.IM_SendMessage), stores what arrives and tells the screens. How it talks to the
 * server is up to the subclass.
 * <p>
 * A sent message waits in mAllReceiptMessagePacketMap (by packet id) and in the application's
 * sent ids until the server confirms it (MessageReceiptReceiveEvent); one that cannot be sent is
 * failed at once.
 */
public abstract class IMSystem {
    private static final String TAG = IMSystem.class.getSimpleName();

    /**
     * Static, so every IM system instance shares it; it is keyed by the packet id that doSend
     * returns.
     */
    public static final Map<String, XMessage> mAllReceiptMessagePacketMap = new ConcurrentHashMap<>();

    /**
     * Holds one runner per event code, kept so onDestroy unregisters exactly the runners this
     * system added.
     */
    private final SparseArray<EventManager.OnEventRunner> mRunners = new SparseArray<>();

    /**
     * A single thread, so queued logins and logouts never overlap and keep their order.
     */
    protected final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public void onCreate() {
        managerRegisterRunner(EventCode.IM_SendMessage, new EventManager.OnEventRunner() {
            @Override
            public void onEventRun(Event event) {
                // Runs synchronously on whatever thread runs the event, so a screen that pushed it
                // learns the result through eventRunEnd.
                event.setSuccess(sendMessage((XMessage) event.getParamAtIndex(0)));
            }
        });
        managerRegisterRunner(EventCode.DB_DeleteMessage, new EventManager.OnEventRunner() {
            @Override
            public void onEventRun(Event event) {
                // Deletes by the first parameter, then refreshes the recent chat list; the event
                // reports success unless one of these steps throws.
                XMessage.deleteMessages((String) event.getParamAtIndex(0));
                notifyRecentChatChanged();
                event.setSuccess(true);
            }
        });
    }

    public void onDestroy() {
        // Unregistering first stops the manager from routing send and delete events to this system
        // before the logout is queued.
        for (int i = 0; i < mRunners.size(); i++) {
            AndroidEventManager.getInstance().unregisterEventRunner(mRunners.keyAt(i), mRunners.valueAt(i));
        }
        mRunners.clear();
        requestLogout();
    }

    protected void managerRegisterRunner(int eventCode, EventManager.OnEventRunner runner) {
        mRunners.put(eventCode, runner);
        AndroidEventManager.getInstance().registerEventRunner(eventCode, runner);
    }

    public void requestLogin(final IMLoginInfo info) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // onLoginSuccess runs only when doLogin returns normally. A failure is only
                    // logged, and no event or callback reports it.
                    doLogin(info);
                    onLoginSuccess();
                } catch (Exception e) {
                    Logger.e(TAG, "login " + info.getUser() + " failed: " + e.getMessage());
                }
            }
        });
    }

    public void requestLogout() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                doLogout();
            }
        });
    }

    protected abstract void doLogin(IMLoginInfo info) throws Exception;

    protected abstract void doLogout();

    public abstract boolean isConnected();

    /**
     * Sends the message; returns the id of the packet the server will confirm.
     */
    protected abstract String doSend(XMessage message) throws Exception;

    public abstract PicUrlObject loadVCard(String id);

    /**
     * Puts the file on the IM server; returns its address.
     */
    public abstract String uploadFile(File file) throws Exception;

    protected void onLoginSuccess() {
        updateContactsByRoster();
    }

    protected void updateContactsByRoster() {
    }

    private boolean sendMessage(XMessage m) {
        XApplication app = XApplication.getInstance();
        m.setSended();
        boolean sent;
        try {
            String packetId = doSend(m);
            // On success the id joins the application's sent ids, and the packet id is mapped to
            // the message so the later confirmation can be matched.
            app.getAllSendMsgIds().add(m.getId());
            mAllReceiptMessagePacketMap.put(packetId, m);
            app.receiptMessage(m.getId());
            sent = true;
        } catch (Exception e) {
            Logger.e(TAG, "send " + m.getId() + " failed: " + e.getMessage());
            // On failure the id is taken out of the sent ids so the message does not wait for a
            // confirmation, and the message is marked as failed.
            app.getAllSendMsgIds().remove(m.getId());
            m.setSendSuccess(false);
            sent = false;
        }
        // Saved and announced on both paths, so the chat and the recent list show success and
        // failure alike.
        m.updateDB();
        EventBus.getDefault().post(new OnSendMesageEvent(m));
        EventBus.getDefault().post(new NotifyChatActivityEvent());
        notifyRecentChatChanged();
        return sent;
    }

    /**
     * The server confirmed the packet.
     */
    protected void onPacketAcknowledged(String packetId) {
        // Carries only the packet id and true; finding the message is left to whoever handles the
        // event.
        EventBus.getDefault().post(new MessageReceiptReceiveEvent(packetId, true));
    }

    protected void onReceiveMessage(XMessage xm) {
        // Stored before it is announced, so screens that react to the event find the message in
        // the database.
        xm.updateDB();
        EventBus.getDefault().post(new OnReceiveMesageEvent(xm));
        notifyRecentChatChanged();
    }

    protected void notifyRecentChatChanged() {
        // Runs synchronously on the calling thread; AndroidEventManager moves the listener calls
        // to the main thread.
        AndroidEventManager.getInstance().runEvent(EventCode.RecentChatChanged);
    }
}
