/*
 * Fetches the contact notice with the current user's token and hands the raw reply string to the
 * view. On failure the message is only logged, and the view is not called.
 */
package com.health.patient.feedback;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;

public class ContactGroupPresenterImp implements ContactGroupPresenter {
    private static final String TAG = ContactGroupPresenterImp.class.getSimpleName();

    private final ContactGroupView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public ContactGroupPresenterImp(ContactGroupView view, Context context) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getContactGroup() {
        // The token is read each time the notice is requested, so it follows whoever is logged in
        // at that moment.
        mRequest.doContactGroup(AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                // The reply goes to the view unparsed, so pulling the text and link out of it is
                // the view's job.
                mView.updateContactGroup(result);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                // The notice is optional: without it the form still works.
                Logger.e(TAG, "getContactGroup failed: " + msg);
                return true;
            }
        });
    }
}
