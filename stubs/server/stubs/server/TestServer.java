package stubs.server;

import android.content.Context;
import android.os.Looper;

import com.health.im.AppSharedPreferencesHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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
        StandInServer server = new StandInServer().start();
        Context context = RuntimeEnvironment.getApplication();
        AppSharedPreferencesHelper.setBackStageTestServerURL(context, server.url());
        AppSharedPreferencesHelper.setEnableBackStageTestUrl(context, true);
        return server;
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

    /** Runs the main looper until the server has answered everything and 200 ms pass quietly. */
    public static void settle(StandInServer server) throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + TIMEOUT_MS;
        while (System.currentTimeMillis() - quietSince < 200 && System.currentTimeMillis() < end) {
            boolean busy = server.inFlight() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }
}
