/*
 * Drives the discount lookup. getDiscount shows progress and hands this presenter to the
 * interactor as its listener. Each callback hides progress first and then reports to the view. On
 * success, the response's "data" object is reparsed into a DiscountList with fastjson.
 */
package com.evtario.patientbase.getDiscount;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.bean.DiscountList;
import com.seldafen.util.Logger;

public class GetDiscountPresenterImpl implements GetDiscountContract.Presenter, OnGetDiscountListener {
    private static final String TAG = GetDiscountPresenterImpl.class.getSimpleName();
    private final GetDiscountContract.View mView;
    private final GetDiscountContract.Interactor mInteractor;

    public GetDiscountPresenterImpl(final GetDiscountContract.View doctorView, final Activity context) {
        mView = doctorView;
        mInteractor = new GetDiscountInteractorImpl(context);
    }

    @Override
    public void onDiscountListenerSuccess(final String result) {
        // Progress is hidden before parsing, so it goes away even if parsing then throws.
        mView.hideProgress();
        try {
            // For example, a body {"data":{...}} yields the inner object, which is serialized back
            // to text and parsed into a DiscountList.
            final JSONObject object = JSONObject.parseObject(result);
            final JSONObject data = object.getJSONObject("data");
            final DiscountList model = JSonUtils.parseObjectWithoutException(data.toJSONString(), DiscountList.class);
            mView.getDiscountSuccess(model);
        } catch (Exception ex) {
            Logger.e(TAG, "exception:" + ex.getMessage());
        }
    }

    @Override
    public void onDiscountListenerFailure(final String error) {
        mView.hideProgress();
        mView.getDiscountFailure(error);
    }

    @Override
    public void getDiscount(final int type, final String infoCard, final String patientGuid) {
        mView.showProgress();
        // Passes this presenter as the listener, so the two callbacks above receive the outcome.
        mInteractor.getDiscount(type, infoCard, patientGuid, this);

    }


}
