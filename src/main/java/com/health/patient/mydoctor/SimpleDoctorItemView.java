/*
 * Shows one doctor row from a DoctorItemViewData: avatar, name with search matches tinted, title,
 * either a service-info block or a subtitle, an optional right button and an optional arrow. The
 * constructor finds the views once. setUI draws the data and runs on every attach and on each
 * setDoctorItemViewData made while attached, so data set earlier shows up at attach time. The
 * layout is picked by VersionHelper, which is why netHosInfo, signedView and serviceView are
 * null-checked. onRightButtonClick tags the button with the current data and passes it to the
 * listener set through setRightButtonClickListener.
 */
package com.health.patient.mydoctor;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.patient.tabsummary.VersionHelper;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleDoctorItemView extends SNSItemView {

    private ImageView avatarView;
    private TextView nameView;
    private TextView subtitleView;
    private TextView titleView;
    private LinearLayout netHosInfo;
    private DoctorItemViewData doctorItemViewData;
    private View.OnClickListener rightButtonClickListener;
    private TextView buttonView;
    private ImageView imageView;
    private TextView signedView;
    private TextView serviceView;
    /**
     * Decides whether setDoctorItemViewData draws at once or leaves drawing to onAttachedToWindow.
     */
    private boolean isAttachedToWindow = false;

    public SimpleDoctorItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflated with this view as root, so the layout's children attach straight to it.
        View convertView = layoutInflater.inflate(VersionHelper.getFamilyDoctorItemLayout(), this);
        // findById returns null for an id the chosen layout lacks, which is why later code checks
        // some of these views.
        avatarView = ButterKnife.findById(convertView, R.id.doctor_icon);
        nameView = ButterKnife.findById(convertView, com.health.im.R.id.doctor_name);
        titleView = ButterKnife.findById(convertView, com.health.im.R.id.doctor_title);
        subtitleView = ButterKnife.findById(convertView, R.id.doctor_subtitle);
        buttonView = ButterKnife.findById(convertView, R.id.button);
        imageView = ButterKnife.findById(convertView, R.id.icon_arrow_right);
        netHosInfo = ButterKnife.findById(convertView, R.id.ly_doctorInfo);
        signedView = ButterKnife.findById(convertView, R.id.tv_signed_day);
        serviceView = ButterKnife.findById(convertView, R.id.tv_service_time);
    }

    public DoctorItemViewData getDoctorItemViewData() {
        return doctorItemViewData;
    }

    public void setDoctorItemViewData(DoctorItemViewData doctorItemViewData) {
        this.doctorItemViewData = doctorItemViewData;
        if (isAttachedToWindow) {
            setUI();
        }
    }

    public void setRightButtonClickListener(OnClickListener rightButtonClickListener) {
        this.rightButtonClickListener = rightButtonClickListener;
    }

    /**
     * True only when both work day and signed day are non-null and non-empty; e.g. a signed day
     * with an empty work day gives false and the subtitle is shown instead. It needs non-null
     * data, which setUI has already checked.
     */
    private boolean hasServiceInfo(){
        return doctorItemViewData.getWorkDay() != null && !doctorItemViewData.getWorkDay().isEmpty()
                && doctorItemViewData.getSignedDay() != null && !doctorItemViewData.getSignedDay().isEmpty();
    }

    private void setUI() {
        if (doctorItemViewData == null) {
            // With no data the row keeps whatever it last showed; only an error is logged.
            Logger.e(TAG, "simpleDoctorData is null!");
        } else {
            String url = doctorItemViewData.getAvatar();
            if (StringUtil.isEmpty(url)) {
                avatarView.setImageResource(R.drawable.pro_default_160);
            } else {
                ImageUtils.setRoundAvatar(url, avatarView, R.drawable.pro_default_160);
            }
            refreshName();
            titleView.setText(doctorItemViewData.getTitle());
            // In this mode the signed-day and service-time block replaces the subtitle only when
            // hasServiceInfo holds.
            if (VersionHelper.isNetHosSummary()){
                if (netHosInfo != null &&hasServiceInfo()){
                    netHosInfo.setVisibility(View.VISIBLE);
                    subtitleView.setVisibility(View.GONE);
                }else{
                    if (netHosInfo != null) {
                        netHosInfo.setVisibility(View.GONE);
                    }
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(doctorItemViewData.getSubtitle());
                }
                // Both texts are set even while the block is hidden, so it already holds them if a
                // later call makes it visible.
                if (signedView != null) {
                    signedView.setText(doctorItemViewData.getSignedDay());
                }
                if(serviceView != null) {
                    serviceView.setText(doctorItemViewData.getWorkDay());
                }
            }else{
                // Outside that mode the service block is hidden and the subtitle always shown.
                if (netHosInfo != null) {
                    netHosInfo.setVisibility(View.GONE);
                }
                if (subtitleView != null) {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(doctorItemViewData.getSubtitle());
                }
            }
            refreshButtonView();
            refreshImageView();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        // Draws data that arrived while detached, and redraws after every reattach.
        setUI();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // From here on new data is stored without drawing until the next attach.
        isAttachedToWindow = false;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null filter shows the plain name, and a null or
     * empty name with a filter shows "".
     */
    private void refreshName() {
        nameView.setText(doctorItemViewData.getName());
        String name = doctorItemViewData.getName();
        String searchWorld = doctorItemViewData.getFilterStr();
        if (TextUtils.isEmpty(searchWorld)) {
            nameView.setText(name);
        } else {
            if (TextUtils.isEmpty(name)) {
                nameView.setText("");
            } else {
                nameView.setText(generateSpannableString(name,searchWorld));
            }
        }
    }

    /**
     * Null or empty button text hides the button with GONE, so its space collapses.
     */
    private void refreshButtonView() {
        String description = doctorItemViewData.getButtonText();
        if (TextUtils.isEmpty(description)) {
            buttonView.setVisibility(GONE);
        } else {
            buttonView.setVisibility(VISIBLE);
            buttonView.setText(description);
        }
    }

    /**
     * The arrow follows isShowArrow on every redraw, with GONE so a hidden arrow takes no space.
     */
    private void refreshImageView(){
        if(doctorItemViewData.isShowArrow()){
            imageView.setVisibility(VISIBLE);
        }else{
            imageView.setVisibility(GONE);
        }
    }

    /**
     * The current data rides on the view's tag, so the listener can read which doctor was clicked
     * through getTag. With no listener the click does nothing, and an exception thrown by the
     * listener is caught and logged.
     */
    @OnClick(R.id.button)
    public void onRightButtonClick(View view) {
        try {
            if (rightButtonClickListener != null) {
                view.setTag(doctorItemViewData);
                rightButtonClickListener.onClick(view);
            }
        } catch (Exception e) {
            Logger.e(TAG, "exception: e");
        }
    }

    /**
     * Tints every non-overlapping literal occurrence of filterStr in text with the primary color;
     * quote stops regex characters in the filter from acting as operators. E.g. text "aXbaX" with
     * filter "aX" gives spans 0 to 2 and 3 to 5. refreshName calls it only with a non-empty name
     * and filter.
     */
    private SpannableString generateSpannableString(String text,String filterStr) {
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(Pattern.quote(filterStr));
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.health.im.R.color.primary)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
