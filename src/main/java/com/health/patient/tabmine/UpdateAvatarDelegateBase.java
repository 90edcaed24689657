/*
 * Handles an avatar change from choosing a picture to saving it as the user's avatar. showDialog
 * offers gallery or camera and starts the picker from mActivity, and that activity must forward
 * its onActivityResult here. onActivityResult copies the picture into avatar.jpg in the cache
 * directory and calls uploadAvatar, which uploads the file and reads the saved name from the
 * reply; saveAvatar then sends that name to doUpdateAvatar. Loading is shown when the upload
 * starts and hidden on each path that ends the process, and subclasses supply the texts and
 * updateDb.
 */
package com.health.patient.tabmine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.http.EvtarioRestClientUtil;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Changes the user's avatar: the picture is taken from the gallery or the camera, uploaded, and the
 * returned address is saved as the new avatar (updateUser). Subclasses give the texts and store the
 * avatar locally.
 */
public abstract class UpdateAvatarDelegateBase {
    private static final String TAG = UpdateAvatarDelegateBase.class.getSimpleName();
    /**
     * These request codes separate this delegate's results from any other results the host
     * activity receives.
     */
    private static final int REQUEST_GALLERY = 30001;
    private static final int REQUEST_CAMERA = 30002;

    public interface LoadingDelegate {
        void showLoading();

        void hideLoading();
    }

    public interface UpdateAvatarListener {
        void updateByUrl(String url);
    }

    protected final Activity mActivity;
    private final LoadingDelegate mLoadingDelegate;
    private final UpdateAvatarListener mListener;

    public UpdateAvatarDelegateBase(Activity activity, LoadingDelegate loadingDelegate, UpdateAvatarListener listener) {
        mActivity = activity;
        mLoadingDelegate = loadingDelegate;
        mListener = listener;
    }

    /**
     * These five methods return string resource ids: the dialog title, the two choices, and the
     * failure and success toasts.
     */
    protected abstract int update_header_msg();

    protected abstract int update_header_gallery();

    protected abstract int update_header_camera();

    protected abstract int update_header_failed();

    protected abstract int update_header_suc();

    /**
     * Called with the new address only after the server has accepted it, right after the
     * preference is updated.
     */
    protected abstract void updateDb(String avatar);

    public void showDialog() {
        String[] items = {mActivity.getString(update_header_gallery()), mActivity.getString(update_header_camera())};
        new AlertDialog.Builder(mActivity)
                .setTitle(update_header_msg())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the gallery, matching the order of items; any other index
                        // starts the camera.
                        if (which == 0) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            mActivity.startActivityForResult(intent, REQUEST_GALLERY);
                        } else {
                            // With no output extra, the camera returns only a small thumbnail
                            // bitmap in the result extras, which onActivityResult reads under
                            // "data".
                            mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        }
                    }
                })
                .show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, empty results and other request codes are ignored, so the host can
        // forward every result here.
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)) {
            return;
        }
        // Every pick overwrites the same cache file.
        File file = new File(mActivity.getCacheDir(), "avatar.jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            if (requestCode == REQUEST_GALLERY) {
                InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8192-byte chunks; the loop ends when read returns 0 or less, and -1
                // marks the end of the stream.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                in.close();
            } else {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            out.close();
        } catch (Exception e) {
            // A failure while reading the picture or writing the file shows the failure toast, and
            // no upload is made.
            Logger.e(TAG, "read picture failed: " + e.getMessage());
            ToastUtil.getInstance(mActivity).makeText(update_header_failed());
            return;
        }
        uploadAvatar(file);
    }

    private void uploadAvatar(File file) {
        mLoadingDelegate.showLoading();
        new EvtarioRestClientUtil(mActivity).uploadFile(file, SystemFunction.getPrescriptionFileUrl(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                String url = EvtarioHttpRequestUtil.parseSavedFileName(result);
                // A reply with no saved file name is treated as a failed upload; calling onFailure
                // hides loading and shows the failure toast.
                if (url == null) {
                    onFailure(0, null);
                } else {
                    saveAvatar(url);
                }
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mLoadingDelegate.hideLoading();
                ToastUtil.getInstance(mActivity).makeText(update_header_failed());
                return true;
            }
        });
    }

    private void saveAvatar(final String url) {
        // Loading stays shown from the upload through this second request, so it is hidden only
        // when this request ends or a failure path runs.
        new EvtarioHttpRequestUtil(mActivity).doUpdateAvatar(url, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        mLoadingDelegate.hideLoading();
                        // The local preference changes only after the server accepts the address,
                        // so a failed save leaves the old avatar in place.
                        AppSharedPreferencesHelper.setCurrentUserPicture(url);
                        updateDb(url);
                        mListener.updateByUrl(url);
                        ToastUtil.getInstance(mActivity).makeText(update_header_suc());
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        mLoadingDelegate.hideLoading();
                        ToastUtil.getInstance(mActivity).makeText(update_header_failed());
                        return true;
                    }
                });
    }
}
