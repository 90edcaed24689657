/*
 * Renders every disease of one category as selectable tags in a single flow-layout row inside a
 * vlayout list, and reports tag taps to a Callback. The adapter keeps its own copy of the item
 * list. The selection shown is read from each DiseaseItem's isSelected at bind time. A tap does
 * not change any item; it only tells the callback which disease id to select or deselect.
 * getSelectedNameStr turns a set of chosen ids back into a display string of names.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.huabei.ligong.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DiseaseAdapter extends DelegateAdapter.Adapter<DiseaseAdapter.ViewHolder> implements
        TagFlowLayout.OnTagClickListener {

    private final Context context;
    private final LayoutHelper layoutHelper;
    private final int layoutResId;
    /**
     * A new list, so adding to or removing from the caller's list does not change what is shown;
     * the DiseaseItem objects themselves are shared. A null argument leaves it empty.
     */
    private final List<DiseaseItem> diseaseItemList;

    private Callback callback;

    public DiseaseAdapter(Context context, List<DiseaseItem> diseaseItemList) {
        this.context = context;
        layoutHelper = generateLayoutHelper(context);
        layoutResId = R.layout.select_disease_view;
        this.diseaseItemList = new ArrayList<>();
        if (null != diseaseItemList) {
            this.diseaseItemList.addAll(diseaseItemList);
        }
    }

    /**
     * White background with padding. Left and right share one dimension, while top and bottom each
     * use their own.
     */
    private SingleLayoutHelper generateLayoutHelper(Context context) {
        int leftPadding = context.getResources().getDimensionPixelOffset(com.health.im.R.dimen.dimen_dp_17);
        int topPadding = context.getResources().getDimensionPixelOffset(com.health.im.R.dimen.dimen_dp_9);
        int bottomPadding = context.getResources().getDimensionPixelOffset(com.health.im.R.dimen.dimen_dp_14);
        
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setBgColor(context.getResources().getColor(com.health.im.R.color.white));
        layoutHelper.setPadding(leftPadding, topPadding, leftPadding, bottomPadding);
        return layoutHelper;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Selected positions are recomputed from the items on every bind, so rebinding after the
        // items change shows the new state.
        holder.setData(context, diseaseItemList, getSelectPositionSet(diseaseItemList));
        holder.tagFlowLayout.setOnTagClickListener(this);
    }

    @Override
    public int getItemCount() {
        // The whole tag cloud is a single item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutResId;
    }

    /**
     * Positions come from indexOf, that is, the first element equal to the item. For example,
     * items A, B (selected) and C (selected) give {1, 2}.
     */
    private Set<Integer> getSelectPositionSet(List<DiseaseItem> diseaseItemList) {
        Set<Integer> selectPositionSet = new HashSet<>();
        for (DiseaseItem diseaseItem : diseaseItemList) {
            if (diseaseItem.isSelected()) {
                selectPositionSet.add(diseaseItemList.indexOf(diseaseItem));
            }
        }
        return selectPositionSet;
    }

    /**
     * Each id is looked up by indexOf on a probe DiseaseItem built from that id, so matching
     * follows DiseaseItem's equals. Unknown ids and empty names are skipped, and names are joined
     * by the enumeration comma with no leading separator. For example, ids for "Cold" and "Flu"
     * give "Cold、Flu", in the set's iteration order.
     */
    public String getSelectedNameStr(Set<String> selectIds) {
        StringBuilder builder = new StringBuilder();
        for (String selectedId : selectIds) {
            int position = diseaseItemList.indexOf(new DiseaseItem(selectedId));
            if (-1 != position) {
                String name = diseaseItemList.get(position).getName();
                if (!TextUtils.isEmpty(name)) {
                    if (builder.length() > 0) {
                        builder.append("、");
                    }
                    builder.append(name);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Reports the state the tag would take (the opposite of its current selection) together with
     * the tapped disease's id. It returns true whether or not a callback is set.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (null != callback) {
            callback.onSelectedDiseasesChanged(!view.isSelected(), diseaseItemList.get(position).getDiseaseId());
        }
        return true;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TagFlowLayout tagFlowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tagFlowLayout = ButterKnife.findById(itemView, R.id.tag_flow_layout);
        }

        /**
         * Installs a new TagAdapter over the shared list on each bind. Each tag is inflated from
         * disease_text_view, a null name is shown as empty text, and the tag's selection is taken
         * from its item. setSelectedList runs after setAdapter, so the positions apply to the
         * adapter just installed.
         */
        public void setData(final Context context, final List<DiseaseItem> diseaseItemList, Set<Integer> selectPositionSet) {
            TagAdapter<DiseaseItem> tagAdapter = new TagAdapter<DiseaseItem>(diseaseItemList) {
                @Override
                public View getView(FlowLayout parent, int position, DiseaseItem diseaseItem) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    TextView tv = (TextView) inflater.inflate(R.layout.disease_text_view, tagFlowLayout, false);
                    tv.setText(TextUtils.isEmpty(diseaseItem.getName()) ? "" : diseaseItem.getName());
                    tv.setSelected(diseaseItem.isSelected());
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
            tagAdapter.setSelectedList(selectPositionSet);
        }
    }

    /**
     * Receives the requested selection and the disease id; the adapter leaves the items unchanged.
     */
    interface Callback {
        void onSelectedDiseasesChanged(boolean selected, String diseaseId);
    }
}
