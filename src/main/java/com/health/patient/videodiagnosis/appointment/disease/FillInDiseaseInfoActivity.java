/*
 * Walks the user through one page per disease category in a ViewPager, with a next button that
 * shows the page count. The category list, person id and starting page arrive in the Intent built
 * by start. parseIntent and initView run from onContentChanged, after setContentView has installed
 * the layout. Whenever the user leaves a page, by swiping, pressing next or going back,
 * saveDiseaseInfo reads that page's fragment, replaces the matching entry in diseaseInfoList and
 * posts a SaveDiseaseInfoEvent. curPosition tracks the shown page, and every save uses it.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.im.R;
import com.health.patient.videodiagnosis.appointment.condition.PatientDiseaseInfoItem;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;

import java.util.ArrayList;
import java.util.List;

public class FillInDiseaseInfoActivity extends PatientBaseActivity implements ViewPager.OnPageChangeListener {

    private static final String INTENT_PARAMS_PERSON_ID = "person_id";
    private static final String INTENT_PARAMS_CURRENT_POSITION = "current_position";
    private static final String INTENT_PARAMS_DATA = "data";

    @BindView(R.id.content_view)
    View contentView;
    @BindView(com.huabei.ligong.R.id.disease_info_view_pager)
    ViewPager viewPager;
    @BindView(R.id.button_text_view)
    TextView nextStepView;

    private final String TAG = this.getClass().getSimpleName();
    private DiseaseCategoryFragmentAdapter fragmentAdapter;
    /**
     * Index of the page shown; saveDiseaseInfo and refreshUI both read it.
     */
    private int curPosition = 0;
    private String personId;
    private List<PatientDiseaseInfoItem> diseaseInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.huabei.ligong.R.layout.activity_fill_in_disease_info);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        parseIntent();
        initView();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        personId = intent.getStringExtra(INTENT_PARAMS_PERSON_ID);
        curPosition = intent.getIntExtra(INTENT_PARAMS_CURRENT_POSITION, 0);
        diseaseInfoList = intent.getParcelableArrayListExtra(INTENT_PARAMS_DATA);
    }

    private void initView() {
        // A null or empty list hides the pager and button and leaves fragmentAdapter null, so
        // later saves do nothing.
        if (null == diseaseInfoList || diseaseInfoList.isEmpty()) {
            Logger.e(TAG, "diseaseInfoList is null!");
            viewPager.setVisibility(View.GONE);
            nextStepView.setVisibility(View.GONE);
            return;
        }

        viewPager.setVisibility(View.VISIBLE);
        nextStepView.setVisibility(View.VISIBLE);
        fragmentAdapter = new DiseaseCategoryFragmentAdapter(getSupportFragmentManager(), personId,
                diseaseInfoList);
        // The listener is added before the adapter and starting page are set, so every page change
        // after this saves the page being left.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(curPosition);
        refreshUI();
    }

    private void refreshTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            // A null or empty category name is shown as an empty title.
            decodeSystemTitle("", backClickListener);
        } else {
            decodeSystemTitle(title, backClickListener);
        }
    }

    private void refreshNextStepText(int curPosition, int total) {
        // For example, curPosition 1 with total 4 shows the next text followed by "  (2/4)".
        String nextText = getString(com.seldafen.R.string.next).concat("  (" + (curPosition + 1) + "/" + total + ")");
        nextStepView.setText(nextText);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(TAG, "onPageScrolled,position=" + position);
    }

    @Override
    public void onPageSelected(int position) {
        // Saves with the old curPosition before overwriting it; swapping these lines would save
        // the wrong page.
        saveDiseaseInfo(curPosition);
        curPosition = position;
        refreshUI();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d(TAG, "onPageScrollStateChanged,state=" + state);
    }

    @OnClick(R.id.button_text_view)
    protected void onNextClick() {
        // The page being left is saved before any navigation.
        saveDiseaseInfo(curPosition);

        // On the last page the activity finishes instead of moving on.
        if (curPosition < diseaseInfoList.size() - 1) {
            // curPosition is advanced before setCurrentItem, so when onPageSelected fires it saves
            // the page now shown rather than saving the old page a second time.
            curPosition++;
            refreshUI();
            viewPager.setCurrentItem(curPosition);
        } else {
            finish();
        }
    }

    @Override
    protected void backEvent() {
        // The title's back action goes through onBackPressed, so it also saves the current page.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The save happens before super finishes the activity.
        saveDiseaseInfo(curPosition);
        super.onBackPressed();
    }

    // Stores the page's current input in the list and broadcasts it
    private void saveDiseaseInfo(int position) {
        // Nothing is saved when there is no adapter or the page's fragment was never created.
        FillInDiseaseInfoFragment curFragment = null == fragmentAdapter ? null : fragmentAdapter.getFragment(position);
        if(null != curFragment) {
            // A fresh item is built from the fragment's input. The category name comes from the
            // list entry at this position, not from the fragment.
            PatientDiseaseInfoItem infoItem = new PatientDiseaseInfoItem();
            infoItem.setType(curFragment.getType());
            infoItem.setDiseaseCategory(diseaseInfoList.get(position).getDiseaseCategory());
            infoItem.setDiseasesStr(curFragment.getSelectedNameStr());
            infoItem.setSelectedDiseaseIds(curFragment.getSelectIdSet());
            infoItem.setExtendInfo(curFragment.getExtentInfo());
            // indexOf uses PatientDiseaseInfoItem's equals. The entry is replaced only when an
            // equal one exists, but the event is posted either way.
            int index = diseaseInfoList.indexOf(infoItem);
            if(index > -1) {
                diseaseInfoList.set(index, infoItem);
            }
            postEventBus(new SaveDiseaseInfoEvent(infoItem));
        }
    }

    private void refreshUI() {
        // Needs curPosition inside a non-empty list; initView returns early for an empty list
        // before this is ever reached.
        refreshTitle(diseaseInfoList.get(curPosition).getDiseaseCategory());
        refreshNextStepText(curPosition, diseaseInfoList.size());
    }

    public static void start(Context context,
                             String personId,
                             int curPosition,
                             List<PatientDiseaseInfoItem> diseaseInfoList) {
        Intent intent = new Intent(context, FillInDiseaseInfoActivity.class);
        intent.putExtra(INTENT_PARAMS_PERSON_ID, personId);
        intent.putExtra(INTENT_PARAMS_CURRENT_POSITION, curPosition);
        // putParcelableArrayListExtra takes an ArrayList, so the list is copied. A null list
        // becomes an empty one, which the activity shows with the pager hidden.
        if(null == diseaseInfoList) {
            intent.putParcelableArrayListExtra(INTENT_PARAMS_DATA, new ArrayList<>());
        } else {
            intent.putParcelableArrayListExtra(INTENT_PARAMS_DATA, new ArrayList<>(diseaseInfoList));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the activity is destroyed.
        SystemFunction.hideKeyBoard(this);
    }
}
