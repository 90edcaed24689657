/*
 * Pictures are held in imageInfoList as file path strings. Positions 0 to size-1 are pictures, and
 * position size is the add cell, which exists only below the cap. New paths arrive through
 * addSDCardPathImages, which sends exact range notices. The grid's look comes from one
 * GridLayoutHelper that the DelegateAdapter reads through onCreateLayoutHelper. Clicks are
 * forwarded through PicturePickHelper; while it is unset, taps do nothing.
 */
package com.health.patient.consultation.telephone;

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
 * Grid of the pictures the patient picked for a consultation, followed by an add cell while fewer
 * than maxSelectCount are picked. Taps go to the host: the add cell opens the picker, a picture
 * its preview.
 */
public class AddImagesAdapter extends DelegateAdapter.Adapter<AddImagesAdapter.ViewHolder> {
    /**
     * Cap on pictures held; the host also subtracts the current count from it to size the picker
     * request.
     */
    private static final int DEFAULT_MAX_SELECT_COUNT = 9;
    private static final int SPAN_COUNT = 4;

    protected Context context;
    protected GridLayoutHelper gridLayoutHelper;
    protected List<String> imageInfoList;
    protected int maxSelectCount;
    private PicturePickHelper picturePickHelper;

    public AddImagesAdapter(Context context) {
        this.context = context;
        imageInfoList = new ArrayList<>();
        maxSelectCount = DEFAULT_MAX_SELECT_COUNT;
        gridLayoutHelper = new GridLayoutHelper(SPAN_COUNT);
        initData();
    }

    /**
     * Runs from the constructor once context and gridLayoutHelper are set. One 10dp offset serves
     * as the horizontal gap, the vertical gap and all four paddings, on a white background.
     */
    protected void initData() {
        int gap = context.getResources().getDimensionPixelOffset(R.dimen.dimen_dp_10);
        gridLayoutHelper.setBgColor(context.getResources().getColor(R.color.white));
        gridLayoutHelper.setHGap(gap);
        gridLayoutHelper.setVGap(gap);
        gridLayoutHelper.setPadding(gap, gap, gap, gap);
    }

    public void setPicturePickHelper(PicturePickHelper picturePickHelper) {
        this.picturePickHelper = picturePickHelper;
    }

    /**
     * Adds picked file paths, up to maxSelectCount pictures in all.
     */
    public void addSDCardPathImages(List<String> paths) {
        if (paths == null) {
            return;
        }
        // Both counts are taken before adding, because getItemCount depends on the list size.
        // Example: with 2 pictures and cap 9, oldSize is 2 and oldCount is 3.
        int oldSize = imageInfoList.size();
        int oldCount = getItemCount();
        for (String path : paths) {
            // Paths beyond the cap and paths already held are dropped silently: with 7 held and 5
            // new, only the first 2 new distinct paths go in.
            if (imageInfoList.size() < maxSelectCount && !imageInfoList.contains(path)) {
                imageInfoList.add(path);
            }
        }
        // Only this section changes: a full notify would redraw the form above with its first values.
        notifyItemRangeChanged(oldSize, oldCount - oldSize);
        // With 2 held and 3 added, changed (2, 1) turns the old add cell into a picture, and
        // inserted (3, 3) adds two pictures plus the new add cell at 5. If the list was already
        // full, oldCount - oldSize is 0 and nothing is marked.
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
    }

    public List<String> getUserSelectPictures() {
        return new ArrayList<>(imageInfoList);
    }

    /**
     * True only while below the cap: at 9 pictures getItemCount is 9, so no position equals 9.
     */
    private boolean isAddCell(int position) {
        return position == imageInfoList.size();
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
        if (isAddCell(position)) {
            holder.pictureIv.setImageResource(R.drawable.add_picture_icon);
        } else {
            ImageUtils.setImage(ImageUtils.pareImageLoaderFileUrl(imageInfoList.get(position)), holder.pictureIv,
                    R.drawable.default_error);
        }
        // Uses the position bound now. The add cell passes the current count so the host can ask
        // the picker for the remaining slots only.
        holder.pictureIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picturePickHelper == null) {
                    return;
                }
                if (isAddCell(position)) {
                    picturePickHelper.openMultiImageSelectorActivity(imageInfoList.size());
                } else {
                    picturePickHelper.previewPicture(position, getUserSelectPictures());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 4 pictures give 5 cells, the last being the add cell; 9 pictures give 9.
        return imageInfoList.size() < maxSelectCount ? imageInfoList.size() + 1 : imageInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, matching the single layout inflated in
        // onCreateViewHolder.
        return R.layout.image_adapter_item_view;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView pictureIv;

        ViewHolder(View itemView) {
            super(itemView);
            pictureIv = ButterKnife.findById(itemView, R.id.picture_iv);
        }
    }

    public interface PicturePickHelper {
        void openMultiImageSelectorActivity(int currentSelectCount);

        void previewPicture(int position, List<String> images);
    }
}
