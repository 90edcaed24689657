package com.health.patient.binhai.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one membership card's member id, discount texts, right id, amount payable and its
 * selection and divider display state, and can be passed between Android components as a
 * Parcelable. writeToParcel writes the nine fields in a fixed order and the Parcel constructor
 * reads them back in that same order, so the two must change together; CREATOR is how Android
 * rebuilds cards from a Parcel.
 */
public class BinHaiMembershipCard implements Parcelable {

    protected String memberId;

    protected String discountInfo;

    protected String discountDate;

    protected String rightId;

    protected int isSelected;

    /**
     * True for cards made by the no-argument constructor; an unparceled card takes whatever value
     * was written.
     */
    protected boolean isShowDividerLine = true;

    private String selectedShowText;

    private String discountAmountInfo;

    private String accountsPayable;

    public BinHaiMembershipCard() {

    }

    /**
     * The read order must match writeToParcel exactly: a Parcel has no field names, so swapping
     * two string reads would load values into the wrong fields without any error.
     */
    protected BinHaiMembershipCard(Parcel in) {
        memberId = in.readString();
        discountInfo = in.readString();
        discountDate = in.readString();
        rightId = in.readString();
        isSelected = in.readInt();
        // The boolean travels as one byte; any non-zero byte reads back as true.
        isShowDividerLine = in.readByte() != 0;
        selectedShowText = in.readString();
        discountAmountInfo = in.readString();
        accountsPayable = in.readString();
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getDiscountDate() {
        return discountDate;
    }

    public void setDiscountDate(String discountDate) {
        this.discountDate = discountDate;
    }

    public String getRightId() {
        return rightId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isShowDividerLine() {
        return isShowDividerLine;
    }

    public void setShowDividerLine(boolean showDividerLine) {
        isShowDividerLine = showDividerLine;
    }

    public String getSelectedShowText() {
        return selectedShowText;
    }

    public void setSelectedShowText(String selectedShowText) {
        this.selectedShowText = selectedShowText;
    }

    public String getDiscountAmountInfo() {
        return discountAmountInfo;
    }

    public void setDiscountAmountInfo(String discountAmountInfo) {
        this.discountAmountInfo = discountAmountInfo;
    }

    public String getAccountsPayable() {
        return accountsPayable;
    }

    public void setAccountsPayable(String accountsPayable) {
        this.accountsPayable = accountsPayable;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here and come back as null through readString.
        dest.writeString(memberId);
        dest.writeString(discountInfo);
        dest.writeString(discountDate);
        dest.writeString(rightId);
        dest.writeInt(isSelected);
        dest.writeByte((byte) (isShowDividerLine ? 1 : 0));
        dest.writeString(selectedShowText);
        dest.writeString(discountAmountInfo);
        dest.writeString(accountsPayable);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to unparcel this class;
     * newArray builds typed arrays, e.g. newArray(3) gives three null slots.
     */
    public static final Parcelable.Creator<BinHaiMembershipCard> CREATOR = new Parcelable.Creator<BinHaiMembershipCard>() {
        @Override
        public BinHaiMembershipCard createFromParcel(Parcel in) {
            return new BinHaiMembershipCard(in);
        }

        @Override
        public BinHaiMembershipCard[] newArray(int size) {
            return new BinHaiMembershipCard[size];
        }
    };


}
