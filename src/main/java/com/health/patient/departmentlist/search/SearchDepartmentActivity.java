/*
 * Searches departments as the user types and lists the matches. Each edit trims the text; a
 * non-empty query sends one request whose reply replaces the list, and an empty box clears the
 * list without a request. The searchType read once in onCreate chooses both which request is sent
 * and what a tapped row opens. The from_type extra only changes the value passed on to the doctor
 * list.
 */
package com.health.patient.departmentlist.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.hosdetail.DepartmentAdapter;
import com.health.patient.hosdetail.DepartmentItemView;
import com.health.patient.mydoctor.DoctorListTabActivity;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.evtario.patientbase.bean.Departments;
import com.seldafen.http.HttpRequestListener;

import java.util.ArrayList;

/**
 * Finds departments by name: the queue departments (getQueueDepartmentSearchResult) for the
 * waiting queue ("searchType" 2), which a found department opens, else getDepartmentAndDoctorInfo,
 * where it opens its doctors.
 */
public class SearchDepartmentActivity extends PatientBaseActivity {
    /**
     * Any other searchType takes the department-and-doctor path, including the default 1 used when
     * the extra is missing.
     */
    private static final int SEARCH_TYPE_WAITING_QUEUE = 2;
    private DepartmentAdapter mAdapter;
    private int mSearchType;
    private String mFromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_department);
        decodeSystemTitle(R.string.search_department, backClickListener);
        mSearchType = getIntent().getIntExtra("searchType", 1);
        mFromType = getIntent().getStringExtra("from_type");

        mAdapter = new DepartmentAdapter(this);
        // -1 matches no row position.
        mAdapter.setSelectedIndex(-1);
        ListView listView = (ListView) findViewById(R.id.department_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only DepartmentItemView rows carry a department; taps on any other row view are
                // ignored.
                if (view instanceof DepartmentItemView) {
                    onDepartmentClick(((DepartmentItemView) view).getDepartment());
                }
            }
        });
        EditText searchText = (EditText) findViewById(com.seldafen.R.id.search_ex_edit_text);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke sends a new request. Replies are not
                // matched to the query that sent them, so the list shows whichever reply is
                // handled last.
                search(s.toString().trim());
            }
        });
    }

    private void search(String name) {
        // Whitespace-only input is empty after the trim, so it clears the list instead of
        // searching.
        if (TextUtils.isEmpty(name)) {
            mAdapter.alertData(new ArrayList<DepartmentInfo>());
            return;
        }
        HttpRequestListener listener = new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                // A reply without "data", a body that does not parse into Departments, and a
                // missing department_list all show an empty list rather than the old results.
                JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                Departments departments = data == null ? null
                        : JSonUtils.parseObjectWithoutException(data.toJSONString(), Departments.class);
                mAdapter.alertData(departments == null || departments.getDepartment_list() == null
                        ? new ArrayList<DepartmentInfo>() : departments.getDepartment_list());
            }

            @Override
            public boolean onFailure(int code, String msg) {
                // Shows the server message and leaves the list as it was.
                showMsg(msg);
                return true;
            }
        };
        // The same user token goes with either request.
        String token = AppSharedPreferencesHelper.getCurrentUserToken();
        if (mSearchType == SEARCH_TYPE_WAITING_QUEUE) {
            new EvtarioHttpRequestUtil(this).searchWaitingQueueDepartmentList(name, token, listener);
        } else {
            new EvtarioHttpRequestUtil(this).searchDepartmentListByName(name, token, listener);
        }
    }

    private void onDepartmentClick(DepartmentInfo info) {
        // A null row and an id of -1 are both ignored.
        if (info == null || info.getId() == -1) {
            return;
        }
        String deptId = String.valueOf(info.getId());
        if (mSearchType == SEARCH_TYPE_WAITING_QUEUE) {
            IntentUtils.gotoWaitingQueueDetailActivity(this, deptId, info.getName(), null);
        } else {
            Bundle bd = new Bundle();
            bd.putString("department_id", deptId);
            bd.putString("intent_title", info.getName());
            // The doctor list receives 4 when this screen was opened with
            // "from_current_appointment", otherwise 3; a missing extra gives 3.
            bd.putInt("from_type", TextUtils.equals(mFromType, "from_current_appointment") ? 4 : 3);
            startActivityBase(DoctorListTabActivity.class, bd);
        }
    }
}
