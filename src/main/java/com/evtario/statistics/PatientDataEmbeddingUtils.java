/*
 * Looks up a page's URL or an activity name in the table of PatientFuntionId2EventIdUtils and,
 * when that gives a non-empty event id, reports it through StatisticsUtils.reportDurationEvent
 * with 0 and true, logging each lookup and each report under the WGN-TEST tag.
 */
package com.evtario.statistics;

import android.app.Activity;
import android.util.Log;

public class PatientDataEmbeddingUtils
{

    private static void DebugLog(String info)
    {
        Log.d("WGN-TEST", info);
    }
    // 嵌入当前地址为Web地址
    public static void WebViewEmbedding(String url, Activity activity)
    {
        DebugLog("查找[Web]：                                                                   [" + url + "]");
        // The lookup matches the whole string exactly, so a URL that carries a query string finds
        // nothing unless that full string is itself a key.
        String eventId = PatientFuntionId2EventIdUtils.findEventId(url);
        if (!eventId.isEmpty())
        {
            StatisticsUtils.reportDurationEvent(activity, eventId, 0, true);
            DebugLog("埋点：[" + url + ":" + eventId + "]");
        }
    }


    public static void ActivityEmbedding(String mActivity, Activity activity)
    {
        DebugLog("查找[Activity]：                                                                   [" + mActivity + "]");
        String eventId = PatientFuntionId2EventIdUtils.findEventId(mActivity);
        if (!eventId.isEmpty())
        {
            StatisticsUtils.reportDurationEvent(activity, eventId, 0, true);
            DebugLog("埋点：[" + mActivity + ":" + eventId + "]");
        }
    }
}
