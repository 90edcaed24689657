/*
 * Declares the view, presenter and data source roles for creating an image-text consultation
 * order. The presenter takes the chosen files as a List, while the data source takes them already
 * serialized as a JSON array string.
 */
package com.health.patient.consultation.imagetext.confirm;

import com.health.patient.consultation.telephone.confirm.GenerateOrderResultModel;
import com.evtario.appbase.common.SimpleNetworkRequestView;

import io.reactivex.Single;

import java.util.List;

public interface ImageTextGenerateOrderContract {
    interface View extends SimpleNetworkRequestView {
        void onGenerateOrderSuccess(GenerateOrderResultModel generateOrderResultModel);
    }

    interface Presenter {
        void generateOrder(boolean isProgress, String doctorGuid, String patientPhone, String membershipCardId, String diseaseDes, List<String> fileList, String rightId);
    }

    interface DataSource<T> {
        Single<T> generateOrder(String doctorGuid, String patientPhone, String membershipCardId, String diseaseDes, String fileListJsonStr, String rightId);
    }
}
