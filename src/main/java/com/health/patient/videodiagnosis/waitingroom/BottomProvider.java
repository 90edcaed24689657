/*
 * Renders the last card of the waiting-room list, the service hotline. setData stores the number.
 * render then either hides the hotline row or shows the number underlined and makes a tap open the
 * dialer.
 */
package com.health.patient.videodiagnosis.waitingroom;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;

public class BottomProvider extends CardProvider<BottomProvider>{
  private Activity mActivity;
  private String mPhone;
  public BottomProvider(Activity activity){
    mActivity = activity;
  }
  
  public BottomProvider setData(String s){
    mPhone = s;
    return this;
  }
  
  @Override public void render(@NonNull View view, @NonNull Card card) {
    super.render(view, card);
    LinearLayout phoneLayout = ButterKnife.findById(view, R.id.vd_consumer_hotline_view);
    // A null or empty number hides the whole hotline row, so no number and no click target appear.
    if (TextUtils.isEmpty(mPhone)) {
      phoneLayout.setVisibility(View.GONE);
    } else {
      phoneLayout.setVisibility(View.VISIBLE);
      TextView phone = ButterKnife.findById(view, R.id.service_phone);
      if (null != phone) {
        phone.setText(mPhone);
        // setFlags replaces the paint's whole flag set with the underline flag alone.
        phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        phone.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The click reads mPhone at tap time, so a later setData changes the number dialed.
            if (null != mActivity) {
              IntentUtils.gotoDialerActivity(mActivity, mPhone);
            }
          }
        });
      }
    }
  }
}
