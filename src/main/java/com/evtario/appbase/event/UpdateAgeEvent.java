package com.evtario.appbase.event;

/**
 * The birthday picked in the date wheel (yyyy-MM-dd) and the age it gives.
 */
public class UpdateAgeEvent {
    private final String mBirthdayStr;
    /**
     * The age comes in already computed; nothing here checks it against mBirthdayStr.
     */
    private final int mAge;

    public UpdateAgeEvent(String birthdayStr, int age) {
        this.mBirthdayStr = birthdayStr;
        this.mAge = age;
    }

    public String getmBirthdayStr() {
        return mBirthdayStr;
    }
}
