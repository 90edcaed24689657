/*
 * Stores a push message through MessagesDbAdapter and reads it back through the content resolver.
 * The provider is registered under the table's authority first, so a query on URI_TABLE_MESSAGE
 * reaches it. The row is looked up by the id insertMessage returned, and the test checks the
 * message id, type, title from aps, alert as content, and the read flag.
 */
package com.seldafen.messagecenter.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import com.seldafen.messagecenter.bean.Aps;
import com.seldafen.messagecenter.bean.Information;
import com.seldafen.messagecenter.bean.PushMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message is stored in the message table and read back through its content URI. */
@RunWith(RobolectricTestRunner.class)
public class MessagesDbAdapterTest {

    @Test
    public void storesAndReadsMessage() {
        // Without this registration under AUTHORITY the resolver query below would find no
        // provider.
        Robolectric.setupContentProvider(PushMessageProvider.class, DBTablePushMessage.AUTHORITY);
        Information info = new Information();
        info.setId("m1");
        info.setType(7);
        info.setParams("{\"order\":\"9\"}");
        Aps aps = new Aps();
        aps.setTitle("处方");
        aps.setAlert("您的处方已开具");
        PushMessage message = new PushMessage();
        message.setInformation(info);
        message.setAps(aps);

        // insertMessage returns the new row's _id, which the query then selects on.
        long id = MessagesDbAdapter.getInstance(RuntimeEnvironment.getApplication()).insertMessage(message);
        assertTrue(id > 0);

        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(DBTablePushMessage.URI_TABLE_MESSAGE,
                new String[]{"msg_id", "type", "message_title", "message_content", "read"}, "_id = ?",
                new String[]{String.valueOf(id)}, null);
        assertTrue(c.moveToFirst());
        assertEquals("m1", c.getString(0));
        // The int type 7 is read back as the string "7" through getString.
        assertEquals("7", c.getString(1));
        assertEquals("处方", c.getString(2));
        assertEquals("您的处方已开具", c.getString(3));
        // The read column holds "0" for a freshly inserted message, though the test never sets it.
        assertEquals("0", c.getString(4));
        c.close();
    }
}
