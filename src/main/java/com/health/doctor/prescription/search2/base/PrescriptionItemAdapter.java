/*
 * Generic list adapter for prescription rows. It keeps one filter string and one from-type for all
 * rows and passes them to each row view. getView reuses a row whose tag holds a ViewHolder and
 * pushes the current filter, type and item into it. Otherwise it asks the subclass to build a new
 * row and tags that row. alertData replaces the list contents and triggers a redraw.
 */
package com.health.doctor.prescription.search2.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public abstract class PrescriptionItemAdapter<T, VIEW extends PrescriptionItemView<T>> extends MyBaseAdapter<T> {

    public PrescriptionItemAdapter(Context context) {
        super(context);
    }

    private String mFilterStr;
    private String mFromType;

    public void setFromType(String fromType) {
        mFromType = fromType;
    }

    public void setFilterStr(String filterStr) {
        mFilterStr = filterStr;
    }

    public String getFilterStr() {
        return mFilterStr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T user = getItem(position);
        View returnView = convertView;
        // setInfo goes last because setDrugInfo redraws using the filter and type already set. A
        // reused row keeps the layout chosen when it was created, since changing the type does not
        // re-inflate it.
        if (returnView instanceof PrescriptionItemView) {
            ViewHolder<T, VIEW> holder = (ViewHolder<T, VIEW>) returnView.getTag();
            holder.setFilterStr(mFilterStr);
            holder.setFromType(mFromType);
            holder.setInfo(user);
        } else {
            // A new row gets its data through the constructor, which inflates and draws at once.
            VIEW fView = newItemView(mContext, user, mFilterStr, mFromType);
            ViewHolder<T, VIEW> holder = new ViewHolder<>(fView);
            fView.setTag(holder);
            returnView = fView;
        }
        return returnView;
    }

    protected abstract VIEW newItemView(Context context, T info, String filterStr, String fromType);

    public static class ViewHolder<T, VIEW extends PrescriptionItemView<T>> {
        VIEW view;

        public ViewHolder(VIEW fView) {
            view = fView;
        }

        public void setFilterStr(String mFilterStr) {
            view.setFilterStr(mFilterStr);
        }

        public void setFromType(String fromType) {
            view.setFromType(fromType);
        }

        public void setInfo(T user) {
            view.setDrugInfo(user);
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // A position past the end returns null instead of throwing.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }


    /**
     * Replaces the contents in place rather than swapping the list reference, so mList must
     * already exist.
     */
    public void alertData(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
