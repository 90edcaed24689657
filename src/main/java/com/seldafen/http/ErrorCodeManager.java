package com.seldafen.http;

/**
 * Reply codes of the server that the app treats apart from a plain failure.
 */
public class ErrorCodeManager {

    /** The user's token is no longer valid: the app signs the user out. */
    public static final int ERROR_CODE_TOKEN_EXPIRED = 10001;

    /** The data the request acted on has changed on the server (e.g. an order already closed). */
    public static final int ERROR_CODE_DATA_EXPIRED = 10002;

    /**
     * Exact match only; every other code, 0 included, returns false.
     */
    public static boolean isTokenExpired(int code) {
        return code == ERROR_CODE_TOKEN_EXPIRED;
    }

    public static boolean isDataExpired(int code) {
        return code == ERROR_CODE_DATA_EXPIRED;
    }
}
