/*
 * Response body of a picture upload, holding the returned image list; the list stays null unless
 * it is set.
 */
package com.health.patient.consultation.telephone.confirm;

import com.evtario.appbase.bean.BaseImageInfo;

import java.util.List;

public class UploadPicturesResultModel {
    private List<BaseImageInfo> imageList;
    public List<BaseImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<BaseImageInfo> imageList) {
        this.imageList = imageList;
    }
}
