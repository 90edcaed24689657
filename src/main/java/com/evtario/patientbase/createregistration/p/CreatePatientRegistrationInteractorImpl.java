/*
 * Sends the patient registration request through EvtarioHttpRequestUtil and reports back through
 * the contract's own HttpRequestListener. The user token is read on each call and passed after
 * healthCardId. A private adapter of the library HttpRequestListener type translates the two
 * library callbacks into the contract's success and failure methods.
 */
package com.evtario.patientbase.createregistration.p;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.patientbase.createregistration.CreatePatientRegistrationContract;
import com.seldafen.http.HttpRequestListener;

public class CreatePatientRegistrationInteractorImpl implements CreatePatientRegistrationContract
        .CreatePatientRegistrationInteractor {
    private final EvtarioHttpRequestUtil mRequest;

    public CreatePatientRegistrationInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    /**
     * The parameter is the contract interface; the qualified name is needed because the library
     * HttpRequestListener is imported under the same simple name.
     */
    @Override
    public void createPatientRegistration(String infoId, String cardId, String healthCardId,
            CreatePatientRegistrationContract.HttpRequestListener listener) {
        String token = AppSharedPreferencesHelper.getCurrentUserToken();
        mRequest.createPatientRegistration(infoId,cardId,healthCardId, token,
                new CreatePatientRegistrationHttpRequestListener(listener));
    }

    private static final class CreatePatientRegistrationHttpRequestListener extends
            HttpRequestListener {
        private final CreatePatientRegistrationContract.HttpRequestListener listener;

        CreatePatientRegistrationHttpRequestListener(CreatePatientRegistrationContract
                .HttpRequestListener listener){
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onRequestCreatePatientRegistrationSuccess(result);
        }

        /**
         * Only errMsg is forwarded; status is dropped and true is returned for every failure.
         */
        @Override
        public boolean onFailure(int status, String errMsg) {
            listener.onRequestCreatePatientRegistrationFailure(errMsg);
            return true;
        }
    }

}
