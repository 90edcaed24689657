/*
 * A Parcelable holding one image url; subclasses can read and change it through the protected
 * field.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件信息基类
 */
public class BaseImageInfo implements Parcelable {

    /**
     * 上传后的原始图片地址
     */
    protected String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BaseImageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only url is written, and the Parcel constructor reads it back in the same slot.
        dest.writeString(this.url);
    }

    protected BaseImageInfo(Parcel in) {
        this.url = in.readString();
    }

    /**
     * CREATOR always builds a plain BaseImageInfo, so a subclass rebuilt through it loses its own
     * type and fields.
     */
    public static final Creator<BaseImageInfo> CREATOR = new Creator<BaseImageInfo>() {
        @Override
        public BaseImageInfo createFromParcel(Parcel source) {
            return new BaseImageInfo(source);
        }

        @Override
        public BaseImageInfo[] newArray(int size) {
            return new BaseImageInfo[size];
        }
    };

    @Override
    public String toString() {
        // Gives a readable form for logs; a null url prints as url='null'.
        return "BaseImageInfo{" +
                "url='" + url + '\'' +
                '}';
    }
}
