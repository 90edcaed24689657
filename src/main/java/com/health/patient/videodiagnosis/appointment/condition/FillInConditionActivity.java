/*
 * Screen where the patient fills in their condition for a video-diagnosis appointment. After
 * injection in initData, syncData asks GetConditionInfoPresenter for the saved condition. The
 * presenter calls the refresh* callbacks, and each one appends a section adapter to adapters.
 * onDataLoaded then appends the submit button and hands the whole list to delegateAdapter. The
 * button is enabled only when the description is non-empty and the agreement is checked. Both
 * submit and back press save through SaveConditionPresenter, and submitTriggerType tells
 * onSavePatientInfoSuccess whether to open the confirmation screen or to finish. Events from the
 * disease-info editor patch the category list in place.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.health.im.R;
import com.health.patient.videodiagnosis.VideoDiagnosisEvent;
import com.health.patient.videodiagnosis.appointment.ConfirmVDAppointmentActivity;
import com.health.patient.videodiagnosis.appointment.VDAppointmentData;
import com.health.patient.videodiagnosis.appointment.disease.FillInDiseaseInfoActivity;
import com.health.patient.videodiagnosis.appointment.disease.SaveDiseaseInfoEvent;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.health.patient.videodiagnosis.common.ButtonAdapter;
import com.multi_image_selector.ImagePickerSelection;
import com.multi_image_selector.MultiImageSelectorActivity;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.CommonButtonViewConfig;
import com.evtario.appbase.common.CommonDividerViewAdapter;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class FillInConditionActivity extends AbsPatientParentActivity implements GetConditionContract.View, SaveConditionContract.View,
    DiseaseDescriptionAdapter.Callback, DiseaseImagesAdapter.PicturePickHelper, DiseaseCategoryAdapter.DiseaseCategoryListener,
    ServiceAgreementAdapter.AgreementStatusChangedListener, ButtonAdapter.Callback {
  /**
   * Extra key shared by start, which writes the appointment data, and parseIntent, which reads it
   * back.
   */
  private static final String INTENT_PARAMS_DATA = "data";
  /**
   * Caps the images per condition; the picker is offered only what is left, e.g. 3 already chosen
   * gives 9 - 3 = 6.
   */
  private static final int PICTURE_MAX_SELECT_COUNT = 9;

  @Inject
  GetConditionInfoPresenter getConditionInfoPresenter;
  @Inject
  SaveConditionPresenter saveConditionPresenter;

  private DiseaseDescriptionAdapter descriptionAdapter;
  private DiseaseImagesAdapter imagesAdapter;
  private ServiceAgreementAdapter serviceAgreementAdapter;
  private ButtonAdapter bottomButtonAdapter;
  private DiseaseCategoryAdapter diseaseCategoryAdapter;

  @BindView(R.id.main_view)
  RecyclerView recyclerView;
  @BindView(R.id.content_view)
  LinearLayout contentView;

  private DelegateAdapter delegateAdapter;

  /**
   * The single button type that ButtonAdapter reports back through onButtonClick.
   */
  private final int BUTTON_TYPE_CONFIRM_SUBMIT = 1;
  /**
   * The two trigger values say why saveCondition ran, so that one save result can lead to
   * different next steps.
   */
  private final int SUBMIT_TRIGGER_TYPE_CONFIRM_ORDER = 1;
  private final int SUBMIT_TRIGGER_TYPE_ON_BACK_PRESSED = 2;

  private VDAppointmentData vdAppointmentData;
  /**
   * Set just before saveCondition and read in onSavePatientInfoSuccess; the default 0 matches
   * neither case, so a success without a trigger does nothing.
   */
  private int submitTriggerType;
  /**
   * Sections collect here in the order the refresh callbacks arrive. They reach the screen only
   * when onDataLoaded passes the list to delegateAdapter, with the button always last.
   */
  private final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

  public static void start(Context context, VDAppointmentData vdAppointmentData) {
    Intent intent = new Intent(context, FillInConditionActivity.class);
    intent.putExtra(INTENT_PARAMS_DATA, vdAppointmentData);
    context.startActivity(intent);
  }

  @Override
  protected int getMainLayoutResId() {
    return com.huabei.ligong.R.layout.activity_fill_in_treatment_info;
  }

  @Override
  protected void initView() {
    super.initView();

    VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    // The list is laid out by VirtualLayoutManager, and DelegateAdapter stacks the section
    // adapters one after another.
    delegateAdapter = new DelegateAdapter(layoutManager, true);
    recyclerView.setAdapter(delegateAdapter);

    // Turns animations off so that the frequent notifyItemChanged calls on the button redraw at
    // once.
    closeDefaultAnimator(recyclerView);
  }

  @Override
  protected int getTitleResId() {
    return com.huabei.ligong.R.string.fill_in_patient_info;
  }

  @Override
  protected void initData() {
    // The appointment data has to be read before the presenters can use getPersonId. A null value
    // is only logged, and later methods other than getPersonId read it without a check.
    parseIntent();

    // Injection has to finish before syncData runs, because syncData calls the injected presenter.
    DaggerGetConditionComponent.builder()
        .activityContextModule(new ActivityContextModule(this))
        .build()
        .inject(this);

    getConditionInfoPresenter.attachViewToPresenter(this);
    saveConditionPresenter.attachViewToPresenter(this);
  }

  private void parseIntent() {
    vdAppointmentData = getIntent().getParcelableExtra(INTENT_PARAMS_DATA);
    if (vdAppointmentData == null) {
      Logger.e(TAG, "vdAppointmentData is null!");
    }
  }

  @Override
  protected void syncData(boolean showProgress) {
    // The showProgress argument is not passed on; loading always asks for the progress dialog.
    getConditionInfoPresenter.getCondition(true, getPersonId());
  }

  /**
   * Returns an empty string when there is no appointment data or no treated person, so both
   * presenters receive a non-null id in those cases.
   */
  private String getPersonId() {
    String personId = "";
    if (vdAppointmentData != null && vdAppointmentData.getTreatPeopleInfo() != null) {
      personId = vdAppointmentData.getTreatPeopleInfo().getPerson_id();
    }
    return personId;
  }

  @Override
  protected View getContentView() {
    return contentView;
  }

  @Override
  public void detachViewFromPresenter() {
    getConditionInfoPresenter.detachViewFromPresenter();
    saveConditionPresenter.detachViewFromPresenter();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SystemFunction.hideKeyBoard(this);
  }

  @Override
  public void clear() {
    adapters.clear();
    delegateAdapter.clear();
    delegateAdapter.notifyDataSetChanged();
  }

  @Override
  public void refreshDiseaseDescriptionUI(String diseaseDescription) {
    // Each call replaces the field, so isBottomButtonEnabled and saveCondition always read the
    // most recently built description section.
    descriptionAdapter = new DiseaseDescriptionAdapter(this, diseaseDescription);
    descriptionAdapter.setCallback(this);
    adapters.add(descriptionAdapter);
  }

  @Override
  public void refreshImagesUI(List<ImageInfo> imageInfoList) {
    // Passes the image cap so the section can limit how many images it holds.
    imagesAdapter = new DiseaseImagesAdapter(this, PICTURE_MAX_SELECT_COUNT, imageInfoList);
    imagesAdapter.setPicturePickHelper(this);
    adapters.add(imagesAdapter);
  }

  @Override
  public void refreshDiseaseCategoryUI(List<PatientDiseaseInfoItem> diseaseInfoList) {
    // A null or empty list adds neither the divider nor the category section.
    if (diseaseInfoList != null && !diseaseInfoList.isEmpty()) {
      adapters.add(new CommonDividerViewAdapter.Builder(this).build());

      // The list is stored in the appointment data before the adapter is built. updateDiseaseInfo
      // later writes into the list read from there and notifies this adapter at the same index.
      vdAppointmentData.setDiseaseInfoList(diseaseInfoList);
      DiseaseCategoryAdapter.Builder builder = new DiseaseCategoryAdapter.Builder();
      builder
          .setContext(this)
          .setDisplayMode(false)
          .setDiseaseInfoList(vdAppointmentData.getDiseaseInfoList())
          .setExtendInfoViewGravity(Gravity.END | Gravity.CENTER_VERTICAL)
          .setDiseaseContentViewGravity(Gravity.END | Gravity.CENTER_VERTICAL);

      diseaseCategoryAdapter = builder.build();
      diseaseCategoryAdapter.setDiseaseCategoryListener(this);
      adapters.add(diseaseCategoryAdapter);
    } else {
      Logger.d(TAG, "diseaseInfoList is empty!");
    }
  }

  @Override
  public void refreshServiceAgreementUI(String serviceAgreementName, String serviceAgreementUrl) {
    // With no agreement name, no agreement section is added, so isBottomButtonEnabled stays false
    // and the button can never be enabled.
    if (TextUtils.isEmpty(serviceAgreementName)) {
      Logger.e(TAG, "serviceAgreementName is empty!");
    } else {
      serviceAgreementAdapter = new ServiceAgreementAdapter(this, true, serviceAgreementName, serviceAgreementUrl);
      serviceAgreementAdapter.setAgreementStatusChangedListener(this);
      adapters.add(serviceAgreementAdapter);
    }
  }

  @Override
  public void refreshOrderDescription(String orderDescription) {
    vdAppointmentData.setOrderDescription(orderDescription);
  }

  @Override
  public void onDataLoaded() {
    refreshBottomButtonUI();
    delegateAdapter.setAdapters(adapters);
  }

  private void refreshBottomButtonUI() {
    CommonButtonViewConfig viewConfig = new CommonButtonViewConfig();
    viewConfig.setFontSizeResId(com.seldafen.R.dimen.common_font_size_normal);
    viewConfig.setFontColorResId(android.R.color.white);
    viewConfig.setGravity(Gravity.CENTER);
    viewConfig.setBgResId(com.huabei.ligong.R.drawable.bg_bottom_large_button);
    viewConfig.setPaddingLeftResId(R.dimen.dimen_dp_10);
    viewConfig.setPaddingTopResId(R.dimen.dimen_dp_10);
    viewConfig.setPaddingRightResId(R.dimen.dimen_dp_10);
    viewConfig.setPaddingBottomResId(R.dimen.dimen_dp_10);
    // The first enabled state is worked out from the sections already built; later changes come
    // through the two listener callbacks.
    viewConfig.setEnabled(isBottomButtonEnabled());
    viewConfig.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
    viewConfig.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);

    bottomButtonAdapter = new ButtonAdapter(this, new SingleLayoutHelper(), getString(com.huabei.ligong.R.string.dailog_btn_commit), BUTTON_TYPE_CONFIRM_SUBMIT);
    bottomButtonAdapter.setViewConfig(viewConfig);
    bottomButtonAdapter.setCallback(this);
    adapters.add(bottomButtonAdapter);
  }

  @Override
  public void onNothingInputStatusChanged(boolean isNothingInput) {
    // The null check covers input changes that come in before onDataLoaded has built the button.
    // The new state is computed again from the adapters, not from the argument. Index 0 is used
    // because the button sits in a SingleLayoutHelper.
    if (bottomButtonAdapter != null) {
      bottomButtonAdapter.setEnabled(isBottomButtonEnabled());
      bottomButtonAdapter.notifyItemChanged(0);
    }
  }

  @Override
  public void openMultiImageSelectorActivity(int selectedCount) {
    Intent intent = new Intent(this, MultiImageSelectorActivity.class);
    intent.putExtra("show_camera", true);
    // Asks the picker for only the remaining slots.
    int maxSelectCount = PICTURE_MAX_SELECT_COUNT - selectedCount;
    intent.putExtra("max_select_count", maxSelectCount);
    intent.putExtra("select_count_mode", 1);
    // Uses the same request code as previewPicture, so onActivityResult handles a result from
    // either in the same way.
    startActivityForResult(intent, 20001);
  }

  @Override
  public void previewPicture(int startPosition, List<String> imageList) {
    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    intent.putExtra("max_select_count", PICTURE_MAX_SELECT_COUNT);
    intent.putExtra("all_source", new ArrayList<>(imageList));
    intent.putExtra("preview_index", startPosition);
    intent.putExtra("hide_check_button", true);
    intent.putExtra("show_url_img", true);
    // Limits the implicit ACTION_SEND_MULTIPLE intent to this app's own activities; if none
    // matches, the exception is caught and only logged.
    intent.setPackage(getPackageName());
    try {
      startActivityForResult(intent, 20001);
    } catch (ActivityNotFoundException e) {
      Logger.e(getClass().getSimpleName(), "startPreviewActivityForResult, failed with exception: " + e.getMessage());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK && requestCode == 20001) {
      // Takes the chosen paths from the shared ImagePickerSelection, then discards them so the
      // next pick starts empty.
      imagesAdapter.addSDCardPathImages(ImagePickerSelection.getInstance().getList());
      ImagePickerSelection.getInstance().discard();
    }
  }

  @Override
  public void onDiseaseCategoryItemClick(int position) {
    // Opens the editor for the tapped item with the same disease list; edits come back as a
    // SaveDiseaseInfoEvent.
    FillInDiseaseInfoActivity.start(this, getPersonId(), position, vdAppointmentData.getDiseaseInfoList());
  }

  @Override
  public void onAgreementStatusChanged(boolean checked) {
    if (bottomButtonAdapter != null) {
      bottomButtonAdapter.setEnabled(isBottomButtonEnabled());
      bottomButtonAdapter.notifyItemChanged(0);
    }
  }

  /**
   * True only when both sections exist, the description has text and the agreement box is ticked,
   * e.g. text with the box unticked gives false.
   */
  private boolean isBottomButtonEnabled() {
    return descriptionAdapter != null
        && serviceAgreementAdapter != null
        && !TextUtils.isEmpty(descriptionAdapter.getDiseaseDescription())
        && serviceAgreementAdapter.isChecked();
  }

  @Override
  public void onButtonClick(int type) {
    // Only the confirm button type is handled; any other type is ignored.
    switch (type) {
      case BUTTON_TYPE_CONFIRM_SUBMIT:
        submitTriggerType = SUBMIT_TRIGGER_TYPE_CONFIRM_ORDER;
        saveCondition();

        break;
    }
  }

  private void saveCondition() {
    // The description is copied into the appointment data so that the confirmation screen can show
    // it.
    String description = descriptionAdapter.getDiseaseDescription();
    vdAppointmentData.setDiseaseDes(description);

    // Local paths still to upload and already uploaded URLs are sent separately.
    List<String> uploadFiles = imagesAdapter.getNeedUploadPictures();
    List<String> networkPicUrls = imagesAdapter.getNetworkPictures();

    List<PatientDiseaseInfoItem> diseaseInfoList = vdAppointmentData.getDiseaseInfoList();
    // Falls back to an empty id when the appointment has no patient, as getPersonId does.
    String personId = getPersonId();

    // The outcome comes back in onSavePatientInfoSuccess, where submitTriggerType decides what
    // follows.
    saveConditionPresenter.savePatientInfo(true, personId, description, uploadFiles, networkPicUrls, vdAppointmentData.getDiseaseInfoList());
  }

  @Override
  public void onSavePatientInfoSuccess(SaveConditionResultModel model) {
    switch (submitTriggerType) {
      case SUBMIT_TRIGGER_TYPE_CONFIRM_ORDER:
        Logger.d(TAG, "onSavePatientInfoSuccess: model=" + model.getImageList());
        // Keeps the image list returned by the server so the confirmation screen gets the saved
        // images.
        vdAppointmentData.setImageList(model.getImageList());
        ConfirmVDAppointmentActivity.start(this, vdAppointmentData);

        break;
      case SUBMIT_TRIGGER_TYPE_ON_BACK_PRESSED:
        finish();

        break;
    }
  }

  private void closeDefaultAnimator(RecyclerView recyclerView) {
    recyclerView.getItemAnimator().setAddDuration(0);
    recyclerView.getItemAnimator().setChangeDuration(0);
    recyclerView.getItemAnimator().setMoveDuration(0);
    recyclerView.getItemAnimator().setRemoveDuration(0);
    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  private void updateDiseaseInfo(PatientDiseaseInfoItem diseaseInfoItem) {
    List<PatientDiseaseInfoItem> infoItemList = vdAppointmentData.getDiseaseInfoList();
    // indexOf matches by equals, and the list index equals the row index in the category section;
    // an item that is not found is skipped.
    int position = infoItemList.indexOf(diseaseInfoItem);
    if (position > -1) {
      infoItemList.set(position, diseaseInfoItem);
      diseaseCategoryAdapter.notifyItemChanged(position);
    }
  }

  @Override
  protected void backEvent() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // When online and with content shown, the condition is saved first and the activity finishes
    // on success. When offline or with an empty list, it leaves at once without saving.
    if (isNetworkAvailable()) {
      if (delegateAdapter != null && delegateAdapter.getItemCount() > 0) {
        submitTriggerType = SUBMIT_TRIGGER_TYPE_ON_BACK_PRESSED;
        saveCondition();
      } else {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onEventMainThread(Object event) {
    if (event instanceof SaveDiseaseInfoEvent) {
      updateDiseaseInfo(((SaveDiseaseInfoEvent) event).getDiseaseInfoItem());
    } else if (event instanceof VideoDiagnosisEvent) {
      VideoDiagnosisEvent vdEvent = (VideoDiagnosisEvent) event;
      // Reselecting the time or the doctor, or closing the process, ends this screen.
      if (vdEvent.isReselectAppointmentTime() || vdEvent.isReselectDoctor() || vdEvent.isCloseVDProcess()) {
        finish();
      }
    } else {
      // Other events go to the base activity.
      super.onEventMainThread(event);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Logger.d(TAG, "onConfigurationChanged");
  }
}
