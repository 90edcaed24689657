/*
 * Shows an order's result page from a UnifiedSuccessInfo, obtained in one of two ways. Either it
 * is decoded from a raw reply passed in RESULT_STRING, or the presenter fetches it with the order
 * id, type, channel type and cost that start() puts in the intent; that reply comes back through
 * getPaymentResultSuccess or getPaymentResultFailure. showResult fills the title, icon, tip texts,
 * two key-value lists, the hotline and the home button. Static helpers give callers the order
 * type, the channel type and the way home.
 */
package com.health.patient.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.bean.UnifiedSuccessInfo;
import com.evtario.appbase.webview.BaseConstantDef;
import com.evtario.patientbase.PatientBaseActivity;
import com.health.patient.ConstantDef;
import com.health.patient.IntentUtils;
import com.health.patient.paydeposit.BackFromUnifiedResultActivityEvent;
import com.health.patient.payment.neimengforest.KeyValueListAdapter;
import com.health.patient.paymentresult.PaymentResultContract;
import com.health.patient.paymentresult.m.PaymentSuccess;
import com.health.patient.paymentresult.p.PaymentResultPresenterImpl;
import com.health.patient.util.dagger.DaggerUnifiedResultActivityComponent;
import com.health.patient.util.dagger.UnifiedResultActivityModule;
import com.huabei.ligong.R;
import com.dalrara.DalraRaClient;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.ExpandableHeightListView;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;

import javax.inject.Inject;

/**
 * The unified result page of an order (the server's "newVersion" result): either handed over as a
 * raw reply (RESULT_STRING) or asked for with the order's id, type, channel type and cost.
 */
public class UnifiedResultActivity extends PatientBaseActivity implements PaymentResultContract.PaymentResultView {
    private static final String TAG = UnifiedResultActivity.class.getSimpleName();

    public static final String RESULT_STRING = "UnifiedResultActivity:result_string";
    /** The zero-pay channel, for getChannelTypeByChannelId. */
    public static final String ZERO_CHANNEL_TYPE = ConstantDef.ZERO_PAY_CHANNEL_ID;

    private static final String CONSULT_TYPE_VIDEO = "4";
    private static final String DEAL_SRC_CONSULTATION = "1";
    private static final String DEAL_SRC_VIDEO_DIAGNOSIS = "9";

    @Inject
    PaymentResultPresenterImpl mPresenter;

    /**
     * The four extra keys must match the ones onCreate reads; because no RESULT_STRING extra is
     * set, the page fetches the result itself.
     */
    public static void start(Activity activity, String orderId, String dealSrc, String channelType, String cost) {
        Intent intent = new Intent(activity, UnifiedResultActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("deal_src", dealSrc);
        intent.putExtra("channel_type", channelType);
        intent.putExtra("cost", cost);
        activity.startActivity(intent);
    }

    /**
     * Order type of a consultation: a video consultation is a video diagnosis order.
     */
    public static String getDealSrcByConsultType(String consultType) {
        // Example: "4" gives "9"; any other value, null included, gives "1".
        return CONSULT_TYPE_VIDEO.equals(consultType) ? DEAL_SRC_VIDEO_DIAGNOSIS : DEAL_SRC_CONSULTATION;
    }

    /**
     * The visit card channel pays from the card; every other channel, the zero-pay one too, is a
     * paid-through channel.
     */
    public static String getChannelTypeByChannelId(String channelId) {
        // Comparing from the constant's side means a null id gives PAYMENT_CHANNEL_1.
        return DalraRaClient.PAYMENT_CHANNEL_0.equals(channelId) ? DalraRaClient.PAYMENT_CHANNEL_0
                : DalraRaClient.PAYMENT_CHANNEL_1;
    }

    public static boolean isFromUnifiedResultActivity(Activity activity) {
        // TextUtils.equals accepts a missing (null) FROM_TYPE extra without throwing.
        return TextUtils.equals(BaseConstantDef.FROM_UNIFIEDRESULTACTIVITY,
                activity.getIntent().getStringExtra(BaseConstantDef.FROM_TYPE));
    }

    public static void back2MainActivity(Activity activity) {
        // The caller is finished after the home navigation, so it does not stay on the back stack.
        IntentUtils.navigateToHome(activity);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unified_result);
        decodeSystemTitle(R.string.unified_result_title, backClickListener);
        // Injection must come before the branch below, which uses mPresenter.
        DaggerUnifiedResultActivityComponent.builder()
                .unifiedResultActivityModule(new UnifiedResultActivityModule(this, this))
                .build().inject(this);

        Intent intent = getIntent();
        String result = intent.getStringExtra(RESULT_STRING);
        // A raw reply takes priority; the server is asked only when none was passed.
        if (result == null) {
            mPresenter.getPaymentResultV2(intent.getStringExtra("order_id"), intent.getStringExtra("deal_src"),
                    intent.getStringExtra("channel_type"), intent.getStringExtra("cost"), "1");
        } else {
            // The result sits as a JSON string under data.newVersion and is parsed separately into
            // UnifiedSuccessInfo.
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            showResult(JSonUtils.parseObjectWithoutException(data.getString("newVersion"), UnifiedSuccessInfo.class));
        }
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
    public void getPaymentResultSuccess(PaymentSuccess success) {
        showResult(success.getNewVersion());
    }

    @Override
    public void getPaymentResultFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    private void showResult(final UnifiedSuccessInfo info) {
        // Without a result the page keeps its layout and default title, and only a warning is
        // logged.
        if (info == null) {
            Logger.w(TAG, "no result");
            return;
        }
        // The server's title replaces the default only when it is non-empty.
        if (!TextUtils.isEmpty(info.getTitleText())) {
            decodeSystemTitle(info.getTitleText(), backClickListener);
        }
        ImageUtils.setImage(info.getSuccessIconUrl(), (ImageView) findById(R.id.result_icon),
                com.health.im.R.drawable.default_image);
        ((TextView) findById(R.id.result_description)).setText(info.getSuccessTips());

        // The content list and the append list each get a fresh adapter on every showResult call.
        UnifiedSuccessAdapter contentAdapter = new UnifiedSuccessAdapter(this);
        contentAdapter.alertData(info.getContentList());
        ExpandableHeightListView contentList = findById(R.id.content_list);
        contentList.setExpanded(true);
        contentList.setAdapter(contentAdapter);

        KeyValueListAdapter appendAdapter = new KeyValueListAdapter(this);
        appendAdapter.setDatas(info.getAppendInfo());
        ExpandableHeightListView appendList = findById(R.id.append_list);
        appendList.setExpanded(true);
        appendList.setAdapter(appendAdapter);

        ((TextView) findById(R.id.tips)).setText(info.getTips());
        ((TextView) findById(R.id.consumer_hotline_key)).setText(info.getServicePhoneTips());
        TextView phone = findById(R.id.consumer_hotline_value);
        phone.setText(info.getServiceNumber());
        // Tapping the number opens the dialer with that number.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoDialerActivity(UnifiedResultActivity.this, info.getServiceNumber());
            }
        });
        TextView button = findById(R.id.single_btn);
        // The button shows only when the server sends a text for it; it always leads home and
        // finishes this page.
        button.setVisibility(TextUtils.isEmpty(info.getButtonText()) ? View.GONE : View.VISIBLE);
        button.setText(info.getButtonText());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back2MainActivity(UnifiedResultActivity.this);
            }
        });
    }

    @Override
    protected void backEvent() {
        // Routes the title bar's back button through onBackPressed, so both ways out post the
        // event.
        onBackPressed();
    }

    /**
     * The screen that started the payment learns that the result page was shown.
     */
    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed, while this activity is still running.
        postEventBus(new BackFromUnifiedResultActivityEvent());
        super.onBackPressed();
    }
}
