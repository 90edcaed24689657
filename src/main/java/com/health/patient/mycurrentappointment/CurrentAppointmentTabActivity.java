/*
 * Shows the user's registrations in two tabs backed by two appointment-list fragments. init fills
 * titles and fragments in matching order and starts loadData. loadData sends two requests at once,
 * each with its own Listener bound to one fragment: index 0 receives the pending list and index 1
 * the finished list. Each reply gives its fragment a fixed list through setDataSource and update.
 * A RefreshAppointmentList event reloads both tabs.
 */
package com.health.patient.mycurrentappointment;

import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.appointmentlist.AppointmentInfo;
import com.health.patient.appointmentlist.AppointmentInfos;
import com.health.patient.appointmentlist.AppointmentListActivity;
import com.health.patient.appointmentlist.AppointmentListFragment;
import com.health.patient.appointmentlist.event.RefreshAppointmentList;
import com.huabei.ligong.R;
import com.seldafen.activity.TabLayoutAndViewPagerActivity;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My current registrations: a pending tab (hospitalRegistrationPendingArray) and a finished tab
 * (hospitalRegistrationFinishedArray), each a list of the appointment-list rows.
 */
public class CurrentAppointmentTabActivity extends TabLayoutAndViewPagerActivity {

    /**
     * Kept parallel to fragments: the title at position i labels the fragment at position i,
     * because getFragmentTitle and getFragment read them by the same index.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<AppointmentListActivity.FragmentHelper> fragments = new ArrayList<>();

    @Override
    protected void init() {
        titles.add(getString(R.string.current_appointment_pending));
        // Both tabs are created with the same type; what each one shows comes only from the
        // request whose Listener holds it.
        fragments.add(AppointmentListFragment.newInstance(AppointmentListFragment.APPOINTMENT_TYPE_ALL));
        titles.add(getString(R.string.current_appointment_finished));
        fragments.add(AppointmentListFragment.newInstance(AppointmentListFragment.APPOINTMENT_TYPE_ALL));
        decodeSystemTitle(R.string.my_current_appointment, backClickListener);
        loadData();
    }

    private void loadData() {
        // One shared loading view covers both requests, and whichever reply arrives first
        // dismisses it.
        showLoadingView();
        // fragments.get(0) and get(1) rely on init having added exactly two fragments in this
        // order.
        new EvtarioHttpRequestUtil(this).hospitalRegistrationPendingArray(
                AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(fragments.get(0)));
        new EvtarioHttpRequestUtil(this).hospitalRegistrationFinishedArray(
                AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(fragments.get(1)));
    }

    @Override
    public int getFragmentCount() {
        return fragments.size();
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position).getFragment();
    }

    @Override
    public String getFragmentTitle(int position) {
        return titles.get(position);
    }

    @Override
    protected int selectedTabIndicatorColor() {
        return Color.rgb(43, 168, 244);
    }

    @Override
    protected int textColorStateListRes() {
        return R.color.appointment_tab_layout_text_color;
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof RefreshAppointmentList) {
            // Sends both requests again; each reply replaces its own tab's list.
            loadData();
        } else {
            super.onEventMainThread(event);
        }
    }

    /**
     * Binds one request's reply to one tab, so the two parallel requests cannot fill each other's
     * lists.
     */
    private class Listener extends HttpRequestListener {
        private final AppointmentListActivity.FragmentHelper fragment;

        Listener(AppointmentListActivity.FragmentHelper fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(String result) {
            dismissLoadingView();
            fragment.dismissLoading();
            // A reply without a data object or without an array yields an empty list, so the tab
            // is cleared rather than left with old rows.
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            AppointmentInfos infos = data == null ? null
                    : JSonUtils.parseObjectWithoutException(data.toJSONString(), AppointmentInfos.class);
            final List<AppointmentInfo> list = new ArrayList<>();
            if (infos != null && infos.getArray() != null) {
                list.addAll(infos.getArray());
            }
            // The data source ignores the status it is asked for and always returns this one list.
            fragment.setDataSource(new AppointmentListActivity.DataSource() {
                @Override
                public List<AppointmentInfo> data(int status) {
                    return list;
                }
            });
            fragment.update(list);
        }

        @Override
        public boolean onFailure(int code, String msg) {
            dismissLoadingView();
            fragment.dismissLoading();
            // A failure shows the server message as a toast, and the tab keeps its previous rows.
            ToastUtil.getInstance(CurrentAppointmentTabActivity.this).makeText(msg);
            return true;
        }
    }
}
