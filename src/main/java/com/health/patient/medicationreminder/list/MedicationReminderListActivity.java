/*
 * Shows the user's medication reminders in a pull-to-refresh list, pages through them by offset,
 * and reacts to presenter callbacks for loading, deleting and switching reminders on or off.
 * setContentView triggers onContentChanged, which sets up the title, the list with its adapter and
 * the presenter, so that onResume can then reload from offset 1 each time the screen returns.
 * Pulling up advances the offset and records subIndex as an undo step, which callFailLoadMethod
 * runs if the request fails. Each success callback updates mArray, copies it into the adapter and
 * switches between the empty view and the list.
 */
package com.health.patient.medicationreminder.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.medicationreminder.detail.MedicationReminderActivity;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.R;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 用药提醒列表界面
 */

public class MedicationReminderListActivity extends PatientBaseActivity implements MedicationReminderListContact.View, MedicationReminderListAdapter.EditorListener {

    private MedicationReminderListContact.Presenter presenter;
    private MedicationReminderListAdapter mAdapter;
    private PullToRefreshListView mPullListView;
    /**
     * Undo step run by callFailLoadMethod after a failed request; set only by loadMoreAppointment
     * and cleared once that request succeeds or its undo has run.
     */
    protected Method failCallMethod;
    private List<MedicationReminderBean> mArray = new ArrayList<>();
    /**
     * Offset of the first row to request, starting at 1 and moving in steps of mPage_num: 1, 21,
     * 41 and so on.
     */
    private int mIndex = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this turns off pull-up loading.
     */
    private final int mPage_num = 20;

    @BindView(R.id.page_status_view)
    PageNullOrErrorView pageNullOrErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.huabei.ligong.R.layout.activity_medication_reminder_list);
    }

    /**
     * Android calls this when setContentView installs the layout, so all views and the presenter
     * exist before the first request in onResume.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset to the first page so that returning from the edit screen reloads the whole list
        // instead of appending to it.
        mIndex = 1;
        syncAppointment();
    }

    private void initTitle() {
        decodeSystemTitle(com.huabei.ligong.R.string.medication_reminder_title, backClickListener);
        overrideTitleActionBtn(com.huabei.ligong.R.string.medication_reminder_right_title, createNewReminder);
    }

    private final View.OnClickListener createNewReminder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MedicationReminderActivity.goToMedicationReminderActivity(MedicationReminderListActivity.this, null);
        }
    };

    private void initView() {
        mPullListView = (PullToRefreshListView) findViewById(com.health.im.R.id.list_view);
        ListView mListView = mPullListView.getRefreshableView();
        mAdapter = new MedicationReminderListAdapter(this, this);
        mListView.setAdapter(mAdapter);
        // Only pull-down is allowed until a full page arrives and shows there may be more rows.
        mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mIndex = 1;
                syncAppointment();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreAppointment();
            }
        });
    }

    private void initData() {
        presenter = new Presenter(this, this);
    }

    private void syncAppointment() {
        presenter.getMedicationReminderList(mIndex, mPage_num);
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
        // Also stops the pull indicator, which otherwise keeps spinning after a refresh.
        mPullListView.onRefreshComplete();
    }

    @Override
    public void setHttpException(String error) {
        mPullListView.onRefreshComplete();
        ToastUtil.getInstance(this).makeText(error);
        callFailLoadMethod();
    }

    private void loadMoreAppointment() {
        // From 1 this gives 21, the offset of the second page of 20.
        mIndex += mPage_num;
        Logger.i("mIndex:" + mIndex);
        try {
            // Records the undo before sending the request so that a failure can step mIndex back;
            // if the lookup fails it is only logged, and a failed request then leaves mIndex
            // advanced.
            failCallMethod = MedicationReminderListActivity.class.getDeclaredMethod("subIndex");
        } catch (Exception e) {
            Logger.e(e);
        }
        syncAppointment();
    }

    //请求加载数据失败调用该方法，回复原来的顺序！！（必须与loadMoreAppointment方法一起使用**）
    protected void subIndex() {
        // Undoes loadMoreAppointment: 21 goes back to 1, and the floor keeps the offset from
        // dropping below 1.
        mIndex -= mPage_num;
        if (mIndex < 1) {
            mIndex = 1;
        }
    }

    //请求加载数据失败调用该方法，回复原来的顺序！！（必须与subIndex方法一起使用**）
    protected void callFailLoadMethod() {
        try {
            // The field is cleared before invoking, so the undo runs at most once even if invoke
            // throws.
            if (failCallMethod != null) {
                Method method = failCallMethod;
                failCallMethod = null;
                method.invoke(this);
            }
        } catch (Exception ne) {
            Logger.e(ne);
        }
    }

    @Override
    public void onGetMedicationReminderListSuccess(MedicationReminderListBean result) {
        // A success leaves no undo pending, so a later error cannot step back over a page that did
        // load.
        failCallMethod = null;
        if (result == null) {
            Logger.e(getClass().getSimpleName(), "GetMedicationReminderList, invalid appointment model result = " + result);
        } else {
            // Offset 1 means a fresh load, so old rows are dropped instead of being duplicated.
            if (mIndex == 1) {
                mArray.clear();
            }
            List<MedicationReminderBean> array = result.getArray();
            // Returns before touching the adapter or the empty view when the reply carries no
            // array.
            if (array == null) return;
            mArray.addAll(array);
            mAdapter.alertData(mArray);
            // For example, 7 rows out of 20 means the end was reached and only pull-down stays;
            // exactly 20 rows enables pull-up for the next page.
            if (array.size() < mPage_num) {
                mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPullListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

        onContentChanged(mArray);
    }

    @Override
    public void onGetMedicationReminderFailure(String error) {
        dealError(error);
    }

    @Override
    public void onDeleteReminderSuccess(String id) {
        // The server now holds one row fewer, so the next offset moves back by one.
        mIndex--;
        // The break right after remove stops the for-each before its iterator advances over the
        // changed list.
        for (MedicationReminderBean bean:mArray){
            if (bean.getRemindId().equals(id)){
                mArray.remove(bean);
                break;
            }
        }
        mAdapter.alertData(mArray);
        onContentChanged(mArray);
    }

    @Override
    public void onDeleteReminderFailure(String error) {
        dealError(error);
    }

    @Override
    public void onSwitchReminderSuccess(String id) {
        for (MedicationReminderBean bean:mArray){
            if (bean.getRemindId().equals(id)){
                // Flips 1 to 0 and 0 to 1, matching the icon that the row already switched on
                // click.
                bean.setOpen(1-bean.getOpen());
                break;
            }
        }
        mAdapter.alertData(mArray);
        onContentChanged(mArray);
    }

    @Override
    public void onSwitchReminderFailure(String error) {
        dealError(error);
        // mArray's open values were not changed, so rebinding from it restores the row's icon to
        // the stored state after the click had already switched it.
        mAdapter.alertData(mArray);
        onContentChanged(mArray);
    }

    private void dealError(String error) {
        mPullListView.onRefreshComplete();
        ToastUtil.getInstance(this).makeText(error);
        callFailLoadMethod();
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MedicationReminderListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void editor(String id) {
        MedicationReminderActivity.goToMedicationReminderActivity(this, id);
    }

    @Override
    public void delete(String id) {
        presenter.deleteMedicationReminder(id);
    }

    @Override
    public void switch_statue(String id, int operator) {
        presenter.switchMedicationReminder(id, operator);
    }

    /**
     * Shows the empty page when the list is null or empty; otherwise it hides the status view in
     * favour of the list.
     */
    public void onContentChanged(List<MedicationReminderBean> list) {
        if (list == null || list.isEmpty()) {
            showEmptyDataView();
        } else {
            showContentView();
        }
    }

    public void showEmptyDataView() {
        PageNullOrErrorView.showResponseNullDataView(pageNullOrErrorView, "");
        mPullListView.setVisibility(View.GONE);
    }

    public void showContentView() {
        PageNullOrErrorView.hide(pageNullOrErrorView, mPullListView);
    }
}
