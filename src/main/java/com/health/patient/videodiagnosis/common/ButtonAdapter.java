/*
 * Supplies a one-item section to a vlayout DelegateAdapter that shows a single text button. The
 * constructor fixes the text, an integer action type and the layout helper. Optional
 * CommonButtonViewConfig styling and a Callback can be set afterwards, and both are read only at
 * bind or click time. On click, the action type stored in the button's tag goes to the callback,
 * so one callback can tell several buttons apart.
 */
package com.health.patient.videodiagnosis.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.health.im.R;
import com.evtario.appbase.common.CommonButtonViewConfig;

/**
 * 功能描述：显示一个单独的Button按钮的Adapter
 */

public class ButtonAdapter extends DelegateAdapter.Adapter<ButtonAdapter.ViewHolder> implements View.OnClickListener {

    private final LayoutHelper layoutHelper;
    private final Context context;
    private final int layoutResId;
    /**
     * Action type reported to the callback; each bind stores it on the button as a tag.
     */
    private final int type;
    private final String buttonText;
    private Callback callback;
    private CommonButtonViewConfig viewConfig;

    public interface Callback {
        void onButtonClick(int type);
    }

    public ButtonAdapter(Context context, LayoutHelper layoutHelper, String buttonText,
                         int type) {
        this.type = type;
        this.context = context;
        this.buttonText = buttonText;
        this.layoutHelper = layoutHelper;
        this.layoutResId = R.layout.button_view;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setViewConfig(CommonButtonViewConfig viewConfig) {
        this.viewConfig = viewConfig;
    }

    /**
     * Creates a default config when none is set, so enabling works without an earlier
     * setViewConfig; the new state reaches the view only on the next bind, because this method
     * does not notify the adapter.
     */
    public void setEnabled(boolean enabled) {
        if (viewConfig == null) {
            viewConfig = new CommonButtonViewConfig();
        }
        viewConfig.setEnabled(enabled);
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
        // Under a FixLayoutHelper the item's width is forced to the display width in pixels, for
        // example 1080 on a display 1080 pixels wide.
        if (layoutHelper instanceof FixLayoutHelper) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            layoutParams.width = dm.widthPixels;
            holder.itemView.setLayoutParams(layoutParams);
        }
        // The tag carries the type to onClick, which casts it back to Integer.
        holder.buttonView.setTag(type);
        holder.buttonView.setOnClickListener(this);
        holder.setData(context, buttonText, viewConfig);
    }

    @Override
    public int getItemCount() {
        // Each adapter holds exactly one button.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is used as the view type, so only sections that inflate the same layout
        // share holders.
        return layoutResId;
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored while no callback is set.
        if (callback != null) {
            callback.onButtonClick((Integer) v.getTag());
        }
    }

    /**
     * Holds only the button's TextView, found by id in the inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView buttonView;

        public ViewHolder(View itemView) {
            super(itemView);
            buttonView = ButterKnife.findById(itemView, R.id.button_text_view);
        }

        public void setData(Context context, String buttonText, CommonButtonViewConfig viewConfig) {
            // Empty or null text hides the button and skips all styling.
            if (TextUtils.isEmpty(buttonText)) {
                buttonView.setVisibility(View.GONE);
            } else {
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(buttonText);
                // With no config the button keeps its layout styling. Inside the config, 0 means
                // unset, so a width, height or resource id of 0 keeps the layout's value; the
                // enabled state and the padding are always applied.
                if (viewConfig != null) {
                    ViewGroup.LayoutParams buttonLayoutParams = buttonView.getLayoutParams();
                    int width = viewConfig.getWidth();
                    if (width != 0) {
                        buttonLayoutParams.width = width;
                    }
                    int height = viewConfig.getHeight();
                    if (height != 0) {
                        buttonLayoutParams.height = height;
                    }
                    buttonView.setLayoutParams(buttonLayoutParams);
                    buttonView.setEnabled(viewConfig.isEnabled());

                    int fontSizeResId = viewConfig.getFontSizeResId();
                    if (fontSizeResId != 0) {
                        // getDimension returns pixels, so the unit is COMPLEX_UNIT_PX to avoid
                        // scaling the size a second time.
                        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(fontSizeResId));
                    }

                    int fontColorResId = viewConfig.getFontColorResId();
                    if (fontColorResId != 0) {
                        buttonView.setTextColor(context.getResources().getColor(fontColorResId));
                    }

                    int gravity = viewConfig.getGravity();
                    if (gravity != 0) {
                        buttonView.setGravity(gravity);
                    }

                    int backgroundResId = viewConfig.getBgResId();
                    if (backgroundResId != 0) {
                        buttonView.setBackgroundResource(backgroundResId);
                    }

                    // Padding is rebuilt from scratch and any side without a resource id becomes
                    // 0. For example, only a left id that resolves to 12px gives padding 12, 0, 0,
                    // 0, replacing the layout's padding.
                    int paddingLeft = 0;
                    int paddingLeftResId = viewConfig.getPaddingLeftResId();
                    if (paddingLeftResId != 0) {
                        paddingLeft = context.getResources().getDimensionPixelOffset(paddingLeftResId);
                    }
                    int paddingTop = 0;
                    int paddingTopResId = viewConfig.getPaddingTopResId();
                    if (paddingTopResId != 0) {
                        paddingTop = context.getResources().getDimensionPixelOffset(paddingTopResId);
                    }

                    int paddingRight = 0;
                    int paddingRightResId = viewConfig.getPaddingRightResId();
                    if (paddingRightResId != 0) {
                        paddingRight = context.getResources().getDimensionPixelOffset(paddingRightResId);
                    }

                    int paddingBottom = 0;
                    int paddingBottomResId = viewConfig.getPaddingBottomResId();
                    if (paddingBottomResId != 0) {
                        paddingBottom = context.getResources().getDimensionPixelOffset(paddingBottomResId);
                    }
                    buttonView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                }
            }
        }
    }

}
