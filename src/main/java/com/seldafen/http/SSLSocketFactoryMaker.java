package com.seldafen.http;

/**
 * Byte helpers for key material.
 */
public class SSLSocketFactoryMaker {

    /**
     * Turns a hex string such as "0aff" into its bytes {0x0a, (byte) 0xff}; the length must be even.
     */
    public static byte[] hex2byte(String hex) {
        // An odd length drops the last digit; a pair that is not hex throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The pair is read as 0 to 255 and narrowed, so "ff" (255) becomes -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
