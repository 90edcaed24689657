/*
 * Converts between an image file and a Base64 string: the file is decoded to a Bitmap, re-encoded
 * as PNG and Base64-encoded; the reverse decodes the Base64 text back into a Bitmap.
 */
package com.health.patient.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImgString {
	
	public static String GetImageStr(String imgPath){//单一参数：图片路径
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        bytes = Base64.encode(bytes,Base64.DEFAULT);
        return new String(bytes);
    }
    public static Bitmap GenerateImage(String imgStr){//单一参数：BASE64字符串
        byte[] bytes = Base64.decode(imgStr,Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
