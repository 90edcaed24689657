/*
 * Describes one navigation entry. Its title and hint may name a local string resource, and
 * equality depends only on the function id. The static getTitle and getHint pass text through
 * getLocalString, which returns the resource's text when one matches the name and the text itself
 * otherwise.
 */
package com.evtario.appbase.bean;

import android.content.Context;
import android.text.TextUtils;

/**
 * One navigation entry of a first page or "me" page. funcionid names the function it opens;
 * status true means the function is not released yet.
 */
public class FirstPageItemInfo {
    private String funcionid;
    private String title;
    private String subtitle;
    private String hint;
    private String iconurl;
    private String defaulticon;
    private String disableicon;
    /**
     * Defaults to false when never set.
     */
    private boolean status;
    private boolean needLogin;
    private boolean showRedPoint;

    public String getFuncionid() {
        return funcionid;
    }

    public void setFuncionid(String funcionid) {
        this.funcionid = funcionid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getDefaulticon() {
        return defaulticon;
    }

    public void setDefaulticon(String defaulticon) {
        this.defaulticon = defaulticon;
    }

    public String getDisableicon() {
        return disableicon;
    }

    public void setDisableicon(String disableicon) {
        this.disableicon = disableicon;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    /**
     * A title may name a local string resource; then that string is shown, else the text itself.
     */
    public static String getTitle(Context context, String title) {
        return getLocalString(context, title);
    }

    /**
     * Resolves a hint the same way as a title.
     */
    public static String getHint(Context context, String hint) {
        return getLocalString(context, hint);
    }

    private static String getLocalString(Context context, String text) {
        // A null or empty text comes back unchanged, as does any text when the context is null, so
        // no lookup is made.
        if (TextUtils.isEmpty(text) || context == null) {
            return text;
        }
        // getIdentifier searches this app's package for a string resource whose name equals the
        // text, and it returns 0 when there is none. For example, "home_title" with a resource of
        // that name shows the resource's text, while "Home" finds no resource and is shown as is.
        int resId = context.getResources().getIdentifier(text, "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : text;
    }

    /**
     * Two entries are the same navigation item when their function ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirstPageItemInfo)) {
            return false;
        }
        // Every other field is ignored, so collections treat entries with the same id and
        // different titles as one. Two entries with null ids are equal, because TextUtils.equals
        // treats two nulls as equal.
        return TextUtils.equals(funcionid, ((FirstPageItemInfo) o).funcionid);
    }

    @Override
    public int hashCode() {
        // This matches equals: a null id hashes to 0, and equal ids give equal hashes.
        return funcionid == null ? 0 : funcionid.hashCode();
    }
}
