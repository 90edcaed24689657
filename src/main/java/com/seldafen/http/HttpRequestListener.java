package com.seldafen.http;

/**
 * Callback of one HttpRequestUtil request, called on the main thread: onSuccess with the raw reply
 * when its "code" is 0, else onFailure with that code and "codeDesc" (or the HTTP status and a
 * network message when no reply came). onFailure returns true when it handled the failure.
 */
public abstract class HttpRequestListener {

    /**
     * Stays 0 until a failure is recorded.
     */
    private int errorType;

    public abstract void onSuccess(String result);

    public abstract boolean onFailure(int code, String msg);

    /**
     * The code of the last failure handed to this listener (0 before any failure).
     */
    public int getErrorType() {
        return errorType;
    }

    /**
     * Package-private, so only com.seldafen.http records the failure code.
     */
    void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
