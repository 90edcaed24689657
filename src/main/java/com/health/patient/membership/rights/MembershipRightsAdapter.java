/*
 * Turns a membership rights model into a flat list of typed rows for a multi-type recycler
 * adapter. setNewData rebuilds the list in a fixed order: the membership info row, then the
 * discount, then the rights group title with its items, then the level description. A divider row
 * goes before each of those later sections that has data. convert then binds each row by its view
 * type, and formatStr turns null or empty text into empty strings before any text or image call.
 */
package com.health.patient.membership.rights;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.patient.membership.MembershipInfoModel;
import com.health.patient.membership.MembershipInfoView;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MembershipRightsAdapter
        extends BaseMultiItemQuickAdapter<MembershipRightsAdapterData, BaseViewHolder> {
    private final String TAG = getClass().getSimpleName();

    /**
     * Reused for every rebuild and handed to the base adapter as its data, so it is cleared at the
     * start of each setNewData.
     */
    private List<MembershipRightsAdapterData> dataList = new ArrayList<>();

    /**
     * Read at bind time, so a callback set after rows are shown applies only to rows bound
     * afterwards.
     */
    private MembershipInfoView.Callback membershipInfoViewCallback;

    public MembershipRightsAdapter() {
        // Starts empty; rows arrive only through setNewData.
        super(new ArrayList<>());

        // View type
        addItemType(1,
                R.layout.membership_info_view);
        addItemType(2,
                R.layout.membership_discount_view);
        addItemType(3,
                R.layout.membership_group_title_view);
        addItemType(4,
                R.layout.membership_navigation_item_view);
        // Types 4 and 5 share one layout: type 4 shows a subtitle, while type 5 hides it and loads
        // its icon with setHospitalImage.
        addItemType(5,
                R.layout.membership_navigation_item_view);
        // Type 6 rows are dividers and need no binding.
        addItemType(6,
                R.layout.dividing_view_height_6dp);
    }

    /**
     * Example: a model with a titled discount, a rights group holding two items and a level
     * description with an icon yields nine rows: info, divider, discount, divider, group title,
     * item, item, divider, level description. The membership info row is always first, even when
     * its model is null.
     */
    public void setNewData(MembershipRightsModel membershipRightsModel) {
        dataList.clear();
        addMembershipInfo(membershipRightsModel.getMembership());
        addMembershipDiscount(membershipRightsModel.getDiscountInfo());
        addMembershipRight(membershipRightsModel.getRightInfo());
        addLevelDescription(membershipRightsModel.getLevelDescription());

        // Resolves to the base adapter's List overload, not to this method, because dataList is a
        // List.
        setNewData(dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipRightsAdapterData item) {
        if (item == null) {
            Logger.e(TAG, "MembershipRightsAdapterData is null!");
        } else {
            // Dispatches on the row's view type as registered in the constructor; an unregistered
            // type is only logged.
            switch (helper.getItemViewType()) {
                case 1:
                    refreshMembershipView(helper, item.getMembership());
                    break;
                case 2:
                    refreshDiscountView(helper, item.getMembershipItemData());
                    break;
                case 3:
                    refreshGroupTitleView(helper, item.getMembershipItemData());
                    break;
                case 4:
                    refreshNavigationItemView(helper, item.getMembershipItemData());
                    break;
                case 5:
                    refreshLevelDescription(helper, item.getMembershipItemData());
                    break;
                case 6:
                    break;
                default:
                    Logger.e(TAG, "Unknown view type." + "type=" + helper.getItemViewType());
                    break;
            }
        }
    }

    private void refreshMembershipView(BaseViewHolder helper, MembershipInfoModel membershipInfoModel) {
        MembershipInfoView membershipInfoView = helper.getView(R.id.membership_info_layout);
        if (membershipInfoView == null) {
            Logger.e(TAG, "membershipInfoView is null!");
        } else {
            membershipInfoView.setCallback(membershipInfoViewCallback);
            // The switch-card control is hidden on this screen each time the view is bound.
            membershipInfoView.setShowSwitchTreatmentCard(false);
            membershipInfoView.refreshUI(membershipInfoModel);
        }
    }

    private void refreshDiscountView(BaseViewHolder helper,
                                     MembershipItemData membershipItemData) {
        if (membershipItemData == null) {
            Logger.e(TAG, "membershipItemData is null!");
        } else {
            helper
                    .setText(R.id.discount_title, formatStr(membershipItemData.getTitle()))
                    .setText(R.id.discount_subtitle, formatStr(membershipItemData.getSubtitle()));
            ImageUtils.setHospitalImage(formatStr(membershipItemData.getIcon()),
                    (ImageView) helper.getView(R.id.discount_icon));
        }
    }

    private void refreshGroupTitleView(BaseViewHolder helper,
                                       MembershipItemData membershipItemData) {
        if (membershipItemData == null) {
            Logger.e(TAG, "membershipItemData is null!");
        } else {
            helper.setText(R.id.membership_group_title,
                    formatStr(membershipItemData.getTitle()));
        }
    }

    private void refreshNavigationItemView(BaseViewHolder helper,
                                           MembershipItemData membershipItemData) {
        if (membershipItemData == null) {
            Logger.e(TAG, "membershipItemData is null!");
        } else {
            // The subtitle is made visible explicitly because navigation and level description
            // rows share a layout and level description rows hide it; a recycled holder could
            // otherwise keep it hidden.
            helper
                    .setText(com.health.im.R.id.item_title, formatStr(membershipItemData.getTitle()))
                    .setVisible(com.health.im.R.id.item_subtitle, true)
                    .setText(com.health.im.R.id.item_subtitle, formatStr(membershipItemData.getSubtitle()));
            ImageUtils.setImage(formatStr(membershipItemData.getIcon()),
                    (ImageView) helper.getView(com.health.im.R.id.item_icon),
                    com.health.im.R.drawable.default_loading_image);
        }
    }

    private void refreshLevelDescription(BaseViewHolder helper,
                                         MembershipItemData membershipItemData) {
        if (membershipItemData == null) {
            Logger.e(TAG, "membershipItemData is null!");
        } else {
            helper
                    .setText(com.health.im.R.id.item_title, formatStr(membershipItemData.getTitle()))
                    .setVisible(com.health.im.R.id.item_subtitle, false);
            ImageUtils.setHospitalImage(formatStr(membershipItemData.getIcon()),
                    (ImageView) helper.getView(com.health.im.R.id.item_icon));
        }
    }

    private void addMembershipInfo(MembershipInfoModel membershipInfoModel) {
        dataList.add(new MembershipRightsAdapterData(membershipInfoModel));
    }

    private void addSplitGroupsData() {
        dataList.add(MembershipRightsAdapterData.generateSplitGroupsData());
    }

    private void addMembershipDiscount(MembershipItemData discountData) {
        // Skipped, with no divider, when the discount is null or has neither title nor icon; a
        // title alone or an icon alone is enough to show it.
        if (discountData == null) {
            Logger.e(TAG, "discountData is null!");
        } else if (TextUtils.isEmpty(discountData.getTitle())
                && TextUtils.isEmpty(discountData.getIcon())) {
            Logger.e(TAG, "discountData is empty!");
        } else {
            addSplitGroupsData();

            dataList.add(
                    new MembershipRightsAdapterData(2,
                            discountData));
        }
    }

    private void addMembershipRight(MembershipGroupData membershipGroupData) {
        if (membershipGroupData == null) {
            Logger.e(TAG, "Membership rights info is null!");
        } else {
            addSplitGroupsData();

            // The group title is carried as a separate item that holds only the title.
            MembershipItemData groupTitleData = new MembershipItemData();
            groupTitleData.setTitle(membershipGroupData.getTitle());

            dataList
                    .add(new MembershipRightsAdapterData(3,
                            groupTitleData));

            List<MembershipItemData> itemDataList = membershipGroupData.getList();
            // An empty or null item list still leaves the divider and the group title in place.
            if (itemDataList == null || itemDataList.isEmpty()) {
                Logger.d(TAG, "itemDataList is null!");
            } else {
                for (MembershipItemData membershipItemData : itemDataList) {
                    dataList.add(
                            new MembershipRightsAdapterData(4,
                                    membershipItemData));
                }
            }
        }
    }

    private void addLevelDescription(MembershipItemData membershipItemData) {
        // Same rule as the discount section: the description is shown when either the icon or the
        // title is present.
        if (membershipItemData == null) {
            Logger.d(TAG, "membershipItemData is null!");
        } else if (TextUtils.isEmpty(membershipItemData.getIcon())
                && TextUtils.isEmpty(membershipItemData.getTitle())) {
            Logger.d(TAG, "membershipItemData is empty!");
        } else {
            addSplitGroupsData();
            dataList.add(new MembershipRightsAdapterData(5,
                    membershipItemData));
        }
    }

    /**
     * Maps null and "" to "" and returns any other text unchanged.
     */
    private String formatStr(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public void setMembershipInfoViewCallback(MembershipInfoView.Callback callback) {
        membershipInfoViewCallback = callback;
    }
}
