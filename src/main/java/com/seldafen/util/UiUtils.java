package com.seldafen.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.seldafen.R;
import com.seldafen.widget.SystemTitle;

public final class UiUtils {

    private UiUtils() {
    }

    public static int getDefaultAvatarForDoctor() {
        return R.drawable.default_doctor_icon;
    }

    /**
     * Puts the caret after the last character, so typing continues at the end of any preset text.
     */
    public static void moveCursorEndForEditText(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void emitCalling(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Titles the bar with the intent's "title" extra, else with the given title, and sets the left
     * button.
     */
    public static void decodeSystemTitle(SystemTitle systemTitle, Intent intent, String leftText,
                                         String title, View.OnClickListener leftListener) {
        // A null intent, or a missing or empty extra, falls back to the given title.
        String intentTitle = intent == null ? null : intent.getStringExtra("title");
        systemTitle.setTitle(TextUtils.isEmpty(intentTitle) ? title : intentTitle);
        systemTitle.setLeftBtn(leftText, leftListener);
    }
}
