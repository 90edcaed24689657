/*
 * Holds the hospital bill list as it is parsed from the server's data object and passed between
 * screens. An outer model wraps a list of items. Each item carries an inpatient number, a search
 * number, a patient name and a list of KeyValue rows to display. Both classes implement
 * Serializable and Parcelable. On the Parcelable side, fields are written in a fixed order, and
 * each constructor that reads from a Parcel must mirror that order exactly.
 */
package com.health.patient.hospitalizationbills.hospitalbilllist;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldafen.list.KeyValue;

import java.io.Serializable;
import java.util.List;

public class HosBillListModel implements Serializable , Parcelable{


    private static final long serialVersionUID = -1493276381516324595L;

    public HosBillListModel(){

    }

    /**
     * Null until setList or parsing fills it. writeTypedList writes a null list as a marker that
     * createTypedArrayList turns back into null, so a null list stays null after a parcel round
     * trip.
     */
    private List<HosBillListModelItem> list;

    protected HosBillListModel(Parcel in) {
        list = in.createTypedArrayList(HosBillListModelItem.CREATOR);
    }

    public static final Creator<HosBillListModel> CREATOR = new Creator<HosBillListModel>() {
        @Override
        public HosBillListModel createFromParcel(Parcel in) {
            return new HosBillListModel(in);
        }

        @Override
        public HosBillListModel[] newArray(int size) {
            return new HosBillListModel[size];
        }
    };

    public List<HosBillListModelItem> getList() {
        return list;
    }

    public void setList(List<HosBillListModelItem> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class HosBillListModelItem implements  Serializable , Parcelable {

        private static final long serialVersionUID = -1467788905042614930L;

        private String inPatientNo;
        /**
         * Label/value rows that the list adapter shows one per line for this item.
         */
        private List<KeyValue> datas;
        private String patientName;
        private String searchNo;
        public HosBillListModelItem(){

        }

        /**
         * Reads fields in the same order writeToParcel writes them: inPatientNo, searchNo,
         * patientName, then datas. Swapping two reads without swapping the matching writes
         * silently puts one string into another field.
         */
        protected HosBillListModelItem(Parcel in) {
            inPatientNo = in.readString();
            searchNo = in.readString();
            patientName = in.readString();
            datas = in.createTypedArrayList(KeyValue.CREATOR);
        }

        public static final Creator<HosBillListModelItem> CREATOR = new Creator<HosBillListModelItem>() {
            @Override
            public HosBillListModelItem createFromParcel(Parcel in) {
                return new HosBillListModelItem(in);
            }

            @Override
            public HosBillListModelItem[] newArray(int size) {
                return new HosBillListModelItem[size];
            }
        };

        public String getInPatientNo() {
            return inPatientNo;
        }

        public void setInPatientNo(String inPatientNo) {
            this.inPatientNo = inPatientNo;
        }

        public List<KeyValue> getDatas() {
            return datas;
        }

        public void setDatas(List<KeyValue> datas) {
            this.datas = datas;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSearchNo() {
            return searchNo;
        }

        public void setSearchNo(String searchNo) {
            this.searchNo = searchNo;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(inPatientNo);
            dest.writeString(searchNo);
            dest.writeString(patientName);
            dest.writeTypedList(datas);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
