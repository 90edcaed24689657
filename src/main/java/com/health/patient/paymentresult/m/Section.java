/*
 * Holds one section of the result screen: a head text and two lists of ListEntity rows. Each row
 * carries a key, a value, ready text and an image url. Sections and rows travel by Parcel or by
 * Java serialization. By Parcel, Section writes each list with writeTypedList and rebuilds it with
 * createTypedArrayList and ListEntity.CREATOR.
 */
package com.health.patient.paymentresult.m;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A titled section of the payment result. Video diagnosis orders give their rows in newList as
 * ready text, other orders in info_list as key and value.
 */
public class Section implements Parcelable, Serializable {
    private String section_head;
    private List<ListEntity> info_list;
    private List<ListEntity> newList;

    public Section() {
    }

    /**
     * Reads section_head, info_list and newList in the order writeToParcel writes them. Reordering
     * one side without the other makes a list be read from the wrong bytes.
     */
    protected Section(Parcel in) {
        section_head = in.readString();
        // A list written as null comes back as null, not as an empty list. Code that reads the
        // lists must allow for both.
        info_list = in.createTypedArrayList(ListEntity.CREATOR);
        newList = in.createTypedArrayList(ListEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(section_head);
        // writeTypedList calls each row's writeToParcel, so ListEntity's own field order matters
        // here too.
        dest.writeTypedList(info_list);
        dest.writeTypedList(newList);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors, which holds for
        // these string-only fields.
        return 0;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    public String getSection_head() {
        return section_head;
    }

    public void setSection_head(String section_head) {
        this.section_head = section_head;
    }

    public List<ListEntity> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<ListEntity> info_list) {
        this.info_list = info_list;
    }

    public List<ListEntity> getNewList() {
        return newList;
    }

    public void setNewList(List<ListEntity> newList) {
        this.newList = newList;
    }

    /**
     * One row: key and value, or ready contentInfo text, with an optional icon.
     */
    public static class ListEntity implements Parcelable, Serializable {
        /**
         * ListEntity is Serializable as well, which Java serialization of a Section needs because
         * the section's lists hold these rows.
         */
        private String key;
        private String value;
        private String contentInfo;
        private String imageUrl;

        public ListEntity() {
        }

        /**
         * Reads key, value, contentInfo and imageUrl in the same order writeToParcel writes them.
         * A new field must go into both methods at the same position.
         */
        protected ListEntity(Parcel in) {
            key = in.readString();
            value = in.readString();
            contentInfo = in.readString();
            imageUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
            dest.writeString(contentInfo);
            dest.writeString(imageUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Section's Parcel constructor passes this to createTypedArrayList to rebuild each row of
         * both lists.
         */
        public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel in) {
                return new ListEntity(in);
            }

            @Override
            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getContentInfo() {
            return contentInfo;
        }

        public void setContentInfo(String contentInfo) {
            this.contentInfo = contentInfo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
