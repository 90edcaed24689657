/*
 * Builds one tab header: a LinearLayout that inflates a title layout into itself and styles it
 * from the TabTitleViewConfig given at construction. The constructor reads the config once through
 * init(); after that, setData sets the text and refresh switches between the selected and normal
 * background and text colour.
 */
package com.health.patient.videodiagnosis.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huabei.ligong.R;

public class TabTitleView extends LinearLayout {

    private final TabTitleViewConfig tabTitleViewConfig;
    private TextView titleTextView;

    public TabTitleView(Context context, TabTitleViewConfig tabTitleViewConfig) {
        super(context);
        this.tabTitleViewConfig = tabTitleViewConfig;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layoutId = tabTitleViewConfig.getLayoutResId();
        // A layout id of 0 means unset, so the default tab layout is used; a custom layout must
        // still contain a TextView with id tab_title_view.
        if (layoutId == 0) {
            layoutId = R.layout.tab_title_view;
        }
        // Inflating with this as root attaches the layout's contents to this view and returns this
        // view itself.
        LinearLayout layout = (LinearLayout) inflater.inflate(layoutId, this);
        titleTextView = (TextView) layout.findViewById(R.id.tab_title_view);
        int textSizeResId = tabTitleViewConfig.getTextSizeResId();
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(textSizeResId));
        int normalBgResId = tabTitleViewConfig.getNormalBgResId();
        // The background is applied only when configured; 0 keeps the layout's own background.
        if (normalBgResId != 0) {
            titleTextView.setBackgroundResource(normalBgResId);
        }
    }

    public void setData(String title) {
        if (titleTextView != null) {
            // Null and empty titles both show as an empty string.
            titleTextView.setText(TextUtils.isEmpty(title) ? "" : title);
        }
    }

    /**
     * A 0 background id keeps whatever background is currently set, so selecting with no selected
     * background leaves the normal one visible; the text colour ids are always resolved, with no 0
     * check.
     */
    public void refresh(boolean isSelected) {
        if (isSelected) {
            if (titleTextView != null) {
                int selcetBgResId = tabTitleViewConfig.getSelectedBgResId();
                if (selcetBgResId != 0) {
                    titleTextView.setBackgroundResource(selcetBgResId);
                }
                int selectedTextColorResId = tabTitleViewConfig.getSelectedTextColorResId();
                titleTextView.setTextColor(getContext().getResources().getColor(selectedTextColorResId));
            }
        } else {
            if (titleTextView != null) {
                int normalBgResId = tabTitleViewConfig.getNormalBgResId();
                if (normalBgResId != 0) {
                    titleTextView.setBackgroundResource(normalBgResId);
                }
                int normalTextColorResId = tabTitleViewConfig.getNormalTextColorResId();
                titleTextView.setTextColor(getContext().getResources().getColor(normalTextColorResId));
            }
        }
    }


}
