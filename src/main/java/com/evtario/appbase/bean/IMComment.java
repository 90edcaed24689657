/*
 * Comment record holding an id, content, link, time and a talkId, all strings, that can be passed
 * as Serializable or as Parcelable. The Parcel constructor and writeToParcel handle the five
 * fields in one shared order. CREATOR builds instances through that constructor.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IMComment implements Serializable,Parcelable {


    private static final long serialVersionUID = 8433983457115696229L;
    /**
     * comment_id : string  评论id
     * comment_content : string 评论内容
     * comment_url : string  评论地址
     * comment_time : string 评论时间
     */

    private String comment_id;
    private String comment_content;
    private String comment_url;
    private String comment_time;
    /**
     * talkId is a fifth field beside the four documented above, and it is parcelled last.
     */
    private String talkId;

    /**
     * No-argument constructor for instances built through setters.
     */
    public IMComment() {
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_url() {
        return comment_url;
    }

    public void setComment_url(String comment_url) {
        this.comment_url = comment_url;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    protected IMComment(Parcel in) {
        // Read order matches writeToParcel and ends with talkId, so both methods must change
        // together.
        comment_id = in.readString();
        comment_content = in.readString();
        comment_url = in.readString();
        comment_time = in.readString();
        talkId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment_id);
        dest.writeString(comment_content);
        dest.writeString(comment_url);
        dest.writeString(comment_time);
        dest.writeString(talkId);
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Static CREATOR field that the Parcelable mechanism looks up to recreate IMComment objects
     * and arrays.
     */
    public static final Creator<IMComment> CREATOR = new Creator<IMComment>() {
        @Override
        public IMComment createFromParcel(Parcel in) {
            return new IMComment(in);
        }

        @Override
        public IMComment[] newArray(int size) {
            return new IMComment[size];
        }
    };
}
