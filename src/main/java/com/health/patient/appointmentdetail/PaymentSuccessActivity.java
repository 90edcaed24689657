/*
 * Shows the outcome of a payment. onCreate reads the time, the raw JSON result and the pay type
 * from the intent extras, closes the screen when the result or its "data" object is missing, and
 * turns the "result_flag" field into a success flag. initTitle and refreshUI then choose the
 * title, icon and text. On success the detail panel and numbered prompts are shown; otherwise the
 * panel is hidden and either a waiting icon or a failed icon appears. Both the back key and the
 * home button navigate to the home screen.
 */
package com.health.patient.appointmentdetail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.util.Logger;

public class PaymentSuccessActivity extends PatientBaseActivity {

    private LinearLayout mLayoutPaySuccess;
    private ImageView mHintIcon;
    private TextView mTextPayResult;
    private TextView mAppointmentTime;
    private TextView mPayType;
    private TextView mAppointmentPrompt;


    /**
     * Zero until backHome first runs, so the first report passes zero.
     */
    private long mLastTime;
    private String mResult;
    private boolean mIsSuccess;
    private JSONObject mData;
    private String result_flag; //0 表示支付成功；3 表示支付中
    private String mTime;
    private String mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTime = bundle.getString("cashier:time");
            mResult = bundle.getString("pay_result");
            mType = bundle.getString("pay_type");
        }

        if (mResult == null) {
            Logger.e("mResult info is null");
            finish();
            return;
        }

        // A result without a "data" object closes the screen, because mData is then null.
        mData = JSONObject.parseObject(mResult).getJSONObject("data");
        if (mData == null) {
            Logger.e("mData info is null");
            finish();
            return;
        }

        result_flag = mData.getString("result_flag");

        // Any value other than "0", including a missing flag, counts as not successful.
        if (TextUtils.equals("0", result_flag)) {
            mIsSuccess = true;
        } else {
            mIsSuccess = false;
        }


        // initView must run before refreshUI, because refreshUI writes to the views that initView
        // looks up.
        initTitle();
        initView();
        refreshUI();
    }

    private void initTitle() {
        if (mIsSuccess) {
            decodeSystemTitle(R.string.title_pay_success, backClickListener);
        } else {
            // The waiting state needs both flag "3" and pay type "pay_zhifubao". Flag "3" with any
            // other pay type shows the failure title.
            if (TextUtils.equals(result_flag, "3") && TextUtils.equals(mType, "pay_zhifubao")) {
                // 只有当是支付宝支付的时候，才会有待支付状态
                decodeSystemTitle(R.string.title_pay_waiting, backClickListener);
            } else {
                decodeSystemTitle(R.string.title_pay_fail, backClickListener);
            }
        }
    }


    private void initView() {
        mLayoutPaySuccess = (LinearLayout) findViewById(R.id.layout_pay_success);
        mHintIcon = (ImageView) findViewById(R.id.iv_pay_status); //支付成功或支付失败时图片
        mTextPayResult = (TextView) findViewById(R.id.tv_pay_result);
        mAppointmentTime = (TextView) findViewById(R.id.appointment_time);
        mPayType = (TextView) findViewById(R.id.pay_type);
        mAppointmentPrompt = (TextView) findViewById(R.id.appointment_prompt);
    }



    public void backHome(View view) {
        // Reports the stored time first and only then sets it to now.
        StatisticsUtils.reportViewRegisterSuccessBackHome(this, mLastTime);
        mLastTime = System.currentTimeMillis();
        IntentUtils.navigateToHome(this);
    }


    private void refreshUI() {
        if (mIsSuccess) {
            mLayoutPaySuccess.setVisibility(View.VISIBLE);
            mHintIcon.setBackgroundResource(R.drawable.icon_pay_success);
            mTextPayResult.setText(mData.getString("result_txt"));
            mAppointmentTime.setText(mTime);
            if (TextUtils.equals(mType, "pay_zhifubao")) {
                mPayType.setText(R.string.hint_pay_type_zhifubao);
            } else {
                mPayType.setText(R.string.hint_pay_type_card);
            }

            // With two items, the text is the success hint followed by the item format filled with
            // 1 and the first item, then with 2 and the second item. Without "prompt_array", the
            // prompt view keeps its layout text.
            JSONArray jsonArray = mData.getJSONArray("prompt_array");
            if (jsonArray != null) {
                StringBuffer aContent = new StringBuffer();
                aContent.append(getString(R.string.hint_pay_success));
                for (int i = 0; i < jsonArray.size(); i++) {
                    aContent.append(
                            String.format(getString(R.string.appointment_prompt_dialog_item), i + 1, jsonArray.getString(i)));
                }
                // Parsed as HTML, so markup in the resource strings or in the items is rendered.
                mAppointmentPrompt.setText(Html.fromHtml(aContent.toString()));
            }
        } else {
            mLayoutPaySuccess.setVisibility(View.GONE);
            mTextPayResult.setText(mData.getString("result_txt"));
            // 待支付的状态，这里是支付宝的情况
            if (TextUtils.equals(result_flag, "3") && TextUtils.equals(mType, "pay_zhifubao")) {
                mHintIcon.setBackgroundResource(R.drawable.icon_pay_waiting);
            // 支付失败的情况
            } else {
                mHintIcon.setBackgroundResource(R.drawable.icon_pay_failed);
            }
        }
    }


    @Override
    protected void backEvent() {
        // 跳转到首页
        IntentUtils.navigateToHome(this);
    }


    @Override
    public void onBackPressed() {
        // Back goes to the home screen instead of returning to the payment screens.
        backEvent();
    }
}
