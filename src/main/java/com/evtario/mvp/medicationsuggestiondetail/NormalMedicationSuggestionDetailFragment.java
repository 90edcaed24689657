/*
 * Shows one prescription as a list of cards (patient info, an optional medicine list and a
 * supplement card with a status button) plus a bottom discard button. onViewCreated looks up the
 * views and then refreshUI fills the list from mPrescriptionInfo, and onDataChanged clears and
 * rebuilds the same cards. The supplement's status button sends the user to an order-submit or a
 * pay screen, chosen by the prescription's status. Discard asks for confirmation and then passes
 * the prescription id to the host activity through FragmentEventListener. Pay and submit events
 * change the status in place and redraw the cards.
 */
package com.evtario.mvp.medicationsuggestiondetail;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Action;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.DrugInfo;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.appbase.bean.PrescriptionTextInfo;
import com.seldafen.app.BaseApplication;
import com.seldafen.event.PaySuccessEvent;
import com.seldafen.event.SubmitSuccessEvent;
import com.seldafen.util.Logger;
import com.seldafen.widget.MyDialogFactory;

import java.util.List;

public class NormalMedicationSuggestionDetailFragment extends MedicationSuggestionDetailFragment implements View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();

    private LinearLayout bottomButtonLayout;
    private TextView buttonView;
    /**
     * Built on the first discard tap and reused on later taps, so there is never more than one
     * confirmation dialog per fragment.
     */
    private Dialog confirmDialog;

    private MaterialListView materialListView;

    /**
     * The host activity, set in onAttach; the discard confirmation calls it, so it must be set
     * before any dialog click.
     */
    private FragmentEventListener fragmentEventListener;

    /**
     * Storing the bundle as fragment arguments lets the framework hand it back when it re-creates
     * the fragment.
     */
    public static NormalMedicationSuggestionDetailFragment newInstance(Bundle bundle) {
        NormalMedicationSuggestionDetailFragment fragment = new NormalMedicationSuggestionDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public NormalMedicationSuggestionDetailFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails here at attach time rather than later
        // at the first discard click.
        try {
            fragmentEventListener = (FragmentEventListener) activity;
        } catch (ClassCastException cause) {
            // The rethrow keeps the original exception as its cause and adds a message naming the
            // required interface.
            throw (ClassCastException) new ClassCastException("Must implement FragmentEventListener interface...").initCause(cause);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_normal_medication_suggestion_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because refreshUI and refreshBottomBtnUI use the list, layout
        // and button fields it sets.
        initView(view);

        refreshUI();
    }

    private void initView(View root) {
        materialListView = (MaterialListView) ButterKnife.findById(root, R.id.material_list_view);
        bottomButtonLayout = (LinearLayout) ButterKnife.findById(root, R.id.bottom_button_layout);
        buttonView = (TextView) ButterKnife.findById(root, R.id.button_text_view);
        buttonView.setOnClickListener(this);
    }

    private void refreshUI() {
        // Cards are appended in display order. The medicine card is skipped for a null or empty
        // medicine list, so the list holds either two or three cards.
        materialListView.getAdapter().add(buildMedicationSuggestionPatientInfoCard(), false);
        if (mPrescriptionInfo.getMedicine() != null && !mPrescriptionInfo.getMedicine().isEmpty()) {
            materialListView.getAdapter().add(buildMedicationSuggestionCard(), false);
        }
        materialListView.getAdapter().add(buildMedicationSuggestionSupplement(), false);

        refreshBottomBtnUI(mPrescriptionInfo);
    }

    private Card buildMedicationSuggestionPatientInfoCard() {
        return new Card.Builder(mActivity)
                .setTag("MEDICATION_SUGGESTION_PATIENT_INFO")
                .withProvider(new MedicationSuggestionPatientInfoProvider())
                .setLayout(R.layout.activity_normal_medication_suggestion_patient_info_card)
                .setPrescriptionInfo(mPrescriptionInfo)
                .endConfig()
                .build();
    }

    /**
     * Builds the medicine card with an empty adapter in detail mode; the rows are filled in
     * afterwards by setMedicationSuggestionCardData.
     */
    public Card initMedicationSuggestionCard() {
        PrescriptionItemAdapter adapter = new PrescriptionItemAdapter(mActivity);
        adapter.setFromType(PrescriptionItemView.FROMTYPE_PRESCRIPTION_DETAIL);

        PrescriptionTextInfo prescriptionTextInfo = mPrescriptionInfo.getPageInfo();
        // A missing page info becomes an empty PrescriptionTextInfo, so the title lookup below
        // never dereferences null.
        if (prescriptionTextInfo == null) {
            prescriptionTextInfo = new PrescriptionTextInfo();
        }

        ListCardProvider listCardProvider = new Card.Builder(mActivity)
                .setTag("MEDICATION_SUGGESTION_CARD")
                .withProvider(new ListCardProvider())
                .setLayout(R.layout.activity_normal_medication_suggestion_card)
                .setAdapter(adapter);

        String medicineText = prescriptionTextInfo.getMedicine_text();
        // Uses the server-supplied medicine text as the title, falling back to the
        // title_prescription string when that text is null or empty.
        if (TextUtils.isEmpty(medicineText)) {
            listCardProvider.setTitle(getString(R.string.title_prescription));
        } else {
            listCardProvider.setTitle(medicineText);
        }

        return listCardProvider.endConfig().build();

    }

    /**
     * The cast relies on the provider's adapter being the PrescriptionItemAdapter set in
     * initMedicationSuggestionCard; another adapter type throws ClassCastException.
     */
    public void setMedicationSuggestionCardData(ListCardProvider listCardProvider, List<DrugInfo> medicines) {
        PrescriptionItemAdapter adapter = (PrescriptionItemAdapter) listCardProvider.getAdapter();
        adapter.alertData(medicines);
    }

    private Card buildMedicationSuggestionCard() {
        Card card = initMedicationSuggestionCard();
        setMedicationSuggestionCardData((ListCardProvider) card.getProvider(), mPrescriptionInfo.getMedicine());

        return card;
    }

    /**
     * The supplement card attaches this action to its btn_prescription_status button, so a tap on
     * that button runs gotoPay.
     */
    private final Action mStatusViewAction = new ViewAction(mActivity)
            .setListener(new OnActionClickListener() {
                @Override
                public void onActionClicked(View view, Card card) {
                    gotoPay();
                }
            });

    private Card buildMedicationSuggestionSupplement() {
        return new Card.Builder(mActivity)
                .setTag("MEDICATION_SUGGESTION_SUPPLEMENT")
                .withProvider(new MedicationSuggestionSupplementProvider())
                .setLayout(R.layout.activity_normal_medication_suggestion_supplement_card)
                .addAction(R.id.btn_prescription_status, mStatusViewAction)
                .setPrescriptionInfo(mPrescriptionInfo)
                .endConfig()
                .build();
    }

    private void gotoPay() {
        Bundle bundle = new Bundle();
        // The destination screen gets the whole prescription as a Parcelable under this key.
        bundle.putParcelable("intent_param_key_prescription_info", mPrescriptionInfo);
        // Example: status 7 opens the submit activity; any other status, such as 3, opens the pay
        // activity.
        if (mPrescriptionInfo.getStatus() == 7) { // 待提交订单状态
            ((BaseApplication) mActivity.getApplication()).gotoDrugOrderSubmitActivity(mActivity, bundle);
        } else { // 其他处方状态
            ((BaseApplication) mActivity.getApplication()).gotoDrugOrderPayActivity(mActivity, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Only buttonView registers this fragment as its click listener, so this handles the
        // discard button.
        showDiscardPrescriptionConfirmDialog();
    }

    /**
     * The anonymous listener reads mPrescriptionInfo when it is clicked, not when it is created. A
     * reused dialog therefore discards whichever prescription the fragment holds at that moment,
     * even after onDataChanged.
     */
    public void showDiscardPrescriptionConfirmDialog() {
        if (null == confirmDialog) {
            confirmDialog = MyDialogFactory.getDialogFactory().showCommonDialog(getContext(),
                    getString(R.string.discard_prescription_prompt), getString(R.string.dialog_action_cancel), getString(R.string.dialog_action_okay),
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The host performs the discard itself; the dialog is dismissed once
                            // the call returns.
                            fragmentEventListener.onDiscardPrescriptionClick(mPrescriptionInfo.getPrescriptionId());
                            confirmDialog.dismiss();
                        }
                    });
        } else {
            confirmDialog.show();
        }
    }

    @Override
    public void onDataChanged(PrescriptionInfo prescriptionInfo) {
        super.onDataChanged(prescriptionInfo);
        // Clearing first stops refreshUI from appending a second copy of every card. The bottom
        // bar is hidden here and shown again only if refreshBottomBtnUI finds discard enabled.
        materialListView.getAdapter().clearAll();
        bottomButtonLayout.setVisibility(View.GONE);

        refreshUI();
    }

    private void refreshBottomBtnUI(PrescriptionInfo prescriptionInfo) {
        // With no prescription the bar keeps whatever visibility it had, which after onDataChanged
        // means hidden.
        if(prescriptionInfo == null) {
            Logger.e(TAG, "prescriptionInfo is null!");
            return;
        }

        // Discard is the only action the bottom bar offers; when it is not allowed the whole bar
        // is hidden.
        if (prescriptionInfo.isShowDiscardUI()) {
            bottomButtonLayout.setVisibility(View.VISIBLE);
            buttonView.setText(getString(R.string.discard));
        } else {
            bottomButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        // The status is changed on the shared prescription object and the adapter is told to
        // redraw, so the cards built from it show the new status. The bottom bar is not evaluated
        // again here.
        if (event instanceof PaySuccessEvent) {
            mPrescriptionInfo.setStatus(3);
            materialListView.getAdapter().notifyDataSetChanged();
        } else if (event instanceof SubmitSuccessEvent) {
            mPrescriptionInfo.setStatus(8);
            materialListView.getAdapter().notifyDataSetChanged();
        } else {
            // Events other than pay and submit success go to the base class.
            super.onEventMainThread(event);
        }
    }


    /**
     * The host activity must implement this; onAttach enforces it.
     */
    public interface FragmentEventListener {
        void onDiscardPrescriptionClick(String prescriptionID);
    }
}
