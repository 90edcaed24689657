/*
 * Shows membership cards as rows in the discount card window. Each row is filled with the card's
 * discount text, member id and discount date, and the card flagged as selected gets a different
 * checkbox image. alertData swaps in a new list and redraws, and getData returns the list the rows
 * are read from.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.health.patient.binhai.cards.BinHaiMembershipCard;
import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Rows of the discount card window: the card's discount, its number and deadline, and whether it
 * is the chosen one.
 */
public class SelectDiscountCardAdapter extends MyBaseAdapter<BinHaiMembershipCard> {

    public SelectDiscountCardAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the rows with the given cards and asks the list to redraw at once.
     */
    public void alertData(List<BinHaiMembershipCard> cards) {
        setDatas(cards);
        notifyDataSetChanged();
    }

    public List<BinHaiMembershipCard> getData() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, so every field below is set on each call to
        // overwrite the values of the card shown there before.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.membership_card_item_view, parent, false);
        }
        // Null card fields are shown as empty text through Strings.nullToEmpty.
        BinHaiMembershipCard card = getItem(position);
        ((TextView) ButterKnife.findById(convertView, R.id.card_description_tv)).setText(Strings.nullToEmpty(card.getDiscountInfo()));
        ((TextView) ButterKnife.findById(convertView, R.id.card_id_tv)).setText(Strings.nullToEmpty(card.getMemberId()));
        ((TextView) ButterKnife.findById(convertView, R.id.card_deadline_tv)).setText(Strings.nullToEmpty(card.getDiscountDate()));
        // Only rows after the first show the top divider. A card whose isSelected is 1 gets
        // acheckbox_02, and any other value gets acheckbox_01.
        ButterKnife.findById(convertView, R.id.item_top_divider_line).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        ((ImageView) ButterKnife.findById(convertView, R.id.select_status_iv)).setImageResource(card.getIsSelected() == 1
                ? com.seldafen.R.drawable.acheckbox_02 : com.seldafen.R.drawable.acheckbox_01);
        return convertView;
    }
}
