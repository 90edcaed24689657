/*
 * IM system that adds blacklist and quit-group event runners to XIMSystem and turns text-message
 * events from EventBus into XMessages. onCreate registers the runners and then subscribes to
 * EventBus; onDestroy unsubscribes and empties the message map. Incoming events are matched by
 * their message id in receiveNimMessageMap. A repeated id updates the stored XMessage instead of
 * creating one, and every case goes through onReceiveMessage. The blacklist runners read and
 * change the inherited mMapIdBlackList. The blacklist is reloaded after each roster update, and
 * any exception there is only logged.
 */
package com.example.xbcxim_demo.app;

import asmack.org.jivesoftware.smack.XMPPException;

import com.evtario.appbase.event.ReceiveNimTextMessageEvent;
import com.garbenor.core.Event;
import com.garbenor.core.EventManager;
import com.garbenor.im.XIMSystem;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMGlobalSetting;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoIMSystem extends XIMSystem {
    private static final String TAG = DemoIMSystem.class.getSimpleName();

    /**
     * Keyed by the event's message id and kept until onDestroy, so a repeated event finds the
     * XMessage built for the first one.
     */
    private Map<String, XMessage> receiveNimMessageMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();

        managerRegisterRunner(DemoEventCoce.IM_CHECK_ID_IN_BLACK,
                new CheckeIdInBlack());
        managerRegisterRunner(DemoEventCoce.IM_ADD_ID_TO_BLACK,
                new AddIdToBlack());
        managerRegisterRunner(DemoEventCoce.IM_DELETE_ID_FROM_BLACK,
                new DeleteIdFromBlack());
        managerRegisterRunner(DemoEventCoce.IM_GET_BLACK_MEMBE,
                new GetBlackMember());
        managerRegisterRunner(DemoEventCoce.IM_QuitGroupChat,
                new ExQuitGroupChatRunner());

        registerEventBus();
    }

    @Override
    protected void updateContactsByRoster() {
        super.updateContactsByRoster();
        try {
            // Called after the base roster update. A failure here is logged so that it cannot
            // break the roster update.
            loadBlackList();
        } catch (Exception e) {
            Logger.e(TAG, "updateContactsByRoster, exception: "+e.getMessage());
        }
    }

    @Override
    protected void onReceiveMessage(XMessage xm) {

        super.onReceiveMessage(xm);
        if(xm.getType() == XMessage.TYPE_FILE) {
            Logger.d(TAG, "onReceiveMessage: "+xm.getDisplayName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        receiveNimMessageMap.clear();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * An id seen before gets its new content and is marked read. The same object is then passed to
     * onReceiveMessage again rather than a copy.
     */
    public void onEventMainThread(ReceiveNimTextMessageEvent event) {
        XMessage xMessage;
        if (receiveNimMessageMap.containsKey(event.getMessageId())) {
            xMessage = receiveNimMessageMap.get(event.getMessageId());
            xMessage.setContent(event.getMessageContent());
            xMessage.setReaded(true);
        } else {
            xMessage = createMessage(event);
        }
        receiveNimMessageMap.put(event.getMessageId(), xMessage);

        onReceiveMessage(xMessage);
    }

    private XMessage createMessage(ReceiveNimTextMessageEvent event) {
        // Each message gets a new id from buildMessageId, not the event's id, which is used only
        // as the map key.
        XMessage xMessage = IMGlobalSetting.msgFactory.createXMessage(
                XMessage.buildMessageId(), 18);

        xMessage.setContent(event.getMessageContent());
        xMessage.setFromSelf(event.isFromSelf());
        // The send time is the moment the event arrives, and the message is marked as already sent
        // and successful.
        xMessage.setSendTime(System.currentTimeMillis());
        xMessage.setUserId(event.getFriendXbId());
        xMessage.setUserName(event.getFriendName());
        xMessage.setSended();
        xMessage.setSendSuccess(true);
        xMessage.setFromType(XMessage.FROMTYPE_SINGLE);

        return xMessage;
    }

    private class CheckeIdInBlack implements EventManager.OnEventRunner {
        @Override
        public void onEventRun(Event event) {
            String id = (String) event.getParamAtIndex(0);
            // Success means the id given as parameter 0 is a key of mMapIdBlackList; a false
            // result comes only from that check, not from a failure.
            event.setSuccess(mMapIdBlackList.containsKey(id));
        }
    }

    private class AddIdToBlack implements EventManager.OnEventRunner {
        @Override
        public void onEventRun(Event event) throws XMPPException {
            @SuppressWarnings("unchecked")
            List<String> ids = (List<String>) event.getParamAtIndex(0);
            // Success is set only after doAddBlackList returns; an XMPPException leaves the runner
            // before setSuccess.
            doAddBlackList(ids);
            event.setSuccess(true);
        }
    }

    private class DeleteIdFromBlack implements EventManager.OnEventRunner {
        @Override
        public void onEventRun(Event event) throws XMPPException {
            @SuppressWarnings("unchecked")
            List<String> ids = (List<String>) event.getParamAtIndex(0);
            doDeleteBlackList(ids);
            event.setSuccess(true);
        }
    }

    private class GetBlackMember implements EventManager.OnEventRunner {
        @Override
        public void onEventRun(Event event) {
            // Returns a new ArrayList of the blacklist keys, so callers can change it without
            // touching mMapIdBlackList.
            event.addReturnParam(new ArrayList<String>(mMapIdBlackList
                    .keySet()));
            event.setSuccess(true);
        }
    }

    private class ExQuitGroupChatRunner extends IMEventRunner {

        @Override
        protected boolean onExecute(Event event) throws XMPPException {
            String groupId = (String) event.getParamAtIndex(0);
            // Returns true once doExQuitGroupChat completes; an XMPPException is thrown out of
            // onExecute.
            doExQuitGroupChat(groupId);
            return true;
        }
    }
}
