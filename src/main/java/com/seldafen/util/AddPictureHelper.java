/*
 * Connects an AddPictureLinearLayout to a caller-supplied ImageDataSource so the layout can show,
 * preview, delete and pick images. Every public addImages and previewImages overload goes through
 * attach. attach swaps in a default loader, preview and picker for any null argument, and in
 * preview mode it hides the add and delete icons. The layout then calls back into
 * PictureAddHelper, which reads counts and URLs from the data source and hands loading, previewing
 * and picking to the strategy objects along with the stored Activity. Deleting removes the item
 * from the data source and then asks the layout to refresh, so the data source alone owns the
 * image list.
 */
package com.seldafen.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageView;

import com.evtario.appbase.util.DefaultImageLoader;
import com.evtario.appbase.util.DefaultImagePicker;
import com.evtario.appbase.util.DefaultImagePreview;
import com.seldafen.widget.AddPictureLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AddPictureHelper {

    public interface ImagePreview {
        void preview(int index, ArrayList<String> urls, Activity activity);
    }

    public interface ImageLoader {
        void loadImage(ImageView iv, String url, Activity activity);
    }

    public interface ImagePicker {
        void pick(Activity activity, int currentCount, int maxCount);
    }

    /**
     * Adapter that the layout calls. It keeps no image list of its own, so every count, URL and
     * removal goes to imageDataSource.
     */
    private static class PictureAddHelper implements AddPictureLinearLayout.PicturePickHelper {

        private ImageLoader imageLoader;
        private ImagePreview imagePreview;
        private ImagePicker imagePicker;

        @NonNull
        private ImageDataSource imageDataSource;

        private Activity mActivity;
        private AddPictureLinearLayout layout;

        private PictureAddHelper(AddPictureLinearLayout layout, ImageLoader imageLoader, ImagePreview imagePreview
                , ImagePicker imagePicker, @NonNull ImageDataSource imageDataSource, Activity act) {
            this.layout = layout;
            this.imageLoader = imageLoader;
            this.imagePreview = imagePreview;
            this.imagePicker = imagePicker;
            this.imageDataSource = imageDataSource;
            this.mActivity = act;
        }

        @Override
        public void openPickActivity() {
            // Passes both the current count and the maximum (for example 3 and 9) and leaves it to
            // the picker to decide how many more to offer.
            if (imagePicker != null) {
                imagePicker.pick(mActivity, imageDataSource.itemCount(), imageDataSource.maxCount());
            }
        }

        @Override
        public int getItemCount() {
            return imageDataSource.itemCount();
        }

        @Override
        public void initImage(ImageView imageView, int pos) {
            String url = imageDataSource.url(pos);
            if (imageLoader != null) {
                imageLoader.loadImage(imageView, url, mActivity);
            }
        }

        @Override
        public void deleteItemAt(int pos) {
            // The item is removed before the notify call, so the layout re-reads getItemCount and
            // the URLs after the item is gone; in the reverse order it would redraw the old list.
            imageDataSource.remove(pos);
            layout.notifyDataChanges();
        }

        @Override
        public void previewAt(int pos) {
            // Wraps currentItems in a new ArrayList because the preview interface takes an
            // ArrayList, and the preview gets its own list rather than the source's.
            ArrayList<String> list = new ArrayList<>(imageDataSource.currentItems());
            if (imagePreview != null) {
                imagePreview.preview(pos, list, mActivity);
            }
        }

        @Override
        public int getMaxCount() {
            return imageDataSource.maxCount();
        }
    }

    /**
     * addOrPreview true keeps the add and delete icons, and false makes the layout read-only. A
     * null layout is only logged, and no helper is set.
     */
    private static void attach(boolean addOrPreview, AddPictureLinearLayout layout
            , ImageLoader imageLoader, ImagePreview imagePreview
            , ImagePicker imagePicker, ImageDataSource imgDS, Activity act) {
        if (layout == null) {
            Log.e("AddPictureLayout", "控件为空");
            return;
        }
        if (!addOrPreview) {
            layout.hideDeleteIcon();
            layout.hideAddIcon();
        }
        // The constructor is private and called only here, so after these substitutions the
        // helper's loader, preview and picker are never null; imgDS and act are passed through as
        // given.
        layout.setHelper(new PictureAddHelper(layout
                , imageLoader == null ? new DefaultImageLoader() : imageLoader
                , imagePreview == null ? new DefaultImagePreview() : imagePreview
                , imagePicker == null ? new DefaultImagePicker() : imagePicker
                , imgDS, act));
    }

    /**
     * Read-only display that uses the default loader, preview and picker.
     */
    public static void previewImages(AddPictureLinearLayout layout
            , @NonNull ImageDataSource ids, Activity act) {
        attach(false, layout, null, null, null, ids, act);
    }

    /**
     * Read-only display with caller-supplied strategies; any null strategy falls back to its
     * default.
     */
    public static void previewImages(AddPictureLinearLayout layout
            , ImageLoader imageLoader, ImagePreview imagePreview
            , ImagePicker imagePicker, ImageDataSource imgDS, Activity act) {
        attach(false, layout, imageLoader, imagePreview, imagePicker, imgDS, act);
    }

    /**
     * Editable mode: the add and delete icons stay visible, and null strategies fall back to
     * defaults.
     */
    public static void addImages(AddPictureLinearLayout layout
            , ImageLoader imageLoader, ImagePreview imagePreview
            , ImagePicker imagePicker, ImageDataSource imgDS, Activity act) {
        attach(true, layout, imageLoader, imagePreview, imagePicker, imgDS, act);
    }

    public static void addImages(AddPictureLinearLayout layout
            , ImageDataSource imgDS, Activity act) {
        attach(true, layout, null, null, null, imgDS, act);
    }

    /**
     * Backing image list. After remove(pos), itemCount must already reflect the removal, because
     * the layout is refreshed right away, and maxCount is shared by the picker and getMaxCount.
     */
    public interface ImageDataSource {
        int itemCount();

        List<String> currentItems();

        String url(int index);

        int maxCount();

        void remove(int pos);
    }
}
