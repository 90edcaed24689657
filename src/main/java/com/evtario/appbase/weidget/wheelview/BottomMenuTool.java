package com.evtario.appbase.weidget.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Builds a dialog that sits at the bottom of the screen, full width, holding the given view.
 */
public final class BottomMenuTool {

    private BottomMenuTool() {
    }

    public static Dialog createDialog(Context context, int style, LinearLayout dialogView) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
