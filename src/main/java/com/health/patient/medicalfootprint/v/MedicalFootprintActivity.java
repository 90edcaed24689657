/*
 * Shows three counts for a patient taken from a MedicalFootprint, and lets the user either close
 * the screen or go on to identity verification. The person id arrives in the launching intent
 * under "person_id". Once the layout is set, the presenter is created and asked for the footprint,
 * and its success or failure callback fills the text views or shows a toast. Choosing see starts
 * VerifyIdentityActivity for a result with request code 1. If verification returns the same person
 * id, the health record screen opens, and this activity finishes afterwards.
 */
package com.health.patient.medicalfootprint.v;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.patient.IntentUtils;
import com.health.patient.medicalfootprint.MedicalFootprintContract;
import com.health.patient.medicalfootprint.m.MedicalFootprint;
import com.health.patient.medicalfootprint.p.MedicalFootprintPresenterImpl;
import com.health.patient.verifyidentity.v.VerifyIdentityActivity;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

/**
 * 是否查看就诊足迹
 */
public class MedicalFootprintActivity extends PatientBaseActivity implements MedicalFootprintContract
        .MedicalFootprintView {
    private static final String TAG = MedicalFootprintActivity.class
            .getSimpleName();

    /**
     * Patient id read from the launching intent; it is sent to the presenter and to verification,
     * and compared with the id verification returns.
     */
    private String mPersonId;
    private MedicalFootprintContract.MedicalFootprintPresenter mPresenter;
    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.inspect)
    TextView mInspect;
    @BindView(R.id.criterion)
    TextView mCriterion;

    /**
     * Bound to the ignore view; it simply closes the screen.
     */
    @OnClick(R.id.ignore)
    void onIgnoreClick() {
        // 忽略
        finish();
    }

    @OnClick(R.id.see)
    void onSeeClick() {
        gotoVerifyIdentityActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers onContentChanged, which starts the data load.
        setContentView(R.layout.activity_medical_footprint);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Order matters: the id must be read before the presenter is built and asked for data with
        // it.
        analysisBundle();
        initData();
        getMedicalFootprint();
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
    public void getMedicalFootprintSuccess(MedicalFootprint date) {
        updateMedicalFootprint(date);
    }

    @Override
    public void getMedicalFootprintFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled verification, closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            // 1 is the request code used by gotoVerifyIdentityActivity.
            if (1 == requestCode) {
                gotoHealthRecordActivity(data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            Logger.d(TAG, "resultCode=" + resultCode);
            finish();
        }
    }

    private void gotoHealthRecordActivity(Intent data) {
        // With no data or no extras, the screen stays open.
        if (data != null && data.getExtras() != null) {
            String personId = data.getExtras().getString("person_id");
            // Health records open only when verification returns a non-empty id equal to the one
            // this screen was opened with; the screen closes whether or not they match.
            if (!TextUtils.isEmpty(personId) && TextUtils.equals(mPersonId, personId)) {
                IntentUtils.gotoHealthRecordActivity(this, mPersonId);
            }
            finish();
        }
    }

    private void updateMedicalFootprint(MedicalFootprint medicalFootprint) {
        // A null footprint leaves the text views unchanged; otherwise each count is formatted into
        // its string resource and then highlighted.
        if (medicalFootprint != null) {
            String registerCount = medicalFootprint.getAppointment_count();
            generateDisplayForTextView(mRegister, String.format(getString(R.string
                    .dialog_item_register_count), registerCount), registerCount);
            String inspectCount = medicalFootprint.getJiancha_count();
            generateDisplayForTextView(mInspect, String.format(getString(R.string
                    .dialog_item_inspect_count), inspectCount), inspectCount);
            String criterionCount = medicalFootprint.getJianyan_count();
            generateDisplayForTextView(mCriterion, String.format(getString(R.string
                    .dialog_item_criterion_count), criterionCount), criterionCount);
        }
    }

    private void analysisBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // 提示
            Logger.e(TAG, "bundle is null");
            finish();
        } else {
            mPersonId = bundle.getString("person_id");
        }
    }

    private void initData() {
        mPresenter = new MedicalFootprintPresenterImpl(this, this);
    }

    private void getMedicalFootprint() {
        mPresenter.getMedicalFootprint(mPersonId);
    }

    private void generateDisplayForTextView(TextView textView, String content, String replaceContent) {
        // Skips the view when it is missing or either text is null or empty, leaving its current
        // text.
        if (textView == null || TextUtils.isEmpty(content) || TextUtils.isEmpty(replaceContent)) {
            return;
        }
        int color = Color.parseColor("#ed761c");
        // Only the first occurrence of the count is colored; e.g. content "Visits: 12" with "12"
        // gives start 8 and end 10.
        int startIndex = content.indexOf(replaceContent);
        int endIndex = startIndex + replaceContent.length();
        SpannableStringBuilder style = getSpannableStringBuilder(content, startIndex, endIndex, color);
        textView.setText(style);
    }

    private SpannableStringBuilder getSpannableStringBuilder(String content, int startIndex, int endIndex, int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // EXCLUSIVE_INCLUSIVE means text later inserted right after the count takes the color,
        // while text inserted before it does not.
        style.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, SpannableStringBuilder
                .SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    private void gotoVerifyIdentityActivity() {
        // 跳到认证
        Intent verifyIdentityIntent = new Intent(this, VerifyIdentityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("person_id", mPersonId);
        verifyIdentityIntent.putExtras(bundle);
        // Request code 1 routes the result back through onActivityResult to
        // gotoHealthRecordActivity.
        startActivityForResult(verifyIdentityIntent, 1);
    }
}
