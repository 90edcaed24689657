/*
 * Checks a third-party account id with the server and turns the answer into one of the view's
 * outcomes. checkThirdPartId shows progress and sends the request; the nested listener hides
 * progress and then reads "data.result" from the JSON reply.
 */
package com.health.patient.elnotro.login;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.elnotro.ElnoTroApi;
import com.evtario.patientbase.bean.PatientAccount;
import com.seldafen.http.HttpRequestListener;

public class Presenter implements LoginActivityV2Contract.Presenter {

    private LoginActivityV2Contract.View mView;
    private ElnoTroApi mRequest;

    public Presenter(LoginActivityV2Contract.View view, Context context){
        mView = view;
        mRequest = new ElnoTroApi(context);
    }

    @Override
    public void checkThirdPartId(String thirdPartType, String thirdPartID) {
        // Progress is shown before the request, and both listener paths hide it again.
        mView.showProgress();
        mRequest.checkThirdPartIsOk(thirdPartType,thirdPartID,new Listener(mView));
    }

    /**
     * Static, so it holds only the view it is given, not the enclosing presenter.
     */
    private static class Listener extends HttpRequestListener {

        LoginActivityV2Contract.View mView;
        public Listener(LoginActivityV2Contract.View view){
            mView = view;
        }

        @Override
        public void onSuccess(String response) {
            mView.hideProgress();
            JSONObject jo = JSONObject.parseObject(response);
            JSONObject data = jo.getJSONObject("data");
            String rst = data.getString("result");
            // A missing or empty result is reported as a failure with a fixed message.
            if(TextUtils.isEmpty(rst)){
                mView.onCheckThirdPartIdFailure("返回数据格式错误");
            }else if(rst.equals("1")){//检测过了，并且已经捆了手机号
                // Result "1" carries a loginResult object, which is parsed into a PatientAccount;
                // a null parse produces no callback.
                JSONObject loginResult = data.getJSONObject("loginResult");
                PatientAccount model = JSON.parseObject(loginResult.toJSONString(), PatientAccount.class);
                if(model != null)
                    mView.onCheckThirdPartIdSuccess(model);
            }else if(rst.equals("2")){
                mView.onCheckThirdPartShouldCheckMobile();
            }
        }

        @Override
        public boolean onFailure(int errorCode, String errorMsg) {
            mView.hideProgress();
            mView.onCheckThirdPartIdFailure(errorMsg);
            // Returns true after handing the server message to the view.
            return true;
        }
    }
}
