/*
 * Parses server JSON responses and, when a response's "style" field marks an alert, shows its
 * "codeDesc" text in a dialog with a single acknowledge button. markShowAlert(String) keeps the
 * raw alert response in errorMsg so that showAlert or showAlertAndFinish can later show it over an
 * Activity, so the marking call must come first. SHOW_ALERTING is set when an alert is marked or
 * built, and cleared when the dialog is dismissed or cancelled. All methods share the one static
 * errDialog: checkErrorCode reuses it, while checkErrorAlert replaces it.
 */
package com.seldafen.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.seldafen.R;
import com.seldafen.widget.MyDialogFactory;

public class ServerResponseErrorAlert {

    /**
     * Holds the raw JSON of the last response whose style was "1", and stays empty until one
     * arrives.
     */
    private static String errorMsg = "";

    /**
     * Only isShowErrorAlert reads this flag, so callers use it to learn whether an alert is
     * pending or on screen.
     */
    private static boolean SHOW_ALERTING = false;
    /**
     * The click listeners dismiss whatever dialog this field holds when the click happens, not the
     * dialog they were built with.
     */
    private static Dialog errDialog;

    /**
     * The style value is compared as the string "1". For example, {"style":"1","codeDesc":"x"} is
     * stored and flagged, while {"style":"0"} leaves both errorMsg and the flag unchanged.
     */
    public static void markShowAlert(String result) {
        JSONObject resultJson = JSONObject.parseObject(result);
        String alert = resultJson.getString("style");
        if (alert != null && alert.equals("1")) {
            errorMsg = result;
            markShowAlert();
        }
    }

    public static void showAlert(Activity activity) {
        ServerResponseErrorAlert.checkErrorAlert(errorMsg, activity, false);
    }

    public static void showAlertAndFinish(Activity activity) {
        // Passing true makes the dismiss and cancel listeners finish the activity after clearing
        // the flag.
        ServerResponseErrorAlert.checkErrorAlert(errorMsg, activity, true);
    }
        
       
   
    /**
     * Shows the server's error description when the response code is non-zero.
     */
    private static boolean checkErrorCode(String data, Context mContext) {
    	boolean show = false;
    	JSONObject jsonObject = JSONObject.parseObject(data);
        // A missing "code" reads as 0 here, so such a response counts as success and shows
        // nothing.
        int code = jsonObject.getIntValue("code");
        if(code != 0){
            boolean alert = jsonObject.getBoolean("style");
            if(alert){
                String codeDes = jsonObject.getString("codeDesc");
                // The dialog is built only on the first call. Later calls re-show the same
                // instance, so its text stays the codeDesc from that first call.
                if(errDialog == null){
                    errDialog = MyDialogFactory.getDialogFactory().showCommonDialog(mContext, codeDes,
                            null, mContext.getString(R.string.server_error_alert_feedback_dialog_know), null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    errDialog.dismiss();
                                }
                            }, 0,R.color.text_enable_color);
                }else{
                    errDialog.show();
                }

            }
            // The result is true for every non-zero code, even when style is false and no dialog
            // appears.
            show = true;
        }
        return show;
	}

    public static void markShowAlert() {
        SHOW_ALERTING = true;
    }

    public static void cancelShowAlert() {
        SHOW_ALERTING = false;
    }

    public static boolean isShowErrorAlert() {
        return SHOW_ALERTING;
    }

    /**
     * Unlike checkErrorCode, this builds a new dialog on every call and overwrites errDialog, so
     * the text always comes from the result passed in.
     */
    public static void checkErrorAlert(String result, final Activity activity, final boolean finish) {
        JSONObject resultJson = JSONObject.parseObject(result);
        String alert = resultJson.getString("style");
        if (alert != null && alert.equals("1")) {
            String codeDes = resultJson.getString("codeDesc");
            errDialog = MyDialogFactory.getDialogFactory().showCommonDialog(activity, codeDes,
                    null, activity.getString(R.string.server_error_alert_feedback_dialog_know), null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            errDialog.dismiss();
                        }
                    }, 0,R.color.text_enable_color);
            // Dismiss and cancel run the same steps, so the flag is cleared and the optional
            // finish happens whichever way the dialog closes.
            errDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ServerResponseErrorAlert.cancelShowAlert();
                    if (finish) {
                        activity.finish();
                    }
                }
            });
            errDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ServerResponseErrorAlert.cancelShowAlert();
                    if (finish) {
                        activity.finish();
                    }
                }
            });
            // The flag is set only after the listeners are attached, so it is raised only when an
            // alert dialog was actually built.
            ServerResponseErrorAlert.markShowAlert();
        }
    }

}
