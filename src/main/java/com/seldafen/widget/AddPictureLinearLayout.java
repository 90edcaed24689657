/*
 * A picture-picking panel that shows a tappable tips area when there are no pictures, or a grid of
 * thumbnails when there are some. All data and actions go through a PicturePickHelper. The grid's
 * adapter asks it for the item count, the maximum and each image, and passes delete, preview and
 * pick requests back to it. Callers install a helper with setHelper or useDefaultHelper, then call
 * notifyDataChanges whenever the helper's items change, so the layout switches between tips and
 * grid. An optional trailing grid cell acts as an add cell that opens the picker.
 */
package com.seldafen.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldavio.utils.ImageUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evtario.appbase.R;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AddPictureLinearLayout extends LinearLayout {
    private ExpandableHeightGridView mExpandableHeightGridView;
    private LinearLayout mLinearLayout;

    /**
     * Contract the widget relies on for items: positions run from 0 to getItemCount() minus one,
     * and a getMaxCount() of zero or less means no limit on the grid's cells.
     */
    public interface PicturePickHelper {
        void openPickActivity();

        int getItemCount();

        int getMaxCount();

        void initImage(ImageView imageView, int position);

        void deleteItemAt(int position);

        void previewAt(int position);
    }

    /**
     * Grid adapter that reads counts and images from the helper rather than from its own list; any
     * cell at or past the helper's item count is the add cell.
     */
    private static class Adapter extends MyBaseAdapter<String> {
        public Adapter(Context context, PicturePickHelper helper) {
            super(context);
            mHelper = helper;
        }

        public Adapter(Context context, PicturePickHelper helper, boolean hideDeleteIcon) {
            super(context);
            mHelper = helper;
            mHideDelete = hideDeleteIcon;
        }

        @Override
        public int getCount() {
            // One extra cell for the "add" icon unless hidden or the maximum is reached
            if (mHelper != null) {
                if (mHelper.getMaxCount() > 0) {
                    // Example: with a max of 9 and 3 items this gives 4 cells, index 3 being the
                    // add cell; 9 or 12 items give 9 cells with no add cell, so items past the max
                    // are not shown.
                    return mHelper.getItemCount() >= mHelper.getMaxCount() ? mHelper.getMaxCount() : mHideAdd ? mHelper.getItemCount() : mHelper.getItemCount() + 1;
                } else {
                    return mHideAdd ? mHelper.getItemCount() : mHelper.getItemCount() + 1;
                }
            } else {
                // No helper yet, as right after init, means an empty grid.
                return 0;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View returnView = convertView;
            if (returnView == null) {
                // Inflating with a null parent means the root layout params of the item XML are
                // not applied.
                returnView = mInflater.inflate(R.layout.picture_item_layout, null);
            }
            ImageView delete = ButterKnife.findById(returnView, R.id.delete);
            if (delete != null) {
                // The listener is set on every bind, not only on inflate, so a recycled view
                // deletes the position it currently shows; only this adapter is refreshed, and the
                // tips/grid switch needs notifyDataChanges.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHelper.deleteItemAt(position);
                        notifyDataSetChanged();
                    }
                });
                // The delete icon appears only on real pictures, never on the add cell.
                if (isData(position, mHelper.getItemCount()) && !mHideDelete) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }
            ImageView picture = ButterKnife.findById(returnView, R.id.picture);
            if (picture != null) {
                // Example: with 3 items, position 3 gets the bundled add icon and positions 0 to 2
                // are drawn by the helper.
                if (!mHideAdd && !isData(position, mHelper.getItemCount())) {
                    Picasso.with(getContext()).load(R.drawable.add_picture_icon).placeholder(R.drawable.default_error).resize(100, 100).centerCrop().into(picture);
                } else {
                    mHelper.initImage(picture, position);
                }
            }
            return returnView;
        }

        /**
         * These flags are read at bind time; setting them does not refresh the grid by itself.
         */
        private boolean mHideDelete = false;
        private boolean mHideAdd = false;

        public void hideDeleteIcon() {
            mHideDelete = true;
        }

        public void hideAddIcon() {
            mHideAdd = true;
        }

        private PicturePickHelper mHelper;

        public void setHelper(PicturePickHelper helper) {
            mHelper = helper;
        }
    }

    /**
     * Takes effect on the next refresh, such as notifyDataChanges.
     */
    public void hideDeleteIcon() {
        mAdapter.hideDeleteIcon();
    }

    public void hideAddIcon() {
        mAdapter.hideAddIcon();
    }

    private Adapter mAdapter = null;
    private PicturePickHelper mHelper = null;

    /**
     * All three constructors end in init, so the adapter and the child views exist before any
     * setter is called.
     */
    public AddPictureLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public AddPictureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddPictureLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void hideAddPictureTips() {
        View view = ButterKnife.findById(this, R.id.add_picture_tips);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    /**
     * Installs the helper in both the layout and its adapter, puts the helper's max count into the
     * tips text, then refreshes; returns this so calls can be chained.
     */
    public AddPictureLinearLayout setHelper(PicturePickHelper helper) {
        mHelper = helper;
        mAdapter.setHelper(helper);
        TextView tips = ButterKnife.findById(this, R.id.tips_text);
        if (tips != null && helper != null) {
            tips.setText("请添加检查检验报告或病症图片(最多添加" + helper.getMaxCount() + "张)");
        }
        notifyDataChanges();
        return this;
    }

    /**
     * Wraps a copy of the given URLs in the built-in helper.
     */
    public AddPictureLinearLayout useDefaultHelper(List<String> urls, Context context) {
        return setHelper(new DefaultPictureAddHelper(urls, context));
    }

    /**
     * Call this after the helper's item count changes; with no helper it does nothing. Example: 0
     * items shows the tips panel and hides the grid, while 1 or more hides the tips and rebinds
     * the grid.
     */
    public void notifyDataChanges() {
        if (mHelper != null) {
            if (mHelper.getItemCount() > 0) {
                mLinearLayout.setVisibility(View.GONE);
                mExpandableHeightGridView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                // requestLayout makes the grid measure again after its cell count changes.
                mExpandableHeightGridView.requestLayout();
            } else {
                mLinearLayout.setVisibility(View.VISIBLE);
                mExpandableHeightGridView.setVisibility(View.GONE);
            }
        }
    }

    protected void init(Context context) {
        // mHelper is still null at this point, so the adapter starts empty until setHelper
        // supplies a helper.
        mAdapter = new Adapter(context, mHelper);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null root the content's XML layout params are dropped, and addView gives it this
        // LinearLayout's default parameters.
        View content = layoutInflater.inflate(R.layout.add_picture_layout, null);
        addView(content);
        mLinearLayout = ButterKnife.findById(content, R.id.tips);
        mExpandableHeightGridView = ButterKnife.findById(content, R.id.pictures);
        // Tapping the tips panel, which is shown when there are no items, opens the picker.
        mLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.openPickActivity();
                }
            }
        });
        mExpandableHeightGridView.setExpanded(true);
        mExpandableHeightGridView.setScrollbarFadingEnabled(true);
        // Returning false leaves the touch unconsumed, so the grid's own scrolling and item clicks
        // still run.
        mExpandableHeightGridView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mExpandableHeightGridView.setAdapter(mAdapter);
        mExpandableHeightGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the item count are the add cell and open the picker; every
                // other position opens a preview.
                if (!isData(position, mHelper.getItemCount())) {
                    mHelper.openPickActivity();
                } else {
                    mHelper.previewAt(position);
                }
            }
        });
    }

    /**
     * True for a real picture index. Example with 3 items: 0 to 2 are true and 3 is false.
     */
    private static boolean isData(int position, int iCount) {
        return position < iCount;
    }

    /**
     * Helper that shows and previews a fixed list of image URLs, with a cap of 9.
     */
    public static class DefaultPictureAddHelper implements PicturePickHelper {
        private Context mContext;
        private List<String> picutres = new ArrayList<>();

        /**
         * The constructor is private, so this helper is created only through useDefaultHelper; the
         * list is copied, so later changes to the caller's list are not seen.
         */
        private DefaultPictureAddHelper(List<String> list, Context context) {
            picutres.addAll(list);
            mContext = context;
        }

        @Override
        public void openPickActivity() {
        }

        @Override
        public int getItemCount() {
            return picutres.size();
        }

        @Override
        public int getMaxCount() {
            return 9;
        }

        @Override
        public void initImage(final ImageView imageView, int position) {
            final String url = picutres.get(position);
            // Picasso loads the URL into a 100 by 100 box. If that fails, the URL is passed
            // through ImageUtils.pareImageLoaderFileUrl and shown with
            // ImageUtils.showImageWithSize at size 100.
            Picasso.with(mContext).load(url).placeholder(R.drawable.default_error).resize(100, 100).centerInside().into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    ImageUtils.showImageWithSize(ImageUtils.pareImageLoaderFileUrl(url),100, imageView);
                }
            });
        }

        @Override
        public void deleteItemAt(int position) {
        }

        @Override
        public void previewAt(int position) {
            // A new ArrayList is put in the extra, so the intent carries a snapshot of all the
            // URLs.
            ArrayList<String> list = new ArrayList<>();
            list.addAll(picutres);
            Intent resultIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            resultIntent.putExtra("max_select_count", 9);
            resultIntent.putExtra("all_source", list);
            resultIntent.putExtra("preview_index", position);
            resultIntent.putExtra("hide_check_button", true);
            resultIntent.putExtra("show_url_img", true);
            resultIntent.putExtra("save_img_enable", true);
            // setPackage limits this ACTION_SEND_MULTIPLE intent to activities of this app; if
            // none matches, the exception is logged instead of being thrown.
            resultIntent.setPackage(mContext.getPackageName());
            try {
                mContext.startActivity(resultIntent);
            } catch (ActivityNotFoundException ex) {
                Logger.e(getClass().getSimpleName(), "startPreviewActivityForResult, failed with exception: " + ex.getMessage());
            }
        }
    }
}
