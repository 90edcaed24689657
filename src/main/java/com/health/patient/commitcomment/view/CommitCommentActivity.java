/*
 * Screen with one text field whose title-bar submit button sends the trimmed text together with
 * the current user token. Empty input only shows a toast. Otherwise a loading view stays up until
 * the request ends. Success closes the screen with RESULT_OK. Failure keeps the typed text and
 * shows the returned message.
 */
package com.health.patient.commitcomment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

/**
 * Writes a comment for the sufferers' circle and posts it (patientCommunication, operation "save");
 * the circle reloads when this screen finishes with RESULT_OK.
 */
public class CommitCommentActivity extends PatientBaseActivity {
    private EditText commentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_comment);
        decodeSystemTitle(R.string.commit_comment_title, backClickListener);
        // The submit action replaces the title bar's action button; clicks can only arrive after
        // onCreate has set commentEt.
        overrideTitleActionBtn(com.health.im.R.string.text_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitComment();
            }
        });
        commentEt = (EditText) findViewById(R.id.comment_et);
    }

    private void commitComment() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "", which triggers
        // the toast below.
        String content = commentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance(this).makeText(R.string.commit_comment_empty);
            return;
        }
        // The loading view is dismissed in both callbacks, so neither outcome leaves it showing.
        showLoadingView();
        new EvtarioHttpRequestUtil(this).savePatientCommunicaiton(content, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        // The result is set before finish so the caller receives RESULT_OK when
                        // this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        // The screen stays open on failure, so the user can submit the same text
                        // again.
                        ToastUtil.getInstance(CommitCommentActivity.this).makeText(msg);
                        return true;
                    }
                });
    }
}
