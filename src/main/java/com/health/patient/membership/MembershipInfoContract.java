/*
 * Groups the three roles of the membership screen. The view receives progress, errors and the
 * loaded model, the presenter starts loads and manages its link to the view, and the data source
 * returns the model as a Single.
 */
package com.health.patient.membership;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

/**
 * Description MVP contract of membershipInfo
 */
public interface MembershipInfoContract {

    interface View {

        void showProgress();

        void hideProgress();

        boolean isFinishing();

        void setHttpException(String msg);

        void onRefreshComplete();

        void refreshMembershipInfo(MembershipInfoModel model);
    }

    interface Presenter {

        /**
         * isShowProgress only decides whether the progress indicator is shown at the start of the
         * load.
         */
        void getMembershipInfo(boolean isShowProgress, String cardId);

        void attachViewToPresenter(@NonNull View view);

        void detachViewFromPresenter();
    }

    interface DataSource {

        Single<MembershipInfoModel> getMembershipInfo(final String cardId);
    }
}
