/*
 * Models a patient's profile on top of PatientBasicInfo, adding identity, address, referral,
 * membership and display fields. Instances come from a local database row via parseDoctorModel,
 * from a Parcel via CREATOR, or are built by callers. clone copies only an editable subset into a
 * fresh object. The Parcel path writes the parent's data first and then this class's fields in a
 * fixed order that the Parcel constructor must mirror. Equality and hashing use only name, gender
 * and age.
 */
package com.evtario.patientbase.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Strings;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.appbase.bean.PatientBasicInfo;
import com.evtario.mvp.articlelist.model.TimeInfo;
import com.evtario.patientbase.db.MyInfoDB;

import java.io.Serializable;
import java.util.List;

/**
 * 就诊人基本信息
 */
public class PatientInfoModel extends PatientBasicInfo implements Parcelable,Serializable {

    /**
     * Fixed so Java deserialization of stored profiles does not fail on a recomputed UID.
     */
    private static final long serialVersionUID = 4608140308060096358L;
    /**
     * 平台中就诊人的guid
     */
    private String guid;

    /**
     * 是否完善信息
     */
    private String audit;

    /**
     * 居住地址
     */
    private String residence;

    /**
     * 身份证号
     */
    private String id_card;

    /**
     * 年龄
     */
    private int age;

    private String patient_show_new;

    /**
     * 就诊人头像
     */
    private String avatar;

    /**
     * 出生年月
     */
    private String brithdayStr;

    /**
     * 出生年月
     */
    private TimeInfo birthdate;
    /**
     * Read from the database by parseDoctorModel and carried through the Parcel, but clone does
     * not copy them.
     */
    private String referral;
    private int referral_status;

    /**
     * Shared by reference: the getter returns this list and clone gives the same list to the copy,
     * so edits through either are visible to both.
     */
    private List<String> relateList;
    private String memberShipLevUrl;
    private String memberPrompt;

    public List<String> getRelateList() {
        return relateList;
    }

    public void setRelateList(List<String> relateList) {
        this.relateList = relateList;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * name and gender are fields inherited from PatientBasicInfo; these overrides read and write
     * them directly.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Returns getFullAvatarUrl applied to the stored avatar, not the stored string itself.
     * setAvatar and the Parcel keep the raw value, so passing getAvatar() back into setAvatar
     * stores the expanded form.
     */
    public String getAvatar() {
        return EvtarioHttpRequestUtil.getFullAvatarUrl(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public TimeInfo getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(TimeInfo birthdate) {
        this.birthdate = birthdate;
    }

    public String getReferral() {return referral;}

    public int getReferral_status() {return referral_status;}

    public void setReferral(String referral) {this.referral = referral;}

    public void setReferral_status(int referral_status) {this.referral_status = referral_status;}

    public String getPatient_show_new() {
        return patient_show_new;
    }

    public void setPatient_show_new(String patient_show_new) {
        this.patient_show_new = patient_show_new;
    }

    /**
     * True only for the exact string "0"; null, empty or any other value gives false.
     */
    public boolean isShowNewEditMineDetail() {
        return TextUtils.equals("0", patient_show_new);
    }

    //这里只是保存了需要修改的字段

    public PatientInfoModel clone(PatientInfoModel model){
        // Copies from the argument, not from this object, into a new instance. guid, avatar,
        // brithdayStr, the referral fields, patient_show_new and the membership fields stay at
        // their defaults, and birthdate and relateList are shared rather than duplicated. Because
        // it takes a parameter, it overloads Object.clone() rather than overriding it.
        PatientInfoModel tmpMode = new PatientInfoModel();
        tmpMode.age = model.age;
        tmpMode.audit = model.audit;
        tmpMode.birthdate = model.birthdate;
        tmpMode.gender = model.gender;
        tmpMode.id_card = model.id_card;
        tmpMode.name = model.name;
        tmpMode.residence = model.residence;
        tmpMode.mobile = model.mobile;
        tmpMode.relateList = model.relateList;
        return tmpMode;
    }


    @Override
    public boolean equals(Object o) {
        // Instances are equal when age, gender and name match, and TextUtils.equals treats two
        // null names as equal. guid and every other field are ignored, so patients with different
        // guids but the same name, gender and age compare equal. instanceof also admits
        // subclasses.
        if (o == this) return true;
        if (!(o instanceof PatientInfoModel)) return false;
        PatientInfoModel dpm = (PatientInfoModel) o;
        return dpm.age == age &&
                dpm.gender == gender &&
                TextUtils.equals(name, dpm.name);
    }

    @Override
    public int hashCode() {
        // Combines the same three values as equals; for a null name, gender 1 and age 30 the
        // result is 31*(31*0+1)+30 = 61.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + gender;
        result = 31 * result + age;
        return result;
    }

    /**
     * Returns null for a null cursor or one with no rows; otherwise it builds a model from the
     * first row only. The cursor is closed whenever it is non-null, so callers must not use it
     * afterwards. The BIRTHDATE column fills brithdayStr, not birthdate, and each column looked up
     * through MyInfoDB.Columns must be in the query's projection.
     */
    public static PatientInfoModel parseDoctorModel(Cursor c) {
        PatientInfoModel user = null;
        if (c != null) {
            if (c.moveToFirst()) {
                user = new PatientInfoModel();
                user.setAge(c.getInt(c.getColumnIndex(MyInfoDB.Columns.AGE.getName())));
                user.setAudit(c.getString(c.getColumnIndex(MyInfoDB.Columns.AUDIT.getName())));
                user.setAvatar(c.getString(c.getColumnIndex(MyInfoDB.Columns.AVATAR.getName())));
                user.setBrithdayStr(c.getString(c.getColumnIndex(MyInfoDB.Columns.BIRTHDATE.getName())));
                user.setGender(c.getInt(c.getColumnIndex(MyInfoDB.Columns.GENDER.getName())));
                user.setGuid(c.getString(c.getColumnIndex(MyInfoDB.Columns.USER_GUID.getName())));
                user.setId_card(c.getString(c.getColumnIndex(MyInfoDB.Columns.ID_CARD.getName())));
                user.setMobile(c.getString(c.getColumnIndex(MyInfoDB.Columns.MOBILE.getName())));
                user.setName(c.getString(c.getColumnIndex(MyInfoDB.Columns.PATIENT_NAME.getName())));
                user.setResidence(c.getString(c.getColumnIndex(MyInfoDB.Columns.RESIDENCE.getName())));
                user.setReferral(c.getString(c.getColumnIndex(MyInfoDB.Columns.REFERRAL.getName())));
                user.setReferral_status(c.getInt(c.getColumnIndex(MyInfoDB.Columns.REFERRAL_STATUS.getName())));
            }
            c.close();
        }
        return user;
    }

    public String getBrithdayStr() {
        return brithdayStr;
    }

    public void setBrithdayStr(String brithdayStr) {
        this.brithdayStr = brithdayStr;
    }

    /**
     * Never returns null: an unset URL comes back as the empty string. This matches
     * showMembershipIcon(), which is false for both null and empty.
     */
    public String getMemberShipLevUrl() {
        return Strings.nullToEmpty(memberShipLevUrl);
    }

    public void setMemberShipLevUrl(String memberShipLevUrl) {
        this.memberShipLevUrl = memberShipLevUrl;
    }

    public String getMemberPrompt() {
        return memberPrompt;
    }

    public void setMemberPrompt(String memberPrompt) {
        this.memberPrompt = memberPrompt;
    }

    public boolean showMembershipIcon() {
        return !Strings.isNullOrEmpty(memberShipLevUrl);
    }

    public PatientInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parent's data first, then this class's fields in the order the Parcel constructor
     * reads them. avatar is written raw, not through getAvatar(), and a null birthdate is written
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.guid);
        dest.writeParcelable(this.birthdate, flags);
        dest.writeString(this.avatar);
        dest.writeString(this.id_card);
        dest.writeString(this.residence);
        dest.writeString(this.audit);
        dest.writeInt(this.age);
        dest.writeString(this.brithdayStr);
        dest.writeString(this.referral);
        dest.writeInt(this.referral_status);
        dest.writeString(this.patient_show_new);
        dest.writeStringList(this.relateList);
        dest.writeString(this.memberShipLevUrl);
        dest.writeString(this.memberPrompt);
    }

    /**
     * super(in) must consume exactly what the parent wrote before any field here is read.
     * createStringArrayList yields null when a null relateList was written.
     */
    protected PatientInfoModel(Parcel in) {
        super(in);
        this.guid = in.readString();
        this.birthdate = in.readParcelable(TimeInfo.class.getClassLoader());
        this.avatar = in.readString();
        this.id_card = in.readString();
        this.residence = in.readString();
        this.audit = in.readString();
        this.age = in.readInt();
        this.brithdayStr = in.readString();
        this.referral = in.readString();
        this.referral_status = in.readInt();
        this.patient_show_new = in.readString();
        this.relateList = in.createStringArrayList();
        this.memberShipLevUrl = in.readString();
        this.memberPrompt = in.readString();
    }

    /**
     * Android finds this field on the concrete class to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PatientInfoModel> CREATOR = new Parcelable.Creator<PatientInfoModel>() {
        @Override
        public PatientInfoModel createFromParcel(Parcel source) {
            return new PatientInfoModel(source);
        }

        @Override
        public PatientInfoModel[] newArray(int size) {
            return new PatientInfoModel[size];
        }
    };
}
