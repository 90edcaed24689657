/*
 * Shows the video diagnosis introduction as a full-screen popup over a tinted background, closed
 * by its close icon. The constructor keeps the context and builds the whole view at once, so the
 * popup is ready to show as soon as it is created.
 */
package com.health.patient.videodiagnosis.schedule;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.huabei.ligong.R;

/**
 * 视频问诊介绍
 */
public class VDIntroductionPopWindow extends PopupWindow implements View.OnClickListener {
    private final Context context;

    public VDIntroductionPopWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.video_diagnosis_introduction_view, null);
        setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take input focus while it is showing.
        this.setFocusable(true);
        this.setAnimationStyle(com.health.im.R.style.AnimTop);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(com.seldafen.R.color.color_B3000000));
        this.setBackgroundDrawable(dw);

        ImageView closeIcon = ButterKnife.findById(mMenuView, R.id.icon_close_iv);
        closeIcon.setOnClickListener(this);
    }

    /**
     * Only the close icon registers this listener, so any click reaching here dismisses the popup.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
