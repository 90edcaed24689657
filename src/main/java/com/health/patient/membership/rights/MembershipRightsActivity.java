/*
 * Shows the rights list for the card id passed through start, by overriding the parent's hooks.
 * initView sets up the recycler view and adapter. initData reads the card id, injects the
 * presenter and attaches this view. syncData asks the presenter for the rights, and the result
 * fills the adapter and shows the content view. The card info clicks only log.
 */
package com.health.patient.membership.rights;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.health.patient.membership.MembershipInfoView;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;
import com.seldafen.util.Logger;

import javax.inject.Inject;

/**
 * 会员权益：会员卡信息、折扣、权益列表和等级说明
 */
public class MembershipRightsActivity extends AbsPatientParentActivity
        implements MembershipRightsContract.View, MembershipInfoView.Callback {
    private static final String PARAM_CARD_ID = "card_id";

    @Inject
    MembershipRightsPresenter membershipRightsPresenter;

    private MembershipRightsAdapter adapter;

    private RecyclerView recyclerView;

    private String cardId;

    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, MembershipRightsActivity.class);
        intent.putExtra(PARAM_CARD_ID, cardId);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_membership_rights;
    }

    @Override
    protected int getTitleResId() {
        return R.string.membership_rights_title;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = ButterKnife.findById(this, R.id.membership_rights_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MembershipRightsAdapter();
        // The adapter receives this activity for card info clicks, which is why the activity
        // implements MembershipInfoView.Callback.
        adapter.setMembershipInfoViewCallback(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        cardId = getIntent().getStringExtra(PARAM_CARD_ID);
        // Injection fills membershipRightsPresenter, so it must run before the attach below and
        // before any syncData call.
        DaggerMembershipRightsComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        membershipRightsPresenter.attachViewToPresenter(this);
    }

    @Override
    protected View getContentView() {
        // recyclerView is created in initView, so this returns null if called before that.
        return recyclerView;
    }

    @Override
    protected void syncData(boolean isShowProgress) {
        // Uses cardId read in initData; a launch without the extra sends null.
        membershipRightsPresenter.getMembershipRights(isShowProgress, cardId);
    }

    @Override
    public void detachViewFromPresenter() {
        membershipRightsPresenter.detachViewFromPresenter();
    }

    @Override
    public void onGetMembershipRightsFinish(MembershipRightsModel model) {
        showContentView();
        adapter.setNewData(model);
    }

    @Override
    public void onLoginClick() {
        Logger.d(TAG, "onLoginClick");
    }

    @Override
    public void onMembershipLevelDesClick(boolean isMembership) {
        Logger.d(TAG, "onMembershipLevelDesClick,isMembership = " + isMembership);
    }

    @Override
    public void onMembershipRechargeClick() {
        Logger.d(TAG, "onMembershipRechargeClick");
    }
}
