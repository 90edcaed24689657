/*
 * Supplies a one-item section of a delegate adapter list that shows a single button with fixed
 * text. The caller chooses the layout, the layout helper and the text. The adapter registers
 * itself as the button's click handler and forwards each click to whatever listener is set at that
 * moment, so a listener set after binding still receives clicks. The text and the enabled flag are
 * applied only when the row is bound.
 */
package com.health.patient.consultation.telephone;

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
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.health.im.R;

public class SingleButtonAdapter extends DelegateAdapter.Adapter<SingleButtonAdapter.ViewHolder> implements View.OnClickListener {

    private final Context context;

    private final LayoutHelper layoutHelper;

    private final int layoutResId;

    private final String buttonText;

    /**
     * May stay null, in which case clicks do nothing.
     */
    private View.OnClickListener onClickListener;

    private boolean enabled = true;

    public SingleButtonAdapter(Context context, LayoutHelper layoutHelper, int layoutResId, String buttonText) {
        this.context = context;
        this.buttonText = buttonText;
        this.layoutHelper = layoutHelper;
        this.layoutResId = layoutResId;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Nothing here triggers a rebind, so a change becomes visible only at the next bind.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With a fixed helper, the row is stretched to the full screen width in pixels, replacing
        // the width from the inflated layout.
        if (layoutHelper instanceof FixLayoutHelper) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            holder.itemView.setLayoutParams(layoutParams);
        }
        holder.buttonView.setOnClickListener(this);
        holder.setData(this.buttonText, this.enabled);

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, which keeps rows of this layout apart
        // from rows of other layouts in the shared list.
        return layoutResId;
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView buttonView;

        public ViewHolder(View itemView) {
            super(itemView);
            buttonView = ButterKnife.findById(itemView,R.id.button_text_view);
        }

        public void setData(String buttonText, boolean enabled) {
            // Empty or null text hides the button entirely; the enabled flag is applied in both
            // cases.
            if (TextUtils.isEmpty(buttonText)) {
                buttonView.setVisibility(View.GONE);
            } else {
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(buttonText);
            }
            buttonView.setEnabled(enabled);
        }
    }
}
