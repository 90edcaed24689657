/*
 * Shared helper for short toasts and a reusable single-button prompt dialog. getInstance keeps one
 * instance and replaces it whenever the Context passed is not equal to the stored one. Each
 * instance records when each message text or resource id was last shown and suppresses repeats
 * within two seconds. Both toast paths and the dialog do nothing while the Context is a finishing
 * Activity. The dialog is built once per instance; later calls only replace its message and show
 * it again.
 */
package com.seldafen.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seldafen.R;
import com.seldafen.widget.MyDialogFactory;

import java.util.HashMap;
import java.util.Map;

public final class ToastUtil {

    private final static String TAG = ToastUtil.class.getSimpleName();

    private static ToastUtil toast;
    private static Context context;
    private Toast mToast;

    /**
     * Keys are either message Strings or Integer resource ids, so the same text shown by id and by
     * string is throttled separately. Values are the last show time in milliseconds.
     */
    private final Map<Object, Long> map = new HashMap<>();
    private static final long INTERVAL = 2000;
    private Dialog mPromptDialog;
    private TextView mTipTextView;
    private Callback mPromptCallback;


    private ToastUtil(Context context){
        setContext(context);
    }

    public static ToastUtil getInstance(Context ctx){
        synchronized (ToastUtil.class){
            // Because Contexts are compared with equals, switching to another Activity builds a
            // fresh instance, which also resets the throttle map, the reused toast and the dialog.
            if(toast == null || !context.equals(ctx)){
                toast = new ToastUtil(ctx);
            }
        }
        return toast;
    }

    private static void setContext(Context ctx){
        context = ctx;
    }

    public void makeText(int resourceId) {
        // Duration 0 is the value of Toast.LENGTH_SHORT.
        makeText(resourceId, 0);
    }

    public void makeText(String str) {
        // Null or empty text is logged and dropped before it reaches the throttle.
        if(TextUtils.isEmpty(str)){
            Logger.d(TAG, "makeText str is null");
            return;
        }
        makeText(str, 0);
    }

    public void cancelToast() {
        if (mToast == null) {
            Logger.d(TAG, "toast object is null, do nothing");
            return;
        }
        mToast.cancel();
    }

    private void makeText(String str, int duration) {
        if(context == null){
            return;
        }
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            if(activity.isFinishing()){
                return;
            }
        }
        // Example: a message last shown at 1000 ms is skipped at 2500 ms (1500 elapsed) and shown
        // again at 3001 ms (2001 elapsed, more than INTERVAL).
        if(map.get(str) == null
                || (System.currentTimeMillis() - map.get(str)) > INTERVAL){
            // String messages reuse one Toast, so new text replaces the visible one instead of
            // queueing another toast.
            if(mToast == null){
                mToast = Toast.makeText(context,str,duration);
            }else{
                mToast.setText(str);
            }
            mToast.show();
            map.put(str,System.currentTimeMillis());
        }
    }

    private void makeText(int resourceId, int duration) {
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            if(activity.isFinishing()){
                return;
            }
        }
        if (map.get(resourceId) == null
                || (System.currentTimeMillis() - map.get(resourceId)) > INTERVAL) {
            // Resource-id toasts create a new Toast each time and never touch mToast, so
            // cancelToast does not affect them.
            Toast.makeText(context, resourceId, duration).show();
            map.put(resourceId, System.currentTimeMillis());
        }
    }

    public void promptServerError(String str) {
        showPromptDialog(str);
    }

    public void promptServerError(String str, Callback callback) {
        showPromptDialog(str, callback);
    }

    public void promptEmptyAccount() {
        makeText(R.string.username_error);
    }

    public void promptEmptyPassword() {
        makeText(R.string.password_error);
    }

    public void promptInvalidPassword() {
        showPromptDialog(R.string.password_less_error);
    }

    public void promptInputOldPassword() {
        makeText(R.string.set_old_pwd_is_null);
    }

    public void promptInputNewPassword() {
        makeText(R.string.set_pwd_is_null);
    }

    public void promptInputConfirmPassword() {
        makeText(R.string.reset_pwd_is_null);
    }

    public void promptDiffForTwoPassword() {
        showPromptDialog(R.string.two_pwd_diff);
    }

    public void promptInvalidAccount() {
        showPromptDialog(R.string.username_Format_error);
    }

    public void promptEmptyAuthorityCode() {
        makeText(R.string.authoritycode_error);
    }

    public void promptInputName() {
        makeText(R.string.prompt_empty_name);
    }

    public void promptInputAuthenticName() {
        makeText(R.string.prompt_empty_authentic_name);
    }

    public void promptInputID() {
        makeText(R.string.prompt_empty_id);
    }

    public void promptInvalidID() {
        showPromptDialog(R.string.prompt_invalid_id);
    }

    public void promptInputMobile() {
        makeText(R.string.prompt_empty_mobile);
    }

    public void promptInvalidMobile() {
        showPromptDialog(R.string.prompt_invalid_mobile);
    }

    public void promptMaxCardSize() {
        showPromptDialog(R.string.prompt_exceed_max_card_size);
    }

    public void promptInputAddress() {
        makeText(R.string.prompt_empty_address);
    }

    public void showPromptDialog(int resID) {
        showPromptDialog(context.getString(resID));
    }

    public void showPromptDialog(String msg){
        showPromptDialog(msg,null);
    }

    public void showPromptDialog(String msg, final Callback callback) {
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            if(activity.isFinishing()){
                return;
            }
        }
        // Kept in a field because the click listener is created only once; reading the field at
        // click time makes the latest caller's callback the one invoked.
        mPromptCallback = callback;
        if (mPromptDialog == null) {
            mPromptDialog = MyDialogFactory.getDialogFactory()
                    .showCommonDialog(context, msg,
                            null, context.getString(R.string.dialog_i_know), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPromptCallback != null) {
                                mPromptCallback.close();
                            }
                            mPromptDialog.dismiss();
                        }
                    }, 0, 0);
        } else {
            // Reuse path: the message view is found by R.id.tv_msg, so the dialog built by
            // MyDialogFactory has to contain a TextView with that id.
            mTipTextView = (TextView) mPromptDialog.findViewById(R.id.tv_msg);
            mTipTextView.setText(msg);
            mPromptDialog.show();
        }
    }


    /**
     * Called when the user clicks the prompt's button, just before the dialog is dismissed.
     */
    public interface Callback {
        void close();
    }
}
