/*
 * Key-value list adapter whose only change is its row layout; the detail screen uses it for both
 * the project brief and the cost list.
 */
package com.health.patient.payment.neimengforest.paymentdetail;

import android.content.Context;

import com.health.patient.payment.neimengforest.KeyValueListAdapter;
import com.huabei.ligong.R;

public class ProjectBriefAdapter extends KeyValueListAdapter {
  public ProjectBriefAdapter(Context context) {
    super(context);
  }

  @Override protected int getItemLayout() {
    return R.layout.payment_detail_project_brief_item_layout;
  }
}
