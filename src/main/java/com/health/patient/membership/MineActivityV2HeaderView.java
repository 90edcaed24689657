/*
 * Shows a member header in one of three states: a login prompt, a prompt to add a treatment card,
 * or the card's holder, number, level and balance. refreshUI picks the state from the given
 * MembershipInfoModel and the stored login state, and keeps that model for the click handlers,
 * which open login, card selection, card detail, level, recharge and bill screens using the
 * model's card id. onFinishInflate binds the child views and then calls refreshUI(null), so the
 * header starts at the login prompt until a model arrives.
 */
package com.health.patient.membership;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.membership.bill.MembershipBillActivity;
import com.health.patient.membership.charge.v.MemberShipChargeActivity;
import com.health.patient.membership.leveldetail.v.MemberShipLevelDetailActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.health.patient.registrationpeople.display.RegistrationCardDetailDialogFragment;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.bean.RegistrationCard;
import com.seldafen.util.Logger;

public class MineActivityV2HeaderView extends FrameLayout {
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    private static final String FRAGMENT_TAG_CARD_DETAIL = "card_detail";

    @BindView(R.id.user_logged_out_tv)
    TextView userLogOutLayoutTv;
    @BindView(R.id.add_treatment_card_tv)
    TextView addTreatmentCardTv;
    @BindView(R.id.simple_membership_info_card_view)
    CardView membershipCardView;
    @BindView(R.id.membership_info_detail_ll)
    View membershipInfoDetailLl;
    @BindView(R.id.treat_people_name_tv)
    TextView treatPeopleNameTv;
    @BindView(R.id.level_icon_iv)
    ImageView levelIconIv;
    @BindView(R.id.level_description_tv)
    TextView levelDescriptionTv;
    @BindView(R.id.level_right_arrow_iv)
    ImageView levelRightArrowIv;
    @BindView(R.id.treatment_card_number_tv)
    TextView treatmentCardNumberTv;
    @BindView(R.id.treatment_card_balance_tv)
    TextView treatmentCardBalanceTv;
    @BindView(R.id.treatment_card_balance_unit_tv)
    TextView treatmentCardBalanceUnitTv;
    @BindView(R.id.switch_treatment_card_layout)
    LinearLayout switchTreatmentCardLayout;
    @BindView(R.id.membership_level_ll)
    View membershipLevelLayout;

    /**
     * Last model passed to refreshUI; may be null, and the click handlers read it at click time.
     */
    private MembershipInfoModel membershipInfoModel;
    private RegistrationCardDetailDialogFragment cardDetailDialogFragment;
    private Callback callback;

    public MineActivityV2HeaderView(Context context) {
        this(context, null);
    }

    public MineActivityV2HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must precede refreshUI, which touches the bound fields; the children exist only
        // once inflation has finished.
        ButterKnife.bind(this);
        refreshUI(null);
    }

    public void refreshUI(MembershipInfoModel membershipInfoModel) {
        // Stored before branching, so even when the login prompt is shown for an expired login, a
        // non-null model's card id stays reachable through getCardId.
        this.membershipInfoModel = membershipInfoModel;
        if (membershipInfoModel == null) {
            Logger.e(TAG, "MembershipInfoModel is null!");
            // A null model shows the login prompt whatever the login state.
            showLogOutUI();
        } else if (hasLogged()) {
            if (membershipInfoModel.hasTreatmentCard()) {
                showMembershipInfoUI();
                refreshMembershipInfo(membershipInfoModel);
            } else {
                showAddTreatmentCardUI();
            }
        } else {
            showLogOutUI();
        }
    }

    /**
     * 显示未登录状态UI
     */
    private void showLogOutUI() {
        // The whole card view is hidden, so its inner children keep the visibility they last had
        // until a logged-in refresh sets them.
        userLogOutLayoutTv.setVisibility(VISIBLE);
        membershipCardView.setVisibility(GONE);
    }

    /**
     * 显示已登录并且有就诊卡的UI
     */
    private void showMembershipInfoUI() {
        userLogOutLayoutTv.setVisibility(GONE);
        membershipCardView.setVisibility(VISIBLE);

        addTreatmentCardTv.setVisibility(GONE);
        membershipInfoDetailLl.setVisibility(VISIBLE);
    }

    /**
     * 显示已登录，但是没有就诊卡的UI
     */
    private void showAddTreatmentCardUI() {
        userLogOutLayoutTv.setVisibility(GONE);
        membershipCardView.setVisibility(VISIBLE);

        addTreatmentCardTv.setVisibility(VISIBLE);
        membershipInfoDetailLl.setVisibility(GONE);
    }

    /**
     * 刷新登录成功、并且有卡Id的UI状态
     */
    private void refreshMembershipInfo(MembershipInfoModel membershipInfoModel) {
        treatPeopleNameTv.setText(formatStr(membershipInfoModel.getName()));
        setCardNumber(formatStr(membershipInfoModel.getCardNumber()));
        ImageUtils.setImage(membershipInfoModel.getCardNumberIconUrl(), levelIconIv,
                com.health.im.R.drawable.default_error);

        refreshLevelUI(membershipInfoModel);

        treatmentCardBalanceTv.setText(formatStr(membershipInfoModel.getBalance()));
        String balanceUnitStr = membershipInfoModel.getUnit();
        // Example: for unit "X" the unit view shows R.string.currency_unit formatted with "X"; an
        // empty or null unit hides the unit view instead.
        if (TextUtils.isEmpty(balanceUnitStr)) {
            treatmentCardBalanceUnitTv.setVisibility(GONE);
        } else {
            treatmentCardBalanceUnitTv.setVisibility(VISIBLE);
            treatmentCardBalanceUnitTv.setText(getContext().getString(R.string.currency_unit, balanceUnitStr));
        }
        switchTreatmentCardLayout.setVisibility(VISIBLE);

    }

    /**
     * 显示就诊卡号
     */
    private void setCardNumber(String cardNumber) {
        // Both branches format R.string.card_number2, so an empty number still shows the label
        // with "" as its argument; formatStr upstream means null never reaches here.
        if (TextUtils.isEmpty(cardNumber)) {
            treatmentCardNumberTv.setText(getContext().getString(R.string.card_number2, ""));
        } else {
            treatmentCardNumberTv.setText(getContext().getString(R.string.card_number2, cardNumber));
        }
    }

    /**
     * 刷新会员信息UI
     */
    private void refreshLevelUI(MembershipInfoModel membershipInfoModel) {
        String levelIconUrl = membershipInfoModel.getMembershipLevelIcon();
        levelDescriptionTv.setText(formatStr(membershipInfoModel.getMembershipLevel()));

        // Members get the level icon and a tier color, non-members a right arrow and a fixed
        // color; the Boolean tag records which, and gotoLevelDescription passes it to the
        // callback.
        if (membershipInfoModel.isMembership()) {
            levelIconIv.setVisibility(VISIBLE);
            levelRightArrowIv.setVisibility(GONE);
            setMembershipLevelFontColor(membershipInfoModel);
            membershipLevelLayout.setTag(true);

            if (TextUtils.isEmpty(levelIconUrl)) {
                Logger.e(TAG, "levelIconUrl is empty!");
                levelIconIv.setImageResource(com.health.im.R.drawable.default_error);
            } else {
                ImageUtils.setImage(levelIconUrl, levelIconIv, com.health.im.R.drawable.default_error);
            }
        } else {
            levelIconIv.setVisibility(GONE);
            levelRightArrowIv.setVisibility(VISIBLE);
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.health.im.R.color.color_FF7E3B));
            membershipLevelLayout.setTag(false);
        }
    }

    private void setMembershipLevelFontColor(MembershipInfoModel membershipInfoModel) {
        // Tiers are checked in the order ordinary, gold, diamond; a member matching none falls
        // back to the diamond color.
        if (membershipInfoModel.isOrdinaryMembership()) {
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.seldafen.R.color.color_f5bc0d));
        } else if (membershipInfoModel.isGoldMembership()) {
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.seldafen.R.color.color_f89b36));
        } else if (membershipInfoModel.isDiamondMembership()) {
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.seldafen.R.color.color_f87f36));
        } else {
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(
                    com.seldafen.R.color.color_f87f36));
        }
    }

    /**
     * Maps null and empty to "", so the TextViews never receive null.
     */
    private String formatStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    @OnClick(R.id.user_logged_out_tv)
    protected void gotoLogin() {
        // The login screen opens before the callback runs; with no callback set only the screen
        // opens.
        IntentUtils.gotoLoginActivity(getContext(), false);
        if (callback != null) {
            callback.onLoginClick();
        }
    }

    @OnClick({R.id.add_treatment_card_tv, R.id.switch_treatment_card_layout})
    protected void addOrSelectTreatmentCard() {
        // With no model there is no card id to pass, so the click only logs.
        if (membershipInfoModel == null) {
            Logger.e(TAG, "membershipInfoModel is null!");
        } else {
            // The model's card id is passed as is, not through getCardId like the other handlers.
            RegistrationPeopleActivity.selectRegistrationCard(getContext(), membershipInfoModel.getCardId());
        }
    }

    @OnClick(R.id.treatment_card_number_tv)
    protected void showTreatmentCardInfo() {
        // Copies the current model's id, name, number, mobile and barcode icon URL into a
        // RegistrationCard for the detail dialog.
        RegistrationCard registrationCard = new RegistrationCard();
        registrationCard.setCard_id(membershipInfoModel.getCardId());
        registrationCard.setName(membershipInfoModel.getName());
        registrationCard.setDisplay_card_no(membershipInfoModel.getCardNumber());
        registrationCard.setTelephone(membershipInfoModel.getMobile());
        registrationCard.setBarcode_url(membershipInfoModel.getCardNumberIconUrl());
        showCardDetail(registrationCard);
    }

    @OnClick(R.id.membership_level_ll)
    protected void gotoLevelDescription(View levelLayout) {
        // The activity starts before the callback; the tag is the Boolean set on this layout by
        // refreshLevelUI.
        MemberShipLevelDetailActivity.start(getContext(), getCardId());

        if (callback != null) {
            callback.onMembershipLevelDesClick((Boolean) levelLayout.getTag());
        }
    }

    @OnClick(R.id.recharge_tv)
    protected void recharge() {
        MemberShipChargeActivity.start(getContext(), getCardId());
        if (callback != null) {
            callback.onMembershipRechargeClick();
        }
    }

    @OnClick(R.id.membership_balance_layout)
    protected void gotoMembershipBillActivity() {
        MembershipBillActivity.start(getContext(),getCardId());
    }


    /**
     * Optional listener for login, level and recharge clicks; each call site checks it for null,
     * and the card selection, card number and bill clicks do not report to it.
     */
    public interface Callback {
        void onLoginClick();
        void onMembershipLevelDesClick(boolean isMemberShip);
        void onMembershipRechargeClick();
    }

    /**
     * 显示就诊卡片详细信息
     */
    public void showCardDetail(RegistrationCard card) {
        // A null card only logs, and no dialog appears.
        if (card == null) {
            Logger.e(TAG, "showCardDetail,RegistrationCard is null");
        } else {
            // One dialog instance is created lazily and reused across calls.
            if (cardDetailDialogFragment == null) {
                cardDetailDialogFragment = RegistrationCardDetailDialogFragment.newInstance();
            }
            // The show is skipped while the dialog is already added, so repeated taps do not stack
            // it and a showing dialog keeps its current data.
            if (!cardDetailDialogFragment.isAdded()) {
                cardDetailDialogFragment.setData(card);
                // The view's context must be a FragmentActivity, since it is cast to reach the
                // support fragment manager.
                cardDetailDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), FRAGMENT_TAG_CARD_DETAIL);
            }

        }
    }

    private String getCardId() {
        // Example: a null model gives "", a model whose id is null or empty also gives "",
        // otherwise the id itself, so callers never get null.
        String cardId = membershipInfoModel == null ? "" : membershipInfoModel.getCardId();
        if (TextUtils.isEmpty(cardId)) {
            return "";
        }
        return cardId;
    }

    private boolean hasLogged(){
        // Logged in means the login for the current uid from shared preferences has not expired.
        return !IntentUtils.isLoginExpired(getContext(), AppSharedPreferencesHelper.getCurrentUid());
    }

    /**
     * Passing null removes the listener; every handler that uses it checks for null.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
