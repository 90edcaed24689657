/*
 * Creates a membership card order. generateMembershipCardOrder optionally shows progress and asks
 * the interactor, which calls back onSuccess or onFailure on this presenter. Both callbacks only
 * log when the view reports it is finishing. Otherwise, success parses the response's "data"
 * object into an Order and hands it to the view, or shows an invalid-data prompt when parsing
 * yields null. Progress is hidden after the result or error has been shown.
 */
package com.evtario.patientbase.membership;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.R;
import com.evtario.patientbase.bean.Order;
import com.seldafen.util.Logger;

import javax.inject.Inject;

public class GenerateMembershipCardOrderPresenterImpl implements GenerateMembershipCardOrderContact.Presenter, NetworkRequestListener {
    /**
     * An instance field built with getClass, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private final GenerateMembershipCardOrderContact.View generateMembershipCardOrderView;
    private final GenerateMembershipCardOrderContact.Interactor generateMembershipCardOrderInteractor;
    private final Context context;

    /**
     * Marked for constructor injection, yet the interactor is built here directly from the
     * context.
     */
    @Inject
    public GenerateMembershipCardOrderPresenterImpl(GenerateMembershipCardOrderContact.View view, Context context) {
        this.context = context;
        generateMembershipCardOrderView = view;
        generateMembershipCardOrderInteractor = new GenerateMembershipCardOrderInteractorImpl(context);
    }

    @Override
    public void generateMembershipCardOrder(boolean showProgress, String doctorGuid, String cost, String cardId, String cardNumber, String vipCardType, String orderId, String patientCardNo) {
        // Even when showProgress is false, both callbacks still call hideProgress.
        if (showProgress) {
            generateMembershipCardOrderView.showProgress();
        }
        // patientCardNo moves from the last position to fifth here to match the interactor's
        // parameter order.
        generateMembershipCardOrderInteractor.generateMembershipCardOrder(doctorGuid, cost, cardId, cardNumber, patientCardNo, vipCardType, orderId, this);
    }

    @Override
    public void onSuccess(String result) {
        // A finishing view gets no calls at all, not even hideProgress.
        if (generateMembershipCardOrderView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            refreshUI(result);
            // Runs after refreshUI, so the order or the prompt is delivered before the progress
            // indicator goes away.
            generateMembershipCardOrderView.hideProgress();
        }
    }

    @Override
    public void onFailure(String error) {
        if (generateMembershipCardOrderView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            generateMembershipCardOrderView.showErrorResponsePrompt(error);
            generateMembershipCardOrderView.hideProgress();
        }
    }

    private void refreshUI(final String result) {
        final Order model = getModel(result);
        // getModel returns null whenever parsing throws, for example when the response has no
        // "data" object and toJSONString is called on null.
        if (null == model) {
            Logger.e(TAG, "Invalid data.result=" + result);
            generateMembershipCardOrderView.showErrorResponsePrompt(context.getString(R.string.invalid_data));
        } else {
            generateMembershipCardOrderView.onGenerateMembershipCardOrderSuccess(model);
        }
    }

    private Order getModel(final String result) {
        Order model = null;
        try {
            final JSONObject object = JSONObject.parseObject(result);
            final JSONObject data = object.getJSONObject("data");
            model = JSonUtils.parseObjectWithoutException(data.toJSONString(), Order.class);
        } catch (JSONException ex) {
            Logger.e(TAG, "JSONException:" + ex.getMessage());
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage());
        }
        return model;
    }

}
