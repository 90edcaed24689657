/*
 * Shows a patient's membership card summary and turns taps on it into navigation. After inflation
 * ButterKnife fills the view fields and refreshUI(null) puts the view in its logged-out state.
 * Callers then pass a MembershipInfoModel to refreshUI, which picks one of three panels: not
 * logged in, logged in without a treatment card, or card details. The last model passed is kept
 * and read by the click handlers for the card id and card details. An optional Callback hears
 * about login, level and recharge taps after the matching screen is started.
 */
package com.health.patient.membership;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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

/**
 * 功 能：会员信息界面
 */
public class MembershipInfoView extends LinearLayout {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.user_not_logged_in_layout)
    LinearLayout userNotLoggedInLayout;
    @BindView(R.id.add_treatment_card_layout)
    LinearLayout addTreatmentCardLayout;
    @BindView(R.id.membership_info_has_card_layout)
    LinearLayout membershipInfoHasCardLayout;
    @BindView(R.id.treat_people_name)
    TextView treatPeopleNameTv;
    @BindView(R.id.relationship)
    TextView relationshipTv;
    @BindView(R.id.treatment_card_number)
    TextView treatmentCardNumberTv;
    @BindView(R.id.card_build_date)
    TextView cardBuildDateTv;
    @BindView(R.id.level_icon)
    ImageView levelIconIv;
    @BindView(R.id.level_description)
    TextView levelDescriptionTv;
    @BindView(R.id.membership_card_balance)
    TextView membershipCardBalanceTv;
    @BindView(R.id.membership_card_balance_unit)
    TextView membershipCardBalanceUnitTv;
    @BindView(R.id.switch_treatment_card_layout)
    LinearLayout switchTreatmentCardLayout;
    /**
     * Declared as View; its tag holds a Boolean membership flag written by refreshLevelUI and read
     * back when it is clicked.
     */
    @BindView(R.id.membership_level_right_part_layout)
    View membershipLevelRightPartLayout;
    private Callback callback;

    /**
     * The last value given to refreshUI, null before any data arrives; handlers take the card id,
     * name and number from it.
     */
    private MembershipInfoModel membershipInfoModel;
    /**
     * Created lazily and reused across taps, so this view only ever shows one dialog instance.
     */
    private RegistrationCardDetailDialogFragment cardDetailDialogFragment;
    private static final String FRAGMENT_TAG_CARD_DETAIL = "card_detail";
    /**
     * Read only inside refreshMembershipInfo, so a change through setShowSwitchTreatmentCard
     * appears on the next refreshUI call that carries card data.
     */
    private boolean showSwitchTreatmentCard = true;

    public MembershipInfoView(Context context) {
        this(context, null);
    }

    public MembershipInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before refreshUI, which reads the bound layouts; the null model starts
        // the view on the not-logged-in panel.
        ButterKnife.bind(this);
        refreshUI(null);
    }

    public void setShowSwitchTreatmentCard(boolean showSwitchTreatmentCard) {
        this.showSwitchTreatmentCard = showSwitchTreatmentCard;
    }

    /**
     * data 为空代表没有登录
     */
    public void refreshUI(MembershipInfoModel data) {
        // Stored before branching, so even a null or logged-out model replaces the one the click
        // handlers will see.
        membershipInfoModel = data;
        if (data == null) {
            Logger.e(TAG, "MembershipInfoModel is null!");
            showNotLoggedInUI();
        } else {
            // A non-null model is not enough: the login state is rechecked for the current uid,
            // and an expired login still shows the login prompt.
            if (hasLogged()) {
                //已经登陆，判断是否有就诊卡
                if (data.hasTreatmentCard()) {
                    showMembershipInfoUI();
                    refreshMembershipInfo(data);
                } else {
                    showAddTreatmentCardUI();
                }
            } else {
                //未登录
                showNotLoggedInUI();
            }
        }
    }

    /**
     * Each of the three show methods makes exactly one of the three panels visible and hides the
     * other two.
     */
    private void showNotLoggedInUI() {
        userNotLoggedInLayout.setVisibility(VISIBLE);
        addTreatmentCardLayout.setVisibility(GONE);
        membershipInfoHasCardLayout.setVisibility(GONE);
    }

    private void showMembershipInfoUI() {
        userNotLoggedInLayout.setVisibility(GONE);
        addTreatmentCardLayout.setVisibility(GONE);
        membershipInfoHasCardLayout.setVisibility(VISIBLE);
    }

    private void showAddTreatmentCardUI() {
        userNotLoggedInLayout.setVisibility(GONE);
        addTreatmentCardLayout.setVisibility(VISIBLE);
        membershipInfoHasCardLayout.setVisibility(GONE);
    }

    private void refreshMembershipInfo(MembershipInfoModel data) {
        //就诊人姓名
        treatPeopleNameTv.setText(formatStr(data.getName()));

        //关系
        refreshRelationshipUI(data.getRelationship());

        //就诊卡号
        treatmentCardNumberTv.setText(formatStr(data.getCardNumber()));

        //办卡日期
        cardBuildDateTv.setText(formatStr(data.getBuildDate()));

        // The level icon is first set from the card number icon URL; refreshLevelUI below then
        // replaces it for members or hides it for non-members.
        ImageUtils.setImage(data.getCardNumberIconUrl(), levelIconIv, com.health.im.R.drawable.default_error);

        //会员等级
        refreshLevelUI(data.getMembershipLevel(), data.isMembership(), data.getMembershipLevelIcon());

        //会员余额
        membershipCardBalanceTv.setText(formatStr(data.getBalance()));

        //会员余额单位
        String balanceUnitStr = data.getUnit();
        // An empty or null unit hides the label instead of formatting an empty value into
        // currency_unit.
        if (TextUtils.isEmpty(balanceUnitStr)) {
            membershipCardBalanceUnitTv.setVisibility(GONE);
        } else {
            membershipCardBalanceUnitTv.setVisibility(VISIBLE);
            membershipCardBalanceUnitTv.setText(getContext().getString(R.string.currency_unit, balanceUnitStr));
        }

        if (showSwitchTreatmentCard) {
            switchTreatmentCardLayout.setVisibility(VISIBLE);
        } else {
            switchTreatmentCardLayout.setVisibility(GONE);
        }
    }

    /**
     * Codes 0 to 4 each pick a label and a matching background; any other value, for example 7,
     * leaves empty text on a transparent background, so no label from a previously shown card
     * remains.
     */
    private void refreshRelationshipUI(int relationship) {
        switch (relationship) {
            case 0://本人
                relationshipTv.setText(R.string.relationship_oneself);
                relationshipTv.setBackgroundResource(com.seldafen.R.drawable.relationship_oneself_bg);
                break;
            case 1:
                relationshipTv.setText(R.string.relationship_parent);
                relationshipTv.setBackgroundResource(com.seldafen.R.drawable.relationship_parent_bg);
                break;
            case 2:
                relationshipTv.setText(R.string.relationship_spouse);
                relationshipTv.setBackgroundResource(com.seldafen.R.drawable.relationship_spouse_bg);
                break;
            case 3:
                relationshipTv.setText(R.string.relationship_children);
                relationshipTv.setBackgroundResource(com.seldafen.R.drawable.relationship_children_bg);
                break;
            case 4:
                relationshipTv.setText(R.string.relationship_other);
                relationshipTv.setBackgroundResource(com.seldafen.R.drawable.relationship_other_bg);
                break;
            default:
                relationshipTv.setText("");
                relationshipTv.setBackgroundResource(R.color.transparent);
        }
    }

    private void refreshLevelUI(String levelStr, boolean isMembership, String levelIconUrl) {
        levelDescriptionTv.setText(formatStr(levelStr));
        if (isMembership) {
            levelIconIv.setVisibility(VISIBLE);
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.seldafen.R.color.color_585858));
            // This tag is what gotoLevelDescription later reports to the callback, which is why
            // both branches set it.
            membershipLevelRightPartLayout.setTag(true);
            // Without an icon URL the error drawable is set directly instead of going through
            // ImageUtils.
            if (TextUtils.isEmpty(levelIconUrl)) {
                Logger.e(TAG, "levelIconUrl is empty!");
                levelIconIv.setImageResource(com.health.im.R.drawable.default_error);
            } else {
                ImageUtils.setImage(levelIconUrl, levelIconIv, com.health.im.R.drawable.default_error);
            }
        } else {
            levelIconIv.setVisibility(GONE);
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.health.im.R.color.color_FF7E3B));
            membershipLevelRightPartLayout.setTag(false);
        }
    }

    private String formatStr(String name) {
        // Maps both null and an empty string to "", so setText never receives null.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @OnClick(R.id.user_not_logged_in_layout)
    protected void gotoLogin() {
        // The login screen is started first and the callback is told afterwards; with no callback
        // set, the notification is skipped.
        IntentUtils.gotoLoginActivity(getContext(), false);
        if (callback != null) {
            callback.onLoginClick();
        }
    }

    @OnClick({R.id.add_treatment_card_layout, R.id.switch_treatment_card_layout})
    protected void addOrSelectTreatmentCard() {
        // With no model yet nothing opens, and the log line is the only trace of the tap.
        if (membershipInfoModel == null) {
            Logger.e(TAG, "membershipInfoModel is null!");
        } else {
            RegistrationPeopleActivity.selectRegistrationCard(getContext(), membershipInfoModel.getCardId());
        }
    }

    @OnClick({R.id.treatment_card_icon, R.id.treatment_card_number})
    protected void showTreatmentCardInfo() {
        //展示就诊卡详情
        RegistrationCard registrationCard = new RegistrationCard();
        registrationCard.setCard_id(membershipInfoModel.getCardId());
        registrationCard.setName(membershipInfoModel.getName());
        registrationCard.setDisplay_card_no(membershipInfoModel.getCardNumber());
        registrationCard.setTelephone(membershipInfoModel.getMobile());
        registrationCard.setBarcode_url(membershipInfoModel.getCardNumberIconUrl());
        showCardDetail(registrationCard);
    }

    @OnClick(R.id.membership_level_right_part_layout)
    protected void gotoLevelDescription(View view) {
        // getCardId yields "" rather than null when there is no model or id, so the started screen
        // always receives a string.
        MemberShipLevelDetailActivity.start(getContext(), getCardId());
        if (callback != null) {
            // Reports the Boolean tag that refreshLevelUI stored on this view.
            callback.onMembershipLevelDesClick((Boolean) view.getTag());
        }
    }

    @OnClick(R.id.recharge)
    protected void recharge() {
        MemberShipChargeActivity.start(getContext(), getCardId());
        if (callback != null) {
            callback.onMembershipRechargeClick();
        }
    }

    @OnClick(R.id.membership_balance_layout)
    protected void gotoMembershipBillActivity() {
        MembershipBillActivity.start(getContext(), getCardId());
    }

    public void showCardDetail(RegistrationCard card) {
        if (card == null) {
            Logger.e(TAG, "showCardDetail,RegistrationCard is null");
            return;
        }
        // The one fragment is reused; the isAdded check stops a second show while the dialog is
        // already attached, and in that case the new card data is not applied.
        if (cardDetailDialogFragment == null) {
            cardDetailDialogFragment = RegistrationCardDetailDialogFragment.newInstance();
        }
        if (!cardDetailDialogFragment.isAdded()) {
            cardDetailDialogFragment.setData(card);
            // Requires the view's context to be a FragmentActivity, since showing the dialog needs
            // its support fragment manager.
            cardDetailDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(),
                    FRAGMENT_TAG_CARD_DETAIL);
        }
    }

    private String getCardId() {
        // Normalises in two steps: no model gives "", and a model whose id is null or empty also
        // gives "".
        String cardId = membershipInfoModel == null ? "" : membershipInfoModel.getCardId();
        return TextUtils.isEmpty(cardId) ? "" : cardId;
    }

    private boolean hasLogged() {
        // Logged in means the stored login for the current uid, taken from shared preferences, has
        // not expired.
        return !IntentUtils.isLoginExpired(getContext(), AppSharedPreferencesHelper.getCurrentUid());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Each callback fires after its navigation has been started; card selection, card detail and
     * bill taps have no callback.
     */
    public interface Callback {
        void onLoginClick();

        void onMembershipLevelDesClick(boolean isMembership);

        void onMembershipRechargeClick();
    }
}
