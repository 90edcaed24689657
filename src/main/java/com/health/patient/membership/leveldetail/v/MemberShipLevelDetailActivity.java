/*
 * Shows one membership level's artwork, rule rows and an action button, and routes the user onward
 * from that button. Loading starts once the layout is in place. The presenter calls showProgress,
 * then either onGetLevelDetailSuccess, which fills the views, or onGetLevelDetailFailure, which
 * shows a toast. The button's target depends on the membership flag and on whether the returned
 * card matches the card id this screen was opened with. Picking a card elsewhere comes back as an
 * event that opens the subscription screen.
 */
package com.health.patient.membership.leveldetail.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.IntentUtils;
import com.health.patient.membership.charge.m.MemberShipChargeOrder;
import com.health.patient.membership.charge.p.MemberShipChargeContract;
import com.health.patient.membership.charge.v.MemberShipChargeActivity;
import com.health.patient.membership.leveldetail.m.MemberShipLevelDetail;
import com.health.patient.membership.leveldetail.m.MemberShipLevelDetailItem;
import com.health.patient.membership.leveldetail.p.MemberShipLevelDetailContract;
import com.health.patient.membership.leveldetail.p.Presenter;
import com.health.patient.membership.subscribe.CloseMembershipActivityEvent;
import com.health.patient.membership.subscribe.v.SubscribeMembershipActivity;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.util.ToastUtil;

import java.util.List;

public class MemberShipLevelDetailActivity extends PatientBaseActivity implements MemberShipLevelDetailContract.View,
        MemberShipChargeContract.PayView {
    public static final String CARD_ID = "MemberShipLevelDetailActivity_card_id";
    /**
     * Card id this screen was opened with; it is compared against the card id in the response to
     * choose the button action.
     */
    private String cardId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_level_detail);
    }

    /**
     * Inflates one rule row without attaching it, so it takes the parent's layout params. It then
     * fills the icon, name and description and appends the row to the end of the given layout.
     */
    private void insertLevelInfo(LinearLayout layout, String url, String name, String des) {
        View ly = LayoutInflater.from(this).inflate(R.layout.activity_membership_level_detail_item, layout, false);
        ImageView levelImage = ButterKnife.findById(ly, R.id.level_icon);
        ImageUtils.setAvatar(url, levelImage, com.health.im.R.drawable.default_loading_image);

        TextView levelName = ButterKnife.findById(ly, R.id.level_name);
        levelName.setText(name);

        TextView levelDes = ButterKnife.findById(ly, R.id.level_description);
        levelDes.setText(des);

        layout.addView(ly);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        decodeSystemTitle(getString(R.string.member_ship_level_detail_activity_title),
                backClickListener);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, which replaces the empty
            // default.
            cardId = intent.getStringExtra(CARD_ID);
        }
        new Presenter(this, this).getLevelDetail(cardId);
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
    public void onPaySuccess(MemberShipChargeOrder order) {
        // Status 0 hands the order info to the payment screen, 1 shows the server's message in a
        // dialog, and any other status does nothing.
        if (order.getOrderStatus() == 0) {
            IntentUtils.gotoPaymentProcessorActivity(this, order.getOrderInfo());
        } else if (1 == order.getOrderStatus()) {
            ToastUtil.getInstance(this).showPromptDialog(order.getStatusMsg());
        }
    }

    @Override
    public void onPayFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void onGetLevelDetailSuccess(final MemberShipLevelDetail info) {
        // A null detail leaves the screen as it is.
        if (info != null) {
            ImageView bgImage = ButterKnife.findById(this, R.id.title_bg);
            if (bgImage != null) {
                ImageUtils.setImage(info.getTitleUrl(), bgImage, com.health.im.R.drawable.default_loading_image);
            }

            LinearLayout content = ButterKnife.findById(this, R.id.content);
            List<MemberShipLevelDetailItem> rules = info.getRulesArray();
            if (content != null && rules != null) {
                // Cleared first so that a repeated load replaces the rule rows instead of
                // appending to them.
                content.removeAllViews();
                for (int i = 0; i < rules.size(); i++) {
                    MemberShipLevelDetailItem item = rules.get(i);
                    insertLevelInfo(content, item.getLevelUrl(), item.getTitle(), item.getContent());
                }
            }

            TextView pay = ButterKnife.findById(this, R.id.pay);
            if (pay != null) {
                pay.setText(info.getFlagText());
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flag 0 with a returned card id equal to the one this screen was opened
                        // with (for example both "A") opens subscription directly and reports a
                        // Level_Open event. With flag 0, a different or empty card id sends the
                        // user to card selection instead. Any non-zero flag opens the charge
                        // screen for the returned card.
                        if (info.getMembershipFlag() == 0) {
                            if (!TextUtils.isEmpty(info.getCardId()) &&
                                    info.getCardId().equals(cardId)) {
                                SubscribeMembershipActivity.start(MemberShipLevelDetailActivity.this, info.getCardId());
                                StatisticsUtils.reportDurationEvent(MemberShipLevelDetailActivity.this, "Level_Open", 0, true);
                            } else {
                                Bundle bd = new Bundle();
                                // These extras tell the card selection screen how it was opened;
                                // its choice arrives later as a SelectVisitCardEvent.
                                bd.putString("from_type", "selectvisittype");
                                bd.putBoolean("is_start_from_appoint", true);
                                IntentUtils.gotoSelectRegistrationCardUI(MemberShipLevelDetailActivity.this, bd);
                            }
                        } else {
                            MemberShipChargeActivity.start(MemberShipLevelDetailActivity.this, info.getCardId());
                        }
                    }
                });
            }

            TextView levelNameTitle = ButterKnife.findById(this, R.id.level_name_title);
            if (levelNameTitle != null) {
                levelNameTitle.setText(info.getMemberShipLevel());
            }

            TextView levelInfoTitle = ButterKnife.findById(this, R.id.level_info_title);
            if (levelInfoTitle != null) {
                levelInfoTitle.setText(info.getRule());
            }
        }
    }

    @Override
    public void onGetLevelDetailFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void onEventMainThread(Object object) {
        if (object instanceof SelectVisitCardEvent) {
            RegistrationCard dataModel = ((SelectVisitCardEvent) object).mCard;
            if (dataModel instanceof RegistrationCard) {
                RegistrationCard data = dataModel;
                SubscribeMembershipActivity.start(this, data.getCard_id());
            }
        } else {
            if (object instanceof CloseMembershipActivityEvent) {
                finish();
            }
            super.onEventMainThread(object);
        }
    }

    /**
     * Starts this screen for a card; onContentChanged reads the id back under CARD_ID.
     */
    public static void start(Context content, String cardId) {
        Intent intent = new Intent(content, MemberShipLevelDetailActivity.class);
        intent.putExtra(CARD_ID, cardId);
        content.startActivity(intent);
    }
}
