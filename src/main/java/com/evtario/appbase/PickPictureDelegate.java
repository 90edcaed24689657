/*
 * Lets an Activity pick one picture, upload it and report the uploaded URL through a Callback.
 * selectImg stores the callback and opens the image selector with the camera shown and a limit of
 * one picture. The host Activity must pass its onActivityResult calls here. On request code 20001
 * with RESULT_OK, the selection is uploaded, and the response's data object is parsed into image
 * entries whose first URL goes to success.
 */
package com.evtario.appbase;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.bean.BaseImageInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.multi_image_selector.ImagePickerSelection;
import com.multi_image_selector.MultiImageSelectorActivity;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.http.EvtarioRestClientUtil;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.SystemFunction;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class PickPictureDelegate {
    private final EvtarioRestClientUtil network;
    private Activity activity;

    PickPictureDelegate(Activity activity) {
        this.activity = activity;
        this.network = new EvtarioRestClientUtil(activity);
    }

    /**
     * Set by selectImg and read by the upload handlers, so onActivityResult relies on selectImg
     * having been called first with a non-null callback.
     */
    private Callback callback = null;

    public void selectImg(final Callback callback) {
        this.callback = callback;
        // A null callback launches nothing, so this call produces no result for request code
        // 20001.
        if (callback != null) {
            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            int selectCount = 1;
            intent.putExtra("max_select_count", selectCount);
            intent.putExtra("select_count_mode", 0);
            // 20001 must match the request code checked in onActivityResult, or results are
            // ignored.
            activity.startActivityForResult(intent, 20001);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 20001) {
            // The picked paths come from the ImagePickerSelection singleton, not the returned
            // Intent; an empty list ends the call without any callback.
            List<String> list = ImagePickerSelection.getInstance().getList();
            if (!list.isEmpty()) {
                String appId = String.valueOf(SystemFunction.getAppId());
                // Each response path calls hideLoading before success or failure, so one loading
                // call is always paired with one hideLoading.
                callback.loading();
                network.uploadPictureWithParam(appId, "uploadPictures", list, "", new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] result) {
                        String string = new String(result, Charset.forName("UTF-8"));
                        callback.hideLoading();
                        // An unparseable body or an empty image list gives an empty list, which is
                        // reported as failure with a fixed message; only the first URL is passed
                        // on, even if several come back.
                        List<String> images = convert(string);
                        if (!images.isEmpty()) {
                            callback.success(images.get(0));
                        } else
                            callback.failure("操作失败");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] result, Throwable error) {
                        String string;
                        // With no response body, the error's message is reported instead.
                        if (result == null) {
                            string = error.getMessage();
                        } else
                            string = new String(result, Charset.forName("UTF-8"));
                        callback.hideLoading();
                        callback.failure(string);
                    }

                });
            }
        }
        // Runs on every call, including cancellations and other request codes, right after the
        // upload starts rather than after it completes.
        ImagePickerSelection.getInstance().discard();
    }

    /**
     * Collects the url of each entry in the data object's imageList, in order; a missing data
     * object, a failed parse, or a null or empty list gives an empty list, never null.
     */
    private static List<String> convert(String result) {
        List<String> array = new ArrayList<>();
        JSONObject dataObject = EvtarioHttpRequestUtil.parseDataObject(result);
        if (null != dataObject) {
            ImageTextUploadPicturesResultModel resultModel = JSonUtils.parseObjectWithoutException(dataObject.toJSONString(), ImageTextUploadPicturesResultModel.class);
            if (null != resultModel) {
                List<BaseImageInfo> imageList = resultModel.getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    for (BaseImageInfo inf : imageList) {
                        array.add(inf.getUrl());
                    }
                }
            }
        }
        return array;
    }


    /**
     * For one upload, loading comes first, then hideLoading followed by exactly one success or
     * failure.
     */
    public interface Callback {
        void success(String url);

        void failure(String errorMessage);

        void loading();

        void hideLoading();
    }

    /**
     * 上传图文图片返回
     */
    private static class ImageTextUploadPicturesResultModel {


        private List<BaseImageInfo> imageList;

        public List<BaseImageInfo> getImageList() {
            return imageList;
        }

        public void setImageList(List<BaseImageInfo> imageList) {
            this.imageList = imageList;
        }

        /**
         * Parses the same way as the outer convert but stops at the model, returning null when
         * there is no data object or the parse fails.
         */
        public static ImageTextUploadPicturesResultModel convert(String result) {
            JSONObject dataObject = EvtarioHttpRequestUtil.parseDataObject(result);
            if (null != dataObject) {
                return JSonUtils.parseObjectWithoutException(dataObject.toJSONString(), ImageTextUploadPicturesResultModel.class);
            }
            return null;
        }
    }
}
