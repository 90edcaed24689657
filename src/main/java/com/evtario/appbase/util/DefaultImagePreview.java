package com.evtario.appbase.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.seldafen.util.AddPictureHelper;
import com.seldafen.util.Logger;

import java.util.ArrayList;

/**
 * Opens the app's picture preview at the given index, without the check button.
 */
public class DefaultImagePreview implements AddPictureHelper.ImagePreview {
    private static final String TAG = DefaultImagePreview.class.getSimpleName();

    @Override
    public void preview(int index, ArrayList<String> urls, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra("all_source", urls);
        intent.putExtra("preview_index", index);
        intent.putExtra("hide_check_button", true);
        intent.putExtra("show_url_img", true);
        intent.setPackage(activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG, "preview failed with exception: " + e.getMessage());
        }
    }
}
