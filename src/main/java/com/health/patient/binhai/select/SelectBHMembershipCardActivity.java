/*
 * Lists the membership cards from the launch intent as a single-choice list. After the user
 * confirms, it asks SignInChargeDoctorView to sign the doctor named in the intent, using the
 * chosen card's member id and right id. The first card starts selected, and selectedPosition
 * tracks the choice and is the index the dialog's sign action reads. initData fills the adapter
 * that initView creates. A successful result posts a RefreshInChargeDoctorSigningStatusEvent and
 * closes the screen; a failure only shows a toast.
 */
package com.health.patient.binhai.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.patient.IntentUtils;
import com.health.patient.binhai.cards.BinHaiMembershipCard;
import com.health.patient.binhai.sign.SignInChargeDoctorModel;
import com.health.patient.binhai.sign.SignInChargeDoctorView;
import com.health.patient.tabsummary.VersionHelper;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.CommonDialogFragment;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectBHMembershipCardActivity extends AbsPatientParentActivity
        implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, SignInChargeDoctorView.Callback{
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    @BindView(com.health.im.R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(com.health.im.R.id.button_text_view)
    TextView signBtn;

    /**
     * Extra keys written by start and read back by initData.
     */
    private final static String BUNDLE_CARDS = "cards";

    private final static String BUNDLE_DOCTOR_GUID = "doctor_guid";

    private MembershipCardAdapter<BinHaiMembershipCard> cardAdapter;

    private SignInChargeDoctorView signInChargeDoctorView;

    private CommonDialogFragment dialogFragment;

    /**
     * onClick reads the clicked dialog button's tag as one of these codes, which showConfirmDialog
     * passes to the dialog through setActonType.
     */
    private final int BUTTON_TYPE_CANCEL = 1;
    private final int BUTTON_TYPE_SIGN_DOCTOR = 2;

    private String doctorGuid;

    /**
     * -1 means no card is chosen; any other value is an index into the adapter's data.
     */
    private int selectedPosition = -1;

    /**
     * The list is copied into an ArrayList because putParcelableArrayList takes only that type,
     * and a null list opens the screen with no cards.
     */
    public static void start(Context context, List<BinHaiMembershipCard> cardList, String doctorGuid){
        ArrayList<BinHaiMembershipCard> cards = new ArrayList<>();
        if (cardList != null){
            cards.addAll(cardList);
        }
        Intent intent = new Intent(context, SelectBHMembershipCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_CARDS, cards);
        bundle.putString(BUNDLE_DOCTOR_GUID, doctorGuid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_select_bh_membership_card;
    }

    @Override
    protected int getTitleResId() {
        return R.string.select_member;
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        cardAdapter = new MembershipCardAdapter<>();
        cardAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(cardAdapter);
        signBtn.setText(R.string.sign);
    }

    @Override
    protected void initData() {
        initPresenter();
        List<BinHaiMembershipCard> cards = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // A missing key yields null, which is handled below. doctorGuid falls back to "" only
            // when a bundle exists; with no bundle it stays null.
            cards = bundle.getParcelableArrayList(BUNDLE_CARDS);
            doctorGuid = bundle.getString(BUNDLE_DOCTOR_GUID, "");
        }
        if (cards == null){
            cards = Collections.emptyList();
        }
        // Preselects the first card and hides its top divider, so a non-empty list opens with
        // selectedPosition 0 and the sign button usable at once.
        if (cards.size() > 0){
            cards.get(0).setIsSelected(1);
            selectedPosition = 0;
            cards.get(0).setShowDividerLine(false);
        }
        cardAdapter.setNewData(cards);
    }

    private void initPresenter(){
        DaggerSelectBHMembershipCardComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        // Setting the callback routes signing results to onSignInChargeDoctorFinish.
        signInChargeDoctorView = new SignInChargeDoctorView(this);
        signInChargeDoctorView.initPresenter();
        signInChargeDoctorView.setCallback(this);
    }

    @Override
    protected View getContentView() {
        return contentLl;
    }

    @Override
    protected void syncData(boolean ignore) {

    }

    @Override
    public void detachViewFromPresenter() {
        signInChargeDoctorView.detachViewFromPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the card that is already chosen does nothing, so a choice can be changed but not
        // cleared. For example, with card 0 chosen, tapping card 2 unflags card 0, sets
        // selectedPosition to 2, flags card 2, unflags every other card and redraws the list.
        if (selectedPosition != position){
            // The range check skips unflagging while selectedPosition is still -1.
            if (selectedPosition > -1 && selectedPosition < cardAdapter.getData().size()){
                cardAdapter.getData().get(selectedPosition).setIsSelected(0);
            }
            selectedPosition = position;
            if (cardAdapter.getData().get(position).getIsSelected() == 0){
                cardAdapter.getData().get(position).setIsSelected(1);
                // The loop also clears flags that other cards may already carry from the caller's
                // data.
                for (int i = 0; i < cardAdapter.getData().size(); i++){
                    if (position != i){
                        cardAdapter.getData().get(i).setIsSelected(0);
                    }
                }
            }
            cardAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(com.health.im.R.id.button_text_view)
    public void signDoctor(){
        // The dialog opens only when selectedPosition points at an existing card. With an empty
        // list it stays -1, and a toast asks the user to pick one.
        if (selectedPosition > -1 && selectedPosition < cardAdapter.getData().size()){
            showConfirmSignDoctorDialog();
        } else {
            ToastUtil.getInstance(this).makeText(this.getString(R.string.please_select_a_member));
        }
    }

    public void showConfirmSignDoctorDialog(){
        showConfirmDialog(getString(R.string.confirm_sign),
                getString(R.string.confirm_sign_in_charge_doctor),
                getString(R.string.cancel),
                getString(R.string.ok),
                BUTTON_TYPE_CANCEL,
                BUTTON_TYPE_SIGN_DOCTOR);
    }

    private void showConfirmDialog(String title, String message, String leftStr, String rightStr, int leftActionType, int rightActionType){
        // The dialog fragment is created once and reused, and each call sets its texts and actions
        // again before showing it.
        if(dialogFragment == null){
            dialogFragment = CommonDialogFragment.newInstance();
        }
        dialogFragment.setActonType(leftActionType, rightActionType)
                .setTitle(title).setMessage(message)
                .setLeftStr(leftStr).setRightStr(rightStr)
                .setLeftClickLister(this).setRightClickLister(this)
                .setCancelable(false);
        dialogFragment.show(getFragmentManager(),getClass().getSimpleName());
    }

    @Override
    public void onClick(View view) {
        // The tag is unboxed to int, so both dialog buttons need an Integer tag.
        int actionType = (int) view.getTag();
        switch (actionType){
            case BUTTON_TYPE_CANCEL:
                dialogFragment.dismiss();
                break;
            case BUTTON_TYPE_SIGN_DOCTOR:
                // Reads the card at selectedPosition, which signDoctor checked was in range before
                // the dialog opened.
                signInChargeDoctor(doctorGuid, cardAdapter.getData().get(selectedPosition).getMemberId(),
                        cardAdapter.getData().get(selectedPosition).getRightId());
                break;
            default:
                break;
        }
    }

    private void signInChargeDoctor(String doctorGuid, String memberShipCardId, String rightOrServiceId){
        signInChargeDoctorView.signInChargeDoctor(doctorGuid, memberShipCardId, rightOrServiceId);
    }

    @Override
    public void onSignInChargeDoctorFinish(SignInChargeDoctorModel model) {
        // The server message is shown as a toast either way. Only on success is the refresh event
        // posted with the model's guid and the screen closed.
        if (model.isSuccessful()){
            ToastUtil.getInstance(this).makeText(model.getMessage());
            refreshDoctorSignStatus(model.getDoctorGuid());
            finish();
        } else {
            ToastUtil.getInstance(this).makeText(model.getMessage());
        }
    }

    private void gotoDoctorDetailActivity(DoctorInfo doctor) {
        Bundle bd = IntentUtils.encodeDoctorBundle(doctor);

        Intent intent = new Intent();
        intent.setClass(this, VersionHelper.getDoctorDetailActivityClass(this));
        intent.putExtras(bd);
        this.startActivity(intent);
    }

    /**
     * 发消息刷新签约狀態
     */
    private void refreshDoctorSignStatus(String doctorGuid){
        // The flag is always true here, and the guid comes from the signing result rather than
        // from the intent.
        EventBus.getDefault().post(new RefreshInChargeDoctorSigningStatusEvent(doctorGuid, true));
    }
}
