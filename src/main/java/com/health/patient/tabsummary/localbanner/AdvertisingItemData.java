/*
 * Carries one advertising entry: an icon URL, a function id and a web URL, each paired with a
 * description string. Callers read the fields through getters, and isSupportFunction decides
 * whether the entry's function id is one the client handles. getWebURL never returns null, while
 * the other getters return whatever was set, including null.
 */
package com.health.patient.tabsummary.localbanner;

import com.google.common.base.Strings;

import java.util.HashSet;
import java.util.Set;

public class AdvertisingItemData {
    private String iconurl;
    private String iconurlDesc;
    private String functionid;
    private String functionidDesc;
    private String webURL;
    private String webURLDesc;

    /**
     * Filled once when the class loads and only read afterwards; lookups are exact, case-sensitive
     * string matches.
     */
    private static final Set<String> SUPPORTED_FEATURE_SETS = new HashSet<>();
    static {
        SUPPORTED_FEATURE_SETS.add("bhMyMembership");           // 我的会员
        SUPPORTED_FEATURE_SETS.add("addbhsigndoctor");          // 签约会员
        SUPPORTED_FEATURE_SETS.add("membershipCenter");         // 会员中心
        SUPPORTED_FEATURE_SETS.add("availableconsultdoctorlist");   // 预约咨询医生列表
        SUPPORTED_FEATURE_SETS.add("membershipCenterNotOpen");      // 会员暂未开通
    }

    public void setWebURL(String url) {
        this.webURL = url;
    }

    public String getWebURL() {
        // Maps a null URL to an empty string so callers can test isEmpty or length without a null
        // check.
        return Strings.nullToEmpty(webURL);
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getFunctionid() {
        return functionid;
    }

    public void setFunctionid(String functionid) {
        this.functionid = functionid;
    }

    public String getIconurlDesc() {
        return iconurlDesc;
    }

    public void setIconurlDesc(String iconurlDesc) {
        this.iconurlDesc = iconurlDesc;
    }

    public String getWebURLDesc() {
        return webURLDesc;
    }

    public void setWebURLDesc(String webURLDesc) {
        this.webURLDesc = webURLDesc;
    }

    public String getFunctionidDesc() {
        return functionidDesc;
    }

    public void setFunctionidDesc(String functionidDesc) {
        this.functionidDesc = functionidDesc;
    }

    public boolean isSupportFunction() {
        // An entry with no function id counts as supported. Otherwise the id must match a set
        // member exactly, so "membershipcenter" in lower case returns false.
        if (Strings.isNullOrEmpty(functionid)) {
            return true;
        }
        else {
            return SUPPORTED_FEATURE_SETS.contains(functionid);
        }
    }
}
