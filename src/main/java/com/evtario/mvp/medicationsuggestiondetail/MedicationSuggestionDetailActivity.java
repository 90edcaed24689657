/*
 * Shows one prescription's detail screen. The intent extras supply a prescription and a caller
 * type, the caller type picks the request operation, and the detail presenter fetches the full
 * record. On success the record replaces the held one, the title is recomputed, and a detail
 * fragment is either added to the container or, if one already exists, given the new data. On
 * failure a null-data or no-network page replaces the detail. Discarding starts from the fragment,
 * goes through a second presenter and then refetches; the first successful refetch after it posts
 * a refresh event carrying the new record.
 */
package com.evtario.mvp.medicationsuggestiondetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.evtario.appbase.R;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.appbase.bean.PrescriptionTextInfo;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.event.RefreshDataEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.mvp.medicationsuggestiondetail.discard.DiscardPrescriptionContract;
import com.evtario.mvp.medicationsuggestiondetail.discard.DiscardPrescriptionPresenterImpl;
import com.seldafen.app.BaseActivity;
import com.seldafen.common.CommonConstantDef;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

/**
 * 药处方单详情
 */
public class MedicationSuggestionDetailActivity extends BaseActivity
        implements MedicationSuggestionDetailContact.MedicationSuggestionDetailView,
        NormalMedicationSuggestionDetailFragment.FragmentEventListener,
        DiscardPrescriptionContract.View {
    private static final String TAG = MedicationSuggestionDetailActivity.class.getSimpleName();

    /**
     * Starts as the record passed in the extras and is replaced by each successfully fetched
     * record; it stays null when the extra is missing.
     */
    private PrescriptionInfo mPrescriptionInfo;
    private String mFromType;
    private MedicationSuggestionDetailContact.MedicationSuggestionDetailPresenter
            mMedicationSuggestionDetailPresenter;
    private PageNullOrErrorView mPageNullOrErrorView;
    private FrameLayout mPrescriptionDetail;
    /**
     * Fragment currently in the detail container; when null, loadFragment looks it up in the
     * fragment manager before adding a new one.
     */
    private MedicationSuggestionDetailFragment currentFragment;
    /**
     * Request operation derived from mFromType in initData; when it is empty, syncData sends no
     * request.
     */
    private String operation = "";

    //废除处方单的触发标识
    private boolean sendRefreshDataEvent = false;
    /**
     * Built in initData; onDiscardPrescriptionClick still checks it for null before use.
     */
    private DiscardPrescriptionContract.Presenter discardPrescriptionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers onContentChanged, so view lookup, title setup and the first
        // fetch all run inside onCreate.
        setContentView(R.layout.activity_medication_suggestion_detail);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Order matters: the extras must be parsed before initTitle reads page info, and initData
        // must build the presenters and the operation before syncData uses them.
        parserBundle();
        mPrescriptionDetail = ButterKnife.findById(this, R.id.detail);
        mPageNullOrErrorView = ButterKnife.findById(this, R.id.page_status_view);
        initTitle();
        initData();
        syncData();
    }

    private void parserBundle() {
        // With no extras, both fields stay null, which leads to the default title and no request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFromType = bundle.getString("from_type");
            mPrescriptionInfo = bundle.getParcelable("prescription_info");
        }
    }

    private void initTitle() {
        String title;
        // Without a "prescription_info" extra there is no page info, so the default title is used
        // and syncData logs the null case.
        PrescriptionTextInfo prescriptionTextInfo =
                mPrescriptionInfo == null ? null : mPrescriptionInfo.getPageInfo();
        if (prescriptionTextInfo != null &&
                !TextUtils.isEmpty(prescriptionTextInfo.getHead_text())) {
            title = prescriptionTextInfo.getHead_text();
        } else {
            // Only channel type 2 uses the medication-suggestion title; types 1 and 3 and any
            // other channel fall back to the prescription title. For example, no head text on a
            // type 3 channel gives title_prescription_detail.
            if (CommonConstantDef.isShowPrescriptionType1()
                    || CommonConstantDef.isShowPrescriptionType3()) {
                title = getString(R.string.title_prescription_detail);
            } else if (CommonConstantDef.isShowPrescriptionType2()) {
                title = getString(R.string.title_medication_suggest_detail);
            } else {
                title = getString(R.string.title_prescription_detail);
            }
        }
        decodeSystemTitle(title, backClickListener);
    }

    private void initData() {
        mMedicationSuggestionDetailPresenter =
                new MedicationSuggestionDetailPresenterImpl(this, this);
        discardPrescriptionPresenter =
                new DiscardPrescriptionPresenterImpl(this, this);
        // For example, from_type "from_type_doctor" gives doctor_get_prescription; a missing or
        // unknown from_type leaves the operation empty, and syncData then only logs.
        if ("from_type_patient".equals(mFromType)) {
            operation = "patient_get_prescription";
        } else if ("from_type_doctor".equals(mFromType)) {
            operation = "doctor_get_prescription";
        } else {
            operation = "";
        }
    }

    /**
     * Sends the detail request for the held prescription id and is the one entry point for the
     * first load, the reload event and the refetch after a discard. Nothing is sent when the held
     * record is null or when its id or the operation is empty.
     */
    private void syncData() {
        if (mPrescriptionInfo == null) {
            Logger.e(TAG, "mPrescriptionInfo is null");
        } else {
            String prescriptionId = mPrescriptionInfo.getPrescriptionId();
            if (!TextUtils.isEmpty(prescriptionId)
                    && !TextUtils.isEmpty(operation)) {
                mMedicationSuggestionDetailPresenter.getMedicationSuggestionDetail(
                        operation,
                        mPrescriptionInfo.getPrescriptionId());
            } else {
                Logger.e(TAG, "prescriptionId or operation is empty!");
            }
        }
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void getMedicationSuggestionDetailFailure(String error) {
        // The detail container is hidden first. The error page is then chosen by network state:
        // with a connection the null-data page shows the explain label, otherwise the no-internet
        // page appears.
        PageNullOrErrorView.hide(mPageNullOrErrorView, mPrescriptionDetail);
        if (isNetworkAvailable()) {
            PageNullOrErrorView.showResponseNullDataView(mPageNullOrErrorView,
                    getString(R.string.label_explain));
        } else {
            PageNullOrErrorView.showNoInternetView(mPageNullOrErrorView);
        }
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void getMedicationSuggestionDetailSuccess(PrescriptionInfo prescription) {
        mPrescriptionInfo = prescription;
        refreshUI();
        // The flag is cleared only here, so if the refetch after a discard fails, the event is
        // posted after the next successful fetch instead.
        if (sendRefreshDataEvent) {
            postEventBus(new RefreshDataEvent<>(prescription, 1));
            sendRefreshDataEvent = false;
        }
    }

    private void refreshUI() {
        mPrescriptionDetail.setVisibility(View.VISIBLE);
        mPageNullOrErrorView.setVisibility(View.GONE);
        // The title is recomputed because the fetched record may carry page info whose head text
        // the passed extra lacked.
        initTitle();
        loadFragment();
    }

    private void loadFragment() {
        // After recreation this field is null while the fragment manager may still hold the old
        // fragment; reusing that fragment avoids adding a second one to the container.
        if (currentFragment == null) {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.detail);
            if (restored instanceof MedicationSuggestionDetailFragment) {
                currentFragment = (MedicationSuggestionDetailFragment) restored;
            }
        }
        if (currentFragment == null) {
            addFragment();
        } else {
            currentFragment.onDataChanged(mPrescriptionInfo);
        }
    }

    private void addFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("prescription_info", mPrescriptionInfo);
        if (SystemFunction.isDoctorApp(this)) {//医生端根据不同的渠道展示不同的详情页
            if (CommonConstantDef.isShowPrescriptionType1()
                    || CommonConstantDef.isShowPrescriptionType3()) {
                currentFragment = NormalMedicationSuggestionDetailFragment.newInstance(bundle);
            } else if (CommonConstantDef.isShowPrescriptionType2()) {
                // On a type 2 channel the record's type picks the layout: 1 gives the normal
                // fragment and 2 the photograph fragment. Any other value leaves currentFragment
                // null, so only the error log below runs.
                int mDisplayDetailyType = mPrescriptionInfo.getType();
                switch (mDisplayDetailyType) {
                    case 1:
                        Logger.d(TAG, "add fragment: NormalMedicationSuggestionDetailFragment");
                        currentFragment = NormalMedicationSuggestionDetailFragment.newInstance(bundle);
                        break;
                    case 2:
                        Logger.d(TAG, "add fragment: PhotographMedicationSuggestionDetailFragment");
                        currentFragment = PhotographMedicationSuggestionDetailFragment.newInstance(bundle);
                        break;
                }
            }
        } else {//病患端展示普通处方单
            currentFragment = NormalMedicationSuggestionDetailFragment.newInstance(bundle);
        }
        // This is null when the doctor app's channel matches none of the three types, or when a
        // type 2 record has a type other than 1 or 2. Nothing is added, and the next successful
        // fetch tries again.
        if (currentFragment == null) {
            Logger.e(TAG, "Unknown types of prescription channels");
        } else {
            addFragmentTransaction(currentFragment);
        }
    }

    /**
     * Committed allowing state loss, so a late response after the state was saved does not throw.
     */
    private void addFragmentTransaction(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.detail, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showErrorResponsePrompt(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void onDiscardPrescriptionSuccess() {
        // Arms the refresh event for the next successful fetch, then refetches the record.
        sendRefreshDataEvent = true;
        syncData();
    }

    @Override
    public void onDiscardPrescriptionDataExpired(String errorDescription) {
        // Handled like success: a prompt dialog shows the description, the refresh event is armed
        // and the record is refetched.
        sendRefreshDataEvent = true;
        ToastUtil.getInstance(this).showPromptDialog(errorDescription);
        syncData();
    }

    @Override
    public void onDiscardPrescriptionClick(String prescriptionId) {
        if (discardPrescriptionPresenter == null) {
            Logger.e(TAG, "discardPrescriptionPresenter is null!");
        } else {
            // The discard presenter was built with this activity as its view, so the result comes
            // back through the discard callbacks above.
            discardPrescriptionPresenter.discardPrescription(true, prescriptionId);
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        // A reload from the status page repeats the fetch; every other event goes to the base
        // class.
        if (event instanceof PageStatusReloadEvent) {
            syncData();
        } else {
            super.onEventMainThread(event);
        }
    }
}
