/*
 * Supplies string resource ids for the avatar-update flow to UpdateAvatarDelegateBase, and writes
 * a new avatar value into the local user table.
 */
package com.health.patient.tabmine;

import android.app.Activity;

import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.evtario.patientbase.db.MyInfoDB;

public class UpdateAvatarDelegate extends UpdateAvatarDelegateBase {
    public UpdateAvatarDelegate(Activity activity, LoadingDelegate loadingDelegate, UpdateAvatarListener listener) {
        super(activity, loadingDelegate, listener);
    }

    @Override
    protected int update_header_msg() {
        return R.string.update_header_msg;
    }

    @Override
    protected int update_header_gallery() {
        return R.string.update_header_gallery;
    }

    @Override
    protected int update_header_camera() {
        return R.string.update_header_camera;
    }

    @Override
    protected int update_header_failed() {
        return R.string.update_header_failed;
    }

    @Override
    protected int update_header_suc() {
        return R.string.update_header_suc;
    }

    @Override
    protected void updateDb(String avatar) {
        // The row is chosen by the current uid from shared preferences, so the change applies to
        // whichever user is signed in. Only the avatar column changes.
        MyInfoDB.getInstance(mActivity).updateColumn(AppSharedPreferencesHelper.getCurrentUid(), MyInfoDB.Columns.AVATAR.getName(), avatar);
    }
}
