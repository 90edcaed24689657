package com.evtario.appbase.doctorschedule;

import android.content.Context;
import android.text.TextUtils;

import com.evtario.appbase.R;

/**
 * Texts of a schedule slot.
 */
public final class DoctorScheduleUtil {

    private DoctorScheduleUtil() {
    }

    /**
     * Date, week day and time of the slot, e.g. "2017-05-02 周二 上午".
     */
    public static String getScheduleTime(DoctorSchedule schedule) {
        return join(schedule.getRegDate(), schedule.getRegWeekDay(), schedule.getRegTime());
    }

    /**
     * The slot's info and, when it has one, its fee after the last space, e.g. "专家号 50元".
     */
    public static String getScheduleInfo(Context context, DoctorSchedule schedule) {
        // An empty or null cost becomes null, so join drops it. The unit is appended directly
        // after the number, with no space.
        String cost = TextUtils.isEmpty(schedule.getRegCost()) ? null
                : schedule.getRegCost() + context.getString(R.string.yuan);
        return join(schedule.getRegInfo(), cost);
    }

    /**
     * Skips null and empty parts and puts one space between the kept ones, so there is never a
     * leading, trailing or doubled space. For example, ("A", null, "B") gives "A B", and all empty
     * parts give "".
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
