/*
 * Binds each ServiceInfo to one of two row layouts, chosen by the item type that the fragment sets
 * before handing the list over. Both layouts get the name, the detail and the icon. Common rows
 * also get a cost line and a flag image, both driven by family doctor signing. In-charge doctor
 * rows get a signed flag and a sign button whose taps reach the fragment through the child-click
 * listener.
 */
package com.health.patient.doctorservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.seldafen.util.Logger;

import java.util.ArrayList;

public class DoctorServiceAdapter extends BaseMultiItemQuickAdapter<ServiceInfo, BaseViewHolder> {

    /**
     * Starts with an empty list, and the fragment fills it later with setNewData. Type 1 maps to
     * the common row layout and type 2 to the in-charge doctor layout.
     */
    public DoctorServiceAdapter() {
        super(new ArrayList<ServiceInfo>());
        addItemType(ServiceInfo.ITEM_TYPE_COMMON, R.layout.fragment_doctor_service_item);
        addItemType(ServiceInfo.ITEM_TYPE_BH_IN_CHARGE_DOCTOR, R.layout.fragment_in_charge_doctor_service_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceInfo item) {
        if (item == null) {
            Logger.e("Item data is null!");
            return;
        }
        // nullToEmpty turns a missing name or detail into empty text, so setText never receives
        // null.
        helper.setText(R.id.name, Strings.nullToEmpty(item.getName()))
                .setText(com.seldafen.R.id.info, Strings.nullToEmpty(item.getDetail()));
        ImageUtils.setAvatar(item.getIconUrl(), ((ImageView) helper.getView(com.seldafen.R.id.icon)), com.health.im.R.drawable.default_image);
        // The view type comes from the item's getItemType. A type other than these two gets only
        // the shared fields set above.
        switch (helper.getItemViewType()) {
            case ServiceInfo.ITEM_TYPE_COMMON:
                refreshCostViewUI(item, ((TextView) helper.getView(com.health.im.R.id.cost)));
                refreshFlagImageView(item, ((ImageView) helper.getView(R.id.flag_iv)));
                break;
            case ServiceInfo.ITEM_TYPE_BH_IN_CHARGE_DOCTOR:
                refreshInChargeDoctorUI(helper, item);
                break;
        }
    }

    private void refreshInChargeDoctorUI(BaseViewHolder helper, ServiceInfo item) {
        // The flag shows only when isSigned is "1". Registering sign_tv as a child view sends its
        // taps to onItemChildClick rather than to the row's item click.
        helper.setVisible(R.id.flag_in_charge_doctor_iv, item.isSigned())
                .addOnClickListener(R.id.sign_tv);
    }

    private void refreshCostViewUI(ServiceInfo serviceInfo, TextView textView) {
        // A signed family doctor shows a fixed string in an accent color instead of a price.
        // Otherwise cost and unit are joined, so cost "30" with unit "/time" shows "30/time", and
        // both null show empty text.
        if (serviceInfo.isFamilyDoctor() && serviceInfo.isSigned()) {
            textView.setText(mContext.getString(R.string.sing_info_1));
            textView.setTextColor(mContext.getResources().getColor(com.health.im.R.color.color_2BA8F4));
        } else {
            textView.setText(Strings.nullToEmpty(serviceInfo.getCost()).concat(Strings.nullToEmpty(serviceInfo.getUnit())));
            textView.setTextColor(mContext.getResources().getColor(R.color.doctor_service_price));
        }
    }

    private void refreshFlagImageView(ServiceInfo serviceInfo, ImageView imageView) {
        if (serviceInfo.isFamilyDoctor() && serviceInfo.isSigned()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the flag's space, so rows with and without the flag
            // line up the same way.
            imageView.setVisibility(View.INVISIBLE);
        }
    }

}
