/*
 * Loads one page of a hospital list for the view. getHosArray logs the page and user id, shows
 * progress, and requests the list by operation, page number, page size, province and the current
 * user's token. Progress is hidden on both outcomes before the raw reply or the error message
 * reaches the view.
 */
package com.health.patient.hospitals;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;

public class HospitalListPresenterImpl implements HospitalListPresenter {
    private static final String TAG = HospitalListPresenterImpl.class.getSimpleName();

    private final HospitalListView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public HospitalListPresenterImpl(HospitalListView view, Context context) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    /**
     * The server knows the user from the token, so userId is not sent.
     */
    @Override
    public void getHosArray(int pageNo, int pageSize, String operation, String userId, String provinceId) {
        Logger.d(TAG, "getHosArray page " + pageNo + " of " + userId);
        mView.showProgress();
        // The helper takes the operation first, then page number and size, unlike the interface's
        // parameter order.
        mRequest.doHospitalList(operation, pageNo, pageSize, provinceId, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        mView.hideProgress();
                        mView.refreshHospitals(result);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        mView.hideProgress();
                        mView.setHttpException(msg);
                        return true;
                    }
                });
    }
}
