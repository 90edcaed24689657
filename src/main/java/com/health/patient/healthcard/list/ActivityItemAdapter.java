/*
 * Binds health card items to rows of the card list screen, reusing recycled rows. getView inflates
 * the row layout only when no recycled view is passed in. It keeps the looked-up child views in a
 * ViewHolder stored as the row's tag, then pushes the item's name, ID number, barcode and default
 * flag into that holder. The holder draws the barcode as a QR code bitmap.
 */
package com.health.patient.healthcard.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.QRCode;

public class ActivityItemAdapter extends MyBaseAdapter<HealthCardListBean.Item> {

    public ActivityItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated with
        // attachToRoot false and the ListView attaches it. Otherwise the holder is read back from
        // the tag, which relies on every row having been created through this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_health_card_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The item is looked up by position on each bind, so a recycled row always shows the data
        // for its current position.
        HealthCardListBean.Item item = getItem(position);
        viewHolder.update(getContext(), item.getName(), item.getId_card(), item.getBarcode(), item.isDefault());
        return convertView;
    }

    /**
     * Caches the four child lookups so findById runs once per inflated row instead of on every
     * bind.
     */
    private static class ViewHolder {

        private TextView idTextView;
        private TextView nameTextView;
        private ImageView qrCode;
        private TextView defaultMark;

        ViewHolder(View v) {
            idTextView = (TextView) ButterKnife.findById(v, R.id.id);
            nameTextView = (TextView) ButterKnife.findById(v, R.id.name);
            qrCode = (ImageView) ButterKnife.findById(v, R.id.qr_code);
            defaultMark = (TextView) ButterKnife.findById(v, R.id.default_mark);
        }

        /**
         * Each view is null-checked so a layout lacking one of these ids still renders the rest.
         * The default mark shows only on the default card.
         */
        void update(Context context, String name, String id, String barCode, boolean isDefault) {
            if (null != nameTextView) {
                nameTextView.setText(name);
            }
            if (null != idTextView) {
                idTextView.setText(id);
            }
            if (null != defaultMark) {
                defaultMark.setVisibility(isDefault ? View.VISIBLE : View.GONE);
            }

            if (null != qrCode) {
                // A new bitmap is generated on every bind, recycled rows included, from the
                // barcode text with the cross icon resource passed to the generator.
                qrCode.setImageBitmap(QRCode.generatorQrcode(context, barCode, R.drawable.health_card_cross_icon));
            }
        }
    }
}
