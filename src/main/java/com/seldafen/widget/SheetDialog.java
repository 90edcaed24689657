/*
 * A bottom-anchored list dialog of strings with a cancel button; tapping a row dismisses the
 * dialog and reports the row's position and text to a Listener. Row views come from a
 * BuilderHelper, or from a single-text default when none is given. The Dialog and its content are
 * built on the first show call and then reused. The colors and list kind chosen on that first call
 * therefore stay fixed, and each later call only replaces the rows and shows the dialog again.
 */
package com.seldafen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldafen.R;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class SheetDialog {
    private Context context;
    private Dialog dialog;
    private View inflate;
    private Adapter adapter;

    /**
     * Splits row creation, which runs only when there is no recycled view, from binding, which
     * runs for every row.
     */
    public static interface BuilderHelper {
        View createItemView(Context context, int position, ViewGroup parent);

        void updateItemView(int position, String content, View convertView);
    }

    public static interface Listener {
        void select(int position, String content);
    }

    /**
     * mDialog must be set before any row is clicked; internalShow sets it before the dialog is
     * first shown.
     */
    public static class Adapter extends MyBaseAdapter<String> {
        private Listener mListener;
        private BuilderHelper mBuilderHelper;
        private Dialog mDialog;

        public Adapter(Context context, Listener listener, BuilderHelper builderHelper) {
            super(context);
            mListener = listener;
            mBuilderHelper = builderHelper;
        }

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String item = getItem(position);
            if (convertView == null) {
                convertView = mBuilderHelper.createItemView(getContext(), position, parent);
            }
            // The listener is rebound on each getView, so a recycled row reports its current
            // position and text; the dialog is dismissed before the listener runs.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    mListener.select(position, item);
                }
            });
            mBuilderHelper.updateItemView(position, item, convertView);
            return convertView;
        }

        /**
         * Replaces all rows with the contents of data and refreshes the list.
         */
        void setData(List<String> data) {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    private static class  DefaultBuilder implements  BuilderHelper {

        @Override
        public View createItemView(Context context, int position, ViewGroup parent) {
            // Passing the parent with attachToRoot false keeps the row XML's layout params while
            // leaving it to the list to add the view.
            return LayoutInflater.from(context).inflate(R.layout.single_text, parent, false);
        }

        @Override
        public void updateItemView(int position, String content, View convertView) {
            TextView textView = ButterKnife.findById(convertView, R.id.content);
            if (textView != null) {
                textView.setText(content);
            }
        }
    }

    public SheetDialog(Context context, Listener listener) {
        this(context, listener,  null);
    }

    public SheetDialog(Context context, Listener listener, BuilderHelper helper) {
        this.context = context;
        // A null helper falls back to DefaultBuilder, so the adapter always has a builder.
        BuilderHelper helper1 = helper;
        if (helper1 == null) {
            helper1 = new DefaultBuilder();
        }
        adapter = new Adapter(context, listener, helper1);
    }

    public void showSheet(List<String> data) {
        // Default look: a cancel button with a transparent background and black text.
        showSheetBase(data, context.getResources().getColor(R.color.transparent), context.getResources().getColor(R.color.black));
    }

    /**
     * Same as showSheetBase, but uses the layout's ConstraintHeightListView instead of its
     * ExpandableHeightListView.
     */
    public void showConstraintSheetBase(List<String> data, int bgColor, int textColor) {
        internalShow(data, bgColor, textColor, true);
    }

    public void showSheetBase(List<String> data, int bgColor, int textColor) {
        internalShow(data, bgColor, textColor, false);
    }

    private void internalShow(List<String> data, int bgColor, int textColor, boolean constaint) {
        // Only the first call builds the dialog; later calls go straight to setData, so the
        // bgColor, textColor and constaint they pass are ignored.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
            adapter.setDialog(dialog);
            inflate = LayoutInflater.from(context).inflate(R.layout.dialog_sheet_select, null);

            ExpandableHeightListView listView = ButterKnife.findById(inflate, R.id.list);
            ConstraintHeightListView constraintHeightListView = ButterKnife.findById(inflate, R.id.constraint_list);

            // The layout holds both list kinds; one is shown and given the adapter, and the other
            // is hidden.
            if (constaint ) {
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
                if (constraintHeightListView != null) {
                    constraintHeightListView.setVisibility(View.VISIBLE);
                    constraintHeightListView.setAdapter(adapter);
                }
            } else {
                if (constraintHeightListView != null) {
                    constraintHeightListView.setVisibility(View.GONE);
                }
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                    listView.setAdapter(adapter);
                    listView.setExpanded(true);
                }
            }
            TextView cancel = ButterKnife.findById(inflate, R.id.cancel);
            if (cancel != null) {
                cancel.setBackgroundColor(bgColor);
                cancel.setTextColor(textColor);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            // Bottom gravity plus full width makes the dialog sit like a sheet along the bottom
            // edge of the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        // Runs on every call, so a reused dialog shows the new rows.
        adapter.setData(data);
        dialog.show();
    }


}
