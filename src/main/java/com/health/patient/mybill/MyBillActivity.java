/*
 * Shows the bills of one visit card through MyBillContract. onCreate wires the list and the two
 * buttons, builds the presenter and asks for bills before any card is chosen, and each reply lands
 * in showBillList. The card ids live in mCardId and mHealthCardId. They are set when the user
 * picks or adds a card (onEventMainThread through loadBillsOf) and when a reply names its card.
 * The switch button hands mCardId back to the card picker. The list is flat: an ArrayAdapter of
 * strings where each month's label is followed by its bill ids.
 */
package com.health.patient.mybill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Bill;
import com.evtario.patientbase.bean.BillListModel;
import com.evtario.patientbase.bean.BillOfMonth;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.RefreshRegistrationCardEvent;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.health.patient.IntentUtils;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.huabei.ligong.R;

import java.util.List;

/**
 * My bills: the holder, balance and prompt of the current visit card and its bills grouped by
 * month (each month a row followed by its bills). The card can be switched; flag 1 means the user
 * has a card, otherwise adding one is offered.
 */
public class MyBillActivity extends PatientBaseActivity implements MyBillContract.View {
    private static final String EXTRA_TITLE = "title";
    /**
     * Compared with BillListModel.getFlag(): exactly 1 shows the card panel and the bills, and any
     * other value shows the add-card view and no bills.
     */
    private static final int FLAG_HAS_CARD = 1;

    private MyBillContract.Presenter mPresenter;
    private ArrayAdapter<String> mAdapter;
    /**
     * Both ids start null and are sent together with each request. They change only in
     * loadBillsOf, and in showBillList when the reply carries a non-empty card id.
     */
    private String mCardId;
    private String mHealthCardId;

    /**
     * The title extra is optional; a missing or empty one falls back to my_bill_title in onCreate.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, MyBillActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        decodeSystemTitle(TextUtils.isEmpty(title) ? getString(R.string.my_bill_title) : title, backClickListener);
        // Each row is the membership_bill_text view inside membership_bill_text_item, filled with
        // the string added to the adapter.
        mAdapter = new ArrayAdapter<>(this, R.layout.membership_bill_text_item, R.id.membership_bill_text);
        ListView list = findById(R.id.my_bill_list);
        list.setAdapter(mAdapter);
        // With no rows, for example before the first reply or when the user has no card, the
        // ListView shows my_bill_empty instead.
        list.setEmptyView(findById(R.id.my_bill_empty));
        findById(R.id.my_bill_switch_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current card id, which is null until a card is known from a pick, an
                // added card or a reply.
                RegistrationPeopleActivity.selectRegistrationCard(MyBillActivity.this, mCardId);
            }
        });
        findById(R.id.my_bill_add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoAddRegistrationCardActivity(MyBillActivity.this, "", false, null);
            }
        });
        mPresenter = new MyBillPresenterImpl(this, this);
        // Both ids are still null here, so the first request is made without a card.
        mPresenter.getBillList(mCardId, mHealthCardId);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof SelectVisitCardEvent) {
            loadBillsOf(((SelectVisitCardEvent) event).mCard);
        } else if (event instanceof RefreshRegistrationCardEvent) {
            // A card was added: its bills show.
            List<RegistrationCard> cards = ((RefreshRegistrationCardEvent) event).getEventData();
            // An empty list is ignored; otherwise only the first card in it is loaded.
            if (!cards.isEmpty()) {
                loadBillsOf(cards.get(0));
            }
        } else {
            super.onEventMainThread(event);
        }
    }

    /**
     * Stores both ids before asking, so a later switch passes the new card and showBillList keeps
     * them if its reply carries no card id.
     */
    private void loadBillsOf(RegistrationCard card) {
        mCardId = card.getCard_id();
        mHealthCardId = card.getHealth_card_id();
        mPresenter.getBillList(mCardId, mHealthCardId);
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
    public void showBillList(BillListModel model) {
        boolean hasCard = model.getFlag() == FLAG_HAS_CARD;
        findById(R.id.my_bill_card_panel).setVisibility(hasCard ? View.VISIBLE : View.GONE);
        findById(R.id.my_bill_no_card).setVisibility(hasCard ? View.GONE : View.VISIBLE);
        // A reply without a card id keeps the ids already held, so the card line still shows the
        // last known card.
        if (!TextUtils.isEmpty(model.getCard_id())) {
            mCardId = model.getCard_id();
            mHealthCardId = model.getHealth_card_id();
        }
        ((TextView) findById(R.id.my_bill_name)).setText(model.getName());
        ((TextView) findById(R.id.my_bill_card)).setText(getString(R.string.my_bill_card, mCardId));
        ((TextView) findById(R.id.my_bill_balance)).setText(getString(R.string.my_bill_balance,
                model.getBalance() == null ? "" : model.getBalance()));
        ((TextView) findById(R.id.my_bill_prompt)).setText(model.getPrompt_txt());
        // Cleared on every reply so that a reload or card switch replaces the rows rather than
        // appending to them. Example: month A with bills 1 and 2, and month B with bill 3, give
        // five rows: A, 1, 2, B, 3. A month with a null bill array adds only its label.
        mAdapter.clear();
        // Without a card the list stays empty even if the reply has months, which brings up the
        // empty view.
        if (hasCard && model.getArray() != null) {
            for (BillOfMonth month : model.getArray()) {
                mAdapter.add(month.getMonth());
                if (month.getArray() != null) {
                    for (Bill bill : month.getArray()) {
                        mAdapter.add(bill.getBillId());
                    }
                }
            }
        }
    }

    @Override
    public void showBillListFailure(int code, String error) {
        // Failures go to the base activity's common handling with the server code and message; the
        // rows shown before are left as they were.
        checkCommonError(code, error);
    }
}
