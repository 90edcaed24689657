/*
 * Doctor search screen. Each edit of the search box either starts a first-page load through the
 * presenter or, when the box is empty, clears the list. The presenter calls back into refreshUI,
 * which reruns the search if the text changed while a request ran, and otherwise sets the
 * highlight keyword and passes the results back. Tapping a row opens the appointment screen for
 * that doctor, and video-diagnosis events that reselect a doctor or close the flow finish the
 * screen. The presenter field stays null until initData injects it.
 */
package com.health.patient.videodiagnosis.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.im.R;
import com.health.patient.videodiagnosis.VideoDiagnosisEvent;
import com.health.patient.videodiagnosis.appointment.VDAppointmentActivity;
import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity;
import com.health.patient.videodiagnosis.schedule.VDDoctorInfo;
import com.health.patient.videodiagnosis.schedule.VDDoctorsAdapter;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.widget.ExEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchVideoDiagnosisDoctorsActivity
        extends AbsPatientPagingLoadBaseActivity<VDDoctorInfo>
        implements SearchVideoDiagnosisDoctorsContract.View,
        BaseQuickAdapter.OnItemClickListener {

    private static final String INTENT_PARAMS_SEARCH_HINT = "searchHint";
    /**
     * This is the character code of the apostrophe that showEmptyDataView puts around the keyword;
     * highlightNoneTips uses it to find the keyword's bounds.
     */
    private static final int SINGLE_QUOTE = 39;

    @Inject
    SearchVideoDiagnosisDoctorsPresenter doctorsPresenter;
    private VDDoctorsAdapter doctorsAdapter;
    @BindView(com.huabei.ligong.R.id.search_edit_text)
    ExEditText searchEditText;
    @BindView(R.id.none_tv)
    TextView noneTv;
    @BindView(R.id.content_view)
    View contentView;
    /**
     * Any non-empty text starts a new first-page search. The presenter drops calls that arrive
     * while a request is running, and refreshUI catches up once that request ends.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                loadFirstPage(false);
            } else {
                onSearchKeyIsEmpty();
            }
        }
    };

    @Override
    protected int getMainLayoutResId() {
        return com.huabei.ligong.R.layout.activity_search_video_diagnosis_doctors;
    }

    @Override
    protected int getTitleResId() {
        return -1;
    }

    @Override
    protected void initView() {
        super.initView();
        searchEditText.addTextChangedListener(textWatcher);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists only after initView, which is why addData and setNewData check it for
        // null.
        doctorsAdapter = new VDDoctorsAdapter(this);
        doctorsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(doctorsAdapter);
    }

    @Override
    protected void initData() {
        String searchHint = getIntent().getStringExtra(INTENT_PARAMS_SEARCH_HINT);
        // A missing or empty extra becomes an empty hint instead of null.
        searchEditText.setHint(TextUtils.isEmpty(searchHint) ? "" : searchHint);
        // Injection must come before attachViewToPresenter, and before any load, because every
        // presenter call goes through the injected field.
        DaggerSearchVideoDiagnosisDoctorsComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build().inject(this);
        doctorsPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean showProgress) {

    }

    @Override
    protected View getContentView() {
        return contentView;
    }

    @Override
    public void detachViewFromPresenter() {
        doctorsPresenter.detachViewFromPresenter();
    }

    @Override
    protected void loadFirstPage(boolean showProgress) {
        // Passes the raw, untrimmed text; the presenter stores it as its current keyword, which
        // refreshUI later compares against.
        doctorsPresenter.loadFirstPage(showProgress, searchEditText.getText().toString());
    }

    @Override
    protected void loadNextPage(boolean showProgress) {
        doctorsPresenter.loadNextPage(showProgress, searchEditText.getText().toString());
    }

    @Override
    protected void reload(boolean showProgress) {
        doctorsPresenter.reload(showProgress, searchEditText.getText().toString());
    }

    @Override
    public void addData(List<VDDoctorInfo> vdDoctors) {
        if (doctorsAdapter != null)
            doctorsAdapter.addData(vdDoctors);
    }

    @Override
    public void setNewData(List<VDDoctorInfo> vdDoctors) {
        if (doctorsAdapter != null)
            doctorsAdapter.setNewData(vdDoctors);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current list; the doctor's guid and appointment time are
        // handed to the appointment screen.
        VDDoctorInfo vdDoctorInfo = doctorsAdapter.getItem(position);
        VDAppointmentActivity.start(this, vdDoctorInfo.getDoctor_guid(), vdDoctorInfo.getAppointTime());
    }

    /**
     * Shows the content, hides the no-result label and shows the list again, then gives the
     * adapter an empty list so earlier results disappear.
     */
    private void onSearchKeyIsEmpty() {
        showContentView();
        noneTv.setVisibility(View.GONE);
        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        setNewData(new ArrayList<VDDoctorInfo>());
    }

    @Override
    public void showEmptyDataView() {
        // Example: for the key abc, the tip string receives 'abc' with its quotes, and
        // highlightNoneTips then colours only abc.
        PageNullOrErrorView.showResponseNullDataView(pageEmptyOrErrorView, "");
        noneTv.setVisibility(View.VISIBLE);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        String orgStr = getString(com.huabei.ligong.R.string.search_none_tips, "'" + searchEditText.getText().toString() + "'");
        noneTv.setText(highlightNoneTips(searchEditText.getText().toString(), orgStr));
    }

    @Override
    public void showContentView() {
        super.showContentView();
        noneTv.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshUI(List<VDDoctorInfo> dataList) {
        // Example: a request for ab is running when the user types abc, so the watcher's load is
        // dropped. When the ab results arrive, abc differs from the stored keyword and a new
        // first-page load replaces the stale rows. Only when the text still matches are the
        // results shown with the keyword highlighted.
        String newInputText = searchEditText.getText().toString().trim();
        if (newInputText.length() > 0 && !TextUtils.equals(newInputText, doctorsPresenter.getSearchKeyWord())) {
            loadFirstPage(false);
        } else if (TextUtils.isEmpty(newInputText)) {
            onSearchKeyIsEmpty();
        } else {
            doctorsAdapter.setFilterStr(newInputText);
            doctorsPresenter.refreshUI(dataList);
        }
    }

    /**
     * Colours the text between the first and last apostrophe, excluding both apostrophes. For
     * 'abc' at offset 10, the span covers 11 to 14. With an empty filter the message is returned
     * without colour.
     */
    private SpannableString highlightNoneTips(String filterStr, String orgStr) {
        SpannableString ss = new SpannableString(orgStr);
        if (!TextUtils.isEmpty(filterStr)) {
            int startIndex = orgStr.indexOf(SINGLE_QUOTE);
            int lastIndex = orgStr.lastIndexOf(SINGLE_QUOTE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.primary)), startIndex + 1, lastIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @OnClick(com.huabei.ligong.R.id.search_cancel)
    public void onCancelBtnClick() {
        finish();
    }

    /**
     * The caller's hint appears in the empty search box; a null hint shows as empty.
     */
    public static void start(Context context, String searchHint) {
        Intent intent = new Intent(context, SearchVideoDiagnosisDoctorsActivity.class);
        intent.putExtra(INTENT_PARAMS_SEARCH_HINT, searchHint);
        context.startActivity(intent);
    }

    @Override
    public void onEventMainThread(Object event) {
        // Only events that reselect a doctor or close the video-diagnosis flow finish this screen;
        // other video-diagnosis events are ignored, and all other event types go to the
        // superclass.
        if (event instanceof VideoDiagnosisEvent) {
            final VideoDiagnosisEvent vdEvent = (VideoDiagnosisEvent) event;
            if (vdEvent.isReselectDoctor() || vdEvent.isCloseVDProcess()) {
                finish();
            }
        } else {
            super.onEventMainThread(event);
        }
    }
}
