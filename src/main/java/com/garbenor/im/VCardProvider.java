package com.garbenor.im;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.core.PicUrlObject;
import com.garbenor.im.ui.LocalAvatar;
import com.seldafen.util.Utils;
import com.seldavio.utils.ImageUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Names and pictures of the contacts (vCards), kept in the IM database. A view shown for an id
 * whose vCard is not known yet is filled in again when the vCard arrives from the server.
 */
public class VCardProvider {

    /**
     * id is the primary key, so the replace in saveVCard keeps one row per contact.
     */
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS vcard (id TEXT PRIMARY KEY, name TEXT, pic TEXT)";

    /** The kind of local avatar of a contact without a picture (LocalAvatar). */
    private static final int LOCAL_AVATAR_FRIEND = 3;
    private static final int LOCAL_AVATAR_GROUP = 1;

    /**
     * Holds only vCards that were found or saved. A miss is not cached, so an unknown id queries
     * the database on every call.
     */
    private final Map<String, PicUrlObject> mCache = new HashMap<>();

    /**
     * Ids already asked of the server. It is never cleared, so without bUpdate an id is fetched at
     * most once per process, even if that fetch failed.
     */
    private final Set<String> mRequested = new HashSet<>();

    /**
     * Weak keys, so dropped views are not held. The value is the id the view shows now, so a
     * reused view is refilled only for its latest id.
     */
    private final Map<TextView, String> mNameViews = new WeakHashMap<>();

    private final Map<TextView, String> mDefaultNames = new WeakHashMap<>();

    private final Map<TextView, Boolean> mShowRoles = new WeakHashMap<>();

    private final Map<ImageView, String> mAvatarViews = new WeakHashMap<>();

    /**
     * The refills in saveVCard touch views, so they are posted to the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static VCardProvider getInstance() {
        return (VCardProvider) IMKernel.getInstance().getModule(VCardProvider.class.getName());
    }

    /**
     * Synchronized because it is called from the main thread and from the loadVCard threads.
     */
    public synchronized PicUrlObject loadVCardFromDB(String id) {
        if (mCache.containsKey(id)) {
            return mCache.get(id);
        }
        PicUrlObject vcard = null;
        Cursor c = IMKernel.getInstance().getDatabase().query("vcard", null, "id = ?", new String[]{id}, null, null, null);
        try {
            if (c.moveToFirst()) {
                vcard = new PicUrlObject(c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("pic")));
                mCache.put(id, vcard);
            }
        } finally {
            c.close();
        }
        return vcard;
    }

    public void saveVCard(final String id, PicUrlObject vcard) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("name", vcard.getName());
        cv.put("pic", vcard.getPicUrl());
        synchronized (this) {
            // Takes the same lock as loadVCardFromDB and requestVCard, so the row and the cache
            // change together.
            IMKernel.getInstance().getDatabase().insertWithOnConflict("vcard", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            mCache.put(id, vcard);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each map is iterated through a copy. The weak maps may drop cleared entries, and
                // setAvatar below writes to mAvatarViews.
                for (Map.Entry<TextView, String> e : new HashMap<>(mNameViews).entrySet()) {
                    if (id.equals(e.getValue())) {
                        e.getKey().setText(getName(id, mDefaultNames.get(e.getKey()),
                                Boolean.TRUE.equals(mShowRoles.get(e.getKey()))));
                    }
                }
                for (Map.Entry<ImageView, String> e : new HashMap<>(mAvatarViews).entrySet()) {
                    if (id.equals(e.getValue())) {
                        // The id is now cached, so this refill starts no new request.
                        setAvatar(e.getKey(), id, false, false);
                    }
                }
            }
        });
    }

    /**
     * A null id only stops the view from being filled in for the id it showed before.
     */
    public void setName(TextView tv, String id) {
        setName(tv, id, null, false, false);
    }

    /**
     * Shows the vCard name, else the default name, else the id; with showRole a doctor is marked.
     * bUpdate asks the server for the vCard again even when one is known.
     */
    public void setName(TextView tv, String id, String defaultName, boolean bUpdate, boolean showRole) {
        // A null id only detaches the view. Its text, default name and role flag are left as they
        // were.
        if (id == null) {
            mNameViews.remove(tv);
            return;
        }
        mNameViews.put(tv, id);
        mDefaultNames.put(tv, defaultName);
        mShowRoles.put(tv, showRole);
        tv.setText(getName(id, defaultName, showRole));
        // A known vCard or an earlier request stops this fetch unless bUpdate is set.
        requestVCard(id, bUpdate);
    }

    private String getName(String id, String defaultName, boolean showRole) {
        PicUrlObject vcard = loadVCardFromDB(id);
        String name = vcard != null && !TextUtils.isEmpty(vcard.getName()) ? vcard.getName()
                : TextUtils.isEmpty(defaultName) ? id : defaultName;
        // For example, a doctor whose name is "Ann" shows as "Ann(医生)".
        return showRole && Utils.isDoctor(id) ? name + "(医生)" : name;
    }

    public void setAvatar(ImageView iv, String id) {
        setAvatar(iv, id, false, false);
    }

    /**
     * Shows the vCard picture, else the friend avatar; the role only marks the name.
     */
    public void setAvatar(ImageView iv, String id, boolean bUpdate, boolean showRole) {
        // A null id only detaches the view, and its image stays.
        if (id == null) {
            mAvatarViews.remove(iv);
            return;
        }
        mAvatarViews.put(iv, id);
        PicUrlObject vcard = loadVCardFromDB(id);
        // Used both when no picture is known and as the fallback passed to ImageUtils.
        int defaultRes = LocalAvatar.getAvatarResId(LOCAL_AVATAR_FRIEND);
        if (vcard == null || TextUtils.isEmpty(vcard.getPicUrl())) {
            iv.setImageResource(defaultRes);
        } else {
            ImageUtils.setAvatar(vcard.getPicUrl(), iv, defaultRes);
        }
        requestVCard(id, bUpdate);
    }

    public void setGroupAvatar(ImageView iv, String groupId) {
        // Detached so that a later vCard for an id this view showed before cannot overwrite the
        // group image.
        mAvatarViews.remove(iv);
        iv.setImageResource(LocalAvatar.getAvatarResId(LOCAL_AVATAR_GROUP));
    }

    public String getChatRoomPic(String id) {
        PicUrlObject vcard = loadVCardFromDB(id);
        return vcard == null ? null : vcard.getPicUrl();
    }

    private void requestVCard(final String id, boolean bUpdate) {
        synchronized (this) {
            // Checked and marked under the lock, so two callers cannot both start a fetch for the
            // same id.
            if (!bUpdate && (mRequested.contains(id) || mCache.containsKey(id))) {
                return;
            }
            mRequested.add(id);
        }
        // One new thread per fetch. A null result saves nothing, and the id stays marked as
        // requested.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PicUrlObject vcard = onLoadVCard(id);
                if (vcard != null) {
                    saveVCard(id, vcard);
                }
            }
        }, "loadVCard").start();
    }

    /**
     * The vCard of an id from the IM server, null when it has none or is not reachable. Runs off
     * the main thread.
     */
    protected PicUrlObject onLoadVCard(String id) {
        IMSystem imSystem = IMKernel.getInstance().getIMSystem();
        // Null when there is no IM system yet.
        return imSystem == null ? null : imSystem.loadVCard(id);
    }
}
