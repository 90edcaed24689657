/*
 * Holds named module classes, builds their instances and caches them, and owns the IM system and a
 * database for each user. The application registers modules and an IM system class, then calls
 * initial. initial takes down any previous IM system, closes the database, builds every non-lazy
 * module, and creates and starts a new IM system. Lazy modules are built by the first getModule
 * for their name. getDatabase reads the current user name from XApplication on each call and
 * switches to that user's database file when the name has changed.
 */
package com.garbenor.im;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.garbenor.core.XApplication;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The IM core: the modules the application registers (by name, made from their class), the IM
 * system that talks to the server, and the database of the logged-in IM user.
 */
public class IMKernel {

    private static final IMKernel sInstance = new IMKernel();

    private Context mContext;

    private final Map<String, Class<?>> mModuleClasses = new HashMap<>();

    private final Set<String> mLazyModules = new HashSet<>();

    private final Map<String, Object> mModules = new HashMap<>();

    private Class<? extends IMSystem> mIMSystemClass;

    private IMSystem mIMSystem;

    private SQLiteDatabase mDatabase;

    private String mDatabaseUser;

    private IMKernel() {
    }

    public static IMKernel getInstance() {
        return sInstance;
    }

    /**
     * A lazy module is made when it is first asked for, the others by initial.
     */
    public synchronized void registerModule(String name, Class<?> moduleClass, boolean lazy) {
        // Registering a name again drops any instance already built, so the next getModule builds
        // one from the new class.
        mModuleClasses.put(name, moduleClass);
        mModules.remove(name);
        if (lazy) {
            mLazyModules.add(name);
        } else {
            mLazyModules.remove(name);
        }
    }

    public synchronized Object getModule(String name) {
        Object module = mModules.get(name);
        // A name that was never registered returns null. A registered class needs a public
        // no-argument constructor, or this throws IllegalStateException.
        if (module == null && mModuleClasses.containsKey(name)) {
            try {
                module = mModuleClasses.get(name).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create module " + name, e);
            }
            mModules.put(name, module);
        }
        return module;
    }

    public void registerIMSystem(Class<? extends IMSystem> imSystemClass) {
        mIMSystemClass = imSystemClass;
    }

    /**
     * Sets the kernel up for the application: a kernel set up before is taken down first.
     */
    public void initial(Context context) {
        // Stopping the old system unregisters its event runners and queues its logout before a new
        // system is made.
        if (mIMSystem != null) {
            mIMSystem.onDestroy();
        }
        synchronized (this) {
            // The application context is kept so the kernel holds no activity.
            mContext = context.getApplicationContext();
            // Closing here makes the next getDatabase reopen the file for the current user.
            closeDatabase();
            for (String name : mModuleClasses.keySet()) {
                if (!mLazyModules.contains(name)) {
                    getModule(name);
                }
            }
        }
        // registerIMSystem must be called before this; if no class is set, the catch below turns
        // the failure into IllegalStateException.
        try {
            mIMSystem = mIMSystemClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + mIMSystemClass, e);
        }
        // onCreate registers the new system's event runners.
        mIMSystem.onCreate();
    }

    public Context getContext() {
        return mContext;
    }

    public IMSystem getIMSystem() {
        return mIMSystem;
    }

    /**
     * The IM account is the one the application gives.
     */
    public boolean canLogin() {
        XApplication app = XApplication.getInstance();
        // True only when the application gives both a user name and a password.
        return !TextUtils.isEmpty(app.getUserName()) && !TextUtils.isEmpty(app.getPassword());
    }

    /**
     * Needs initial first, because it uses mIMSystem; the login itself runs later on the IM
     * system's own thread.
     */
    public void requestStartIM() {
        if (canLogin()) {
            XApplication app = XApplication.getInstance();
            mIMSystem.requestLogin(app.createIMLoginInfo(app.getUserName(), app.getPassword()));
        }
    }

    public void logout() {
        if (mIMSystem != null) {
            mIMSystem.requestLogout();
        }
    }

    public File getFilesDir() {
        // The directory sits under the app's private files and is created if it is missing.
        File dir = new File(mContext.getFilesDir(), "im");
        dir.mkdirs();
        return dir;
    }

    /**
     * The database of the IM user the application gives now; each user has their own.
     */
    public synchronized SQLiteDatabase getDatabase() {
        String user = XApplication.getInstance().getUserName();
        // Example: user u1 opens im_u1.db. When the application's user becomes u2, the next call
        // closes that file and opens im_u2.db.
        if (mDatabase == null || !TextUtils.equals(user, mDatabaseUser)) {
            closeDatabase();
            mDatabaseUser = user;
            // The version is 1 and onUpgrade is empty, so the tables are made only when the file
            // is first created.
            mDatabase = new SQLiteOpenHelper(mContext, "im_" + user + ".db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL(XMessage.CREATE_SQL);
                    db.execSQL(VCardProvider.CREATE_SQL);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return mDatabase;
    }

    private void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
    }
}
