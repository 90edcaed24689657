/*
 * A screen that shows a verification-code image and collects the code in four text boxes, then
 * reports the outcome to its caller. onCreate reads the mobile and operation from the extras,
 * builds the presenter and requests an image signed with the device ID. Every edit runs
 * afterTextChanged, which moves focus to an empty box and submits the joined code once all four
 * hold text. The presenter's callbacks either show a new image, reset the boxes for another try,
 * or finish with a result. Back presses and touches outside are ignored, so the screen closes only
 * through those callbacks.
 */
package com.melrolio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtario.appbase.AppBaseActivity;
import com.evtario.appbase.R;
import com.seldafen.util.ToastUtil;

public class VerificationCodeActivity extends AppBaseActivity implements VerificationCodeContract.VerificationCodeView, TextWatcher {

    private static final String TAG = VerificationCodeActivity.class.getSimpleName();
    public static final int VERIFICATION_CODE_REQUEST_CODE = 100;
    public static final String BUNDLE_KEY_MOBILE = "mobile";
    public static final String BUNDLE_KEY_VERIFICATION_OPERATION = "verification_operation";
    /**
     * This key is set only when confirmation fails with a type other than 778. Callers get
     * RESULT_OK in both outcomes, so they must check this key to tell a failure apart.
     */
    public static final String BUNDLE_KEY_VERIFICATION_ERROR = "verification_error";


    private ImageView mVerificationCodeImageView;
    private TextView mRefreshVerificationCodeTextView;

    private EditText mVerificationCode01;
    private EditText mVerificationCode02;
    private EditText mVerificationCode03;
    private EditText mVerificationCode04;
    private TextView mVerificationCodeMsgTextView;

    private String mMobile;
    private String mOperation;
    /**
     * Cached after the first lookup and reused as the sign for every image refresh.
     */
    private String mIMEI;
    /**
     * The last four-box concatenation that was submitted for confirmation.
     */
    private String mVerificationCode;
    private VerificationCodeContract.VerificationCodePresenter mVerificationCodePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // Together with the empty onBackPressed, this means the activity closes only through
        // finish() in the confirm callbacks.
        setFinishOnTouchOutside(false);

        // initData must run before refreshVerificationCode, which dereferences the presenter that
        // initData creates.
        parserIntent();
        initView();
        initData();

        refreshVerificationCode();
    }

    private void parserIntent() {
        Bundle bd = getIntent().getExtras();
        // Without extras, mMobile and mOperation stay null and are submitted as null later.
        if (bd != null) {
            mMobile = bd.getString(BUNDLE_KEY_MOBILE);
            mOperation = bd.getString(BUNDLE_KEY_VERIFICATION_OPERATION);
        }
    }

    private void initView() {
        mVerificationCodeImageView = findViewById(R.id.image);
        mRefreshVerificationCodeTextView = findViewById(R.id.refresh_verification_code);
        // setFlags replaces the paint's whole flag set with the underline flag.
        mRefreshVerificationCodeTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mVerificationCode01 = findViewById(R.id.verification_code_1);
        mVerificationCode02 = findViewById(R.id.verification_code_2);
        mVerificationCode03 = findViewById(R.id.verification_code_3);
        mVerificationCode04 = findViewById(R.id.verification_code_4);
        // One watcher serves all four boxes, so afterTextChanged uses focus to learn which box
        // changed.
        mVerificationCode01.addTextChangedListener(this);
        mVerificationCode02.addTextChangedListener(this);
        mVerificationCode03.addTextChangedListener(this);
        mVerificationCode04.addTextChangedListener(this);

        mVerificationCodeMsgTextView = findViewById(R.id.verification_code_msg);
    }

    private void initData() {
        mVerificationCodePresenter = new VerificationCodePresenterImpl(this, this);
    }

    private void refreshVerificationCode() {
        // Queries TelephonyManager only while no device ID is cached; later refreshes reuse the
        // cached value.
        if (TextUtils.isEmpty(mIMEI)) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            mIMEI = tm.getDeviceId();
        }
        mVerificationCodePresenter.getVerifiCode(mIMEI);
    }

    /**
     * Both progress callbacks are empty, so the presenter's show and hide calls have no visible
     * effect.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Click-handler form of the refresh. It ignores the View argument and requests a new image
     * with the cached device ID.
     */
    public void refreshVerificationCode(View view) {
        refreshVerificationCode();
    }

    @Override
    public void getVerifiCodeSuccess(Bitmap bitmap) {
        mVerificationCodeImageView.setImageBitmap(bitmap);
    }

    @Override
    public void getVerifiCodeFailure(String error) {
        // Only a toast is shown, so the previous image stays on screen.
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void getConfirmCodeSuccess(String result) {
        // Success returns RESULT_OK with an empty bundle and no error key; the result string is
        // not used.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getConfirmCodeFailure(int type, String error) {
        if (type == 778) {// 验证码过期
            if (!TextUtils.isEmpty(error)) {
                mVerificationCodeMsgTextView.setText(error);
            }
            // Each clear fires afterTextChanged with empty text, which the length check ignores,
            // so clearing never submits. The activity stays open for a new attempt with a fresh
            // image.
            clearVerificationCode();
            refreshVerificationCode();
        } else {
            // Any other failure type ends the screen and hands the message back under
            // BUNDLE_KEY_VERIFICATION_ERROR.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_VERIFICATION_ERROR, error);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void clearVerificationCode() {
        mVerificationCode01.getText().clear();
        mVerificationCode02.getText().clear();
        mVerificationCode03.getText().clear();
        mVerificationCode04.getText().clear();
        mVerificationCode01.requestFocus();
    }


    @Override
    public void onBackPressed() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads all four boxes on every change, whichever box fired; s is only the text of the
        // changed box.
        String code01 = mVerificationCode01.getText().toString();
        String code02 = mVerificationCode02.getText().toString();
        String code03 = mVerificationCode03.getText().toString();
        String code04 = mVerificationCode04.getText().toString();

        // A deletion that leaves the changed box empty skips both the focus move and the
        // submission.
        if (s.length() > 0) {
            // Each focus block looks for an empty box, starting after the focused one and wrapping
            // around. If the other three are all filled, it leaves focus where it is.
            if (mVerificationCode01.isFocused()) {
                if (TextUtils.isEmpty(code02)) {
                    mVerificationCode02.requestFocus();
                } else if (TextUtils.isEmpty(code03)) {
                    mVerificationCode03.requestFocus();
                } else if (TextUtils.isEmpty(code04)) {
                    mVerificationCode04.requestFocus();
                }
            }
            if (mVerificationCode02.isFocused()) {
                if (TextUtils.isEmpty(code03)) {
                    mVerificationCode03.requestFocus();
                } else if (TextUtils.isEmpty(code04)) {
                    mVerificationCode04.requestFocus();
                } else if (TextUtils.isEmpty(code01)) {
                    mVerificationCode01.requestFocus();
                }
            }
            if (mVerificationCode03.isFocused()) {
                if (TextUtils.isEmpty(code04)) {
                    mVerificationCode04.requestFocus();
                } else if (TextUtils.isEmpty(code01)) {
                    mVerificationCode01.requestFocus();
                } else if (TextUtils.isEmpty(code02)) {
                    mVerificationCode02.requestFocus();
                }
            }
            if (mVerificationCode04.isFocused()) {
                if (TextUtils.isEmpty(code01)) {
                    mVerificationCode01.requestFocus();
                } else if (TextUtils.isEmpty(code02)) {
                    mVerificationCode02.requestFocus();
                } else if (TextUtils.isEmpty(code03)) {
                    mVerificationCode03.requestFocus();
                }
            }
            // Submits whenever all four boxes hold text, so a later edit that keeps them all
            // filled submits again. The code joins the boxes in order, for example "a", "b", "c",
            // "d" gives "abcd".
            if (!TextUtils.isEmpty(code01) && !TextUtils.isEmpty(code02)
                    && !TextUtils.isEmpty(code03) && !TextUtils.isEmpty(code04)) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(code01).append(code02).append(code03).append(code04);
                mVerificationCode = buffer.toString();
                // 提交验证码进行验证
                mVerificationCodePresenter.getConfirmCode(mMobile, mOperation, mVerificationCode);
            }
        }
    }
}
