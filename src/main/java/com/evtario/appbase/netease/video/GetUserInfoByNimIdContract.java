/*
 * Declares the view, interactor and presenter roles for looking up a user's account by its nim id
 * and handing it to the view or reporting an error.
 */
package com.evtario.appbase.netease.video;

import com.evtario.appbase.netease.NimAccount;

import io.reactivex.Single;

public interface GetUserInfoByNimIdContract {
    interface View {
        void showErrorResponsePrompt(String message);

        void onGetUserInfoSuccess(NimAccount model);
    }

    interface Interactor {

        Single<NimAccount> getUserInfoByNimId(String nimId);

    }

    interface Presenter {

        void getUserInfoByNimId(String nimId);

        void onDestroy();
    }
}
