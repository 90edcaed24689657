/*
 * Base application for the IM module: it keeps a process-wide instance, tracks open activities so
 * they can be closed together, and reacts to event-bus events for login, token expiry, restart and
 * IM disconnection. A login reply stores the IM account and connects. A forced exit logs out of
 * IM, deletes the account, shows a dialog activity and posts a LogoutEvent. Subclasses supply
 * account storage, the main-activity intent, restart and account deletion; the base getters return
 * empty values until overridden.
 */
package com.health.im;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.example.xbcxim_demo.app.DemoApplication;
import com.evtario.appbase.event.LoginSuccessEvent;
import com.health.im.chat.domain.GroupChatMember;
import com.evtario.appbase.event.LogoutEvent;
import com.seldafen.event.ImDisconnectedEvent;
import com.seldafen.event.RestartApplicationEvent;
import com.seldafen.event.TokenExpiredEvent;
import com.seldafen.util.DialogActivity;
import com.seldafen.util.EventBusUtils;
import com.seldafen.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public abstract class IMApplication extends DemoApplication {

	public static final String TAG = IMApplication.class.getSimpleName();

	/**
	 * Assigned in onCreate, so getInstance returns null for any caller that runs before the
	 * application has been created.
	 */
	private static IMApplication mInstance = null;

	/** 每一个Activity启动时，就加入到此列表 **/
	private final List<Activity> mActivityLists = new LinkedList<>();

	private static void setInstance(IMApplication instance) {
		IMApplication.mInstance = instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set right after super.onCreate, before the login check, so the instance is available
		// from then on.
		setInstance(this);
		// A user still logged in from before gets the IM connection again.
		if (isMyServerLogined()) {
			loginIM();
		}
	}



	/****
	 * 获取当前类的实例,注意：此方式只有在程序启动后使用才能保证应用存在，如果放在UI线程初始化时可能出现无法获取单例的问题
	 *
	 * @return
	 */
	public static IMApplication getInstance() {
		return mInstance;
	}

	/**
	 * 添加Activity到列表
	 * */
	public void addActivity(Activity activity) {
		synchronized (mActivityLists) {
			// Activities are expected to add themselves here when started and remove themselves
			// through delActivity, or the finishActivity variants will keep finishing stale
			// entries.
			mActivityLists.add(activity);
		}
	}

	/**
	 * 删除Activity从列表
	 * */
	public void delActivity(Activity activity) {
		synchronized (mActivityLists) {
			// Scans from the end and compares by identity, so only the most recently added copy is
			// removed when the same activity was added twice.
			int size = mActivityLists.size();
			for (int i = size - 1; i >= 0; i--) {
				if (activity == mActivityLists.get(i)) {
					mActivityLists.remove(i);
					break;
				}
			}
		}
	}

	/**
	 * 销毁所有的Activity
	 */
	public void finishActivity() {
		synchronized (this) {
			for (final Activity activity : mActivityLists) {
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
			}
		}
	}

	/**
	 * 销毁所有的Activity，currentActivity除外
	 */
	public void finishActivity(Activity currentActivity) {
		synchronized (this) {
			for (final Activity activity : mActivityLists) {
				// isInstance keeps every listed activity whose class matches currentActivity's
				// class or is a supertype of it, not only that one object; a null currentActivity
				// keeps nothing and finishes them all.
				if (activity != null && !activity.isFinishing() && !activity.getClass().isInstance(currentActivity)) {
					activity.finish();
				}
			}
		}
	}

	/**
	 * 销毁所有的Activity，类名为keepAliveActivity的除外
	 */
	public void finishActivity(String keepAliveActivity) {
		synchronized (this) {
			for (final Activity activity : mActivityLists) {
				// Compares fully qualified class names; a null or unknown name matches nothing, so
				// every activity is finished.
				if (activity != null && !activity.isFinishing()
						&& !activity.getClass().getName().equals(keepAliveActivity)) {
					activity.finish();
				}
			}
		}
	}

	public final void exitLogin(Activity currentActivity) {
		exitLogin(currentActivity, true);
	}

	protected final void exitLogin(Activity currentActivity, boolean forceEnd) {
		exitLogin(currentActivity, forceEnd, true);
	}

	protected final void exitLogin(Activity currentActivity, boolean forceEnd, boolean startLoginActivity) {
		// Order matters: badge count cleared, SDK logout, subclass hook, optional finish, and only
		// then LogoutEvent, so listeners see the state after logout.
		synchronized (this) {
			AppSharedPreferencesHelper.clearRedPointCount();
			logout();
			onLoginExit(currentActivity, startLoginActivity);
			if (forceEnd && currentActivity != null) {
				currentActivity.finish();
			}

			EventBusUtils.postEventBus(new LogoutEvent());
		}
	}

	public abstract void restartApplication();

	public abstract Intent createToMainActivityIntent();

	protected void onLoginExit(Activity currentActivity, boolean startLoginActivity) {
	}

	/**
	 * Base implementations return empty values and drop what they are given; subclasses override
	 * these to persist the account.
	 */
	public String getUserName() {
		return "";
	}

	public String getPassword() {
		return "";
	}

	public void setUserName(String user) {
	}

	public void setPassword(String pwd) {
	}

	/**
	 * 调用sdk退出登录
	 */
	public void logout() {
		DemoApplication.logoutIM();
	}

	/**
	 * 获得HomeActivityIntent
	 */
	public Intent getMainActivityIntent() {
		return null;
	}

	/**
	 * 获取当前用户id
	 * 
	 * @return 当前用户id
	 */
	public String getCurrentUid() {
		return "";
	}

	/***
	 * 获得登陆状态
	 * 
	 * @return
	 */
	public boolean isLogined() {
		return false;
	}

	public List<String> getTopConversationNameList() {
		// Returns a fresh list each call, lower-cased with the default locale; ImUtils removes
		// entries from it. An empty stored name gives an empty list.
		List<String> assistantList = new ArrayList<>();
		String name = AppSharedPreferencesHelper.getOfficeAssistantXbkpUser();
		if(!TextUtils.isEmpty(name)) {
			assistantList.add(name.toLowerCase(Locale.getDefault()));
		}
		return assistantList;
	}

	public String getUserGuid() {
		return "";
	}

	public boolean availableGroupMessage() {
		return false;
	}

	public abstract boolean isNeedLoadGroupMsg();

	public void gotoLogin(Activity activity) {

	}

	public void gotoSelectGroupMember(Activity activity) {

	}

	public void gotoSelectGroupMember(Activity activity, List<GroupChatMember> list) {

	}

	public void gotoSelectGroupMember(Activity activity, GroupChatMember groupChatMember) {

	}

	public void groupSendSelectGroupMember(Activity activity) {

	}

	/**
	 * The login reply carries the user's IM account (xbkp_user, xbkp_pwd): it is kept and the IM
	 * connection is made.
	 */
	public void onEventMainThread(LoginSuccessEvent event) {
		// A reply without a "data" object stores nothing and makes no IM login.
		JSONObject data = JSONObject.parseObject(event.getResult()).getJSONObject("data");
		if (data != null) {
			setUserName(data.getString("xbkp_user"));
			setPassword(data.getString("xbkp_pwd"));
			loginIM();
		}
	}

	public void onEventMainThread(TokenExpiredEvent event) {
		onLoginExit(R.string.re_login_tips);
	}

	public void onEventMainThread(RestartApplicationEvent event) {
		restartApplication();
	}

	public void onEventMainThread(ImDisconnectedEvent event) {
		setImDisconnected(event.getError());
	}

	private void setImDisconnected(int error) {
		// Only -100001 leads to a forced exit; every other error code is ignored here.
		switch (error) {
			// 账号在其他设备登录
			case -100001 :
				onLoginExit(R.string.im_connection_conflict);
				break;
			default :
				break;
		}
	}

	/**
	 * Unlike the onLoginExit(Activity, boolean) hook, this forced exit deletes the account and
	 * shows a dialog, but neither clears the badge count nor finishes any activity.
	 */
	private void onLoginExit(int messageId) {
		ImUtils.logout();
		deleteAccount();
		showDialog(messageId);
		EventBusUtils.postEventBus(new LogoutEvent());
	}

	private void showDialog(int messageId) {
		// When the app is not running, the main activity is started first, then the dialog.
		// FLAG_ACTIVITY_NEW_TASK is required because both are started from the application
		// context, not from an activity.
		if (!Utils.isAppRunning(this)) {
			Intent intent = createToMainActivityIntent();
			startActivity(intent);
		}
		Intent intent = new Intent(this, DialogActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("message", getString(messageId));
		intent.putExtra("leftBtnStr", getString(R.string.im_connection_login_again));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	public abstract void deleteAccount();

}
