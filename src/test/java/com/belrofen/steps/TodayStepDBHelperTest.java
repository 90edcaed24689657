/*
 * Runs insert, ordered query, update and delete against the singleton step database helper in one
 * test. Three days are stored out of order, the newest two are read back, one row is updated and
 * read again under its date, then deleted; the row counts before and after each step show what
 * changed.
 */
package com.belrofen.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrofen.steps.model.TodayStepData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Step records kept by the app's step database (lite-orm over SQLite). */
@RunWith(RobolectricTestRunner.class)
public class TodayStepDBHelperTest {

    /**
     * Sets only the date and the step count.
     */
    private static TodayStepData day(String dateYmd, long steps) {
        TodayStepData data = new TodayStepData();
        data.setDateYmd(dateYmd);
        data.setSteps(steps);
        return data;
    }

    @Test
    public void storesUpdatesAndDeletesDailySteps() {
        TodayStepDBHelper db = TodayStepDBHelper.getInstance(RuntimeEnvironment.getApplication());
        db.insert(day("2099-05-01", 100));
        db.insert(day("2099-05-03", 300));
        // Inserted out of date order, so the result of the next query shows how it sorts.
        db.insert(day("2099-05-02", 200));

        // newest days first, at most the number asked for
        List<TodayStepData> last = db.queryLastDaysSteps(2);
        assertEquals(2, last.size());
        assertEquals("2099-05-03", last.get(0).getDateYmd());
        assertEquals(300, last.get(0).getSteps());
        // The second newest row is May 2, read here through getStepsByDateYMD with its own date.
        assertEquals(200, last.get(1).getStepsByDateYMD("2099-05-02"));

        // a row read back is written back under its own key
        TodayStepData may2 = db.getQueryByWhere(TodayStepData.class, TodayStepDBHelper.COLUMN_DATE_YMD, "2099-05-02").get(0);
        may2.setSteps(250);
        db.update(may2);
        List<TodayStepData> again = db.getQueryByWhere(TodayStepData.class, TodayStepDBHelper.COLUMN_DATE_YMD, "2099-05-02");
        // Exactly one row after the update shows that update changed the row in place and did not
        // add another.
        assertEquals(1, again.size());
        assertEquals(250, again.get(0).getSteps());

        // Counted after the update, so deleting May 2 must take the count from e.g. 3 to 2.
        int before = db.queryLastDaysSteps(7).size();
        db.deleteByWhere(TodayStepData.class, TodayStepDBHelper.COLUMN_DATE_YMD, "2099-05-02");
        assertTrue(db.getQueryByWhere(TodayStepData.class, TodayStepDBHelper.COLUMN_DATE_YMD, "2099-05-02").isEmpty());
        assertEquals(before - 1, db.queryLastDaysSteps(7).size());
    }
}
