/*
 * The layout buttons drive two presenters. sendConfirmCode asks RetrieveConfirmCodePresenterImpl
 * for a code, and submit asks AddRegistrationCardPresenterImpl to add the card; both answer
 * through this class's view methods. The added card is kept in mCard, so the later bind through
 * RegistrationCardInteractorImpl and onAdded can use it.
 */
package com.health.patient.registrationpeople;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.RefreshRegistrationCardEvent;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.health.patient.registrationcard.AddRegistrationCardPresenter;
import com.health.patient.registrationcard.AddRegistrationCardView;
import com.health.patient.registrationcard.OnBindRegistrationCardListener;
import com.health.patient.registrationcard.RegistrationCardConfirmCodeSendView;
import com.health.patient.registrationcard.RetrieveConfirmCodePresenter;
import com.health.patient.registrationcard.RetrieveConfirmCodePresenterImpl;
import com.health.patient.registrationcard.newversion.AddRegistrationCardPresenterImpl;
import com.health.patient.registrationcard.newversion.RegistrationCardInteractorImpl;
import com.huabei.ligong.R;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

import java.util.Collections;

/**
 * Adds a visit card: a confirmation code is sent to the phone, the card is added with it, and a
 * hospital card number, when given, is then bound to the new card. The new card is posted as a
 * RefreshRegistrationCardEvent.
 */
public class AddRegistrationCardActivity extends PatientBaseActivity implements AddRegistrationCardView,
        RegistrationCardConfirmCodeSendView, OnBindRegistrationCardListener {

    /**
     * mCard is set only in dealWithAddResult, which is the only caller of onAdded and of the bind,
     * so mCard is set whenever onAdded reads it.
     */
    private AddRegistrationCardPresenter mAddPresenter;
    private RetrieveConfirmCodePresenter mConfirmCodePresenter;
    private RegistrationCard mCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_registration_card);
        decodeSystemTitle(R.string.registration_card_add_title, backClickListener);
        // The activity is passed as both context and view, so the replies come back to this
        // class's own methods.
        mAddPresenter = new AddRegistrationCardPresenterImpl(this, this);
        mConfirmCodePresenter = new RetrieveConfirmCodePresenterImpl(this, this);
    }

    /**
     * The text is trimmed, so input made only of spaces counts as empty in the checks.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * Button of the layout: sends the confirmation code to the phone number.
     */
    public void sendConfirmCode(View view) {
        if (TextUtils.isEmpty(text(com.health.im.R.id.patient_phone_content))) {
            ToastUtil.getInstance(this).makeText("请输入手机号码");
            return;
        }
        // Loading shows only once the phone check passes, and hideProgress dismisses it.
        showLoadingView();
        mConfirmCodePresenter.doRetrieveConfirmCode(text(com.health.im.R.id.patient_phone_content), "",
                EvtarioHttpRequestUtil.PROTOCOL_OPERATION_BIND_CARD);
    }

    /**
     * Button of the layout: adds the card with the entered data.
     */
    public void submit(View view) {
        // Only the name and the confirmation code are required; the ID number may be empty and is
        // sent as typed.
        if (TextUtils.isEmpty(text(com.health.im.R.id.patient_name_content))) {
            ToastUtil.getInstance(this).makeText("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(text(R.id.confirm_code))) {
            ToastUtil.getInstance(this).makeText("请输入验证码");
            return;
        }
        // Gender as the card keeps it: 0 male, 1 female.
        String gender = ((RadioButton) findViewById(R.id.female)).isChecked() ? "1" : "0";
        showLoadingView();
        // The typed code goes in as authCode, and hSubType, hCardType, hCardId, mobilePhone and
        // vertfyCode are passed as null. The hospital card number is therefore not part of the add
        // and is bound afterwards in dealWithAddResult.
        mAddPresenter.addRegistrationCard(null, text(com.health.im.R.id.patient_name_content),
                text(R.id.patient_id_content), gender, text(com.health.im.R.id.patient_phone_content), null, null,
                text(R.id.confirm_code), null, null);
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void dealWithConfirmCodeResult(String result) {
        ToastUtil.getInstance(this).makeText("验证码已发送");
    }

    @Override
    public void dealWithAddResult(String result) {
        // The reply's data object is written back to JSON text and parsed as a RegistrationCard;
        // the bind below needs its card id.
        mCard = JSonUtils.parseObjectWithoutException(EvtarioHttpRequestUtil.parseDataObject(result).toJSONString(),
                RegistrationCard.class);
        String cardNo = text(R.id.hospital_card_no);
        // With no hospital card number the card is finished at once. Otherwise loading shows
        // again, and the bind callbacks decide when onAdded runs.
        if (TextUtils.isEmpty(cardNo)) {
            onAdded();
        } else {
            showLoadingView();
            new RegistrationCardInteractorImpl(this).bindRegistrationCard(mCard.getCard_id(), cardNo, this);
        }
    }

    @Override
    public void onBindRegistrationCardSuccess(String result) {
        dismissLoadingView();
        onAdded();
    }

    @Override
    public void onBindRegistrationCardFailure(String errorCode) {
        // The card exists already, only without the hospital card number.
        dismissLoadingView();
        onAdded();
        ToastUtil.getInstance(this).makeText(errorCode);
    }

    private void onAdded() {
        ToastUtil.getInstance(this).makeText("添加成功");
        // The list screen gets the new card as a list of one in the event.
        postEventBus(new RefreshRegistrationCardEvent(Collections.singletonList(mCard)));
        // A web page that asked for the new card gets it through its callback.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("callback"))) {
            postEventBus(new SelectVisitCardEvent(mCard, getIntent().getStringExtra("callback")));
        }
        // Every path that reaches onAdded closes the screen, a failed bind included.
        finish();
    }

    @Override
    public void setHttpException(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }
}
