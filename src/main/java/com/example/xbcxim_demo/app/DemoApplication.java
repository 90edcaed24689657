/*
 * Application base class that sets up the IM layer at process start. onCreate first chooses server
 * host and port through initXBIMConfig, then initIMGlobalConfig registers the kernel module and IM
 * system and starts the kernel. It then replaces the expression providers and registers activity
 * classes by type number, chat actions, avatars, recent-chat and view providers, and HTTP event
 * runners. createIMLoginInfo builds login info from the server fields chosen here. The static
 * helpers pass login, logout and login checks to IMKernel, and onTerminate clears the expression
 * providers again.
 */
package com.example.xbcxim_demo.app;

import com.example.xbcxim_demo.activity.DemoGroupChatActivity;
import com.example.xbcxim_demo.activity.DemoSingleChatActivity;
import com.example.xbcxim_demo.activity.MainActivity;
import com.example.xbcxim_demo.activity.NewFriendActivity;
import com.example.xbcxim_demo.activity.UserDetailActivity;
import com.example.xbcxim_demo.httprunner.GetOrganizeRunner;
import com.example.xbcxim_demo.httprunner.GetUserInfo;
import com.example.xbcxim_demo.httprunner.LoginRunner;
import com.example.xbcxim_demo.httprunner.RegesterRunner;
import com.example.xbcxim_demo.httprunner.SearchRunner;
import com.example.xbcxim_demo.httprunner.SetUserInfo;
import com.example.xbcxim_demo.httprunner.UpLoadFile;
import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.garbenor.bean.ChatAction;
import com.garbenor.core.AndroidEventManager;
import com.garbenor.core.BaseUIProvider;
import com.garbenor.core.XApplication;
import com.garbenor.im.IMKernel;
import com.garbenor.im.IMLoginInfo;
import com.garbenor.im.RecentChatManager;
import com.garbenor.im.VCardProvider;
import com.garbenor.im.recentchatprovider.XMessageRecentChatProvider;
import com.garbenor.im.ui.ActivityType;
import com.garbenor.im.ui.EditViewQQExpressionProvider;
import com.garbenor.im.ui.IMGlobalSetting;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.im.ui.LocalAvatar;
import com.garbenor.im.ui.StatusBarManager;
import com.garbenor.im.ui.simpleimpl.NoticeChatActivity;
import com.seldafen.util.SystemFunction;

public abstract class DemoApplication extends XApplication {

	private static final boolean TEST_IM_SERVER_ENABLED= true;

	@Override
	public void onCreate() {
		super.onCreate();

		// Runs first, so SEVER, IP and PORT are set before the kernel starts and before
		// createIMLoginInfo can read them.
		initXBIMConfig();
		initIMGlobalConfig();
	}

	private void initIMGlobalConfig() {

		IMKernel kernel = IMKernel.getInstance();
		// The module and DemoIMSystem are registered before kernel.initial, which starts from
		// whatever has been registered by then.
		kernel.registerModule(VCardProvider.class.getName(),
				DemoVCardProvider.class, false);
		kernel.registerIMSystem(DemoIMSystem.class);
		kernel.initial(this);
		setXBIMJumpMainActivity(MainActivity.class);

		// Emptied before the add below, so the QQ expression provider ends up as the only entry
		// even if the list already held others.
		clearExpProvider();
		IMGlobalSetting.editViewExpProviders
				.add(EditViewQQExpressionProvider.class);
		IMGlobalSetting.msgFactory = new DemoIMMessageFactory();

		BaseUIProvider.setBaseUIFactoryClass(DemoUIFactory.class);

		// Each number maps to the activity class that opens for that activity type. Types 6 and 7
		// share UserDetailActivity. onFilterRecentChats sets type 1 on assistant chats, so they
		// open DemoSingleChatActivity.
		ActivityType.registerActivityClassName(1,
				DemoSingleChatActivity.class.getName());
		ActivityType.registerActivityClassName(2,
				DemoGroupChatActivity.class.getName());
		ActivityType.registerActivityClassName(9,
				NoticeChatActivity.class.getName());

		ActivityType.registerActivityClassName(4,
				NewFriendActivity.class.getName());

		ActivityType.registerActivityClassName(6,
				UserDetailActivity.class.getName());
		ActivityType.registerActivityClassName(7,
				UserDetailActivity.class.getName());

		// Actions are appended in this order and are not cleared first, so each run of this method
		// adds all seven again.
		IMGlobalSetting.chatActionList.add(ChatAction
				.createSendPhotoAction(this));
		IMGlobalSetting.chatActionList.add(ChatAction
				.createSendVideoAction(this));
		IMGlobalSetting.chatActionList.add(ChatAction
				.createSendQuickReplyAction(this));
		IMGlobalSetting.chatActionList.add(ChatAction
				.createSendMedalAction(this));
		IMGlobalSetting.chatActionList.add(ChatAction
				.createSendReportAction(this));
		IMGlobalSetting.chatActionList.add(ChatAction
				.createSendPrescriptionAction(this));
		IMGlobalSetting.chatActionList.add(ChatAction
				.createVideoChatAction(this));


		LocalAvatar.registerAvatarResId(1,
				R.drawable.default_avatar_group);
		LocalAvatar.registerAvatarResId(3,
				R.drawable.default_avatar_friend);
		// Recent chats for DemoIMMessage come from XMessageRecentChatProvider.
		RecentChatManager.getInstance().registerRecentChatProvider(
				DemoIMMessage.class.getName(),
				new XMessageRecentChatProvider());
		IMMessageViewProvider
				.setIMMessageViewProviderFactory(new DemoIMMessageViewProviderFactory());

		initHttpRunner();
	}

	@Override
	public void initXBIMConfig() {
		// Test and production servers are chosen together with the HTTP environment so the two
		// always match; the test IM server is the one the back-stage test setting names.
		if(SystemFunction.isDevelopingEnv()){
			SEVER = AppSharedPreferencesHelper.getBackStageTestIMHost();
			IP = SEVER;
			PORT = AppSharedPreferencesHelper.getBackStageTestIMPort();
			// The HTTP environment flag is set in both branches, so it always follows the IM
			// server choice.
			HttpUrl.activateTestEnv(true);
		}else{
			SEVER = "im.im-server.example";
			IP = "im.im-server.example";
			PORT = 63002;//设置端口
			HttpUrl.activateTestEnv(false);
		}
	}

	protected void setXBIMJumpMainActivity(Class activityClass) {
		StatusBarManager.getInstance().setJumpActivityClass(activityClass);
	}

	@Override
	public IMLoginInfo createIMLoginInfo(String user, String pass) {
		// Reads the fields that initXBIMConfig set; called before it, they still hold their
		// earlier values.
		return new IMLoginInfo(user, pass, SEVER, IP, PORT);
	}

	protected void initHttpRunner() {
		AndroidEventManager androidEventManager = AndroidEventManager
				.getInstance();
		// Each event code runs its runner when that event is fired through AndroidEventManager.
		androidEventManager.registerEventRunner(DemoEventCoce.HTTP_REGESTER,
				new RegesterRunner());
		androidEventManager.registerEventRunner(DemoEventCoce.HTTP_LOGIN,
				new LoginRunner());
		androidEventManager.registerEventRunner(DemoEventCoce.HTTP_SEARCH,
				new SearchRunner());
		androidEventManager.registerEventRunner(DemoEventCoce.HTTP_PostFile,
				new UpLoadFile());
		androidEventManager.registerEventRunner(
				DemoEventCoce.HTTP_GET_ORGNIZE, new GetOrganizeRunner());
		androidEventManager.registerEventRunner(
				DemoEventCoce.HTTP_GET_USER_INFO, new GetUserInfo());
		androidEventManager.registerEventRunner(
				DemoEventCoce.HTTP_SET_USER_INFO, new SetUserInfo());
	}

	public static void loginIM(){
		IMKernel.getInstance().requestStartIM();
	}

	public static void logoutIM(){
		IMKernel.getInstance().logout();
	}

	private static void clearExpProvider() {
		if (IMGlobalSetting.editViewExpProviders != null) {
			IMGlobalSetting.editViewExpProviders.clear();
		}
	}

	/**
	 * Only clears the expression providers; registered activities, actions and runners stay in
	 * place.
	 */
	public static void cleaerImDate(){
		clearExpProvider();
	}

	public static boolean canLoginIM(){
		return IMKernel.getInstance().canLogin();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		cleaerImDate();
	}
}
