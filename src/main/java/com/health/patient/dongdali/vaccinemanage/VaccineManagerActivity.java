/*
 * Screen built from one presenter call. The reply fills a header text with the baby's name, sex
 * and birthday, or with an add-baby prompt, and fills a plain list of vaccine names. The vaccine
 * array is kept so a tapped row maps back to its id and name for the detail screen. A
 * ShouldUpdateVaccineInfo event runs the same call again.
 */
package com.health.patient.dongdali.vaccinemanage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evtario.patientbase.PatientBaseActivity;
import com.health.patient.dongdali.babyinfo.ShouldUpdateVaccineInfo;
import com.health.patient.dongdali.babyinfo.VaccineBabyInfoActivity;
import com.health.patient.dongdali.detail.VaccineDetailActivity;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineBabyInfo;
import com.huabei.ligong.R;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Vaccine manager: the baby's info (a tap opens the baby-info screen) and the vaccines (a tap
 * opens the vaccine's detail). Reloads when the baby's info changes.
 */
public class VaccineManagerActivity extends PatientBaseActivity implements Contract.View {
    private Contract.Presenter mPresenter;
    /**
     * Starts empty and is replaced by each reply. Row positions index it directly, which works
     * because the adapter's names are built from this array in the same order.
     */
    private JSONArray mVaccines = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_manager);
        decodeSystemTitle(R.string.title_vaccine_manager, backClickListener);
        findViewById(R.id.vaccine_baby_info_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VaccineBabyInfoActivity.start(VaccineManagerActivity.this);
            }
        });
        ((ListView) findViewById(R.id.vaccine_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VaccineDetailActivity.start(VaccineManagerActivity.this,
                        mVaccines.getJSONObject(position).getString("vaccineID"),
                        mVaccines.getJSONObject(position).getString("vaccineName"));
            }
        });
        mPresenter = new Presenter(this, this);
        mPresenter.getVaccineManagerInfo();
    }

    @Override
    public void onEventMainThread(Object event) {
        // Only this event type triggers a reload; every other event goes to the base activity's
        // handler.
        if (event instanceof ShouldUpdateVaccineInfo) {
            mPresenter.getVaccineManagerInfo();
        } else {
            super.onEventMainThread(event);
        }
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    @Override
    public void onGetVaccineManagerInfoSuccess(VaccineBabyInfo babyInfo, JSONArray vaccines) {
        TextView baby = (TextView) findViewById(R.id.vaccine_baby_info_tv);
        if (babyInfo == null) {
            baby.setText(R.string.vaccine_add_baby_info_title);
        } else {
            // Any sex other than "0", null included, shows the boy label.
            baby.setText(getString(R.string.vaccine_manager_baby, babyInfo.getName(),
                    getString("0".equals(babyInfo.getSex()) ? R.string.vaccine_baby_girl : R.string.vaccine_baby_boy),
                    babyInfo.getDateString()));
        }
        // A missing vaccineList becomes an empty array, which gives an empty list instead of a
        // null in the loop and in the click handler.
        mVaccines = vaccines == null ? new JSONArray() : vaccines;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mVaccines.size(); i++) {
            names.add(mVaccines.getJSONObject(i).getString("vaccineName"));
        }
        ((ListView) findViewById(R.id.vaccine_list)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onGetVaccineManagerInfoFailure(String errorMsg) {
        // A failure leaves the previous header and list unchanged.
        ToastUtil.getInstance(this).makeText(errorMsg);
    }
}
