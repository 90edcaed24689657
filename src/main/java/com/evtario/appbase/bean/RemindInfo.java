/*
 * Holds one reminder's title, body, subtitle, target id, icon location, business type code and a
 * forward-blocking flag, and supports both Java serialization and Android parceling. The parcel
 * format is set by writeToParcel and mirrored by the protected Parcel constructor. business_type
 * is written last, after the flag byte, rather than in declaration order, so both methods must
 * keep that exact sequence. business_type is protected, and RemindInfoV2 compares it directly
 * against its type codes.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RemindInfo implements Serializable, Parcelable {

    private static final long serialVersionUID = 3228148290522622842L;

    private String remind_title;  //提醒标题
    private String remind_info; //提醒内容
    private String remind_id; //跳转到服务器上的ID
    //副标题,与主模块疾病档案标题格式对应
    private String remind_subtitle;
    //业务类型标识，供转换使用
    protected String business_type;
    //图标url
    private String remind_iconUrl;
    /** WeChat set: true */
    private boolean forbid_forward = true;

    public RemindInfo() {
        super();
    }

    /**
     * Read order must match writeToParcel exactly: five strings, then the flag as one byte where
     * any nonzero value means true, then business_type.
     */
    protected RemindInfo(Parcel in) {
        this.remind_title = in.readString();
        this.remind_info = in.readString();
        this.remind_id = in.readString();
        this.remind_subtitle = in.readString();
        this.remind_iconUrl = in.readString();
        this.forbid_forward = in.readByte() != 0;
        this.business_type = in.readString();
    }

    public String getRemind_title() {
        return remind_title;
    }


    public void setRemind_title(String remind_title) {
        this.remind_title = remind_title;
    }


    public String getRemind_info() {
        return remind_info;
    }

    public void setRemind_info(String remind_info) {
        this.remind_info = remind_info;
    }


    public String getRemind_id() {
        return remind_id;
    }


    public void setRemind_id(String remind_id) {
        this.remind_id = remind_id;
    }

    public String getRemind_subtitle() {
        return remind_subtitle;
    }

    public void setRemind_subtitle(String remind_subtitle) {
        this.remind_subtitle = remind_subtitle;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type){
        this.business_type = business_type;
    }

    public String getRemind_iconUrl() {
        return remind_iconUrl;
    }


    public void setRemind_iconUrl(String remind_iconUrl) {
        this.remind_iconUrl = remind_iconUrl;
    }

    public boolean isForbid_forward() {
        return forbid_forward;
    }

    /* WeChat set: true */
    public void setForbid_forward(boolean forbid_forward) {
        this.forbid_forward = forbid_forward;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.remind_title);
        dest.writeString(this.remind_info);
        dest.writeString(this.remind_id);
        dest.writeString(this.remind_subtitle);
        dest.writeString(this.remind_iconUrl);
        // The flag travels as a single byte, 1 for true and 0 for false, which the Parcel
        // constructor decodes with a nonzero test.
        dest.writeByte(this.forbid_forward ? (byte) 1 : (byte) 0);
        dest.writeString(this.business_type);
    }

    /**
     * Framework entry point that rebuilds a RemindInfo through the protected Parcel constructor;
     * newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<RemindInfo> CREATOR = new Parcelable.Creator<RemindInfo>() {
        public RemindInfo createFromParcel(Parcel source) {
            return new RemindInfo(source);
        }

        public RemindInfo[] newArray(int size) {
            return new RemindInfo[size];
        }
    };
}
