/*
 * Draws the card given to setData, which has to be called before show because onCreateView reads
 * mCard when the view is built. With no card set, the layout shows as inflated.
 */
package com.health.patient.registrationpeople.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtario.patientbase.bean.RegistrationCard;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;

/**
 * Shows one visit card: holder, card number, phone and the card's bar code image; a tap closes it.
 */
public class RegistrationCardDetailDialogFragment extends DialogFragment {

    /**
     * Kept only in a field, not in the fragment's arguments, so a dialog the system rebuilds has
     * no card and shows the bare layout.
     */
    private RegistrationCard mCard;

    public static RegistrationCardDetailDialogFragment newInstance() {
        return new RegistrationCardDetailDialogFragment();
    }

    public void setData(RegistrationCard card) {
        mCard = card;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_registration_card_detail, container, false);
        if (mCard != null) {
            ((TextView) view.findViewById(R.id.name)).setText(mCard.getName());
            ((TextView) view.findViewById(R.id.card_number)).setText(mCard.getDisplay_card_no());
            ((TextView) view.findViewById(com.health.im.R.id.phone)).setText(mCard.getTelephone());
            ImageView barcode = (ImageView) view.findViewById(R.id.barcode);
            // The bar code view is hidden when the card has no bar code address, and the image
            // loads only when there is one.
            barcode.setVisibility(mCard.isEmptyBarCodeUrl() ? View.GONE : View.VISIBLE);
            if (!mCard.isEmptyBarCodeUrl()) {
                ImageUtils.setImage(mCard.getBarcode_url(), barcode, 0);
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
