/*
 * Searches family doctors by name and shows the results as local-doctor and all-doctor cards on
 * the view. searchDoctor checks connectivity and hands the query to an interactor, with this
 * presenter as the listener. onSuccess or onFailure then unlocks the view, and a successful JSON
 * payload is parsed into a model whose two doctor lists decide which cards are built or removed.
 * Separate translate methods convert FamilyDoctorInfo into the DoctorItemViewData shown in lists,
 * and that data back into DoctorInfo.
 */
package com.health.patient.familydoctor.search;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.mydoctor.DoctorItemViewData;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.FamilyDoctorInfo;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SearchFamilyDoctorPresenterImpl implements SearchFamilyDoctorContract.Presenter,
        NetworkRequestListener {

    private final String TAG = getClass().getSimpleName();
    private final Context context;
    private final SearchFamilyDoctorContract.View searchDoctorView;
    private final SearchFamilyDoctorContract.Interactor searchDoctorInteractor;

    @Inject
    public SearchFamilyDoctorPresenterImpl(SearchFamilyDoctorContract.View view,
                                           Context context) {
        this.context = context;
        searchDoctorView = view;
        searchDoctorInteractor = new SearchFamilyDoctorInteractorImpl(context);
    }

    @Override
    public void searchDoctor(boolean isShowProgress, String doctorName) {
        // With no network the request is skipped, the view is unlocked and the no-internet view is
        // shown; progress is not touched in this branch.
        if (searchDoctorView.isNetworkAvailable()) {
            if (isShowProgress) {
                searchDoctorView.showProgress();
            }
            searchDoctorInteractor.searchDoctor(doctorName, this);
        } else {
            searchDoctorView.unlock();
            searchDoctorView.showNoInternetView();
        }
    }

    @Override
    public void onSuccess(String result) {
        // A response that arrives after the view has begun finishing is dropped, so no UI calls
        // reach a closing screen.
        if (searchDoctorView.isFinishing()) {
            Logger.d(TAG, "searchDoctorView is finishing!");
            return;
        }
        searchDoctorView.unlock();
        searchDoctorView.hideProgress();

        // When the view reports that the search content has changed, this result is not rendered;
        // the view is asked to search the new content instead.
        if (searchDoctorView.isSearchContentChanged()) {
            searchDoctorView.searchNewContent();
        } else {
            refreshUI(result);
        }
    }

    @Override
    public void onFailure(String tips) {
        if (searchDoctorView.isFinishing()) {
            Logger.d(TAG, "searchDoctorView is finishing!");
            return;
        }
        // As on success, the view is unlocked and progress is hidden; the error view and the tip
        // text are shown as well.
        searchDoctorView.unlock();
        searchDoctorView.showErrorResponseView();
        searchDoctorView.showErrorResponsePrompt(tips);
        searchDoctorView.hideProgress();
    }

    @Override
    public DoctorInfo translateToDoctorInfo(@NonNull DoctorItemViewData doctorItemViewData) {
        return getDoctorInfoFromSimpleDoctorData(doctorItemViewData);
    }

    private void refreshUI(String result) {
        SearchFamilyDoctorModel model = getModel(result);
        // getModel returns null on any parse failure, which shows the error view and skips
        // showContentView.
        if (model == null) {
            Logger.e(TAG, "Invalid data.result=" + result);
            searchDoctorView.showErrorResponseView();
            return;
        }

        // Both lists are dereferenced with isEmpty, so the parsed model is expected to carry
        // non-null arrays.
        List<FamilyDoctorInfo> localDoctorList = model.getLocal_doctor_array();
        List<FamilyDoctorInfo> allDoctorList = model.getAll_doctor_array();
        // 搜索的结果为空
        if (localDoctorList.isEmpty() && allDoctorList.isEmpty()) {
            searchDoctorView.removeLocalDoctorCard();
            searchDoctorView.removeAllDoctorCard();
            searchDoctorView.buildEmptyResultCard();
        } else {
            searchDoctorView.removeEmptyResultCard();

            buildLocalDoctorCard(localDoctorList);
            buildAllDoctorCard(allDoctorList);
        }

        searchDoctorView.showContentView();
    }

    private SearchFamilyDoctorModel getModel(String result) {
        SearchFamilyDoctorModel model = null;
        try {
            // The payload's data object is re-serialized and parsed into the model; a missing data
            // key or malformed JSON throws, is logged, and leaves the model null.
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            model = JSonUtils.parseObjectWithoutException(data.toJSONString(), SearchFamilyDoctorModel.class);
        } catch (JSONException ex) {
            Logger.e(TAG, "JSONException:" + ex.getMessage());
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage());
        }
        return model;
    }

    private void buildLocalDoctorCard(List<FamilyDoctorInfo> doctorInfoList) {
        if (doctorInfoList.isEmpty()) {
            searchDoctorView.removeLocalDoctorCard();
        } else {
            searchDoctorView.buildLocalDoctorCard(doctorInfoList);
        }
    }

    private void buildAllDoctorCard(List<FamilyDoctorInfo> doctorInfoList) {
        if (doctorInfoList.isEmpty()) {
            searchDoctorView.removeAllDoctorCard();
        } else {
            searchDoctorView.buildAllDoctorCard(doctorInfoList);
        }
    }

    private DoctorInfo getDoctorInfoFromSimpleDoctorData(DoctorItemViewData doctorItemViewData) {
        // Only guid, avatar, name and title are copied back; subtitle, button text and filter
        // string are not carried into DoctorInfo.
        DoctorInfo doctorInfo = new DoctorInfo();
        doctorInfo.setDoctor_guid(doctorItemViewData.getGuid());
        doctorInfo.setAvatar(doctorItemViewData.getAvatar());
        doctorInfo.setDoctor_name(doctorItemViewData.getName());
        doctorInfo.setTitle(doctorItemViewData.getTitle());
        return doctorInfo;
    }

    @Override
    public List<DoctorItemViewData> translateToSimpleDoctorDataList(List<FamilyDoctorInfo> doctorInfoList,
                                                                    String filterStr) {
        List<DoctorItemViewData> doctorItemViewDataList;
        // Null and empty input both yield an immutable empty list, so callers must not add to it.
        if (doctorInfoList == null || doctorInfoList.isEmpty()) {
            doctorItemViewDataList = Collections.emptyList();
        } else {
            // Otherwise there is one view item per doctor, in input order; for example, two
            // doctors with filter "li" give two items, both tagged "li".
            doctorItemViewDataList = new ArrayList<>(doctorInfoList.size());
            for (FamilyDoctorInfo doctorInfo : doctorInfoList) {

                DoctorItemViewData doctorItemViewData = getSimpleDoctorDataForFamilyDoctor(doctorInfo,
                        filterStr);

                doctorItemViewDataList.add(doctorItemViewData);
            }
        }
        return doctorItemViewDataList;
    }

    private DoctorItemViewData getSimpleDoctorDataForFamilyDoctor(FamilyDoctorInfo familyDoctorInfo,
                                                                  String filterStr) {
        // Every item gets the same sign button label from resources, and the doctor's address
        // becomes the subtitle.
        String buttonText = context.getString(R.string.sign);
        DoctorItemViewData doctorItemViewData = new DoctorItemViewData();
        doctorItemViewData.setGuid(familyDoctorInfo.getDoctor_guid());
        doctorItemViewData.setAvatar(familyDoctorInfo.getAvatar());
        doctorItemViewData.setName(familyDoctorInfo.getDoctor_name());
        doctorItemViewData.setTitle(familyDoctorInfo.getTitle());
        doctorItemViewData.setSubtitle(familyDoctorInfo.getAddress());
        doctorItemViewData.setButtonText(buttonText);
        doctorItemViewData.setFilterStr(filterStr);

        return doctorItemViewData;
    }
}
