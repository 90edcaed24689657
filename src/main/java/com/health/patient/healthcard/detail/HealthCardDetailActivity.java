/*
 * Shows one health card's details and lets the user make it the default card or unbind it.
 * onCreate injects a presenter and requests the card whose id came in the launch intent. Replies
 * arrive in onSuccess, which switches on the result type to draw the fields, mark the default
 * button, or confirm the unbind and close. Both button actions ask for confirmation in a dialog
 * and reuse the same intent id.
 */
package com.health.patient.healthcard.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.helper.Presenter;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.QRCode;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

import javax.inject.Inject;

public class HealthCardDetailActivity extends PatientBaseActivity implements Presenter.View<HealthCardDetailResult> {

  private static final String KEY_ID = "KEY_ID";

  @Inject
  Presenter<HealthCardDetailResult> presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_health_card_detail_layout);
    decodeSystemTitle(R.string.health_card_detail_activity_title, backClickListener);

    // Injection must run before the request below, because presenter stays null until inject fills
    // it. The module receives this activity both as the Context and as the view.
    DaggerHealthCardDetailActivityComponent.builder().healthCardDetailModule(new HealthCardDetailModule(this, this)).build().inject(this);
    Intent intent = getIntent();
    if (intent != null) {
      // If the KEY_ID extra is absent, getStringExtra yields null and the request carries a null
      // id.
      presenter.sendRequest(HealthCardDetailRequest.getDetailRequest(intent.getStringExtra(KEY_ID)));
    }
  }

  @Override
  public void showLoading() {

    showLoadingView();
  }

  @Override
  public void hideLoading() {

    dismissLoadingView();
  }

  /**
   * A result type other than the three constants changes nothing on screen.
   */
  @Override
  public void onSuccess(HealthCardDetailResult responder) {

    switch (responder.type) {
      case HealthCardDetailResult.TYPE_DETAIL:
        updateDetailUi(responder.detailBean);
        break;
      case HealthCardDetailResult.TYPE_SET_DEFAULT:
        updateSetDefaultUi();
        break;
      case HealthCardDetailResult.TYPE_REMOVE:
        updateRemoveUi();
        break;
    }
  }

  /**
   * Every lookup is null-checked, so a layout that lacks one of these views just skips that field.
   * The phone view is found through com.health.im.R rather than this module's R.
   */
  private void updateDetailUi(HealthCardDetailBean responder) {

    ImageView qrCode = ButterKnife.findById(this, R.id.qr_code);
    if (qrCode != null) {
      qrCode.setImageBitmap(QRCode.generatorQrcode(this, responder.getBarcode(), R.drawable.health_card_cross_icon));
    }
    TextView name = ButterKnife.findById(this, R.id.name);
    if (name != null) {
      name.setText(responder.getName());
    }
    TextView id = ButterKnife.findById(this, R.id.id);
    if (id != null) {
      id.setText(responder.getIDCardNo());
    }
    TextView phone = ButterKnife.findById(this, com.health.im.R.id.phone);
    if (phone != null) {
      phone.setText(responder.getMobile());
    }
    TextView hosId = ButterKnife.findById(this, R.id.hos_id);
    if (hosId != null) {
      hosId.setText(responder.getPid());
    }
    TextView defaultBtn = ButterKnife.findById(this, R.id.default_btn);
    // The button changes only when the card is already the default; otherwise it keeps the state
    // the layout gave it.
    if (defaultBtn != null && responder.isDefault()) {
      defaultBtn.setBackgroundResource(R.drawable.disable_primary_btn_bg);
      defaultBtn.setEnabled(false);
      defaultBtn.setText("已设为默认");
    }
  }

  private void updateSetDefaultUi() {

    TextView defaultBtn = ButterKnife.findById(this, R.id.default_btn);
    if (defaultBtn != null) {
      defaultBtn.setBackgroundResource(R.drawable.disable_primary_btn_bg);
      defaultBtn.setEnabled(false);
      defaultBtn.setText("已设为默认");
    }
    ToastUtil.getInstance(this).makeText("设置成功");
  }

  private void updateRemoveUi() {

    // Confirming the dialog finishes the activity, so the user leaves the details of the card that
    // was just unbound.
    MyDialogFactory.getDialogFactory().showCommonDialog(this, "解绑成功", null, "确认", null, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    }, 0, 0);
  }

  @Override
  public void onFailure(String error) {

    ToastUtil.getInstance(this).makeText(
      error);
  }

  /**
   * Launches the screen with the card id stored under KEY_ID, the extra that onCreate and both
   * button actions read back.
   */
  public static void start(Context context, String id) {

    Intent intent = new Intent(context, HealthCardDetailActivity.class);
    intent.putExtra(KEY_ID, id);
    context.startActivity(intent);
  }

  /**
   * Sends the set-default request only after the user confirms. The reply reaches
   * updateSetDefaultUi through onSuccess.
   */
  public void setDefault(View view) {

    MyDialogFactory.getDialogFactory().showCommonDialog(this, "是否要设为默认", "取消", "确认", null, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.sendRequest(HealthCardDetailRequest.setDefaultRequest(getIntent().getStringExtra(KEY_ID)));
      }
    }, 0, 0);
  }

  public void removeCard(View view) {

    MyDialogFactory.getDialogFactory().showCommonDialog(this, "是否确定要解除绑定", "取消", "确认", null, new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        presenter.sendRequest(HealthCardDetailRequest.removeRequest(getIntent().getStringExtra(KEY_ID)));
      }
    }, 0, 0);
  }
}
