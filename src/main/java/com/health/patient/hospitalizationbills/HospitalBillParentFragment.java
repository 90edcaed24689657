/*
 * Base screen for one day's hospitalization bill: a header (patient name, bill date, summary,
 * footer) and a paged bill list that loads more when pulled from the end. The first page comes
 * ready in the arguments under BUNDLE_MODEL and is drawn in onCreateView. Later pages and other
 * dates go through hospitalBillPresenter, and its replies come back through
 * refreshHospitalBillSuccess or refreshHospitalBillFailure into refreshUI. mPageIndex and
 * queryHospitalBillsParams hold the shared query state: a pull raises the page, a failure lowers
 * it, and a date pick resets it to 0. Page 0 replaces the list and header instead of appending.
 * Subclasses supply switchDate and may decorate calendar cells.
 */
package com.health.patient.hospitalizationbills;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.query.bill.HospitalBillPresenterImpl;
import com.health.patient.query.bill.QueryHospitalBillContract;
import com.huabei.ligong.R;
import com.lanrovan.CalendarUtil;
import com.lanrovan.SelectDatePopWindow;
import com.peldavan.materialList.view.ExpandableHeightListView;
import com.seldavio.utils.JSonUtils;
import com.squareup.timessquare.CalendarCellDecorator;
import com.evtario.appbase.util.ViewUtil;
import com.evtario.patientbase.bean.BillArray;
import com.evtario.patientbase.bean.PatientBillListModel;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 住院日清单：患者信息与费用摘要、当日账单（上拉加载下一页），点日期换一天，点住院信息查看基本信息。
 * 首页数据由启动方查好后放在参数里（BUNDLE_MODEL），查询参数在 BUNDLE_QUERY_PARAMS。
 */
public abstract class HospitalBillParentFragment extends BaseFragment
        implements QueryHospitalBillContract.View, PatientBasicInfoContract.View {
    protected static final String BUNDLE_MODEL = "model";
    protected static final String BUNDLE_QUERY_PARAMS = "query_params";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Sent with each request, and also used to decide whether another page may exist.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Uses the runtime class name, so log lines name the concrete subclass.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Assigned by the ViewBinder in onCreateView and set back to null by unbind in onDestroyView,
     * so these fields are only valid while the view exists.
     */
    View openHospitalRecordsView;
    TextView patientNameTv;
    TextView billDateTv;
    ExpandableHeightListView summaryListView;
    PullToRefreshListView billListView;
    TextView footerTv;

    protected QueryHospitalBillContract.Presenter hospitalBillPresenter;
    protected QueryHospitalBillsParams queryHospitalBillsParams;
    protected int mPageIndex = 0;

    private PatientBasicInfoContract.Presenter patientBasicInfoPresenter;
    private PatientBillListModel firstModel;
    private HospitalizationBillAdapter billAdapter;
    private final List<BillArray> billList = new ArrayList<>();
    private HospitalBillSummaryAdapter summaryAdapter;
    private Dialog patientBasicInfoDialog;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstModel = (PatientBillListModel) getArguments().getSerializable(BUNDLE_MODEL);
            queryHospitalBillsParams = getArguments().getParcelable(BUNDLE_QUERY_PARAMS);
        }
        // A missing params object is replaced by an empty one, so later setBillDateStr calls and
        // requests still have an object to use.
        if (queryHospitalBillsParams == null) {
            Logger.e(TAG, "query params is null!");
            queryHospitalBillsParams = new QueryHospitalBillsParams();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospital_bill, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Draws the page that came with the arguments. With mPageIndex at 0 this clears the list
        // first; a null model leaves the header as laid out and disables the pull.
        refreshUI(firstModel);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; initView rebuilds the presenters and adapters when a new view
        // is created.
        unbinder.unbind();
    }

    protected void initView() {
        hospitalBillPresenter = new HospitalBillPresenterImpl(this, getContext());
        patientBasicInfoPresenter = new PatientBasicInfoPresenterImpl(getContext(), this);
        HospitalBillConfigs configs = new HospitalBillConfigs(getContext());
        billAdapter = new HospitalizationBillAdapter(getContext(), configs.isItemStreamLine()
                ? HospitalBillConfigs.STREAM_LINE_STYLE : HospitalBillConfigs.DEFAULT_STYLE);
        billListView.getRefreshableView().setAdapter(billAdapter);
        // Starts out pull-enabled; refreshUI, called right after, sets the mode again from the
        // page actually received.
        billListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        billListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request so the reply appends;
                // refreshHospitalBillFailure takes it back if the request fails.
                mPageIndex++;
                hospitalBillPresenter.getHospitalBill(false, queryHospitalBillsParams, mPageIndex, PAGE_SIZE);
            }
        });
        summaryAdapter = new HospitalBillSummaryAdapter(getContext());
        summaryListView.setExpanded(true);
        summaryListView.setAdapter(summaryAdapter);
    }

    /**
     * 第一页换掉列表并刷新抬头，之后的页接在后面；不足一页时不再上拉。
     */
    private void refreshUI(PatientBillListModel model) {
        // Example with PAGE_SIZE 20: page 0 brings 20 rows and the pull stays on; page 1 brings 7,
        // the list then holds 27 rows and the pull is disabled.
        if (mPageIndex == 0) {
            billList.clear();
            refreshHospitalInfo(model);
        }
        List<BillArray> bills = model == null ? null : model.getBillArray();
        if (bills != null) {
            billList.addAll(bills);
        }
        billAdapter.alertData(billList);
        // A null page counts as short, so it also turns the pull off.
        billListView.setMode(bills != null && bills.size() >= PAGE_SIZE
                ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * 抬头：姓名、账单日期、费用摘要、底部提示。
     */
    protected void refreshHospitalInfo(PatientBillListModel model) {
        if (model == null) {
            return;
        }
        patientNameTv.setText(model.getName());
        // The reply's bill date replaces the one in the params, so following pages and later
        // queries use the date the server returned.
        queryHospitalBillsParams.setBillDateStr(model.getBillDate());
        billDateTv.setText(getString(R.string.hospital_bill_date, queryHospitalBillsParams.getBillDateStr()));
        summaryAdapter.alertData(model.getConfig_info());
        footerTv.setText(model.getFooterMsg());
        // An empty footer message hides the footer view instead of leaving a blank line.
        footerTv.setVisibility(TextUtils.isEmpty(model.getFooterMsg()) ? View.GONE : View.VISIBLE);
    }

    protected abstract void switchDate();

    /**
     * No decorators by default; subclasses can return some to mark calendar cells.
     */
    protected List<CalendarCellDecorator> getCalendarCellDecorators() {
        return null;
    }

    /**
     * 在 minDateStr 到 maxDateStr 之间选一天，确定后从第一页查那天的账单。
     */
    protected void showCalendarPopWindow(String minDateStr, String maxDateStr, String selectedDateStr) {
        Date minDate = TextUtils.isEmpty(minDateStr) ? null : CalendarUtil.getDate(minDateStr, DATE_FORMAT);
        Date maxDate = TextUtils.isEmpty(maxDateStr) ? null : CalendarUtil.getDate(maxDateStr, DATE_FORMAT);
        // Both bounds are needed; if either is empty or parses to null, the picker is not shown
        // and only a log line is written.
        if (minDate == null || maxDate == null) {
            Logger.e(TAG, "date range is invalid: " + minDateStr + " - " + maxDateStr);
            return;
        }
        SelectDatePopWindow popWindow = new SelectDatePopWindow(getContext());
        popWindow.setData(minDate, maxDate, CalendarUtil.getDate(selectedDateStr, DATE_FORMAT),
                getCalendarCellDecorators());
        popWindow.adjustCalendarSize();
        popWindow.setOnDateSelectedListener(new SelectDatePopWindow.OnDateSelectedListener() {
            @Override
            public void onDateSelectedListener(Date date) {
                if (date == null) {
                    return;
                }
                // A new date restarts at page 0, so its reply replaces the list and the header
                // instead of appending.
                mPageIndex = 0;
                queryHospitalBillsParams.setBillDateStr(CalendarUtil.getDate(date, DATE_FORMAT));
                hospitalBillPresenter.getHospitalBill(true, queryHospitalBillsParams, mPageIndex, PAGE_SIZE);
            }
        });
        popWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    public void queryPatientBasicInfo() {
        patientBasicInfoPresenter.getPatientBasicInfo(true, queryHospitalBillsParams);
    }

    @Override
    public void refreshHospitalBillSuccess(String jsonString) {
        // Ends the pull animation before parsing, so it stops even when the reply is unusable.
        billListView.onRefreshComplete();
        JSONObject data = JSONObject.parseObject(jsonString).getJSONObject("data");
        PatientBillListModel model = data == null ? null
                : JSonUtils.parseObjectWithoutException(data.toJSONString(), PatientBillListModel.class);
        // An unusable reply leaves mPageIndex as it was, and the list and header stay unchanged.
        if (model == null) {
            Logger.e(TAG, "Invalid data, model is null!");
            return;
        }
        refreshUI(model);
    }

    @Override
    public void refreshHospitalBillFailure(String errorMsg) {
        billListView.onRefreshComplete();
        // Rolls back a failed next page so the next pull asks for it again; page 0 stays 0.
        // Example: a failed request for page 3 sets mPageIndex back to 2, and the next pull
        // requests 3 again.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        ToastUtil.getInstance(getContext()).makeText(errorMsg);
    }

    @Override
    public void refreshPatientBasicInfoSuccess(String result) {
        // Each entry of data.array becomes one left-aligned line of the dialog, in the reply's
        // order.
        JSONArray array = JSONObject.parseObject(result).getJSONObject("data").getJSONArray("array");
        List<String> items = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            items.add(array.getString(i));
        }
        // The dialog is kept in a field so its button listener can dismiss it.
        patientBasicInfoDialog = MyDialogFactory.getDialogFactory().showCommonDialog(getContext(),
                ViewUtil.createListView(getContext(), getString(R.string.dialog_hospitalization_info), null, items,
                        ViewUtil.ItemAlignmentType.ALIGNMENT_LEFT),
                null, getString(R.string.dialog_button), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        patientBasicInfoDialog.dismiss();
                    }
                }, 0, 0);
    }

    @Override
    public void refreshPatientBasicInfoFailure(String message) {
        ToastUtil.getInstance(getContext()).makeText(message);
    }

    @Override
    public boolean isFinishing() {
        // Reports true once the fragment is detached or its activity is finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showProgress() {
        showLoadingView(getView());
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }
}
