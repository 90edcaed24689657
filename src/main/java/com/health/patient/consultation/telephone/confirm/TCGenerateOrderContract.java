/*
 * Groups the roles for placing an order. The presenter takes the raw form input, including picture
 * paths. The data source takes the same fields with the pictures already turned into one JSON
 * string and returns a Single, and the view receives the GenerateOrderResultModel.
 */
package com.health.patient.consultation.telephone.confirm;

import com.evtario.appbase.common.SimpleNetworkRequestView;

import io.reactivex.Single;

import java.util.List;

public interface TCGenerateOrderContract {
    interface View extends SimpleNetworkRequestView {
        void onGenerateOrderSuccess(GenerateOrderResultModel generateOrderResult);
    }

    interface Presenter {
        void generateOrder(boolean showProgress, String doctorGuid, String scheduleId, String consultationPhone, String consultationCardId, String consultationContent, List<String> consultationPicturePathList,String rightId);
    }

    interface DataSource<T>{
        Single<T> generateOrder(String doctorGuid,String scheduleId,String patientPhone,String membershipCardId,String diseaseDes,String fileListJson,String rightId);
    }
}
