/*
 * Lists the user's linked-account entries and leaves all fetching, linking and unlinking to
 * AssociateManager. This activity serves as every callback and view the manager takes. A fetch
 * result replaces the adapter data. A link or unlink result flips the bound state of the entries
 * whose channel type matches the reply's account type. After each successful load or change, the
 * activity posts an UpdateThirdPartAssociateEvent with the QQ, WeChat and Weibo bound flags read
 * from the adapter's data. onActivityResult and onDestroy are passed on to the manager.
 */
package com.health.patient.elnotro.associate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtario.appbase.event.UpdateThirdPartAssociateEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.health.patient.elnotro.associate.get.GetAssociatedAccountsContract;
import com.huabei.ligong.R;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;

/**
 * The third-party accounts (QQ, WeChat, Weibo) linked to the logged-in user: a tap on an unlinked
 * one signs in there and links it, a tap on a linked one unlinks it. The "me" tab hears each change.
 */
public class AssociatedAccountsActivity extends PatientBaseActivity implements GetAssociatedAccountsContract.View,
        AssociateThirdPartAccountContract.View, DisassociateThirdPartAccountContract.View, AssociateManager.Callback {

    /**
     * Intent key for the text shown on the status view when the account list comes back empty.
     */
    public static final String EXTRA_EMPTY_TIP = "empty_tip";

    private ThirdPartAccountsAdapter mAdapter;
    private AssociateManager mAssociateManager;
    private PageNullOrErrorView mStatusView;
    private RecyclerView mList;

    public static void start(PatientBaseActivity activity, String emptyTip) {
        Intent intent = new Intent(activity, AssociatedAccountsActivity.class);
        intent.putExtra(EXTRA_EMPTY_TIP, emptyTip);
        activity.startActivityBase(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associated_accounts);
        decodeSystemTitle(R.string.associated_accounts_title, backClickListener);
        mStatusView = (PageNullOrErrorView) findViewById(R.id.page_status_view);
        mStatusView.setReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button repeats the first load with the same true flag.
                mAssociateManager.getAssociatedAccounts(true);
            }
        });
        mList = (RecyclerView) findViewById(R.id.associated_accounts_list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ThirdPartAccountsAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssociatedAccountInfo info = mAdapter.getItem(position);
                // The entry is passed to the manager unchanged; its state changes only later, in
                // setBound, when the manager reports the result.
                if (info.isBound()) {
                    mAssociateManager.disassociateThirdPartAccount(info);
                } else {
                    mAssociateManager.associateThirdPartAccount(info);
                }
            }
        });
        mList.setAdapter(mAdapter);
        // This activity is passed as all five constructor arguments. The load starts only after
        // the list and adapter exist, so the views are ready for the reply.
        mAssociateManager = new AssociateManager(this, this, this, this, this);
        mAssociateManager.getAssociatedAccounts(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its request code.
        mAssociateManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The manager is torn down before the base class's onDestroy runs.
        mAssociateManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetAssociatedAccountsFinish(AssociatedAccountsModel result) {
        // An empty or missing list shows the empty view and posts no status event, so the previous
        // adapter data and the last posted flags stay as they were.
        if (result.getAccountList() == null || result.getAccountList().isEmpty()) {
            showEmptyDataView();
            return;
        }
        mAdapter.setNewData(result.getAccountList());
        postAssociateStatus();
    }

    @Override
    public void onAssociateThirdPartAccountFinish(UpdateThirdPartAssociateResult model) {
        setBound(model.getAccountType(), true);
    }

    @Override
    public void onDisassociateThirdPartAccountFinish(UpdateThirdPartAssociateResult model) {
        setBound(model.getAccountType(), false);
    }

    private void setBound(String type, boolean bound) {
        for (AssociatedAccountInfo info : mAdapter.getData()) {
            // Every entry with a matching channel type is updated. A null type matches none, yet
            // the list is still refreshed and the event is still posted.
            if (type != null && type.equals(info.getChannel_type())) {
                if (bound) {
                    info.setBoundStatus();
                } else {
                    info.setNotBoundStatus();
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        postAssociateStatus();
    }

    private void postAssociateStatus() {
        AssociatedAccountsModel model = new AssociatedAccountsModel();
        // A model over a copy of the adapter's data is built only to reuse its per-channel
        // lookups. A channel with no entry counts as not linked.
        model.setAccountList(new ArrayList<>(mAdapter.getData()));
        postEventBus(new UpdateThirdPartAssociateEvent(isBound(model.getQQAssociatedInfo()),
                isBound(model.getWeiXinAssociatedInfo()), isBound(model.getWeiBoAssociatedInfo())));
    }

    private static boolean isBound(AssociatedAccountInfo info) {
        return info != null && info.isBound();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.getInstance(this).makeText(msg);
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
        PageNullOrErrorView.hide(mStatusView, mList);
    }

    @Override
    public void showEmptyDataView() {
        // Each status view hides the list first; showContentView reverses this through
        // PageNullOrErrorView.hide.
        mList.setVisibility(View.GONE);
        // The tip comes from the intent that start built; a launch without that extra passes null.
        PageNullOrErrorView.showResponseNullDataView(mStatusView, getIntent().getStringExtra(EXTRA_EMPTY_TIP));
    }

    @Override
    public void showErrorResponseView() {
        mList.setVisibility(View.GONE);
        PageNullOrErrorView.showResponseErrorView(mStatusView);
    }

    @Override
    public void showNoInternetView() {
        mList.setVisibility(View.GONE);
        PageNullOrErrorView.showNoInternetView(mStatusView);
    }

    @Override
    public void showErrorResponsePrompt(String message) {
        ToastUtil.getInstance(this).makeText(message);
    }
}
