/*
 * Carries one presenter reply back to the activity. Each constructor sets type from the class of
 * its argument and fills only the matching field, leaving the other two null, so readers must
 * check type before they use a field. The type codes have the same values as the request types: 1
 * create, 2 read info, 3 upload.
 */
package com.health.patient.healthcard.create;

import com.health.patient.consultation.face.confirm.ImageTextUploadPicturesResultModel;

import java.io.Serializable;

public class CreateHealthCardActivityResult implements Serializable {
    // 创建就诊卡
    public static final int TYPE_CREATE_CARD = 1;
    // 图片读取信息
    public static final int TYPE_READ_INFO = 2;
    // 图片上传
    public static final int TYPE_UPLOAD = 3;
    // 请求类型
    public final int type;
    public final IdCardInfoBean detailBean;
    public final ImageTextUploadPicturesResultModel picturesResultModel;
    public final CreateCardResultBean createCardResultBean;

    public CreateHealthCardActivityResult(IdCardInfoBean bean) {
        type = TYPE_READ_INFO;
        detailBean = bean;
        picturesResultModel = null;
        createCardResultBean = null;
    }

    public CreateHealthCardActivityResult(ImageTextUploadPicturesResultModel resultModel) {
        type = TYPE_UPLOAD;
        detailBean = null;
        picturesResultModel = resultModel;
        createCardResultBean = null;
    }

    public CreateHealthCardActivityResult(CreateCardResultBean createCardResultBean) {
        type = TYPE_CREATE_CARD;
        detailBean = null;
        picturesResultModel = null;
        this.createCardResultBean = createCardResultBean;
    }

}
