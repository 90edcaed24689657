/*
 * Shows the patient header on the mine tab: avatar, name, telephone and membership icon, or a
 * login prompt when there is no patient data or the login has expired. refreshUI is the single
 * entry point for redrawing. It first runs with null right after inflation, so the view starts in
 * the logged-out state. Avatar taps go to a Callback set by the host, which picks update-avatar or
 * go-to-login from the same login check used for drawing.
 */
package com.health.patient.tabmine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.bean.PatientInfoModel;
import com.seldafen.util.Logger;

public class UserInfoView extends LinearLayout {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.user_avatar_iv)
    ImageView userAvatarIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.membership_icon_iv)
    ImageView membershipIconIv;
    @BindView(R.id.user_telephone_tv)
    TextView userTelephoneTv;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before refreshUI, because refreshUI reads the bound fields and would
        // otherwise hit nulls.
        ButterKnife.bind(this);
        refreshUI(null);
    }

    /**
     * A null model and an expired login both give the logged-out layout; only a non-null model
     * with a valid login shows the user's details.
     */
    public void refreshUI(PatientInfoModel patientInfoModel) {
        if (patientInfoModel == null) {
            Logger.i(TAG, "PatientInfoModel is null!");
            showLogOutUI();
        } else {
            if (hasLogged()) {
                showUserInfoUI(patientInfoModel);
            } else {
                showLogOutUI();
            }
        }
    }

    private void showLogOutUI() {
        userNameTv.setVisibility(View.VISIBLE);
        membershipIconIv.setVisibility(View.GONE);
        userTelephoneTv.setVisibility(View.GONE);
        // The avatar image is left as it was; only the text rows change here.
        userNameTv.setText(R.string.click_to_login);
    }

    private void showUserInfoUI(PatientInfoModel patientInfoModel) {
        loadHeaderImage(userAvatarIv, patientInfoModel.getAvatar());
        if (Strings.isNullOrEmpty(patientInfoModel.getName())) {
            userNameTv.setVisibility(View.GONE);
        } else {
            userNameTv.setVisibility(View.VISIBLE);
            userNameTv.setText(patientInfoModel.getName());
        }
        if (Strings.isNullOrEmpty(patientInfoModel.getMobile())) {
            userTelephoneTv.setVisibility(View.GONE);
        } else {
            userTelephoneTv.setVisibility(View.VISIBLE);
            // The mobile number is passed as the format argument of the mobile_label string, not
            // shown raw.
            userTelephoneTv.setText(getContext().getString(R.string.mobile_label, patientInfoModel.getMobile()));
        }
        setMembershipIconIv(membershipIconIv, patientInfoModel.getMemberShipLevUrl());
    }

    private void loadHeaderImage(ImageView headerIv, String avatarUrl) {
        if (Strings.isNullOrEmpty(avatarUrl)) {
            headerIv.setImageResource(R.drawable.pro_default_160);
        } else {
            String currentUrl = (String) headerIv.getTag();
            // A load is skipped only when the view's tag is a non-empty string equal to avatarUrl;
            // an empty or different tag always leads to setRoundAvatar.
            if (Strings.isNullOrEmpty(currentUrl) ||
                    !headerIv.getTag().equals(avatarUrl)) {
                // Half of the round_header_size dimension in pixels, so a 160 px header gives 80.
                int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.round_header_size) / 2;
                ImageUtils.setRoundAvatar(avatarUrl, headerIv, R.drawable.pro_default_160, avatarSize);
            }
        }
    }

    private void setMembershipIconIv(ImageView iconIv, String membershipUrl) {
        if (Strings.isNullOrEmpty(membershipUrl)) {
            iconIv.setVisibility(View.GONE);
        } else {
            iconIv.setVisibility(View.VISIBLE);
            ImageUtils.setHospitalImage(membershipUrl, iconIv);
        }
    }

    private boolean hasLogged() {
        // Logged in means the stored login for the current uid has not expired.
        return !IntentUtils.isLoginExpired(getContext(), AppSharedPreferencesHelper.getCurrentUid());
    }

    @OnClick(R.id.user_avatar_iv)
    public void onUserAvatarClick() {
        // A null callback is only logged, so taps before setCallback do nothing.
        if (hasLogged()) {
            if (callback == null) {
                Logger.e(TAG, "callback is null!");
            } else {
                callback.updateAvatar();
            }
        } else {
            if (callback == null) {
                Logger.e(TAG, "callback is null!");
            } else {
                callback.gotoLogin();
            }
        }
    }

    public interface Callback {
        void updateAvatar();

        void gotoLogin();
    }

    /**
     * Held only by reference; setCallback can replace it, or clear it with null, at any time.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
