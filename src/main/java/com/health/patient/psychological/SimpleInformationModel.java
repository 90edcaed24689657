/*
 * Wraps a list of entries, each with a name, url and icon_url, so the list can travel through a
 * Parcel. The outer model writes the list with writeTypedList and reads it back with
 * createTypedArrayList using the nested CREATOR. Each entry is therefore flattened by
 * SimpleInformation.writeToParcel and rebuilt by its Parcel constructor.
 */
package com.health.patient.psychological;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of one psychological section, handed to the list fragment as a Parcelable.
 */
public class SimpleInformationModel implements Parcelable {
    /**
     * This may be null when the no-argument constructor is used and setInfos is never called.
     */
    private List<SimpleInformation> infos;

    public SimpleInformationModel() {
    }

    protected SimpleInformationModel(Parcel in) {
        // The list read back is a new ArrayList of new entries. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        infos = in.createTypedArrayList(SimpleInformation.CREATOR);
    }

    public List<SimpleInformation> getInfos() {
        return infos;
    }

    public void setInfos(List<SimpleInformation> infos) {
        this.infos = infos;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither class holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(infos);
    }

    /**
     * Android looks for this static CREATOR to rebuild the model from a Parcel; newArray only
     * allocates an empty typed array.
     */
    public static final Creator<SimpleInformationModel> CREATOR = new Creator<SimpleInformationModel>() {
        @Override
        public SimpleInformationModel createFromParcel(Parcel in) {
            return new SimpleInformationModel(in);
        }

        @Override
        public SimpleInformationModel[] newArray(int size) {
            return new SimpleInformationModel[size];
        }
    };

    /**
     * One entry with three strings, written and read in a fixed order.
     */
    public static class SimpleInformation implements Parcelable {
        private String name;
        private String url;
        private String icon_url;

        public SimpleInformation() {
        }

        /**
         * The read order has to match writeToParcel exactly: name, then url, then icon_url.
         * Reordering only one side would put each string into the wrong field without any error.
         */
        protected SimpleInformation(Parcel in) {
            name = in.readString();
            url = in.readString();
            icon_url = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings are written in the same order the Parcel constructor reads them; null fields
            // round-trip as null.
            dest.writeString(name);
            dest.writeString(url);
            dest.writeString(icon_url);
        }

        public static final Creator<SimpleInformation> CREATOR = new Creator<SimpleInformation>() {
            @Override
            public SimpleInformation createFromParcel(Parcel in) {
                return new SimpleInformation(in);
            }

            @Override
            public SimpleInformation[] newArray(int size) {
                return new SimpleInformation[size];
            }
        };
    }
}
