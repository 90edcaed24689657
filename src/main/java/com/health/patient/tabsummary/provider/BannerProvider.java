/*
 * Renders an image banner card and reports clicks on it. setBanners fills parallel lists of image
 * URLs and links, then notifies the card. render binds the URLs to the Banner view and loads each
 * image through Universal Image Loader with one shared set of display options. onBannerClick maps
 * the clicked position to an item from the separate list given to setData and passes it to the
 * callback. The banner is hidden whenever no URLs are set.
 */
package com.health.patient.tabsummary.provider;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.huabei.ligong.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.evtario.appbase.view.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerProvider<T> extends CardProvider<BannerProvider> implements Banner.OnBannerClickListener {
    public interface Callback<T> {
        void onBannerClick(@Nullable T bean);
    }

    private Callback<T> callback;
    /**
     * Click lookups use this list, not urls, so setData must receive items in the same order as
     * the pictures for positions to line up.
     */
    private List<T> list = new ArrayList<>();

    private int onImageLoadingResId = -1;
    private int onImageFailedResId = -1;
    private final List<String> urls = new ArrayList<>();
    private final List<String> hrefs = new ArrayList<>();
    private DisplayImageOptions defaultImageOptions;

    public BannerProvider() {
        this(-1, -1);
    }

    public BannerProvider(int imageLoadingResId, int imageFailedResId) {
        // A non-positive id, including the -1 from the no-arg constructor, falls back to the
        // default banner drawable. For example, BannerProvider(0, R.drawable.x) shows the default
        // while loading and x on failure.
        int defaultRid = R.drawable.first_page_banner_default;
        if (imageLoadingResId > 0) {
            onImageLoadingResId = imageLoadingResId;
        } else {
            onImageLoadingResId = defaultRid;
        }

        if (imageFailedResId > 0) {
            onImageFailedResId = imageFailedResId;
        } else {
            onImageFailedResId = defaultRid;
        }

        // Built once per provider and reused for every image. Images are cached in memory and on
        // disk, stretched exactly to the view, and decoded as RGB_565, which has no alpha and uses
        // 2 bytes per pixel. The view is also reset before each load so a recycled view does not
        // show its previous image.
        defaultImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .showImageOnLoading(onImageLoadingResId)
                .showImageOnFail(onImageFailedResId)
                .showImageForEmptyUri(defaultRid)
                .build();
    }

    public void setBanners(List<String> pictures, List<String> links) {
        // Both lists are cleared first, so passing null for either argument empties the banner
        // without a notify call.
        urls.clear();
        hrefs.clear();
        if (pictures == null || links == null) {
            return;
        }
        // Entries are copied by index over pictures.size(), so links needs at least as many
        // entries as pictures.
        for (int i = 0; i < pictures.size(); i++) {
            urls.add(pictures.get(i));
            hrefs.add(links.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBannerClick(View v, int position) {
        // Yields null for a null or empty list or an out-of-range position, so the callback must
        // accept null. For example, position 3 with 3 items gives null.
        T bean = ((list == null || list.isEmpty())
                ? null
                : (position < 0 || position >= list.size()) ? null : list.get(position));
        callback.onBannerClick(bean);
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public void setData(List<T> list) {
        this.list = list;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        Banner banner = findViewById(view, R.id.banner, Banner.class);
        banner.setBannerStyle(1);
        // With no URLs the banner is set to GONE, so it takes no space, but images and the
        // listener are still bound below.
        if (urls.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        banner.setImages(urls, new Banner.OnLoadImageListener() {
            @Override
            public void onLoadImage(View view, String url) {
                // The listener receives a plain View, so only ImageView instances get an image
                // request; any other view is left as is.
                if (view instanceof ImageView) {
                    ImageLoader.getInstance().displayImage(url, (ImageView) view, defaultImageOptions);
                }
            }
        });

        banner.setOnBannerClickListener(this);
    }
}
