/*
 * Builds the home tab as a pull-to-refresh list of cards fed by three presenters. The first-page
 * presenter's groups become grid cards followed by the news card, the advert presenter fills the
 * banner, and the doctor presenter builds or removes the family and star doctor cards. onCreate
 * injects the presenters, sets the layout (which sets mListView) and fires all three requests; a
 * pull from the top fires them again. Cards are found by tag, and subclasses supply the layouts
 * and place the news and doctor cards.
 */
package com.health.patient.tabsummary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.BindView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.card.adapter.FirstPageItemNetHosAdapter;
import com.peldavan.materialList.card.provider.ExpandableGridCardProvider;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListAdapter;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.patient.ConstantDef;
import com.health.patient.IntentUtils;
import com.health.patient.mydoctor.DoctorItemViewData;
import com.health.patient.mydoctor.SimpleDoctorItemView;
import com.health.patient.navigation.NavigationActivity;
import com.health.patient.summary.FirstPageModel;
import com.health.patient.summary.SummaryContact;
import com.health.patient.summary.SummaryPresenterImpl;
import com.health.patient.tabsummary.localbanner.AdvertisingInfoModel;
import com.health.patient.tabsummary.localbanner.AdvertisingItemData;
import com.health.patient.tabsummary.localbanner.GetAdvertisingInfoContract;
import com.health.patient.tabsummary.localbanner.GetAdvertisingInfoPresenter;
import com.health.patient.tabsummary.provider.BannerProvider;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.bean.FirstPageItemListModel;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.mvp.feed.FeedAdapter;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.FamilyDoctorInfo;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home tab: banner of adverts, one grid card per group of home functions, hospital news and the
 * family / star doctor cards, all in a pull-to-refresh list of cards. Subclasses give the layouts
 * and place the cards.
 */
public abstract class RecyclerSummaryActivity extends NavigationActivity implements SummaryContact.SummaryView,
        FamilyAndStarDoctorContract.View, GetAdvertisingInfoContract.View, PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    /**
     * These string tags let removeCard find the banner and doctor cards. Grid cards use Integer
     * tags, which never equal a String, so removing one kind never removes the other.
     */
    private static final String CARD_TAG_BANNER = "CARD_BANNER";
    private static final String CARD_TAG_FAMILY_DOCTOR = "CARD_FAMILY_DOCTOR";
    private static final String CARD_TAG_STAR_DOCTOR = "CARD_STAR_DOCTOR";
    /**
     * Used by both the grid adapter and the card, so the two lay items out in the same three
     * columns.
     */
    private static final int GRID_COLUMN_COUNT = 3;

    @BindView(R.id.pull_to_refresh_recycler_view)
    PullToRefreshMaterialListView mPullToRefreshRecycleView;
    @BindView(R.id.network_disconnected_prompt)
    View mNetworkPromptView;
    /**
     * Taken from the pull-to-refresh view in onContentChanged; every card is added and removed
     * through its adapter.
     */
    protected MaterialListView mListView;

    @Inject
    SummaryPresenterImpl summaryPresenter;
    @Inject
    FamilyAndStarDoctorPresenterImpl familyAndStarDoctorPresenter;
    @Inject
    GetAdvertisingInfoPresenter getAdvertisingInfoPresenter;

    protected FirstPageModel mFirstpageModel;
    protected boolean mIsAddBanner;
    /**
     * Its click listener is set in onCreate and opens the hospital news target.
     */
    protected final ViewAction mNewsAction = new ViewAction(this);
    /**
     * Group indexes of the grid cards currently in the list, in list order.
     */
    private final List<Object> mGridCardTags = new ArrayList<>();
    /**
     * Replaced on each buildBannerCard call and null until a banner card is built; refreshBanner
     * does nothing until both this and mAdvertisingInfo are set.
     */
    private BannerProvider<AdvertisingItemData> mBannerProvider;
    /**
     * The last advert reply, kept so that a banner built later still receives the adverts.
     */
    private AdvertisingInfoModel mAdvertisingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the presenters used below and in syncData are null until
        // inject runs.
        DaggerRecyclerSummaryPresenterComponent.builder()
                .recyclerSummaryPresenterModule(new RecyclerSummaryPresenterModule(this, this))
                .activityContextModule(new ActivityContextModule(this))
                .build().inject(this);
        // Only the advert presenter is attached here, and detached in onDestroy; the other
        // presenters get this view through RecyclerSummaryPresenterModule.
        getAdvertisingInfoPresenter.attachViewToPresenter(this);
        mNewsAction.setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                gotoItemTarget(ConstantDef.FIRST_PAGE_TYPE_SERVICE_NEWS, getString(R.string.hospital_news));
            }
        });
        // setContentView triggers onContentChanged, which sets mListView, so the list exists
        // before syncData runs.
        setContentView(getLayoutRes());
        syncData(true);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The cast requires the layout's refreshable view to be a MaterialListView.
        mListView = (MaterialListView) mPullToRefreshRecycleView.getRefreshableView();
        // In this mode only a pull from the top triggers a refresh.
        mPullToRefreshRecycleView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshRecycleView.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getAdvertisingInfoPresenter.detachViewFromPresenter();
    }

    /**
     * Fires the three requests together. Only the first-page request may show the progress view;
     * the advert and doctor requests never do.
     */
    private void syncData(boolean showProgress) {
        summaryPresenter.getFirstPage(showProgress);
        getAdvertisingInfoPresenter.getAdvertisingInfo(false);
        familyAndStarDoctorPresenter.getStarAndFamilyDoctors(false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // No progress view here, because the pull view shows its own indicator until
        // onRefreshComplete is called.
        syncData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    protected abstract int getLayoutRes();

    protected abstract int getDefaultCardLayout();

    protected abstract int getDefaultCardItemLayout();

    protected abstract int getFamilyDoctorCardLayout();

    protected abstract int getStarDoctorCardLayout();

    /**
     * Returning 0 leaves the star card's subtitle in the layout's own color.
     */
    protected abstract int getStarDoctorSubTitleColor();

    protected abstract FeedAdapter createFeedAdapter();

    protected abstract int getFeedCardLayout();

    protected abstract void addNewsIssuedCard();

    /**
     * Called after any earlier card with the same tag has been removed; the subclass decides the
     * position.
     */
    protected abstract void addFamilyDoctorCard(Card card);

    protected abstract void addStarDoctorCard(Card card);

    @Override
    public void refreshFirstPage(FirstPageModel model) {
        // Stops the pull indicator whichever way the refresh was started.
        mPullToRefreshRecycleView.onRefreshComplete();
        mFirstpageModel = model;
        refreshPageItem();
    }

    /**
     * Replaces the banner and grid cards with ones built from mFirstpageModel; the grid cards are
     * tagged with their group index and go on top of the list.
     */
    protected void refreshPageItem() {
        // Drops the previous banner and grid cards first, so a refresh never leaves duplicates;
        // mIsAddBanner is reset to match the removed banner.
        removeCard(CARD_TAG_BANNER);
        mIsAddBanner = false;
        for (Object tag : mGridCardTags) {
            removeCard(tag);
        }
        mGridCardTags.clear();

        List<FirstPageItemListModel> groups = mFirstpageModel.getFirst_page();
        if (groups != null) {
            // Example: groups holding 0, 4 and 5 items give a card tagged 1 at position 0 and a
            // card tagged 2 at position 1, and mGridCardTags becomes [1, 2]; null or empty groups
            // get no card.
            for (int index = 0; index < groups.size(); index++) {
                List<FirstPageItemInfo> items = groups.get(index).getFirst_page_array();
                if (items == null || items.isEmpty()) {
                    continue;
                }
                // Each group gets its own adapter, held final so that the click listener reads
                // items from this card's adapter.
                final FirstPageItemNetHosAdapter adapter = new FirstPageItemNetHosAdapter(this, getDefaultCardItemLayout(), GRID_COLUMN_COUNT);
                adapter.addAll(items);
                Card card = new Card.Builder(this)
                        .setTag(index)
                        .withProvider(new ExpandableGridCardProvider())
                        .setLayout(getDefaultCardLayout())
                        .setNumColumn(GRID_COLUMN_COUNT)
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                doPageNavigation(adapter.getItem(position));
                            }
                        })
                        .setAdapter(adapter)
                        .endConfig()
                        .build();
                // Inserting at the number of grid cards already added keeps grid cards above
                // everything else and in group order.
                mListView.getAdapter().add(mGridCardTags.size(), card, false);
                mGridCardTags.add(index);
            }
        }
        // Runs on every refresh, after the grid cards are in place.
        addNewsIssuedCard();
    }

    /**
     * Each call builds a fresh provider, then fills it at once with any adverts already received,
     * so the banner gets them whether the advert reply arrives before or after the card is built.
     */
    protected Card buildBannerCard(int layout) {
        mBannerProvider = new BannerProvider<>();
        mBannerProvider.setCallback(new BannerProvider.Callback<AdvertisingItemData>() {
            @Override
            public void onBannerClick(AdvertisingItemData bean) {
                handleBannerClick(bean);
            }
        });
        Card card = new Card.Builder(this)
                .setTag(CARD_TAG_BANNER)
                .withProvider(mBannerProvider)
                .setLayout(layout)
                .endConfig()
                .build();
        refreshBanner();
        return card;
    }

    /**
     * A function id wins over a web address when the item supports functions; an item with neither
     * does nothing.
     */
    private void handleBannerClick(AdvertisingItemData bean) {
        if (bean == null) {
            return;
        }
        if (bean.isSupportFunction() && !TextUtils.isEmpty(bean.getFunctionid())) {
            gotoItemTarget(bean.getFunctionid(), bean.getFunctionidDesc());
        } else if (!bean.getWebURL().isEmpty()) {
            PatientUiUtils.gotoWebViewActivity(this, bean.getWebURLDesc(), bean.getWebURL());
        }
    }

    @Override
    public void onGetAdvertisingInfoFinish(AdvertisingInfoModel data) {
        mAdvertisingInfo = data;
        // If no banner card exists yet, refreshBanner returns early and the data waits in
        // mAdvertisingInfo for buildBannerCard.
        refreshBanner();
    }

    private void refreshBanner() {
        if (mBannerProvider == null || mAdvertisingInfo == null || mAdvertisingInfo.getInfoArr() == null) {
            return;
        }
        // Pictures and links are parallel lists: entry i of each comes from advert i.
        List<String> pictures = new ArrayList<>();
        List<String> links = new ArrayList<>();
        for (AdvertisingItemData item : mAdvertisingInfo.getInfoArr()) {
            pictures.add(item.getIconurl());
            links.add(item.getWebURL());
        }
        mBannerProvider.setData(mAdvertisingInfo.getInfoArr());
        mBannerProvider.setBanners(pictures, links);
    }

    @Override
    public void buildFamilyDoctorCard(List<FamilyDoctorInfo> doctorList) {
        // The old card is removed first so that two cards never share a tag.
        removeCard(CARD_TAG_FAMILY_DOCTOR);
        // Family cards pass 0 as the subtitle color, so they keep the layout's color.
        addFamilyDoctorCard(buildDoctorCard(CARD_TAG_FAMILY_DOCTOR, getFamilyDoctorCardLayout(),
                getString(R.string.family_doctor), 0, doctorList));
    }

    @Override
    public void removeFamilyDoctorCard() {
        removeCard(CARD_TAG_FAMILY_DOCTOR);
    }

    @Override
    public void buildStarDoctorCard(List<DoctorInfo> doctorList) {
        removeCard(CARD_TAG_STAR_DOCTOR);
        addStarDoctorCard(buildDoctorCard(CARD_TAG_STAR_DOCTOR, getStarDoctorCardLayout(),
                getString(R.string.star_doctor), getStarDoctorSubTitleColor(), doctorList));
    }

    @Override
    public void removeStarDoctorCard() {
        removeCard(CARD_TAG_STAR_DOCTOR);
    }

    /**
     * An empty list shows the card with its empty prompt as subtitle.
     */
    private Card buildDoctorCard(String tag, int layout, String title, int subtitleColor, List<? extends DoctorInfo> doctorList) {
        // The presenter turns the DoctorInfo beans into row data for the adapter.
        final DoctorCardAdapter adapter = new DoctorCardAdapter(familyAndStarDoctorPresenter.translateToSimpleDoctorDataList(doctorList));
        ListCardProvider provider = new Card.Builder(this)
                .setTag(tag)
                .withProvider(new ListCardProvider())
                .setLayout(layout)
                .setTitle(title)
                .setAdapter(adapter);
        // doctorList must not be null, since isEmpty is called on it.
        if (doctorList.isEmpty()) {
            provider.setSubtitle(getString(R.string.no_doctor_prompt));
        }
        // 0 means no color was requested.
        if (subtitleColor != 0) {
            provider.setSubtitleResourceColor(subtitleColor);
        }
        return provider.endConfig().build();
    }

    private void gotoDoctorDetail(DoctorItemViewData data) {
        // Row data is translated back to a DoctorInfo and encoded as a bundle for the detail page;
        // VersionHelper returns DoctorDetailActivityV2 as that page.
        Bundle bundle = IntentUtils.encodeDoctorBundle(familyAndStarDoctorPresenter.translateToDoctorInfo(data));
        Intent intent = new Intent(this, VersionHelper.getDoctorDetailActivityClass(this));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * tag must not be null; cards with a null tag are kept. The adapter is cleared and refilled
     * only when at least one card matched, and the remaining cards keep their order, e.g. [A,
     * family, B] becomes [A, B].
     */
    private void removeCard(Object tag) {
        MaterialListAdapter adapter = mListView.getAdapter();
        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Card card = adapter.getCard(i);
            if (!tag.equals(card.getTag())) {
                cards.add(card);
            }
        }
        if (cards.size() != adapter.getItemCount()) {
            adapter.clearAll();
            adapter.addAll(cards);
        }
    }

    @Override
    public void showNetWorkDisconnected(boolean statue) {
        mNetworkPromptView.setVisibility(statue ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
        // Also ends the pull indicator, since a pull refresh is over once the request finishes.
        mPullToRefreshRecycleView.onRefreshComplete();
    }

    @Override
    public boolean isActive() {
        // True until the activity starts finishing.
        return !isFinishing();
    }

    @Override
    public void showErrorResponsePrompt(String message) {
        // Ends the pull indicator so that a failed refresh does not leave it spinning.
        mPullToRefreshRecycleView.onRefreshComplete();
        ToastUtil.getInstance(this).makeText(message);
    }

    /**
     * Rows of a doctor card; a tap opens the doctor's page.
     */
    private class DoctorCardAdapter extends BaseAdapter {
        /**
         * Row data from the presenter, held as given; getCount and getItem read it directly.
         */
        private final List<DoctorItemViewData> mDoctors;

        DoctorCardAdapter(List<DoctorItemViewData> doctors) {
            mDoctors = doctors;
        }

        @Override
        public int getCount() {
            return mDoctors.size();
        }

        @Override
        public DoctorItemViewData getItem(int position) {
            return mDoctors.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows carry no other stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView only when it is already a doctor row.
            SimpleDoctorItemView itemView = convertView instanceof SimpleDoctorItemView
                    ? (SimpleDoctorItemView) convertView : new SimpleDoctorItemView(RecyclerSummaryActivity.this);
            final DoctorItemViewData data = getItem(position);
            itemView.setDoctorItemViewData(data);
            // The listener is set on every bind, so a reused row opens the doctor now at its
            // position rather than the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoDoctorDetail(data);
                }
            });
            return itemView;
        }
    }
}
