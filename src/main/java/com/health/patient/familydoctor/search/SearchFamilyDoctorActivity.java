/*
 * Runs a search when the screen opens and on each edit of the search box.
 * SearchFamilyDoctorPresenterImpl makes the request and tells this view which result cards to
 * build or remove and which page state to show. A lock flag ignores edits while a search is
 * running; the presenter releases it through unlock and can compare the searched text with the
 * current box through isSearchContentChanged. Each result list is rebuilt as SimpleDoctorItemView
 * rows from the presenter's translated data. A tap on a row or on its right button opens the
 * doctor detail screen chosen by VersionHelper.
 */
package com.health.patient.familydoctor.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.FamilyDoctorInfo;
import com.health.patient.IntentUtils;
import com.health.patient.mydoctor.DoctorItemViewData;
import com.health.patient.mydoctor.SimpleDoctorItemView;
import com.health.patient.tabsummary.VersionHelper;
import com.huabei.ligong.R;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;

import java.util.List;

/**
 * Search of family doctors by name: local doctors and all doctors; a doctor opens the doctor's
 * page, where the family doctor service is signed.
 */
public class SearchFamilyDoctorActivity extends PatientBaseActivity implements SearchFamilyDoctorContract.View {

    private SearchFamilyDoctorContract.Presenter mPresenter;
    private EditText mSearchText;
    private View mContentView;
    private PageNullOrErrorView mPageStatusView;
    private View mLocalCard;
    private LinearLayout mLocalList;
    private View mAllCard;
    private LinearLayout mAllList;
    private View mEmptyResultCard;
    /**
     * Set by searchNewContent and cleared only by unlock. While it is set, text edits start no
     * search.
     */
    private boolean isSearching;
    /**
     * The trimmed query of the search in progress or the last one run. It is passed to the
     * presenter with each result list and compared with the box by isSearchContentChanged.
     */
    private String mSearchedContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_family_doctor);
        decodeSystemTitle(R.string.title_search_family_doctor, backClickListener);
        mSearchText = (EditText) findViewById(com.seldafen.R.id.search_ex_edit_text);
        mContentView = findViewById(R.id.content_layout);
        mPageStatusView = (PageNullOrErrorView) findViewById(com.seldafen.R.id.page_status_view);
        mLocalCard = findViewById(R.id.local_doctor_card);
        mLocalList = (LinearLayout) findViewById(R.id.local_doctor_list);
        mAllCard = findViewById(R.id.all_doctor_card);
        mAllList = (LinearLayout) findViewById(R.id.all_doctor_list);
        mEmptyResultCard = findViewById(R.id.empty_result_card);

        mPresenter = new SearchFamilyDoctorPresenterImpl(this, this);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made while a search runs are dropped here, not queued.
                if (!isSearching) {
                    searchNewContent();
                }
            }
        });
        // The first search runs at once with whatever text the box starts with.
        searchNewContent();
    }

    private String getSearchContent() {
        // Trimmed, so text that differs only in leading or trailing spaces counts as the same
        // query.
        return mSearchText.getText().toString().trim();
    }

    @Override
    public void searchNewContent() {
        // The lock is taken and the query recorded before the presenter is called, so even a reply
        // delivered during the call sees both.
        isSearching = true;
        mSearchedContent = getSearchContent();
        mPresenter.searchDoctor(true, mSearchedContent);
    }

    @Override
    public void unlock() {
        isSearching = false;
    }

    @Override
    public boolean isSearchContentChanged() {
        // Before the first search mSearchedContent is null and the trimmed text never is, so any
        // text, even empty, counts as changed.
        return !TextUtils.equals(mSearchedContent, getSearchContent());
    }

    @Override
    public void buildLocalDoctorCard(List<FamilyDoctorInfo> doctorInfoList) {
        fillDoctors(mLocalList, doctorInfoList);
        mLocalCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeLocalDoctorCard() {
        mLocalCard.setVisibility(View.GONE);
    }

    @Override
    public void buildAllDoctorCard(List<FamilyDoctorInfo> doctorInfoList) {
        fillDoctors(mAllList, doctorInfoList);
        mAllCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAllDoctorCard() {
        mAllCard.setVisibility(View.GONE);
    }

    @Override
    public void buildEmptyResultCard() {
        mEmptyResultCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeEmptyResultCard() {
        mEmptyResultCard.setVisibility(View.GONE);
    }

    private void fillDoctors(LinearLayout list, List<FamilyDoctorInfo> doctorInfoList) {
        // Old rows are removed first, so rebuilding a card replaces its doctors instead of adding
        // to them.
        list.removeAllViews();
        // One listener serves every row and right button; each row's tag carries the data it
        // opens.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDoctorDetail((DoctorItemViewData) v.getTag());
            }
        };
        for (DoctorItemViewData data : mPresenter.translateToSimpleDoctorDataList(doctorInfoList, mSearchedContent)) {
            SimpleDoctorItemView itemView = new SimpleDoctorItemView(this);
            itemView.setDoctorItemViewData(data);
            itemView.setTag(data);
            itemView.setOnClickListener(listener);
            itemView.setRightButtonClickListener(listener);
            list.addView(itemView);
        }
    }

    private void gotoDoctorDetail(DoctorItemViewData data) {
        Intent intent = new Intent(this, VersionHelper.getDoctorDetailActivityClass(this));
        // The presenter turns the row data back into a doctor object for the bundle that the
        // detail screen reads.
        intent.putExtras(IntentUtils.encodeDoctorBundle(mPresenter.translateToDoctorInfo(data)));
        startActivity(intent);
    }

    @Override
    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(this);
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
    public void showContentView() {
        PageNullOrErrorView.hide(mPageStatusView, mContentView);
    }

    @Override
    public void showEmptyDataView() {
        PageNullOrErrorView.showResponseNullDataView(mPageStatusView, "");
        mContentView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView.showResponseErrorView(mPageStatusView);
        mContentView.setVisibility(View.GONE);
    }

    @Override
    public void showNoInternetView() {
        PageNullOrErrorView.showNoInternetView(mPageStatusView);
        mContentView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorResponsePrompt(String message) {
        ToastUtil.getInstance(this).makeText(message);
    }
}
