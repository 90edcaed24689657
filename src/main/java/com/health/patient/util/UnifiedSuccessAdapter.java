/*
 * Shows IconContent items as rows with an optional icon and a line of text. alertData replaces the
 * whole backing list and triggers a redraw, and getView reuses row views, filling them for each
 * position.
 */
package com.health.patient.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.bean.IconContent;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class UnifiedSuccessAdapter extends MyBaseAdapter<IconContent> {

    public UnifiedSuccessAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered, with attachToRoot false so the
        // list attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.unified_success_item_layout,parent,false);
        }

        IconContent info = getItem(position);

        ImageView icon = ButterKnife.findById(convertView, com.seldafen.R.id.icon);
        if (icon != null) {
            // An empty or null icon URL hides the image. The other branch must set it visible
            // again, because a recycled row may arrive already hidden.
            if (TextUtils.isEmpty(info.getIconUrl())) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                ImageUtils.setAvatar(info.getIconUrl(), icon,
                        com.health.im.R.drawable.default_error);
            }
        }

        TextView content = ButterKnife.findById(convertView,R.id.content);
        if(content != null){
            content.setText(info.getContent());
        }

        return convertView;
    }

    public void alertData(List<IconContent> list){
        // Because the list is cleared first, null input leaves an empty list rather than the old
        // items.
        mList.clear();
        if(list != null)
            mList.addAll(list);
        notifyDataSetChanged();
    }
    public List<IconContent> getData() {
        return mList;
    }
}
