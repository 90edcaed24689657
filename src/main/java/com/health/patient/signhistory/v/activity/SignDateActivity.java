/*
 * Shows one month of sign history in a display-only calendar and lets the user step a month back
 * or forward. The month being shown is kept in mTime as a "yyyy-MM" string. initData sets it to
 * the current month, the two month buttons shift it, and each change asks the presenter for that
 * month's history. The presenter is given this activity as its view and reports back through the
 * view callbacks. getSignHistoryListSuccess then rebuilds the calendar from the first to the last
 * day of mTime's month, with the returned days selected.
 */
package com.health.patient.signhistory.v.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.health.patient.signhistory.SignHistoryContract;
import com.health.patient.signhistory.m.SignDate;
import com.health.patient.signhistory.p.SignHistoryPresenterImpl;
import com.huabei.ligong.R;
import com.squareup.timessquare.CalendarPickerView;
import com.lanrovan.CalendarUtil;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignDateActivity extends PatientBaseActivity implements
        SignHistoryContract.SignHistoryView, View.OnClickListener {

    private static final String TAG = SignDateActivity.class.getSimpleName();
    private static final String DATA_FORMAT_STR = "yyyy-MM-dd";

    @BindView(R.id.sign_title)
    TextView mSignTitle;

    @BindView(R.id.sign)
    CalendarPickerView mCalendarPickerView;

    @BindView(R.id.front_month)
    TextView mFrontMonth;

    @BindView(R.id.back_month)
    TextView mBackMonth;

    private SignHistoryContract.SignHistoryPresenter mPresenter;

    /**
     * Days from the latest history response; the list is cleared and refilled on each success so
     * that selections from the previous month do not carry over.
     */
    private final List<Date> mGetDateFromServer =new ArrayList<Date>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView makes Android call onContentChanged, which runs the title, view and data
        // setup once the layout is in place.
        setContentView(R.layout.activity_sign_history);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initTitle();
        initView();
        initData();
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void getSignHistoryListSuccess(SignDate signHistory) {
        initSignTitle();
        mCalendarPickerView.setVisibility(View.VISIBLE);

        // A null response or an empty history list leaves this list empty, so the calendar is
        // drawn with nothing selected.
        mGetDateFromServer.clear();
        if (null != signHistory && !signHistory.getHistory_list().isEmpty()) {
            final List<String> historyList = signHistory.getHistory_list();
            for (String d : historyList) {
                mGetDateFromServer.add(CalendarUtil.getDate(d, DATA_FORMAT_STR));
            }
        }

        // The picker's upper bound is exclusive, so one day is added. For a 30-day month the range
        // ends at day 1 of the next month, and day 30 still shows.
        Date maxDate = getLastDayOfMonth();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(maxDate);
        calendar.add(Calendar.DATE, 1);
        maxDate = calendar.getTime();

        // withSelectedDates is only called when there are dates to select.
        if (mGetDateFromServer.isEmpty()) {
            mCalendarPickerView.init(getFirstDayOfMonth(), maxDate)
                    .inMode(CalendarPickerView.SelectionMode.MULTIPLE).displayOnly();
        } else {
            mCalendarPickerView.init(getFirstDayOfMonth(), maxDate)
                    .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                    .withSelectedDates(mGetDateFromServer).
                    displayOnly();
        }
    }

    @Override
    public void getSignHistoryFailure(String errorMessage) {
        ToastUtil.getInstance(this).makeText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Stays 0 for any other view id, and then no reload happens.
        int calculationMoth = 0;
        switch (v.getId()) {
            case R.id.front_month://前一个月
                calculationMoth = -1;
                break;
            case R.id.back_month:
                calculationMoth = 1;
                break;
            default:
                break;
        }
        if (0 != calculationMoth) {
            mTime = getCalculationMoth(calculationMoth);
            syncData();
        }
    }

    private void initTitle() {
        decodeSystemTitle(getString(R.string.sign_history), backClickListener);
    }

    /**
     * Month currently displayed, held in mSimpleDateFormat's yyyy-MM pattern.
     */
    private String mTime;
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat
            ("yyyy-MM", Locale.getDefault());

    /**
     * 初始数据化控件
     */
    private void initView() {
        mFrontMonth.setOnClickListener(this);
        mBackMonth.setOnClickListener(this);
    }

    private void initData() {
        // mTime is only filled when it is still empty, so a month that was already chosen is kept.
        if (TextUtils.isEmpty(mTime)) {
            mTime = getCurrentDate();
            initSignTitle();
        }
        // A new presenter is created on every call and is given this activity as both arguments.
        mPresenter = new SignHistoryPresenterImpl(this, this);
        syncData();
    }

    private void syncData() {
        mPresenter.getSignHistory(mTime);
    }

    private String getCurrentDate() {
        return mSimpleDateFormat.format(new Date());
    }

    /**
     * 根据月份变化计算时间
     */
    private String getCalculationMoth(int changeMoth) {
        // Parses mTime back to the first of its month, shifts it by changeMoth months and formats
        // it again. Calendar carries over into the year, so month 12 plus 1 gives month 01 of the
        // next year. Returns null if mTime cannot be parsed.
        String time = null;
        try {
            final Date date = mSimpleDateFormat.parse(mTime);
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, changeMoth);
            final Date temp = calendar.getTime();
            time = mSimpleDateFormat.format(temp);
        } catch (ParseException e) {
            Logger.e(TAG, "date is exception");
        }
        return time;
    }

    /**
     * 设置头部标题日期
     */
    private void initSignTitle() {
        if (!TextUtils.isEmpty(mTime)) {
            // Splitting "yyyy-MM" on the dash gives the year and month parts that fill the title's
            // two placeholders.
            final String[] time = mTime.split("-");
            mSignTitle.setText(String.format(getString(R.string.sign_history_title), time[0], time[1]));
        }
    }

    /**
     * 获取这个月的第一天
     */
    private Date getFirstDayOfMonth() {
        // Returns midnight on day 1 of mTime's month, or null if mTime does not parse.
        Date firstDay = null;
        try {
            final Date date = mSimpleDateFormat.parse(mTime);
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            firstDay = calendar.getTime();
        } catch (ParseException e) {
            Logger.e(TAG, "date is exception");
        }
        return firstDay;
    }

    /**
     * 获取这个月的最后一天
     */
    private Date getLastDayOfMonth() {
        Date lastDay = null;
        try {
            final Date date = mSimpleDateFormat.parse(mTime);
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // getActualMaximum gives the real length of the month, e.g. 28 or 29 for a February
            // depending on the year.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            lastDay = calendar.getTime();
        } catch (ParseException e) {
            Logger.e(TAG, "date is exception");
        }
        return lastDay;
    }
}
