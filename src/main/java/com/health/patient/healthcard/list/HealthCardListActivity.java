/*
 * Screen that lists the user's health cards and acts as the presenter's view. onCreate sets the
 * layout and title, then builds the Dagger component with a module that holds this activity as
 * both context and view, which fills presenter. Each onResume sends a new request. The result
 * arrives in onSuccess, which switches between the content and empty layouts and, when cards
 * exist, fills the list, sets the remaining-slots tip and wires the item and add-card clicks.
 * onFailure shows the message as a toast.
 */
package com.health.patient.healthcard.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.health.patient.healthcard.HealthCardDataSource;
import com.health.patient.healthcard.create.CreateHealthCardActivity;
import com.health.patient.healthcard.detail.HealthCardDetailActivity;
import com.health.patient.helper.Presenter;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.ToastUtil;

import javax.inject.Inject;

public class HealthCardListActivity extends PatientBaseActivity implements Presenter.View<HealthCardListBean> {

    @Inject
    Presenter<HealthCardListBean> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_card_list_layout);
        decodeSystemTitle(R.string.health_card_title, backClickListener);

        // Injection must finish before onResume calls presenter.sendRequest; without it presenter
        // would still be null there.
        DaggerHealthCardActivityComponent.builder()
                .healthCardModule(new HealthCardModule(this, this))
                .build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again after returning from the detail or
        // create screens. The null argument is passed straight to the presenter.
        presenter.sendRequest(null);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HealthCardListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    /**
     * The layout must contain empty_layout, which is used without a check; content_layout is
     * optional.
     */
    private void updateLayout(boolean hasCard) {
        View contentLayout = ButterKnife.findById(this, com.seldafen.R.id.content_layout);
        if (null != contentLayout) {
            contentLayout.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        }
        View emptyLayout = ButterKnife.findById(this, R.id.empty_layout);
        emptyLayout.setVisibility(hasCard ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSuccess(HealthCardListBean responder) {
        updateLayout(responder.hasCard());
        if (responder.hasCard()) {

            // A new adapter and new listeners are created on each success and replace those from
            // the previous one. The click handlers capture this adapter, so they read the count
            // and items of the latest list.
            final ActivityItemAdapter adapter = new ActivityItemAdapter(this);
            ListView lv = (ListView) ButterKnife.findById(this, R.id.card_list);
            lv.setAdapter(adapter);
            adapter.setDatas(responder.getList());
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is taken by position from the adapter, and its card_id, not
                    // id_card, is what the detail screen receives.
                    HealthCardListBean.Item item = (HealthCardListBean.Item) adapter.getItem(position);
                    HealthCardDetailActivity.start(HealthCardListActivity.this, item.getCard_id());
                }
            });

            TextView tips = (TextView) ButterKnife.findById(this, com.health.im.R.id.tips);
            if (tips != null) {
                // Remaining slots equal the maximum minus the cards shown. For example, if
                // MAX_HEALTH_CARD_COUNT were 5 and the list held 3 cards, val would be 2.
                int val = HealthCardDataSource.MAX_HEALTH_CARD_COUNT - adapter.getCount();
                tips.setText("您还可以绑定"+val+"张健康卡");
            }

            View addCard = ButterKnife.findById(this, R.id.add_card);
            if (addCard != null) {
                addCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At or above the maximum the user gets the overflow toast instead of the
                        // create screen.
                        if (adapter.getCount() >= HealthCardDataSource.MAX_HEALTH_CARD_COUNT) {
                            ToastUtil.getInstance(HealthCardListActivity.this).makeText(R.string.health_card_number_overflow_tips);
                        }
                        else {
                            CreateHealthCardActivity.start(HealthCardListActivity.this);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // Only a toast is shown; the content and empty layouts keep whatever state they had.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Has the View-argument signature of a layout onClick handler and opens the create screen
     * without the count check used for add_card.
     */
    public void createHealthCard(View view) {
        CreateHealthCardActivity.start(this);
    }
}
