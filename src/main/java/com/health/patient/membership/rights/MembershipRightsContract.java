/*
 * Defines the three roles of the membership rights screen: a data source that returns a Single for
 * a card id, a presenter that starts the request, and a view that is told when the model arrives.
 */
package com.health.patient.membership.rights;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

/**
 * <b>功能描述：</b>会员权益的MVP接口<br>
 */
public interface MembershipRightsContract {
    interface DataSource<T> {
        Single<T> getMembershipRights(String cardId);
    }

    interface View extends NetworkRequestAbleView {
        void onGetMembershipRightsFinish(MembershipRightsModel model);
    }

    interface Presenter extends BasePresenter<View> {
        void getMembershipRights(boolean showProgress, String cardId);
    }
}
