/*
 * Binds each membership card to one row of the membership_card_item_view layout. The list's owner
 * sets the selected and divider flags on the cards, and this adapter only shows them. Missing
 * texts show as empty strings, and a card with neither member id nor discount date hides its
 * detail block.
 */
package com.health.patient.binhai.select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;
import com.health.patient.binhai.cards.BinHaiMembershipCard;
import com.huabei.ligong.R;
import com.seldafen.util.Logger;

public class MembershipCardAdapter<T extends BinHaiMembershipCard>  extends BaseQuickAdapter<T, BaseViewHolder> {

    public MembershipCardAdapter(){
        super(R.layout.membership_card_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // A null item is only logged, and the row keeps whatever it showed before it was reused.
        if (item == null){
            Logger.e("data is null");
        } else {
            helper.setText(R.id.card_description_tv, Strings.nullToEmpty(item.getDiscountInfo()))
                    .setText(R.id.card_id_tv, Strings.nullToEmpty(item.getMemberId()))
                    .setText(R.id.card_deadline_tv,  Strings.nullToEmpty(item.getDiscountDate()))
                    .setVisible(R.id.item_top_divider_line, item.isShowDividerLine());
            // Only the value 1 counts as selected; 0 or any other value shows the unchecked box.
            if (item.getIsSelected() == 1){
                helper.setImageResource(R.id.select_status_iv, com.seldafen.R.drawable.acheckbox_02);
            } else {
                helper.setImageResource(R.id.select_status_iv, com.seldafen.R.drawable.acheckbox_01);
            }
            // The detail block hides only when both fields are null or empty, so one non-empty
            // field keeps it visible.
            if (Strings.isNullOrEmpty(item.getMemberId())
                    && Strings.isNullOrEmpty(item.getDiscountDate())){
                helper.setVisible(R.id.card_detail_ll, false);
            } else {
                helper.setVisible(R.id.card_detail_ll, true);
            }
        }
    }
}
