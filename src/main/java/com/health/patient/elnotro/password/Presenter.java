/*
 * Sends the chosen password with the third-party type and id, mobile and confirm code to the
 * server, and reports the outcome to the view. The listener hides progress on both paths and
 * parses the whole "data" object of a successful reply as a PatientAccount.
 */
package com.health.patient.elnotro.password;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.elnotro.ElnoTroApi;
import com.evtario.patientbase.bean.PatientAccount;
import com.seldafen.http.HttpRequestListener;

public class Presenter implements ThirdChannelPasswordContract.Presenter {

    private ThirdChannelPasswordContract.View mView;
    private ElnoTroApi mRequest;

    public Presenter(ThirdChannelPasswordContract.View view, Context context){
        mView = view;
        mRequest = new ElnoTroApi(context);
    }

    @Override
    public void setPassword(String thirdType, String thirdId, String mobile, String password, String confirmCode) {
        // The request takes mobile and password first, unlike this method's parameter order; no
        // progress is shown here, though the listener hides it.
        mRequest.setPassword(mobile,password,thirdType,thirdId,confirmCode,new Listener(mView));
    }

    private static class Listener extends HttpRequestListener {

        ThirdChannelPasswordContract.View mView;
        public Listener(ThirdChannelPasswordContract.View view){
            mView = view;
        }

        @Override
        public void onSuccess(String response) {
            mView.hideProgress();
            JSONObject jo = JSONObject.parseObject(response);
            JSONObject data = jo.getJSONObject("data");
            // The entire data object is the account here, unlike the login check, which reads a
            // nested loginResult.
            PatientAccount model = JSON.parseObject(data.toJSONString(), PatientAccount.class);
            mView.onSetPasswordSuccess(model);
        }

        @Override
        public boolean onFailure(int errorCode, String errorMsg) {
            mView.hideProgress();
            mView.onSetPasswordFailure(errorMsg);
            // Returns true after passing the server message to the view.
            return true;
        }
    }
}
