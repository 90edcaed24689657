/*
 * Binds each bill item to a list row that shows the patient name and a nested, fully expanded list
 * of the item's key/value rows. getView reuses a recycled row through the ViewHolder stored in its
 * tag. Each ViewHolder owns one KVAdapter whose data is swapped on every bind.
 */
package com.health.patient.hospitalizationbills.hospitalbilllist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.evtario.appbase.adapter.KeyValueAdapter;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.widget.DiscardTouchExpandableHeightListView;

public class HospitalBillAdapter extends MyBaseAdapter<HosBillListModel.HosBillListModelItem> {

    public HospitalBillAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder ;
        if(view == null){
            // A holder is created only for a freshly inflated row and stored as its tag, so the
            // else branch can cast the tag back without a check.
            view = LayoutInflater.from(getContext()).inflate(R.layout.hos_bill_list_item_layout , null);
            viewHolder = new ViewHolder(view , getContext());
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.setUi(getItem(i));
        return view;
    }

    public static class ViewHolder{
        private DiscardTouchExpandableHeightListView listView;
        private KVAdapter adapter ;
        private TextView name;
        public ViewHolder(View view , Context context){
            listView = (DiscardTouchExpandableHeightListView) ButterKnife.findById(view, com.garbenor.library.R.id.list);
            name = (TextView) ButterKnife.findById(view, R.id.name);
            adapter = new KVAdapter(context);
            // Expanded mode lets the inner list take the full height of all its rows inside the
            // outer list row, instead of scrolling on its own.
            listView.setExpanded(true);
            listView.setAdapter(adapter);
        }

        public void setUi(HosBillListModel.HosBillListModelItem data){
            if(adapter != null){
                adapter.setDatas(data.getDatas());
            }
            if(name != null){
                // A null patient name is printed as the word null after the label, because string
                // concatenation turns null into that text.
                name.setText("患者姓名: "+data.getPatientName());
            }
        }
    }

    private static class KVAdapter extends KeyValueAdapter {
        KVAdapter(Context context) {
            super(context);
        }

        @Override
        protected int layoutRes() {
            return R.layout.hos_bill_list_item_key_value;
        }

        @Override
        public TextView findKey(View item) {
            return (TextView) ButterKnife.findById(item, com.health.im.R.id.key);
        }

        @Override
        public TextView findValue(View item) {
            return (TextView) ButterKnife.findById(item, com.health.im.R.id.value);
        }
    }
}
