/*
 * Describes one row of the order detail list. Its integer view type, returned through getItemType,
 * selects the layout in DrugOrderDetailsAdapter, and the other fields hold the payload that type's
 * binder reads. Key/value rows carry a KeyValue, drug rows a SimpleDrugInfo, placeholder rows a
 * pixel height, and divider rows nothing. The static factory methods pair each type with its
 * payload, and the presenter builds every row through them.
 */
package com.health.patient.mydrugorder.v2.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evtario.appbase.bean.KeyValue;

/**
 * 药品订单详情列表适配器使用的数据
 */
public class DrugOrderDetailsAdapterData implements MultiItemEntity {

    /**
     * 未设置视图类型，默认值
     */
    public static final int VIEW_TYPE_NOT_SET = 0;

    /**
     * “订单基本信息”的视图类型
     */
    public static final int VIEW_TYPE_BASIC_INFO_ITEM = 1;

    /**
     * “分隔线”的视图类型
     */
    public static final int VIEW_TYPE_DIVIDING_LINE_ITEM = 2;

    /**
     * “药品信息”的视图类型
     */
    public static final int VIEW_TYPE_DRUG_INFO_ITEM = 3;

    /**
     * “费用信息”的视图类型
     */
    public static final int VIEW_TYPE_COST_INFO_ITEM = 4;

    /**
     * “总计”的视图类型
     */
    public static final int VIEW_TYPE_TOTAL_INFO_ITEM = 5;

    /**
     * “占位布局”的视图类型
     */
    public static final int VIEW_TYPE_PLACE_HOLDER_ITEM = 6;

    /**
     * 当前视图的类型
     */
    private int viewType = VIEW_TYPE_NOT_SET;

    /**
     * 表示是否显示分隔线，默认不显示
     */
    private boolean showDividerLine = false;

    /**
     * 以键值对形式显示的内容
     */
    private KeyValue keyValuePair;

    /**
     * 药品信息
     */
    private SimpleDrugInfo simpleDrugInfo;

    /**
     * 占位布局的item的高度
     */
    private int placeHolderItemHeight;

    /**
     * 构造方法
     *
     * @param viewType 视图类型
     */
    public DrugOrderDetailsAdapterData(int viewType) {
        // Only the type is set, so keyValuePair and simpleDrugInfo stay null and
        // placeHolderItemHeight stays 0 until their setters are called.
        this.viewType = viewType;
    }

    /**
     * 构造方法
     *
     * @param viewType     视图类型
     * @param keyValuePair 视图中的成员
     */
    public DrugOrderDetailsAdapterData(int viewType, KeyValue keyValuePair) {
        // The adapter reads keyValuePair only for the basic, cost and total types; with any other
        // type the pair is stored but not displayed.
        this.viewType = viewType;
        this.keyValuePair = keyValuePair;
    }

    /**
     * 构造方法
     *
     * @param drugInfo 药品信息
     */
    public DrugOrderDetailsAdapterData(SimpleDrugInfo drugInfo) {
        // The type is fixed to VIEW_TYPE_DRUG_INFO_ITEM; a null drugInfo is accepted and produces
        // a blank drug row in the adapter.
        viewType = VIEW_TYPE_DRUG_INFO_ITEM;
        simpleDrugInfo = drugInfo;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public KeyValue getKeyValuePair() {
        return keyValuePair;
    }

    public void setKeyValuePair(KeyValue keyValuePair) {
        this.keyValuePair = keyValuePair;
    }

    public SimpleDrugInfo getDrugInfo() {
        return simpleDrugInfo;
    }

    public void setDrugInfo(SimpleDrugInfo drugInfo) {
        this.simpleDrugInfo = drugInfo;
    }

    /**
     * Set by the presenter on drug rows: false for the first drug and true for each later one.
     */
    public boolean isShowDividerLine() {
        return showDividerLine;
    }

    public void setShowDividerLine(boolean showDividerLine) {
        this.showDividerLine = showDividerLine;
    }

    /**
     * Read by the adapter as the placeholder row's layout height in pixels; 0 unless set.
     */
    public int getPlaceHolderItemHeight() {
        return placeHolderItemHeight;
    }

    public void setPlaceHolderItemHeight(int placeHolderItemHeight) {
        this.placeHolderItemHeight = placeHolderItemHeight;
    }

    /**
     * 创建一个“基本信息”item的数据
     *
     * @param keyValuePair 要显示的内容
     * @return {@link DrugOrderDetailsAdapterData}
     */
    public static DrugOrderDetailsAdapterData createBasicInfoItemData(KeyValue keyValuePair) {
        return new DrugOrderDetailsAdapterData(VIEW_TYPE_BASIC_INFO_ITEM, keyValuePair);
    }

    /**
     * 创建一个“药品”item的数据
     *
     * @param drugInfo 药品信息
     * @return {@link DrugOrderDetailsAdapterData}
     */
    public static DrugOrderDetailsAdapterData createDrugInfoItemData(SimpleDrugInfo drugInfo) {
        return new DrugOrderDetailsAdapterData(drugInfo);
    }

    /**
     * 创建一个“费用信息”item的数据
     *
     * @param keyValuePair 要显示的内容
     * @return {@link DrugOrderDetailsAdapterData}
     */
    public static DrugOrderDetailsAdapterData createCostInfoItemData(KeyValue keyValuePair) {
        return new DrugOrderDetailsAdapterData(VIEW_TYPE_COST_INFO_ITEM, keyValuePair);
    }

    /**
     * 创建一个“总计”item的数据
     *
     * @param keyValuePair 要显示的内容
     * @return {@link DrugOrderDetailsAdapterData}
     */
    public static DrugOrderDetailsAdapterData createTotalInfoItemData(KeyValue keyValuePair) {
        return new DrugOrderDetailsAdapterData(VIEW_TYPE_TOTAL_INFO_ITEM, keyValuePair);
    }

    /**
     * 创建一个“分隔线”item的数据
     *
     * @return {@link DrugOrderDetailsAdapterData}
     */
    public static DrugOrderDetailsAdapterData createDividerItemData() {
        return new DrugOrderDetailsAdapterData(VIEW_TYPE_DIVIDING_LINE_ITEM);
    }

    /**
     * 创建一个“占位布局”item的数据
     *
     * @param height 占位布局的高度
     * @return {@link DrugOrderDetailsAdapterData}
     */
    public static DrugOrderDetailsAdapterData createPlaceHolderItemData(int height) {
        // No constructor takes a height, so it is applied through the setter;
        // createPlaceHolderItemData(27), for example, gives type 6 with height 27.
        DrugOrderDetailsAdapterData adapterData = new DrugOrderDetailsAdapterData(VIEW_TYPE_PLACE_HOLDER_ITEM);
        adapterData.setPlaceHolderItemHeight(height);
        return adapterData;
    }

    /**
     * The multi-item adapter uses this value to choose the layout registered in
     * DrugOrderDetailsAdapter's constructor; it returns the raw viewType, so a type changed
     * through setViewType is seen the next time the adapter asks.
     */
    @Override
    public int getItemType() {
        return viewType;
    }

}
