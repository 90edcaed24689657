/*
 * Builds a focusable popup with a list whose data, row views and selection handling all come from
 * a Callback. An internal adapter asks the callback for each new row view and its holder, and
 * reuses holders through the view tag. Tapping a row reports its index to the callback and
 * dismisses the popup. A touch that reaches the popup's root view also dismisses it. A null
 * callback yields null.
 */
package com.evtario.appbase.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evtario.appbase.R;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class PopupWindowBuilder {

    public static <T> PopupWindow listPopupWindow(final Callback<T> callback) {
        PopupWindow mManagePopupWindow = null;
        if (callback != null) {
            View mPopupWindowView = LayoutInflater.from(callback.context()).inflate(R.layout.list_popup_menu, null);
            // Wrap-content size with focusable set to true. The window is not shown here, so the
            // caller positions and shows it.
            mManagePopupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            final ListView lv = (ListView) mPopupWindowView.findViewById(R.id.list);
            final PopupWindowAdapter<T> adapter = new PopupWindowAdapter<>(callback);
            lv.setAdapter(adapter);
            adapter.setDatas(callback.data());
            // A final copy is needed because the anonymous listeners below capture it.
            final PopupWindow window = mManagePopupWindow;
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    callback.select(position);
                    window.dismiss();
                }
            });
            mPopupWindowView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    window.dismiss();
                    // Returning false leaves the touch event unconsumed.
                    return false;
                }
            });
        }
        return mManagePopupWindow;
    }

    public static class ViewHolder<T> {
        private final View view;

        public ViewHolder(final View view) {
            this.view = view;
        }

        /**
         * Does nothing, so rows show item data only if the holder returned by newViewHolder
         * overrides this method.
         */
        public void update(T t) {

        }
    }

    public interface Callback<T> {
        Context context();

        List<T> data();

        /**
         * The returned view gets its holder stored as its tag, and that holder is read back when
         * the view is reused.
         */
        View newView(ViewGroup parent);

        ViewHolder<T> newViewHolder(View view);

        void select(int index);
    }

    private static class PopupWindowAdapter<T> extends MyBaseAdapter<T> {

        private Callback<T> callback;

        PopupWindowAdapter(Callback<T> callback) {
            super(callback.context());
            this.callback = callback;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder<T> holder;
            final T item = getItem(position);
            if (convertView != null) {
                // The cast relies on every recycled row having been created by this adapter with a
                // holder tag.
                holder = (ViewHolder<T>) convertView.getTag();
            } else {
                convertView = callback.newView(parent);
                holder = callback.newViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.update(item);
            return convertView;
        }

        @Override
        public T getItem(int position) {
            // A null list or a position past the end returns null instead of throwing.
            return mList != null && position < mList.size() ? mList.get(position) : null;
        }
    }
}
