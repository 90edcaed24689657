package com.health.patient.binhai.cards;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

/**
 * Groups the three roles of the membership-card lookup: the presenter fetches cards for a doctor
 * guid, the data source returns them as a single async result, and the view receives the finished
 * model.
 */
public interface GetMembershipCardsContract {

    interface View extends SimpleNetworkRequestView{

        void onGetMembershipCardsFinish(BHMembershipCardsModel model);
    }

    interface Presenter extends BasePresenter<View>{

        void getMembershipCards(boolean showProgress,String doctorGuid);

    }

    interface DataSource<T> {
        Single<T> getMembershipCards(String doctorGuid);
    }
}
