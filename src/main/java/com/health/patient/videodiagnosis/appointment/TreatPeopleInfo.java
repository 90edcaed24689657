/*
 * Holds the person a video appointment is booked for: an ID, name, ID card number, phone and
 * relation, all as strings. It can be filled from a `Person` bean through `setData`, which also
 * turns the numeric relation into display text. It is `Parcelable`, so it can travel inside an
 * Intent or Bundle to the next screen.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evtario.patientbase.bean.Person;

/**
 * 诊疗人信息
 */
public class TreatPeopleInfo implements Parcelable {

    private final static String TAG = TreatPeopleInfo.class.getSimpleName();

    private String person_id;
    private String name;
    private String id_card;
    private String telephone;
    private String relation;

    public String getPerson_id() {
        // A null or empty ID is stored back as "". Callers then always get a non-null string and
        // can test emptiness to see whether anyone is selected.
        if (TextUtils.isEmpty(person_id)) {
            person_id = "";
        }
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * A null person resets every field to "", which `getPerson_id` then reports as "no one
     * selected". Otherwise the fields are copied from the bean, and the relation code is turned
     * into its display string here, so `relation` holds text rather than the code.
     */
    public void setData(Person person, Context context) {
        if (null == person) {
            person_id = "";
            name = "";
            id_card = "";
            telephone = "";
            relation = "";
        } else {
            person_id = person.getId();
            name = person.getPatient_name();
            id_card = person.getId_card();
            telephone = person.getMobile();
            relation= Person.getRelationStr(context, person.getRelation());
        }
    }

    /**
     * Only delegates to `Person.getRelationStr`; no field of this object is read or changed.
     */
    public String convertRelationToString(int relation, Context context) {
        return Person.getRelationStr(context, relation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written in a fixed order. The `Parcel` constructor must read them
        // back in exactly this order, or the fields will be swapped.
        dest.writeString(this.person_id);
        dest.writeString(this.name);
        dest.writeString(this.id_card);
        dest.writeString(this.telephone);
        dest.writeString(this.relation);
    }

    public TreatPeopleInfo() {
    }

    /**
     * Reads the fields in the same order that `writeToParcel` wrote them.
     */
    protected TreatPeopleInfo(Parcel in) {
        this.person_id = in.readString();
        this.name = in.readString();
        this.id_card = in.readString();
        this.telephone = in.readString();
        this.relation = in.readString();
    }

    public static final Parcelable.Creator<TreatPeopleInfo> CREATOR = new Parcelable.Creator<TreatPeopleInfo>() {
        @Override
        public TreatPeopleInfo createFromParcel(Parcel source) {
            return new TreatPeopleInfo(source);
        }

        @Override
        public TreatPeopleInfo[] newArray(int size) {
            return new TreatPeopleInfo[size];
        }
    };
}
