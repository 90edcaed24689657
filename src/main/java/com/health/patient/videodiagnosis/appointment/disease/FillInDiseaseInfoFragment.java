/*
 * Lists one disease category's diseases, grouped by sub-category, as checkable items followed by a
 * free-text box for extra information, all in one vlayout RecyclerView. onCreate reads the type,
 * person id, preselected ids, names text and extra text from the arguments. syncData asks the
 * presenter for that type, and the presenter's callbacks build the sections: refreshDiseaseInfoUI
 * adds titles and disease lists, refreshExtendInfoUI appends the input box, and onDataLoaded hands
 * them to the DelegateAdapter. The section lists only grow, so clear must run before a reload. A
 * host reads the result through getSelectIdSet, getSelectedNameStr and getExtentInfo.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.health.patient.videodiagnosis.common.AbsPatientParentFragment;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.TitleAdapter;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 病历资料中一个疾病大类的页面：按小类列出可选的疾病，下面是拓展信息输入框
 */
public class FillInDiseaseInfoFragment extends AbsPatientParentFragment
        implements GetDiseaseInfoContract.View, DiseaseAdapter.Callback, InputInfoAdapter.Callback {

    private static final String PARAM_TYPE = "type";
    private static final String PARAM_PERSON_ID = "person_id";
    private static final String PARAM_SELECTED_IDS = "selected_ids";
    private static final String PARAM_DISEASES_STR = "diseases_str";
    private static final String PARAM_EXTEND_INFO = "extend_info";
    /**
     * Character cap passed to the extra information input box.
     */
    private static final int EXTEND_INFO_MAX_LENGTH = 200;

    @Inject
    GetDiseaseInfoPresenter getDiseaseInfoPresenter;

    private int type;
    private String personId;
    /**
     * Ids of the selected diseases and the source of truth for selection. getSelectIdSet returns
     * this same set, so the host sees later toggles.
     */
    private HashSet<String> selectIdSet;
    /**
     * Names text from the arguments, returned by getSelectedNameStr only until disease data has
     * loaded.
     */
    private String diseasesStr;
    private String extendInfo;

    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    /**
     * Sections in display order. They are filled by the refresh callbacks and shown only when
     * onDataLoaded runs.
     */
    private final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Kept apart from adapters so a toggle can refresh every disease list and the selected names
     * can be collected.
     */
    private final List<DiseaseAdapter> diseaseAdapters = new LinkedList<>();
    /**
     * Flat list of every disease item across all categories, so a toggle can update each item with
     * the same id.
     */
    private final List<DiseaseItem> diseaseItems = new LinkedList<>();

    public static FillInDiseaseInfoFragment newInstance(int type, String personId, HashSet<String> selectedIds,
                                                        String diseasesStr, String extendInfo) {
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type);
        args.putString(PARAM_PERSON_ID, personId);
        args.putSerializable(PARAM_SELECTED_IDS, selectedIds);
        args.putString(PARAM_DISEASES_STR, diseasesStr);
        args.putString(PARAM_EXTEND_INFO, extendInfo);
        FillInDiseaseInfoFragment fragment = new FillInDiseaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        type = args.getInt(PARAM_TYPE);
        personId = args.getString(PARAM_PERSON_ID);
        // A missing set becomes an empty one, so later add and remove calls have a set to work on.
        selectIdSet = (HashSet<String>) args.getSerializable(PARAM_SELECTED_IDS);
        if (selectIdSet == null) {
            selectIdSet = new HashSet<>();
        }
        diseasesStr = args.getString(PARAM_DISEASES_STR);
        extendInfo = args.getString(PARAM_EXTEND_INFO);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.fragment_fill_in_disease_info;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = ButterKnife.findById(getView(), R.id.main_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        // Injection has to come before attach, because the presenter field is null until then.
        DaggerGetDiseaseInfoComponent.builder()
                .activityContextModule(new ActivityContextModule(getActivity()))
                .build()
                .inject(this);
        getDiseaseInfoPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean isRefresh) {
        getDiseaseInfoPresenter.getDiseaseInfo(isRefresh, String.valueOf(type), personId);
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    public void detachViewFromPresenter() {
        getDiseaseInfoPresenter.detachViewFromPresenter();
    }

    /**
     * Empties the three lists and the delegate. The refresh methods only append, so without this a
     * reload would repeat every section.
     */
    @Override
    public void clear() {
        adapters.clear();
        diseaseAdapters.clear();
        diseaseItems.clear();
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDiseaseInfoUI(List<DiseaseCategoryItem> diseaseList) {
        if (diseaseList == null) {
            return;
        }
        for (DiseaseCategoryItem categoryItem : diseaseList) {
            // A title section is added only when the category name is non-empty.
            if (!TextUtils.isEmpty(categoryItem.getDiseaseCategory())) {
                adapters.add(new TitleAdapter(getContext(), categoryItem.getDiseaseCategory(),
                        R.dimen.common_font_size_normal, R.color.color_333333, new SingleLayoutHelper()));
            }
            if (categoryItem.getDiseaselist() != null) {
                for (DiseaseItem diseaseItem : categoryItem.getDiseaselist()) {
                    // Marks each item from the selected ids. For example, with {"12"} the item
                    // with id 12 is checked and every other item is cleared.
                    diseaseItem.setSelected(selectIdSet.contains(diseaseItem.getDiseaseId()));
                }
                diseaseItems.addAll(categoryItem.getDiseaselist());
            }
            // A DiseaseAdapter is added for each category, even one whose disease list is null.
            DiseaseAdapter diseaseAdapter = new DiseaseAdapter(getContext(), categoryItem.getDiseaselist());
            diseaseAdapter.setCallback(this);
            diseaseAdapters.add(diseaseAdapter);
            adapters.add(diseaseAdapter);
        }
    }

    @Override
    public void refreshExtendInfoUI() {
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_dp_10);
        InputInfoAdapter inputInfoAdapter = new InputInfoAdapter(getContext(),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                new SingleLayoutHelper());
        inputInfoAdapter.setLinearLayoutParams(R.color.white, padding);
        // Prefills the box with extendInfo. onInputContentChanged keeps that field current, so
        // text typed earlier survives a reload.
        inputInfoAdapter.setEditTextParams(EXTEND_INFO_MAX_LENGTH, extendInfo, getString(R.string.hint_disease_extend_info));
        inputInfoAdapter.setCallback(this);
        adapters.add(inputInfoAdapter);
    }

    @Override
    public void onDataLoaded() {
        // Nothing is shown until this runs; it replaces the delegate's sections with the collected
        // list.
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void onSelectedDiseasesChanged(boolean selected, String diseaseId) {
        if (selected) {
            selectIdSet.add(diseaseId);
        } else {
            selectIdSet.remove(diseaseId);
        }
        for (DiseaseItem diseaseItem : diseaseItems) {
            if (TextUtils.equals(diseaseId, diseaseItem.getDiseaseId())) {
                diseaseItem.setSelected(selected);
            }
        }
        for (DiseaseAdapter diseaseAdapter : diseaseAdapters) {
            diseaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInputContentChanged(String content) {
        extendInfo = content;
    }

    public int getType() {
        return type;
    }

    public HashSet<String> getSelectIdSet() {
        return selectIdSet;
    }

    /**
     * 数据未加载时沿用传入的疾病名称
     */
    public String getSelectedNameStr() {
        if (diseaseAdapters.isEmpty()) {
            return diseasesStr;
        }
        StringBuilder builder = new StringBuilder();
        for (DiseaseAdapter diseaseAdapter : diseaseAdapters) {
            String names = diseaseAdapter.getSelectedNameStr(selectIdSet);
            if (!TextUtils.isEmpty(names)) {
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(names);
            }
        }
        return builder.toString();
    }

    /**
     * Returns the latest typed text, or the argument value if nothing has been typed.
     */
    public String getExtentInfo() {
        return extendInfo;
    }
}
