/*
 * Shows progress and passes the request to the interactor, supplying itself as the listener. Each
 * of the three callbacks hides progress and passes the username error, the result or the error
 * message on to the view.
 */
package com.evtario.mvp.authority;

import android.content.Context;

public class AuthorityPresenterImpl implements AuthorityPresenter, OnAuthorityFinishedListener {
    private final AuthorityView authorityView;
    private final AuthorityInteractor authorityInteractor;

    public AuthorityPresenterImpl(AuthorityView authorityView, Context context) {
        this.authorityView = authorityView;
        // The interactor is built here from the context rather than passed in.
        authorityInteractor = new AuthorityInteractorImpl(context);
    }

    @Override
    public void retrieveAuthorityCode(String username, String operationType, String roleType, String verfi_code) {
        authorityView.showAuthProgress();
        authorityInteractor.authorise(username, operationType, roleType, verfi_code, this);
    }

    @Override
    public void onUsernameError() {
        authorityView.setUsernameError();
        authorityView.hideAuthProgress();
    }

    @Override
    public void onSuccess(String result) {
        // On success progress is hidden before the result is shown. The error paths set the error
        // first and hide progress afterwards.
        authorityView.hideAuthProgress();
        authorityView.setAuthorized(result);
    }

    @Override
    public void onFailure(String error) {
        authorityView.setHttpException(error);
        authorityView.hideAuthProgress();
    }
}
