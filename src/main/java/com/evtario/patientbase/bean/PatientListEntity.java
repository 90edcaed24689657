/*
 * Carries one section of a patient list: a title, right-hand text, a function name, a display
 * type, a more-link URL, a consult URL, text for when there are no consultations, and a list of
 * DoctorTalk entries. It can travel both by Java serialization and by Android Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, seven strings followed
 * by the typed list, so a new field must be added at the same position in both methods.
 * Parcel-reading code rebuilds single instances and arrays through the CREATOR field.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.bean.DoctorTalk;

import java.io.Serializable;
import java.util.List;

public class PatientListEntity implements Serializable, Parcelable {
    /**
     * Fixed stream version; changing it makes objects serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -7168931774288454224L;

    /**
     * 标题
     */
    private String display_name;
    /**
     * 右侧文字
     */
    private String display_right_more;

    /**
     * 功能名称
     */
    private String fuction_name;
    private String display_type;
    /**
     * 跳转到更多的url
     */
    private String moreUrl;
    /**
     * 跳转到 问诊 的url
     */
    private String talkUrl;
    /**
     * 空问诊信息的文本
     */
    private String noneDoctorTalkText;
    /**
     * Parcelled with writeTypedList and rebuilt through DoctorTalk.CREATOR, so every element must
     * be a DoctorTalk; a null list survives the Parcel round trip as null.
     */
    private List<DoctorTalk> doctorTalk_list;

    public PatientListEntity() {
    }

    protected PatientListEntity(Parcel in) {
        display_name = in.readString();
        display_right_more = in.readString();
        fuction_name = in.readString();
        display_type = in.readString();
        moreUrl = in.readString();
        talkUrl = in.readString();
        noneDoctorTalkText = in.readString();
        doctorTalk_list = in.createTypedArrayList(DoctorTalk.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_name);
        dest.writeString(display_right_more);
        dest.writeString(fuction_name);
        dest.writeString(display_type);
        dest.writeString(moreUrl);
        dest.writeString(talkUrl);
        dest.writeString(noneDoctorTalkText);
        dest.writeTypedList(doctorTalk_list);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling; createFromParcel
     * delegates to the Parcel constructor above.
     */
    public static final Creator<PatientListEntity> CREATOR = new Creator<PatientListEntity>() {
        @Override
        public PatientListEntity createFromParcel(Parcel in) {
            return new PatientListEntity(in);
        }

        @Override
        public PatientListEntity[] newArray(int size) {
            return new PatientListEntity[size];
        }
    };

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getDisplay_right_more() {
        return display_right_more;
    }

    public void setDisplay_right_more(String display_right_more) {
        this.display_right_more = display_right_more;
    }

    public String getFuction_name() {
        return fuction_name;
    }

    public void setFuction_name(String fuction_name) {
        this.fuction_name = fuction_name;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getTalkUrl() {
        return talkUrl;
    }

    public void setTalkUrl(String talkUrl) {
        this.talkUrl = talkUrl;
    }

    public String getNoneDoctorTalkText() {
        return noneDoctorTalkText;
    }

    public void setNoneDoctorTalkText(String noneDoctorTalkText) {
        this.noneDoctorTalkText = noneDoctorTalkText;
    }

    public List<DoctorTalk> getDoctorTalk_list() {
        return doctorTalk_list;
    }

    public void setDoctorTalk_list(List<DoctorTalk> doctorTalk_list) {
        this.doctorTalk_list = doctorTalk_list;
    }
}
