/*
 * Fills one drug row from a NewDrugInfo. In the two prescription modes it shows frequency, route
 * and dosage; in any other mode it hides the detail block. It then highlights the filter text in
 * the drug name and writes a price-and-spec line. In prescription modes it also appends the
 * doctor's count to the name. The base class calls setUI when the layout is inflated and when new
 * data is bound, so it must cope with a null info.
 */
package com.health.doctor.prescription.search2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.doctor.prescription.search2.base.PrescriptionItemView;
import com.evtario.appbase.R;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ItemView extends PrescriptionItemView<NewDrugInfo> {

    public ItemView(Context context) {
        super(context);
    }

    public ItemView(Context context, NewDrugInfo info, String filterStr, String fromType) {
        super(context, info, filterStr, fromType);
    }

    @Override
    protected void setUI() {
        // The one-argument constructor path and onFinishInflate reach setUI before any info is
        // set; returning here leaves the freshly inflated layout as it is.
        if (mInfo == null) {
            Logger.e("DrugInfo is null");
            return;
        }

        // hideSomeInfo is true for any from-type other than add or detail, including null. Each
        // lookup below is null-checked, so a layout without that id is simply skipped.
        if (hideSomeInfo()) {
            View view = ButterKnife.findById(convertView, R.id.detail_layout);
            if (view != null) {
                view.setVisibility(GONE);
            }
        } else {
            TextView tvDrugRatio = ButterKnife.findById(convertView, R.id.drug_ratios);
            if (tvDrugRatio != null) {
                tvDrugRatio.setText(mInfo.getDrugFrequencyString());
            }

            TextView tvDrugUsage = ButterKnife.findById(convertView, R.id.drug_usage);
            if (tvDrugUsage != null) {
                tvDrugUsage.setText(mInfo.getDrugRouteString());
            }

            TextView tvCount = ButterKnife.findById(convertView, R.id.drug_amount);
            if (tvCount != null) {
                tvCount.setText(mInfo.getDosage());
            }
        }

        TextView tvDrugsName = (TextView) convertView.findViewById(R.id.tv_drugs_name);
        TextView tvDrugsDes = (TextView) convertView.findViewById(R.id.tv_drugs_des);
        TextView rightAction = (TextView) convertView.findViewById(R.id.right_action);

        String name = mInfo.getDrugName();
        // With an empty filter the name is shown plainly; with a filter but an empty name, the
        // view keeps whatever text it already had.
        if (StringUtil.isEmpty(mFilterStr)) {
            tvDrugsName.setText(name);
        } else {
            if (!StringUtil.isEmpty(name)) {
                // highlight every occurrence of the filter text in the drug name
                SpannableString ss = new SpannableString(name);
                String compileName = mFilterStr;
                // Pattern.quote makes the filter match literally, so characters such as '.' or '('
                // are not regex syntax. Example: filter "a" on "aspirin tab" colors ranges 0-1 and
                // 9-10 (end exclusive).
                Pattern pattern = Pattern.compile(Pattern.quote(compileName));
                Matcher matcher = pattern.matcher(name);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.primary)), start, end, Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvDrugsName.setText(ss);
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("单价:").append(mInfo.getRetailPrice()).append("元/").append(mInfo.getPackageUnits()).append("       规格:").append(mInfo.getDrugSpec());
        tvDrugsDes.setText(sb.toString());
        // In prescription modes this replaces the highlighted name with plain text plus the count,
        // e.g. "Aspirin   *2", so highlighting shows only in other modes. Single-line is turned
        // off so the longer text can wrap.
        if (FROMTYPE_PRESCRIPTION_DETAIL.equals(mFromType) || FROMTYPE_ADD_PRESCRIPTION.equals(mFromType)) {
            tvDrugsName.setSingleLine(false);
            tvDrugsName.setText(name + "   *" + mInfo.getCountFromDoctor());
        } else {
            tvDrugsName.setSingleLine(true);
        }

        // The remove action posts an event carrying this row's current info through the shared
        // base listener.
        if (rightAction != null) {
            rightAction.setOnClickListener(myClickListener);
        }
    }
}
