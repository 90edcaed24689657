/*
 * Shows a list of image URLs as one section of a vlayout DelegateAdapter, with one view per URL
 * laid out by the given LayoutHelper. At bind time each image view stores its position as a tag.
 * One shared click listener reads that tag and passes the position and the current URL list to a
 * PicturePickHelper, if one is set. setData only swaps the list reference; this adapter does not
 * notify RecyclerView of the change itself.
 */
package com.evtario.appbase.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.R;

import java.util.List;

/**
 * 图片列表
 *
 */
public class ImagesAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private final LayoutHelper layoutHelper;

    private final int layoutResId;

    private List<String> imageUrlList;

    private PicturePickHelper picturePickHelper;

    /**
     * One listener is shared by every item. It depends on the Integer tag set in onBindViewHolder.
     * Clicks are ignored while no PicturePickHelper has been set.
     */
    private View.OnClickListener onPictureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if(picturePickHelper != null){
                picturePickHelper.previewPicture(position, imageUrlList);
            }
        }
    };

    public ImagesAdapter(final Context context, final LayoutHelper layoutHelper, List<String> list) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        // The list is held by reference. A null list is allowed and counts as zero items in
        // getItemCount.
        imageUrlList = list;
        layoutResId = R.layout.image_adapter_item_view;
    }

    public void setPicturePickHelper(PicturePickHelper picturePickHelper) {
        this.picturePickHelper = picturePickHelper;
    }

    /**
     * Only replaces the reference; no notify call is made here.
     */
    public void setData(List<String> list){
        imageUrlList = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The tag is rewritten on every bind, so a recycled view reports the position it is bound
        // to now, not the one it was created for.
        imageViewHolder.pictureIv.setTag(position);
        imageViewHolder.pictureIv.setOnClickListener(onPictureClickListener);
        imageViewHolder.setData(imageUrlList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageUrlList == null ? 0 : imageUrlList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The layout resource id doubles as the view type, so every item of this adapter shares
        // that single type.
        return layoutResId;
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView pictureIv;

        public ImageViewHolder(final View itemView) {
            super(itemView);
            pictureIv = (ImageView) ButterKnife.findById(itemView, R.id.picture_iv);
        }

        /**
         * An empty or null URL first sets the default error drawable, then still goes through
         * ImageUtils.setImage with the same fallback drawable.
         */
        public void setData(String imageUrl) {
            if (TextUtils.isEmpty(imageUrl)) {
                pictureIv.setImageResource(R.drawable.default_error);
            }
            ImageUtils.setImage(imageUrl, pictureIv, R.drawable.default_error);
        }
    }

    /**
     * Receives the tapped index together with the adapter's whole URL list.
     */
    public interface PicturePickHelper {
        void previewPicture(int position, List<String> urlList);
    }
}
