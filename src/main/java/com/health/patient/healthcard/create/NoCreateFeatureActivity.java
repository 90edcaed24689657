/*
 * Shows a notice screen for when in-app card creation is unavailable. onCreate sets the layout and
 * a titled header with a back listener, then fills the tips view with coloured HTML text. The
 * static start launches the screen from any Context.
 */
package com.health.patient.healthcard.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;

public class NoCreateFeatureActivity extends PatientBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_health_card_no_create_feature_layout);

        decodeSystemTitle("建卡", backClickListener);

        TextView tips = ButterKnife.findById(this, com.health.im.R.id.tips);
        if (tips != null) {
            // Html.fromHtml turns the font tags into styled spans. The grey segments are plain
            // text, and the blue segments highlight the account name and the menu path.
            String source = "<font color='#585858'>APP暂不支持线上建卡功能，如需创建居民电子健康卡，请微信扫描上方二维码</font><font color='#35abf5'>[某某诊所公众平台]</font><font color='#585858'>公众号进入</font><font color='#35abf5'>“个人中心”-“居民健康卡”</font><font color='#585858'>完成卡片创建。</font>";
            tips.setText(Html.fromHtml(source));
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NoCreateFeatureActivity.class);
        context.startActivity(intent);
    }
}
