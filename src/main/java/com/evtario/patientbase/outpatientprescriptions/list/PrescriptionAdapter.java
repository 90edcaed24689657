/*
 * Supplies one card's key/value rows to PrescriptionItemView instances. alertData replaces the
 * backing list and notifies the card. getView reuses a row view that is already a
 * PrescriptionItemView, taking its holder from the tag, or else builds a new view and holder, then
 * binds the row's KeyValue.
 */
package com.evtario.patientbase.outpatientprescriptions.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.bean.KeyValue;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.Logger;

import java.util.List;

/**
 * 门诊处方信息列表适配器
 */
public class PrescriptionAdapter extends MyBaseAdapter<KeyValue> {

    private static final String TAG = PrescriptionAdapter.class.getSimpleName();

    public PrescriptionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        //返回指定position中的KeyValue数据
        KeyValue item = getItem(position);
        // Views of any other type are not reused, because their tag would not hold this
        // ViewHolder.
        if (v instanceof PrescriptionItemView) {
            holder = (ViewHolder) v.getTag();
        } else {
            final PrescriptionItemView view = new PrescriptionItemView(getContext());
            holder = new ViewHolder(view);
            view.setTag(holder);
            v = view;
        }
        //绑定KeyValue数据，显示在UI上
        holder.bind(item);
        return v;
    }

    @Override
    public KeyValue getItem(int position) {
        // A position past the end, or a missing list, yields null, which the item view logs
        // instead of displaying.
        return this.mList != null && position < this.mList.size() ? this.mList.get(position)
                : null;
    }

    /**
     * 更新列表数据
     * @param data 门诊处方数据（KeyValue）
     */
    public void alertData(List<KeyValue> data) {
        // A null list is logged and ignored, so the old rows stay; an empty list clears them.
        if (data == null) {
            Logger.e(TAG, "list is null!");
        } else {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();//刷新
        }
    }

    public List<KeyValue> getData() {
        return this.mList;
    }

    private static final class ViewHolder {

        private final PrescriptionItemView mReceiptNotPrintItemView;

        ViewHolder(PrescriptionItemView v) {
            mReceiptNotPrintItemView = v;
        }

        public void bind(KeyValue content) {
            mReceiptNotPrintItemView.setData(content);
        }
    }
}
