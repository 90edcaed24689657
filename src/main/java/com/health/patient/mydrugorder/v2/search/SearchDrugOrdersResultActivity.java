/*
 * Shows the name and mobile number of a patient from a SearchDrugOrdersModel passed in the intent.
 * It also hosts a SearchDrugOrdersFragment built from the same model. start packs the model under
 * "data", and initData reads it back once the content view is set.
 */
package com.health.patient.mydrugorder.v2.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;

public class SearchDrugOrdersResultActivity extends PatientBaseActivity {
    private static final String INTENT_PARAM_DATA = "data";
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.name)
    TextView nameTextView;
    @BindView(R.id.mobile)
    TextView mobileTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_drug_orders_result);
    }

    /**
     * Android calls this after setContentView, so the title and data are filled only once the
     * layout exists; super runs first.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        initView();
        initData();
    }

    private void initView() {
        initTitle();
    }

    private void initTitle() {
        super.decodeSystemTitle(R.string.title_my_drug_order_list, backClickListener);
    }

    private void initData() {
        // A missing bundle or model is logged and leaves both texts empty with no fragment added.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Logger.e(TAG + ": bundle is null!");
            return;
        }

        SearchDrugOrdersModel searchDrugOrdersModel = bundle.getParcelable(INTENT_PARAM_DATA);
        if (searchDrugOrdersModel == null) {
            Logger.e(TAG + ": SearchDrugOrdersModel is null!");
            return;
        }

        nameTextView.setText(searchDrugOrdersModel.getPatientName());
        mobileTextView.setText(searchDrugOrdersModel.getMobile());

        SearchDrugOrdersFragment fragment = SearchDrugOrdersFragment.newInstance(searchDrugOrdersModel);
        // The fragment is added only when the container holds none; a re-created activity keeps the
        // restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.drug_orders_view) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.drug_orders_view, fragment).commit();
        }
    }

    /**
     * Callers open the screen through this method so the model always travels under the key that
     * initData reads.
     */
    public static void start(Context context, SearchDrugOrdersModel searchDrugOrdersModel) {
        Intent intent = new Intent(context, SearchDrugOrdersResultActivity.class);

        // The capacity of 1 matches the single extra put into the bundle.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable(INTENT_PARAM_DATA, searchDrugOrdersModel);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
}
