/*
 * Binds the rows of a drug order detail list. Each row reports an integer type, the constructor
 * maps each of six types to its own layout, and convert dispatches on that type to fill the
 * layout. The three key/value kinds share one binder that differs only in the two TextView IDs it
 * writes. Drug rows use a four-field binder, divider rows need no binding, and placeholder rows
 * are only resized. Both binders write every TextView they own and blank them when data is
 * missing, so a recycled row keeps no text from its previous item.
 */
package com.health.patient.mydrugorder.v2.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.KeyValue;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品订单详情列表数据的适配器
 */
public class DrugOrderDetailsAdapter extends BaseMultiItemQuickAdapter<DrugOrderDetailsAdapterData, BaseViewHolder> {

    /**
     * Starts with an empty ArrayList rather than null, so the base adapter holds a list from the
     * start.
     */
    public DrugOrderDetailsAdapter() {
        this(new ArrayList<DrugOrderDetailsAdapterData>());
    }

    public DrugOrderDetailsAdapter(List<DrugOrderDetailsAdapterData> data) {
        super(data);
        // Each of the six types from DrugOrderDetailsAdapterData gets its own layout;
        // VIEW_TYPE_NOT_SET (0) is not registered, so rows have to be built with one of the six
        // types.
        addItemType(DrugOrderDetailsAdapterData.VIEW_TYPE_BASIC_INFO_ITEM,
                R.layout.drug_order_details_v2_basic_info_item);
        addItemType(DrugOrderDetailsAdapterData.VIEW_TYPE_DRUG_INFO_ITEM,
                R.layout.drug_order_details_v2_drug_info_item);
        addItemType(DrugOrderDetailsAdapterData.VIEW_TYPE_COST_INFO_ITEM,
                R.layout.drug_order_details_v2_cost_info_item);
        addItemType(DrugOrderDetailsAdapterData.VIEW_TYPE_TOTAL_INFO_ITEM,
                R.layout.drug_order_details_v2_total_info_item);
        addItemType(DrugOrderDetailsAdapterData.VIEW_TYPE_DIVIDING_LINE_ITEM,
                R.layout.drug_order_details_v2_dividing_line_item);
        addItemType(DrugOrderDetailsAdapterData.VIEW_TYPE_PLACE_HOLDER_ITEM,
                R.layout.drug_order_details_v2_place_holder_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugOrderDetailsAdapterData item) {
        // Dispatches on the holder's view type, which comes from the item's getItemType; the
        // basic, cost and total cases reuse one binder and differ only in which key and value
        // TextView IDs receive the text.
        switch (helper.getItemViewType()) {
            case DrugOrderDetailsAdapterData.VIEW_TYPE_BASIC_INFO_ITEM:
                refreshKeyValuePairItemView(helper, item.getKeyValuePair(),
                        R.id.basic_info_key, R.id.basic_info_value);
                break;
            case DrugOrderDetailsAdapterData.VIEW_TYPE_COST_INFO_ITEM:
                refreshKeyValuePairItemView(helper, item.getKeyValuePair(),
                        R.id.cost_info_key, R.id.cost_info_value);
                break;
            case DrugOrderDetailsAdapterData.VIEW_TYPE_TOTAL_INFO_ITEM:
                refreshKeyValuePairItemView(helper, item.getKeyValuePair(),
                        R.id.total_info_key, R.id.total_info_value);
                break;
            case DrugOrderDetailsAdapterData.VIEW_TYPE_DRUG_INFO_ITEM:
                refreshDrugInfoItemView(helper, item.getDrugInfo());
                break;
            // The divider layout has no data-bound views, so nothing is set.
            case DrugOrderDetailsAdapterData.VIEW_TYPE_DIVIDING_LINE_ITEM:
                break;
            case DrugOrderDetailsAdapterData.VIEW_TYPE_PLACE_HOLDER_ITEM:
                // The item's height is a pixel value, since the presenter passes a pixel offset;
                // the params are set back on the view so it is laid out again with the new height.
                View convertView = helper.getConvertView();
                ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
                layoutParams.height = item.getPlaceHolderItemHeight();
                convertView.setLayoutParams(layoutParams);
                break;
            // Reached only for a type not handled above; the row keeps whatever its layout shows,
            // and an error is logged.
            default:
                Logger.e(TAG, "Unknown view type." + "type=" + helper.getItemViewType());
        }
    }

    /**
     * 刷新“药品信息”的视图
     *
     * @param helper     {@link BaseViewHolder}
     * @param drugInfo   {@link SimpleDrugInfo}
     */
    private void refreshDrugInfoItemView(BaseViewHolder helper, SimpleDrugInfo drugInfo) {
        // A null drug clears all four TextViews instead of returning untouched, because a recycled
        // holder would otherwise still show the previous drug's text.
        if (null == drugInfo) {
            Logger.d(TAG, "refreshBasicInfoItemView: drugInfo is null!");
            helper.setText(R.id.drug_info_name, "");
            helper.setText(R.id.drug_info_price, "");
            helper.setText(R.id.drug_info_unit, "");
            helper.setText(R.id.drug_info_number, "");
            return;
        }
        String name = drugInfo.getName();
        // A drug without a name is treated like a missing drug, and the whole row is blanked even
        // if price, unit or number are present.
        if (TextUtils.isEmpty(name)) {
            Logger.d(TAG, "refreshBasicInfoItemView: drugInfo is null!");
            helper.setText(R.id.drug_info_name, "");
            helper.setText(R.id.drug_info_price, "");
            helper.setText(R.id.drug_info_unit, "");
            helper.setText(R.id.drug_info_number, "");
            return;
        }
        helper.setText(R.id.drug_info_name, name);
        String price = drugInfo.getPrice();
        // Null or empty optional fields become "", so a drug with a name and a null price shows
        // the name with an empty price cell.
        price = TextUtils.isEmpty(price) ? "" : price;
        helper.setText(R.id.drug_info_price, price);
        String unit = drugInfo.getUnit();
        unit = TextUtils.isEmpty(unit) ? "" : unit;
        helper.setText(R.id.drug_info_unit, unit);
        String number = drugInfo.getNumber();
        number = TextUtils.isEmpty(number) ? "" : number;
        helper.setText(R.id.drug_info_number, number);
    }

    /**
     * 刷新基本的kv型布局，如：“基本信息”、“费用信息”、“总计”
     *
     * @param helper        {@link BaseViewHolder}
     * @param keyValuePair  {@link KeyValue}
     * @param viewKey       用于显示key的Text控件的资源ID
     * @param viewValue     用于显示value的Text控件的资源ID
     */
    private void refreshKeyValuePairItemView(BaseViewHolder helper, KeyValue keyValuePair,
                                            int viewKey, int viewValue) {
        // Same blanking rule as the drug row: both TextViews are cleared so a recycled holder
        // carries no stale key or value.
        if (null == keyValuePair) {
            Logger.d(TAG, "refreshBasicInfoItemView: keyValue pair is null!");
            helper.setText(viewKey, "");
            helper.setText(viewValue, "");
            return;
        }
        String key = keyValuePair.getKey();
        // An empty key blanks the value too, whereas a pair with a key and a null value shows the
        // key next to a blank value.
        if (TextUtils.isEmpty(key)) {
            Logger.d(TAG, "refreshBasicInfoItemView: key is empty!");
            helper.setText(viewKey, "");
            helper.setText(viewValue, "");
            return;
        }
        helper.setText(viewKey, key);
        String value = keyValuePair.getValue();
        value = TextUtils.isEmpty(value) ? "" : value;
        helper.setText(viewValue, value);
    }

}
