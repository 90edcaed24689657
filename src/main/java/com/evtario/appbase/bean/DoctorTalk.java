/*
 * Article summary (title, subtitle, id and creation time, all strings) that can travel through a
 * Bundle or Intent either as Serializable or as Parcelable. The Parcel constructor and
 * writeToParcel form a matched pair that read and write the four fields in one fixed order.
 * CREATOR rebuilds instances through that constructor.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DoctorTalk implements Serializable,Parcelable {

    private static final long serialVersionUID = -2412486506105237865L;
    /**
     * talkTitle : string 标题
     * talkSubTitle : string 摘要
     * talkId : string 文章id
     * creatTime : string 创建时间
     */

    private String talkTitle;
    private String talkSubTitle;
    private String talkId;
    private String creatTime;

    /**
     * No-argument constructor for instances filled through setters.
     */
    public DoctorTalk() {
    }

    public String getTalkTitle() {
        return talkTitle;
    }

    public void setTalkTitle(String talkTitle) {
        this.talkTitle = talkTitle;
    }

    public String getTalkSubTitle() {
        return talkSubTitle;
    }

    public void setTalkSubTitle(String talkSubTitle) {
        this.talkSubTitle = talkSubTitle;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    protected DoctorTalk(Parcel in) {
        // Reads must follow writeToParcel's order exactly; a field added on one side only would
        // shift every later value.
        talkTitle = in.readString();
        talkSubTitle = in.readString();
        talkId = in.readString();
        creatTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(talkTitle);
        dest.writeString(talkSubTitle);
        dest.writeString(talkId);
        dest.writeString(creatTime);
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    public static final Creator<DoctorTalk> CREATOR = new Creator<DoctorTalk>() {
        @Override
        public DoctorTalk createFromParcel(Parcel in) {
            return new DoctorTalk(in);
        }

        @Override
        public DoctorTalk[] newArray(int size) {
            return new DoctorTalk[size];
        }
    };
}
