/*
 * Doctor-category bean that can travel both as Serializable and as a Parcelable. It holds a title,
 * an int type, a show_expert flag and a list of DoctorInfo. isExpertDoctor and isNormalDoctor test
 * the type against 0 and 1. The Parcel constructor reads the fields in the exact order
 * writeToParcel writes them.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Categories implements Serializable, Parcelable {
    private String category_title;
    /**
     * Only 0 and 1 have names, so any other value makes both isExpertDoctor and isNormalDoctor
     * false. The default of 0 means a freshly built instance counts as expert.
     */
    private int category_type;
    private boolean show_expert;
    private List<DoctorInfo> doctor_array;

    private static final int DOCTOR_TYPE_EXPERT = 0;
    private static final int DOCTOR_TYPE_NORMAL = 1;

    public Categories() {
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public boolean isShow_expert() {
        return show_expert;
    }

    public void setShow_expert(boolean show_expert) {
        this.show_expert = show_expert;
    }

    public List<DoctorInfo> getDoctor_array() {
        return doctor_array;
    }

    public void setDoctor_array(List<DoctorInfo> doctor_array) {
        this.doctor_array = doctor_array;
    }

    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };

    protected Categories(Parcel in) {
        category_title = in.readString();
        category_type = in.readInt();
        // The boolean travels as one byte, written as 1 or 0; any nonzero byte reads back as true.
        show_expert = in.readByte() != 0;
        // The list is rebuilt with DoctorInfo.CREATOR. A null list written by writeTypedList comes
        // back as null, not as an empty list.
        doctor_array = in.createTypedArrayList(DoctorInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_title);
        dest.writeInt(category_type);
        dest.writeByte((byte) (show_expert ? 1 : 0));
        dest.writeTypedList(doctor_array);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isExpertDoctor() {
        return category_type == DOCTOR_TYPE_EXPERT;
    }

    public boolean isNormalDoctor() {
        return DOCTOR_TYPE_NORMAL == category_type;
    }
}
