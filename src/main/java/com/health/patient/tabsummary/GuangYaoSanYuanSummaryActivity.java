/*
 * Customizes the net hospital recycler summary home page. It supplies its own layout and, once the
 * content view is set, chooses between an image and a text title. It leaves the top-view hooks
 * empty and shows issued news as one large card.
 */
package com.health.patient.tabsummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.garbenor.utils.FindIDUtils;

/**
 * 定制首页
 */
public class GuangYaoSanYuanSummaryActivity extends RecyclerSummaryNetHosActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_recycler_summary_net_hos_v2;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // A resource id of 0 is taken to mean no main_nav drawable exists, so the text title with
        // the app name is shown instead of the image. Each view is changed only if the layout
        // contains it.
        int titleImgRes = FindIDUtils.getDrawableResIDByName(this, "main_nav");
        if (titleImgRes == 0) {
            TextView title = ButterKnife.findById(this, R.id.main_page_title_v2);
            if (title != null) {
                title.setVisibility(View.VISIBLE);
                title.setText(com.seldafen.R.string.app_name);
            }
        } else {
            ImageView titleImg = ButterKnife.findById(this, R.id.title_img);
            if (titleImg != null) {
                titleImg.setVisibility(View.VISIBLE);
                titleImg.setImageDrawable(getResources().getDrawable(titleImgRes));
            }
        }
    }

    /**
     * These top-view hooks have empty bodies, so network status, pull-down, scrolling and clicks
     * leave the top view unchanged on this page.
     */
    @Override
    protected void updateTopViewByNetWorkStatue(boolean showPrompt) {

    }

    @Override
    protected void initPullDown4TopView() {

    }

    @Override
    protected void initScroll4TopView() {

    }

    @Override
    protected void initTopViewClick() {

    }

    /**
     * Issued news uses the bigger card layout and shows a single item.
     */
    @Override
    protected int issuedNewsItemLayout() {
        return com.health.im.R.layout.tg_net_hos_news_card_item_bigger;
    }

    @Override
    protected int issuedNewsItemCount() {
        return 1;
    }

    @Override
    protected int issuedNewsLayout() {
        return com.health.im.R.layout.tg_home_issued_news_style_net_hos_v2;
    }
}
