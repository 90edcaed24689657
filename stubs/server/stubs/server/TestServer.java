package stubs.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.seldafen.http.HttpRequestUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper (Robolectric): starts a StandInServer and points the app at it through the app's
 * own setting (AppSharedPreferencesHelper back-stage test URL, enabled), so every host of
 * SystemFunction is the stand-in. Replies come back on the paused main looper: wait with
 * {@link #until} (a condition) or {@link #settle} (all requests answered and delivered).
 * Call it after the Application exists (it stores the setting in the app's preferences).
 */
public class TestServer {

    private static final long TIMEOUT_MS = 10000;

    public static StandInServer start() throws Exception {
        // The helper caches the preferences of the first Application; each test has a new one.
        Field cache = AppSharedPreferencesHelper.class.getDeclaredField("mSharedPreferences");
        cache.setAccessible(true);
        cache.set(null, null);
        // The screens and Applications of earlier tests in this JVM stay on the app-wide EventBus;
        // drop them, or an event of this test makes them send requests that answer in the next.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof Context
                    && ((Context) subscriber).getApplicationContext() != RuntimeEnvironment.getApplication()) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        // Its main-thread poster may still wait for a message an earlier test's looper dropped:
        // wake it, or no event posted off the main thread arrives.
        ((Handler) ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster")).sendEmptyMessage(0);
        StandInServer server = new StandInServer().start();
        Context context = RuntimeEnvironment.getApplication();
        AppSharedPreferencesHelper.setBackStageTestServerURL(context, server.url());
        AppSharedPreferencesHelper.setEnableBackStageTestUrl(context, true);
        return server;
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Measures and lays out view (a list) in 1000 x 2000, so its rows exist; returns it. */
    public static <T extends View> T laidOut(T view) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return view;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + TIMEOUT_MS + " ms");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper until the server has answered everything, the app's HTTP threads have
     * handed their replies on, and 200 ms pass quietly.
     */
    public static void settle(StandInServer server) throws InterruptedException {
        ThreadPoolExecutor httpThreads = (ThreadPoolExecutor) ((AsyncHttpClient) ReflectionHelpers
                .getStaticField(HttpRequestUtil.class, "sClient")).getThreadPool();
        long quietSince = System.currentTimeMillis();
        long end = quietSince + TIMEOUT_MS;
        while (System.currentTimeMillis() - quietSince < 200 && System.currentTimeMillis() < end) {
            boolean busy = server.inFlight() > 0 || httpThreads.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }
}
