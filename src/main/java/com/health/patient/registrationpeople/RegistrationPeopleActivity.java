/*
 * Two flags read from the launching intent drive this screen. mSelectMode is set unless the action
 * is the people-list action, and mPersonMode is set when the type extra is 4. loadData picks the
 * source, either the card interactor or a person request made with the current user token, and
 * both routes end in showData, which fills one adapter with cards or persons. Set-default and
 * delete go through the interactor, and a success of either reloads the list. A failure of either
 * dismisses loading and shows the message.
 */
package com.health.patient.registrationpeople;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Person;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.SelectPersonEvent;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.registrationcard.OnDeleteRegistrationCardListener;
import com.health.patient.registrationcard.OnGetRegistrationCardListener;
import com.health.patient.registrationcard.RegistrationCardInteractor;
import com.health.patient.registrationcard.newversion.RegistrationCardInteractorImpl;
import com.health.patient.registrationcard.setdefault.OnSetDefaultRegistrationCardListener;
import com.health.patient.registrationpeople.display.RegistrationCardDetailDialogFragment;
import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.List;

/**
 * The user's visit cards: opened from the card list entry it manages them (add, set default,
 * delete, show a card); opened to pick, a tapped card is posted as a SelectVisitCardEvent (type 4:
 * a person, as a SelectPersonEvent) and the screen closes.
 */
public class RegistrationPeopleActivity extends PatientBaseActivity implements OnGetRegistrationCardListener,
        OnSetDefaultRegistrationCardListener, OnDeleteRegistrationCardListener {

    private static final String TAG = RegistrationPeopleActivity.class.getSimpleName();
    /**
     * Value of the type extra that lists persons instead of cards; any other value, the default 0
     * included, lists cards.
     */
    private static final int TYPE_SELECT_PERSON = 4;

    private RegistrationCardInteractor mInteractor;
    private CardAdapter mAdapter;
    /**
     * When true, a tap picks a card instead of showing it, and the set-default and delete buttons
     * stay hidden.
     */
    private boolean mSelectMode;
    private boolean mPersonMode;
    /**
     * Compared with equals against each row to place the selected mark; when it is null, no row is
     * marked.
     */
    private Parcelable mSelected;
    /**
     * Passed on unchanged in each selection event.
     */
    private String mCallback;
    /**
     * Created on first use and then reused for every card shown.
     */
    private RegistrationCardDetailDialogFragment mCardDetailDialogFragment;

    /**
     * Picks a visit card, the given one marked as chosen; the choice comes as a SelectVisitCardEvent.
     */
    public static void selectRegistrationCard(Context context, String cardId) {
        // Only the card id is filled in, so whether a row gets the selected mark depends on
        // RegistrationCard.equals matching this stub.
        RegistrationCard card = new RegistrationCard();
        card.setCard_id(cardId);
        Bundle bd = new Bundle();
        // onCreate reads registerCard_info back as mSelected; this class never reads from_type.
        bd.putString("from_type", "selectvisittype");
        bd.putParcelable("registerCard_info", card);
        IntentUtils.gotoSelectRegistrationCardUI(context, bd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_people);
        // Any action other than ACTION_PEOPLE_LIST, including no action, opens the screen in
        // picking mode.
        mSelectMode = !IntentUtils.ACTION_PEOPLE_LIST.equals(getIntent().getAction());
        mPersonMode = getIntent().getIntExtra("type", 0) == TYPE_SELECT_PERSON;
        mSelected = getIntent().getParcelableExtra("registerCard_info");
        mCallback = getIntent().getStringExtra("callback");
        decodeSystemTitle(mSelectMode ? R.string.registration_card_select_title : R.string.registration_card_list_title,
                backClickListener);
        mInteractor = new RegistrationCardInteractorImpl(this);
        mAdapter = new CardAdapter(this);
        ListView listView = (ListView) findViewById(R.id.card_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemChosen(mAdapter.getItem(position));
            }
        });
        // Persons cannot be added from here, so the add button is hidden in person mode.
        findViewById(R.id.add_card).setVisibility(mPersonMode ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a card added meanwhile shows.
        loadData();
    }

    /**
     * Loading shows before either request, and showData dismisses it because it is reached on
     * success and on failure alike.
     */
    private void loadData() {
        showLoadingView();
        if (!mPersonMode) {
            mInteractor.getRegistrationCardArray(this);
            return;
        }
        // Persons come from the request helper directly rather than the interactor, under the
        // person_list key of the data object.
        new EvtarioHttpRequestUtil(this).getRegistrationPeople(AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        showData(JSON.parseArray(EvtarioHttpRequestUtil.parseDataObject(result).getString("person_list"),
                                Person.class));
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        onGetRegistrationCardFailure(msg);
                        return true;
                    }
                });
    }

    /**
     * A null list after a failure is handed to the adapter as is. The empty layout shows whenever
     * the adapter then reports no items.
     */
    private void showData(List list) {
        dismissLoadingView();
        mAdapter.setDatas(list);
        mAdapter.notifyDataSetChanged();
        findViewById(R.id.empty_layout).setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A person is picked in either mode. A card is picked in select mode and otherwise opened in
     * the detail dialog.
     */
    private void onItemChosen(Object item) {
        if (item instanceof Person) {
            postEventBus(new SelectPersonEvent((Person) item, mCallback));
            finish();
        } else if (mSelectMode) {
            postEventBus(new SelectVisitCardEvent((RegistrationCard) item, mCallback));
            finish();
        } else {
            if (mCardDetailDialogFragment == null) {
                mCardDetailDialogFragment = RegistrationCardDetailDialogFragment.newInstance();
            }
            // isAdded stops a second show while the dialog is still up, for example after a quick
            // double tap.
            if (!mCardDetailDialogFragment.isAdded()) {
                mCardDetailDialogFragment.setData((RegistrationCard) item);
                mCardDetailDialogFragment.show(getSupportFragmentManager(), "card_detail");
            }
        }
    }

    /**
     * Add button of the layout.
     */
    public void addCard(View view) {
        // The new card appears on return because onResume reloads the list.
        IntentUtils.gotoAddRegistrationCardActivity(this, "", false, null);
    }

    @Override
    public void onGetRegistrationCardSuccess(String result) {
        // Cards are read from the card_list key of the reply's data object.
        showData(JSON.parseArray(EvtarioHttpRequestUtil.parseDataObject(result).getString("card_list"),
                RegistrationCard.class));
    }

    @Override
    public void onGetRegistrationCardFailure(String errorCode) {
        Logger.d(TAG, "get registration cards failure: " + errorCode);
        // showData(null) clears rows left from an earlier load and dismisses loading.
        showData(null);
        ToastUtil.getInstance(this).makeText(errorCode);
    }

    @Override
    public void onSetDefaultRegistrationCardSuccess(String result) {
        ToastUtil.getInstance(this).makeText("设置成功");
        // The reload moves the default mark to the new card. Loading, shown by the button, stays
        // until showData.
        loadData();
    }

    @Override
    public void onSetDefaultRegistrationCardFailure(String errorCode) {
        dismissLoadingView();
        ToastUtil.getInstance(this).makeText(errorCode);
    }

    @Override
    public void onDeleteRegistrationCardSuccess(String result) {
        ToastUtil.getInstance(this).makeText("删除成功");
        loadData();
    }

    @Override
    public void onDeleteRegistrationCardFailure(String errorCode) {
        dismissLoadingView();
        ToastUtil.getInstance(this).makeText(errorCode);
    }

    private class CardAdapter extends MyBaseAdapter<Object> {

        CardAdapter(Context context) {
            super(context);
        }

        /**
         * Rows are reused through convertView, so each branch sets the visibility of every mark
         * and button again. Leaving one out would let a reused row keep the previous row's state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : mInflater.inflate(R.layout.registration_card_item, parent, false);
            Object item = getItem(position);
            View setDefault = view.findViewById(R.id.default_btn);
            View delete = view.findViewById(R.id.delete_btn);
            if (item instanceof Person) {
                Person person = (Person) item;
                ((TextView) view.findViewById(R.id.name)).setText(person.getPatient_name());
                ((TextView) view.findViewById(R.id.card_number)).setText(person.getId_card());
                view.findViewById(R.id.default_mark).setVisibility(View.GONE);
                view.findViewById(R.id.selected_mark).setVisibility(person.equals(mSelected) ? View.VISIBLE : View.GONE);
                setDefault.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                return view;
            }
            final RegistrationCard card = (RegistrationCard) item;
            ((TextView) view.findViewById(R.id.name)).setText(card.getName());
            ((TextView) view.findViewById(R.id.card_number)).setText(TextUtils.isEmpty(card.getDisplay_card_no())
                    ? card.getCard_no() : card.getDisplay_card_no());
            view.findViewById(R.id.default_mark).setVisibility(card.isDefault() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.selected_mark).setVisibility(card.equals(mSelected) ? View.VISIBLE : View.GONE);
            // Managing only: a card becomes the default, or is deleted where the server allows it.
            setDefault.setVisibility(mSelectMode || card.isDefault() ? View.GONE : View.VISIBLE);
            setDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    mInteractor.setDefaultRegistrationCard(card.getCard_id(), RegistrationPeopleActivity.this);
                }
            });
            // Delete shows only when managing and when the card's can_delete equals
            // REGISTRATION_CARD_CAN_DELETE.
            delete.setVisibility(!mSelectMode && card.getCan_delete() == RegistrationCard.REGISTRATION_CARD_CAN_DELETE
                    ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete waits for the dialog's delete button; the cancel button has no
                    // listener.
                    MyDialogFactory.getDialogFactory().showCommonDialog(RegistrationPeopleActivity.this,
                            "确定要删除该就诊卡吗？", "取消", "删除", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoadingView();
                                    mInteractor.deleteRegistrationCard(card.getCard_id(), RegistrationPeopleActivity.this);
                                }
                            });
                }
            });
            return view;
        }
    }
}
