/*
 * Holds the payment-result details: header text, icon URL, description, appointment id, flags, a
 * customer-service text and phone, lists of Section and Action entries, and a nested
 * UnifiedSuccessInfo. It is Serializable and can also be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, because a Parcel stores values by position and not by name.
 */
package com.health.patient.paymentresult.m;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.bean.UnifiedSuccessInfo;

import java.io.Serializable;
import java.util.List;

public class PaymentSuccess implements Parcelable, Serializable {
	/**
	 * A fixed serialVersionUID keeps the serialized form readable after the class is recompiled,
	 * as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -8386588327231771761L;
	private String head_text;
	private String icon_url;
	private String head_content;
	private String des;

	private String appointment_id;

	private String doctor_xbkp;
	private String result_flag;
	private String text;
	private String kf_text;
	private String kf_telephone;
	private List<Section> section;
	private List<Action> action;
	private UnifiedSuccessInfo newVersion;

	/**
	 * The no-argument constructor lets an instance be created empty and then filled through the
	 * setters.
	 */
	public PaymentSuccess() {}
	
	public String getDes() {
		return des;
	}

	public void setDes(final String des) {
		this.des = des;
	}

	public String getHead_content() {
		return head_content;
	}

	public void setHead_content(final String head_content) {
		this.head_content = head_content;
	}

	public String getHead_text() {
		return head_text;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public List<Section> getSection() {
		return section;
	}

	public List<Action> getAction() {
		return action;
	}

	public void setHead_text(final String head_text) {
		this.head_text = head_text;
	}

	public void setIcon_url(final String icon_url) {
		this.icon_url = icon_url;
	}

	public void setSection(final List<Section> section) {
		this.section = section;
	}

	public void setAction(final List<Action> action) {
		this.action = action;
	}

	public String getDoctor_xbkp() {
		return doctor_xbkp;
	}

	public String getResult_flag() {
		return result_flag;
	}

	public String getText() {
		return text;
	}

	public String getKf_text() {
		return kf_text;
	}

	public String getKf_telephone() {
		return kf_telephone;
	}

	public String getAppointment_id() {
		return appointment_id;
	}

	public void setAppointment_id(String appointment_id) {
		this.appointment_id = appointment_id;
	}

	public void setDoctor_xbkp(String doctor_xbkp) {
		this.doctor_xbkp = doctor_xbkp;
	}

	public void setResult_flag(String result_flag) {
		this.result_flag = result_flag;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setKf_text(String kf_text) {
		this.kf_text = kf_text;
	}

	public void setKf_telephone(String kf_telephone) {
		this.kf_telephone = kf_telephone;
	}

	public UnifiedSuccessInfo getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(UnifiedSuccessInfo newVersion) {
		this.newVersion = newVersion;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is head_text, icon_url, head_content, appointment_id, doctor_xbkp,
		// result_flag, text, kf_text, kf_telephone, des, then the two lists and newVersion; des is
		// written after the other strings even though it is declared earlier.
		dest.writeString(this.head_text);
		dest.writeString(this.icon_url);
		dest.writeString(this.head_content);
		dest.writeString(this.appointment_id);
		dest.writeString(this.doctor_xbkp);
		dest.writeString(this.result_flag);
		dest.writeString(this.text);
		dest.writeString(this.kf_text);
		dest.writeString(this.kf_telephone);
		dest.writeString(this.des);
		// writeTypedList also accepts a null list, and createTypedArrayList then reads it back as
		// null, so a missing list survives the round trip.
		dest.writeTypedList(this.section);
		dest.writeTypedList(this.action);
		// writeParcelable writes the class name before the object, which is why the constructor
		// has to pass a class loader when reading it back.
		dest.writeParcelable(this.newVersion, flags);
	}

	/**
	 * Used only by CREATOR; each read has to match the write in the same position in
	 * writeToParcel.
	 */
	protected PaymentSuccess(Parcel in) {
		this.head_text = in.readString();
		this.icon_url = in.readString();
		this.head_content = in.readString();
		this.appointment_id = in.readString();
		this.doctor_xbkp = in.readString();
		this.result_flag = in.readString();
		this.text = in.readString();
		this.kf_text = in.readString();
		this.kf_telephone = in.readString();
		this.des = in.readString();
		// Section and Action must each provide a CREATOR so their lists can be rebuilt element by
		// element.
		this.section = in.createTypedArrayList(Section.CREATOR);
		this.action = in.createTypedArrayList(Action.CREATOR);
		// The class loader of UnifiedSuccessInfo resolves the class name stored by
		// writeParcelable; a null value written there is read back as null.
		this.newVersion = in.readParcelable(UnifiedSuccessInfo.class.getClassLoader());
	}

	/**
	 * Android rebuilds instances from a Parcel through this static CREATOR field, which the
	 * Parcelable contract requires.
	 */
	public static final Creator<PaymentSuccess> CREATOR = new Creator<PaymentSuccess>() {
		@Override
		public PaymentSuccess createFromParcel(Parcel source) {
			return new PaymentSuccess(source);
		}

		@Override
		public PaymentSuccess[] newArray(int size) {
			return new PaymentSuccess[size];
		}
	};
}
