/*
 * Connects the view and the interactor. Each request first shows progress, then hands this object
 * to the interactor as the callback; each reply hides progress and forwards the result to the
 * view. For the image fetch, it parses the reply's JSON data object into VerificationCode and
 * decodes its icon from Base64 into a Bitmap. Confirmation replies pass through unchanged.
 */
package com.melrolio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.Logger;

public class VerificationCodePresenterImpl implements VerificationCodeContract.VerificationCodePresenter, VerificationCodeContract.OnGetVerifiCodeListener,
        VerificationCodeContract.OnGetConfirmCodeListener {

    private static final String TAG = VerificationCodePresenterImpl.class.getSimpleName();

    private final VerificationCodeContract.VerificationCodeView mView;
    private final VerificationCodeContract.VerificationCodeInteractor mInteractor;

    public VerificationCodePresenterImpl(VerificationCodeContract.VerificationCodeView view, Context context) {
        this.mView = view;
        mInteractor = new VerificationCodeInteractorImpl(context);
    }

    @Override
    public void getVerifiCode(String sign) {
        mView.showProgress();
        mInteractor.getVerifiCode(sign, this);
    }

    @Override
    public void getConfirmCode(String mobile, String operation, String verfiCode) {
        mView.showProgress();
        mInteractor.getConfirmCode(mobile, operation, verfiCode, this);
    }

    /**
     * If the data is missing or parsing fails, the error is logged and the view gets neither a
     * success nor a failure call. The same happens when the icon is absent or empty, so the
     * previous image stays.
     */
    @Override
    public void onGetVerifiCodeSuccess(String result) {
        try {
            mView.hideProgress();

            try {
                JSONObject object = JSONObject.parseObject(result);
                // If the reply has no data object, the toJSONString call below throws and the
                // inner catch logs it.
                JSONObject data = object.getJSONObject("data");
                VerificationCode info = JSonUtils.parseObjectWithoutException(data.toJSONString(), VerificationCode.class);
                if (info != null && !TextUtils.isEmpty(info.getIcon())) {
                    // The bitmap can be null when decoding fails, and the null is still passed on,
                    // which clears the image view.
                    Bitmap bitmap = stringtoBitmap(info.getIcon());
                    mView.getVerifiCodeSuccess(bitmap);
                }
            } catch (Exception ex) {
                Logger.e(TAG, "exception:" + ex.getMessage());
            }

        } catch (Exception ex) {
            Logger.e(TAG, "exception:" + ex.getMessage());
        }
    }

    @Override
    public void onGetVerifiCodeFailure(String error) {
        mView.hideProgress();
        mView.getVerifiCodeFailure(error);
    }

    @Override
    public void onGetConfirmCodeSuccess(String result) {
        mView.hideProgress();
        mView.getConfirmCodeSuccess(result);
    }

    @Override
    public void onGetConfirmCodeFailure(int type, String error) {
        mView.hideProgress();
        mView.getConfirmCodeFailure(type, error);
    }

    /**
     * 将String类型转换成Bitmap类型
     */
    private Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is caught below,
            // so the method returns null. Bytes that are not an image also give null from
            // decodeByteArray.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
