/*
 * Paged, searchable list of in-charge doctors that a membership privilege may sign. Every edit to
 * the search box reloads the first page with the trimmed keyword and the privilegeId from the
 * Intent. Tapping the sign button on an unsigned row asks GetBHMembershipCardsView for cards; that
 * view is handed the SignInChargeDoctorView. The signing result comes back through
 * onSignInChargeDoctorFinish. A success posts RefreshInChargeDoctorSigningStatusEvent, and when
 * such an event reaches onEventMainThread the first page is reloaded.
 */
package com.health.patient.binhai;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.patient.IntentUtils;
import com.health.patient.binhai.cards.GetBHMembershipCardsView;
import com.health.patient.binhai.select.RefreshInChargeDoctorSigningStatusEvent;
import com.health.patient.binhai.sign.SignInChargeDoctorModel;
import com.health.patient.binhai.sign.SignInChargeDoctorView;
import com.health.patient.tabsummary.VersionHelper;
import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.patientbase.PatientUiUtils;
import com.seldafen.util.ToastUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * In-charge doctors a membership may sign (action com.intent.binhai.sign.in.charge.DOCTOR, extra
 * "privilegeId"): searched by keyword; a row's sign button signs through the membership cards.
 */
public class SearchInChargeDoctorsActivity extends AbsPatientPagingLoadBaseActivity<InChargeDoctor>
        implements SearchInChargeDoctorsContract.View, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, GetBHMembershipCardsView.Callback, SignInChargeDoctorView.Callback {

    /**
     * Filled by SearchInChargeDoctorsActivity_MembersInjector during initData, so the field must
     * stay visible from this package.
     */
    @Inject
    SearchInChargeDoctorsPresenter presenter;
    private InChargeDoctorAdapter doctorAdapter;
    private EditText searchEditText;
    private TextView serviceAgreementTv;
    private View contentView;
    /**
     * The string form of the int extra: "-1" when the extra is missing, "12" when it is 12.
     */
    private String privilegeId;
    private SignInChargeDoctorView signInChargeDoctorView;
    private GetBHMembershipCardsView getBHMembershipCardsView;

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_search_in_charge_doctors;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_search_in_charge_doctors;
    }

    @Override
    protected void initView() {
        // The base initView runs first, because recyclerView, used below, comes from the base
        // class.
        super.initView();
        searchEditText = (EditText) findViewById(R.id.search_edit_text);
        serviceAgreementTv = (TextView) findViewById(R.id.service_agreement_tv);
        contentView = findViewById(com.health.im.R.id.content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        doctorAdapter = new InChargeDoctorAdapter();
        // Row clicks open the doctor's detail page; child clicks come from sign_tv, which the
        // adapter registers.
        doctorAdapter.setOnItemClickListener(this);
        doctorAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(doctorAdapter);
        serviceAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page uses the link's own text as its title and the address the presenter
                // supplies.
                PatientUiUtils.gotoWebViewActivity(SearchInChargeDoctorsActivity.this,
                        serviceAgreementTv.getText().toString(), presenter.getServiceAgreementAddress());
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, typed or deleted, starts a new first-page load without a progress
                // indicator; the keyword is read again inside loadFirstPage.
                loadFirstPage(false);
            }
        });
    }

    @Override
    protected void initData() {
        privilegeId = String.valueOf(getIntent().getIntExtra("privilegeId", -1));
        // Must run before attachViewToPresenter, since presenter is null until it is injected.
        DaggerSearchInChargeDoctorsComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build().inject(this);
        presenter.attachViewToPresenter(this);

        // The sign view is created and given its presenter before the cards view receives it
        // below.
        signInChargeDoctorView = new SignInChargeDoctorView(this);
        signInChargeDoctorView.initPresenter();
        signInChargeDoctorView.setCallback(this);
        getBHMembershipCardsView = new GetBHMembershipCardsView(this);
        getBHMembershipCardsView.initPresenter();
        getBHMembershipCardsView.setCallback(this);
        getBHMembershipCardsView.setSignInChargeDoctorView(signInChargeDoctorView);
    }

    @Override
    protected View getContentView() {
        return contentView;
    }

    /**
     * Detaches all three presenters; it relies on initData having run, since only initData sets
     * these fields.
     */
    @Override
    public void detachViewFromPresenter() {
        presenter.detachViewFromPresenter();
        signInChargeDoctorView.detachViewFromPresenter();
        getBHMembershipCardsView.detachViewFromPresenter();
    }

    @Override
    protected void loadFirstPage(boolean showProgress) {
        // The first-page, next-page and reload calls each pass the current keyword and
        // privilegeId, so paging continues the same search.
        presenter.loadFirstPage(showProgress, getSearchKeyWord(), privilegeId);
    }

    @Override
    protected void loadNextPage(boolean showProgress) {
        presenter.loadNextPage(showProgress, getSearchKeyWord(), privilegeId);
    }

    @Override
    protected void reload(boolean showProgress) {
        presenter.reload(showProgress, getSearchKeyWord(), privilegeId);
    }

    @Override
    public String getSearchKeyWord() {
        // Trimmed, so "  ab " searches "ab" and a blank box searches "".
        return searchEditText.getText().toString().trim();
    }

    @Override
    public void setFilterStr(String searchKeyWord) {
        // Called through the contract view. It only stores the keyword in the adapter, for
        // highlighting rows bound afterwards.
        doctorAdapter.setFilterStr(searchKeyWord);
    }

    @Override
    public void refreshServiceAgreementUI(boolean isServiceAgreementSuccess) {
        // The agreement link is shown only when the presenter reports success, and is hidden
        // otherwise.
        serviceAgreementTv.setVisibility(isServiceAgreementSuccess ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNewData(List<InChargeDoctor> dataList) {
        doctorAdapter.setNewData(dataList);
    }

    @Override
    public void addData(List<InChargeDoctor> dataList) {
        doctorAdapter.addData(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // VersionHelper picks which detail activity to open; the doctor goes across as a Bundle
        // built by IntentUtils.
        Intent intent = new Intent(this, VersionHelper.getDoctorDetailActivityClass(this));
        intent.putExtras(IntentUtils.encodeDoctorBundle(doctorAdapter.getItem(position)));
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InChargeDoctor doctor = doctorAdapter.getItem(position);
        // Only unsigned doctors start the card lookup; tapping the button of a signed doctor does
        // nothing.
        if (!doctor.doctorFlag()) {
            getBHMembershipCardsView.getBHMembershipCards(doctor.getDoctor_guid());
        }
    }

    @Override
    public void onSignInChargeDoctorFinish(SignInChargeDoctorModel model) {
        // The message shows on both outcomes; only a success posts the refresh event, with the
        // doctor guid and true.
        ToastUtil.getInstance(this).makeText(model.getMessage());
        if (model.isSuccessful()) {
            postEventBus(new RefreshInChargeDoctorSigningStatusEvent(model.getDoctorGuid(), true));
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof RefreshInChargeDoctorSigningStatusEvent) {
            loadFirstPage(false);
        } else {
            // Events other than the signing refresh go to the base class.
            super.onEventMainThread(event);
        }
    }
}
