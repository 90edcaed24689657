/*
 * Pulls only resultStatus out of the payment result string and ignores every other field.
 */
package com.evtario.patientbase.alipay;

import android.text.TextUtils;

/**
 * Reads the result string of the Alipay SDK, e.g.
 * "resultStatus={9000};memo={};result={...}".
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Splits on ';' and keeps the value of the last item that starts with resultStatus. Empty
        // or null input leaves the status null.
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                resultStatus = getValue(item, "resultStatus");
            }
        }
    }

    private static String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between "key={" and the last '}'. For resultStatus={9000}, that text is
        // 9000.
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf('}'));
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
