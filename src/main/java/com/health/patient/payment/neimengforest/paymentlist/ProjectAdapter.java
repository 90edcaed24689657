/*
 * Lists a payment's project items inside its card. Each row lists the item's label and value pairs
 * and, when tapped, opens the detail screen through the listener with the item's own payment id
 * but the parent payment's status. Rows reuse their views through a ViewHolder kept in the view
 * tag.
 */
package com.health.patient.payment.neimengforest.paymentlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.evtario.appbase.bean.KeyValue;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class ProjectAdapter extends MyBaseAdapter<ProjectItem> {
    private PaymentV3CardProvider.PayClickListener mPayListener;
    /**
     * The parent payment's status, shared by every row.
     */
    private int mStatue;

    public ProjectAdapter(Context context,
                          PaymentV3CardProvider.PayClickListener payListener,
                          int status) {
        super(context);

        this.mPayListener = payListener;
        this.mStatue = status;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.payment_detail_project_item_layout;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view gets its holder stored as its tag; a reused view reads the holder back
        // instead of looking its views up again.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(getItemLayout(), viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (holder != null) {
            holder.initUi(getContext(), getItem(position));
        }

        // Rebuilt on every call so the click reports the item now at this position, not one a
        // reused view showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayListener.detailOnClick(getItem(position).getPayment_id(), mStatue);
            }
        });

        return view;
    }

    class ViewHolder {
        private LinearLayout container;

        public ViewHolder(View view) {
            // The layout that receives one generated row per label and value pair.
            container = ButterKnife.findById(view, R.id.project);
        }

        public void initUi(Context context, ProjectItem value) {
            if (container != null) {
                // A reused row still holds the previous item's pairs. Without clearing, a row that
                // had 3 pairs and is reused for an item with 2 would show 5.
                container.removeAllViews();
            }

            // A null or empty list leaves the row with no pairs.
            List<KeyValue> keyValues = value.getDetail_list();
            if (keyValues != null && !keyValues.isEmpty()) {
                for (KeyValue keyValue : keyValues) {
                    View view = LayoutInflater.from(context).inflate(R.layout.payment_detail_project_item_key_value_layout,
                            container, false);

                    // The title id comes from a library's resource class, while the content id is
                    // the app's own.
                    TextView title = ButterKnife.findById(view, com.seldafen.R.id.title);
                    if (title != null) {
                        title.setText(keyValue.getKey());
                    }

                    TextView content = ButterKnife.findById(view, R.id.content);
                    if (content != null) {
                        content.setText(keyValue.getValue());
                    }

                    container.addView(view);
                }
            }
        }
    }


}
