package com.evtario.patientbase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evtario.mvp.feed.DisplayFeedActivity;
import com.evtario.patientbase.outpatientprescriptions.details.OutpatientPrescriptionDetailActivity;
import com.seldafen.util.SystemFunction;

/**
 * Starts the shared patient screens. The web view is reached through its action, as the rest of
 * the app does.
 */
public class PatientUiUtils {

    /**
     * Back goes through the page history first.
     */
    public static void gotoWebViewActivity(Context context, String title, String url) {
        gotoWebViewActivity(context, title, url, false);
    }

    /**
     * @param forceBackTop when true, back leaves the page at once instead of going back in the
     *                     page history
     */
    public static void gotoWebViewActivity(Context context, String title, String url, boolean forceBackTop) {
        // The intent names the web action from SystemFunction rather than a class.
        Intent intent = new Intent(SystemFunction.launcherWebAction(context));
        // An empty or null title is left out of the extras.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // The url is always put, even when null.
        intent.putExtra("url", url);
        intent.putExtra("force_back_top", forceBackTop);
        context.startActivity(intent);
    }

    public static void gotoArticleListActivity(Context context, String title, String idPath) {
        Intent intent = new Intent(context, DisplayFeedActivity.class);
        intent.putExtra("title", title);
        // idPath is passed on unchanged under the key "idPath".
        intent.putExtra("idPath", idPath);
        context.startActivity(intent);
    }

    public static void gotoOutpatientPrescriptionDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, OutpatientPrescriptionDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
