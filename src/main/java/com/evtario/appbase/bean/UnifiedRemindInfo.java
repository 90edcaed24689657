/*
 * Holds a unified reminder message and carries it through Java serialization or an Android Parcel.
 * The message has a title, subtitle, description, key-value detail rows, an icon location, a
 * forward flag, a sub_type code and a raw params string. sub_type is the code checked against the
 * string constants here, and isBinHaiMember is the one such check the class performs.
 * writeToParcel and the protected Parcel constructor share one eight-step order that differs from
 * the order the fields are declared in, so the two must be edited together.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UnifiedRemindInfo implements Serializable, Parcelable {

    public static String H5_TYPE = "1";//h5路径

    public static String PRESCRIPTION_ID = "2";//处方ID
    public static String MEDICATION_REMINDER_ID = "3";//用药提醒ID

    public static final int MSG_TYPE_BH_MEMBER_BENEFITS = 1;// 联保1000元权益
    public static final int MSG_TYPE_BH_MEMBER_WILL_EXPIRE = 2;// 会员即将过期
    public static final int MSG_TYPE_BH_MEMBER_HAD_EXPIRED = 3;// 会员已过期
    public static String TYPE_BH_MEMBERSHIP = "4";//会员消息

    private static final long serialVersionUID = -6019779597058335510L;


    public UnifiedRemindInfo() {
        super();
    }

    /**
     * Reads in the writer's order: title, subtitle, description, then the KeyValue list via
     * KeyValue.CREATOR, where null stays null. After that come the icon, the flag byte (nonzero
     * means true), sub_type and finally params.
     */
    protected UnifiedRemindInfo(Parcel in) {
        this.remind_title = in.readString();
        this.remind_subtitle = in.readString();
        this.remind_description = in.readString();
        this.remind_info_array = in.createTypedArrayList(KeyValue.CREATOR);
        this.remind_iconUrl = in.readString();
        this.forbid_forward = in.readByte() != 0;
        this.sub_type = in.readString();
        this.params = in.readString();
    }

    private String remind_title;//提醒标题
    private String remind_subtitle;//提醒子标题
    private List<KeyValue> remind_info_array;//提醒describe 详情
    private String remind_iconUrl;//图标url
    /**
     * This flag has no initializer, so the no-arg constructor leaves it false until it is set.
     */
    private boolean forbid_forward;//是否禁止转发到微信
    private String sub_type;//消息类型 1# 跳转到服务端H5显示;2# 处方（跳转到续方模块的药品详情）; 3# 用药提醒（跳转到疾病档案模块的药品详情）
    public String getRemind_title() {
        return remind_title;
    }


    public void setRemind_title(String remind_title) {
        this.remind_title = remind_title;
    }


    public String getRemind_subtitle() {
        return remind_subtitle;
    }

    public void setRemind_subtitle(String remind_subtitle) {
        this.remind_subtitle = remind_subtitle;
    }

    public List<KeyValue> getRemind_info_array() {
        return remind_info_array;
    }

    public void setRemind_info_array(List<KeyValue> remind_info_array) {
        this.remind_info_array = remind_info_array;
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

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    /**
     * Kept as an unparsed string; nothing in this class reads or validates the JSON, so its
     * content passes through parceling unchanged.
     */
    private String params;//Json结构的参数，格式为：{"url":"...","title":"提醒","params":{"bid":"1"}}

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    private String remind_description;//如果这字段有值就显示

    public String getRemind_description() {
        return remind_description;
    }

    public void setRemind_description(String remind_description) {
        this.remind_description = remind_description;
    }

    /**
     * 判断是否是会员消息类型
     */
    public boolean isBinHaiMember(){
        // TextUtils.equals returns false for a null sub_type, so a message without one never
        // counts as a membership message; sub_type "4" gives true, "1" gives false.
        return TextUtils.equals(TYPE_BH_MEMBERSHIP, sub_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.remind_title);
        dest.writeString(this.remind_subtitle);
        dest.writeString(this.remind_description);
        // Writes a length and then each KeyValue, or -1 for a null list; KeyValue must be
        // Parcelable for this call, and the reader rebuilds the list with KeyValue.CREATOR.
        dest.writeTypedList(this.remind_info_array);
        dest.writeString(this.remind_iconUrl);
        dest.writeByte(this.forbid_forward ? (byte) 1 : (byte) 0);
        dest.writeString(this.sub_type);
        dest.writeString(this.params);
    }

    public static final Parcelable.Creator<UnifiedRemindInfo> CREATOR = new Parcelable.Creator<UnifiedRemindInfo>() {
        public UnifiedRemindInfo createFromParcel(Parcel source) {
            return new UnifiedRemindInfo(source);
        }

        public UnifiedRemindInfo[] newArray(int size) {
            return new UnifiedRemindInfo[size];
        }
    };
}
