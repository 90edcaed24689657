/*
 * Every public showCommonDialog overload ends in createDialog, which inflates dialog_common and
 * fills the title, message and two buttons. The overloads only add defaults: a null title, cancel
 * and ok labels from resources, and colour 0. The string variants show the dialog at once, while
 * the View variant first adds its view to R.id.dialog_content. The shared instance is created
 * lazily under the class lock.
 */
package com.seldafen.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.seldafen.R;

/**
 * Builds and shows the app's prompt dialog: an optional title, a message (or a given content
 * view) and up to two buttons. A button whose text is empty is hidden; any button click closes
 * the dialog and then runs its listener. The colour arguments are colour resources, 0 keeps the
 * default colour.
 */
public class MyDialogFactory {

    /**
     * Created on the first getDialogFactory call and never reset. It holds no per-dialog state, so
     * all callers can share it.
     */
    private static MyDialogFactory sFactory;

    /**
     * synchronized, so two threads calling at the same moment still get one instance.
     */
    public static synchronized MyDialogFactory getDialogFactory() {
        if (sFactory == null) {
            sFactory = new MyDialogFactory();
        }
        return sFactory;
    }

    public Dialog showCommonDialog(Context context, String msg, View.OnClickListener leftListener,
                                   View.OnClickListener rightListener) {
        // The left button gets the cancel label and the right button the ok label. Either listener
        // may be null, and then a click only closes the dialog.
        return showCommonDialog(context, msg, context.getString(R.string.my_dialog_cancel),
                context.getString(R.string.my_dialog_ok), leftListener, rightListener);
    }

    public Dialog showCommonDialog(Context context, String msg, String leftText, String rightText,
                                   View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The null title hides the title view.
        return showCommonDialog(context, null, msg, leftText, rightText, leftListener, rightListener, 0, 0);
    }

    public Dialog showCommonDialog(Context context, String title, String msg, String leftText, String rightText,
                                   View.OnClickListener leftListener, View.OnClickListener rightListener) {
        return showCommonDialog(context, title, msg, leftText, rightText, leftListener, rightListener, 0, 0);
    }

    public Dialog showCommonDialog(Context context, String msg, String leftText, String rightText,
                                   View.OnClickListener leftListener, View.OnClickListener rightListener,
                                   int leftColorRes, int rightColorRes) {
        return showCommonDialog(context, null, msg, leftText, rightText, leftListener, rightListener,
                leftColorRes, rightColorRes);
    }

    public Dialog showCommonDialog(Context context, View content, String leftText, String rightText,
                                   View.OnClickListener leftListener, View.OnClickListener rightListener,
                                   int leftColorRes, int rightColorRes) {
        // Title and message are passed as null, so both text views are hidden and the given view
        // is the only body content.
        Dialog dialog = createDialog(context, null, null, leftText, rightText, leftListener, rightListener,
                leftColorRes, rightColorRes);
        ViewGroup frame = (ViewGroup) dialog.findViewById(R.id.dialog_content);
        // content must not already have a parent, or addView throws IllegalStateException.
        frame.addView(content);
        // Only this variant makes the frame visible; the string variants leave it as the layout
        // declares.
        frame.setVisibility(View.VISIBLE);
        dialog.show();
        return dialog;
    }

    public Dialog showCommonDialog(Context context, String title, String msg, String leftText, String rightText,
                                   View.OnClickListener leftListener, View.OnClickListener rightListener,
                                   int leftColorRes, int rightColorRes) {
        Dialog dialog = createDialog(context, title, msg, leftText, rightText, leftListener, rightListener,
                leftColorRes, rightColorRes);
        dialog.show();
        return dialog;
    }

    private Dialog createDialog(Context context, String title, String msg, String leftText, String rightText,
                                View.OnClickListener leftListener, View.OnClickListener rightListener,
                                int leftColorRes, int rightColorRes) {
        Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the inflater does not apply the layout params declared
        // on the root of dialog_common.
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_common, null));
        setText((TextView) dialog.findViewById(R.id.tv_title), title);
        setText((TextView) dialog.findViewById(R.id.tv_msg), msg);
        setButton(dialog, R.id.btn_left, leftText, leftListener, leftColorRes);
        setButton(dialog, R.id.btn_right, rightText, rightListener, rightColorRes);
        return dialog;
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        // Both null and "" hide the view, so an empty label removes that button. For example,
        // passing rightText "" gives a one-button dialog.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void setButton(final Dialog dialog, int id, String text, final View.OnClickListener listener,
                           int colorRes) {
        TextView button = (TextView) dialog.findViewById(id);
        setText(button, text);
        if (colorRes != 0) {
            // The colour is resolved through the dialog's context at build time.
            button.setTextColor(dialog.getContext().getResources().getColor(colorRes));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog does so after this one is closed. The listener receives the
                // clicked button view.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
