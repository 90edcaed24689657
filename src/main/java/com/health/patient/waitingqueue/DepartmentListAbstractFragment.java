/*
 * Base fragment for a two-level department picker: a main list of categories, a sub list of the
 * departments in the chosen category, and a search header. onViewCreated binds the views, then
 * runs initView and initData, which take the adapters from the subclass and attach the click
 * listeners; onActivityCreated then calls syncData(true). A main-row tap marks that row selected,
 * reloads the sub list from getAllDepartmentList at that position and stores the position in
 * index. Subclasses supply the layout, adapters, data source and loading, plus handlers for
 * sub-row and search taps.
 */
package com.health.patient.waitingqueue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.patient.hosdetail.DepartmentAdapter;
import com.health.patient.view.LinearLayoutSubClass;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.evtario.patientbase.bean.Departments;
import com.seldafen.R;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DepartmentListAbstractFragment extends BaseFragment {

    //主列表View
    @BindView(com.huabei.ligong.R.id.department_main_list)
    ListView mMainListView;
    //副列表View
    @BindView(com.huabei.ligong.R.id.department_sub_list)
    ListView mSubListView;
    /**
     * beginScroll is called on this view at the start of every main-row tap.
     */
    @BindView(com.huabei.ligong.R.id.linearLayoutSubClass)
    protected LinearLayoutSubClass mLinearLayoutSubClass;
    //搜索View头
    @BindView(R.id.search_ll)
    LinearLayout mHeaderSearchView;
    //默认选中
    protected int index = 0;

    //主列表数据
    protected final List<DepartmentInfo> mMainDepartments = new ArrayList<>();
    //副列表数据
    protected List<DepartmentInfo> mSubDepartments = new ArrayList<>();
    //主列表Adapter
    protected DepartmentAdapter mMainAdapter;
    //副列表Adapter
    protected DepartmentAdapter mSubAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since initView, initData and the click listeners dereference
        // the bound fields.
        ButterKnife.bind(this, view);
        initView();
        // initData builds the adapters here, before onActivityCreated triggers the first syncData.
        initData();
    }

    protected void initView() {}

    public void initData() {
        mHeaderSearchView.setOnClickListener(mSearchViewOnClickListener);

        //主列表
        mMainAdapter = getMainListViewAdapter();
        mMainListView.setAdapter(mMainAdapter);
        mMainListView.setOnItemClickListener(mMainListOnItemClickListener);

        //子列表
        mSubAdapter = getSubListViewAdapter();
        mSubListView.setAdapter(mSubAdapter);
        mSubListView.setOnItemClickListener(mSubListOnItemClickListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // true asks the subclass to show the loading view for this first load.
        syncData(true);
    }

    public void showProgress() {
        // The loading view appears only when both lists are empty, so a refresh over content
        // already shown does not cover it.
        if(mSubDepartments.isEmpty() && mMainDepartments.isEmpty()) {
            showLoadingView(getView());
        }
    }

    public void hideProgress() {
        dismissLoadingView();
    }

    public void setHttpException(String errorMsg) {
        ToastUtil.getInstance(mActivity).makeText(errorMsg);
    }

    private final AdapterView.OnItemClickListener mMainListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mLinearLayoutSubClass.beginScroll();
            // Selecting then invalidating redraws the main list so the highlight moves to the
            // tapped row before the sub list is swapped.
            mMainAdapter.setSelectedIndex(position);
            mMainAdapter.notifyDataSetInvalidated();
            // This may be the immutable empty list from getSubList, so code that later refills
            // mSubDepartments must replace it rather than add to it.
            mSubDepartments = getSubList(position);
            mSubAdapter.alertData(mSubDepartments);
            index = position;
        }
    };
    private final AdapterView.OnItemClickListener mSubListOnItemClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onSubListItemClick(parent, view, position, id);
        }
    };

    private final View.OnClickListener mSearchViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSearchViewClick();
        }
    };

    /**
     * Takes the category at the same position in the full data and returns its department list. A
     * null list becomes the immutable empty list, so the adapter never gets null; for example, a
     * category at position 2 with no list shows an empty sub list.
     */
    private List<DepartmentInfo> getSubList(int position) {
        List<DepartmentInfo> subList = getAllDepartmentList().get(position).getDepartment_list();
        if (subList == null) {
            subList = Collections.emptyList();
        }
        return subList;
    }

    protected abstract List<Departments> getAllDepartmentList();

    public abstract int getLayoutId();

    public abstract DepartmentAdapter getMainListViewAdapter();

    public abstract DepartmentAdapter getSubListViewAdapter();

    /**
     * The flag says whether the loading view should be shown while data is fetched.
     */
    public abstract void syncData(boolean isShowLoadingView);

    public abstract void onSubListItemClick(AdapterView<?> parent, View view, int position, long id);

    public abstract void onSearchViewClick();

}
