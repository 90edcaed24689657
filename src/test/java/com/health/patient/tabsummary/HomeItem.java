package com.health.patient.tabsummary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evtario.appbase.bean.FirstPageItemInfo;

import org.robolectric.Robolectric;

import java.time.Duration;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: opens the home screen (items from the patientFirstPage reply the test registered),
 * taps the grid item of a title and builds the screen it starts ({@link #open}), or hands back the
 * Intent the tap started ({@link #tap}).
 */
public class HomeItem {

    /**
     * Fails unless the tap starts the expected screen. The new screen's first requests are settled
     * before it is returned.
     */
    public static <T extends Activity> T open(StandInServer server, String title, Class<T> screen) throws Exception {
        Intent next = tap(home(server), title);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        TestServer.settle(server);
        return activity;
    }

    /** The home screen, with the reply of patientFirstPage shown. */
    public static RecyclerSummaryNetHosActivity home(StandInServer server) throws InterruptedException {
        RecyclerSummaryNetHosActivity home = Robolectric.buildActivity(RecyclerSummaryNetHosActivity.class).setup().get();
        TestServer.settle(server);
        return home;
    }

    /** Taps the grid item of that title on the home screen: the Intent it starts. */
    public static Intent tap(RecyclerSummaryNetHosActivity home, String title) {
        // Each position is scrolled to and idled before its holder is read. RecyclerView binds
        // only holders near the visible area, and for the others findViewHolderForAdapterPosition
        // returns null.
        for (int i = 0; i < home.mListView.getAdapter().getItemCount(); i++) {
            home.mListView.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AdapterView<?> grid = findGrid(home.mListView.findViewHolderForAdapterPosition(i).itemView);
            // Rows with no grid are skipped. Items are matched by FirstPageItemInfo title, so
            // every grid adapter found must hold that type.
            for (int p = 0; grid != null && p < grid.getAdapter().getCount(); p++) {
                if (title.equals(((FirstPageItemInfo) grid.getAdapter().getItem(p)).getTitle())) {
                    // The click passes no view, so the screen's item listener has to work from the
                    // position alone.
                    grid.performItemClick(null, p, p);
                    return shadowOf(home).getNextStartedActivity();
                }
            }
        }
        // Every row was searched and no grid item had the title.
        throw new AssertionError("no home item " + title);
    }

    /**
     * Searches depth-first and returns the first AdapterView, so in a row with two grids only the
     * first is searched.
     */
    private static AdapterView<?> findGrid(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
