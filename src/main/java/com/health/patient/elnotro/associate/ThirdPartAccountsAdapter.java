/*
 * RecyclerView adapter that draws one row per associated third-party account. It shows a QQ,
 * WeChat or Weibo icon and name, plus a bound or not-bound status badge. convert fills each row
 * through three independent setters that read the item's type and bound flags.
 */
package com.health.patient.elnotro.associate;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;

public class ThirdPartAccountsAdapter extends BaseQuickAdapter<AssociatedAccountInfo,BaseViewHolder>{


    public ThirdPartAccountsAdapter() {
        // Starts with an empty list; rows appear only after data is set on the adapter.
        super(R.layout.associate_third_part_item_view, new ArrayList<AssociatedAccountInfo>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AssociatedAccountInfo item) {
        // A null item is logged and the row's views are left as they are, which may show a
        // recycled row's old content.
        if(item==null){
            Logger.e("data is null");
        }else {
            setIcon(helper, item);
            setName(helper, item);
            setStatus(helper, item);
        }
    }

    private void setIcon(BaseViewHolder helper, AssociatedAccountInfo item) {
        if(item==null)return;
        // Zero means no matching type; a valid drawable resource id is positive, so the check
        // below hides the icon for unknown types.
        int iconRes=0;
        if(item.isTypeQQ()){
            iconRes= R.drawable.link_qq;
        }else if(item.isTypeWeiXin()){
            iconRes= R.drawable.link_wx;
        }else if(item.isTypeWeiBo()){
            iconRes=R.drawable.link_wb;
        }
        if(iconRes>0){
            helper.setVisible(R.id.third_part_item_icon_iv,true);
            helper.setImageResource(R.id.third_part_item_icon_iv,iconRes);
        }else {
            helper.setVisible(R.id.third_part_item_icon_iv,false);
        }
    }

    private void setName(BaseViewHolder helper, AssociatedAccountInfo item) {
        if(item==null)return;
        // Stays empty for an unknown type, and the empty check then hides the name view instead of
        // showing a blank label.
        String name="";
        if(item.isTypeQQ()){
            name=mContext.getString(R.string.login_qq);
        }else if(item.isTypeWeiXin()){
            name=mContext.getString(R.string.login_wx);
        }else if(item.isTypeWeiBo()){
            name=mContext.getString(R.string.login_wb);
        }
        if(TextUtils.isEmpty(name)){
            helper.setVisible(R.id.third_part_item_name_tv,false);
        }else {
            helper.setVisible(R.id.third_part_item_name_tv,true);
            helper.setText(R.id.third_part_item_name_tv,name);
        }
    }

    private void setStatus(BaseViewHolder helper, AssociatedAccountInfo item) {
        if(item==null)return;
        String  statusText;
        int statusTextColor;
        int statusTextBg;
        // The text, colour and background always change together, so a recycled row never mixes
        // bound and unbound styling.
        if(item.isBound()){
            statusText=mContext.getString(R.string.bound);
            statusTextColor= com.health.im.R.color.primary;
            statusTextBg=com.health.im.R.drawable.bg_btn_primary_stroke_white_solid_4;
        }else {
            statusText=mContext.getString(R.string.not_bound);
            statusTextColor=com.seldafen.R.color.color_999999;
            statusTextBg=com.health.im.R.drawable.bg_btn_999999_stroke_white_solid_4r;
        }
        helper.setText(R.id.third_part_item_associate_status_tv,statusText);
        // The colour constant is a resource id and must be resolved to an actual colour before it
        // is applied.
        helper.setTextColor(R.id.third_part_item_associate_status_tv,mContext.getResources().getColor(statusTextColor));
        helper.setBackgroundRes(R.id.third_part_item_associate_status_tv,statusTextBg);
    }


}
