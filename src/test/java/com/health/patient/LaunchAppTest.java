package com.health.patient;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.xbcxim_demo.app.DemoApplication;
import com.garbenor.im.IMKernel;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.seldafen.util.SystemFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user sees it: the manifest's Application, the launcher (the main screen with its
 * tabs), the home menu and the "me" menu the stand-in serves (stubs/server/data), and a tapped
 * menu item opening its screen. Robolectric's TabHost does not run the tab activities, so each tab
 * is opened from the intent the main screen gave it. The chat server is Debian's prosody on this
 * machine (stubs/xmpp/start-prosody), with the IM account the served login reply names: logging in
 * from the login screen connects the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAppTest {

    @Test
    public void startShowsServedMenusAndOpensTappedItem() throws Exception {
        StandInServer server = TestServer.start().loadFolder(new File("stubs/server/data"));
        // im holds the last three values the start script printed: host, port and the directory
        // that holds the pid file.
        String[] im = startProsody();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The chat server's host and port are stored before initXBIMConfig is called. im[1]
            // must be a decimal number, or parseInt throws.
            AppSharedPreferencesHelper.setBackStageTestIMServer(app, im[0], Integer.parseInt(im[1]));
            DemoApplication.getInstance().initXBIMConfig();
            assertEquals("com.health.patient.PatientApplication", app.getClass().getName());
            // The launcher is found through the package manager rather than named directly, so the
            // test follows whatever activity the manifest marks as the launcher.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher activity", launch);
            Activity main = open(launch);
            assertEquals("com.health.patient.main.MainActivity", main.getClass().getName());
            TestServer.settle(server);
            // A non-null record from last shows that opening the main screen sent a systemConfig
            // request.
            assertNotNull("the start asks for the server's settings", server.last("systemConfig"));
            System.out.println("main screen tabs: " + texts(main.getWindow().getDecorView()));

            // The cast throws ClassCastException if the launcher is not a TabActivity.
            TabHost tabs = ((android.app.TabActivity) main).getTabHost();
            // The tags home, mine and message must match the tags the main screen gave its tabs,
            // or no spec is found to extract.
            Activity home = open(tabIntent(tabs, "home"));
            TestServer.settle(server);
            assertNotNull(server.last("patientFirstPage"));
            List<String> homeTexts = texts(home.getWindow().getDecorView());
            System.out.println("home tab (" + home.getClass().getSimpleName() + "): " + homeTexts);
            // containsAll ignores order and extra labels, so the check passes as long as these
            // three served labels appear somewhere visible on the home screen.
            assertTrue(homeTexts.containsAll(java.util.Arrays.asList("挂号预约", "在线缴费", "用药提醒")));

            Activity mine = open(tabIntent(tabs, "mine"));
            TestServer.settle(server);
            List<String> mineTexts = texts(mine.getWindow().getDecorView());
            System.out.println("me tab (" + mine.getClass().getSimpleName() + "): " + mineTexts);
            assertTrue(mineTexts.containsAll(java.util.Arrays.asList("我的预约", "意见反馈", "关于")));

            // The tap goes to the home activity opened earlier, which is still alive after the me
            // tab was built. The intent it starts is only recorded by the shadow, not run.
            tap(home.getWindow().getDecorView(), "用药提醒");
            Intent next = shadowOf(home).getNextStartedActivity();
            System.out.println("tapped 用药提醒: " + next.getComponent().getClassName());
            assertEquals("com.health.patient.medicationreminder.list.MedicationReminderListActivity",
                    next.getComponent().getClassName());
            // The reminder screen is only built and laid out; the check here is that it starts
            // without an exception.
            open(next);

            // open needs an explicit component, so the login action is resolved within the app's
            // package and the resolved activity's class name is set on the intent.
            Intent loginIntent = new Intent(SystemFunction.launcherLoginAction()).setPackage(app.getPackageName());
            Activity login = open(loginIntent.setClassName(app, app.getPackageManager().resolveActivity(loginIntent, 0).activityInfo.name));
            ((EditText) login.findViewById(R.id.username)).setText("13800000000");
            ((EditText) login.findViewById(R.id.password)).setText("demo-pw");
            login.findViewById(R.id.login_btn).performClick();
            // Waits until the IM system reports connected, which covers both the login request
            // started by the click and the chat connection that follows it.
            TestServer.until(() -> IMKernel.getInstance().getIMSystem().isConnected());
            System.out.println("logged in (" + login.getClass().getSimpleName() + "); chat server " + im[0] + ":" + im[1] + " connected");
            Activity messages = open(tabIntent(tabs, "message"));
            System.out.println("messages tab (" + messages.getClass().getSimpleName() + "): " + texts(messages.getWindow().getDecorView()));
        } finally {
            // Runs after failed assertions too: the IM session is logged out and the stored uid
            // and token are set to empty.
            IMKernel.getInstance().logout();
            AppSharedPreferencesHelper.setCurrentUid("");
            AppSharedPreferencesHelper.setCurrentUserToken("");
            new ProcessBuilder("sh", "-c", "kill $(cat " + im[2] + "/prosody.pid)").start().waitFor();
            server.stop();
        }
    }

    /** Starts the chat server with the IM account of stubs/server/data/login.json: host, port, dir. */
    private static String[] startProsody() throws Exception {
        // The script gets the listen address and an account as user:password. stderr is merged
        // into stdout so that a single stream carries all of its output.
        Process p = new ProcessBuilder("stubs/xmpp/start-prosody", "127.0.0.1", "patient_demo:demo-im-pw")
                .redirectErrorStream(true).start();
        // All output is read before waitFor, so the script cannot block on a full pipe. Splitting
        // on whitespace leaves the final host, port and directory as the last three tokens.
        String[] out = new String(p.getInputStream().readAllBytes()).trim().split("\\s+");
        assertEquals(0, p.waitFor());
        return Arrays.copyOfRange(out, out.length - 3, out.length);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // An intent without a component fails here with a NullPointerException, and a class that
        // is not an Activity fails asSubclass with a ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 4000 pixels so that list and
        // grid views create their row children. texts and tap only see rows that exist after
        // layout, and the tall height lets more rows be created.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return activity;
    }

    private static Intent tabIntent(TabHost tabs, String tag) {
        // Shadow.extract returns the Robolectric shadow, whose tab specs keep the content intent
        // each tab was given.
        ShadowTabHost host = Shadow.extract(tabs);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(host.getSpecByTag(tag));
        // Returns the intent the main screen attached to the tab; open then builds it as a
        // separate activity.
        return spec.getContentAsIntent();
    }

    /** The texts of the visible text views, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so neither an INVISIBLE nor a GONE
        // view adds anything, including its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped. Buttons and edit fields are TextViews too, so their texts are
        // collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each parent's text comes before its children's, visited in index order, which gives
            // a depth-first pre-order list.
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the item of the list or grid that shows the text. */
    private static boolean tap(View view, String text) {
        // Only rows that currently exist as children are searched, which is why open lays the
        // screen out first. Rows outside the laid-out area are not found.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    // The child index counts from the first visible row: with first visible
                    // position 3, child 2 is adapter position 5.
                    int position = list.getFirstVisiblePosition() + i;
                    // performItemClick calls the item click listener with the row, its adapter
                    // position and the adapter's id for that position. It returns true only if a
                    // listener was set; otherwise the search goes on through other views.
                    return list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                }
            }
        }
        // Every ViewGroup, a list included, is then searched child by child. The first successful
        // tap ends the search, and false means that no list row showed the text.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
