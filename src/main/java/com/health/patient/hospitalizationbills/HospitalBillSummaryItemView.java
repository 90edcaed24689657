/*
 * Shows one summary entry as a title and a content pair, parsed from a single key-value string in
 * the brace-and-quote form given in the class comment. setData stores the string and calls
 * refreshUI. refreshUI hides the whole item when there is nothing to split, and otherwise fills
 * the two TextViews.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.seldafen.util.Logger;

/**
 * 住院费用摘要ItemView
 * 摘要数据格式：{"P128":"0000000000"}
 */

public class HospitalBillSummaryItemView extends LinearLayout {

    private final String TAG = getClass().getSimpleName();

    private View itemRootView;
    private String data;

    private TextView titleTv;
    private TextView contentTv;

    public HospitalBillSummaryItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.hospital_bill_summary_item_view, this);
        itemRootView = ButterKnife.findById(itemView, R.id.item_root_view);
        titleTv = ButterKnife.findById(itemView, R.id.title_tv);
        contentTv = ButterKnife.findById(itemView, R.id.content_tv);
        // This runs while data is still null, so a freshly built item starts hidden until setData
        // supplies a value.
        refreshUI();
    }

    public void setData(String data) {
        this.data = data;
        if (this.data == null) {
            Logger.e(TAG, "data is null");
            return;
        }
        refreshUI();
    }

    private void refreshUI() {
        if (TextUtils.isEmpty(this.data) || !this.data.contains(":")) {
            // 隐藏该ItemView
            this.itemRootView.setVisibility(View.GONE);
            return;
        }

        this.itemRootView.setVisibility(View.VISIBLE);

        // Quotes and braces are stripped and the stored data itself is overwritten, then the split
        // is capped at two parts so later colons stay in the content: {"A":"B:C"} becomes A:B:C,
        // giving title A and content B:C.
        this.data = this.data.replaceAll("\"", "").replaceAll("\\{", "").replaceAll("\\}", "");
        String[] strings = this.data.split(":", 2);

        String title = strings[0];
        String content = strings[1];

        this.titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        this.contentTv.setText(TextUtils.isEmpty(content) ? "" : content);
    }

}
