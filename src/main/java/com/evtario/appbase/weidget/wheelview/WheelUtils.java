package com.evtario.appbase.weidget.wheelview;

import java.util.Arrays;

/**
 * Helpers that fill picker wheels.
 */
public final class WheelUtils {

    private WheelUtils() {
    }

    /**
     * Numbers from start to end inclusive, e.g. (1990, 1993, 1) gives "1990".."1993".
     */
    public static String[] createDigitalArray(int start, int end, int step) {
        if (end < start || step <= 0) {
            return new String[0];
        }
        String[] array = new String[(end - start) / step + 1];
        for (int i = 0; i < array.length; i++) {
            array[i] = String.valueOf(start + i * step);
        }
        return array;
    }

    /**
     * Fills the wheel and selects defaultValue, or the first item when it is not among them.
     */
    public static void initWheelData(WheelView wheelView, String[] data, String defaultValue) {
        if (data == null) {
            data = new String[0];
        }
        wheelView.setItems(Arrays.asList(data));
        int index = Arrays.asList(data).indexOf(defaultValue);
        wheelView.setSeletion(index < 0 ? 0 : index);
    }
}
