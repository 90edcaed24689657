/*
 * Holds one doctor's profile and moves it between screens by Parcel or Java serialization, or to
 * and from a local table through DoctorInfoDB. parseDoctorInfo builds an instance from the first
 * row of a cursor and then closes the cursor. updateDoctorInfo writes a subset of the fields back,
 * trying an update keyed by guid before it falls back to an insert. writeToParcel and the Parcel
 * constructor must keep the same field order and types, because a parcel carries no field names.
 * Equality and hashing depend on doctor_guid alone.
 */
package com.evtario.patientbase.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.appbase.bean.MedalInfo;
import com.evtario.patientbase.db.DoctorInfoDB;

import java.io.Serializable;
import java.util.List;

/**
 * 医生信息
 */
public class DoctorInfo implements Serializable, Parcelable{

	/**
	 * A fixed value, so serialized instances stay readable while the field set stays compatible;
	 * changing it makes previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 3158247895968250214L;
	/**
	 * Android looks up this static field under the Parcelable contract to rebuild instances; it
	 * delegates to the protected Parcel constructor and sizes arrays for typed-array reads.
	 */
	public static final Creator<DoctorInfo> CREATOR = new Creator<DoctorInfo>() {
		@Override
		public DoctorInfo createFromParcel(Parcel source) {
			return new DoctorInfo(source);
		}

		@Override
		public DoctorInfo[] newArray(int size) {
			return new DoctorInfo[size];
		}
	};
	/**
	 * 医生名称
	 */
	private String doctor_name;
	/**
	 * 医院科室
	 */
	private String deptName;
	/**
	 * 医院名称
	 */
	private String hospital_name;
	/**
	 * 医生职称
	 */
	private String title;
	/**
	 * 科室名称
	 */
	private String department_name;
	/**
	 * 医生头像
	 */
	private String avatar;
	/**
	 * 医生id
	 */
	private String doctor_guid;
	
	/**
	 * 医生环信id
	 */
	private String easemob_user;
	/**
	 * 医生擅长
	 */
	private String skill;

	/**
	 * 医生简介
	 */
	private String introduction;

	/**
	 * 是否可以和患者聊天
	 */
	private boolean friend;
	
	/**
	 * 是否可以申请加为患者好友
	 */
	private boolean apply_friend;
	
	/**
	 * 是否有挂号记录，0：没有 1：有
	 */
	private int hasRegistration;
	
	private String xbkp_user;
	
	/**
	 * 已服务患者
	 */
	private String count;
	
	/**
	 * 解答问题
	 */
	private String consultation;
	
	/**
	 * 问题解答率
	 */
	private String answer_rate;

	/**
	 * 获得勋章总数
	 */
	private String medal_count;
	
	/**
	 * 勋章信息列表
	 */
	private List<MedalInfo> medal_info;
	
	/**
	 * 挂号服务信息介绍
	 */
	private String regServiceClass;

	/**
	 * 专家问诊服务信息列表
	 */
	private List<ConsultationServiceInfo> consultation_service;
	
	/**
	 * 推荐指数
	 */
	private String recommand_index;
	
	/**医生的出诊状态
	 * 正常0
	 * 取消出诊3
	 * 超出可预约时间4
	 */
	private int op_status;
	
	/**
	 * 是否支持医聊 0-不支持 1-支持
	 */
	private int support_doctor_talk;
	
	/**
	 * 介绍页 url
	 */
	private String doctor_talk_url;
	
	private int show_recommand;

	private int show_gohome;


	private int show_fca;
	
	public DoctorInfo() {
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public List<MedalInfo> getMedal_info() {
		return medal_info;
	}

	public void setMedal_info(List<MedalInfo> medal_info) {
		this.medal_info = medal_info;
	}

	public boolean isFriend() {
		return friend;
	}

	public void setFriend(boolean friend) {
		this.friend = friend;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public void setDoctor_name(String doctorName) {
		this.doctor_name = doctorName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getHospital_name() {
		return hospital_name;
	}

	public void setHospital_name(String hospitalName) {
		this.hospital_name = hospitalName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDepartment_name() {
		return department_name;
	}

	public void setDepartment_name(String departmentName) {
		this.department_name = departmentName;
	}

	public String getAvatar() {
		// Passes the stored value through EvtarioHttpRequestUtil.getFullAvatarUrl instead of
		// returning the raw field, so setAvatar followed by getAvatar need not give back the same
		// string. The parcel keeps the raw field, while updateDoctorInfo stores this converted
		// value.
		return EvtarioHttpRequestUtil.getFullAvatarUrl(this.avatar);
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getDoctor_guid() {
		return doctor_guid;
	}

	public void setDoctor_guid(String doctorGuid) {
		this.doctor_guid = doctorGuid;
	}

	/**
	 * guid is an id kept apart from doctor_guid: the database paths read and write guid, while
	 * equals and hashCode use doctor_guid.
	 */
	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getEasemob_user() {
		return easemob_user;
	}

	public void setEasemob_user(String easemobUser) {
		this.easemob_user = easemobUser;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	private String guid;

	
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getConsultation() {
		return consultation;
	}

	public void setConsultation(String consultation) {
		this.consultation = consultation;
	}

	public String getAnswer_rate() {
		return answer_rate;
	}

	public void setAnswer_rate(String answerRate) {
		this.answer_rate = answerRate;
	}

	public String getMedal_count() {
		return medal_count;
	}

	public void setMedal_count(String medalCount) {
		this.medal_count = medalCount;
	}
	
	/**
	 * Returns the raw int (0 or 1 per the field's note) rather than a boolean, so callers do the
	 * comparison themselves.
	 */
	public int hasRegistration() {
		return hasRegistration;
	}
	public void setHasRegistration(int hasRegistration) {
		this.hasRegistration = hasRegistration;
	}
	
	public String getRecommand_index() {
		return recommand_index;
	}

	public void setRecommand_index(String recommand_index) {
		this.recommand_index = recommand_index;
	}

	public int getOp_status() {
		return op_status;
	}

	public void setOp_status(int op_status) {
		this.op_status = op_status;
	}

	public int getSupport_doctor_talk() {
		return support_doctor_talk;
	}

	public void setSupport_doctor_talk(int support_doctor_talk) {
		this.support_doctor_talk = support_doctor_talk;
	}

	public String getDoctor_talk_url() {
		return doctor_talk_url;
	}

	public void setDoctor_talk_url(String doctor_talk_url) {
		this.doctor_talk_url = doctor_talk_url;
	}
	
	/**
	 * Prefers doctor_guid, falls back to guid, and returns an empty string when both are null or
	 * empty, so the result is never null. For example, doctor_guid "" with guid "g1" gives "g1",
	 * and both null gives "".
	 */
	public String getUserGuid(){
		
		return TextUtils.isEmpty(getDoctor_guid())
				? (TextUtils.isEmpty(getGuid())?"":getGuid()):getDoctor_guid();
	}
	public String getSkill() {
		return skill;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public boolean isApply_friend() {
		return apply_friend;
	}

	public void setApply_friend(boolean apply_friend) {
		this.apply_friend = apply_friend;
	}
	

	public List<ConsultationServiceInfo> getConsultation_service() {
		return consultation_service;
	}

	public void setConsultation_service(List<ConsultationServiceInfo> consultation_service) {
		this.consultation_service = consultation_service;
	}
	
	// 医生列表中的签约标记，取值见 TYPE_IN_CHARGE_DOCTOR_*
	private int doctorFlag = TYPE_IN_CHARGE_DOCTOR_NOT_SIGNING;
	
	public int getDoctorFlag() {
		return doctorFlag;
	}

	public void setDoctorFlag(int doctorFlag) {
		this.doctorFlag = doctorFlag;
	}
	
	public static int TYPE_IN_CHARGE_DOCTOR_NOT_SIGNING = 0;
	public static int TYPE_IN_CHARGE_DOCTOR_SIGNING = 1;
	
	/**
	 * True only when doctorFlag equals TYPE_IN_CHARGE_DOCTOR_SIGNING (1). Any other value,
	 * including the default 0 from the field initializer, reads as not signing.
	 */
	public boolean doctorFlag() {
		return doctorFlag == TYPE_IN_CHARGE_DOCTOR_SIGNING;
	}

	/**
	 * Starts as an empty string rather than null, though setDoctorText and the parcel can still
	 * set it to null.
	 */
	private String doctorText = "";
	/**
	 * 用于处理医生列表显示问题，显示的值与doctorFlag有关。
	 */
	public String getDoctorText() {
		return doctorText;
	}

	public void setDoctorText(String doctorText) {
		this.doctorText = doctorText;
	}
	
	/**
	 * Returns null when the cursor is null or has no rows; otherwise it reads only the first row,
	 * whatever the cursor's position was. The DOCTOR_GUID column fills guid, which getUserGuid
	 * falls back to. The context argument is not used.
	 */
	public static DoctorInfo parseDoctorInfo(Context context,Cursor cursor){

		DoctorInfo info = null;
		if (null != cursor) {
			if(cursor.moveToFirst()){
				info = new DoctorInfo();
				info.setGuid(cursor.getString(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_GUID.getName())));
				info.setDoctor_name(cursor.getString(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_NAME.getName())));
				info.setHospital_name(cursor.getString(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_HOSPITAL_NAME.getName())));
				info.setTitle(cursor.getString(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_TITLE.getName())));
				info.setDepartment_name(cursor.getString(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_DEPARTMENT_NAME.getName())));
				info.setAvatar(cursor.getString(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_AVATAR.getName())));
				info.setSkill(cursor.getString(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_SKILL.getName())));
				info.setIntroduction(cursor.getString(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_INTRODUCTION.getName())));
				// The stored int maps to true only when it is exactly 1, so 0 or any other number
				// gives false; the same holds for apply_friend below.
				info.setFriend(cursor.getInt(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_FRIEND.getName())) == 1);
				info.setApply_friend(cursor.getInt(cursor.getColumnIndex(DoctorInfoDB.Columns.DOCTOR_APPLY_FRIEND.getName())) == 1);
			}

			// The cursor is closed here, whether or not a row was found, so the caller must not
			// read from it after this call.
			cursor.close();
		}
		return info;
	
	}
	
	/**
	 * Does nothing when info is null. Otherwise it builds one row from the profile fields, storing
	 * the booleans as 1/0 and the avatar as the value getAvatar converts. Fields such as the
	 * counts, lists and flags are not persisted.
	 */
	public static void updateDoctorInfo(final Context context,final DoctorInfo info){
		if (null != info) {
			ContentValues accountValues = new ContentValues();
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_GUID.getName(), info.getGuid());
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_AVATAR.getName(), info.getAvatar());
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_NAME.getName(), info.getDoctor_name());
			accountValues.put(DoctorInfoDB.Columns.DEPTNAME.getName(), info.getDeptName());
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_TITLE.getName(), info.getTitle());
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_SKILL.getName(), info.getSkill());
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_INTRODUCTION.getName(), info.getIntroduction());
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_HOSPITAL_NAME.getName(), info.getHospital_name());
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_DEPARTMENT_NAME.getName(), info.getDepartment_name());
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_FRIEND.getName(), info.isFriend()?1:0);
			accountValues.put(DoctorInfoDB.Columns.DOCTOR_APPLY_FRIEND.getName(), info.isApply_friend()?1:0);
			DoctorInfoDB accountDb = DoctorInfoDB.getInstance(context);
			// An update result of 0 or less means no row matched the guid, so a new row is
			// inserted instead; together the two calls act as an upsert.
			if (accountDb.update(info.getGuid(),accountValues) <= 0) {
				accountDb.insert(accountValues);
			}
		}
	}

	/**
	 * Only doctor_guid is compared. Two instances with equal non-null doctor_guid are equal
	 * whatever their other fields hold, and two instances whose doctor_guid is null are equal to
	 * each other. hashCode hashes the same field (0 for null), so the pair stays consistent in
	 * sets and maps.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		DoctorInfo that = (DoctorInfo) o;
		if (doctor_guid != null) {
			return doctor_guid.equals(that.doctor_guid);
		} else {
			return that.doctor_guid == null;
		}
	}

	@Override
	public int hashCode() {
		return doctor_guid != null ? doctor_guid.hashCode() : 0;
	}

	public String getXbkp_user() {
		return xbkp_user;
	}

	public void setXbkp_user(String xbkp_user) {
		this.xbkp_user = xbkp_user;
	}

	public String getRegServiceClass() {
		return regServiceClass;
	}

	public void setRegServiceClass(String regServiceClass) {
		this.regServiceClass = regServiceClass;
	}
	public int getShow_recommand() {
		return show_recommand;
	}

	public void setShow_recommand(int show_recommand) {
		this.show_recommand = show_recommand;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in a fixed order that the Parcel constructor reads back one for one; adding,
	 * removing or reordering a field here without the same change there shifts every later read.
	 * Each boolean goes as one byte, and each list goes as a typed list whose element type
	 * supplies its own CREATOR.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.doctor_name);
		dest.writeString(this.deptName);
		dest.writeString(this.hospital_name);
		dest.writeString(this.title);
		dest.writeString(this.department_name);
		dest.writeString(this.avatar);
		dest.writeString(this.doctor_guid);
		dest.writeString(this.guid);
		dest.writeString(this.easemob_user);
		dest.writeString(this.skill);
		dest.writeString(this.introduction);
		dest.writeByte(this.friend ? (byte) 1 : (byte) 0);
		dest.writeByte(this.apply_friend ? (byte) 1 : (byte) 0);
		dest.writeInt(this.hasRegistration);
		dest.writeString(this.xbkp_user);
		dest.writeString(this.count);
		dest.writeString(this.consultation);
		dest.writeString(this.answer_rate);
		dest.writeString(this.medal_count);
		dest.writeTypedList(this.medal_info);
		dest.writeString(this.regServiceClass);
		dest.writeTypedList(this.consultation_service);
		dest.writeString(this.recommand_index);
		dest.writeInt(this.op_status);
		dest.writeInt(this.support_doctor_talk);
		dest.writeString(this.doctor_talk_url);
		dest.writeInt(this.show_recommand);
		dest.writeInt(this.show_gohome);
		dest.writeInt(this.doctorFlag);
		dest.writeString(this.doctorText);
		dest.writeInt(this.show_fca);
	}
	/**
	 * Reads in exactly the order writeToParcel writes, treating a nonzero byte as true. Typed
	 * lists come back as new ArrayLists through MedalInfo.CREATOR and
	 * ConsultationServiceInfo.CREATOR, and a list written as null comes back as null.
	 */
	protected DoctorInfo(Parcel in) {
		this.doctor_name = in.readString();
		this.deptName = in.readString();
		this.hospital_name = in.readString();
		this.title = in.readString();
		this.department_name = in.readString();
		this.avatar = in.readString();
		this.doctor_guid = in.readString();
		this.guid = in.readString();
		this.easemob_user = in.readString();
		this.skill = in.readString();
		this.introduction = in.readString();
		this.friend = in.readByte() != 0;
		this.apply_friend = in.readByte() != 0;
		this.hasRegistration = in.readInt();
		this.xbkp_user = in.readString();
		this.count = in.readString();
		this.consultation = in.readString();
		this.answer_rate = in.readString();
		this.medal_count = in.readString();
		this.medal_info = in.createTypedArrayList(MedalInfo.CREATOR);
		this.regServiceClass = in.readString();
		this.consultation_service = in.createTypedArrayList(ConsultationServiceInfo.CREATOR);
		this.recommand_index = in.readString();
		this.op_status = in.readInt();
		this.support_doctor_talk = in.readInt();
		this.doctor_talk_url = in.readString();
		this.show_recommand = in.readInt();
		this.show_gohome = in.readInt();
		// Replaces the default that the field initializer set with the value from the parcel.
		this.doctorFlag = in.readInt();
		this.doctorText = in.readString();
		this.show_fca = in.readInt();
	}


	public int getShow_gohome() {
		return show_gohome;
	}

	public void setShow_gohome(int show_gohome) {
		this.show_gohome = show_gohome;
	}

	public int getShow_fca() {
		return show_fca;
	}

	public void setShow_fca(int show_fca) {
		this.show_fca = show_fca;
	}
}
