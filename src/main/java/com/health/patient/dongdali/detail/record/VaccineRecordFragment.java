/*
 * Shows a vaccine's dose records and sends time changes for them. On attach it builds a presenter
 * once and requests the records for the id set through setVaccineId, so that setter must run
 * before the fragment is attached. A successful reply saves the type and builds a new list adapter
 * from the records and birth time, with this fragment as the adapter's listener. A changed time
 * then goes through upgrade to the presenter, and the reply comes back to the adapter as
 * updateSuccess or updateFailure.
 */
package com.health.patient.dongdali.detail.record;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.health.patient.dongdali.detail.Contract;
import com.health.patient.dongdali.detail.VaccineRecordPresenter;
import com.huabei.ligong.R;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.ToastUtil;

import java.util.List;

public class VaccineRecordFragment extends BaseFragment implements Contract.VaccineRecordView, VaccineRecordAdapter.VaccineTurnUpgradeListener{

    private View contentView;
    private String vaccineId;
    private VaccineRecordAdapter mAdapter;
    /**
     * Holds the records reply's type as text; it stays empty until the first reply arrives, and
     * every upgrade sends its current value.
     */
    private String mType = "";

    @Override
    public void onGetVaccineTurnsSuccess(VaccineCountRecords vaccineCountRecords) {
        mType = "" + vaccineCountRecords.getType();
        update(vaccineCountRecords, this);
    }

    @Override
    public void onGetVaccineTurnsFailure(String msg) {
        ToastUtil.getInstance(mActivity).makeText(msg);
    }

    @Override
    public void onUpgradeVaccineTurnSuccess(String date) {
        // The server's date text is written into the row the adapter remembered from the last
        // pick.
        mAdapter.updateSuccess(date);
    }

    @Override
    public void onUpgradeVaccineTurnFailure(String msg) {
        ToastUtil.getInstance(mActivity).makeText(msg);
        // Clears the adapter's pending row after showing the message, so updateSuccess no longer
        // applies the failed pick.
        mAdapter.updateFailure();
    }

    private Contract.VaccineRecordPresenter mPresenter;

    @Override
    public void upgrade(String num, String date) {
        mPresenter.upgradeVaccineTurn(mType, num, date);
    }

    public void setVaccineId(String vaccindId) {
        this.vaccineId = vaccindId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_vaccine_record,container,false);
        return contentView;
    }

    /**
     * Each call creates a new adapter and sets it on the list, replacing any earlier adapter along
     * with its pending upgrade.
     */
    private void initView(List<VaccineCountRecord> list, long birthDay, VaccineRecordAdapter.VaccineTurnUpgradeListener listener) {
        ListView listView = ButterKnife.findById(contentView, com.health.im.R.id.listView);
        if (listView != null) {
            mAdapter = new VaccineRecordAdapter(mActivity, birthDay, listener);
            listView.setAdapter(mAdapter);
            mAdapter.setDatas(list);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The null check keeps one presenter across repeated attaches, while the records are
        // requested again on every attach.
        if (null == mPresenter) {
            mPresenter = new VaccineRecordPresenter(mActivity, this);
        }
        mPresenter.getVaccineTurns(vaccineId);
    }

    public void update(VaccineCountRecords records, VaccineRecordAdapter.VaccineTurnUpgradeListener listener) {
        initView(records.getVaccineList(), records.getBirthdayInterval(), listener);
    }

    /**
     * Returns a fixed body in the same shape the turns reply is read from: a data object with type
     * and vaccineList, whose entries carry state, sequence and either a time in seconds or a date
     * text.
     */
    private String test() {
        return "{\n" +
                "    \"code\": 0,\n" +
                "    \"data\": {\n" +
                "        \"type\": 1,\n" +
                "        \"vaccineList\": [\n" +
                "            {\n" +
                "                \"sequence\": \"1\",\n" +
                "                \"dateString\": \"2017年10月1日\",\n" +
                "                \"dateInterval\": 1111110,\n" +
                "                \"state\": 1,\n" +
                "                \"stateText\": \"已接种\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"sequence\": \"2\",\n" +
                "                \"date\": \"六月龄\",\n" +
                "                \"state\": 0,\n" +
                "                \"stateText\": \"未接种\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"sequence\": \"3\",\n" +
                "                \"date\": \"十月龄\",\n" +
                "                \"state\": 0,\n" +
                "                \"stateText\": \"未接种\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    /**
     * Declares the same two result methods that VaccineRecordAdapter offers as public methods.
     */
    public interface VaccineTurnUpgradeCallBack {
        void updateSuccess(String date);
        void updateFailure();
    }
}
