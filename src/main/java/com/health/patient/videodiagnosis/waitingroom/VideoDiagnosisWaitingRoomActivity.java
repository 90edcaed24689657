/*
 * Shows the video-diagnosis waiting room in a pull-to-refresh list: a header, one card per waiting
 * entry and a hotline card at the bottom. syncData checks the network and then asks a lazily
 * created Presenter to load. The presenter brackets the request with showLoading and hideLoading
 * and reports back through onGetWaitingRoomInfoSuccess or onGetWaitingRoomInfoFailure. Loads start
 * from setContentView through onContentChanged, from a new intent, and from pulling down.
 */
package com.health.patient.videodiagnosis.waitingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.R;
import com.seldafen.util.ToastUtil;

public class VideoDiagnosisWaitingRoomActivity extends PatientBaseActivity implements VideoDiagnosisWaitingRoomContract.View {
  
  private static final String TAG = VideoDiagnosisWaitingRoomActivity.class.getSimpleName();
  
  @BindView(R.id.page_status_view) PageNullOrErrorView mPageNullOrErrorView;
  
  @BindView(com.huabei.ligong.R.id.material_listview) PullToRefreshMaterialListView mPullToRefreshMaterialListView;
  
  private Presenter mPresenter;
  
  private MaterialListView mListView;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.huabei.ligong.R.layout.activity_video_diagnosis_waiting_room_layout);
    decodeSystemTitle(getString(com.huabei.ligong.R.string.waiting_room_title), backClickListener);
    mListView = (MaterialListView) mPullToRefreshMaterialListView.getRefreshableView();
    // Only pull-down does anything. It passes false, so no extra loading view covers the pull
    // indicator.
    mPullToRefreshMaterialListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
      @Override public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        syncData(false);
      }

      @Override public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

      }
    });
  }

  /**
   * setIntent keeps getIntent() pointing at the newest intent before the reload.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    syncData(true);
  }

  /**
   * Runs when setContentView in onCreate installs the layout, so the first load starts here.
   */
  @Override public void onContentChanged() {
    super.onContentChanged();
    syncData(true);
  }

  /**
   * When offline, the error view replaces the content and the pull indicator is stopped here,
   * because no request will come back to stop it through hideLoading.
   */
  private void syncData(boolean showProgress) {
    if (isNetworkAvailable()) {
      PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshMaterialListView);
      View contentView = ButterKnife.findById(this, com.huabei.ligong.R.id.content);
      if (null != contentView) {
        contentView.setVisibility(View.VISIBLE);
      }
      // One presenter is made on first use and then reused, so item cards built later share it.
      if (null == mPresenter) {
        mPresenter = new Presenter(this, this);
      }
      mPresenter.getWaitingRoomInfo(showProgress);
    } else {
      PageNullOrErrorView.showNoInternetView(mPageNullOrErrorView);
      mPullToRefreshMaterialListView.onRefreshComplete();
      View contentView = ButterKnife.findById(this, com.huabei.ligong.R.id.content);
      if (null != contentView) {
        contentView.setVisibility(View.GONE);
      }
    }
  }

  private Card buildCard(VideoDiagnosisWaitingRoomItem item){
    final Card card = new Card.Builder(this)
        .withProvider(new ItemProvider(mPresenter))
        .setLayout(com.huabei.ligong.R.layout.activity_video_diagnosis_waiting_room_item_layout)
        .setData(item)
        .endConfig()
        .build();

    return card;
  }

  /**
   * The adapter is cleared before rebuilding, so repeated loads replace the list instead of
   * appending to it. For example, a model with three entries yields four cards, and the last one
   * is the hotline card. That card is added even when serviceTele is empty, and its row is then
   * hidden.
   */
  @Override public void onGetWaitingRoomInfoSuccess(VideoDiagnosisWaitingRoomModel model) {
    TextView titleText = ButterKnife.findById(this, com.huabei.ligong.R.id.title_text);
    if (null != titleText) {
      titleText.setText(model.getHeadText());
    }
    TextView titleTips = ButterKnife.findById(this, com.huabei.ligong.R.id.title_tips);
    if (null != titleTips) {
      titleTips.setText(model.getHeadTips());
    }
    mListView.getAdapter().clearAll();
    for (int index = 0; index < model.getList().size(); index++) {
      mListView.getAdapter().add(buildCard(model.getList().get(index)), false);
    }
    Card card = new Card.Builder(this)
        .withProvider(new BottomProvider(this))
        .setLayout(com.huabei.ligong.R.layout.activity_video_diagnosis_waiting_room_bottom_item_layout)
        .setData(model.getServiceTele())
        .endConfig()
        .build();
    mListView.getAdapter().add(card, false);
  }

  /**
   * The error text may be a raw response body or a JSON string, and it is shown as is.
   */
  @Override public void onGetWaitingRoomInfoFailure(String error) {
    ToastUtil.getInstance(this).makeText(error);
  }

  @Override public void showLoading() {
    showLoadingView();
  }

  /**
   * Also ends any pull-to-refresh in progress, so both indicators stop on every reply.
   */
  @Override public void hideLoading() {
    dismissLoadingView();
    mPullToRefreshMaterialListView.onRefreshComplete();
  }
  
  public static void start(Context context){
    Intent intent = new Intent(context, VideoDiagnosisWaitingRoomActivity.class);
    context.startActivity(intent);
  }
}
