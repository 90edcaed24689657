/*
 * Declares the medicine search contracts: the view the presenter drives, the presenter's single
 * paged search call, and the success/failure callback that carries the HTTP reply back to the
 * presenter.
 */
package com.health.doctor.prescription.search2.base;

public class MedicineSearchContact {
    public interface MedicineSearchView<T> {
        void showModelData(String result);

        void setHttpException(String msg);

        void showProgress();

        void hideProgress();

        void revertLock();

        boolean isKeyWordSame(String keyWord);

        void reSearchWithNewKeyWord();

        String getCurrentSearchValue();

        void showInvalidJsonError(String key);
    }

    public interface MedicineSearchPresenter {
        void onMedicineSearch(boolean isRefresh, int pageNo, int pageSize, String keyWord);
    }

    public interface OnMedicineSearchListener {
        void onMedicineSearchSuccess(String result);

        void onMedicineSearchFailure(String msg);
    }
}
