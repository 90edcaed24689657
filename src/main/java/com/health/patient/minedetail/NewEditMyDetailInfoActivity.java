/*
 * Reuses the read-only info screen with an editable-name layout and adds a save action to the
 * title bar. Saving trims the name and rejects an empty one. It then sends the profile update with
 * the ID card and gender unchanged. On success it updates mPatientInfo, posts RefreshInfoEvent and
 * closes; on failure it shows the server message and stays open.
 */
package com.health.patient.minedetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.patientbase.bean.PatientInfoModel;
import com.seldafen.event.RefreshInfoEvent;
import com.seldafen.http.HttpRequestListener;

/**
 * Personal information with the name editable; saving sends it (updateUser, operation "basic")
 * and tells the "me" tab.
 */
public class NewEditMyDetailInfoActivity extends MineDetailInfoActivity {
    public static void start(Activity activity, PatientInfoModel patientInfo, boolean showAvatar) {
        start(activity, NewEditMyDetailInfoActivity.class, patientInfo, showAvatar);
    }

    @Override
    protected int getLayoutResId() {
        // This layout must keep my_name as an EditText, since the save click casts it. It also
        // needs every id the parent's onCreate looks up.
        return R.layout.activity_new_edit_my_detail_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first because it sets the layout and fills mPatientInfo, which the
        // save click reads.
        overrideTitleActionBtn(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(((EditText) findViewById(R.id.my_name)).getText().toString().trim());
            }
        });
    }

    private void save(final String name) {
        // The check runs on the trimmed text, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            showMsg(getString(R.string.name_empty_prompt));
            return;
        }
        showLoadingView();
        // Gender is sent as its number in string form; for example, 2 becomes "2".
        new EvtarioHttpRequestUtil(this).doUpdateProfile("basic", name, mPatientInfo.getId_card(), null, null,
                String.valueOf(mPatientInfo.getGender()), null, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        // The local model takes the new name only after the server accepts it, so
                        // a failed save leaves it unchanged.
                        mPatientInfo.setName(name);
                        // The event carries the updated model so other screens can refresh before
                        // this one finishes.
                        postEventBus(new RefreshInfoEvent(mPatientInfo));
                        finish();
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        showMsg(msg);
                        return true;
                    }
                });
    }
}
