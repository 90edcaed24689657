/*
 * Shows the hospital bill for one in-patient number inside the hospitalization info pager. The
 * number arrives as the "result" argument in onCreate; onActivityCreated creates a
 * HospitalBillPresenterImpl and requests the bill, and a successful response is parsed into a
 * PatientBillListModel that initView hands to a nested bill fragment picked by configuration. The
 * presenter reports back through the QueryHospitalBillContract.View callbacks implemented here.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.hospitalizationbills.HospitalBillConfigs;
import com.health.patient.hospitalizationbills.HospitalBillFragmentV1;
import com.health.patient.hospitalizationbills.HospitalBillFragmentV2;
import com.health.patient.hospitalizationbills.QueryHospitalBillsParams;
import com.health.patient.query.bill.HospitalBillPresenterImpl;
import com.health.patient.query.bill.QueryHospitalBillContract;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.bean.PatientBillListModel;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.lang.reflect.Field;

public class QueryInfoByHospitalBillFragment extends BaseFragment implements QueryHospitalBillContract.View {
    private static final String TAG = "QueryInfoHospitalBillFr";


    /** bundle key : 账单数据 */
    protected static final String BUNDLE_MODEL = "model";
    /** bundle key : 查询参数 */
    protected static final String BUNDLE_QUERY_PARAMS = "query_params";

    private QueryHospitalBillContract.Presenter mHospitalizationBillPresenter;

    private String mHospitalizationNumber;
    /**
     * The bundle should hold the in-patient number under "result", the key onCreate reads.
     */
    public static Fragment newInstance(Bundle bundle) {
        QueryInfoByHospitalBillFragment queryInfoByHospitalNumberFragment = new QueryInfoByHospitalBillFragment();
        queryInfoByHospitalNumberFragment.setArguments(bundle);
        return queryInfoByHospitalNumberFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the number stays null and is passed to the presenter as it is.
        if (getArguments()!=null){
            mHospitalizationNumber = getArguments().getString("result");
        }
    }

    protected void initData() {
        mHospitalizationBillPresenter = new HospitalBillPresenterImpl(this, getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter has to exist before openHospitalizationBill uses it, so initData runs
        // first.
        initData();
        openHospitalizationBill();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospitalbill, container, false);
        return view;
    }
    private void openHospitalizationBill() {
        QueryHospitalBillsParams params = new QueryHospitalBillsParams();
        // Query type 3 and this number are the same values initView later packs into the nested
        // fragment's parameters.
        params.setQueryType(Integer.parseInt("3"));
        params.setHospitalNumber(mHospitalizationNumber);
        mHospitalizationBillPresenter.getHospitalBill(true,params,0,20);

    }

    public void initView(PatientBillListModel model) {
        HospitalBillConfigs configs = new HospitalBillConfigs(getContext());
        Fragment fragment = null;
        Bundle bd = new Bundle();
        bd.putSerializable(BUNDLE_MODEL, model);
        // The request parameters are built again, so the nested fragment gets the same query type
        // and number that produced model.
        QueryHospitalBillsParams params = new QueryHospitalBillsParams();
        params.setQueryType(Integer.parseInt("3"));
        params.setHospitalNumber(mHospitalizationNumber);
        bd.putParcelable(BUNDLE_QUERY_PARAMS, params);
        // Version 1 is checked before version 2, so V1 wins if both report true; if neither does,
        // the error is logged and no child is added.
        if (configs.isVersion1()) {
            fragment = HospitalBillFragmentV1.newInstance(bd);
        } else if (configs.isVersion2()) {
            fragment = HospitalBillFragmentV2.newInstance(bd);
        } else {
            Logger.e(TAG, "Hospital bill version is incorrectly configured");
        }
        // The child goes into content_view through this fragment's child fragment manager, so its
        // lifecycle is tied to this page.
        if (fragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(com.health.im.R.id.content_view, fragment)
                    .commit();
        }

    }

    @Override
    public boolean isFinishing() {
        // Always reports this view as not finishing.
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // showProgress shows nothing, so this only dismisses a loading view shown elsewhere.
        dismissLoadingView();
    }

    @Override
    public void refreshHospitalBillSuccess(String result) {
        // Only the "data" object of the response is parsed; if that yields a null model, nothing
        // is shown.
        JSONObject object = JSONObject.parseObject(result).getJSONObject("data");
        PatientBillListModel model = JSonUtils.parseObjectWithoutException(object.toJSONString(), PatientBillListModel.class);
        if (model != null){
            initView(model);
        }
    }

    @Override
    public void refreshHospitalBillFailure(String msg) {
        // The failure message is shown as a toast and the page stays without a bill.
        ToastUtil.getInstance(getActivity()).makeText(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the support Fragment's private mChildFragmentManager field by reflection after
        // the view is destroyed; if the field is missing or cannot be set, the error is rethrown
        // as an unchecked RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this,null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }
}
