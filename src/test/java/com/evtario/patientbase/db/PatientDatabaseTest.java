/*
 * Exercises three singleton database helpers on Robolectric's SQLite. MyInfoDB stores a user row
 * that is read back through PatientInfoModel and a raw cursor. MessageDraftDB keeps a draft per
 * message id, and XBGroupExtInfoDB keeps a member count per group id. The tests follow the app's
 * update-then-insert order: an update that changes 0 rows means no row exists yet, so an insert
 * follows.
 */
package com.evtario.patientbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evtario.patientbase.bean.PatientInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The patient database keeps one row per key: the update-then-insert the app does stores a row
 * once and reads it back; a second save changes that row.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void myInfoIsStoredAndReadBack() {
        MyInfoDB db = MyInfoDB.getInstance(context);
        ContentValues cv = new ContentValues();
        cv.put(MyInfoDB.Columns.USER_GUID.getName(), "u1");
        cv.put(MyInfoDB.Columns.PATIENT_NAME.getName(), "张三");
        cv.put(MyInfoDB.Columns.GENDER.getName(), 1);
        cv.put(MyInfoDB.Columns.AGE.getName(), 30);
        // update returns the number of rows it changed; 0 shows there is no row for u1 yet, which
        // is the case that calls for the insert.
        assertEquals(0, db.update("u1", cv));
        db.insert(cv);
        // Changes one column of the existing row and leaves the name, gender and age as they were.
        db.updateColumn("u1", MyInfoDB.Columns.AVATAR.getName(), "a.png");

        // parseDoctorModel builds the model from the cursor, and for a key with no row (u2) it
        // returns null.
        PatientInfoModel user = PatientInfoModel.parseDoctorModel(db.query("u1"));

        assertEquals("张三", user.getName());
        assertEquals(1, user.getGender());
        assertEquals(30, user.getAge());
        assertNull(PatientInfoModel.parseDoctorModel(db.query("u2")));
        Cursor c = db.query("u1");
        c.moveToFirst();
        assertEquals("a.png", c.getString(c.getColumnIndex(MyInfoDB.Columns.AVATAR.getName())));
        // The insert followed by the column update still leaves a single row for u1.
        assertEquals(1, c.getCount());
        c.close();
    }

    @Test
    public void draftAndGroupCountAreKeptPerId() {
        MessageDraftDB drafts = MessageDraftDB.getInstance(context);
        ContentValues cv = new ContentValues();
        cv.put(MessageDraftDB.Columns.MESSAGE_ID.getName(), "chat1");
        cv.put(MessageDraftDB.Columns.MESSAGE_DRAFT.getName(), "你好");
        drafts.insert(cv);
        // The same values with a new draft. The update by id changes the existing row (count 1)
        // instead of adding a second one.
        cv.put(MessageDraftDB.Columns.MESSAGE_DRAFT.getName(), "你好吗");
        assertEquals(1, drafts.update("chat1", cv));
        assertEquals("你好吗", drafts.queryMessageDraftWithId("chat1"));
        // Once the row is deleted, the draft query returns null rather than an empty string.
        drafts.deleteWithMessageId("chat1");
        assertNull(drafts.queryMessageDraftWithId("chat1"));

        XBGroupExtInfoDB groups = XBGroupExtInfoDB.getInstance(context);
        // A group with no row reads as a member count of 0.
        assertEquals(0, groups.queryGroupMemberCount("g1"));
        ContentValues group = new ContentValues();
        group.put(XBGroupExtInfoDB.Columns.GROUP_XB_ID.getName(), "g1");
        group.put(XBGroupExtInfoDB.Columns.MEMBER_COUNT.getName(), 5);
        groups.insert(group);
        assertEquals(5, groups.queryGroupMemberCount("g1"));
    }
}
