/*
 * Describes one patient profile: name, ID number, mobile, a relation code, its registration cards,
 * an id, a refresh flag and a selection flag. Instances can be written to and read from a Parcel
 * field by field, in a fixed order that both directions must share. Identity is the id alone:
 * equals and hashCode ignore every other field, so two profiles with the same id but different
 * names count as one in sets and maps. Static getRelationStr turns a relation code into a
 * localized label, and isOnlyHaveVirtualCard inspects the card list.
 */
package com.evtario.patientbase.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evtario.patientbase.R;

import java.util.List;

public class Person implements Parcelable {
    //0-> 本人
    //1-> 父母
    //2-> 配偶
    //3-> 子女
    //4-> 其他
    public static final int RELATIONSHIP_ONESELF = 0;
    public static final int RELATIONSHIP_PARENT = 1;
    public static final int RELATIONSHIP_SPOUSE = 2;
    public static final int RELATIONSHIP_CHILDREN = 3;
    public static final int RELATIONSHIP_OTHER = 4;

    private String patient_name;
    private String id_card;
    private String mobile;
    private int relation;
    private List<RegistrationCard> card_info;
    private String id;
    private int need_refresh;

    /**
     * Parcelled as a byte along with the data fields, so a selection survives a Parcel round trip,
     * but it plays no part in equals.
     */
    private boolean isSelected;

    public String getPatient_name() {
        return patient_name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRelation() {
        return relation;
    }

    public List<RegistrationCard> getCard_info() {
        return card_info;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setCard_info(List<RegistrationCard> card_info) {
        this.card_info = card_info;
    }

    public Person() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNeed_refresh() {
        return need_refresh;
    }

    public void setNeed_refresh(int need_refresh) {
        this.need_refresh = need_refresh;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 是否只带有虚拟卡
     */
    public boolean isOnlyHaveVirtualCard() {
        if (null == card_info || card_info.isEmpty()) {
            //卡列表没有数据，就认为是有的
            return true;
        }

        // Exactly one card: the answer is that card's flag, e.g. is_virtual_card 1 gives true and
        // 0 gives false.
        if (card_info.size() == 1) {
            return card_info.get(0).isVirtualCard();
        }

        // Two or more cards give false even if every one of them is virtual.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.patient_name);
        dest.writeString(this.id_card);
        dest.writeString(this.mobile);
        dest.writeInt(this.relation);
        // Cards are written as a typed list and read back through RegistrationCard.CREATOR; both
        // methods list the eight fields in the same order.
        dest.writeTypedList(this.card_info);
        dest.writeString(this.id);
        dest.writeInt(this.need_refresh);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected Person(Parcel in) {
        this.patient_name = in.readString();
        this.id_card = in.readString();
        this.mobile = in.readString();
        this.relation = in.readInt();
        this.card_info = in.createTypedArrayList(RegistrationCard.CREATOR);
        this.id = in.readString();
        this.need_refresh = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<Person> CREATOR = new Creator<Person>() {
        @Override
        public Person createFromParcel(Parcel source) {
            return new Person(source);
        }

        @Override
        public Person[] newArray(int size) {
            return new Person[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain Person.
        if (obj == null || obj.getClass() != getClass()) return false;

        Person person = (Person) obj;

        // TextUtils.equals handles null, so two profiles whose ids are both null compare equal.
        return TextUtils.equals(id, person.id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * 获取关系字符串
     */
    public static String getRelationStr(Context context, int relationship) {
        String relationStr;
        // Only the Context's string resources are read; a code outside 0 to 4, such as 5 or -1,
        // falls to the default empty string.
        switch (relationship) {
            case RELATIONSHIP_ONESELF:
                relationStr = context.getString(R.string.relationship_oneself);
                break;

            case RELATIONSHIP_PARENT:
                relationStr = context.getString(R.string.relationship_parent);
                break;

            case RELATIONSHIP_SPOUSE:
                relationStr = context.getString(R.string.relationship_spouse);
                break;

            case RELATIONSHIP_CHILDREN:
                relationStr = context.getString(R.string.relationship_children);
                break;

            case RELATIONSHIP_OTHER:
                relationStr = context.getString(R.string.relationship_other);
                break;

            default:
                relationStr = "";
                break;
        }
        return relationStr;
    }
}
