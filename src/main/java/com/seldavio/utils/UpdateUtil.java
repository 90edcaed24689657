/*
 * Checks the server for a newer app version and offers a switch between test and release servers.
 * checkUp posts the current version name and platform to "checkVersion", reads data.version from
 * the reply and compares it with compareVersion; a strictly newer version is shown in a dialog,
 * otherwise only a manual check gets a toast. The constructor wires a long press on envView to a
 * dialog that stores the test server URL and the environment flag in AppSharedPreferencesHelper,
 * then calls the listener's onEnvChoose followed by doLogout.
 */
package com.seldavio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.R;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Asks the server for the latest version and tells the user about it (nothing is downloaded);
 * a long press on the given view chooses the server environment.
 */
public class UpdateUtil {

    private static final String TAG = UpdateUtil.class.getSimpleName();
    private static final String METHOD_CHECK_VERSION = "checkVersion";

    private final Activity mActivity;
    /**
     * Called without a null check in chooseEnv, so it must not be null.
     */
    private final OnEnvChooseListener mListener;

    public UpdateUtil(Activity activity, View envView, OnEnvChooseListener listener) {
        mActivity = activity;
        mListener = listener;
        envView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showEnvChooser();
                return true;
            }
        });
    }

    /**
     * @param manual       the user asked: say so also when the app is up to date or the check fails
     * @param showProgress show a progress dialog while checking
     */
    public void checkUp(final boolean manual, boolean showProgress) {
        // Null when no dialog is wanted; dismiss() accepts null.
        final ProgressDialog progress = showProgress
                ? ProgressDialog.show(mActivity, null, mActivity.getString(R.string.update_checking)) : null;
        final String current = SystemFunction.getVersionName(mActivity);
        EvtarioHttpRequestUtil request = new EvtarioHttpRequestUtil(mActivity);
        Map<String, String> params = new HashMap<>();
        params.put("version", current);
        params.put("platform", "android");
        request.encodeParamMap(params, "", "");
        request.doAsyncRequestPost(METHOD_CHECK_VERSION, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Dismissed first on both outcomes, before any dialog or toast appears.
                        dismiss(progress);
                        JSONObject json = JSonUtils.parseObjectWithoutException(result);
                        // Invalid JSON, a missing "data" object or a missing "version" all lead to
                        // a null version. That takes the else branch, so a manual check then
                        // reports the app as up to date.
                        JSONObject data = json == null ? null : json.getJSONObject("data");
                        String latest = data == null ? null : data.getString("version");
                        // Only a strictly newer server version opens the dialog; equal or older
                        // versions do not.
                        if (latest != null && compareVersion(latest, current) > 0) {
                            // The dialog shows the server's description, and its only button just
                            // closes it.
                            new AlertDialog.Builder(mActivity)
                                    .setTitle(mActivity.getString(R.string.update_new_version, latest))
                                    .setMessage(data.getString("description"))
                                    .setPositiveButton(R.string.dialog_i_know, null)
                                    .show();
                        } else if (manual) {
                            ToastUtil.getInstance(mActivity).makeText(R.string.update_latest);
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismiss(progress);
                        Logger.e(TAG, "checkUp failed: " + code + " " + msg);
                        if (manual) {
                            // A manual check shows the failure message as a toast; an automatic
                            // check only logs it.
                            ToastUtil.getInstance(mActivity).makeText(msg);
                        }
                        return true;
                    }
                });
    }

    private static void dismiss(ProgressDialog progress) {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Compares the numbers of two version names in order, e.g. "1.10.0" > "1.9".
     */
    static int compareVersion(String a, String b) {
        // Compares runs of digits pairwise and ignores all other characters. "1.10.0" against
        // "1.9" compares 1 with 1, then 10 with 9, and returns 1. A missing part counts as 0, so
        // "1.0" equals "1".
        Matcher ma = Pattern.compile("\\d+").matcher(a);
        Matcher mb = Pattern.compile("\\d+").matcher(b);
        while (true) {
            boolean fa = ma.find();
            boolean fb = mb.find();
            // Ends only when both strings run out of numbers, or earlier when a pair differs.
            if (!fa && !fb) {
                return 0;
            }
            long na = fa ? Long.parseLong(ma.group()) : 0;
            long nb = fb ? Long.parseLong(mb.group()) : 0;
            if (na != nb) {
                return na > nb ? 1 : -1;
            }
        }
    }

    private void showEnvChooser() {
        final EditText urlInput = new EditText(mActivity);
        // Pre-filled with the stored test URL so it can be edited.
        urlInput.setText(AppSharedPreferencesHelper.getBackStageTestServerURL());
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.env_choose_title)
                .setView(urlInput)
                .setPositiveButton(R.string.env_test_server, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves the trimmed URL before switching, so the test environment uses the
                        // new address.
                        AppSharedPreferencesHelper.setBackStageTestServerURL(mActivity, urlInput.getText().toString().trim());
                        chooseEnv(true);
                    }
                })
                .setNegativeButton(R.string.env_release_server, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The release choice leaves the stored test URL untouched.
                        chooseEnv(false);
                    }
                })
                .show();
    }

    private void chooseEnv(boolean testServer) {
        // The flag is stored before the listener runs, so its callbacks already see the new
        // environment.
        AppSharedPreferencesHelper.setEnableBackStageTestUrl(mActivity, testServer);
        mListener.onEnvChoose();
        // The session belongs to the old server.
        mListener.doLogout();
    }

    /**
     * chooseEnv calls onEnvChoose first and doLogout second.
     */
    public interface OnEnvChooseListener {
        void onEnvChoose();

        void doLogout();
    }
}
