/*
 * Shows one payment's detail and lets the patient pay or ask for a refund. onCreate reads the
 * payment id and status from the intent and asks the detail Presenter to load.
 * onGetPaymentDetailSuccess then fills each section only when the matching part of the response is
 * present, and sets up the bottom bar as a pay button, a refund button, or nothing. A refund
 * passes through a confirmation dialog to the prescription-hints presenter, whose result either
 * reloads the detail or hides the bottom bar. The dialog is held in a field so onDestroy can
 * dismiss it.
 */
package com.health.patient.payment.neimengforest.paymentdetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.payment.PaymentActivity;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetail;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailBarCodeInfo;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailBottomTips;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailPayBtn;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailPayDetail;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailPayInfo;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailProjectBrief;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailProjectDetail;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailRefundBtn;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetailTopTips;
import com.health.patient.payment.prescriptionhints.PrescriptionHintsContract;
import com.health.patient.payment.prescriptionhints.m.PrescriptionHints;
import com.health.patient.payment.prescriptionhints.p.PrescriptionHintsPresenterImpl;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.UiUtils;
import com.seldafen.widget.ExpandableHeightListView;
import com.seldafen.widget.MyDialogFactory;

public class PaymentDetailActivity extends PatientBaseActivity implements PaymentDetailContract.View, PrescriptionHintsContract.PrescriptionHintsView {
  /**
   * Both extra keys are prefixed with the class's simple name, so an intent built by start is the
   * one these keys match.
   */
  private static final String PAYMENT_ID = PaymentDetailActivity.class.getSimpleName() + "_payment_id";
  private static final String PAYMENT_STATUE = PaymentDetailActivity.class.getSimpleName()+"_payment_statue";

  /**
   * Order status from the intent, and -1 when the extra is absent; only the value 0 lets the pay
   * bar show in onGetPaymentDetailSuccess.
   */
  private int mStatue = -1;
  private String paymentId;
  private Presenter presenter;
  private Dialog mRefundPrescriptionHintsDailog;
  private PrescriptionHintsContract.PrescriptionHintsPresenter mPrescriptionHintsPresenter;
  /**
   * Assigned on each successful detail load, and hidden by refundPrescriptionSuccess when the
   * order was already handled.
   */
  private View bottomPay;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_detail_layout);
    decodeSystemTitle("在线缴费", backClickListener);
    Intent intent = getIntent();
    // Without an intent, no detail presenter is created, nothing is loaded, and paymentId stays
    // null.
    if (intent != null){
      paymentId = intent.getStringExtra(PAYMENT_ID);
      mStatue = intent.getIntExtra(PAYMENT_STATUE, -1);
      presenter = new Presenter(this, this);
      presenter.getPaymentDetail(paymentId);
    }
    // Created after the detail request is sent; the refund dialog's confirm listener calls it.
    mPrescriptionHintsPresenter = new PrescriptionHintsPresenterImpl(this, this);
  }

  @Override public void showProgress() {
    showLoadingView();
  }

  @Override public void hideProgress() {
    dismissLoadingView();
  }

  @Override public void getPrescriptionHintsSuccess(final PrescriptionHints phs) {
  }

  @Override public void getPrescriptionHintsFailure(String error) {
    ToastUtil.getInstance(this).makeText(error);
  }

  /**
   * A result status of 0 reloads the whole detail so the page shows the refund, status 1 hides the
   * bottom bar, and any other status only shows the toast.
   */
  @Override public void refundPrescriptionSuccess(PrescriptionHints phs) {
    /**
     * 两种异常情况，先考虑，如果是退款成功，那么我们刷新当前界面
     * 如果当前订单已做处理，那么我们隐藏底部view
     */
    if(phs.getResultStatus() == 0){
      presenter.getPaymentDetail(paymentId);
    }else if(phs.getResultStatus() == 1){
      bottomPay.setVisibility(View.GONE);
    }
    // 所有情况都弹出提示
    ToastUtil.getInstance(this).makeText(phs.getResult_txt());
  }

  @Override public void refundPrescriptionFailure(String error) {
    ToastUtil.getInstance(this).makeText(error);
  }

  /**
   * Each section is guarded by a null check on its own part of the response. A missing part leaves
   * that section as it was inflated, except that the bar code and project detail sections are
   * hidden explicitly.
   */
  @Override public void onGetPaymentDetailSuccess(final PaymentDetail paymentDetail) {
    //init title
    PaymentDetailTopTips topTips = paymentDetail.getTopTips();
    if (topTips != null) {
      TextView title_tips = ButterKnife.findById(this, R.id.title_tips);
      if (title_tips != null) {
        title_tips.setText(topTips.getContent());
      }
      // 图片
      ImageView title_img = ButterKnife.findById(this, R.id.title_img);
      if(title_img != null){
        ImageUtils.setImage(topTips.getUrl(), title_img, R.drawable.payment_detail_top1);
      }
    }

    PaymentDetailProjectBrief projectBrief = paymentDetail.getProjectBrief();
    if (projectBrief != null) {
      TextView briefView = ButterKnife.findById(this, R.id.project_brief);

      briefView.setText(projectBrief.getTitle());
      ExpandableHeightListView listBrief = ButterKnife.findById(this, R.id.list_brief);
      listBrief.setExpanded(true);
      ProjectBriefAdapter projectBriefAdapter = new ProjectBriefAdapter(this);
      projectBriefAdapter.setDatas(projectBrief.getList());
      listBrief.setAdapter(projectBriefAdapter);
    }

    PaymentDetailBarCodeInfo barCodeInfo = paymentDetail.getBarCodeInfo();
    // Looked up before the null check so that the same view can be shown in one branch and hidden
    // in the other.
    View barCode = ButterKnife.findById(this, R.id.bar_code);
    if(barCodeInfo != null){
      if(barCode != null){
        barCode.setVisibility(View.VISIBLE);
        TextView barCodeTitle = ButterKnife.findById(barCode, R.id.bar_code_title);
        barCodeTitle.setText(barCodeInfo.getTitle());
        ImageView barCodeImg = ButterKnife.findById(barCode, R.id.bar_code_img);
        ImageUtils.setImage(barCodeInfo.getUrl(), barCodeImg, R.drawable.empty_bar_code);
        TextView barCodeTips = ButterKnife.findById(barCode, R.id.bar_code_tips);
        barCodeTips.setText(barCodeInfo.getTips());
      }
    }else{
      if(barCode != null){
        barCode.setVisibility(View.GONE);
      }
    }

    PaymentDetailProjectDetail projectDetail = paymentDetail.getProjectDetail();
    View projectDetailView = ButterKnife.findById(this, R.id.project_detail_layout);
    if(projectDetail != null){
      if(projectDetailView != null){
        projectDetailView.setVisibility(View.VISIBLE);
      }
      ExpandableHeightListView listDetail = ButterKnife.findById(this, R.id.list_detail);
      listDetail.setExpanded(true);
      ProjectDetailAdapter projectDetailAdapter = new ProjectDetailAdapter(this);
      projectDetailAdapter.setDatas(projectDetail.getList());
      listDetail.setAdapter(projectDetailAdapter);
      TextView total_cost = ButterKnife.findById(this, R.id.total_cost);
      if(total_cost != null){
        total_cost.setText(projectDetail.getTotalCost());
      }
    }else{
      if(projectDetailView != null){
        projectDetailView.setVisibility(View.GONE);
      }
    }

    String patient = paymentDetail.getPatient();
    if(patient != null){
      // This id comes from another module's R class, as does go_to_pay further down.
      TextView patientView = ButterKnife.findById(this, com.health.im.R.id.patient);
      if(patientView != null){
        patientView.setText(patient);
      }
    }

    PaymentDetailPayDetail paymentDetail1 = paymentDetail.getPaymentDetail();
    if(paymentDetail1 != null){

      TextView payType = ButterKnife.findById(this, R.id.pay_type);
      payType.setText(paymentDetail1.getTypeContent());

      TextView actual_cost = ButterKnife.findById(this, R.id.actual_cost);
      // A display flag of 1 shows the medical and pay cost rows and gives the actual cost the
      // first color. Any other value hides those rows and uses the second color.
      if(paymentDetail1.getDisplay() == 1){
        actual_cost.setTextColor(Color.parseColor("#777777"));
      }else{
        actual_cost.setTextColor(Color.parseColor("#FF7E3B"));
      }
      actual_cost.setText(paymentDetail1.getCost());

      LinearLayout medical_cost_lin = ButterKnife.findById(this, R.id.medical_cost_lin);
      LinearLayout pay_cost_lin = ButterKnife.findById(this, R.id.pay_cost_lin);

      TextView medical_cost = ButterKnife.findById(this, R.id.medical_cost);
      TextView medical_type_content = ButterKnife.findById(this, R.id.medical_type_content);
      TextView pay_cost_text = ButterKnife.findById(this, R.id.pay_cost_text);
      TextView pay_cost = ButterKnife.findById(this, R.id.pay_cost);
      if(paymentDetail1.getDisplay() == 1){
        medical_cost_lin.setVisibility(View.VISIBLE);
        pay_cost_lin.setVisibility(View.VISIBLE);
        medical_cost.setText(paymentDetail1.getMedicalCost());
        medical_type_content.setText(paymentDetail1.getMedicalTypeContent());
        pay_cost.setText(paymentDetail1.getPayCost());
        pay_cost_text.setText(paymentDetail1.getPayCostText());
      }else{
        medical_cost_lin.setVisibility(View.GONE);
        pay_cost_lin.setVisibility(View.GONE);
      }

      ExpandableHeightListView costDetail = ButterKnife.findById(this, R.id.cost_detail);
      costDetail.setExpanded(true);
      // The cost list reuses ProjectBriefAdapter, so its rows share the brief list's item layout.
      ProjectBriefAdapter projectBriefAdapter = new ProjectBriefAdapter(this);
      projectBriefAdapter.setDatas(paymentDetail1.getList());
      costDetail.setAdapter(projectBriefAdapter);
    }

    final PaymentDetailBottomTips bottomTips = paymentDetail.getBottomTips();
    if (bottomTips != null) {
      TextView bottomTip = ButterKnife.findById(this, R.id.bottom_tips);
      bottomTip.setText(bottomTips.getContent());

      TextView phone = ButterKnife.findById(this, R.id.bottom_phone);
      phone.setText(bottomTips.getPhone());
      // The final local lets the listener read the phone number from bottomTips when it is
      // clicked.
      phone.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          UiUtils.emitCalling(PaymentDetailActivity.this, bottomTips.getPhone());
        }
      });
    }

    final PaymentDetailPayBtn payBtn = paymentDetail.getPayButton();
    final PaymentDetailRefundBtn refundBtn = paymentDetail.getRefundButton();

    // Looked up again on every load and stored in the field for the refund callback.
    bottomPay = ButterKnife.findById(this, R.id.bottom_pay);
    TextView money = ButterKnife.findById(this, R.id.money);
    TextView goToPay = ButterKnife.findById(this, com.health.im.R.id.go_to_pay);


    // Pay takes priority: when both buttons are present, only the pay button is set up. For
    // example, status 0 with a pay button shows the bar, while status 1 with a pay button keeps it
    // hidden even though the text and listener are still set.
    if(payBtn != null){
      bottomPay.setVisibility(mStatue == 0 ? View.VISIBLE : View.GONE);
      money.setText(payBtn.getCost());
      goToPay.setText(payBtn.getText());
      goToPay.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Pay info is read from the captured detail at click time; when there is no pay info,
          // the click does nothing.
          PaymentDetailPayInfo paymentInfo = paymentDetail.getPayInfo();
          if(paymentInfo != null){
            PaymentActivity.startPayActivity(mContext, paymentInfo.getDealSrc(), paymentInfo.getOrderId(),
                    paymentInfo.getCost(), paymentInfo.getCardId());
          }
        }
      });
    }else if(refundBtn != null){
      bottomPay.setVisibility(View.VISIBLE);
      money.setText(refundBtn.getCost());
      goToPay.setText(refundBtn.getText());
      goToPay.setBackgroundResource(com.seldafen.R.color.red);
      goToPay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The refund uses the order id carried by the refund button, not paymentId.
          showRefundPrescriptionHintsDailog(refundBtn.getOrderId());
        }
      });
    }else{
      bottomPay.setVisibility(View.GONE);
    }
  }

  /**
   * One listener only dismisses the dialog; the other dismisses it and sends the refund request,
   * whose result arrives in refundPrescriptionSuccess or refundPrescriptionFailure.
   */
  private void showRefundPrescriptionHintsDailog(final String orderId) {
    // The dialog is stored in the field before show, so both listeners can dismiss it through that
    // reference.
    mRefundPrescriptionHintsDailog = MyDialogFactory.getDialogFactory().showCommonDialog(
            this,
            getString(com.seldafen.R.string.refund_money),
            getString(R.string.common_cancel),
            getString(com.health.im.R.string.label_ok),
            new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                if (mRefundPrescriptionHintsDailog != null) {
                  mRefundPrescriptionHintsDailog.dismiss();
                }
              }
            },
            new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                if (mRefundPrescriptionHintsDailog != null) {
                  mRefundPrescriptionHintsDailog.dismiss();
                }
                mPrescriptionHintsPresenter.refundPrescription(orderId);
              }
            });
    mRefundPrescriptionHintsDailog.show();
  }

  /**
   * Clears the field after dismissing, so a second call does nothing.
   */
  private void dismissAllDialog(){
    if (mRefundPrescriptionHintsDailog != null){
      mRefundPrescriptionHintsDailog.dismiss();
      mRefundPrescriptionHintsDailog = null;
    }
  }

  /**
   * Dismissing here stops an open refund dialog from outliving the activity.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    dismissAllDialog();
  }

  @Override public void onGetPaymentDetailFailure(String error) {
    ToastUtil.getInstance(this).makeText(error);
  }

  /**
   * Builds the intent with the two prefixed extras; statue becomes mStatue, where 0 lets the pay
   * bar show.
   */
  public static void start(String id, int statue, Context context){
    Intent intent = new Intent(context,PaymentDetailActivity.class);
    intent.putExtra(PAYMENT_STATUE, statue);
    intent.putExtra(PAYMENT_ID, id);
    context.startActivity(intent);
  }
}
