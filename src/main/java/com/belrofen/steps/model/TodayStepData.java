/*
 * Holds one day's step count both as a LiteOrm table row and as a Parcelable that can be passed
 * between Android components. Equality and hashing use only the date string, so two records for
 * the same day count as the same record even when their step counts differ. For example, a HashSet
 * keeps only one of them.
 */
package com.belrofen.steps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("TodayStepData")
public class TodayStepData implements Parcelable {

    /**
     * The database assigns this key on insert. The -1 set by the no-argument constructor only
     * marks a row that has not been stored yet.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    @Column("date_ymd")
    @NotNull
    private String dateYmd;

    @Column("date_ms")
    private long dateMs;

    @Column("steps")
    @Default("0")
    @NotNull
    private long steps;

    /**
     * Numeric fields start at -1 to mean unset. dateYmd starts as an empty string, so a record
     * built here never has a null date until a setter changes it.
     */
    public TodayStepData() {
        this.id = -1;
        this.dateYmd = "";
        this.dateMs = -1;
        this.steps = -1;
    }

    public String getDateYmd() {
        return dateYmd;
    }

    public void setDateYmd(String dateYmd) {
        this.dateYmd = dateYmd;
    }

    public long getDateMs() {
        return dateMs;
    }

    public void setDateMs(long dateMs) {
        this.dateMs = dateMs;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    /**
     * Returns the stored count only when the argument matches this record's date; otherwise it
     * returns 0. TextUtils.equals treats two nulls as equal. For example, a record for one day
     * that is asked for another day returns 0, not its own steps.
     */
    public long getStepsByDateYMD(String dateYMD) {
        if (TextUtils.equals(dateYmd, dateYMD)) {
            return steps;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, dateYmd, dateMs and steps in that order. The Parcel constructor must read them in
     * the same order, or the fields come back shifted into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.dateYmd);
        dest.writeLong(this.dateMs);
        dest.writeLong(this.steps);
    }

    protected TodayStepData(Parcel in) {
        this.id = in.readInt();
        this.dateYmd = in.readString();
        this.dateMs = in.readLong();
        this.steps = in.readLong();
    }

    public static final Parcelable.Creator<TodayStepData> CREATOR =
            new Parcelable.Creator<TodayStepData>() {
                @Override
                public TodayStepData createFromParcel(Parcel source) {
                    return new TodayStepData(source);
                }

                @Override
                public TodayStepData[] newArray(int size) {
                    return new TodayStepData[size];
                }
            };

    @Override
    public String toString() {
        return "TodayStepData{" +
                "dateYmd='" + dateYmd + '\'' +
                ", dateMs=" + dateMs +
                ", steps=" + steps +
                '}';
    }

    /**
     * Compares dateYmd alone; id, dateMs and steps are ignored. This is consistent with hashCode,
     * which also uses only dateYmd.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TodayStepData stepData = (TodayStepData) o;

        return dateYmd != null ? dateYmd.equals(stepData.dateYmd) : stepData.dateYmd == null;
    }

    @Override
    public int hashCode() {
        return dateYmd != null ? dateYmd.hashCode() : 0;
    }
}
