/*
 * Runs patient registration for a view. It shows progress, asks a
 * CreatePatientRegistrationInteractorImpl to send infoId, cardId and healthCardId, and handles the
 * reply as the contract's listener. On success it extracts the data object from the JSON reply and
 * maps it to an Order for the view. On failure it hides progress and passes the error text
 * straight on.
 */
package com.evtario.patientbase.createregistration.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.createregistration.CreatePatientRegistrationContract;
import com.seldafen.util.Logger;

public class CreatePatientRegistrationPresenterImpl implements CreatePatientRegistrationContract
        .CreatePatientRegistrationPresenter,
        CreatePatientRegistrationContract.HttpRequestListener {

    private final static String TAG = CreatePatientRegistrationPresenterImpl.class.getSimpleName();

    private final CreatePatientRegistrationContract.CreatePatientRegistrationView mView;
    private final CreatePatientRegistrationContract.CreatePatientRegistrationInteractor mInteractor;

    public CreatePatientRegistrationPresenterImpl(Context context, CreatePatientRegistrationContract
            .CreatePatientRegistrationView mView) {
        this.mView = mView;
        this.mInteractor = new CreatePatientRegistrationInteractorImpl(context);
    }

    @Override
    public void createPatientRegistration(String infoId, String cardId, String healthCardId) {
        mView.showProgress();
        mInteractor.createPatientRegistration(infoId,cardId,healthCardId,this);
    }

    @Override
    public void onRequestCreatePatientRegistrationSuccess(String result) {

        // hideProgress runs first inside the try, so progress is cleared even when the parsing
        // below fails. Only NullPointerException is caught, and that case is only logged.
        try {
            mView.hideProgress();
            // The data object is re-serialised so that JSonUtils can bind it to Order. If the
            // reply has no data key, getJSONObject returns null and the chained toJSONString
            // throws NullPointerException.
            String jsonData = JSONObject.parseObject(result).getJSONObject("data").toJSONString();
            Order order = JSonUtils.parseObjectWithoutException(jsonData, Order.class);
            // When mapping yields null, the result is only logged; the view has had its progress
            // hidden but receives neither a success nor a failure callback.
            if(order == null) {
                Logger.d(TAG,"model is null result = " + result);
            } else {
                mView.getCreatePatientRegistrationSuccess(order);
            }
        } catch (NullPointerException ex) {
            Logger.e(TAG,"exception:" + ex.getMessage());
        }

    }

    @Override
    public void onRequestCreatePatientRegistrationFailure(String error) {
        mView.hideProgress();
        mView.getCreatePatientRegistrationFailure(error);
    }

}
