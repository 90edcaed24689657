/*
 * Base for appointment and registration detail pages. Subclasses supply the model, the argument
 * keys for the appointment id and type, and whether payment is offered. onCreate reads the id and
 * type from the arguments, onViewCreated finds the views, and initView sets up a vlayout
 * RecyclerView and wires the three bottom buttons, each of which reads getModel() at click time.
 * The add*UI methods turn model data into sub-adapters appended to the adapters list, and
 * addFloatButtonsUI sets the buttons from the model. A confirmed cancel goes through the injected
 * presenter, and onCancelAppointmentRegFinish reloads both the list screens and this page.
 */
package com.health.patient.appointmentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.bean.PromptBean;
import com.evtario.appbase.common.CommonDividerViewAdapter;
import com.evtario.appbase.common.DisplayItemAdapter;
import com.evtario.appbase.common.DisplayItemData;
import com.evtario.appbase.common.TitleAdapter;
import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.bean.DoctorInfo;
import com.health.patient.appointmentdetail.cancel.CancelAppointmentRegContract;
import com.health.patient.appointmentdetail.cancel.CancelAppointmentRegPresenter;
import com.health.patient.appointmentdetail.detail.RegistrationModel;
import com.health.patient.appointmentlist.event.RefreshAppointmentList;
import com.health.patient.doctorschedule.DoctorSchedulingActivity;
import com.health.patient.videodiagnosis.common.AbsPatientParentFragment;
import com.huabei.ligong.R;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.EventBusUtils;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;
import com.seldafen.widget.MyDialogFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registration / appointment detail page: sections of key-value rows in one vlayout list and the
 * bottom buttons (pay, cancel, book again) the model's optStatus asks for.
 */
public abstract class RegistrationDetailsBaseFragment extends AbsPatientParentFragment
        implements CancelAppointmentRegContract.View {

    /**
     * Injected, so it can still be null if the fragment is torn down before injection;
     * detachViewFromPresenter checks for that.
     */
    @Inject
    CancelAppointmentRegPresenter cancelAppointmentRegPresenter;

    protected String appointmentId;
    protected String appointmentType;
    protected DelegateAdapter delegateAdapter;
    /**
     * Sub-adapters in display order; the add*UI methods only append, and this class never hands
     * the list to delegateAdapter itself, so it reaches the screen only when a subclass does that.
     */
    protected final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    private RecyclerView recyclerView;
    private View buttonsLayout;
    private View paymentBtn;
    private View cancelBtn;
    private View appointmentAgainBtn;

    protected abstract RegistrationModel getModel();

    protected abstract String getIntentParamsAppointmentIdKey();

    protected abstract String getIntentParamsAppointmentType();

    protected abstract boolean supportPayment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the id and type stay null.
        if (args != null) {
            appointmentId = args.getString(getIntentParamsAppointmentIdKey());
            appointmentType = args.getString(getIntentParamsAppointmentType());
        }
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.fragment_registration_details;
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        buttonsLayout = view.findViewById(R.id.bottom_layout);
        paymentBtn = view.findViewById(R.id.payment_btn);
        cancelBtn = view.findViewById(R.id.cancel_appointment_btn);
        appointmentAgainBtn = view.findViewById(R.id.appointment_again_btn);
        // The views are found before super.onViewCreated runs, so they are already set for any of
        // this fragment's methods that the parent calls from there.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // VirtualLayoutManager and DelegateAdapter go together, so each sub-adapter can carry its
        // own layout helper within one RecyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PatientBaseApplication) BaseApplication.getInstance())
                        .gotoPaymentProcessorActivity(getModel().getPaymentInfo());
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model's own cancel tip is shown when it has one; an empty or null tip falls
                // back to the default confirmation string.
                String tips = getModel().getCancelTips();
                MyDialogFactory.getDialogFactory().showCommonDialog(getContext(),
                        TextUtils.isEmpty(tips) ? getString(R.string.cancel_appointment_confirm) : tips,
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent only after the dialog is confirmed; its
                                // reply comes back through onCancelAppointmentRegFinish.
                                cancelAppointmentRegPresenter.cancelAppointmentReg(true, appointmentId);
                            }
                        });
            }
        });
        appointmentAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the doctor guid is set, under the same "doctor_info" key that
                // IntentUtils.encodeDoctorBundle uses.
                DoctorInfo doctorInfo = new DoctorInfo();
                doctorInfo.setDoctor_guid(getModel().getDoctorGuid());
                Intent intent = new Intent(getActivity(), DoctorSchedulingActivity.class);
                intent.putExtra("doctor_info", (Parcelable) doctorInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void detachViewFromPresenter() {
        if (cancelAppointmentRegPresenter != null) {
            cancelAppointmentRegPresenter.detachViewFromPresenter();
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(getContext());
    }

    public void clear() {
        // Empties the sub-adapter list and hides the bottom bar before the page is rebuilt;
        // delegateAdapter itself is not changed here.
        adapters.clear();
        buttonsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCancelAppointmentRegFinish(String msg) {
        ToastUtil.getInstance(getContext()).makeText(msg);
        // The event lets list screens reload, and syncData(true) then reloads this page with the
        // new status.
        EventBusUtils.postEventBus(new RefreshAppointmentList());
        syncData(true);
    }

    protected void addRegistrationInfoUI(List<KeyValue> registrationInfo) {
        addKeyValuesUI(registrationInfo);
    }

    protected void addOrderInfoUI(List<KeyValue> orderInfo) {
        addKeyValuesUI(orderInfo);
    }

    protected void addTreatPeopleInfoUI(List<RegistrationModel.TreatPeopleInfoBean> treatPeopleInfo) {
        // A null or empty list adds nothing, not even a divider.
        if (treatPeopleInfo == null || treatPeopleInfo.isEmpty()) {
            return;
        }
        List<DisplayItemData> items = new ArrayList<>();
        for (RegistrationModel.TreatPeopleInfoBean bean : treatPeopleInfo) {
            items.add(newItem(bean.getTitle(), bean.getContent()));
        }
        addItemsUI(items);
    }

    protected void addOrderDescriptionUI(PromptBean prompt) {
        if (prompt == null) {
            return;
        }
        // The heading is added only when it is not empty, in primary color; each following line
        // gets its own title adapter in secondary color and no divider.
        if (!TextUtils.isEmpty(prompt.getPromptHead())) {
            adapters.add(newTitleAdapter(prompt.getPromptHead(), R.color.appbase_text_primary));
        }
        if (prompt.getPromptArray() != null) {
            for (String line : prompt.getPromptArray()) {
                adapters.add(newTitleAdapter(line, R.color.appbase_text_secondary));
            }
        }
    }

    protected void addFloatButtonsUI(RegistrationModel model) {
        // Payment needs both the model's status and the subclass's support; for example, with
        // showPaymentAndCancelBtn true and supportPayment false, only cancel shows.
        boolean showPayment = (model.onlyShowPaymentBtn() || model.showPaymentAndCancelBtn()) && supportPayment();
        boolean showCancel = model.onlyShowCancelAppointmentBtn() || model.showPaymentAndCancelBtn();
        boolean showAgain = model.onShowAppointmentAgainBtn();
        paymentBtn.setVisibility(showPayment ? View.VISIBLE : View.GONE);
        cancelBtn.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        appointmentAgainBtn.setVisibility(showAgain ? View.VISIBLE : View.GONE);
        // The bar is hidden when no button is shown, so it takes no space when the model allows no
        // action.
        buttonsLayout.setVisibility(showPayment || showCancel || showAgain ? View.VISIBLE : View.GONE);
    }

    private void addKeyValuesUI(List<KeyValue> keyValues) {
        // Same rule as addTreatPeopleInfoUI: a null or empty list adds no section and no divider.
        if (keyValues == null || keyValues.isEmpty()) {
            return;
        }
        List<DisplayItemData> items = new ArrayList<>();
        for (KeyValue keyValue : keyValues) {
            items.add(newItem(keyValue.getKey(), keyValue.getValue()));
        }
        addItemsUI(items);
    }

    private DisplayItemData newItem(String left, String right) {
        DisplayItemData data = new DisplayItemData(left, right);
        // Only the right-hand value gets the primary text color; the left label keeps the
        // adapter's default.
        data.setRightCommonTextColorResId(R.color.appbase_text_primary);
        return data;
    }

    private void addItemsUI(List<DisplayItemData> items) {
        DisplayItemAdapter adapter = new DisplayItemAdapter(getContext(),
                R.layout.registration_details_item_view, new LinearLayoutHelper());
        adapter.setItemDataList(items);
        // Each section adds two entries, its rows and then a divider, so sections stay apart in
        // the list.
        adapters.add(adapter);
        adapters.add(new CommonDividerViewAdapter.Builder(getContext()).build());
    }

    /**
     * Each prompt line is its own full-width adapter with a linear layout helper, so lines stack
     * in order.
     */
    private TitleAdapter newTitleAdapter(String text, int colorResId) {
        return new TitleAdapter(getContext(), text, R.dimen.registration_details_prompt_size,
                colorResId, new LinearLayoutHelper());
    }
}
