package com.seldavio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Image loading over Universal Image Loader. URLs may be http(s), "file://" or "drawable://".
 */
public final class ImageUtils {

    private static final String SCHEME_FILE = "file://";
    private static final String SCHEME_DRAWABLE = "drawable://";

    /**
     * Radius in dp; setImage converts it to pixels using the density of the target view.
     */
    private final int mCornerRadiusDp;

    private ImageUtils(int cornerRadiusDp) {
        mCornerRadiusDp = cornerRadiusDp;
    }

    /**
     * A loader that draws the image with rounded corners of the given radius in dp.
     */
    public static ImageUtils getRoundedDisplay(int cornerRadiusDp) {
        return new ImageUtils(cornerRadiusDp);
    }

    public void setImage(String url, ImageView imageView) {
        // Converts dp to px with rounding, e.g. 3 dp at density 1.5 gives 4.5 + 0.5, truncated to
        // 5.
        int radius = (int) (mCornerRadiusDp * imageView.getResources().getDisplayMetrics().density + 0.5f);
        // A default resource of 0 means no placeholder is shown.
        display(url, imageView, 0, new RoundedBitmapDisplayer(radius));
    }

    public static String translateDrawableToUrl(int resId) {
        // Appends the resource id in decimal to the drawable scheme.
        return SCHEME_DRAWABLE + resId;
    }

    /**
     * A local path becomes a "file://" URL; a URL is returned as it is.
     */
    public static String pareImageLoaderFileUrl(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        return SCHEME_FILE + path;
    }

    public static void setImage(String url, ImageView imageView, int defaultRes) {
        display(url, imageView, defaultRes, null);
    }

    public static void setAvatar(String url, ImageView imageView, int defaultRes) {
        display(url, imageView, defaultRes, null);
    }

    public static void setAvatarV2(String url, ImageView imageView, int defaultRes, boolean round) {
        display(url, imageView, defaultRes, round ? new CircleBitmapDisplayer() : null);
    }

    public static void setRoundAvatar(String url, ImageView imageView, int defaultRes) {
        display(url, imageView, defaultRes, new CircleBitmapDisplayer());
    }

    /**
     * Unlike the instance setImage, this radius is already in pixels.
     */
    public static void setRoundAvatar(String url, ImageView imageView, int defaultRes, int cornerRadiusPx) {
        display(url, imageView, defaultRes, new RoundedBitmapDisplayer(cornerRadiusPx));
    }

    public static void setHospitalImage(String url, ImageView imageView) {
        display(url, imageView, 0, null);
    }

    /**
     * Loads the image decoded down to about size x size pixels.
     */
    public static void showImageWithSize(String url, int size, ImageView imageView) {
        // ImageSize is the target size for decoding, so a large source is decoded smaller. No
        // placeholder is used.
        loader(imageView.getContext()).displayImage(url, new ImageViewAware(imageView),
                options(0, null), new ImageSize(size, size), null, null);
    }

    private static void display(String url, ImageView imageView, int defaultRes, BitmapDisplayer displayer) {
        loader(imageView.getContext()).displayImage(url, imageView, options(defaultRes, displayer));
    }

    private static DisplayImageOptions options(int defaultRes, BitmapDisplayer displayer) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
        // One resource serves for loading, for an empty URI and for a failure. A value of 0 leaves
        // all three unset.
        if (defaultRes != 0) {
            builder.showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes);
        }
        // Null keeps the library's default displayer.
        if (displayer != null) {
            builder.displayer(displayer);
        }
        return builder.build();
    }

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // The check and init run under one lock, so two threads cannot both initialise. The
        // application context is used, so no Activity is held by the singleton.
        synchronized (ImageUtils.class) {
            if (!loader.isInited()) {
                loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
            }
        }
        return loader;
    }
}
