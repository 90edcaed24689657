/*
 * Shows disease pictures as one four-column vlayout grid section. The pictures come from a single
 * list that mixes images already on the server with newly picked local files, and an add tile
 * follows them while the list is below the limit. Callers push local picks in through
 * addSDCardPathImages, and later read them back split by origin through getNeedUploadPictures and
 * getNetworkPictures. Taps go to a PicturePickHelper set from outside: the add tile asks for the
 * multi-image selector, and any other tile asks to preview the whole list from its own position.
 * No method here removes an image.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 病情图片：已上传的网络图片和本地新选的图片，数量不足上限时末尾带一个添加按钮
 */
public class DiseaseImagesAdapter extends DelegateAdapter.Adapter<DiseaseImagesAdapter.ViewHolder> {
    /**
     * Number of columns in each grid row.
     */
    private static final int SPAN_COUNT = 4;

    private final Context context;
    /**
     * addSDCardPathImages stops adding once the list holds this many images, and getItemCount
     * drops the add tile at that size.
     */
    private final int maxSelectCount;
    private final GridLayoutHelper gridLayoutHelper;
    /**
     * Holds the adapter's own copy of the caller's list, so later changes to the caller's list do
     * not reach the grid.
     */
    private final List<ImageInfo> imageInfoList = new ArrayList<>();
    /**
     * Add tile entry shared by every bind. It is never stored in imageInfoList; getItem returns it
     * for the one position past the end of the list.
     */
    private final ImageInfo addPictureInfo = ImageInfo.generateAddPictureViewData(R.drawable.add_picture_icon);
    /**
     * Null until setPicturePickHelper is called, and taps do nothing while it is null.
     */
    private PicturePickHelper picturePickHelper;

    public DiseaseImagesAdapter(Context context, int maxSelectCount, List<ImageInfo> imageInfoList) {
        this.context = context;
        this.maxSelectCount = maxSelectCount;
        if (imageInfoList != null) {
            this.imageInfoList.addAll(imageInfoList);
        }
        // The same dimension serves as the horizontal gap, the vertical gap and the padding on all
        // four sides.
        int gap = context.getResources().getDimensionPixelOffset(R.dimen.dimen_dp_10);
        gridLayoutHelper = new GridLayoutHelper(SPAN_COUNT);
        gridLayoutHelper.setBgColor(context.getResources().getColor(R.color.white));
        gridLayoutHelper.setHGap(gap);
        gridLayoutHelper.setVGap(gap);
        gridLayoutHelper.setPadding(gap, gap, gap, gap);
    }

    public void setPicturePickHelper(PicturePickHelper picturePickHelper) {
        this.picturePickHelper = picturePickHelper;
    }

    /**
     * Paths are appended in order while the list is under the limit. For example, with a limit of
     * 9, 7 images held and 4 paths, only the first 2 paths are added and the rest are dropped
     * without notice. The grid is redrawn even when nothing was added.
     */
    public void addSDCardPathImages(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            if (imageInfoList.size() < maxSelectCount) {
                imageInfoList.add(ImageInfo.generateSDCardPathData(path));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 本地选择、还需上传的图片路径
     */
    public List<String> getNeedUploadPictures() {
        List<String> paths = new ArrayList<>();
        for (ImageInfo imageInfo : imageInfoList) {
            if (imageInfo.isSDCardPath()) {
                paths.add(imageInfo.getImageSdcardPath());
            }
        }
        return paths;
    }

    /**
     * 已在服务器上的图片地址
     */
    public List<String> getNetworkPictures() {
        List<String> urls = new ArrayList<>();
        for (ImageInfo imageInfo : imageInfoList) {
            if (imageInfo.isNetworkPath()) {
                urls.add(imageInfo.getUrl());
            }
        }
        return urls;
    }

    /**
     * Builds one string per list entry at the same index. Local paths go through
     * ImageUtils.pareImageLoaderFileUrl, and network entries give their URL. Binding and preview
     * both rely on these indices matching adapter positions.
     */
    private List<String> getPictureUrls() {
        List<String> urls = new ArrayList<>();
        for (ImageInfo imageInfo : imageInfoList) {
            urls.add(imageInfo.isSDCardPath() ? ImageUtils.pareImageLoaderFileUrl(imageInfo.getImageSdcardPath()) : imageInfo.getUrl());
        }
        return urls;
    }

    private ImageInfo getItem(int position) {
        // Any position at or past the list size maps to the add tile.
        return position < imageInfoList.size() ? imageInfoList.get(position) : addPictureInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.image_adapter_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ImageInfo imageInfo = getItem(position);
        // Entries that carry a drawable resource show it directly. All other entries load from the
        // URL at the same index in getPictureUrls, which has no entry for the add tile's position.
        if (imageInfo.isDrawablePath()) {
            holder.pictureIv.setImageResource(imageInfo.getImageResId());
        } else {
            // Rebuilds the whole URL list on every bind, with default_error as the fallback image.
            ImageUtils.setImage(getPictureUrls().get(position), holder.pictureIv, R.drawable.default_error);
        }
        holder.pictureIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picturePickHelper == null) {
                    return;
                }
                if (imageInfo.isAddPictureView()) {
                    // Passes the number of images already held.
                    picturePickHelper.openMultiImageSelectorActivity(imageInfoList.size());
                } else {
                    // The preview gets the full URL list and the tapped index. These match because
                    // the add tile, when present, is always last.
                    picturePickHelper.previewPicture(position, getPictureUrls());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, with a limit of 9, three images give 4 items, the last being the add tile;
        // nine images give 9 items and no add tile.
        return imageInfoList.size() < maxSelectCount ? imageInfoList.size() + 1 : imageInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The adapter has only one view type, and the layout id serves as its value.
        return R.layout.image_adapter_item_view;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView pictureIv;

        ViewHolder(View itemView) {
            super(itemView);
            pictureIv = ButterKnife.findById(itemView, R.id.picture_iv);
        }
    }

    /**
     * Implemented by the host, which turns taps into a selector launch or a preview.
     */
    interface PicturePickHelper {
        void openMultiImageSelectorActivity(int selectedCount);

        void previewPicture(int startPosition, List<String> imageList);
    }
}
