/*
 * Shows what a registration card's membership subscription involves and lets the user pay for it.
 * Once the layout is set, onContentChanged builds a subscribe presenter and a pay presenter, reads
 * the card id from the launching intent and requests the details. onGetSubscribeInfoSuccess then
 * fills the views, builds the info list, and wires the agreement checkbox, the protocol link, the
 * card icon and the pay button. Pay outcomes come back through onPaySuccess or onPayFailure, and
 * an incoming CloseMembershipActivityEvent finishes the screen.
 */
package com.health.patient.membership.subscribe.v;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.view.ExpandableHeightListView;
import com.health.patient.IntentUtils;
import com.health.patient.membership.charge.m.MemberShipChargeOrder;
import com.health.patient.membership.charge.p.MemberShipChargeContract;
import com.health.patient.membership.charge.p.PayPresenter;
import com.health.patient.membership.subscribe.CloseMembershipActivityEvent;
import com.health.patient.membership.subscribe.SubscribeMembershipInfoAdapter;
import com.health.patient.membership.subscribe.m.SubscribeMemberShipInfo;
import com.health.patient.membership.subscribe.m.SubscribeMembershipInfoItem;
import com.health.patient.membership.subscribe.p.Presenter;
import com.health.patient.membership.subscribe.p.SubscribeMemberShipContact;
import com.health.patient.registrationpeople.display.RegistrationCardDetailDialogFragment;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.RegistrationCard;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscribeMembershipActivity extends PatientBaseActivity implements SubscribeMemberShipContact.View, MemberShipChargeContract.PayView {
    private RegistrationCardDetailDialogFragment cardDetailDialogFragment;
    private SubscribeMemberShipContact.Presenter mPresenter;
    private MemberShipChargeContract.PayPresenter mPayPresenter;
    /**
     * Extra key shared by start and onContentChanged; both must use it for the card id to reach
     * the presenter.
     */
    private static String CARD_ID = "SubscribeMembershipActivity_card_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_membership_layout);

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        decodeSystemTitle(getString(R.string.subscribe_membership_title), backClickListener);
        // Done here rather than in onCreate because setContentView triggers onContentChanged, so
        // the layout exists before the request can answer.
        mPresenter = new Presenter(this, this);
        mPayPresenter = new PayPresenter(this, this);
        // Stays empty only when there is no intent; an intent without the extra gives null, which
        // is passed on as the card id.
        String cardId = "";
        Intent intent = getIntent();
        if (intent != null) {
            cardId = intent.getStringExtra(CARD_ID);
        }
        mPresenter.getSubscribeInfo(cardId);


    }

    /**
     * Entry point for other screens: it stores cardId under CARD_ID so that onContentChanged can
     * read it back.
     */
    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, SubscribeMembershipActivity.class);
        intent.putExtra(CARD_ID, cardId);
        context.startActivity(intent);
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
    public void onPaySuccess(MemberShipChargeOrder result) {
        // A status other than 0 or 1 takes neither branch and shows nothing.
        if (result.getOrderStatus() == 0) {
            /**
             *   * orderStatus 该值为0时，说明订单是未支付状态
             *   * 此时，拿到后台返回给当前的支付参数 , 直接去支付即可
             */
            IntentUtils.gotoPaymentProcessorActivity(SubscribeMembershipActivity.this, result.getOrderInfo());

        } else if (1 == result.getOrderStatus()) {
            /**
             *   * orderStatus 该值为1时，说明订单是已支付状态,会员卡已经激活
             */

            ToastUtil.getInstance(SubscribeMembershipActivity.this).showPromptDialog(result.getStatusMsg());

        }
    }

    @Override
    public void onPayFailure(String msg) {
        ToastUtil.getInstance(SubscribeMembershipActivity.this).makeText(msg);
    }


    @Override
    public void onGetSubscribeInfoSuccess(final SubscribeMemberShipInfo result) {
        // A null result, which the presenter gives when the response has no data object, leaves
        // the screen unfilled and shows no message.
        if (result == null) {
            return;
        }
        TextView tvName = (TextView) ButterKnife.findById(this, R.id.name);
        if (tvName != null && result.getCardInfo() != null) {
            // The name, id and phone lines are skipped when card info is null; the blocks
            // further down check cardInfo first.
            tvName.setText(getString(R.string.subscribe_membership_info_name) + result.getCardInfo().getName());
        }
        TextView tvId = (TextView) ButterKnife.findById(this, R.id.id);
        if (tvId != null && result.getCardInfo() != null) {
            tvId.setText(getString(R.string.subscribe_membership_info_id) + result.getCardInfo().getId_card());
        }
        // The phone view id comes from the com.health.im R class, not from this app's R.
        TextView tvPhone = (TextView) ButterKnife.findById(this, com.health.im.R.id.phone);
        if (tvPhone != null && result.getCardInfo() != null) {
            tvPhone.setText(getString(R.string.subscribe_membership_info_phone) + result.getCardInfo().getTelephone());
        }
        TextView tvUpgradeTips = (TextView) ButterKnife.findById(this, R.id.upgradeTips);
        if (tvUpgradeTips != null) {
            tvUpgradeTips.setText(result.getUpgradeTips());
        }

        // Final so that the pay and card-icon click handlers below can capture it; those handlers
        // check it for null when clicked.
        final RegistrationCard cardInfo = result.getCardInfo();


        TextView createTime = (TextView) ButterKnife.findById(this, R.id.create_time);
        if (createTime != null&&cardInfo!=null) {
            String create_timeStr =null;
            if(cardInfo.getCreate_time()!=null){
                create_timeStr =cardInfo.getCreate_time().getDisplayTime();
            }
            // A missing create time or an empty display time still fills the time_cards format,
            // with an empty string where the time goes.
            if (TextUtils.isEmpty(create_timeStr)) {
                createTime.setText(String.format(mContext.getString(R.string.time_cards), ""));
            } else {
                createTime.setText(String.format(mContext.getString(R.string.time_cards), create_timeStr));
            }


        }

        TextView card_id_amount = (TextView) ButterKnife.findById(this, R.id.card_id_amount);
        if (card_id_amount != null&&cardInfo!=null) {
            // Card number and card money are joined by seven spaces, e.g. number 0012 and money 50
            // show as "0012       50".
            card_id_amount.setText(cardInfo.getDisplay_card_no() + "       "

                    + cardInfo.getCard_money());

        }

        ExpandableHeightListView infoList = (ExpandableHeightListView) ButterKnife.findById(this, R.id.info_list);
        if (infoList != null) {
            List<KeyValue> kvList = result.getInfoList();
            // Each KeyValue becomes a SubscribeMembershipInfoItem in the same order; a null list
            // leaves the list view without an adapter.
            if (kvList != null) {
                SubscribeMembershipInfoAdapter adapter = new SubscribeMembershipInfoAdapter(this);
                List<SubscribeMembershipInfoItem> data = new ArrayList<>();
                for (int i = 0; i < kvList.size(); i++) {
                    data.add(new SubscribeMembershipInfoItem(kvList.get(i).getKey(), kvList.get(i).getValue()));
                }
                adapter.setDatas( data);
                infoList.setExpanded(true);
                infoList.setAdapter(adapter);
            }
        }

        final ImageView check = (ImageView) ButterKnife.findById(this, com.garbenor.library.R.id.check);
        final TextView pay = (TextView) ButterKnife.findById(this, R.id.pay);
        // The checkbox starts unchecked with the tag false; each click flips the tag and the
        // image, and switches pay between half-transparent and disabled or fully opaque and
        // enabled.
        if (check != null) {
            check.setImageResource(R.drawable.subscribe_membership_info_unreaded);
            check.setTag(false);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    // The tag is the only record of the checked state, so a click with a
                    // non-Boolean tag changes nothing.
                    if (tag instanceof Boolean) {
                        if ((Boolean)tag) {
                            check.setImageResource(R.drawable.subscribe_membership_info_unreaded);
                            check.setTag(false);
                            pay.setAlpha(0.5f);
                            pay.setEnabled(false);

                        } else {
                            check.setImageResource(R.drawable.subscribe_membership_info_readed);
                            check.setTag(true);
                            pay.setAlpha(1f);
                            pay.setEnabled(true);

                        }
                    }
                }
            });
        }
        TextView user_protocol = (TextView) ButterKnife.findById(this, R.id.user_protocol);
        if (user_protocol != null) {

            user_protocol.setText(result.getAgreeProtocolTips());
            user_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.gotoWebActivity(null, result.getAgreeProtocolTipsUrl());
                }
            });
            // setFlags replaces all of the paint's flags with the underline flag alone.
            user_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // cardInfo is null when the result had no card info; a click then only logs and
                // does not pay.
                if (cardInfo == null) {
                    Logger.e(getClass().getSimpleName(), "pay,RegistrationCard is null");
                    return;
                }
                // Sends the membership fee, the card's card_id and the fixed value 2; the pay
                // presenter's reply arrives in onPaySuccess or onPayFailure.
                mPayPresenter.pay(result.getMembershipFee(), cardInfo.getCard_id(), 2);

            }
        });

        final ImageView card_icon = (ImageView) ButterKnife.findById(this, R.id.card_icon);
        if (card_icon != null) {
            card_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cardInfo == null) {
                        Logger.e(getClass().getSimpleName(), "showCardDetail,RegistrationCard is null");
                        return;
                    }
                    // The dialog fragment is created once and reused; isAdded stops a second show
                    // while it is still attached, and setData gives it the card before each show.
                    if (cardDetailDialogFragment == null) {
                        cardDetailDialogFragment = RegistrationCardDetailDialogFragment.newInstance();
                    }
                    if (cardDetailDialogFragment.isAdded()) {
                        return;
                    }
                    cardDetailDialogFragment.setData(cardInfo);
                    cardDetailDialogFragment.show(getSupportFragmentManager(), "card_detail");
                }
            });
        }

    }

    /**
     * Only shows the message; the presenter's listener has already hidden progress.
     */
    @Override
    public void onGetSubscribeInfoFailure(String msg) {
        ToastUtil.getInstance(SubscribeMembershipActivity.this).makeText(msg);
    }

    @Override
    public void onEventMainThread(Object event) {
        // Lets another screen close this one through the event; the event is still passed to the
        // superclass afterwards.
        if (event instanceof CloseMembershipActivityEvent) {
            finish();
        }

        super.onEventMainThread(event);
    }
}
