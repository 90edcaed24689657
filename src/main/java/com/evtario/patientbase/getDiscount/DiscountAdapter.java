/*
 * Supplies list rows for discount entries. Each row is a DiscountItemView paired with a small
 * holder kept in its tag, and the holder is reused when the list hands back a recycled view.
 * Callers replace the whole backing list through alertData, which then notifies the list to
 * redraw.
 */
package com.evtario.patientbase.getDiscount;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.bean.Discount;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.Logger;

import java.util.List;

public class DiscountAdapter extends MyBaseAdapter<Discount> {

    private static final String TAG = DiscountAdapter.class.getSimpleName();


    public DiscountAdapter(final Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A recycled view is reused only if it is a DiscountItemView; anything else, including
        // null, leads to a new row. The new row's tag is given its holder, so the cast on a later
        // reuse finds one.
        View resultView = convertView;
        final Discount data = getItem(position);


        ViewHolder holder = null;
        if (resultView instanceof DiscountItemView) {
            holder = (ViewHolder) resultView.getTag();
        } else {
            final DiscountItemView itemView = new DiscountItemView(getContext());
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
            resultView = itemView;
        }
        holder.bind(data);
        return resultView;
    }

    @Override
    public Discount getItem(final int position) {
        // Returns null when the backing list is null or the position is at or past its size.
        return (mList != null && position < mList.size()) ? mList.get(position) : null;
    }

    /**
     * Copies the new items into the existing list rather than swapping the reference. A null
     * argument is only logged and leaves the current rows as they are.
     */
    public void alertData(final List<Discount> list) {
        if (list == null) {
            Logger.e(TAG, "list is null!");
        } else {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<Discount> getData() {
        return mList;
    }

    private static final class ViewHolder {

        private final DiscountItemView mInfoCardItemView;

        public ViewHolder(final DiscountItemView itemView) {
            mInfoCardItemView = itemView;
        }

        public void bind(final Discount data) {
            mInfoCardItemView.setData(data);
        }
    }
}
