/*
 * Renders one doctor row: it inflates its layout into itself, shows the doctor's name with every
 * literal match of the search filter tinted in the primary color, and shows a reservation-state
 * label only when hasRegistration is 0. The four-argument constructor stores the doctor and the
 * filter before calling init, because init ends in setUI, which reads them. setHospital swaps in
 * another doctor and redraws at once. setFilterStr and setFromType only store values, so a changed
 * filter appears on the next setHospital call.
 */
package com.health.patient.mydoctor;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.patient.util.PatientUtil;
import com.huabei.ligong.R;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.StringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySpecialDoctorItemView extends SNSItemView {
    /**
     * Doctor shown by this row; while it is null setUI does nothing, so the views keep their
     * layout defaults.
     */
    private DoctorInfo mDoctorInfo;
    private TextView tvName;
    private ImageView mAvater;
    /**
     * Search text whose literal occurrences in the name are tinted; null or empty shows the plain
     * name.
     */
    private String mFilterStr;
    private TextView reservation_state;
    private int mFromType;

    public MySpecialDoctorItemView(Context context) {
        super(context);
    }

    private List<String> mActivityConfigs;

    public MySpecialDoctorItemView(Context context, DoctorInfo info, String searchFilterStr, int type) {
        super(context);
        this.mDoctorInfo = info;
        this.mFilterStr = searchFilterStr;
        this.mFromType = type;
        this.mActivityConfigs = PatientUtil.getActivityConfigs(mContext, "DoctorListFragment");
        // Runs last because setUI, reached through init, needs mDoctorInfo and mFilterStr already
        // assigned.
        init();
    }

    public void setFromType(int fromType) {
        this.mFromType = fromType;
    }

    public void setFilterStr(String str) {
        this.mFilterStr = str;
    }

    /**
     * Redraws right away, reusing the views that init found.
     */
    public void setHospital(DoctorInfo info) {
        mDoctorInfo = info;
        setUI();
    }

    public DoctorInfo getDoctor() {
        return mDoctorInfo;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When the row comes from XML no doctor is set yet, so init builds the child layout and
        // setUI leaves it untouched.
        init();
    }

    private void init() {
        // Clears earlier children so that calling init again replaces the layout instead of
        // stacking a second copy.
        removeAllViews();
        // Inflated with a null parent, so the layout root's own layout_ params are not applied
        // when addView attaches it.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_my_special_doctor_item, null);
        addView(convertView);
        mAvater = (ImageView) convertView.findViewById(com.health.im.R.id.avatar);
        tvName = (TextView) convertView.findViewById(com.health.im.R.id.doctor_name);
        reservation_state = (TextView) convertView.findViewById(R.id.reservation_state);

        setUI();
    }

    private void setUI() {
        if (mDoctorInfo != null) {
            String imageUri = mDoctorInfo.getAvatar();
            String name = mDoctorInfo.getDoctor_name();

            // Highlight the parts of the name that match the search filter
            if (StringUtil.isEmpty(mFilterStr)) {
                tvName.setText(name);
            } else {
                if (StringUtil.isEmpty(name)) {
                    tvName.setText("");
                } else {
                    SpannableString ss = new SpannableString(name);
                    if (!StringUtil.isEmpty(mFilterStr)) {
                        String compilename = mFilterStr;
                        // quote makes the filter match as plain text, so characters such as '.' or
                        // '+' typed in a search are not regex operators; e.g. name "abcab" with
                        // filter "ab" tints positions 0 to 2 and 3 to 5.
                        Pattern pattern = Pattern.compile(Pattern.quote(compilename));
                        Matcher matcher = pattern.matcher(name);
                        // Each find resumes after the previous match, so non-overlapping
                        // occurrences each get their own span.
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            // EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted
                            // at either of its edges.
                            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.health.im.R.color.primary)),
                                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvName.setText(ss);
                }
            }
            // A value of 0 shows the disabled-reservation label; any other value hides it with
            // GONE, so it takes no space.
            if (mDoctorInfo.hasRegistration() == 0) {
                reservation_state.setVisibility(View.VISIBLE);
                reservation_state.setText(com.health.im.R.string.reservation_state_disable);
                reservation_state.setBackgroundResource(com.health.im.R.drawable.reservation_state_disable_bg);
            } else {
                reservation_state.setVisibility(View.GONE);
            }
        }
    }

}
