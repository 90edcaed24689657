/*
 * Holds the image list from an upload response, and can build itself from the raw response text.
 * convert returns null when the response has no data object. Presenter.convert does the same
 * parsing but returns an empty list instead of null.
 */
package com.health.patient.consultation.face.confirm;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.BaseImageInfo;

import java.util.List;

public class ImageTextUploadPicturesResultModel {

    private List<BaseImageInfo> imageList;

    public List<BaseImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<BaseImageInfo> imageList) {
        this.imageList = imageList;
    }

    public static ImageTextUploadPicturesResultModel convert(String response) {

        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(response);
        if (data == null)
            return null;

        // The data object is turned back into JSON text and then mapped onto this class, so only
        // its imageList key fills the model.
        return JSonUtils.parseObjectWithoutException(data.toJSONString(), ImageTextUploadPicturesResultModel.class);
    }
}
