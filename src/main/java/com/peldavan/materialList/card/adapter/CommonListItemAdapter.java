/*
 * ArrayAdapter that draws CommonList items in a fixed layout and reuses row views through a holder
 * stored in each view's tag. bind fills the name, an optional subtitle and an icon. The icon comes
 * from a drawable looked up by name when the item has a function id and the icon string lacks
 * "http". Otherwise ImageUtils loads it with a placeholder.
 */
package com.peldavan.materialList.card.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.CommonList;
import com.seldafen.util.Logger;

/**
 * 公用列表适配器
 */
public class CommonListItemAdapter extends ArrayAdapter<CommonList> {

    private final LayoutInflater inflater;
    private final int mResourceId;
    private final Context mContext;

    public CommonListItemAdapter(Context context, int resource) {
        super(context, resource);

        // Ids of zero or below are rejected when the adapter is built rather than when the first
        // row is inflated.
        if (resource <= 0)
            throw new IllegalArgumentException("invalid resource id " + resource);

        mResourceId = resource;
        inflater = LayoutInflater.from(context);
        mContext = context;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View returnView;
        CommonListItemViewHolder holder;

        if (convertView == null) {
            // The holder is stored in the tag, so recycled views skip the view lookups.
            returnView = inflater.inflate(mResourceId, null);
            holder = new CommonListItemViewHolder(returnView);
            returnView.setTag(holder);
        } else {
            returnView = convertView;
            holder = (CommonListItemViewHolder) returnView.getTag();
        }

        // Binding runs on every call, so recycled views replace what they showed before.
        holder.bind(getItem(position), mContext);
        return returnView;
    }

    public static class CommonListItemViewHolder extends RecyclerViewHolder {
        /**
         * The holder keeps its own item field and overrides getItem, because this bind never calls
         * the base bind.
         */
        private CommonList mItem;
        private final ImageView ivPhoto;
        private final TextView tvName;
        private final TextView tvSubTitle;

        public CommonListItemViewHolder(View v) {
            super(v);
            ivPhoto = (ImageView) ButterKnife.findById(v, R.id.iv_photo_default);
            tvName = (TextView) ButterKnife.findById(v, R.id.tv_title);
            tvSubTitle = (TextView) ButterKnife.findById(v, R.id.tv_subtitle);
        }

        /**
         * @描述 : 初始化图片等参数
         */
        public void bind(final CommonList itemInfo, Context context) {
            mItem = itemInfo;
            String iconStr;

            // A null item only logs. The view keeps whatever a recycled row showed before.
            if (mItem == null) {
                Logger.e("mUser is null");
            } else {
                tvName.setText(mItem.getName());
                // The subtitle view is optional in the layout.
                if (tvSubTitle != null) {
                    tvSubTitle.setText(mItem.getDesp());
                }

                iconStr = mItem.getIcon();
                // A null icon string leaves the image view untouched.
                if (iconStr == null) {
                    Logger.e("iconStr is null");
                } else {
                    // 有功能id且不是网络地址时，按名称加载本地drawable
                    if (!TextUtils.isEmpty(mItem.getFunctionid()) && !iconStr.contains("http")) {
                        // getIdentifier returns 0 when no drawable has that name, and the image is
                        // then hidden. A name such as "icon_a" resolves to that drawable's id.
                        int resID = context.getResources().getIdentifier(iconStr, "drawable", context.getPackageName());

                        if (resID == 0) {
                            ivPhoto.setVisibility(View.GONE);
                        } else {
                            ivPhoto.setVisibility(View.VISIBLE);
                            ivPhoto.setImageResource(resID);
                        }
                    } else {
                        // URL icons, and items without a function id, load through ImageUtils with
                        // the default service icon as placeholder.
                        ivPhoto.setVisibility(View.VISIBLE);
                        ImageUtils.setImage(iconStr, ivPhoto, R.drawable.icon_defalut_zonghefuwu);
                    }
                }
            }

        }

        @Override
        public CommonList getItem() {
            return mItem;
        }

        public void setmItem(CommonList mItem) {
            this.mItem = mItem;
        }

    }

}
