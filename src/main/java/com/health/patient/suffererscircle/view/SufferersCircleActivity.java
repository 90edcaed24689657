/*
 * Lists patient comments page by page in a pull-to-refresh card list, and switches between the
 * list, the empty page and the error pages. onContentChanged builds the views, creates the
 * presenter and requests page 1. The presenter answers through refreshPatientCommentSuccess or
 * refreshPatientCommentFailure. page_index, mModelList and failCallMethod are shared by pull-down,
 * pull-up, those two callbacks and the return from the comment-writing screen, which reloads from
 * page 1 after a successful post.
 */
package com.health.patient.suffererscircle.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.R;
import com.health.patient.commitcomment.view.CommitCommentActivity;
import com.health.patient.suffererscircle.model.Comment;
import com.health.patient.suffererscircle.model.CommentModel;
import com.health.patient.suffererscircle.presenter.CommentPresenter;
import com.health.patient.suffererscircle.presenter.CommentPresenterImpl;
import com.health.patient.util.PatientHelper;
import com.health.patient.util.PatientUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.event.OnLoginEvent;
import com.seldafen.util.Logger;
import com.seldafen.util.SharedPrefUtil;
import com.seldafen.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SufferersCircleActivity extends PatientBaseActivity implements SufferersCircleView {
    private static final String TAG = SufferersCircleActivity.class.getSimpleName();

    private MaterialListView mListView;
    @BindView(R.id.pull_to_refresh_material_list_view)
    PullToRefreshMaterialListView mPullToRefreshMaterialListView;
    @BindView(com.huabei.ligong.R.id.prompt)
    TextView prompt;
    @BindView(com.seldafen.R.id.page_status_view)
    PageNullOrErrorView mPageNullOrErrorView;
    @BindView(R.id.null_page)
    View mNullPage;
    @BindView(com.seldafen.R.id.title)
    TextView mNullPageTitle;
    @BindView(com.seldafen.R.id.icon)
    ImageView mNullPageIcon;
    @BindView(com.huabei.ligong.R.id.content)
    TextView mNullPageContent;

    /**
     * Names configured for this screen; initView only checks whether "guide" is among them.
     */
    private List<String> mActivityConfigs;

    private List<Card> mCardList;
    private CommentAdapter mAdapter;

    /**
     * Set by loadMoreData and invoked by callFailLoadMethod after a failed request.
     */
    protected Method failCallMethod;

    /**
     * Used both as the request size and as the last-page test: a reply shorter than this turns off
     * pull-up.
     */
    final private int page_size = 20;
    private int page_index = 1;
    private CommentPresenter mPresenter;
    private List<Comment> mModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.huabei.ligong.R.layout.activity_sufferers_circle);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Order matters here. initData creates the lists before initView builds the card adapter,
        // and mPresenter must exist before syncData calls it.
        mActivityConfigs = PatientUtil.getActivityConfigs(this, "SufferersCircleActivity");
        initTitle();
        initData();
        initView();
        mPresenter = new CommentPresenterImpl(this, this);
        syncData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 1 is the request code that gotoCommitCommentActivity uses. After a
                // successful post, the list restarts from the top at page 1.
                case 1:
                    mModelList.clear();
                    page_index = 1;
                    mListView.scrollToPosition(0);
                    syncData(true);
                    break;
                default:
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Logger.d(TAG, "resultCode=" + resultCode);
        }
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
        if (mPullToRefreshMaterialListView != null) {
            mPullToRefreshMaterialListView.onRefreshComplete();
        }
    }

    @Override
    public void refreshPatientCommentSuccess(String result) {
        try {
            JSONObject json = JSONObject.parseObject(result);
            JSONObject data = json.getJSONObject("data");
            // If "data" is missing, toJSONString throws on null, the catch below takes over, and
            // the views stay unchanged.
            CommentModel model = JSonUtils.parseObjectWithoutException(data.toJSONString(), CommentModel.class);
            if (null != model && null != model.getCommunicationList()) {
                // Page 1 replaces the list, and later pages append to it.
                if (page_index == 1) {
                    mModelList.clear();
                }

                List<Comment> infoList = model.getCommunicationList();
                mModelList.addAll(model.getCommunicationList());
                mAdapter.alertData(mModelList);

                // Example: a reply of 13 items is under 20, so only pull-down stays active.
                // Exactly 20 keeps both directions, in case more items exist.
                if (infoList.size() < page_size) {
                    mPullToRefreshMaterialListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshMaterialListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                Logger.e(TAG, "refreshBI, invalid news array result = " + result);
            }

            // This runs even for an invalid reply. An empty list then shows the empty page, with
            // the server's text when a model exists and the layout's own text otherwise.
            if (mModelList.isEmpty()) {
                showEmptyView(model != null ? model.getNullPageText() : null);
            } else {
                PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshMaterialListView);
                mNullPage.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            Logger.e(TAG, "exception:" + ex.getMessage());
        }

    }

    @Override
    public void refreshPatientCommentFailure(String error) {
        mPullToRefreshMaterialListView.onRefreshComplete();
        if ((page_index == 1) && mModelList.isEmpty()) { // 第一次刷新不成功的时候
            PageNullOrErrorView.showResponseErrorView(mPageNullOrErrorView);
            mPullToRefreshMaterialListView.setVisibility(View.GONE);
            mNullPage.setVisibility(View.GONE);

        } else { // 其他情况 toast提示
            ToastUtil.getInstance(this).makeText(error);
        }
        // After a failed pull-up this runs subApplicationPage. Example: a failed request for page
        // 3 steps back to 2, so the next pull-up asks for 3 again.
        callFailLoadMethod();
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof PageStatusReloadEvent) {
            // The reload from the status page keeps the current page_index and shows the progress
            // view.
            syncData(true);
        } else if (event instanceof OnLoginEvent) {
            // Continues to the comment screen when a login event arrives.
            gotoCommitCommentActivity();
        } else {
            super.onEventMainThread(event);
        }
    }

    private void initTitle() {
        decodeSystemTitle(com.huabei.ligong.R.string.title_sufferers_circle, backClickListener);
        overrideRightActionImageBtn(com.huabei.ligong.R.drawable.icon_write_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatientHelper.checkIsLoging(SufferersCircleActivity.this)) {
                    gotoCommitCommentActivity();
                }
            }
        });

    }

    private void initView() {

        mListView = (MaterialListView) mPullToRefreshMaterialListView.getRefreshableView();
        mPullToRefreshMaterialListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page_index = 1;               //重新设置页码为1
                // Pulls pass false so no loading view appears; the list's own indicator is stopped
                // in hideProgress or in the failure callback.
                syncData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadMoreData();
            }
        });

        // The flag is stored before the fade starts, so once it is saved the prompt does not
        // appear again.
        if (mActivityConfigs.contains("guide") && !SharedPrefUtil.get("SUFFERERS_CIRCLE:ENABLE_GUIDE", false)) {
            prompt.setVisibility(View.VISIBLE);
            SharedPrefUtil.put("SUFFERERS_CIRCLE:ENABLE_GUIDE", true);
            // The prompt fades from opaque to transparent over 6.5 seconds, and it stays VISIBLE
            // at alpha 0 afterwards.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(prompt, "alpha", 1.0f, 0.0f);
            alpha.setDuration(6500);
            alpha.start();
        }

        buildCards();
    }

    private void gotoCommitCommentActivity() {
        Intent intent = new Intent(SufferersCircleActivity.this, CommitCommentActivity.class);
        startActivityForResult(intent, 1);
    }

    private void initData() {
        mCardList = new ArrayList<>();
        mModelList = new ArrayList<>();
    }

    private void showEmptyView(String nullPageText) {
        // The list and status view are hidden so that only the empty page shows. The content keeps
        // its layout text when nullPageText is empty.
        mPullToRefreshMaterialListView.setVisibility(View.GONE);
        mPageNullOrErrorView.setVisibility(View.GONE);
        mNullPage.setVisibility(View.VISIBLE);

        mNullPageTitle.setVisibility(View.GONE);
        mNullPageIcon.setImageResource(R.drawable.icon_null_data);
        if (!TextUtils.isEmpty(nullPageText)) {
            mNullPageContent.setText(nullPageText);
        }
    }

    private void syncData(boolean progress) {
        // When offline, no request is sent and the no-internet page replaces both the list and the
        // empty page.
        if (isNetworkAvailable()) {
            PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshMaterialListView);
            mNullPage.setVisibility(View.GONE);
            mPresenter.getPatientComments(progress, page_index, page_size);
        } else {
            PageNullOrErrorView.showNoInternetView(mPageNullOrErrorView);
            mPullToRefreshMaterialListView.setVisibility(View.GONE);
            mNullPage.setVisibility(View.GONE);
        }
    }

    private void loadMoreData() {
        // The page is incremented before the request, and a failure steps it back through
        // failCallMethod.
        page_index++;
        Logger.i("mPage:" + page_index);
        try {
            // called back reflectively when the request fails, to step the page back
            failCallMethod = SufferersCircleActivity.class.getDeclaredMethod("subApplicationPage");
        } catch (Exception ex) {
            Logger.e("loadMoreData failed: " + ex.getMessage());
        }

        syncData(false);
    }

    protected void subApplicationPage() {
        // This never goes below 1, so a failure on page 1 keeps requesting page 1.
        page_index--;
        if (page_index < 1) {
            page_index = 1;
        }
    }

    protected void callFailLoadMethod() {
        // Reflection errors are logged and swallowed, so the failure callback still finishes.
        try {
            if (failCallMethod != null) {
                failCallMethod.invoke(this);
            }
        } catch (Exception ex) {
            Logger.e("call FailLoadMethod failed: " + ex.getMessage());
        }
    }

    /**
     * One list card shows every comment through CommentAdapter. New pages reach the card through
     * mAdapter.alertData, not through new cards.
     */
    private void buildCards() {
        mAdapter = new CommentAdapter(this);
        Card card = new Card.Builder(this)
                .setTag("SUFFERERS_CIRCLE_CARD")
                .withProvider(new ListCardProvider())
                .setLayout(R.layout.tg_home_list_card_hide_title_layout)
                .setAdapter(mAdapter)
                .endConfig()
                .build();
        mCardList.add(card);


        // The list's adapter receives the card list once, here during setup.
        mListView.getAdapter().addAll(mCardList);
    }
}
