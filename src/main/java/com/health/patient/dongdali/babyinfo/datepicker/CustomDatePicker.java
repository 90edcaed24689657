/*
 * Shows a platform date dialog whose bounds come from two times parsed once in the constructor.
 * The picked day goes back through ResultHandler as text in the same pattern. If either bound
 * fails to parse, show does nothing. Only year, month and day come from the picker; the hour and
 * minute are carried over from the time given to show, or set to midnight when
 * showSpecificTime(false) was called.
 */
package com.health.patient.dongdali.babyinfo.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.seldafen.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker dialog limited to [startTime, endTime] ("yyyy-MM-dd HH:mm"); the chosen time is
 * handed to the ResultHandler in the same format.
 */
public class CustomDatePicker {
    private static final String TAG = CustomDatePicker.class.getSimpleName();
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context mContext;
    private final ResultHandler mHandler;
    /**
     * One formatter parses the bounds and the initial time and formats the result, so all of them
     * share one pattern and the default locale.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat(FORMAT, Locale.getDefault());
    private Date mStart;
    private Date mEnd;
    /**
     * Read when OK is tapped, so a change made after show still affects a dialog that is already
     * open.
     */
    private boolean mShowTime = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startTime, String endTime) {
        mContext = context;
        mHandler = handler;
        try {
            mStart = mFormat.parse(startTime);
            mEnd = mFormat.parse(endTime);
        } catch (ParseException e) {
            Logger.e(TAG, "invalid range " + startTime + " - " + endTime);
        }
    }

    public void showSpecificTime(boolean show) {
        mShowTime = show;
    }

    public void setIsLoop(boolean isLoop) {
        // The platform picker's wheels do not loop.
    }

    public void show(String time) {
        if (mStart == null || mEnd == null) {
            return;
        }
        final Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(mFormat.parse(time));
        } catch (ParseException e) {
            // An unreadable initial time opens the dialog on the start bound, both its date and
            // its time of day.
            selected.setTime(mStart);
        }
        final DatePicker picker = new DatePicker(mContext);
        picker.setMinDate(mStart.getTime());
        picker.setMaxDate(mEnd.getTime());
        picker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(mContext)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        // Starting from the initial time keeps its hour and minute, because the
                        // picker sets only the date.
                        chosen.setTime(selected.getTime());
                        chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        if (!mShowTime) {
                            chosen.set(Calendar.HOUR_OF_DAY, 0);
                            chosen.set(Calendar.MINUTE, 0);
                        }
                        mHandler.handle(mFormat.format(chosen.getTime()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
