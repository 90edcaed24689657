/*
 * Shows one drug row. init inflates one of two layouts, chosen by mFromType, caches its TextViews
 * and calls setUI. setUI fills the views from the current DrugInfo. When a filter string is set,
 * it colors each literal match in the drug name. In the detail and add modes the name is then
 * rewritten with the prescribed count. Tapping the right-hand action posts a RemoveSelectDrugEvent
 * carrying the current drug to the default EventBus. setFilterStr and setFromType change fields
 * only, so they take effect at the next setDrugInfo or init.
 */
package com.evtario.mvp.PrescriptionDetail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtario.appbase.R;
import com.evtario.appbase.bean.DrugInfo;
import com.evtario.appbase.event.RemoveSelectDrugEvent;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrescriptionItemView extends SNSItemView {
    private TextView tvDrugsName, tvDrugsDes, tvDrugsDosageFromDoctor;
    private TextView rightAction;
    private DrugInfo mInfo;
    private String mFilterStr;
    private String mFromType;
    public final static String FROMTYPE_PRESCRIPTION_DETAIL="prescription_detail";
    public final static String FROMTYPE_ADD_PRESCRIPTION="add_prescription";
    /**
     * mInfo is still null here, so setUI only logs. mFromType is also null, so the non-add layout
     * is inflated.
     */
    public PrescriptionItemView(Context context) {
        super(context);
        init();
    }

    public PrescriptionItemView(Context context, DrugInfo info, String filterStr, String fromType) {
        // The fields are assigned before init, so the layout choice and the first setUI already
        // use them.
        super(context);
        mInfo = info;
        this.mFilterStr = filterStr;
        this.mFromType=fromType;
        init();
    }

    public void setDrugInfo(DrugInfo info) {
        mInfo = info;
        setUI();
    }

    public void setFilterStr(String filterStr) {
        this.mFilterStr = filterStr;
    }

    public DrugInfo getDrugs() {
        return mInfo;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs init again, which replaces whatever the first init built.
        init();
    }

    private void init() {
        // Removing the old children keeps repeated init calls from stacking several rows inside
        // this view.
        removeAllViews();
        LayoutInflater factory = LayoutInflater.from(mContext);
        View convertView = null;


        if (FROMTYPE_ADD_PRESCRIPTION.equals(mFromType)) {
            convertView = factory.inflate(R.layout.activity_prescription_item_add, null);
        } else {
            convertView = factory.inflate(R.layout.activity_prescription_item, null);
        }
        addView(convertView);
        tvDrugsName = (TextView) convertView.findViewById(R.id.tv_drugs_name);
        tvDrugsDes = (TextView) convertView.findViewById(R.id.tv_drugs_des);
        tvDrugsDosageFromDoctor = (TextView) convertView.findViewById(R.id.tv_drugs_dosageFromDoctor);

        rightAction = (TextView) convertView.findViewById(R.id.right_action);
        setUI();
    }

    private void setUI() {
        // With no drug set, every view keeps whatever text it had before.
        if (mInfo == null) {
            Logger.e("DrugInfo is null");
            return;
        }
        String name = mInfo.getName();
        if (StringUtil.isEmpty(mFilterStr)) {
            tvDrugsName.setText(name);
        } else {
            // An empty name with an active filter leaves the name view unchanged.
            if (!StringUtil.isEmpty(name)) {
                SpannableString ss = new SpannableString(name);
                // the filter text is matched literally
                String compilename = Pattern.quote(mFilterStr);
                Pattern pattern = Pattern.compile(compilename);
                Matcher matcher = pattern.matcher(name);
                // Every non-overlapping match is colored, for example filter "a" on "Banana"
                // colors the ranges 1-2, 3-4 and 5-6.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.primary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvDrugsName.setText(ss);

            }
        }
        StringBuilder sb = new StringBuilder();
        // The description line is the price, five spaces, then the description.
        sb.append(mInfo.getShowPrice()).append("     ").append(mInfo.getDescription());

        tvDrugsDes.setText(sb.toString());

        if (FROMTYPE_PRESCRIPTION_DETAIL.equals(mFromType) || FROMTYPE_ADD_PRESCRIPTION.equals(mFromType)) {
            // findViewById returns null when the inflated layout lacks that id, so the dosage view
            // is used only if it exists.
            if (tvDrugsDosageFromDoctor != null) {
                tvDrugsDosageFromDoctor.setVisibility(View.VISIBLE);
                tvDrugsDosageFromDoctor.setText(mInfo.getDosageFromDoctor());
            }
            tvDrugsName.setSingleLine(false);
            // For example "Aspirin" with count 2 becomes "Aspirin   *2". Setting plain text here
            // replaces the highlighted name set above.
            tvDrugsName.setText(name + "   *" + mInfo.getCountFromDoctor());

        } else {
            tvDrugsName.setSingleLine(true);
        }
        if (rightAction != null) {
            rightAction.setOnClickListener(myClickListener);
        }

    }

    /**
     * Does not re-inflate or refresh, so a layout change needs a later init.
     */
    public void setFromType(String fromType) {
        this.mFromType=fromType;
    }


    /**
     * Reads mInfo when the click happens, so the event carries the drug shown at that moment.
     */
    private final OnClickListener myClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new RemoveSelectDrugEvent<>(mInfo));
        }
    };

}
