/*
 * Presenter linking the view to an interactor. getExaminationList shows loading and then starts
 * the request. The interactor later hides loading and reports success or failure to the view.
 * convert turns a JSON response into beans and is shared by both interactors.
 */
package com.health.patient.boxexamination;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Presenter {

    private Interactor mInteractor;
    private View mView;

    @Inject
    public Presenter(View view, Context context) {
        mView = view;
        // The constructor always uses TrueInteractor, which performs the HTTP request.
        mInteractor = new TrueInteractor(context, view);
    }


    public void getExaminationList() {
        mView.showLoading();
        mInteractor.getExaminationList();
    }

    //解析数据
    static List<BoxExaminationBean> convert(String response) {
        // Reads the top-level data array. Each element is turned back into a string and parsed
        // into a bean, keeping the array order, so a five-element array yields five beans.
        JSONArray jsonArray = JSONObject.parseObject(response).getJSONArray("data");


        List<BoxExaminationBean> examinationBeans = new ArrayList<>();

        for (int index = 0; index < jsonArray.size(); index++) {
            BoxExaminationBean examinationBean = JSonUtils.parseObjectWithoutException(jsonArray.getString(index),
                    BoxExaminationBean.class);

            examinationBeans.add(examinationBean);
        }
        return examinationBeans;
    }

    interface Interactor {
        void getExaminationList();
    }

    interface View {
        void showLoading();

        void hideLoading();

        void onLoadExaminationListSuccess(List<BoxExaminationBean> examinationBeanList);

        void onLoadExaminationListFailure(String errorMessage);
    }
}
