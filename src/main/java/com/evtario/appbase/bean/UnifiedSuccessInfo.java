/*
 * Holds the content of a result page and carries it through Java serialization or an Android
 * Parcel. The page has a result flag, icon location, tips, a list of icon content rows, service
 * phone text and number, a button label and function string, extra key-value rows and a title.
 * Every field is a plain value or list with a setter and getter and no checks. The parcel layout
 * has eleven entries, nine strings and two typed lists, written by writeToParcel and read back in
 * the same order by the protected Parcel constructor reached through CREATOR.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class UnifiedSuccessInfo implements Serializable, Parcelable {


    private static final long serialVersionUID = -6526496667603627497L;

    public UnifiedSuccessInfo() {
        super();
    }

    /**
     * Held as a string, so callers compare text; the class itself never interprets the value.
     */
    private String result_flag; //1成功,0失败
    private String successIconUrl;
    private String successTips; // 顶部描述信息
    private List<IconContent> contentList;
    private String tips;
    private String servicePhoneTips;
    private String serviceNumber;
    private String buttonText;
    /**
     * Stored and parceled as opaque text; no method here acts on it.
     */
    private String buttonFunction;
    private List<KeyValue> appendInfo;
    private String titleText;


    public String getResult_flag() {
        return result_flag;
    }


    public void setResult_flag(String result_flag) {
        this.result_flag = result_flag;
    }


    public String getSuccessIconUrl() {
        return successIconUrl;
    }


    public void setSuccessIconUrl(String successIconUrl) {
        this.successIconUrl = successIconUrl;
    }


    public String getSuccessTips() {
        return successTips;
    }


    public void setSuccessTips(String successTips) {
        this.successTips = successTips;
    }


    public List<IconContent> getContentList() {
        return contentList;
    }


    public void setContentList(List<IconContent> contentList) {
        this.contentList = contentList;
    }


    public String getTips() {
        return tips;
    }


    public void setTips(String tips) {
        this.tips = tips;
    }


    public String getServicePhoneTips() {
        return servicePhoneTips;
    }


    public void setServicePhoneTips(String servicePhoneTips) {
        this.servicePhoneTips = servicePhoneTips;
    }


    public String getServiceNumber() {
        return serviceNumber;
    }


    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }


    public String getButtonText() {
        return buttonText;
    }


    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }


    public String getButtonFunction() {
        return buttonFunction;
    }


    public void setButtonFunction(String buttonFunction) {
        this.buttonFunction = buttonFunction;
    }


    public List<KeyValue> getAppendInfo() {
        return appendInfo;
    }


    public void setAppendInfo(List<KeyValue> appendInfo) {
        this.appendInfo = appendInfo;
    }


    public String getTitleText() {
        return titleText;
    }


    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }



    /**
     * The two typed lists are rebuilt with different creators, IconContent.CREATOR for the fourth
     * entry and KeyValue.CREATOR for the tenth. Swapping them or reordering the reads would
     * misread the stream, and a list written as null comes back null.
     */
    protected UnifiedSuccessInfo(Parcel in) {
        this.result_flag = in.readString();
        this.successIconUrl = in.readString();
        this.successTips = in.readString();
        this.contentList = in.createTypedArrayList(IconContent.CREATOR);
        this.tips = in.readString();
        this.servicePhoneTips = in.readString();
        this.serviceNumber = in.readString();
        this.buttonText = in.readString();
        this.buttonFunction = in.readString();
        this.appendInfo = in.createTypedArrayList(KeyValue.CREATOR);
        this.titleText = in.readString();
    }


    /**
     * The flags argument is ignored, so the output depends only on the fields; a null string or
     * list is encoded so the reader gets null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result_flag);
        dest.writeString(this.successIconUrl);
        dest.writeString(this.successTips);
        dest.writeTypedList(this.contentList);
        dest.writeString(this.tips);
        dest.writeString(this.servicePhoneTips);
        dest.writeString(this.serviceNumber);
        dest.writeString(this.buttonText);
        dest.writeString(this.buttonFunction);
        dest.writeTypedList(this.appendInfo);
        dest.writeString(this.titleText);
    }


    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Framework entry point that rebuilds an instance through the protected constructor; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<UnifiedSuccessInfo> CREATOR = new Creator<UnifiedSuccessInfo>() {
        @Override
        public UnifiedSuccessInfo createFromParcel(Parcel in) {
            return new UnifiedSuccessInfo(in);
        }


        @Override
        public UnifiedSuccessInfo[] newArray(int size) {
            return new UnifiedSuccessInfo[size];
        }
    };
}
