/*
 * Models a registration card bound to a person: identity numbers, holder details, money fields as
 * strings, a creation time, flags for delete permission, default, newness, refresh and virtual
 * type, membership details and a UI selection flag. It can be passed by Java serialization or by
 * Parcel; writeToParcel and the Parcel constructor handle the same 23 values in the same order,
 * and a field added to one must be added at the matching spot in the other. Equality and hashing
 * use card_id alone. Small helpers turn the raw flag fields into booleans for callers.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evtario.mvp.articlelist.model.TimeInfo;

import java.io.Serializable;

public class RegistrationCard implements Serializable, Parcelable {
    /**
     * Pins the serialized form; changing it makes cards serialized with the old value unreadable.
     */
    private static final long serialVersionUID = 3722168663200943958L;

    /**
     * Values meant for can_delete; the field is a plain int and nothing here restricts it to these
     * two.
     */
    public static final int REGISTRATION_CARD_CAN_DELETE = 1;
    public static final int REGISTRATION_CARD_CAN_NOT_DELETE = 0;

    /**
     * 卡类型-虚拟卡
     */
    public static final int CARD_TYPE_VIRTUAL = 1;

    private String card_id;
    private String name;
    private int gender;//0男 1女
    private String id_card;
    private String card_money;
    private String telephone;
    private String card_no;
    private String display_card_no;
    private String balance;
    /**
     * Parcelled with writeParcelable, which records the concrete class, and read back with
     * TimeInfo's class loader; a null time round-trips as null.
     */
    private TimeInfo create_time;
    private int can_delete;
    /**
     * Kept as a String; isDefault is the boolean view of it.
     */
    private String is_default;
    private String person_id;
    private String barcode;
    private int is_new;//1： 新建卡。
    private String barcode_url;
    private int need_refresh;//1需要刷新所有信息 并视为新建卡 0，不需要刷新所有信息。
    private int is_virtual_card; //是否是虚拟卡  1为虚拟卡

    /**
     * health_card_id is parcelled after the membership fields, not next to the other ids; the read
     * order must keep that position.
     */
    private String health_card_id;

    private boolean isSelected;

    @Override
    public boolean equals(Object obj) {
        // instanceof rejects null and other types, and lets subclass instances compare equal by
        // card_id.
        if (!(obj instanceof RegistrationCard)) {
            return false;
        }
        RegistrationCard card = (RegistrationCard) obj;

        // Only card_id matters: two cards with the same card_id but different balances are equal,
        // and two cards with null card_id are equal too.
        return TextUtils.equals(card.card_id, card_id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals; a null card_id hashes to 0.
        return card_id == null ? 0 : card_id.hashCode();
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_money() {
        return card_money;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHealth_card_id() {
        return health_card_id;
    }

    public void setHealth_card_id(String health_card_id) {
        this.health_card_id = health_card_id;
    }

    /**
     * 卡类型  0 居民卡 1会员卡
     */
    private int membershipType;
    private String membershipLevelIcon;
    private String membershipLevelTitle;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getDisplay_card_no() {
        return display_card_no;
    }

    public void setDisplay_card_no(String display_card_no) {
        this.display_card_no = display_card_no;
    }

    public TimeInfo getCreate_time() {
        return create_time;
    }

    public void setCreate_time(TimeInfo create_time) {
        this.create_time = create_time;
    }

    public int getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(int can_delete) {
        this.can_delete = can_delete;
    }

    public String getIs_default() {
        return is_default;
    }

    public boolean isDefault() {
        // Accepts exactly "1" or "true", case-sensitive: "true" gives true, while "TRUE", "0" or
        // null give false; calling equals on the literal avoids a null check.
        return "1".equals(getIs_default()) || "true".equals(getIs_default());
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getBarcode_url() {
        return barcode_url;
    }

    public void setBarcode_url(String barcode_url) {
        this.barcode_url = barcode_url;
    }

    public boolean isEmptyBarCodeUrl() {
        // TextUtils.isEmpty is true for both null and an empty string.
        return TextUtils.isEmpty(barcode_url);
    }

    public int getIs_virtual_card() {
        return is_virtual_card;
    }

    public void setIs_virtual_card(int is_virtual_card) {
        this.is_virtual_card = is_virtual_card;
    }

    public int getNeed_refresh() {
        return need_refresh;
    }

    /**
     * Despite the parameter name, any int is stored unchanged.
     */
    public void setNeed_refresh(int bool) {
        this.need_refresh = bool;
    }

    public boolean isVirtualCard() {
        // Only the exact value 1 marks a virtual card; 0, 2 or any other value does not.
        return CARD_TYPE_VIRTUAL == is_virtual_card;
    }

    public RegistrationCard() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 会员信息
     */
    public int getMembershipType() {
        return membershipType;
    }

    public void setMembershipType(int membershipType) {
        this.membershipType = membershipType;
    }

    public String getMembershipLevelIcon() {
        return membershipLevelIcon;
    }

    public void setMembershipLevelIcon(String membershipLevelIcon) {
        this.membershipLevelIcon = membershipLevelIcon;
    }

    public String getMembershipLevelTitle() {
        return membershipLevelTitle;
    }

    public void setMembershipLevelTitle(String membershipLevelTitle) {
        this.membershipLevelTitle = membershipLevelTitle;
    }


    public boolean isMembershipCard() {
        // Any non-zero type counts, e.g. 1 or 2 gives true and only 0 gives false.
        return getMembershipType() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read in the Parcel constructor at the same position;
        // swapping two writes of the same kind silently swaps values, and mismatched kinds corrupt
        // every later field.
        dest.writeString(this.card_id);
        dest.writeString(this.name);
        dest.writeInt(this.gender);
        dest.writeString(this.id_card);
        dest.writeString(this.card_money);
        dest.writeString(this.telephone);
        dest.writeString(this.card_no);
        dest.writeString(this.display_card_no);
        dest.writeString(this.balance);
        // flags are passed through so TimeInfo is written with the same write flags as this
        // object.
        dest.writeParcelable(this.create_time, flags);
        dest.writeInt(this.can_delete);
        dest.writeString(this.is_default);
        dest.writeString(this.person_id);
        dest.writeString(this.barcode);
        dest.writeInt(this.is_new);
        dest.writeString(this.barcode_url);
        dest.writeInt(this.need_refresh);
        dest.writeInt(this.is_virtual_card);
        dest.writeInt(this.membershipType);
        dest.writeString(this.membershipLevelIcon);
        dest.writeString(this.membershipLevelTitle);
        dest.writeString(this.health_card_id);
        // The boolean becomes byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the card from the Parcel in writeToParcel's order; it is reached through CREATOR.
     */
    protected RegistrationCard(Parcel in) {
        this.card_id = in.readString();
        this.name = in.readString();
        this.gender = in.readInt();
        this.id_card = in.readString();
        this.card_money = in.readString();
        this.telephone = in.readString();
        this.card_no = in.readString();
        this.display_card_no = in.readString();
        this.balance = in.readString();
        this.create_time = in.readParcelable(TimeInfo.class.getClassLoader());
        this.can_delete = in.readInt();
        this.is_default = in.readString();
        this.person_id = in.readString();
        this.barcode = in.readString();
        this.is_new = in.readInt();
        this.barcode_url = in.readString();
        this.need_refresh = in.readInt();
        this.is_virtual_card = in.readInt();
        this.membershipType = in.readInt();
        this.membershipLevelIcon = in.readString();
        this.membershipLevelTitle = in.readString();
        this.health_card_id = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * The public static CREATOR lets Parcel, and the typed-list reads in Person, rebuild single
     * cards and card arrays.
     */
    public static final Creator<RegistrationCard> CREATOR = new Creator<RegistrationCard>() {
        @Override
        public RegistrationCard createFromParcel(Parcel source) {
            return new RegistrationCard(source);
        }

        @Override
        public RegistrationCard[] newArray(int size) {
            return new RegistrationCard[size];
        }
    };
}
