/*
 * Renders one DrugInfo as a list row: the name with optional highlighting of a filter string, a
 * description line made of price, description and dosage, the doctor's dosage and count in detail
 * or add mode, and a right-hand action that posts a removal event. mFromType chooses the layout
 * once, at inflation, and also steers what setUI shows. setFilterStr and setFromType only store
 * values, and setDrugInfo applies them by re-rendering.
 */
package com.evtario.mvp.medicationsuggestiondetail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtario.appbase.R;
import com.evtario.appbase.bean.DrugInfo;
import com.evtario.appbase.event.RemoveSelectDrugEvent;
import com.seldafen.app.SNSItemView;
import com.seldafen.common.CommonConstantDef;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.SystemFunction;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrescriptionItemView extends SNSItemView {
    /**
     * Mode values for mFromType; add mode also picks a different row layout.
     */
    public static final String FROMTYPE_PRESCRIPTION_DETAIL = "prescription_detail";
    public static final String FROMTYPE_ADD_PRESCRIPTION = "add_prescription";

    private DrugInfo mInfo;
    private TextView tvDrugsName;
    private TextView tvDrugsDes;
    private TextView tvDrugsDosageFromDoctor;
    private TextView rightAction;
    private String mFilterStr;
    private String mFromType;

    public PrescriptionItemView(Context context) {
        super(context);
        init();
    }

    public PrescriptionItemView(Context context, AttributeSet attrs) {
        // Nothing is inflated in this constructor; inflating from XML reaches init through
        // onFinishInflate.
        super(context);
    }

    public PrescriptionItemView(Context context, DrugInfo info, String filterStr, String fromType) {
        super(context);
        mInfo = info;
        mFilterStr = filterStr;
        mFromType = fromType;
        init();
    }

    /**
     * The only setter that re-renders, so call setFilterStr and setFromType before it for their
     * values to show.
     */
    public void setDrugInfo(DrugInfo info) {
        mInfo = info;
        setUI();
    }

    public void setFilterStr(String filterStr) {
        mFilterStr = filterStr;
    }

    public DrugInfo getDrugs() {
        return mInfo;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        LayoutInflater factory = LayoutInflater.from(mContext);
        View view;
        // The layout is picked once here, so a later setFromType changes what setUI shows but not
        // which layout is used. Null or any other mode gets the default layout.
        if (FROMTYPE_ADD_PRESCRIPTION.equals(mFromType)) {
            view = factory.inflate(R.layout.activity_prescription_item_add, this);
        } else {
            view = factory.inflate(R.layout.activity_prescription_item, this);
        }

        tvDrugsName = (TextView) view.findViewById(R.id.tv_drugs_name);
        tvDrugsDes = (TextView) view.findViewById(R.id.tv_drugs_des);
        tvDrugsDosageFromDoctor = (TextView) view.findViewById(R.id.tv_drugs_dosageFromDoctor);

        rightAction = (TextView) view.findViewById(R.id.right_action);

        setUI();
    }

    private void setUI() {
        // Without a drug the views keep their current content.
        if(mInfo == null) {
            Logger.e("DrugInfo is null");
            return;
        }

        String name = mInfo.getName();
        if (StringUtil.isEmpty(mFilterStr)) {
            tvDrugsName.setText(name);
        } else {
            // An empty name with a non-empty filter leaves the name view unchanged.
            if (!StringUtil.isEmpty(name)) {
                SpannableString ss = new SpannableString(name);
                // The filter text is matched literally, not as a regular expression
                String compilename = Pattern.quote(mFilterStr);
                Pattern pattern = Pattern.compile(compilename);
                Matcher matcher = pattern.matcher(name);
                // Every occurrence is coloured, case-sensitively. Example: filter "pi" in
                // "Aspirin" matches once, so one span covers indices 2 to 4.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();

                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.primary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvDrugsName.setText(ss);
            }
        }

        tvDrugsDes.setText(getDescription());

        if(FROMTYPE_PRESCRIPTION_DETAIL.equals(mFromType) || FROMTYPE_ADD_PRESCRIPTION.equals(mFromType)) {
            // The dosage view can be missing from the inflated layout, in which case findViewById
            // returned null.
            if (tvDrugsDosageFromDoctor != null) {
                tvDrugsDosageFromDoctor.setVisibility(View.VISIBLE);
                tvDrugsDosageFromDoctor.setText(mInfo.getDosageFromDoctor());
            }
            tvDrugsName.setSingleLine(false);

            // Example: name "Aspirin" with count 2 shows "Aspirin   *2" on a line that may wrap.
            tvDrugsName.setText(name + "   *" + mInfo.getCountFromDoctor());
        } else {
            tvDrugsName.setSingleLine(true);
        }

        // The right action can also be missing from the layout; when present, a tap posts a
        // removal event for this row's drug.
        if (rightAction != null) {
            rightAction.setOnClickListener(myClickListener);
        }
    }

    public void setFromType(String fromType) {
        mFromType = fromType;
    }

    /**
     * In the doctor app, flags 1 or 3 give price, five spaces, description and dosage; flag 2
     * gives price, five spaces and dosage; with no flag the result is empty. Other apps always get
     * the full form. Dosage is appended with no separator: price "12.00", description "tablet" and
     * dosage "1/day" give "12.00     tablet1/day".
     */
    private String getDescription() {
        StringBuilder sb = new StringBuilder();
        if (SystemFunction.isDoctorApp(getContext())) {
            if (CommonConstantDef.isShowPrescriptionType1() || CommonConstantDef.isShowPrescriptionType3()) {
                sb.append(mInfo.getShowPrice()).append("     ").append(mInfo.getDescription());
                if (!TextUtils.isEmpty(mInfo.getDosage())) {
                    sb.append(mInfo.getDosage());
                }
            } else if (CommonConstantDef.isShowPrescriptionType2()) {
                sb.append(mInfo.getShowPrice()).append("     ");
                if (!TextUtils.isEmpty(mInfo.getDosage())) {
                    sb.append(mInfo.getDosage());
                }
            } else {
                sb.delete(0, sb.length());
            }
        } else {
            sb.append(mInfo.getShowPrice()).append("     ").append(mInfo.getDescription());
            if (!TextUtils.isEmpty(mInfo.getDosage())) {
                sb.append(mInfo.getDosage());
            }
        }

        return sb.toString();
    }

    private final View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mInfo is read at click time, so the event carries whatever drug the row shows then.
            EventBus.getDefault().post(new RemoveSelectDrugEvent<>(mInfo));
        }
    };
}
