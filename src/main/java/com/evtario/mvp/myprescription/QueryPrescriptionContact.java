/*
 * Groups the view, presenter and interactor roles for the paged prescription list. The presenter
 * receives an operation string that selects which set of prescriptions to fetch, and hands it to
 * the interactor together with a page number and page size. The view gets either a replacement
 * list or an appended page, plus signals to set the pull mode and to end the refresh.
 */
package com.evtario.mvp.myprescription;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.appbase.view.base.NetworkRequestAbleView;
import com.evtario.mvp.base.NetworkRequestListener;

import java.util.List;

public class QueryPrescriptionContact {
    public interface QueryPrescriptionView extends NetworkRequestAbleView {
        boolean isFinishing();

        void updatePullToRefreshViewMode(PullToRefreshBase.Mode mode);

        void onRefreshComplete();

        void replacePrescriptions(List<PrescriptionInfo> prescriptionList);

        void addPrescriptions(List<PrescriptionInfo> prescriptionList);
    }

    public interface QueryPrescriptionPresenter {
        void loadFirstPage(boolean isShowProgress, String operation);

        void loadNextPage(boolean isShowProgress, String operation);

        void reload(boolean isShowProgress, String operation);
    }

    public interface QueryPrescriptionInteractor {
        /**
         * The page number and page size are chosen by the presenter, and the result is returned
         * through the listener.
         */
        void queryPrescription(String operation, int pageNo, int pageSize, NetworkRequestListener networkRequestListener);
    }
}
