/*
 * Encrypts a string with DES in ECB mode with PKCS5 padding, using a key decoded from a hex string
 * resource by SSLSocketFactoryMaker.hex2byte, and returns the ciphertext as Base64 without line
 * breaks.
 */
package com.seldafen.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.seldafen.R;
import com.seldafen.http.SSLSocketFactoryMaker;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Des3Util {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private static final String encoding = "utf-8";

    public static String encode(String src,Context context){
        // Any exception, such as an invalid key or an unavailable algorithm, is only logged, so
        // the caller gets this initial value back instead of an error.
        String result = "";
        try {
            DESKeySpec dks = new DESKeySpec(SSLSocketFactoryMaker.hex2byte(context.getString(R.string.des_key)));
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            Key key = factory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE,key);
            result = Base64.encodeToString(cipher.doFinal(src.getBytes(encoding)),Base64.NO_WRAP);
        }catch (Exception e){
            Log.d("Des",e.toString());
        }
        return  result;
    }
}
