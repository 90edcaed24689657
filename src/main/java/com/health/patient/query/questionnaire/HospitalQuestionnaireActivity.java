/*
 * Asks an injected presenter for the person's hospital state. When the presenter calls back, it
 * opens the inpatient questionnaire page in a web view, adding the card id as a URL parameter. The
 * presenter is only built when content is set, so query depends on onContentChanged having run
 * first. isActive tells the presenter whether callbacks still reach a live screen.
 */
package com.health.patient.query.questionnaire;

import android.text.TextUtils;

import com.health.patient.query.AbstractQueryHospitalInfoActivity;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientUiUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

import javax.inject.Inject;

/**
 * 住院调研
 */

public class HospitalQuestionnaireActivity extends AbstractQueryHospitalInfoActivity implements GetHospitalStateContract.View {
    @Inject
    GetHospitalStatePresenterImpl mGetHospitalStatePresenter;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Injection happens after the parent sets up content, and mGetHospitalStatePresenter stays
        // null until this runs.
        initPresenter();
    }

    private void initPresenter() {
        DaggerGetHospitalStatePresenterComponent.builder().getHospitalStatePresenterModule(new GetHospitalStatePresenterModule(this, this)).build().inject(this);
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.title_hospital_questionnaire);
    }

    @Override
    public void query() {
        // With no person id, the request is skipped and only a log line is written, so the user
        // sees no response.
        if (TextUtils.isEmpty(mPersonId)) {
            Logger.e(TAG, "Person id is empty");
        } else {
            mGetHospitalStatePresenter.getHospitalState(mPersonId);
        }
    }

    @Override
    public void startHospitalQuestionnaire(String cardId) {
        String url = SystemFunction.getInpatientQuestionnaireUrl();
        String title = getString(R.string.title_hospital_questionnaire);
        gotoWebViewActivity(url, title, cardId);
    }

    @Override
    public void showPromptDialog(String message) {
        ToastUtil.getInstance(this).showPromptDialog(message);
    }

    private void gotoWebViewActivity(String url, String title, String cardId) {
        StringBuilder stringBuilder = new StringBuilder(url);
        // A cardId of "123" yields url + "?card_id=123", and an empty cardId leaves the URL bare.
        if (!TextUtils.isEmpty(cardId)) {
            stringBuilder.append("?card_id=").append(cardId);
        }
        PatientUiUtils.gotoWebViewActivity(this, title, stringBuilder.toString());
    }

    @Override
    public boolean isActive() {
        // Becomes false once finish() has been called, so the presenter can drop late results.
        return !isFinishing();
    }
}
