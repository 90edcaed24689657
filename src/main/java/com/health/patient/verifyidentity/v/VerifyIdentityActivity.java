/*
 * Asks the patient to type a name and checks the result against a person id passed in the
 * launching intent. Setup runs in onContentChanged once the layout is set: read the extras, set
 * the title, then create the presenter. A click on check sends the trimmed name to the presenter,
 * which answers through the view callbacks. A matching person id ends the screen with RESULT_OK
 * and the id, and each cancel path ends it with RESULT_CANCELED.
 */
package com.health.patient.verifyidentity.v;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.patient.verifyidentity.VerifyIdentityContract;
import com.health.patient.verifyidentity.m.VerifyIdentity;
import com.health.patient.verifyidentity.p.VerifyIdentityPresenterImpl;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

public class VerifyIdentityActivity extends PatientBaseActivity implements VerifyIdentityContract.VerifyIdentityView {
    private final static String TAG = VerifyIdentityActivity.class.getSimpleName();

    @BindView(R.id.name) EditText mName;

    private Dialog mVerifyIdentityDialog;

    private String mPersonId;

    private VerifyIdentityContract.VerifyIdentityPresenter mPresenter;

    @OnClick(R.id.check)
    void onVerifyIdentityClick(){
        // Because of the trim, a name made only of spaces counts as empty and shows the toast
        // instead of reaching the presenter.
        String name = mName.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtil.getInstance(this).makeText(getString(R.string.verify_identity_toast_empty));
        }else {
            mPresenter.verifyIdentity(name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_identity);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        analysisBundle();
        initTitle();
        initData();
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
    public void getVerifyIdentitySuccess(VerifyIdentity verifyIdentity) {
        if(verifyIdentity != null){
            // TextUtils.equals treats two nulls as equal, so if the extras had no person_id and
            // the result has none either, this counts as a match. A null result does nothing at
            // all.
            if(TextUtils.equals(mPersonId,verifyIdentity.getPerson_id())){
                setResultForAuthenticationSuccess();
            }else {
                showPaymengPrompt();
            }
        }
    }

    @Override
    public void getVerifyIdentityFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResultForAuthenticationCanceled();
    }

    /**
     * 认证失败弹出提示框
     *
     */
    public void showPaymengPrompt() {
        // The dialog is built once and reused. The re-input button clears the name field so the
        // user can type again, and the cancel button closes the screen with RESULT_CANCELED.
        if(mVerifyIdentityDialog == null){
            mVerifyIdentityDialog = MyDialogFactory.getDialogFactory().showCommonDialog(this,
                    getString(com.health.im.R.string.prompt),
                    getString(R.string.verify_identity_dialog_msg),
                    getString(R.string.verify_identity_dialog_cancle),
                    getString(R.string.verify_identity_dialog_reinput),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVerifyIdentityDialog.dismiss();
                            setResultForAuthenticationCanceled();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mName.setText("");
                            mVerifyIdentityDialog.dismiss();
                        }
                    }, 0, com.health.im.R.color.primary);
        }
        mVerifyIdentityDialog.show();
    }

    private void analysisBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no person id to compare against, so the activity finishes.
        // mPersonId can still be null when the bundle exists but lacks the key.
        if (bundle == null) {
            Logger.e(TAG, "bundle is null");
            finish();
        } else {
            mPersonId = bundle.getString("person_id");
        }
    }

    protected View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResultForAuthenticationCanceled();
        }
    };

    private void initTitle(){
        // The title bar's back control uses mBackClickListener, so it returns RESULT_CANCELED just
        // as the back key does.
        decodeSystemTitle(R.string.verify_identity,mBackClickListener);
    }

    private void initData(){
        // setContentView in onCreate triggers onContentChanged, so the presenter exists before any
        // click can reach onVerifyIdentityClick.
        mPresenter = new VerifyIdentityPresenterImpl(this,this);
    }

    private void setResultForAuthenticationCanceled(){
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    private void setResultForAuthenticationSuccess(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The id returned is the one from the launching intent, which the check in
        // getVerifyIdentitySuccess found equal to the verified one.
        bundle.putString("person_id",mPersonId);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
