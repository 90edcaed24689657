/*
 * Shows appointments in tabs, with one AppointmentListFragment per status. init builds the tabs,
 * injects the presenter through Dagger and requests the list. On success the full list is stored
 * here, and each fragment receives it along with a shared DataSource that filters the stored list
 * by status on demand. A RefreshAppointmentList event repeats the request, and back navigation may
 * return to the main activity instead of simply closing.
 */
package com.health.patient.appointmentlist;

import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.health.patient.appointmentlist.dagger2.AppointmentListActivityModule;
import com.health.patient.appointmentlist.dagger2.DaggerAppointmentListActivityComponent;
import com.health.patient.appointmentlist.event.RefreshAppointmentList;
import com.health.patient.tabsummary.VersionHelper;
import com.health.patient.util.UnifiedResultActivity;
import com.huabei.ligong.R;
import com.seldafen.activity.TabLayoutAndViewPagerActivity;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppointmentListActivity extends TabLayoutAndViewPagerActivity implements Presenter.VirtualView {

    @Inject
    Presenter presenter;
    /**
     * The full, unfiltered list, replaced wholesale on each successful load. Fragments reach it
     * only through dataSource.
     */
    public List<AppointmentInfo> list = new ArrayList<>();

    private DataSource dataSource = new DataSource() {
        @Override
        public List<AppointmentInfo> data(int status) {
            List<AppointmentInfo> list = new ArrayList<>();
            // Status 0 returns everything. Any other status keeps items whose getStatus() equals
            // its decimal string, so status 2 keeps items whose status is "2". A null getStatus()
            // throws NullPointerException. A new list is returned each time, so fragments cannot
            // change the stored one.
            if (status == 0) {
                list.addAll(AppointmentListActivity.this.list);
            } else {
                for (AppointmentInfo info : AppointmentListActivity.this.list) {
                    if (info.getStatus().equals("" + status)) {
                        list.add(info);
                    }
                }
            }
            return list;
        }
    };
    /**
     * titles and fragments are parallel lists, and index i in both must describe the same tab.
     * They must therefore always be added in pairs.
     */
    private List<String> titles = new ArrayList<>();
    private List<FragmentHelper> fragments = new ArrayList<>();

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
    protected void init() {

        // Tab order is All (0), Awaiting payment (1), Awaiting visit (2) and Refund (3). The
        // payment and refund tabs appear only when isAppointmentNeedPay() is true. When it is
        // false there are two tabs, for statuses 0 and 2, at positions 0 and 1.
        titles.add("全部");
        fragments.add(AppointmentListFragment.newInstance(0));
        if (VersionHelper.isAppointmentNeedPay()) {
            titles.add("待支付");
            fragments.add(AppointmentListFragment.newInstance(1));
        }
        titles.add("待就诊");
        fragments.add(AppointmentListFragment.newInstance(2));
        if (VersionHelper.isAppointmentNeedPay()) {
            titles.add("退款");
            fragments.add(AppointmentListFragment.newInstance(3));
        }
        decodeSystemTitle(getString(R.string.my_appointment_list), backClickListener);
        // Injection must come before the getAppointmentList call that follows, because presenter
        // is null until inject(this) runs.
        DaggerAppointmentListActivityComponent.builder().appointmentListActivityModule(new AppointmentListActivityModule(this, this)).build().inject(this);
        presenter.getAppointmentList(0);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingView();
        // Each fragment also stops its own loading indicator, not just the activity's view.
        for (FragmentHelper fragment : fragments) {
            fragment.dismissLoading();
        }
    }

    @Override
    public void onGetAppointmentsSuccess(List<AppointmentInfo> list) {
        // Copies into this activity's own list, which dataSource filters. Each fragment is given
        // the data source before update, so filtering inside update can already use it.
        this.list.clear();
        this.list.addAll(list);
        for (FragmentHelper fragment : fragments) {
            fragment.setDataSource(dataSource);
            fragment.update(list);
        }
    }

    @Override
    public void onGetAppointmentsFailure(String message) {
        ToastUtil.getInstance(this).makeText(message);
    }

    @Override
    public void onEventMainThread(Object event) {
        // A refresh event repeats the same request made in init. All other events go to the base
        // class.
        if (event instanceof RefreshAppointmentList) {
            presenter.getAppointmentList(0);
        } else {
            super.onEventMainThread(event);
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar back button also routes here through backEvent. So both paths return to the
        // main activity when this screen was opened from UnifiedResultActivity.
        if (UnifiedResultActivity.isFromUnifiedResultActivity(this)) {
            UnifiedResultActivity.back2MainActivity(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backEvent() {
        onBackPressed();
    }

    public interface DataSource {
        List<AppointmentInfo> data(int status);
    }

    public interface FragmentHelper {
        void update(List<AppointmentInfo> list);
        Fragment getFragment();

        void setDataSource(DataSource dataSource);

        void dismissLoading();
    }
}
