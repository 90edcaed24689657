package com.evtario.appbase.util;

import android.app.Activity;
import android.widget.ImageView;

import com.evtario.appbase.R;
import com.seldafen.util.AddPictureHelper;
import com.seldavio.utils.ImageUtils;

/**
 * Loads a picture of the add-picture grid with the app's image loader.
 */
public class DefaultImageLoader implements AddPictureHelper.ImageLoader {
    @Override
    public void loadImage(ImageView iv, String url, Activity activity) {
        // ImageUtils gets the url, the view and default_loading_image.
        ImageUtils.setImage(url, iv, R.drawable.default_loading_image);
    }
}
