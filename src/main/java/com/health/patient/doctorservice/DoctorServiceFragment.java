/*
 * The service list is loaded through DoctorServiceInfoPresenter, and taps on it are routed:
 * in-charge doctor items start a membership-card lookup that leads to signing, unsigned family
 * doctor items open an agreement dialog, and the rest go to the navigate view. The host is wired
 * in onAttach and the list in onViewCreated. onActivityCreated then builds the presenter and the
 * sign views and starts the first load, so it relies on both earlier steps. Signing results are
 * announced as EventBus events, and the onEventMainThread handlers reload the list. Progress goes
 * to the host activity only when that activity is a DoctorDetailView.
 */
package com.health.patient.doctorservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.binhai.cards.GetBHMembershipCardsView;
import com.health.patient.binhai.select.RefreshInChargeDoctorSigningStatusEvent;
import com.health.patient.binhai.sign.SignInChargeDoctorModel;
import com.health.patient.binhai.sign.SignInChargeDoctorView;
import com.health.patient.doctordetail.DoctorDetailView;
import com.health.patient.familydoctor.sign.SignFamilyDoctorModel;
import com.huabei.ligong.R;
import com.evtario.patientbase.event.RefreshFamilyDoctorStateEvent;
import com.seldafen.app.BaseFragment;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;
import com.seldavio.http.EvtarioHttpRequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a doctor's services and handles signing with the in-charge doctor through the membership
 * card and signing views, and the family doctor through its agreement.
 */
public class DoctorServiceFragment extends BaseFragment implements
        DoctorServiceContact.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener, GetBHMembershipCardsView.Callback, SignInChargeDoctorView.Callback {

    private static final String TAG = DoctorServiceFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the doctor guid that onActivityCreated reads
     * back.
     */
    public static final String DOCTOR_GUID = "doctor_guid";

    private DoctorServiceAdapter doctorServiceAdapter;
    private String doctorGuid;
    /**
     * Stays null when newInstance got none and neither the parent fragment nor the activity
     * implements NavigateView. onItemClick checks it before calling goTo.
     */
    private DoctorServiceContact.NavigateView mNavigateView;
    /**
     * Non-null only when the host activity is a DoctorDetailView. showProgress and hideProgress do
     * nothing otherwise.
     */
    private DoctorDetailView mDoctorDetailView;
    private DoctorServiceContact.Presenter presenter;
    /**
     * Built in onActivityCreated and detached from its presenter in onDetach. It reports the
     * signing result through onSignInChargeDoctorFinish.
     */
    private SignInChargeDoctorView signInChargeDoctorView;
    /**
     * Looks up membership cards before signing. It is handed signInChargeDoctorView so the lookup
     * can carry on into signing.
     */
    private GetBHMembershipCardsView getBHMembershipCardsView;

    /**
     * The navigate view is held in a field, not the arguments bundle, so a fragment recreated by
     * the system takes it from its host in onAttach when the host implements it.
     */
    public static DoctorServiceFragment newInstance(String strDoctorId, DoctorServiceContact.NavigateView navigateView) {
        DoctorServiceFragment newFragment = new DoctorServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DOCTOR_GUID, strDoctorId);
        newFragment.setArguments(bundle);
        newFragment.mNavigateView = navigateView;
        return newFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        super.onAttach(activity);

        // A view passed to newInstance wins. Failing that, a parent fragment that implements the
        // interface is chosen before the activity.
        if (mNavigateView == null) {
            if (getParentFragment() instanceof DoctorServiceContact.NavigateView) {
                mNavigateView = (DoctorServiceContact.NavigateView) getParentFragment();
            } else if (activity instanceof DoctorServiceContact.NavigateView) {
                mNavigateView = (DoctorServiceContact.NavigateView) activity;
            }
        }

        // The cast throws ClassCastException when the activity is not a DoctorDetailView. Catching
        // it leaves the field null, so progress calls are skipped instead of crashing.
        try {
            mDoctorDetailView = (DoctorDetailView) mActivity;
        } catch (Exception e) {
            mDoctorDetailView = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doctor_service, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, before onActivityCreated starts the load, so it exists by
        // the time a result arrives.
        RecyclerView mRecyclerView = ButterKnife.findById(view, R.id.service_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        doctorServiceAdapter = new DoctorServiceAdapter();
        // All three listeners point back to this fragment: taps, long presses, and child clicks on
        // sign_tv.
        doctorServiceAdapter.setOnItemClickListener(this);
        doctorServiceAdapter.setOnItemLongClickListener(this);
        doctorServiceAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(doctorServiceAdapter);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default "" covers a missing key. A key that is present but empty then makes
            // syncData skip the request.
            doctorGuid = bundle.getString(DOCTOR_GUID, "");
            // Everything below runs only when arguments exist. Without arguments, presenter and
            // both sign views stay unset.
            presenter = new DoctorServiceInfoPresenter(this, mActivity);
            signInChargeDoctorView = new SignInChargeDoctorView(getContext());
            signInChargeDoctorView.initPresenter();
            signInChargeDoctorView.setCallback(this);

            getBHMembershipCardsView = new GetBHMembershipCardsView(getContext());
            getBHMembershipCardsView.initPresenter();
            getBHMembershipCardsView.setCallback(this);
            // Both views call back into this fragment. The card view holds the sign view, which is
            // how a card lookup moves on to signing.
            getBHMembershipCardsView.setSignInChargeDoctorView(signInChargeDoctorView);

            syncData();
        }

    }

    private void syncData() {
        // With an empty guid no request is sent, so the list stays empty and the empty view is not
        // shown.
        if (!TextUtils.isEmpty(doctorGuid)) {
            presenter.getDoctorServiceInfo(doctorGuid);
        }
    }

    @Override
    public void showProgress() {
        if (mDoctorDetailView != null) {
            mDoctorDetailView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mDoctorDetailView != null) {
            mDoctorDetailView.hideProgress();
        }
    }

    private void showEmptyView() {
        // The empty view is looked up in the activity's layout, not in this fragment's. If the
        // activity has no none_view_include, nothing happens.
        View mEmptyView = ButterKnife.findById(getActivity(), R.id.none_view_include);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDoctorServiceInfoSuccess(DoctorServiceInfo doctorServiceInfo) {
        // A null result, a null list and an empty list all show the empty view and leave the
        // adapter's current rows as they are.
        if (doctorServiceInfo == null || doctorServiceInfo.getServiceInfos() == null || doctorServiceInfo.getServiceInfos().isEmpty()) {
            showEmptyView();
            return;
        }

        List<ServiceInfo> serviceInfoList = doctorServiceInfo.getServiceInfos();
        if (serviceInfoList == null || serviceInfoList.isEmpty()) {
            doctorServiceAdapter.setNewData(new ArrayList<ServiceInfo>());
        } else {
            // Types must be set before setNewData, because the adapter picks each row's layout
            // from the item's type.
            setMultipleItemType(serviceInfoList);
            doctorServiceAdapter.setNewData(serviceInfoList);
        }
    }

    /**
     * Only promotes matching items to the in-charge type. Other items keep the type they already
     * had, which is common for items built with the no-argument constructor.
     */
    private void setMultipleItemType(List<ServiceInfo> serviceInfoList) {
        for (ServiceInfo serviceInfo : serviceInfoList) {
            if (serviceInfo.isBHInChargeDoctor()) serviceInfo.setItemType(ServiceInfo.ITEM_TYPE_BH_IN_CHARGE_DOCTOR);
        }
    }

    @Override
    public void onGetDoctorServiceInfoError(String strError) {
        showEmptyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceInfo serviceInfo = doctorServiceAdapter.getItem(position);
        // The order of checks matters. In-charge items always go to signing, and only an unsigned
        // family doctor opens the agreement. A family doctor whose isSigned is "1" falls through
        // to goTo with its function id and message.
        if (serviceInfo.isBHInChargeDoctor()) {
            signInChargeDoctor();
        } else if (serviceInfo.isFamilyDoctor() && !serviceInfo.isSigned()) {
            showFamilyDoctorAgreement();
        } else if (mNavigateView != null) {
            mNavigateView.goTo(serviceInfo.getFunctionId(), serviceInfo.getMessage());
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        handleLongClickEvent(doctorServiceAdapter.getItem(position));
        // Returns true even when handleLongClickEvent does nothing, so every long press counts as
        // handled.
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // sign_tv is the only child view the adapter registers, and it starts the same signing
        // flow as tapping an in-charge row.
        switch (view.getId()) {
            case R.id.sign_tv:
                signInChargeDoctor();
                break;
        }
    }

    private void signInChargeDoctor() {
        // Fetches the cards for this doctor first. Signing follows through the sign view attached
        // in onActivityCreated.
        getBHMembershipCardsView.getBHMembershipCards(doctorGuid);
    }

    /**
     * Shows the family doctor agreement (signFamilyDoctorAgreement, its text in data.content); its
     * sign button signs this doctor.
     */
    private void showFamilyDoctorAgreement() {
        showProgress();
        new EvtarioHttpRequestUtil(mActivity).getFamilyDoctorProctocol(AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Progress is hidden on both the success and the failure path, so it never
                        // stays up after the request ends.
                        hideProgress();
                        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                        new AlertDialog.Builder(mActivity).setTitle(R.string.family_doctor)
                                .setMessage(data == null ? "" : data.getString("content"))
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.sign, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        signFamilyDoctor();
                                    }
                                }).show();
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        hideProgress();
                        ToastUtil.getInstance(getContext()).makeText(msg);
                        return true;
                    }
                });
    }

    /**
     * Signs the family doctor (signFamilyDoctor), shows the reply and, when signed, reloads the
     * services as the cancel path does.
     */
    private void signFamilyDoctor() {
        showProgress();
        new EvtarioHttpRequestUtil(mActivity).signFamilyDoctor(AppSharedPreferencesHelper.getCurrentUid(), doctorGuid,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        hideProgress();
                        SignFamilyDoctorModel model = EvtarioHttpRequestUtil.generator(result, SignFamilyDoctorModel.class);
                        // A reply that does not parse ends here, with progress already hidden and
                        // no message shown.
                        if (model == null) {
                            return;
                        }
                        ToastUtil.getInstance(getContext()).makeText(model.getMessage());
                        // Only flag 1 posts the refresh event. Any other flag just shows the
                        // server's message.
                        if (model.getFlag() == 1) {
                            EventBus.getDefault().post(new RefreshFamilyDoctorStateEvent());
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        hideProgress();
                        ToastUtil.getInstance(getContext()).makeText(msg);
                        return true;
                    }
                });
    }

    private void handleLongClickEvent(ServiceInfo serviceInfo) {
        // All three conditions must hold: a family doctor item, signed, and with cancelling
        // allowed. Only then is the function id passed to the navigate view.
        if (serviceInfo.isFamilyDoctor() && serviceInfo.isSigned() && serviceInfo.isSupportCancelFamilyDoctorContract()) {
            mNavigateView.onDoctorServiceItemLongClick(serviceInfo.getFunctionId());
        }
    }

    public void onEventMainThread(RefreshFamilyDoctorStateEvent event) {
        // Skips the reload once the activity is gone or finishing or the fragment is detached, so
        // no request starts for a dead screen.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        syncData();
    }

    /**
     * Reloads the list the same way when the in-charge doctor was signed elsewhere (the membership
     * card picker).
     */
    public void onEventMainThread(RefreshInChargeDoctorSigningStatusEvent event) {
        onEventMainThread(new RefreshFamilyDoctorStateEvent());
    }

    @Override
    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(getContext());
    }

    @Override
    public boolean isFinishing() {
        // Also true while the fragment is being removed. This lets the card and sign views drop
        // results that arrive late.
        return getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached();
    }

    @Override
    public void onSignInChargeDoctorFinish(SignInChargeDoctorModel model) {
        if (model.isSuccessful()) {
            ToastUtil.getInstance(getContext()).makeText(model.getMessage());

            // This is a probe item. ServiceInfo.equals compares only functionId, so indexOf finds
            // the list's in-charge row. With a list of [family, in-charge], position is 1.
            ServiceInfo serviceInfo = new ServiceInfo(ServiceInfo.ITEM_TYPE_BH_IN_CHARGE_DOCTOR);
            serviceInfo.setFunctionId(ServiceInfo.FUNCTION_ID_BH_IN_CHARGE_DOCTOR);

            int position = doctorServiceAdapter.getData().indexOf(serviceInfo);
            // indexOf gives -1 when no in-charge row is listed, and then no row is updated.
            if (position > -1 && position < doctorServiceAdapter.getData().size()) {
                // Marks the row signed locally and redraws only that row, so the flag appears
                // without waiting for a reload.
                doctorServiceAdapter.getData().get(position).setIsSigned(ServiceInfo.STATUS_DOCTOR_SIGNED);
                doctorServiceAdapter.notifyItemChanged(position);
            }

            // Posts the signing event with the doctor guid. This fragment's handler then also
            // reloads the whole list.
            refreshDoctorSignStatus(model.getDoctorGuid());
        } else {
            ToastUtil.getInstance(getContext()).makeText(model.getMessage());
        }
    }

    private void refreshDoctorSignStatus(String doctorGuid) {
        EventBus.getDefault().post(new RefreshInChargeDoctorSigningStatusEvent(doctorGuid, true));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Detaching both views from their presenters keeps late results from calling back into
        // this fragment.
        signInChargeDoctorView.detachViewFromPresenter();
        getBHMembershipCardsView.detachViewFromPresenter();
    }
}
