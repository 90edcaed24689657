/*
 * Draws one entry of the home page function list from a FirstPageItemInfo. init inflates the row
 * and sets its height, then setUI fills in the title, hint, icon, colours and a red badge. The
 * item comes from the two-argument constructor or from setItem. setItem only reruns setUI, so the
 * height chosen in init stays. Badge counts are read from AppSharedPreferencesHelper each time
 * setUI runs.
 */
package com.health.patient.tabsummary;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.view.BaseNavigationItemView;
import com.seldafen.util.Logger;

public class MySummaryItemView extends BaseNavigationItemView {
    private ImageView ivPhoto;
    private TextView tvName;
    private FirstPageItemInfo mPageItem;
    private ImageView redpoint;
    private RelativeLayout mRootView;
    private TextView tv_title_hint;

    public MySummaryItemView(Context context) {
        super(context);
    }

    public MySummaryItemView(Context context, FirstPageItemInfo item) {
        super(context);
        mPageItem = item;
        init();
    }

    public void setItem(FirstPageItemInfo item) {
        mPageItem = item;
        setUI();
    }

    public FirstPageItemInfo getItem() {
        return mPageItem;
    }

    /**
     * Returns the function id, or an empty string when no item is set.
     */
    public String getType() {
        return mPageItem != null ? mPageItem.getFuncionid() : "";
    }

    /**
     * Rebuilds the row after XML inflation. init reads the item's function id, so the item must
     * already be set.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    /**
     * Removing earlier children first means a second init replaces the row instead of stacking
     * another one.
     */
    private void init() {
        removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.summary_doctor_item,
                null);
        int height = 0;
        // The three booking functions listed here use the taller header height, and every other
        // function uses the standard item height.
        if (TextUtils.equals(mPageItem.getFuncionid(), "zhuyuanyuyuejiancha") ||
                TextUtils.equals(mPageItem.getFuncionid(), "yuyuechuangwei") ||
                TextUtils.equals(mPageItem.getFuncionid(), "yuyuejiuhuche")) {
            height = getResources().getDimensionPixelSize(R.dimen.header_first_page_item_height);
        } else {
            height = getResources().getDimensionPixelSize(R.dimen.first_page_item_height);
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        addView(view);
        mRootView = (RelativeLayout) view.findViewById(com.health.im.R.id.root_layout);
        ivPhoto = (ImageView) view
                .findViewById(com.health.im.R.id.iv_photo_default);
        tvName = (TextView) view.findViewById(com.health.im.R.id.tv_title);
        redpoint = (ImageView) view.findViewById(com.health.im.R.id.redpoint);
        tv_title_hint = (TextView) view.findViewById(R.id.tv_title_hint);

        setUI();
    }

    /**
     * 设置UI
     */
    private void setUI() {
        // Without an item nothing is bound, and the views keep whatever they showed before.
        if (mPageItem == null) {
            Logger.e("mUser is null");
            return;
        }

        String title = FirstPageItemInfo.getTitle(mContext, mPageItem.getTitle());
        tvName.setText(title);

        String hint = FirstPageItemInfo.getHint(mContext, mPageItem.getHint());

        if (TextUtils.isEmpty(hint)) {
            tv_title_hint.setVisibility(View.GONE);
        } else {
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText(hint);
        }

        int color;
        String iconStr = null;
        // When isStatus is true, the row shows the disabled icon, secondary text colour and a
        // plain border. When false, it shows the default icon, primary colour and a selector
        // background.
        if (mPageItem.isStatus()) {
            iconStr = mPageItem.getDisableicon();
            color = com.seldafen.R.color.default_sec_color;
            mRootView
                    .setBackgroundResource(com.health.im.R.drawable.firstpage_item_border);
        } else {
            iconStr = mPageItem.getDefaulticon();
            color = com.health.im.R.color.primary_text_color;
            mRootView.setBackgroundResource(com.health.im.R.drawable.firstpage_list_selector);
        }
        tvName.setTextColor(getResources().getColor(color));
        setImageIcon(mPageItem, ivPhoto, iconStr, mContext);

        // The guahaojiaofei badge follows the zaixianjiaofei count. The wodebingli badge follows
        // the sum of three report counts, for example 0 + 2 + 0 = 2 shows it. Every other function
        // hides the badge.
        if (TextUtils.equals("guahaojiaofei", mPageItem.getFuncionid())) {
            int count = AppSharedPreferencesHelper.getRedPointCount("zaixianjiaofei");
            if (count > 0) {
                redpoint.setVisibility(View.VISIBLE);
            } else {
                redpoint.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("wodebingli", mPageItem.getFuncionid())) {
            int count = AppSharedPreferencesHelper.getRedPointCount("jianchabaogao")
                    + AppSharedPreferencesHelper.getRedPointCount("tijianbaogao")
                    + AppSharedPreferencesHelper.getRedPointCount("jianyanbaogao");
            if (count > 0) {
                redpoint.setVisibility(View.VISIBLE);
            } else {
                redpoint.setVisibility(View.GONE);
            }
        } else {
            redpoint.setVisibility(View.GONE);
        }

    }
}
