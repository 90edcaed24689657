/*
 * Implements every registration-card operation as a network call through one
 * EvtarioHttpRequestUtil built from the given context. Each public method reads the current user
 * token from AppSharedPreferencesHelper at call time, forwards its arguments to the matching
 * request-util method, and wraps the caller's listener in a fresh static nested
 * HttpRequestListener. Those wrappers turn the generic onSuccess/onFailure callbacks into the
 * operation-specific ones: success passes the raw response string through unchanged, failure
 * passes only errorInfo and always returns true. No state besides the request helper is kept
 * between calls.
 */
package com.health.patient.registrationcard.newversion;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.registrationcard.OnAddRegistrationCardListener;
import com.health.patient.registrationcard.OnBindRegistrationCardListener;
import com.health.patient.registrationcard.OnDeleteRegistrationCardListener;
import com.health.patient.registrationcard.OnGetRegistrationCardListener;
import com.health.patient.registrationcard.OnQueryRegistrationCardListListener;
import com.health.patient.registrationcard.OnSendConfirmCodeListener;
import com.health.patient.registrationcard.RegistrationCardInteractor;
import com.health.patient.registrationcard.setdefault.OnSetDefaultRegistrationCardListener;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class RegistrationCardInteractorImpl implements RegistrationCardInteractor {
    /**
     * Shared by all operations on this instance; created once in the constructor.
     */
    private final EvtarioHttpRequestUtil mRequest;

    public RegistrationCardInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    /**
     * Static, so it holds no reference to the interactor, only to the caller's listener; a new
     * instance is created for each request.
     */
    private final static class GetRegistrationCardArrayHttpRequestListener extends HttpRequestListener {

        private final OnGetRegistrationCardListener onGetRegistrationCardListener;

        GetRegistrationCardArrayHttpRequestListener(OnGetRegistrationCardListener onGetRegistrationCardListener) {
            this.onGetRegistrationCardListener = onGetRegistrationCardListener;
        }
        @Override
        public void onSuccess(String response) {
            onGetRegistrationCardListener.onGetRegistrationCardSuccess(response);
        }
        @Override
        public boolean onFailure(int httpCode, String errorInfo) {
            onGetRegistrationCardListener.onGetRegistrationCardFailure(errorInfo);
            return true;
        }

    }

    @Override
    public void getRegistrationCardArray(OnGetRegistrationCardListener onGetRegistrationCardListener) {
        // The token is fetched on each call rather than cached, so a change of the stored token
        // between calls shows up in the next request.
        mRequest.doGetRegistrationCardList(
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new GetRegistrationCardArrayHttpRequestListener(onGetRegistrationCardListener));
    }

    /**
     * Adapts the add request's outcome to OnAddRegistrationCardListener; the response string is
     * what the add presenter treats as the new patient card ID.
     */
    private final static class AddRegistrationCardHttpRequestListener extends HttpRequestListener {

        private final OnAddRegistrationCardListener onAddRegistrationCardListener;

        AddRegistrationCardHttpRequestListener(OnAddRegistrationCardListener onAddRegistrationCardListener) {
            this.onAddRegistrationCardListener = onAddRegistrationCardListener;
        }
        @Override
        public void onSuccess(String response) {
            // The response is passed as-is; no parsing or validation happens in this layer.
            onAddRegistrationCardListener.onAddRegistrationCardSuccess(response);
        }
        @Override
        public boolean onFailure(int httpCode, String errorInfo) {
            onAddRegistrationCardListener.onAddRegistrationCardFailure(errorInfo);
            return true;
        }

    }

    @Override
    public void addRegistrationCard(String hSubType, String name,
                                    String cardId, String gender,
                                    String phone, String hCardType,
                                    String hCardId,
                                    String authCode, String mobilePhone,
                                    String vertfyCode,
                                    OnAddRegistrationCardListener onAddRegistrationCardListener) {
        // The util's argument order differs from this method's: after name, cardId, gender and
        // phone come authCode and hCardId, then mobilePhone and vertfyCode, with the token and
        // wrapper last.
        mRequest.doAddHospitalRegistrationCard(name, cardId, gender, phone,
                authCode, hCardId, mobilePhone, vertfyCode,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new AddRegistrationCardHttpRequestListener(onAddRegistrationCardListener));
    }

    /**
     * Shared by both query methods below, so the listener cannot tell from the callback which
     * search produced the response.
     */
    private final static class QueryRegistrationCardListHttpRequestListener extends HttpRequestListener {

        private final OnQueryRegistrationCardListListener queryRegistrationCardListListener;

        QueryRegistrationCardListHttpRequestListener(OnQueryRegistrationCardListListener queryRegistrationCardListListener) {
            this.queryRegistrationCardListListener = queryRegistrationCardListListener;
        }

        @Override
        public void onSuccess(String response) {
            queryRegistrationCardListListener.onQueryRegistrationCardSuccess(response);
        }

        @Override
        public boolean onFailure(int httpCode, String errorInfo) {
            queryRegistrationCardListListener.onQueryRegistrationCardFailure(errorInfo);
            return true;
        }

    }

    @Override
    public void queryRegistrationCardListByInfo(String hSubType,
                                                String name, String cardID, String phone, String verifyCode,
                                                OnQueryRegistrationCardListListener queryRegistrationCardListListener) {
        // Searches by the holder's details plus a verification code; hSubType goes first, ahead of
        // the personal fields.
        mRequest.doQueryRegistrationCardListByInfo(hSubType, name, cardID, phone, verifyCode,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new QueryRegistrationCardListHttpRequestListener(queryRegistrationCardListListener));
    }

    @Override
    public void queryRegistrationCardListByCardID(String cardID, OnQueryRegistrationCardListListener queryRegistrationCardListListener) {
        // Searches by a single card ID, using the same wrapper class as the detail search.
        mRequest.doQueryRegistrationCardListById(cardID,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new QueryRegistrationCardListHttpRequestListener(queryRegistrationCardListListener));
    }

    /**
     * Wraps the delete callback; the raw response is forwarded untouched, leaving any parsing to
     * the listener.
     */
    private final static class DeleteRegistrationCardHttpRequestListener extends HttpRequestListener {

        private final OnDeleteRegistrationCardListener deleteRegistrationCardListener;

        DeleteRegistrationCardHttpRequestListener(OnDeleteRegistrationCardListener deleteRegistrationCardListener) {
            this.deleteRegistrationCardListener = deleteRegistrationCardListener;
        }

        @Override
        public void onSuccess(String response) {
            deleteRegistrationCardListener.onDeleteRegistrationCardSuccess(response);
        }

        @Override
        public boolean onFailure(int httpCode, String errorInfo) {
            deleteRegistrationCardListener.onDeleteRegistrationCardFailure(errorInfo);
            return true;
        }

    }

    @Override
    public void deleteRegistrationCard(String hCardId, OnDeleteRegistrationCardListener onDeleteRegistrationCardListener) {
        // hCardId is forwarded as given; no local check is made for a null or empty ID.
        mRequest.doDeleteHospitalRegistrationCard(hCardId,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new DeleteRegistrationCardHttpRequestListener(onDeleteRegistrationCardListener));
    }


    /**
     * Wraps OnRefreshRegistrationCardListener, which comes from the newversion package rather than
     * the shared listener package.
     */
    private final static class RefreshRegistrationCardHttpRequestListener extends HttpRequestListener {

        private final OnRefreshRegistrationCardListener refreshRegistrationCardListener;

        RefreshRegistrationCardHttpRequestListener(OnRefreshRegistrationCardListener refreshRegistrationCardListener) {
            this.refreshRegistrationCardListener = refreshRegistrationCardListener;
        }

        @Override
        public void onSuccess(String response) {
            refreshRegistrationCardListener.onRefreshRegistrationCardSuccess(response);
        }

        @Override
        public boolean onFailure(int httpCode, String errorInfo) {
            refreshRegistrationCardListener.onRefreshRegistrationCardFailure(errorInfo);
            return true;
        }

    }

    @Override
    public void refreshRegistrationCard(String cardID, OnRefreshRegistrationCardListener onRefreshRegistrationCardListener) {
        // The interface names this parameter hospitalCardId; here it is cardID, passed unchanged
        // to the refresh request.
        mRequest.doRefreshHospitalRegistrationCard(cardID,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new RefreshRegistrationCardHttpRequestListener(onRefreshRegistrationCardListener));
    }

    /**
     * Reports the outcome of binding an existing card with an auth code.
     */
    private final static class BindRegistrationCardHttpRequestListener extends HttpRequestListener {

        private final OnBindRegistrationCardListener bindRegistrationCardListener;

        BindRegistrationCardHttpRequestListener(OnBindRegistrationCardListener bindRegistrationCardListener) {
            this.bindRegistrationCardListener = bindRegistrationCardListener;
        }

        @Override
        public void onSuccess(String response) {
            bindRegistrationCardListener.onBindRegistrationCardSuccess(response);
        }

        @Override
        public boolean onFailure(int httpCode, String errorInfo) {
            bindRegistrationCardListener.onBindRegistrationCardFailure(errorInfo);
            return true;
        }

    }

    @Override
    public void bindRegistrationCard(String mHospitalCardId, String authCode, OnBindRegistrationCardListener onBindRegistrationCardListener) {
        // Card ID and auth code reach the util in the order they arrive, followed by the token.
        mRequest.doBindRegistrationCard(mHospitalCardId, authCode,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new BindRegistrationCardHttpRequestListener(onBindRegistrationCardListener));
    }

    /**
     * Converts the confirmation-code request's callbacks; RetrieveConfirmCodePresenterImpl is one
     * such listener and adds its own check for a finishing view.
     */
    private static final class DoRetrieveConfirmCodeHttpRequestListener extends HttpRequestListener {
        private final OnSendConfirmCodeListener onSendConfirmCodeListener;

        DoRetrieveConfirmCodeHttpRequestListener(
                OnSendConfirmCodeListener onSendConfirmCodeListener) {
            this.onSendConfirmCodeListener = onSendConfirmCodeListener;
        }

        @Override
        public void onSuccess(String response) {
            // The response string is forwarded without inspection.
            onSendConfirmCodeListener.onSendConfirmCodeSuccess(response);
        }

        @Override
        public boolean onFailure(int httpCode, String errorInfo) {
            onSendConfirmCodeListener.onSendConfirmCodeFailure(errorInfo);
            return true;
        }
    }

    @Override
    public void doRetrieveConfirmCode(String mobile, String vertfy_code, String method,
                                      OnSendConfirmCodeListener onSendConfirmCodeListener) {
        // The util receives method before vertfy_code, the reverse of this method's parameter
        // order; any edit to either signature has to keep the two aligned.
        mRequest.doRetrieveConfirmCode(mobile, method, vertfy_code,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new DoRetrieveConfirmCodeHttpRequestListener(onSendConfirmCodeListener));
    }

    /**
     * Listener wrapper for marking a card as the default one.
     */
    private static final class SetDefaultRegistrationCardHttpRequestListener extends HttpRequestListener {

        private final OnSetDefaultRegistrationCardListener setDefaultRegistrationCardListener;

        SetDefaultRegistrationCardHttpRequestListener(OnSetDefaultRegistrationCardListener setDefaultRegistrationCardListener) {
            this.setDefaultRegistrationCardListener = setDefaultRegistrationCardListener;
        }

        @Override
        public void onSuccess(String response) {
            setDefaultRegistrationCardListener.onSetDefaultRegistrationCardSuccess(response);
        }

        @Override
        public boolean onFailure(int httpCode, String errorInfo) {
            setDefaultRegistrationCardListener.onSetDefaultRegistrationCardFailure(errorInfo);
            return true;
        }

    }

    @Override
    public void setDefaultRegistrationCard(String patientCardID,
                                           OnSetDefaultRegistrationCardListener setDefaultRegistrationCardListener) {
        // patientCardID is forwarded unchanged; the result reaches
        // OnSetDefaultRegistrationCardListener from the setdefault package.
        mRequest.setDefaultRegistrationCard(patientCardID,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new SetDefaultRegistrationCardHttpRequestListener(setDefaultRegistrationCardListener));

    }
}
