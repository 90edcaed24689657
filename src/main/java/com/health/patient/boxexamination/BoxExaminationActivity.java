/*
 * Screen that lists the examination packages that can be mailed. In onCreate it sets the layout
 * and title. It then builds the Dagger component with a module that holds this activity as both
 * the Context and the view, which fills the presenter field. Last, it asks the presenter to load
 * the list. The presenter and its interactor call showLoading and hideLoading, then one of the two
 * load callbacks, which either binds the list to a ListView through Adapter or shows the error as
 * a toast.
 */
package com.health.patient.boxexamination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.ToastUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 功 能 :寄送检查套餐页面
 */
public class BoxExaminationActivity extends PatientBaseActivity implements Presenter.View {


    @Inject
    Presenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, BoxExaminationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_examination_layout);

        decodeSystemTitle(getString(R.string.box_examination_title), backClickListener);

        // Injection must run before the presenter check below, because it is what assigns the
        // presenter field.
        DaggerBoxExaminationActivityComponent.builder().boxExaminationModule(
                new BoxExaminationModule(this, this)).build().inject(this);

        if (null != presenter) {
            presenter.getExaminationList();
        }

    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    @Override
    public void onLoadExaminationListSuccess(List<BoxExaminationBean> examinationList) {
        ListView listView = ButterKnife.findById(this, com.health.im.R.id.list_view);

        if (null != listView) {

            // A new Adapter is built on every successful load and replaces any adapter the list
            // already had.
            Adapter adapter = new Adapter(this);
            adapter.setDatas(examinationList);

            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onLoadExaminationListFailure(String errorMessage) {
        ToastUtil.getInstance(this).makeText(errorMessage);
    }
}
