/*
 * Shows an in-patient's hospitalization bills as a pull-to-refresh list, loaded one date at a time
 * through an injected Presenter. onCreate injects the presenter, reads the search number and
 * in-patient id from the Intent, creates a PagePullListDelegate and requests the first data. The
 * delegate then calls load for refreshes and later pages, and the presenter answers through the
 * Presenter.View callbacks. mDateList queues the dates still to load: a response fills it when
 * empty, and each later response drops its head. An empty queue means the list is complete and a
 * footer row is appended.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavan.materialList.view.ExpandableHeightListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.IntentUtils;
import com.health.patient.hospitalizationbills.HospitalBillSummaryAdapter;
import com.health.patient.hospitalizationdetail.HospitalizationBillDetailActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.delegate.PagePullListDelegate;
import com.evtario.appbase.util.ViewUtil;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HospitalBillActivityV2 extends PatientBaseActivity
    implements Presenter.View,
        PagePullListDelegate.CallBack<BillArrayV2>,
        PagePullListDelegate.CompleteCallBack {

  /**
   * Intent extra keys written by start and read back in onCreate.
   */
  protected static final String KEY_SEARCH_NO = "SEARCH_NO";

  protected static final String KEY_INPATIENT_ID = "INPATIENT_ID";

  private static final String TAG = HospitalBillActivityV2.class.getSimpleName();

  /**
   * load compares the page index with this value to tell a full refresh from a request for the
   * next date.
   */
  private static final int PAGE_INDEX_START = 0;

  private String mSearchNo;

  private String mInPatient;

  @Inject Presenter mPresenter;

  private Dialog mPatientBasicInfoDialog;

  private Dialog mHospitalizationInformationDialog;

  /**
   * Kept across responses, so the footer added on the last page still has text if that response
   * omits it.
   */
  private String mFooterString;

  /**
   * Dates not yet loaded; load requests the head, each response removes it, and emptiness is what
   * isComplete reports.
   */
  private List<String> mDateList = new ArrayList<>();

  private PagePullListDelegate<BillArrayV2> mDelegate;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hospital_bill_v2_layout);
    decodeSystemTitle(R.string.hospitalization_bill_title, backClickListener);
    // Injection has to happen before mPresenter is used at the end of onCreate; the activity
    // serves as both the Context and the View of the module.
    DaggerHospitalBillActivityV2Component.builder().hospitalBillActivityV2Module(new HospitalBillActivityV2Module(this, this)).build().inject(this);
    View openHospitalRecordsView = ButterKnife.findById(this, R.id.record_right_arrow_iv);
    if (openHospitalRecordsView != null) {
      openHospitalRecordsView.setVisibility(View.GONE);
    }
    mSearchNo = getIntent().getStringExtra(KEY_SEARCH_NO);
    mInPatient = getIntent().getStringExtra(KEY_INPATIENT_ID);
    PullToRefreshListView pullToRefreshListView =
        ButterKnife.findById(this, R.id.pull_to_refresh_list_view);
    // The delegate gets this activity as both its data callback and its completion callback, so it
    // calls load, onItemClicked and isComplete below.
    mDelegate = new PagePullListDelegate<>(pullToRefreshListView, null, new HospitalBillV2Adapter(this), this, this, false);
    // First request for the search number with no date; refreshes through load use the
    // two-argument form.
    mPresenter.getInHosInfo(mSearchNo, null, true);
  }

  /**
   * Puts the search number and in-patient id under the keys onCreate reads, then opens the screen.
   */
  public static void start(Context context, String searchNo, String hosId) {
    Intent intent = new Intent(context, HospitalBillActivityV2.class);
    intent.putExtra(KEY_SEARCH_NO, searchNo);
    intent.putExtra(KEY_INPATIENT_ID, hosId);
    context.startActivity(intent);
  }

  @OnClick(R.id.pay_deposit_tv)
  public void gotoPayDeposit() {
    // Integer.parseInt("2") yields the int 2 for the last argument; mInPatient is passed with the
    // other strings empty.
    IntentUtils.gotoPayDepositActivity(this, "", "", mInPatient, "", Integer.parseInt("2"));
  }

  @OnClick(R.id.query_hospital_info_icon)
  public void gotoHospitalInformation() {
    // The presenter answers through onLoadPatientInfoSuccess or onLoadPatientInfoFailure.
    mPresenter.getPatientInfo(mInPatient);
  }

  @Override
  public void onLoadPatientInfoSuccess(List<String> data) {
    // Kept in a field so the button listener can dismiss this dialog.
    mPatientBasicInfoDialog =
        MyDialogFactory.getDialogFactory()
            .showCommonDialog(
                this,
                ViewUtil.createListView(this, getString(R.string.dialog_hospitalization_info), null, data, ViewUtil.ItemAlignmentType.ALIGNMENT_LEFT),
                null,
                getString(R.string.dialog_button),
                null,
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    mPatientBasicInfoDialog.dismiss();
                  }
                },
                0,
                0);
  }

  private void showHospitalInformationDialog(String subTitle, List<String> data) {
    // Besides allowing dismissal, a non-null field also blocks onLoadInPatientInfoSuccess from
    // showing this prompt again until load resets it.
    mHospitalizationInformationDialog =
            MyDialogFactory.getDialogFactory()
                    .showCommonDialog(
                            this,
                            ViewUtil.createListView(this, getString(R.string.dialog_hurry_across_title), subTitle, data, ViewUtil.ItemAlignmentType.ALIGNMENT_LEFT),
                            null,
                            getString(R.string.dialog_button),
                            null,
                            new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                mHospitalizationInformationDialog.dismiss();
                              }
                            },
                            0,
                            0);
  }

  @Override
  public void onLoadPatientInfoFailure(String message) {
    ToastUtil.getInstance(this).makeText(message);
  }

  @Override
  public void onLoadInPatientInfoSuccess(PatientBillListModelV2 model) {
    // Removes the date this response was requested for, even when the model turns out null; e.g.
    // with [d1, d2] queued, the answer to the d1 request leaves [d2], while a start-page answer
    // finds the queue empty and removes nothing.
    if (!mDateList.isEmpty()) {
      mDateList.remove(0);
    }
    if (model == null) {
      // A null model ends the load as a failure with a fixed message.
      mDelegate.onLoadFailure("服务器返回数据有误");
      return;
    }

    // 名字
    if (!TextUtils.isEmpty(model.getName())) {
      TextView patientNameTv = ButterKnife.findById(this, com.health.im.R.id.patient_name);
      if (patientNameTv != null) {
        patientNameTv.setText(model.getName());
      }
    }

    if (model.getConfig_info() != null) {
      ExpandableHeightListView expandableHeightListView = ButterKnife.findById(this, R.id.expandable_height_list_view);
      if (expandableHeightListView != null) {
        // A new summary adapter is built from the config info on each response that carries it,
        // replacing the previous one.
        expandableHeightListView.setExpanded(true);
        HospitalBillSummaryAdapter adapter = new HospitalBillSummaryAdapter(this);
        adapter.alertData(model.getConfig_info());
        expandableHeightListView.setAdapter(adapter);
      }
    }

    // 缴纳押金
    if (!TextUtils.isEmpty(model.getShowButton())) {
      TextView payDepositTv = ButterKnife.findById(this, R.id.pay_deposit_tv);
      if (payDepositTv != null) {
        // Only "1" shows the pay-deposit button and any other non-empty value hides it; an empty
        // value leaves its visibility unchanged.
        if (TextUtils.equals(model.getShowButton(), "1")) {
          payDepositTv.setVisibility(View.VISIBLE);
        } else {
          payDepositTv.setVisibility(View.GONE);
        }
      }
    }

    // Shows the prompt at most once per refresh, because the dialog field stays set until a
    // start-page load clears it.
    if (mHospitalizationInformationDialog == null && model.shouldShowPrompt()) {
      showHospitalInformationDialog(model.getPromptMsg(), model.getPromptArray());
    }

    // Fills the queue only while it is empty, as after a start-page load has cleared it; a queue
    // left over from an earlier response is kept.
    if (mDateList.isEmpty() && model.getAvailableDateArray() != null) {
      mDateList.addAll(model.getAvailableDateArray());
    }

    if (!TextUtils.isEmpty(model.getFooterMsg())) {
      mFooterString = model.getFooterMsg();
    }

    // Flattens each day into a header row holding only its date, then that day's bills; e.g. two
    // dated days with 3 and 2 bills give 7 rows. Null days are skipped, and a day without a date
    // adds no header.
    List<PatientBillListModelV2.DayBillDetail> detailList = model.getDateArray();
    // No day data counts as a failure, even though the queue head was already removed above.
    if (detailList == null || detailList.isEmpty()) {
      mDelegate.onLoadFailure("服务器返回数据有误");
    } else {
      List<BillArrayV2> result = new ArrayList<>();
      for (int index = 0; index < detailList.size(); index++) {
        PatientBillListModelV2.DayBillDetail day = detailList.get(index);
        if (day != null) {
          if (!TextUtils.isEmpty(day.getInDate())) {
            BillArrayV2 date = new BillArrayV2();
            date.setDate(day.getInDate());
            result.add(date);
          }

          List<BillArrayV2> dataes = day.getBillArray();
          if (dataes != null) {
            result.addAll(dataes);
          }
        }
      }

      // The footer is added only when no dates remain, so it appears after the last loaded date.
      if (isComplete()) {
        BillArrayV2 footer = new BillArrayV2();
        footer.setFooter(mFooterString);
        result.add(footer);
      }

      mDelegate.onLoadSuccess(result);
    }
  }

  @Override
  public void onLoadInPatientInfoFailure(String message) {
    mDelegate.onLoadFailure(message);
  }

  @Override
  public void showLoading() {
    showLoadingView();
  }

  @Override
  public void hideLoading() {
    dismissLoadingView();
  }

  @Override
  public int startPageIndex() {
    return PAGE_INDEX_START;
  }

  @Override
  public int pageCount() {
    return 1;
  }

  @Override
  public void load(int currentPageIndex, int nextPageIndex) {
    // A start-page load resets the prompt dialog and the date queue, then requests data without a
    // date.
    if (currentPageIndex == PAGE_INDEX_START) {
      mHospitalizationInformationDialog = null;
      mDateList.clear();
      mPresenter.getInHosInfo(mSearchNo, null);
    } else {
      // A later page is requested only while dates remain, using the queue head; that head is
      // removed when the response arrives, not here.
      if (!isComplete()) {
        String date = mDateList.get(0);
        mPresenter.getInHosInfo(mSearchNo, date);
      }
    }
  }

  @Override
  public void onItemClicked(int position, BillArrayV2 v2) {
    // Header rows carry a date and do nothing when clicked; bill rows open the detail screen with
    // their item code under "bill_id".
    if (TextUtils.isEmpty(v2.getDate())) {
      Intent intent = new Intent();
      intent.putExtra("bill_id", v2.getItemCode());
      intent.setClass(this, HospitalizationBillDetailActivity.class);
      startActivity(intent);
    }
  }

  @Override
  public Context context() {
    return this;
  }

  @Override
  public boolean isComplete() {
    return mDateList.isEmpty();
  }
}
