/*
 * Variant of the summary screen with its own card layouts and a top bar that reacts to pulling,
 * scrolling and network state. onContentChanged looks up the search-bar views and then attaches
 * the pull, scroll and click listeners, so those views exist before any listener uses them. After
 * each parent page refresh a banner card goes in at index 0. The news card goes in at
 * POSITION_CARD_NEWS the first time and is updated in place later. Doctor cards are placed around
 * a card found by tag 6.
 */
package com.health.patient.tabsummary;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.handmark.pulltorefresh.library.OnPullDownListener;
import com.health.patient.searchDoctor.DoctorSearchActivity;
import com.huabei.ligong.R;
import com.ixtalor.NoticeBanner;
import com.ixtalor.provider.IssuedNewsProvider;
import com.evtario.mvp.feed.FeedAdapter;
import com.evtario.patientbase.bean.NoticeItem;
import com.evtario.patientbase.bean.Notices;
import com.evtario.statistics.PatientDataEmbeddingUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerSummaryNetHosActivity extends RecyclerSummaryActivity {
    /**
     * Index for the news card, used only when the list already holds more than this many cards.
     */
    private final int POSITION_CARD_NEWS = 2;

    @BindView(R.id.ly_top)
    View mTopView;

    /**
     * Null until the first addNewsIssuedCard call that has notices; it then decides whether that
     * method builds a new card or updates this provider.
     */
    IssuedNewsProvider mIssuedNewsProvider;

    /**
     * Set in onContentChanged; the scroll listener writes to them on every scroll, so they must be
     * found before the list scrolls.
     */
    TextView mSearchBg,mSearchTv;
    ImageView mSearchIv,mScanIv;



    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_recycler_summary_net_hos;
    }

    /**
     * Fades the top bar as the list is pulled down: alpha is 1 - scrollValue / 150, so a pull of
     * 75 gives 0.5, and at 150 or more it is 0 or below.
     */
    protected void initPullDown4TopView() {
        mPullToRefreshRecycleView.setOnPullDownListener(new OnPullDownListener() {
            @Override
            public void onPullDown(int scrollValue) {
                float factor = 150f;
                float transparentVal = 1 - scrollValue * 1f / factor;
                mTopView.setAlpha(transparentVal);
            }
        });
    }

    protected void initScroll4TopView() {
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of every dy since the listener was added, used as the list's vertical
            // offset from where it started.
            int verticalPos = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                verticalPos = verticalPos + dy;
                // Any non-zero offset gives the bar a white background and gray search styling,
                // with alpha at offset / 150 (30 gives 0.2, 150 gives 1). An offset of exactly 0
                // restores full alpha, a transparent background and white styling.
                if (verticalPos !=0) {
                    float factor = 150f;
                    float transparentVal = verticalPos * 1f / factor;
                    mTopView.setAlpha(transparentVal);
                    mTopView.setBackgroundColor(Color.WHITE);
                    mSearchBg.setBackgroundResource(com.health.im.R.drawable.net_hos_summary_top_bar_bg_gray);
                    mSearchTv.setTextColor(Color.rgb(0x99,0x99,0x99));
                    mSearchIv.setImageDrawable(getResources().getDrawable(com.health.im.R.drawable.net_hos_search_black));
                    mScanIv.setImageDrawable(getResources().getDrawable(com.health.im.R.drawable.net_hos_scan_black));
                }else {
                    mTopView.setAlpha(1f);
                    mTopView.setBackgroundColor(Color.TRANSPARENT);
                    mSearchBg.setBackgroundResource(com.health.im.R.drawable.net_hos_summary_top_bar_bg_white);
                    mSearchTv.setTextColor(Color.rgb(0xff,0xff,0xff));
                    mSearchIv.setImageDrawable(getResources().getDrawable(com.health.im.R.drawable.net_hos_search_white));
                    mScanIv.setImageDrawable(getResources().getDrawable(com.health.im.R.drawable.net_hos_scan_white));
                }
            }
        });
    }


    protected void initTopViewClick() {
        // Without the top view there is nothing to click, so no listener is set.
        if (mTopView != null) {
            mTopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A "searchDoctor" statistics event is recorded before the doctor search
                    // screen opens.
                    PatientDataEmbeddingUtils.ActivityEmbedding("searchDoctor", RecyclerSummaryNetHosActivity.this);
                    Intent intent = new Intent(RecyclerSummaryNetHosActivity.this, DoctorSearchActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onContentChanged() {
        // The parent's content setup runs first; the lookups and listener setup below depend on
        // the new layout being in place.
        super.onContentChanged();
        mSearchBg = (TextView)ButterKnife.findById(this,R.id.search_bg);
        mSearchTv = (TextView) ButterKnife.findById(this, R.id.tv_search);
        mSearchIv = (ImageView)ButterKnife.findById(this,R.id.iv_search);
        mScanIv = (ImageView)ButterKnife.findById(this,R.id.iv_scan);
        // Order matters: the views found above are used by the scroll listener attached here.
        initPullDown4TopView();
        initScroll4TopView();
        initTopViewClick();
    }

    @Override
    protected int getDefaultCardItemLayout() {
        return R.layout.card_view_item_3_net_hos;
    }

    @Override
    protected int getDefaultCardLayout() {
        return R.layout.tg_home_grid_card_layout_net_hos;
    }

    @Override
    protected void refreshPageItem() {
        // The parent rebuilds the page items first; the banner is then put at the front, and
        // mIsAddBanner records that it has been added.
        super.refreshPageItem();
        Card cardBanner = buildBannerCard(R.layout.card_view_banner_net_hos);
        mListView.getAdapter().add(0, cardBanner);
        mIsAddBanner = true;
    }

    protected int issuedNewsItemLayout() {
        return com.health.im.R.layout.tg_net_hos_news_card_item;
    }

    /**
     * Number of news items shown at once by the news card.
     */
    protected int issuedNewsItemCount() {
        return 2;
    }

    protected int issuedNewsLayout() {
        return com.health.im.R.layout.tg_home_issued_news_style_net_hos;
    }

    @Override
    protected void addNewsIssuedCard() {
        // If the model has no notices, itemList stays null and the method changes nothing.
        List<NoticeBanner.NoticeItem> itemList = null;
        Notices notices = mFirstpageModel.getInfos();
        if (notices != null) {
            itemList = new ArrayList<>();
            // Each notice in notices.data becomes one banner item holding its icon and title, in
            // the same order.
            for(int i=0;i<notices.data.size();i++){
                NoticeItem notice = notices.data.get(i);
                itemList.add(new NoticeBanner.NoticeItem(notice.icon, notice.title));
            }
            if (mIssuedNewsProvider == null) {
                mIssuedNewsProvider = new IssuedNewsProvider();
                mIssuedNewsProvider.setDisplayCardLayoutMarginTop(true);
                Card cardNews = new Card.Builder(this)
                        .setTag("ISSUED_CARD_NEWS")
                        .withProvider(mIssuedNewsProvider)
                        .setLayout(issuedNewsLayout())
                        .setData(itemList)
                        .setIconDefault(com.health.im.R.drawable.net_hos_notice_icon_default)
                        .setItemIconDefault(com.health.im.R.drawable.net_hos_notice_item_icon_default)
                        .setItemLayout(issuedNewsItemLayout())
                        .setIconUrl(notices.icon)
                        .setShowItemCount(issuedNewsItemCount())
                        .addAction(com.health.im.R.id.net_hos, mNewsAction)
                        .endConfig()
                        .build();

                // With 3 cards the news card goes in at index 2; with exactly 2 it is appended and
                // still lands at index 2; with fewer it lands at the end.
                if (mListView.getAdapter().getItemCount() > POSITION_CARD_NEWS) {
                    mListView.getAdapter().add(POSITION_CARD_NEWS, cardNews, false);
                }else{
                    mListView.getAdapter().add(cardNews, false);
                }
            } else {
                // Later calls reuse the existing card and only replace its items and icon URL, so
                // the card is never added twice.
                mIssuedNewsProvider.setData(itemList).setIconUrl(notices.icon);
            }
        }
    }

    @Override
    protected int getFamilyDoctorCardLayout() {
        return R.layout.card_family_docotor_layout_net_hos;
    }

    @Override
    protected int getStarDoctorCardLayout() {
        return com.health.im.R.layout.summary_card_with_list_view_layout_net_hos;
    }

    @Override
    protected int getStarDoctorSubTitleColor() {
        return com.seldafen.R.color.black_999;
    }

    @Override
    protected void addFamilyDoctorCard(Card card) {
        // This throwaway card, tagged 6, serves only as the lookup key for getPosition.
        Card targetCardIsFamilyDoctor = new Card.Builder(this)
                .setTag(6)
                .withProvider(new CardProvider())
                .endConfig()
                .build();
        int position = mListView.getAdapter().getPosition(targetCardIsFamilyDoctor);
        // When no card matches, the family doctor card is appended; otherwise it takes the matched
        // card's index, which shifts that card down by one.
        if(-1 == position) {
            mListView.getAdapter().add(card, false);
        }else {
            mListView.getAdapter().add(position, card, false);
        }
    }

    @Override
    protected void addStarDoctorCard(Card card) {
        Card targetCardIsStarDoctor = new Card.Builder(this)
                .setTag(6)
                .withProvider(new CardProvider())
                .endConfig()
                .build();
        int position = mListView.getAdapter().getPosition(targetCardIsStarDoctor);
        // Unlike the family doctor card, a match puts this card right after the matched card
        // (position + 1). With no match it is appended.
        if(-1 == position) {
            mListView.getAdapter().add(card, false);
        }else {
            mListView.getAdapter().add(position+1, card, false);
        }


    }

    @Override
    protected FeedAdapter createFeedAdapter() {
        return new FeedAdapter(this,true);
    }

    @Override
    protected int getFeedCardLayout() {
        return com.health.im.R.layout.card_feed_layout_net_hos;
    }

    protected void updateTopViewByNetWorkStatue(boolean statue) {
        // true hides the top bar and false shows it, following the flag passed to
        // showNetWorkDisconnected.
        if (statue) {
            mTopView.setVisibility(View.GONE);
        } else {
            mTopView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetWorkDisconnected(boolean statue) {
        // The parent handles the network state first; the top bar's visibility follows.
        super.showNetWorkDisconnected(statue);
        updateTopViewByNetWorkStatue(statue);
    }


}
