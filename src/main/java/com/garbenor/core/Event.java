package com.garbenor.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One run of an event code: the parameters it was started with, whether its runner succeeded and
 * the values the runner returned.
 */
public class Event {

    private final int mEventCode;

    private final Object[] mParams;

    private final List<Object> mReturnParams = new ArrayList<>();

    /**
     * False until a runner sets it, so an event with no runners ends failed.
     */
    private boolean mIsSuccess;

    public Event(int eventCode, Object[] params) {
        mEventCode = eventCode;
        // The array is kept, not copied; changing it afterwards changes what later runners see.
        mParams = params;
    }

    public int getEventCode() {
        return mEventCode;
    }

    /**
     * Null when the event was started with fewer parameters.
     */
    public Object getParamAtIndex(int index) {
        // A null array, a negative index and a stored null all give null as well, with no way to
        // tell them apart.
        if (mParams == null || index < 0 || index >= mParams.length) {
            return null;
        }
        return mParams[index];
    }

    /**
     * Values keep the order of the calls across all runners of the run.
     */
    public void addReturnParam(Object param) {
        mReturnParams.add(param);
    }

    public Object getReturnParamAtIndex(int index) {
        if (index < 0 || index >= mReturnParams.size()) {
            return null;
        }
        return mReturnParams.get(index);
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public void setSuccess(boolean success) {
        mIsSuccess = success;
    }
}
