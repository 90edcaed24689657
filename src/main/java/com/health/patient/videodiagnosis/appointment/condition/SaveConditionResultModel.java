/*
 * Result of saving the condition: the image entries returned for the save, which
 * SaveConditionPresenter hands to the view.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.evtario.appbase.bean.BaseImageInfo;

import java.util.List;

public class SaveConditionResultModel {

    /**
     * 图片数据列表，里面存储的图片url
     */
    private List<BaseImageInfo> imageList;

    public List<BaseImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<BaseImageInfo> imageList) {
        this.imageList = imageList;
    }

    @Override
    public String toString() {
        // Calls imageList.toString() directly, so imageList must be set before this is used.
        return "SaveConditionResultModel{" +
                "imageList=" + imageList.toString() +
                '}';
    }
}
