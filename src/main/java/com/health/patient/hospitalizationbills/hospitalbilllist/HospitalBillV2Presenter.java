/*
 * Connects the list screen to an Interactor that fetches bill pages, and holds the paging
 * constants the screen also uses. The constructor always wires in TrueInteractor. Reporting
 * results and hiding the loading view on the View are left to the interactor, not the presenter.
 */
package com.health.patient.hospitalizationbills.hospitalbilllist;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;

import java.util.List;

public class HospitalBillV2Presenter {

    public interface View{
        void onLoadListSuccess(List<HosBillListModel.HosBillListModelItem> list);
        void onLoadListFailure(String error);

        void showLoading();

        void hideLoading();
    }

    public interface Interactor{
        void getList(String personId , String healthCardId , int pageIndex , int pageCount);
    }

    private Interactor mInteractor;
    private View mView;
    public static final int PAGE_COUNT = 20;
    public static final int PAGE_START_INDEX = 0;

    public HospitalBillV2Presenter(Context context , View view){
        mView = view;
        mInteractor = new TrueInteractor(context , view);
    }

    public void getList(String personId , String healthCardId , int pageIndex, int pageCount){
        getList(personId , healthCardId , pageIndex , pageCount , false);
    }

    public void getList(String personId , String healthCardId , int pageIndex, int pageCount, boolean showLoading){
        // Only showing the loading view happens here; hiding it is left to the interactor's
        // callbacks.
        if(showLoading)
            mView.showLoading();
       mInteractor.getList(personId , healthCardId , pageIndex ,pageCount );
    }

    /**
     * Unwraps the response's data object and parses it into HosBillListModel. For example,
     * {"code":0,"data":{"list":[...]}} yields the list's items, while a response with no data
     * object yields null.
     */
    static List<HosBillListModel.HosBillListModelItem> convert(String result){
        JSONObject jsonObject = JSONObject.parseObject(result);
        if(jsonObject != null){
            JSONObject data = jsonObject.getJSONObject("data");
            if(data != null){
                HosBillListModel model = JSonUtils.parseObjectWithoutException(data.toJSONString() , HosBillListModel.class);
                return model.getList();
            }
        }
        return null;
    }

}
