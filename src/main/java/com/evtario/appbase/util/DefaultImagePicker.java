package com.evtario.appbase.util;

import android.app.Activity;
import android.content.Intent;

import com.multi_image_selector.MultiImageSelectorActivity;
import com.seldafen.util.AddPictureHelper;

/**
 * Opens the multi image selector for the slots still free; the result comes back to the activity
 * with request code 20001.
 */
public class DefaultImagePicker implements AddPictureHelper.ImagePicker {
    @Override
    public void pick(Activity activity, int currentCount, int maxCount) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // Asks only for the free slots; for example, max 9 with 3 already picked allows 6. A full
        // grid passes 0 or less, unchecked.
        intent.putExtra("max_select_count", maxCount - currentCount);
        intent.putExtra("select_count_mode", 1);
        // 20001 must match the request code the activity checks in onActivityResult.
        activity.startActivityForResult(intent, 20001);
    }
}
