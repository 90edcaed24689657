/*
 * Shows a hospital's profile. The header (name, grade, logo) is filled at once from the
 * HospitalInfo passed as "hospital_info", if there is one. The introduction is then fetched for
 * the hospital GUID stored in shared preferences. A usable reply can also redraw the header, and
 * it sets the introduction text whenever the reply has a data object.
 */
package com.health.patient.hosdetail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.HospitalInfo;
import com.seldafen.http.HttpRequestListener;

/**
 * A hospital's name, grade and logo ("hospital_info") and its introduction (hospitalIntroduction).
 */
public class HosDetailActivity extends PatientBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_detail);
        decodeSystemTitle(R.string.hospital_profile, backClickListener);
        // The header shows the caller's data straight away instead of waiting for the network.
        HospitalInfo info = getIntent().getParcelableExtra("hospital_info");
        if (info != null) {
            refreshHospital(info);
        }

        // Both callbacks dismiss the loading view, including when the reply has no data object.
        showLoadingView();
        new EvtarioHttpRequestUtil(this).doGetHosIntroduction(AppSharedPreferencesHelper.getCurrentHospitalGuid(),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        HospitalInfo hospital = JSonUtils.parseObjectWithoutException(data.toJSONString(), HospitalInfo.class);
                        // The header is redrawn only when the reply parses and carries a name, so
                        // a reply with just an introduction keeps the caller's header.
                        if (hospital != null && hospital.getName() != null) {
                            refreshHospital(hospital);
                        }
                        ((TextView) findViewById(R.id.hos_introduction)).setText(data.getString("introduction"));
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        showMsg(msg);
                        return true;
                    }
                });
    }

    /**
     * Fills the title, grade and logo views; how the icon is loaded is left to
     * ImageUtils.setHospitalImage.
     */
    private void refreshHospital(HospitalInfo info) {
        ((TextView) findViewById(R.id.hos_title)).setText(info.getName());
        ((TextView) findViewById(R.id.hos_grade)).setText(info.getGrade_name());
        ImageUtils.setHospitalImage(info.getIcon(), (ImageView) findViewById(R.id.icon_hos));
    }
}
