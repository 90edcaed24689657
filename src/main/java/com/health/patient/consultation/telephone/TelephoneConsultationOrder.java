/*
 * A Parcelable carrier: the consultation screen fills it through setters and passes it to
 * TCConfirmOrderActivity.start, and when it crosses a Parcel, CREATOR rebuilds it. writeToParcel
 * and the Parcel constructor list the same seven fields in the same order, and the nested Doctor
 * does the same for its six strings. A new field has to go into both methods at the same position.
 */
package com.health.patient.consultation.telephone;

import android.os.Parcel;
import android.os.Parcelable;

import com.health.patient.consultation.telephone.confirm.TCConfirmOrderModel;

import java.util.List;

/**
 * The order a consultation screen hands to its confirm screen: what the patient entered and the
 * doctor. The confirm info loaded there is kept on it but not parcelled.
 */
public class TelephoneConsultationOrder implements Parcelable {
    private String cost;
    private String description;
    private List<String> imageList;
    private String answerPhone;
    private String scheduleId;
    private String displayTime;
    private Doctor doctor;
    /**
     * Absent from both parcel methods, so it reads null on any copy built by CREATOR.
     */
    private TCConfirmOrderModel tcConfirmOrderModel;

    /**
     * Empty order to be filled with setters; the Parcel constructor below serves CREATOR.
     */
    public TelephoneConsultationOrder() {
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getAnswerPhone() {
        return answerPhone;
    }

    public void setAnswerPhone(String answerPhone) {
        this.answerPhone = answerPhone;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public TCConfirmOrderModel getTCConfirmOrderModel() {
        return tcConfirmOrderModel;
    }

    public void setTCConfirmOrderModel(TCConfirmOrderModel tcConfirmOrderModel) {
        this.tcConfirmOrderModel = tcConfirmOrderModel;
    }

    /**
     * Reads the fields in writeToParcel's order; a mismatch would shift every later value into the
     * wrong field.
     */
    protected TelephoneConsultationOrder(Parcel in) {
        cost = in.readString();
        description = in.readString();
        // A null list written by writeStringList comes back null here rather than empty.
        imageList = in.createStringArrayList();
        answerPhone = in.readString();
        scheduleId = in.readString();
        displayTime = in.readString();
        // Doctor's class loader lets readParcelable find the Doctor CREATOR; a null doctor reads
        // back as null.
        doctor = in.readParcelable(Doctor.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values go in one after another with no field tags, which is why order alone pairs
        // them with the reader.
        dest.writeString(cost);
        dest.writeString(description);
        dest.writeStringList(imageList);
        dest.writeString(answerPhone);
        dest.writeString(scheduleId);
        dest.writeString(displayTime);
        dest.writeParcelable(doctor, flags);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so the flags are 0.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild the order from a Parcel; newArray serves typed
     * array creation.
     */
    public static final Creator<TelephoneConsultationOrder> CREATOR = new Creator<TelephoneConsultationOrder>() {
        @Override
        public TelephoneConsultationOrder createFromParcel(Parcel in) {
            return new TelephoneConsultationOrder(in);
        }

        @Override
        public TelephoneConsultationOrder[] newArray(int size) {
            return new TelephoneConsultationOrder[size];
        }
    };

    /**
     * The doctor's fields for the confirm screen, parcelled inside the order through
     * writeParcelable.
     */
    public static class Doctor implements Parcelable {
        private String id;
        private String avatar;
        private String name;
        private String jobTitle;
        private String departmentName;
        private String hospitalName;

        public Doctor() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        /**
         * The same six strings, in the same order as writeToParcel below.
         */
        protected Doctor(Parcel in) {
            id = in.readString();
            avatar = in.readString();
            name = in.readString();
            jobTitle = in.readString();
            departmentName = in.readString();
            hospitalName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(avatar);
            dest.writeString(name);
            dest.writeString(jobTitle);
            dest.writeString(departmentName);
            dest.writeString(hospitalName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a Doctor when readParcelable in the order's constructor reaches it.
         */
        public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
            @Override
            public Doctor createFromParcel(Parcel in) {
                return new Doctor(in);
            }

            @Override
            public Doctor[] newArray(int size) {
                return new Doctor[size];
            }
        };
    }
}
