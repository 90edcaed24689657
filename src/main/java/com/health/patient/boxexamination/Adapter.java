/*
 * Shows each BoxExaminationBean as one line of text, using the platform's simple_list_item_1 row
 * layout.
 */
package com.health.patient.boxexamination;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldafen.app.MyBaseAdapter;

/**
 * 功 能 :寄送检查套餐列表，每行显示套餐类型名称
 */
class Adapter extends MyBaseAdapter<BoxExaminationBean> {

    Adapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. That layout's root is a TextView, which is what makes the cast
        // below valid.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A null item shows an empty row instead of failing.
        BoxExaminationBean bean = getItem(position);
        ((TextView) convertView).setText(bean == null ? "" : bean.getExamSetTypeName());
        return convertView;
    }
}
