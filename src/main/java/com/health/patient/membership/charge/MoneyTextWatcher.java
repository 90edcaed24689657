package com.health.patient.membership.charge;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches an amount field: a leading "." becomes "0." and a leading zero before a digit is
 * dropped, then the cleaned text is handed to afterChanged.
 */
public abstract class MoneyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // Changing s runs this watcher again, now with "0." at the front, and that second pass
            // reaches afterChanged. Returning here keeps the raw text from being reported.
            s.insert(0, "0");
            return;
        }
        // "0" and "0.5" stay as they are. "007" becomes "07" and then "7", one pass per zero, and
        // only "7" is reported.
        if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }
        afterChanged(text);
    }

    protected abstract void afterChanged(String num);
}
