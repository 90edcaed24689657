/*
 * Contract for saving the condition form. The presenter takes the raw form values, the data source
 * takes them already encoded as strings, and the view gets the result model on success. T is the
 * data source's result type, which SaveConditionDataSource fixes to SaveConditionResultModel.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.evtario.appbase.common.SimpleNetworkRequestView;

import io.reactivex.Single;

import java.util.List;

public interface SaveConditionContract {

    interface View extends SimpleNetworkRequestView {

        /**
         * 保存患者病情信息-成功的回调，用于刷新界面
         */
        void onSavePatientInfoSuccess(SaveConditionResultModel model);
    }

    interface Presenter {

        /**
         * 保存患者病情信息
         *
         * @param showProgressBar    标识是否显示进度条
         * @param personId          patient id
         * @param diseaseDescription 疾病描述
         * @param uploadFiles        需要上传到服务器上的图片
         * @param networkPicUrls     已经在服务器上面存在的图片
         * @param diseaseList        涉及到的各个疾病大类的数据模型
         */
        void savePatientInfo(boolean showProgressBar,
                             String personId,
                             String diseaseDescription,
                             List<String> uploadFiles,
                             List<String> networkPicUrls,
                             List<PatientDiseaseInfoItem> diseaseList);
    }

    interface DataSource<T> {

        /**
         * keysStr, urlsStr and disDetailsStr are JSON array strings: the local files to upload,
         * the existing server image URLs and the disease items, in that order.
         */
        Single<T> savePatientInfo(String personId, String diseaseDescription, String keysStr, String urlsStr, String disDetailsStr);
    }
}
