/*
 * Turns a flat list of BillArrayV2 rows into three kinds of list rows: a date heading when the row
 * has a date, a footer prompt when it has footer text, and otherwise a bill line drawn by
 * HospitalizationBillItemView. getItemViewType and getView test the same fields in the same order,
 * date first and footer second, so a row that carries both is treated as a date heading. A
 * recycled view is reused when its class or tag holder matches the row's kind; otherwise a fresh
 * view is built.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.hospitalizationbills.HospitalizationBillItemView;
import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;

/**
 * Rows are ranked date, footer, bill. If that order changes, getView and getItemViewType must
 * change together, or recycled views will be handed to the wrong kind of row.
 */
public class HospitalBillV2Adapter extends MyBaseAdapter<BillArrayV2> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_DATA = 1;
    private static final int TYPE_FOOTER = 2;

    HospitalBillV2Adapter(Context context) {
        super(context);
    }

    /**
     * Stores the holder as the view tag, which is how getView later recognises a recycled heading
     * and refills it instead of inflating again.
     */
    private View createDateItem(BillArrayV2 date) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hospital_bill_item_date_layout, null);
        ViewHolderDate holder = new ViewHolderDate(view);
        view.setTag(holder);
        holder.setDate(date);
        return view;
    }

    private View createBillItem(BillArrayV2 billArrayV2) {
        return new HospitalizationBillItemView(mContext, billArrayV2);
    }

    /**
     * Inflates the footer and fills its text through a holder built on the spot.
     */
    private View createFooter(BillArrayV2 date) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bill_footer, null);
        ViewHolderFooter holder = new ViewHolderFooter(view);
        holder.setDate(date);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillArrayV2 item = getItem(position);

        if (convertView == null) {
            if (!TextUtils.isEmpty(item.getDate())) {
                convertView = createDateItem(item);
            } else if (!TextUtils.isEmpty(item.getFooter())) {
                convertView = createFooter(item);
            } else {
                convertView = createBillItem(item);
            }
        } else {
            if (!TextUtils.isEmpty(item.getDate())) {
                // A bill view has no holder tag, so it is recognised by its class and replaced
                // outright.
                if (convertView instanceof HospitalizationBillItemView) {
                    convertView = createDateItem(item);
                } else {
                    Object tag = convertView.getTag();
                    // The tag must be a date holder; a footer holder or a missing tag means the
                    // view belongs to another kind, so a new heading is inflated.
                    if (tag != null && tag instanceof ViewHolderDate) {
                        ViewHolderDate holder = (ViewHolderDate) tag;
                        holder.setDate(item);
                    } else {
                        convertView = createDateItem(item);
                    }
                }
            } else if (!TextUtils.isEmpty(item.getFooter())) {
                if (convertView instanceof HospitalizationBillItemView) {
                    convertView = createFooter(item);
                } else {
                    Object tag = convertView.getTag();
                    if (tag != null && tag instanceof ViewHolderFooter) {
                        ViewHolderFooter holder = (ViewHolderFooter) tag;
                        holder.setDate(item);
                    } else {
                        convertView = createFooter(item);
                    }
                }
            } else {
                // A recycled bill view is reused directly by handing it the new bill.
                if (convertView instanceof HospitalizationBillItemView) {
                    HospitalizationBillItemView billItemView = (HospitalizationBillItemView) convertView;
                    billItemView.setBill(item);
                } else {
                    convertView = createDateItem(item);
                }
            }
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        BillArrayV2 item = getItem(position);
        // Example: a row with a date and an empty footer gives TYPE_TITLE, and a row with both
        // empty gives TYPE_DATA.
        if (!TextUtils.isEmpty(item.getDate())) {
            return TYPE_TITLE;
        } else if (!TextUtils.isEmpty(item.getFooter())) {
            return TYPE_FOOTER;
        } else {
            return TYPE_DATA;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ constants so the list keeps a separate recycle pool for
        // each kind.
        return 3;
    }

    public static class ViewHolderDate {
        private TextView date;

        private ViewHolderDate(View view) {
            date = ButterKnife.findById(view, com.health.im.R.id.date);
        }

        /**
         * Text is written only when the row has a non-empty date; otherwise a recycled view keeps
         * its previous text.
         */
        void setDate(BillArrayV2 billArrayV2) {
            if (date != null && !TextUtils.isEmpty(billArrayV2.getDate())) {
                date.setText(billArrayV2.getDate());
            }
        }
    }

    public static class ViewHolderFooter {
        private TextView footer;

        private ViewHolderFooter(View view) {
            footer = ButterKnife.findById(view, R.id.pormpt);
        }

        void setDate(BillArrayV2 billArrayV2) {
            if (footer != null && !TextUtils.isEmpty(billArrayV2.getFooter())) {
                footer.setText(billArrayV2.getFooter());
            }
        }
    }
}
