/*
 * Builds web page URLs at runtime. Each getter passes a relative path from WeblinkSet to
 * getRuntimeNavigationUrl. That method swaps the default channel text for the channel
 * SystemFunction reports and puts SystemFunction's host in front. generateCompleteWebLink
 * separately joins a base link with extra query text, choosing '?' or '&' so the result has a
 * single query start. All methods are static and share no state.
 */
package com.evtario.appbase.webview;

import android.text.TextUtils;

import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;

/**
 * <p>
 * 管理客户端使用到的所有web页面的链接配置。
 */
public class WebLinkManager {
    private static final String TAG = WebLinkManager.class.getSimpleName();

    /**
     * 生成"检验报告"详情URL
     */
    public static String getMedicalReportDetails() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_MEDICAL_REPORT_DETAILS);
    }

    /**
     * 生成"检查报告"详情URL
     */
    public static String getInspectionReportDetails() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_INSPECTION_REPORT_DETAILS);
    }

    /**
     * 生成"体检报告"详情URL
     */
    public static String getExamineReportDetails() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_EXAMINE_REPORT_DETAILS);
    }

    //排队详情V1
    public static String getWaitingInLineDetailsV1Url() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_WAITING_IN_LINE_DETAILS_V1);
    }

    //排队详情V2
    public static String getWaitingInLineDetailsV2Url() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_WAITING_IN_LINE_DETAILS_V2);
    }

    //会员折扣详情
    public static String getMembershipDiscountUrl() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_MEMBERSHIP_DISCOUNT);
    }

    /**
     * 在原链接URL后面拼接参数，生成完整链接；自动处理"?"和"&"连接符
     */
    public static String generateCompleteWebLink(String originalLink, String appendLink) {
        String completeLink;
        // An empty or null original gives "" even when there is text to append, and logs an error.
        if (TextUtils.isEmpty(originalLink)) {
            completeLink = "";
            Logger.e(TAG, "url is empty!");
        } else if (TextUtils.isEmpty(appendLink)) {
            // isEmpty also covers null, so a null append returns the original unchanged. Past this
            // branch, appendLink has at least one char, so charAt(0) is safe to call.
            completeLink = originalLink;
        } else {
            // 处理下appendLink开头的连接符；原链接已带"?"时用"&"拼接，否则用"?"拼接
            char cFirstChar = appendLink.charAt(0);
            // For example, "a.html?x=1" plus "?y=2" gives "a.html?x=1&y=2", and "a.html?x=1" plus
            // "y=2" also gives "a.html?x=1&y=2". A leading '&' is kept.
            if (originalLink.contains("?")) {
                if ('?' == cFirstChar) { // 去除"?"；保留&
                    appendLink = "&" + appendLink.substring(1);
                } else if ('&' != cFirstChar) {
                    appendLink = "&" + appendLink;
                }
            } else {
                // With no '?' in the original, "&y=2" becomes "?y=2" and "y=2" becomes "?y=2". An
                // append that already starts with '?' is used as it is.
                if ('?' != cFirstChar) {
                    if ('&' == cFirstChar) { // 将&替换为?
                        appendLink = "?" + appendLink.substring(1);
                    } else {
                        appendLink = "?" + appendLink;
                    }
                }
            }

            completeLink = originalLink + appendLink;
        }
        return completeLink;
    }

    /**
     * 将URL中的默认渠道替换为运行时渠道，并拼接运行时host
     */
    public static String getRuntimeNavigationUrl(String urlWithDefaultChannel) {
        String runtimeUrl;

        // Empty or null input returns "" without adding the host.
        if (TextUtils.isEmpty(urlWithDefaultChannel)) {
            runtimeUrl = "";
        } else {
            // 默认渠道是一般性导航链接，需要动态
            runtimeUrl = urlWithDefaultChannel.replace(WeblinkSet.DEFAULT_H5_PATIENT_CHANNEL,
                    SystemFunction.getH5PatientChannel());
            // String.replace above swaps every occurrence of the default channel text. The host is
            // put in front with no separator, so any slash between host and path must already be
            // in the host string.
            runtimeUrl = SystemFunction.getHost().concat(runtimeUrl);
        }

        return runtimeUrl;
    }

    /**
     * 生成"我的会员卡"URL
     */
    public static String getBHMyMembershipCardsUrl() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_BH_MY_MEMBERSHIP_CARDS);
    }

    /**
     * 生成"会员中心"URL
     */
    public static String getBHMembershipCenterUrl() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_BH_MEMBERSHIP_CENTER);
    }

    /**
     * 生成"充值"URL
     */
    public static String getAddMoneyUrl() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_ADD_MONEY);
    }

    /**
     * 生成"钱包提现"URL
     */
    public static String getRefundUrl() {
        return getRuntimeNavigationUrl(WeblinkSet.URL_REFUND);
    }
}
