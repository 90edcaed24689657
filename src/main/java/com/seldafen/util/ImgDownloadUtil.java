/*
 * Loads an image URL into an ImageView with Glide, scaled fit-center, showing the given
 * placeholder resource until it loads.
 */
package com.seldafen.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * img load utils
 */
public class ImgDownloadUtil {
    public static void loadImg2ImageView(Context context, String url, ImageView iv,int holderImgRes) {
        Glide.with(context).load(url).fitCenter().placeholder(holderImgRes).into(iv);
    }
}
