package com.health.patient.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.GuideViewActivity;
import com.health.patient.elnotro.login.LoginActivityV2;
import com.huabei.ligong.R;
import com.seldavio.utils.UpdateUtil;
import com.evtario.appbase.share.GetShareAppConfigPresenterImpl;
import com.evtario.appbase.share.GetShareConfigContract;
import com.evtario.appbase.share.ShareConfigModel;
import com.evtario.appbase.share.SharePopupWindow;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

public class AboutActivity extends PatientBaseActivity implements GetShareConfigContract.View {
    private static final String TAG = AboutActivity.class.getSimpleName();

    /**
     * Built from the first share config that arrives and reused after that.
     */
    private SharePopupWindow mSharePopupWindow;
    private GetShareAppConfigPresenterImpl mGetShareAppConfigPresenter;


    private UpdateUtil updateUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initTitle();
        TextView currentVersion = (TextView) findViewById(R.id.version_name);
        String version = SystemFunction.getVersionName(this);
        // Trims build suffixes from the version name. "1.2.3-release" becomes "1.2.3".
        // "D-1.2.3-abc" first keeps the text after the first dash minus its final character,
        // "1.2.3-ab", then cuts at the next dash to give "1.2.3". A name with no dash is shown
        // unchanged.
        int spliIndex = version.indexOf('-');
        if (spliIndex != -1) {
            if (version.startsWith("D-")) {
                version = version.substring(spliIndex + 1, version.length() - 1);
                spliIndex = version.indexOf("-");
                if (spliIndex != -1) {
                    version = version.substring(0, spliIndex);
                }
            } else {
                version = version.substring(0, spliIndex);
            }
        }
        currentVersion.setText(getString(R.string.current_verison, version));
        TextView qrCodeTipLabel = (TextView) findViewById(R.id.about_qr_code_tip_label);
        qrCodeTipLabel.setText(AppSharedPreferencesHelper.getAboutQrCode());
        TextView hospitalLabel = (TextView) findViewById(R.id.label_hospital_name);
        String hospitalName = AppSharedPreferencesHelper.getAboutHospitalName();
        // An empty stored name falls back to the app name resource.
        if (hospitalName.isEmpty()) {
            hospitalName = getString(com.seldafen.R.string.app_name);
        }
        hospitalLabel.setText(hospitalName);
        // The logout callback clears the session, opens the login screen and finishes this
        // activity, so pressing back does not return here.
        updateUtil = new UpdateUtil(this, findViewById(R.id.iv_about_header), new UpdateUtil.OnEnvChooseListener() {
            @Override
            public void onEnvChoose() {}

            @Override
            public void doLogout() {
                doLogoutSession();
                startActivity(new Intent(AboutActivity.this, LoginActivityV2.getClass(AboutActivity.this)));
                finish();
            }
        });

        TextView copyRight = (TextView) findViewById(R.id.copyright);
        copyRight.setText(AppSharedPreferencesHelper.getCopyRight());

        // Created after initTitle, but the share button reads this field only when it is clicked,
        // and by then onCreate has finished.
        mGetShareAppConfigPresenter = new GetShareAppConfigPresenterImpl(this, this);
        initNotificationSoundView();
    }



    private void initTitle() {
        decodeSystemTitle(com.seldafen.R.string.about, backClickListener);
        // The share preference defaults to false, so the button appears only when true has been
        // stored.
        if (isShowShareIcon()) {
            overrideTitleActionBtn(com.seldafen.R.string.share_text, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mGetShareAppConfigPresenter.getShareConfig();
                }
            });
        }

    }

    //判断是否显示分享的图表
    private boolean isShowShareIcon() {
        return AppSharedPreferencesHelper.isShowShareIcon(false);
    }

    public void doFeedback(View view) {
    }

    /*
    检查版本更新
     */
    public void doUpgrade(View view) {
        updateUtil.checkUp(true, true);
    }


    public void gotoWelcomePage(View view) {
        GuideViewActivity.startFromSetting(this);
    }

    @Override
    public void showProgress() {
        showLoadingView(getString(com.seldafen.R.string.loading));
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    /**
     * Reports the view as active until the activity starts finishing.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showErrorResponsePrompt(String errorMessage) {
        ToastUtil.getInstance(mContext).promptServerError(errorMessage);
    }

    @Override
    public void showShareWay(ShareConfigModel shareConfigModel) {
        showShareView(shareConfigModel);
    }

    private void showShareView(ShareConfigModel shareConfigModel) {
        // Later calls reuse the first popup, so the model passed on those calls is not applied to
        // it.
        if (mSharePopupWindow == null) {
            mSharePopupWindow = new SharePopupWindow(this, shareConfigModel);
        }
        // Anchored to the content view, centred at the bottom with no offset.
        mSharePopupWindow.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initNotificationSoundView() {
        CheckBox openedView = (CheckBox) findViewById(R.id.notification_sound_open);
        openedView.setChecked(AppSharedPreferencesHelper.isNotificationSoundOpened());
    }

    /**
     * A CompoundButton toggles before its click listener runs, so isChecked already holds the new
     * state that gets stored. Any other view is logged and ignored, and the setting stays as it
     * was.
     */
    public void setNotificationSound(final View view) {
        if (!(view instanceof CheckBox)) {
            Logger.e(TAG, "setNotificationSound, unexpected view clicked.");
            return;
        }

        CheckBox checkBox = (CheckBox)view;
        boolean isChecked = checkBox.isChecked();
        AppSharedPreferencesHelper.setNotificationSound(isChecked);
    }
}
