/*
 * Shows a card's bills with one tab per title in a string array. Each title becomes a TabTitleData
 * holding the card id from the launch intent and the tab's position as its query type; the list
 * goes to the pager adapter. The pager, tab layout and custom tab views are wired in
 * onContentChanged. Fragments call back through refreshBillSummary to show the card balance.
 */
package com.health.patient.membership.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.videodiagnosis.common.CustomOnTabSelectedListener;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡账单：按查询类型分页签，每页为一个账单Fragment
 */
public class MembershipBillActivity extends PatientBaseActivity implements MembershipBillFragment.Callback {
    private static final String PARAM_CARD_ID = "card_id";

    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, MembershipBillActivity.class);
        intent.putExtra(PARAM_CARD_ID, cardId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_bill);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers this callback once the layout views exist, which is why the tabs
        // are built here and not in onCreate.
        decodeSystemTitle(getString(R.string.membership_bill_title), backClickListener);
        String cardId = getIntent().getStringExtra(PARAM_CARD_ID);

        List<MembershipBillFragmentPagerAdapter.TabTitleData> tabs = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.membership_bill_tab_titles);
        for (int i = 0; i < titles.length; i++) {
            MembershipBillFragmentPagerAdapter.TabTitleData tab = new MembershipBillFragmentPagerAdapter.TabTitleData();
            tab.setTitle(titles[i]);
            // The query type is the tab's position as a string, so the order of titles in the
            // array decides what each tab requests. The first title gets "0" and the second "1".
            tab.setQueryType(String.valueOf(i));
            tab.setCardId(cardId);
            tabs.add(tab);
        }
        MembershipBillFragmentPagerAdapter adapter =
                new MembershipBillFragmentPagerAdapter(getSupportFragmentManager(), tabs, this);
        ViewPager viewPager = ButterKnife.findById(this, R.id.membership_bill_view_pager);
        TabLayout tabLayout = ButterKnife.findById(this, R.id.membership_bill_tab_layout);
        viewPager.setAdapter(adapter);
        tabLayout.setOnTabSelectedListener(new CustomOnTabSelectedListener<>(viewPager, adapter));
        // Tabs are created from the adapter before their custom views are set, so the loop below
        // finds one tab per page.
        tabLayout.setTabsFromPagerAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTitleView(i));
        }
    }

    @Override
    public void refreshBillSummary(BillSummary billSummary) {
        TextView balanceTv = ButterKnife.findById(this, R.id.membership_bill_balance);
        // A null balance is shown as an empty string inside the formatted text.
        balanceTv.setText(getString(R.string.membership_bill_balance, billSummary.getBalance() == null ? "" : billSummary.getBalance()));
    }
}
