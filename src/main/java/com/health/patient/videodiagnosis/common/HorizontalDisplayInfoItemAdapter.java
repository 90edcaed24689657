/*
 * Renders a vlayout section of rows, one for each HorizontalDisplayItemData, each with left text,
 * right text and an optional image. Each item may carry a HorizontalDisplayItemViewConfig. Without
 * one, the row gets only its text and its image is hidden. With one, the ViewHolder also applies
 * font size, colours, right-text gravity, uniform padding, a coloured highlight inside the right
 * text and the image. The layout defaults to horizontal_display_info_item_view but can be replaced
 * through the four-argument constructor.
 */
package com.health.patient.videodiagnosis.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：横向显示数据的通用Adapter.有的显示一个固定数据的主题图片
 */

public class HorizontalDisplayInfoItemAdapter extends DelegateAdapter.Adapter<HorizontalDisplayInfoItemAdapter.ViewHolder> {

    public final static String TAG = HorizontalDisplayInfoItemAdapter.class.getSimpleName();
    private final Context context;
    /**
     * The adapter keeps the caller's list itself rather than a copy; a null list counts as zero
     * rows.
     */
    private final List<HorizontalDisplayItemData> itemDataList;
    private final LayoutHelper layoutHelper;
    private final int layoutResId;

    public HorizontalDisplayInfoItemAdapter(Context context, HorizontalDisplayItemData itemData, LayoutHelper layoutHelper) {
        // A single item becomes a one-element list, and a null item still counts as one row, which
        // setData skips with an error log.
        this(context, convertToList(itemData), layoutHelper);
    }

    private static List<HorizontalDisplayItemData> convertToList(HorizontalDisplayItemData itemData) {
        List<HorizontalDisplayItemData> list = new ArrayList<>(1);
        list.add(itemData);
        return list;
    }

    public HorizontalDisplayInfoItemAdapter(Context context, List<HorizontalDisplayItemData> itemDataList,
                                            LayoutHelper layoutHelper) {
        this(context, itemDataList, layoutHelper, R.layout.horizontal_display_info_item_view);
    }

    public HorizontalDisplayInfoItemAdapter(Context context, List<HorizontalDisplayItemData> itemDataList,
                                            LayoutHelper layoutHelper, int layoutResId) {
        this.context = context;
        this.itemDataList = itemDataList;
        this.layoutHelper = layoutHelper;
        this.layoutResId = layoutResId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(context, itemDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemDataList == null ? 0 : itemDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the layout id is the view type, sections with different layouts never reuse each
        // other's holders.
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView leftTextView;
        private TextView rightTextView;
        /**
         * Null when the layout has no image_view, in which case updateImageView does nothing.
         */
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            leftTextView = ButterKnife.findById(itemView, com.health.im.R.id.left_tv);
            rightTextView = ButterKnife.findById(itemView, com.health.im.R.id.right_tv);
            imageView = ButterKnife.findById(itemView, com.health.im.R.id.image_view);
        }

        public void setData(Context context, HorizontalDisplayItemData itemData) {
            // A null entry leaves the holder's views as they were last bound.
            if (itemData == null) {
                Logger.e(TAG, "itemData is null!");
                return;
            }

            String leftText = itemData.getLeftTvText();
            // Empty text hides the view instead of leaving a blank gap.
            if (TextUtils.isEmpty(leftText)) {
                leftTextView.setVisibility(View.GONE);
            } else {
                leftTextView.setVisibility(View.VISIBLE);
                leftTextView.setText(leftText);
            }

            String rightText = itemData.getRightTvText();
            if (TextUtils.isEmpty(rightText)) {
                rightText = "";
                rightTextView.setVisibility(View.GONE);
            } else {
                rightTextView.setVisibility(View.VISIBLE);
            }

            HorizontalDisplayItemViewConfig viewConfig = itemData.getViewConfig();
            // Without a config the image is always hidden, even if the item has an image id or
            // URL.
            if (viewConfig == null) {
                rightTextView.setText(rightText);
                updateImageView(itemData, false);
            } else {
                int fontSizeResId = viewConfig.getFontSizeResId();
                // One size resource applies to both texts; getDimension returns pixels, so the
                // unit is COMPLEX_UNIT_PX.
                if (fontSizeResId != 0) {
                    leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(fontSizeResId));
                    rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(fontSizeResId));
                }
                int leftFontColorResId = viewConfig.getLeftFontColorResId();
                if (leftFontColorResId != 0) {
                    leftTextView.setTextColor(context.getResources().getColor(leftFontColorResId));
                }

                int rightFontColorResId = viewConfig.getRightFontColorResId();
                if (rightFontColorResId != 0) {
                    rightTextView.setTextColor(context.getResources().getColor(rightFontColorResId));
                }
                String rightHighlightText = viewConfig.getRightHighlightText();
                // Highlighting needs both a non-empty right text and a non-empty highlight text;
                // otherwise the plain text is set.
                if (!TextUtils.isEmpty(rightText) && !TextUtils.isEmpty(rightHighlightText)) {
                    rightTextView.setText(getHighlightStr(context, rightText,
                            rightHighlightText, viewConfig.getRightHighlightColorResId()));
                } else {
                    rightTextView.setText(rightText);
                }
                // Whenever a config exists its gravity is applied, defaulting to END combined with
                // CENTER_VERTICAL.
                rightTextView.setGravity(viewConfig.getRightViewGravity());
                int itemPaddingResId = viewConfig.getItemPaddingResId();
                if (itemPaddingResId != 0) {
                    int padding = context.getResources().getDimensionPixelOffset(itemPaddingResId);
                    // The same padding is set on all four sides of the whole row.
                    itemView.setPadding(padding, padding, padding, padding);
                }
                updateImageView(itemData, viewConfig.isShowImageView());
            }
        }

        /**
         * Chooses the image source in order: a local drawable id wins over a URL, a URL is loaded
         * through ImageUtils with default_error passed along, and with neither source the image is
         * hidden.
         */
        private void updateImageView(HorizontalDisplayItemData itemData, boolean showImageView) {
            if (imageView != null) {
                if (showImageView) {
                    imageView.setVisibility(View.VISIBLE);
                    int rightIconResId = itemData.getImageResId();
                    if (rightIconResId != 0) {
                        imageView.setImageResource(rightIconResId);
                    } else if (!TextUtils.isEmpty(itemData.getImageUrl())) {
                        ImageUtils.setImage(itemData.getImageUrl(), imageView, com.health.im.R.drawable.default_error);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Colours only the first occurrence of highlightReplaceStr. For example, targetStr "Total 30
     * yuan" with highlight "30" gives start 6 and end 8, so characters 6 and 7 are coloured. If
     * the text is absent or the colour id is not positive, the string is returned unstyled.
     */
    private static SpannableString getHighlightStr(Context context, String targetStr, String highlightReplaceStr, int highlightColorResId) {
        SpannableString sp = new SpannableString(targetStr);
        if (!TextUtils.isEmpty(highlightReplaceStr))
            if (targetStr.contains(highlightReplaceStr) && highlightColorResId > 0) {
                int start = targetStr.indexOf(highlightReplaceStr);
                int end = start + highlightReplaceStr.length();
                sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(highlightColorResId)), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        return sp;
    }
}
