package com.health.patient.push;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.messagecenter.IPushMsgService;
import com.seldafen.messagecenter.bean.PushMessage;
import com.seldafen.messagecenter.db.MessagesDbAdapter;
import com.seldafen.messagecenter.event.RefreshRedPointEvent;
import com.seldafen.util.EventBusUtils;
import com.seldafen.util.Logger;

/**
 * The app's push message service: started with a PushMessage in the "push_message" extra, it
 * stores the message in the message center; a drug order message also raises the drug order red
 * point of the "me" page.
 */
public class PatientPushMsgService extends IPushMsgService {

    private static final String TAG = PatientPushMsgService.class.getSimpleName();

    @Override
    public void handleMessage(Context context, PushMessage message) {
        // Every push is stored first, whatever its kind; the returned row id is only logged.
        long id = MessagesDbAdapter.getInstance(context).insertMessage(message);
        Logger.d(TAG, "handleMessage: stored as " + id);
        if (message.isDrugOrderV2Message()) {
            // An unset count reads as 0; each drug order push adds one.
            int count = AppSharedPreferencesHelper.getRedPointItemDrugOrderValue(0) + 1;
            AppSharedPreferencesHelper.setRedPointItemDrugOrderValue(count);
            RefreshRedPointEvent event = new RefreshRedPointEvent();
            // Listeners get the new total under the drug order key, not just a signal that it
            // changed.
            event.getRedPointData().put(AppSharedPreferencesHelper.getRedPointItemDrugOrderKey(), count);
            EventBusUtils.postEventBus(event);
        }
    }
}
