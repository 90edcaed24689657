/*
 * Shows a confirmation dialog with a title, a message and up to two buttons. Callers chain the
 * setters on a new instance before showing it. onCreateDialog inflates the layout and finds the
 * views, then onStart fills them from the stored fields. Each button's tag first marks which side
 * was tapped. onClick then swaps in the caller's action type before calling that side's listener,
 * and the dialog dismisses after any tap.
 */
package com.evtario.appbase.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.appbase.R;

public class CommonDialogFragment extends DialogFragment
        implements View.OnClickListener {

    /**
     * Internal tags that tell onClick which button was tapped. They are replaced by the action
     * types before a listener sees the view.
     */
    private static final int VIEW_TYPE_NEGATIVE = 1;
    private static final int VIEW_TYPE_POSITIVE = 2;
    private TextView titleTv;
    private TextView messageTv;
    private TextView leftStrTv;
    private TextView rightStrTv;
    private TextView spanLineTv;
    /**
     * Both action types stay 0 until setActonType is called.
     */
    private int leftActonType;
    private int rightActonType;
    private AlertDialog.Builder builder;

    //header view
    private String title;
    private String message;
    private String leftStr;
    private String rightStr;
    private View.OnClickListener negativeClickLister;
    private View.OnClickListener positiveClickLister;

    public static CommonDialogFragment newInstance() {
        return new CommonDialogFragment();
    }

    public CommonDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialogFragment setLeftStr(String leftStr) {
        this.leftStr = leftStr;
        return this;
    }

    public CommonDialogFragment setRightStr(String rightStr) {
        this.rightStr = rightStr;
        return this;
    }

    /**
     * 设置左右按钮的actionType,点击时作为tag传给对应的监听
     */
    public CommonDialogFragment setActonType(int actonType) {
        // Gives both buttons the same action type; the two-argument form sets them separately.
        leftActonType = actonType;
        rightActonType = actonType;
        return this;
    }

    /**
     * 设置左右按钮的actionType,点击时作为tag传给对应的监听
     */
    public CommonDialogFragment setActonType(int leftActonType, int rightActonType) {
        this.leftActonType = leftActonType;
        this.rightActonType = rightActonType;
        return this;
    }

    public CommonDialogFragment setRightClickLister(View.OnClickListener positiveClickLister) {
        this.positiveClickLister = positiveClickLister;
        return this;
    }

    public CommonDialogFragment setLeftClickLister(View.OnClickListener negativeClickLister) {
        this.negativeClickLister = negativeClickLister;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because AlertDialog.Builder.setView places it inside the
        // dialog's own frame.
        View view = inflater.inflate(R.layout.dialog_common_ui, null);
        titleTv = (TextView) ButterKnife.findById(view, R.id.tv_title);
        messageTv = (TextView) ButterKnife.findById(view, R.id.tv_msg);
        leftStrTv = (TextView) ButterKnife.findById(view, R.id.btn_left);
        rightStrTv = (TextView) ButterKnife.findById(view, R.id.btn_right);
        spanLineTv = (TextView) ButterKnife.findById(view, R.id.span_view);

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the views exist, so text and visibility are applied again
        // each time the dialog becomes visible.
        refreshUI();
    }

    private void refreshUI() {
        if (TextUtils.isEmpty(title)) {
            // An empty title is replaced by the default string and kept in the field, so later
            // starts reuse it.
            title = getString(R.string.common_dialog_title);
        }

        titleTv.setText(title);
        messageTv.setText(TextUtils.isEmpty(message) ? "" : message);
        leftStrTv.setText(TextUtils.isEmpty(leftStr) ? "" : leftStr);
        rightStrTv.setText(TextUtils.isEmpty(rightStr) ? "" : rightStr);

        // If neither label is set, only the right button shows, with the default acknowledge text.
        // If one label is set, only that button shows. The divider appears only when both buttons
        // do.
        if (TextUtils.isEmpty(leftStr) && TextUtils.isEmpty(rightStr)) {
            leftStrTv.setVisibility(View.GONE);
            spanLineTv.setVisibility(View.GONE);
            rightStrTv.setVisibility(View.VISIBLE);
            rightStrTv.setText(R.string.dialog_i_know);
        } else if (TextUtils.isEmpty(leftStr)) {
            leftStrTv.setVisibility(View.GONE);
            spanLineTv.setVisibility(View.GONE);
            rightStrTv.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(rightStr)) {
            leftStrTv.setVisibility(View.VISIBLE);
            spanLineTv.setVisibility(View.GONE);
            rightStrTv.setVisibility(View.GONE);
        } else {
            leftStrTv.setVisibility(View.VISIBLE);
            spanLineTv.setVisibility(View.VISIBLE);
            rightStrTv.setVisibility(View.VISIBLE);
        }

        // Tags are reset on each start because onClick overwrites them with the action types.
        leftStrTv.setTag(VIEW_TYPE_NEGATIVE);
        leftStrTv.setOnClickListener(this);

        rightStrTv.setTag(VIEW_TYPE_POSITIVE);
        rightStrTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag set in refreshUI is an Integer, and this cast unboxes it.
        int type = (int) v.getTag();
        switch (type) {
            case VIEW_TYPE_NEGATIVE:
                if (negativeClickLister != null) {
                    v.setTag(leftActonType);
                    negativeClickLister.onClick(v);
                }
                break;
            case VIEW_TYPE_POSITIVE:
                if (positiveClickLister != null) {
                    v.setTag(rightActonType);
                    positiveClickLister.onClick(v);
                }
                break;
            default:
                break;
        }

        // Dismisses even when the tapped button has no listener.
        dismiss();
    }
}
