/*
 * Parcelable bean for one consultation service offered to a patient. It holds the service type,
 * status, link and display texts, plus string flags for contract cancellation and signing. Every
 * string flag is checked with the null-safe TextUtils.equals against a fixed code, so a null or
 * unknown value makes that check false. writeToParcel and the Parcel constructor move the seven
 * strings in the same order.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ConsultationServiceInfo implements Parcelable {

    /**
     * For example, type "2" makes isTypeOnlineConsultation true and the other three type checks
     * false.
     */
    private static final String TYPE_FAMILY_DOCTOR           = "1";
    private static final String TYPE_ONLINE_CONSULTATION     = "2";
    private static final String TYPE_TELEPHONE_COUNSELING    = "3";
    private static final String TYPE_FACE_COUNSELING         = "4";

    /**
     * STATUS_DOCTOR_SIGNED is compared with isSigned, not with service_status; service_status is
     * only ever compared with STATUS_READY ("0").
     */
    private static final String STATUS_DOCTOR_SIGNED         =  "1";
    private static final String STATUS_READY                 =  "0";

    /**
     * Only "1" means cancellation is supported; null or any other value gives false.
     */
    private static final String SUPPORT_CANCEL_FAMILY_DOCTOR_CONTRACT =  "1";

    private String type; // 1:家庭医生 2：在线咨询 3：电话咨询 4：面对面咨询
    private String type_text;
    private String url;
    private String service_status;  // 服务状态,0:准备就绪
    private String service_status_text;
    private String support_cancel_contract; // 是否支持取消家庭医生的签约
    /**
     * Raw string exposed by getIsSigned; the isSigned() method turns it into a boolean that is
     * true only for "1".
     */
    private String isSigned; // 当前患者是否已签约

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getService_status() {
        return service_status;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public String getService_status_text() {
        return service_status_text;
    }

    public void setService_status_text(String service_status_text) {
        this.service_status_text = service_status_text;
    }

    public boolean isTypeFamilyDoctor() {
        return TextUtils.equals(TYPE_FAMILY_DOCTOR, type);
    }

    public boolean isTypeOnlineConsultation() {
        return TextUtils.equals(TYPE_ONLINE_CONSULTATION, type);
    }

    public boolean isTypeFaceConsultation() {
        return TextUtils.equals(TYPE_FACE_COUNSELING, type);
    }

    public boolean isTypeTelephoneConsultation() {
        return TextUtils.equals(TYPE_TELEPHONE_COUNSELING, type);
    }

    public boolean isReady() {
        return TextUtils.equals(STATUS_READY, service_status);
    }

    public String getSupport_cancel_contract() {
        return support_cancel_contract;
    }

    public void setSupport_cancel_contract(String support_cancel_contract) {
        this.support_cancel_contract = support_cancel_contract;
    }

    public boolean isSupportCancelFamilyDoctorContract() {
        return TextUtils.equals(SUPPORT_CANCEL_FAMILY_DOCTOR_CONTRACT, support_cancel_contract);
    }

    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public boolean isSigned(){
        return TextUtils.equals(STATUS_DOCTOR_SIGNED, isSigned);
    }

    public ConsultationServiceInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order; a new field has to go at
        // the same position in both.
        dest.writeString(this.type);
        dest.writeString(this.type_text);
        dest.writeString(this.url);
        dest.writeString(this.service_status);
        dest.writeString(this.service_status_text);
        dest.writeString(this.support_cancel_contract);
        dest.writeString(this.isSigned);
    }

    protected ConsultationServiceInfo(Parcel in) {
        this.type = in.readString();
        this.type_text = in.readString();
        this.url = in.readString();
        this.service_status = in.readString();
        this.service_status_text = in.readString();
        this.support_cancel_contract = in.readString();
        this.isSigned = in.readString();
    }

    public static final Parcelable.Creator<ConsultationServiceInfo> CREATOR = new Parcelable.Creator<ConsultationServiceInfo>() {
        @Override
        public ConsultationServiceInfo createFromParcel(Parcel source) {
            return new ConsultationServiceInfo(source);
        }

        @Override
        public ConsultationServiceInfo[] newArray(int size) {
            return new ConsultationServiceInfo[size];
        }
    };
}
