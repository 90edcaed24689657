/*
 * ArrayAdapter that draws FirstPageItemInfo cells for a grid and reuses views through a tagged
 * holder. The holder binds the background and head images, which are resolved by the shared
 * setImageIcon, plus two titles. When a column count is given, getView hides the right divider on
 * each row's last cell and shows it on all others.
 */
package com.peldavan.materialList.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.appbase.R;
import com.evtario.appbase.bean.FirstPageItemInfo;

public class FirstPageItemNetHosAdapter extends ArrayAdapter<FirstPageItemInfo>{

    private final LayoutInflater inflater;
    private final int mResourceId;
    private final Context mContext;

    /**
     * A value of zero or below turns off divider hiding.
     */
    private int columnCount = -1;

    public FirstPageItemNetHosAdapter(Context context, int resource, int columnCount) {
        super(context, resource);

        if (resource <= 0)
            throw new IllegalArgumentException("invalid resource id " + resource);
        mContext = context;
        mResourceId = resource;
        inflater = LayoutInflater.from(context);
        this.columnCount = columnCount;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View returnView = convertView;
        FirstPageItemNetHosViewHolder holder;

        if (returnView == null) {
            returnView = inflater.inflate(mResourceId, null);
            holder = new FirstPageItemNetHosViewHolder(returnView);
            returnView.setTag(holder);
        } else {
            holder = (FirstPageItemNetHosViewHolder)returnView.getTag();
        }
        holder.bind(getItem(position), mContext);

        // Visibility is set on both branches because a recycled view may move between the last
        // column and other columns.
        if(isHideRightVerticalLine(position)){
            holder.setRightVerticalLineStatus(View.INVISIBLE);
        } else{
            holder.setRightVerticalLineStatus(View.VISIBLE);
        }
        return returnView;
    }


    private boolean isHideRightVerticalLine(int position) {
        // columnCount is tested first, so isLastColumn never takes a modulo by zero.
        return columnCount > 0 && isLastColumn(position);
    }

    private boolean isLastColumn(int position) {
        // With 3 columns, positions 2, 5 and 8 give (position + 1) % 3 == 0 and are treated as
        // last cells.
        return (position + 1) % columnCount == 0;
    }


    public static class FirstPageItemNetHosViewHolder extends RecyclerViewHolder{
        private ImageView imageViewContent; //背景图
        private ImageView imageViewIcon;    //首页列表每一行的HeadIcon
        private TextView textViewTitle1;    //标题
        private TextView textViewTitle2;    //标题2
        private View rightVerticalLine; //右竖线，用于分割GridView垂直方向的列

        public FirstPageItemNetHosViewHolder(View itemView) {
            super(itemView);
            // A null view leaves every field null. Each later use checks for null.
            if (itemView != null) {
                imageViewContent = (ImageView) ButterKnife.findById(itemView, R.id.img_content);
                imageViewIcon = (ImageView) ButterKnife.findById(itemView, R.id.img_icon);
                textViewTitle1 = (TextView) ButterKnife.findById(itemView, R.id.tv_title1);
                textViewTitle2 = (TextView) ButterKnife.findById(itemView, R.id.tv_title2);
                rightVerticalLine = ButterKnife.findById(itemView, R.id.right_vertical_line);
            }
        }

        /**
         * @描述 : 初始化图片等参数
         */
        public void bind(FirstPageItemInfo itemInfo, Context context) {
            // Stores the item in the base holder so that getItem returns it.
            super.bind(itemInfo);
            if (imageViewContent != null) {
                // Both images use the same item and default icon name. setImageIcon uses the
                // item's icon URL before that name.
                setImageIcon(itemInfo, imageViewContent, itemInfo.getDefaulticon(), context);
            }
            if (imageViewIcon != null) {
                setImageIcon(itemInfo, imageViewIcon, itemInfo.getDefaulticon(), context);
            }

            // A null title or hint keeps the previous text on a recycled view.
            if (textViewTitle1 != null && itemInfo.getTitle() != null) {
                textViewTitle1.setText(itemInfo.getTitle());
            }
            if (textViewTitle2 != null && itemInfo.getHint() != null) {
                textViewTitle2.setText(itemInfo.getHint());
            }
        }

        //设置竖线可视或者隐藏
        public void setRightVerticalLineStatus(int status) {
            // Layouts without a divider view ignore this call.
            if (rightVerticalLine != null)
                rightVerticalLine.setVisibility(status);
        }

    }

}
