/*
 * A custom tab header that inflates a layout holding one title TextView. It shows the given title
 * and switches the text colour between selected and unselected. Both setData and refresh rely on
 * init having found the TextView and do nothing if it is missing.
 */
package com.health.patient.mydrugorder.v2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huabei.ligong.R;

/**
 * 自定义的ListTab页签标题
 */
public class DrugOrdersTabTitleView extends LinearLayout {

    private TextView titleTextView;
    /**
     * Kept so refresh can reach resources for the text colours.
     */
    private Context context;

    public DrugOrdersTabTitleView(Context context) {
        this(context, null);
    }

    public DrugOrdersTabTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated and attached to this view, so findViewById searches the new child
        // views.
        View view = mInflater.inflate(R.layout.drug_orders_tab_title_view, this);
        titleTextView = (TextView) view.findViewById(R.id.tab_title_view);
    }

    /**
     * 加载数据
     *
     * @param title 标题
     */
    public void setData(String title) {
        if (null != titleTextView) {
            // Null and empty titles both become "", so setText is never passed null.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            titleTextView.setText(title);
        }
    }

    /**
     * 刷新选中/未选中状态
     *
     * @param isSelected true:已选中
     *                   false：未选中
     */
    public void refresh(boolean isSelected) {
        // Selected uses the primary colour and unselected uses color_777777, both from the
        // com.health.im resources.
        if (isSelected) {
            if (null != titleTextView) {
                titleTextView.setTextColor(context.getResources().getColor(com.health.im.R.color.primary));
            }
        } else {
            if (null != titleTextView) {
                titleTextView.setTextColor(context.getResources().getColor(com.health.im.R.color.color_777777));
            }
        }
    }
}
