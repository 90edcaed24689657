/*
 * Runs the membership recharge screen: the user types an amount, sees the converted actual amount
 * and taps pay. The activity acts as both ChargeView and PayView. ChargePresenter loads the
 * description block once on start and re-queries the actual amount on each non-empty edit.
 * PayPresenter submits the charge and hands the resulting order either to the payment screen or to
 * a prompt. The card id comes from the launching Intent and must be read before any request that
 * uses it.
 */
package com.health.patient.membership.charge.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.IntentUtils;
import com.health.patient.membership.charge.MoneyTextWatcher;
import com.health.patient.membership.charge.m.MemberShipChargeInfo;
import com.health.patient.membership.charge.m.MemberShipChargeOrder;
import com.health.patient.membership.charge.p.ChargePresenter;
import com.health.patient.membership.charge.p.MemberShipChargeContract;
import com.health.patient.membership.charge.p.PayPresenter;
import com.health.patient.membership.subscribe.CloseMembershipActivityEvent;
import com.huabei.ligong.R;
import com.evtario.appbase.util.DecimalInputFilterV2;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.util.ToastUtil;

import java.util.List;

public class MemberShipChargeActivity extends PatientBaseActivity implements MemberShipChargeContract.ChargeView, MemberShipChargeContract.PayView {
    /**
     * Intent extra key under which start passes the card id.
     */
    public static final String CARD_ID = "MemberShipChargeActivity_CARD_ID";
    private MemberShipChargeContract.ChargePresenter mChargePresenter;
    private MemberShipChargeContract.PayPresenter mPayPresenter;
    private String cardId = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_charge);
    }

    /**
     * Runs once the layout set in onCreate is in place, so views can be looked up. Presenters are
     * created first because the listeners set up in initView call them, and the description
     * request is issued last.
     */
    public void onContentChanged() {
        super.onContentChanged();
        decodeSystemTitle(getString(R.string.member_ship_charge_activity_title), this.backClickListener);
        this.mChargePresenter = new ChargePresenter(this, this);
        this.mPayPresenter = new PayPresenter(this, this);
        getIntentData();
        initView();
        this.mChargePresenter.getDescribeInfo();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, replacing the empty default.
            this.cardId = intent.getStringExtra(CARD_ID);
        }
    }

    private void initView() {
        final EditText inputText = (EditText) ButterKnife.findById(this, R.id.input);
        final TextView payTV = (TextView) ButterKnife.findById(this, R.id.pay);
        payTV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Type 1 is PayPresenter.PAY_TYPE_CHARGE, and the raw input text is sent as the
                // cost.
                MemberShipChargeActivity.this.mPayPresenter.pay(inputText.getText().toString(), MemberShipChargeActivity.this.cardId, 1);
                StatisticsUtils.reportDurationEvent(MemberShipChargeActivity.this, "Recharge_Confirm", 0L, true);
            }
        });
        if (inputText != null) {
            // 8194 is TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_FLAG_DECIMAL (8192), giving
            // a decimal number keyboard.
            inputText.setInputType(8194);
            inputText.addTextChangedListener(new MoneyTextWatcher() {
                protected void afterChanged(String num) {
                    // A non-empty amount triggers a conversion query and enables the pay button.
                    // Clearing the field restores the hint in the actual-value label and dims and
                    // disables the button.
                    if (num.length() > 0) {
                        MemberShipChargeActivity.this.queryActualNum(num.trim());
                        if (payTV != null) {
                            payTV.setEnabled(true);
                            payTV.setAlpha(1.0f);
                            return;
                        }
                        return;
                    }
                    TextView actualValueTV = (TextView) ButterKnife.findById(MemberShipChargeActivity.this, R.id.actual_value);
                    if (actualValueTV != null) {
                        actualValueTV.setText(MemberShipChargeActivity.this.getString(R.string.membership_charge_input_hint));
                    }
                    if (payTV != null) {
                        payTV.setEnabled(false);
                        payTV.setAlpha(0.5f);
                    }
                }
            });
            InputFilter[] filters = new InputFilter[]{new DecimalInputFilterV2(2, 9)};
            inputText.setFilters(filters);
        }
    }

    private void queryActualNum(String num) {
        // A trailing point is padded before querying, e.g. "12." is sent as "12.0".
        if (num.endsWith(".")) {
            num = num + "0";
        }
        this.mChargePresenter.queryActualNumber(num, this.cardId);
    }

    public void showProgress() {
        showLoadingView();
    }

    public void hideProgress() {
        dismissLoadingView();
    }

    public void onQueryActualNumSuccess(String outputNum) {
        EditText inputText = (EditText) ButterKnife.findById(this, R.id.input);
        // The result is shown only while the input still has text, so a reply that arrives after
        // the field was cleared does not overwrite the hint. A missing input view does not block
        // the update.
        if (inputText == null || !inputText.getText().toString().isEmpty()) {
            TextView actualValueText = (TextView) ButterKnife.findById(this, R.id.actual_value);
            if (actualValueText != null) {
                actualValueText.setText(outputNum);
            }
        }
    }

    public void onQueryActualNumFailure(String errorMsg) {
        ToastUtil.getInstance(this).makeText(errorMsg);
    }

    public void onGetDescribeInfoSuccess(MemberShipChargeInfo info) {
        TextView descTitleText = (TextView) ButterKnife.findById(this, R.id.des_title);
        if (descTitleText != null) {
            descTitleText.setText(info.getTitle());
        }
        TextView descText = (TextView) ButterKnife.findById(this, R.id.des);
        if (descText != null) {
            List<String> infoList = info.getInfoArr();
            String desc = "";
            // Each info line is followed by a newline, so ["a", "b"] becomes "a\nb\n".
            for (int index = 0; index < infoList.size(); index++) {
                desc = desc + infoList.get(index) + "\n";
            }
            descText.setText(desc);
        }
    }

    public void onGetDescribeInfoFailure(String errorMsg) {
        ToastUtil.getInstance(this).makeText(errorMsg);
    }

    public void onPaySuccess(MemberShipChargeOrder order) {
        // Status 0 forwards the order info to the payment screen, and status 1 shows statusMsg in
        // a dialog. Any other status produces no visible reaction.
        if (order.getOrderStatus() == 0) {
            IntentUtils.gotoPaymentProcessorActivity(this, order.getOrderInfo());
        } else if (1 == order.getOrderStatus()) {
            ToastUtil.getInstance(this).showPromptDialog(order.getStatusMsg());
        }
    }

    public void onPayFailure(String errorMsg) {
        ToastUtil.getInstance(this).makeText(errorMsg);
    }

    public void onEventMainThread(Object event) {
        // Closes this screen when a CloseMembershipActivityEvent is posted, then lets the base
        // class handle the event as well.
        if (event instanceof CloseMembershipActivityEvent) {
            finish();
        }
        super.onEventMainThread(event);
    }

    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, MemberShipChargeActivity.class);
        intent.putExtra(CARD_ID, cardId);
        context.startActivity(intent);
    }

    /**
     * getCurrentFocus() can be null when no view has focus; then there is nothing to hide.
     */
    private void closeKeyword() {
        View focus = getCurrentFocus();
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (focus != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(focus.getWindowToken(), 2);
        }
    }

    /**
     * Both back paths hide the soft keyboard before the screen is left.
     */
    protected void backEvent() {
        closeKeyword();
        super.backEvent();
    }

    public void onBackPressed() {
        closeKeyword();
        super.onBackPressed();
    }
}
