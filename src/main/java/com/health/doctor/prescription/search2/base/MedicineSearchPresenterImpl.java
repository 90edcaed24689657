/*
 * Runs a paged medicine search over HTTP and decides what the view shows when the reply arrives.
 * Each search records its keyword. The nested response listener forwards the reply to
 * onMedicineSearchSuccess or onMedicineSearchFailure. On success, the result is shown only if the
 * view still holds that keyword; otherwise the view searches again or just stops its progress
 * display. The presenter is its own response callback and holds one final view.
 */
package com.health.doctor.prescription.search2.base;

import android.content.Context;
import android.text.TextUtils;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class MedicineSearchPresenterImpl implements MedicineSearchContact.MedicineSearchPresenter,
        MedicineSearchContact.OnMedicineSearchListener {

    public MedicineSearchPresenterImpl(MedicineSearchContact.MedicineSearchView searchView, Context context) {
        this(searchView, context, false);
    }

    public MedicineSearchPresenterImpl(MedicineSearchContact.MedicineSearchView searchView, Context context,
            boolean newVersion) {
        this.searchView = searchView;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void onMedicineSearch(boolean isRefresh, int pageNo, int pageSize, String keyWord) {
        // Only the latest keyword is kept; when searches overlap, each reply is judged against the
        // most recent keyword, not the one it answered.
        mOldKeyWord = keyWord;
        // Only refreshes show the progress indicator; paging calls do not.
        if (isRefresh) {
            searchView.showProgress();
        }
        // The current user token from shared preferences goes with every request. The listener
        // holds this presenter as its callback until the reply comes.
        mRequest.medicineSearch(pageNo, pageSize, keyWord, AppSharedPreferencesHelper.getCurrentUserToken(), true, new
                MedicineSearchHttpRequestListener(this));
    }

    @Override
    public void onMedicineSearchSuccess(String result) {
        // revertLock runs before the keyword check on every success, so the view is unlocked even
        // when this result is discarded.
        searchView.revertLock();
        // Example: a search for "amox" returns while the box still shows "amox", so the results
        // are displayed. If the box now shows "amoxi", the stale result is dropped and a new
        // search starts. If the box was cleared, only the progress is hidden.
        if (searchView.isKeyWordSame(mOldKeyWord)) {
            searchView.hideProgress();
            searchView.showModelData(result);
        } else {
            if (TextUtils.isEmpty(searchView.getCurrentSearchValue())) {
                searchView.hideProgress();
            } else {
                searchView.reSearchWithNewKeyWord();
            }
        }
    }

    @Override
    public void onMedicineSearchFailure(String error) {
        searchView.hideProgress();
        searchView.setHttpException(error);
    }

    private String mOldKeyWord;
    private final MedicineSearchContact.MedicineSearchView searchView;
    private final EvtarioHttpRequestUtil mRequest;

    /**
     * A static nested class reaches the presenter only through the interface field, with no
     * implicit outer reference.
     */
    private static final class MedicineSearchHttpRequestListener extends HttpRequestListener {

        private final MedicineSearchContact.OnMedicineSearchListener listener;

        MedicineSearchHttpRequestListener(MedicineSearchContact.OnMedicineSearchListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String string) {
            listener.onMedicineSearchSuccess(string);
        }

        @Override
        public boolean onFailure(int error, String msg) {
            listener.onMedicineSearchFailure(msg);
            return true;
        }
    }

    private final String test = "{\n" +
            "\t\"code\": 0,\n" +
            "\t\"data\": {\n" +
            "\t\t\"medicine\": [{\n" +
            "\t\t\t\"storageName\": \"库房1\",\n" +
            "\t\t\t\"storage\": \"kf_01\",\n" +
            "\t\t\t\"drugCode\": \"yp-01\",\n" +
            "\t\t\t\"drugName\": \"药品名称\",\n" +
            "\t\t\t\"drugAliasName\": \"药品别名\",\n" +
            "\t\t\t\"drugSpec\": \"药品规格\",\n" +
            "\t\t\t\"packageUnits\": \"包装单位\",\n" +
            "\t\t\t\"quantity\": \"111\",\n" +
            "\t\t\t\"retailPrice\": \"元\",\n" +
            "\t\t\t\"inputCode\": \"PYM\",\n" +
            "\t\t\t\"drugIndicator\": \"A\",\n" +
            "\t\t\t\"doseUnits\": \"ml\",\n" +
            "\t\t\t\"doesPerUnit\": \"100\",\n" +
            "\n" +
            "\n" +
            "\t\t\t\"count\": \"200\",\n" +
            "\t\t\t\"useRatio\": \"每天1次\",\n" +
            "\t\t\t\"usage\": \"随便\",\n" +
            "\t\t\t\"useAmount\": \"23\"\n" +
            "\t\t}]\n" +
            "\t}\n" +
            "}";
}
