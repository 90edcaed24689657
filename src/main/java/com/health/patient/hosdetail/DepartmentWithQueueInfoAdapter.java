/*
 * Swaps DepartmentAdapter's rows for a DepartmentItemView that uses the queue layout. After the
 * base refresh, that row also writes the waiting count.
 */
package com.health.patient.hosdetail;

import android.content.Context;
import android.widget.TextView;

import com.huabei.ligong.R;

/**
 * Department rows that also show how many patients are waiting (app_number).
 */
public class DepartmentWithQueueInfoAdapter extends DepartmentAdapter {
    public DepartmentWithQueueInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected DepartmentItemView createItemView() {
        return new DepartmentItemView(mContext) {
            @Override
            protected int getLayoutResId() {
                return R.layout.activity_department_item_queue;
            }

            @Override
            protected void refreshSubListItemView() {
                // The base refresh runs first. Then the row's mDepartment app_number is formatted
                // into waiting_queue_count and placed in department_num, which must exist in the
                // queue layout.
                super.refreshSubListItemView();
                TextView queueView = (TextView) findViewById(R.id.department_num);
                queueView.setText(getContext().getString(R.string.waiting_queue_count, mDepartment.getApp_number()));
            }
        };
    }
}
