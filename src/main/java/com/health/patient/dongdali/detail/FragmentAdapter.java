/*
 * Gives a view pager two pages for one vaccine id. Page 0 is a nested fragment that asks
 * VaccineInfoPresenter for the vaccine's brief and renders the returned HTML in a WebView. Every
 * other position is a VaccineRecordFragment that receives the id through a setter. The brief page
 * gets the id in its argument bundle, so the id is still there when the system recreates that
 * fragment.
 */
package com.health.patient.dongdali.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.health.patient.dongdali.detail.record.VaccineRecordFragment;
import com.seldafen.util.ToastUtil;

/**
 * The two tabs of a vaccine: its brief (vaccineDetail) and its doses (VaccineRecordFragment).
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * Argument key that getItem writes and BriefFragment reads.
     */
    private static final String VACCINE_ID = "vaccine_id";
    private final String mVaccineId;

    public FragmentAdapter(FragmentManager fm, String vaccineId) {
        super(fm);
        mVaccineId = vaccineId;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            BriefFragment fragment = new BriefFragment();
            Bundle args = new Bundle();
            args.putString(VACCINE_ID, mVaccineId);
            fragment.setArguments(args);
            return fragment;
        }
        VaccineRecordFragment fragment = new VaccineRecordFragment();
        fragment.setVaccineId(mVaccineId);
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two; getItem and getPageTitle treat any position other than 0 as the second
        // page.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "疫苗简介" : "接种记录";
    }

    public static class BriefFragment extends Fragment implements Contract.View {
        private WebView mWebView;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Built in code with no layout; the field is kept so the success callback can load the
            // brief into it.
            mWebView = new WebView(getActivity());
            return mWebView;
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Called after onCreateView has set mWebView. A new presenter is made on each call, so
            // the brief is fetched again every time onActivityCreated runs.
            new VaccineInfoPresenter(getActivity(), this).getVaccineBrief(getArguments().getString(VACCINE_ID));
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onGetVaccineBriefFailure(String msg) {
            // The reply may arrive after the fragment has left its activity; in that case the
            // toast is skipped.
            if (isAdded()) {
                ToastUtil.getInstance(getActivity()).makeText(msg);
            }
        }

        @Override
        public void onGetVaccineBriefSuccess(String msg) {
            if (mWebView != null) {
                // Uses no base URL and no history URL; the reply text is loaded as HTML in UTF-8.
                mWebView.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
            }
        }
    }
}
