/*
 * Shows one health detail record identified by the "id" and "type" intent extras. setContentView
 * in onCreate triggers onContentChanged, which reads the extras, sets the title, binds the list,
 * creates the presenter and requests the detail in that order. The presenter reports back through
 * the HealthDetailView methods. On success the list is rebuilt from up to two cards, one for the
 * patient list and one for the info list, each a ListCardProvider card filled by its own
 * SectionAdapter, and the title changes according to the type.
 */
package com.health.patient.healthdetail.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import butterknife.BindView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.R;
import com.health.patient.healthdetail.HealthDetailContract;
import com.health.patient.healthdetail.m.HealthDetail;
import com.health.patient.healthdetail.p.HealthDetailPresenterImpl;
import com.health.patient.paymentresult.v.SectionAdapter;
import com.evtario.appbase.bean.Info;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthDetailActivity extends PatientBaseActivity implements
        HealthDetailContract.HealthDetailView {
    private static final String TAG = HealthDetailActivity.class.getSimpleName();
    @BindView(R.id.pull_to_refresh_material_list_view)
    PullToRefreshMaterialListView mPullToRefreshMaterialListView;
    /**
     * Reused buffer of cards; it is cleared on every successful load before the list is refilled.
     */
    private final List<Card> mCardList = new ArrayList<>();
    private MaterialListView mListView;
    private HealthDetailContract.HealthDetailPresenter mPresenter;
    /**
     * Both come from the intent extras; mType "1" or "2" selects the title shown after loading.
     */
    private String mId, mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.huabei.ligong.R.layout.activity_health_detail);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        analysisBundleExtras();
        initTitle();
        initView();
        initData();
        syncData();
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
    public void getHealthDetailSuccess(HealthDetail healthDetail) {
        // Clearing both the adapter and the buffer keeps repeated successes from stacking
        // duplicate cards.
        mListView.getAdapter().clearAll();
        mCardList.clear();
        if (healthDetail != null) {
            // For any other type a warning is logged and an empty title is passed on.
            String title = "";
            if (TextUtils.equals("1", mType)) {
                title = getString(com.huabei.ligong.R.string.health_detail_title_medical_information);
            } else if (TextUtils.equals("2", mType)) {
                title = getString(com.huabei.ligong.R.string.health_detail_title_hospitalization);
            } else {
                Logger.w(TAG, "Unknown type");
            }
            decodeSystemTitle(title, backClickListener);
            // An empty patient or info list adds no card; a null detail leaves the list empty, and
            // the title is left unchanged.
            if (!healthDetail.getPatient_list().isEmpty()) {
                mCardList.add(buildHealthHeaderCard(healthDetail.getPatient_list(), false));
            }
            if (!healthDetail.getInfo_list().isEmpty()) {
                mCardList.add(buildHealthTailCard(healthDetail.getInfo_list(), true));
            }
        }
        mListView.getAdapter().addAll(mCardList);
    }

    /**
     * Builds the card the same way as buildHealthHeaderCard; only the data and the divider flag
     * from the caller differ.
     */
    private Card buildHealthTailCard(List<Info> infoTails, boolean isDivider) {
        Card card = initHealthCard(isDivider);
        ListCardProvider listCardProvider = (ListCardProvider) card.getProvider();
        setHealthCard(listCardProvider, infoTails);
        return card;
    }

    private Card buildHealthHeaderCard(List<Info> infoHeaders, boolean isDivider) {
        Card card = initHealthCard(isDivider);
        ListCardProvider listCardProvider = (ListCardProvider) card.getProvider();
        setHealthCard(listCardProvider, infoHeaders);
        return card;
    }

    /**
     * Each card gets its own SectionAdapter, so the two cards never share data.
     */
    private Card initHealthCard(boolean isDivider) {
        SectionAdapter sectionAdapter = new SectionAdapter(this);
        ListCardProvider listCardProvider = new Card.Builder(this)
                .withProvider(new ListCardProvider())
                .setLayout(R.layout.info_card_list)
                .setDividerVisible(isDivider)
                .setAdapter(sectionAdapter);
        return listCardProvider.endConfig().build();
    }

    /**
     * The adapter is the SectionAdapter set in initHealthCard, so the cast holds for cards built
     * there.
     */
    private void setHealthCard(@NonNull ListCardProvider listCardProvider, @NonNull List<Info> infos) {
        ((SectionAdapter) listCardProvider.getAdapter()).alertData(infos);
    }

    @Override
    public void getHealthDetailFailure(String message) {
        ToastUtil.getInstance(this).makeText(message);
    }

    private void analysisBundleExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes and mId and mType stay null.
        if (bundle == null) {
            Logger.w(TAG, "bundle is null");
            HealthDetailActivity.this.finish();
            return;
        }
        this.mId = bundle.getString("id");
        this.mType = bundle.getString("type");
    }

    private void initTitle() {
        decodeSystemTitle(com.huabei.ligong.R.string.health_record_title, backClickListener);
    }

    private void initView() {
        mListView = (MaterialListView) mPullToRefreshMaterialListView.getRefreshableView();
    }

    private void initData() {
        // This activity is passed for both constructor arguments.
        mPresenter = new HealthDetailPresenterImpl(HealthDetailActivity.this, this);
    }

    private void syncData() {
        // The presenter receives the id and type read from the extras.
        mPresenter.getHealthDetail(mId, mType);
    }
}
