/*
 * Screen that lists a patient's hospitalization bills page by page. start() packs the person id,
 * the health card id and an already loaded first set of items into the intent. onCreate shows
 * those items at once through PagePullListDelegate, which then calls load() for further pages.
 * load() goes through HospitalBillV2Presenter, whose View callbacks here hand results or errors
 * back to the delegate. Tapping an item opens the bill detail screen.
 */
package com.health.patient.hospitalizationbills.hospitalbilllist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.im.R;
import com.health.patient.hospitalizationbills.hospitalbillactivityv2.HospitalBillActivityV2;
import com.evtario.appbase.delegate.PagePullListDelegate;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HospitalBillListActivity extends PatientBaseActivity
        implements PagePullListDelegate.CallBack<HosBillListModel.HosBillListModelItem> ,
        HospitalBillV2Presenter.View{

    private static final String TAG = HospitalBillListActivity.class.getSimpleName();
    private PagePullListDelegate<HosBillListModel.HosBillListModelItem> mDelegate;
    private HospitalBillV2Presenter mPresenter;
    private String mPersonId;
    private String mHealthCardId;


    protected static final String KEY_HEALTH_CARD_ID = "HEALTH_CARD_ID";
    protected final static String KEY_PERSON_ID = "ID";
    protected final static String KEY_ITEMS = "items";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_list);
        decodeSystemTitle(com.huabei.ligong.R.string.hospitalization_bill_title, backClickListener);
        mPresenter = new HospitalBillV2Presenter(this , this);
        // Both ids stay null if the intent lacks them, and they are forwarded unchanged into every
        // later request.
        mPersonId = getIntent().getStringExtra(KEY_PERSON_ID);
        mHealthCardId = getIntent().getStringExtra(KEY_HEALTH_CARD_ID);
        List<HosBillListModel.HosBillListModelItem> datas = getIntent().getParcelableArrayListExtra(KEY_ITEMS);
        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) ButterKnife.findById(this, com.seldafen.R.id.refresh_list);
        PageNullOrErrorView pageNullOrErrorView = (PageNullOrErrorView) ButterKnife.findById(this, com.seldafen.R.id.page_status_view);
        pageNullOrErrorView.setReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button asks again for page PAGE_START_INDEX (0). It is the one path
                // that passes true, so only it shows the loading view.
                mPresenter.getList(mPersonId , mHealthCardId , startPageIndex() , pageCount() , true);
            }
        });
        // The page counter is seeded at startPageIndex() + 1, that is 0 + 1 = 1, because the items
        // from the intent are shown as the first page on the next line.
        mDelegate = new PagePullListDelegate<>(pullToRefreshListView, pageNullOrErrorView,
                new HospitalBillAdapter(this), this, null, startPageIndex() + 1, false);
        mDelegate.onLoadSuccess(datas);
    }

    public static void start(Context context , String personId , String healthCardId, List<HosBillListModel.HosBillListModelItem> items) {
        Intent intent = new Intent(context, HospitalBillListActivity.class);
        intent.putExtra(KEY_PERSON_ID, personId);
        intent.putExtra(KEY_HEALTH_CARD_ID, healthCardId);
        // putParcelableArrayListExtra needs an ArrayList, so any List is copied here. A null items
        // argument throws at this line.
        ArrayList<HosBillListModel.HosBillListModelItem> list =new ArrayList<>(items);
        intent.putParcelableArrayListExtra(KEY_ITEMS,list);
        context.startActivity(intent);
    }

    @Override
    public int startPageIndex() {
        return HospitalBillV2Presenter.PAGE_START_INDEX;
    }

    @Override
    public int pageCount() {
        return HospitalBillV2Presenter.PAGE_COUNT;
    }


    @Override
    public void load(int pageIndex, int pageCount) {
        mPresenter.getList(mPersonId , mHealthCardId , pageIndex , pageCount );
    }

    @Override
    public void onItemClicked(int position, HosBillListModel.HosBillListModelItem data) {

        // The detail screen receives the item's searchNo and inPatientNo, each of which is null
        // when the server data had no such field.
        HospitalBillActivityV2.start(this, data.getSearchNo() , data.getInPatientNo());
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onLoadListSuccess(List<HosBillListModel.HosBillListModelItem> list) {
        mDelegate.onLoadSuccess(list);
    }

    @Override
    public void onLoadListFailure(String error) {
        mDelegate.onLoadFailure(error);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }
}
