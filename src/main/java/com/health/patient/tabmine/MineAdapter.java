/*
 * Binds the heterogeneous rows of the "mine" tab list (membership header, user info, navigation
 * entries and two kinds of divider) to their layouts. The constructor registers one layout per
 * MineAdapterData view type, and convert sends each row to a refresh method chosen by that type. A
 * navigation row is built step by step from its FirstPageItemInfo: icon, title, red point,
 * subtitle, right arrow and linked-account icons. The callbacks, red-point map and account-icon
 * flags are set by the host through public setters and are read only while a row is bound, so a
 * change to them shows only after the rows are bound again.
 */
package com.health.patient.tabmine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.ConstantDef;
import com.health.patient.membership.MembershipInfoModel;
import com.health.patient.membership.MineActivityV2HeaderView;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.patientbase.bean.PatientInfoModel;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;

import java.util.List;
import java.util.Map;

public class MineAdapter extends BaseMultiItemQuickAdapter<MineAdapterData, BaseViewHolder> {

    /**
     * Used for every resource lookup during binding: strings, colors and drawable identifiers by
     * name.
     */
    private Context context;
    /**
     * Handed to the header view on every bind; it stays null until setHeaderViewCallback is
     * called, and is passed on as it is.
     */
    private MineActivityV2HeaderView.Callback headerViewCallback;
    private UserInfoView.Callback userInfoViewCallback;

    /**
     * Maps a navigation function id to the key whose stored red-point count decides that row's
     * dot; null or empty turns this lookup off.
     */
    private Map<String, String> showRedPointFunctionIdMap;
    /**
     * These three flags are set together by setAssociateAccountsData and apply only to rows that
     * ConstantDef.isAssociatedAccount accepts.
     */
    private boolean showQQIcon;
    private boolean showWxIcon;
    private boolean showWbIcon;

    public MineAdapter(Context context, List<MineAdapterData> data) {
        super(data);
        this.context = context;
        // The five registered types are exactly the five constants MineAdapterData defines, each
        // paired with its own layout.
        addItemType(MineAdapterData.VIEW_TYPE_MEMBERSHIP_INFO, R.layout.mine_activity_v2_header_view);
        addItemType(MineAdapterData.VIEW_TYPE_NAVIGATION_ITEM, com.health.im.R.layout.navigation_item);
        addItemType(MineAdapterData.VIEW_TYPE_SPLIT_GROUPS, R.layout.dividing_view_height_10dp);
        addItemType(MineAdapterData.VIEW_TYPE_SPLIT_ITEMS, R.layout.dividing_view_height_1px_marginleft_15dp);
        addItemType(MineAdapterData.VIEW_TYPE_USER_INFO_ITEM, R.layout.user_info_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAdapterData item) {
        // The holder's view type comes from the item's getItemType, so this switch agrees with the
        // layout that was inflated for the row.
        switch (helper.getItemViewType()) {
            case MineAdapterData.VIEW_TYPE_MEMBERSHIP_INFO:
                refreshMembershipView(helper, item.getMembershipInfoModel());
                break;
            case MineAdapterData.VIEW_TYPE_NAVIGATION_ITEM:
                refreshNavigationItemView(helper, item.getFirstPageItemInfo());
                break;
            case MineAdapterData.VIEW_TYPE_SPLIT_GROUPS:
            // Divider rows are static layouts with nothing to bind.
            case MineAdapterData.VIEW_TYPE_SPLIT_ITEMS:
                break;
            case MineAdapterData.VIEW_TYPE_USER_INFO_ITEM:
                refreshUserInfoView(helper, item.getPatientInfoModel());
                break;
            default:
                Logger.e(TAG, "Unknown view type."
                        + "type=" + helper.getItemViewType());
                break;
        }
    }

    public void setHeaderViewCallback(MineActivityV2HeaderView.Callback callback) {
        this.headerViewCallback = callback;
    }

    public void setUserInfoCallback(UserInfoView.Callback callback) {
        this.userInfoViewCallback = callback;
    }

    /**
     * Callback and data are set again on each bind, so a recycled header view always points at the
     * current callback and model.
     */
    private void refreshMembershipView(BaseViewHolder helper, MembershipInfoModel membershipInfoModel) {
        MineActivityV2HeaderView membershipInfoView = helper.getView(R.id.header_view);
        if (membershipInfoView == null) {
            Logger.d(TAG, "membershipInfoView is null!");
            return;
        }
        membershipInfoView.setCallback(headerViewCallback);
        membershipInfoView.refreshUI(membershipInfoModel);
    }

    private void refreshUserInfoView(BaseViewHolder helper, PatientInfoModel patientInfoModel) {
        UserInfoView userInfoView = helper.getView(R.id.user_info_rl);
        if (userInfoView == null) {
            Logger.d(TAG, "userInfoView is null!");
            return;
        }
        userInfoView.setCallback(userInfoViewCallback);
        userInfoView.refreshUI(patientInfoModel);
    }

    /**
     * A null entry hides the whole row layout rather than showing an empty row.
     */
    private void refreshNavigationItemView(BaseViewHolder helper, FirstPageItemInfo firstPageItemInfo) {
        if (firstPageItemInfo == null) {
            Logger.d(TAG, "firstPageItemInfo: drugInfo is null!");
            helper.getView(com.health.im.R.id.navigation_item_layout).setVisibility(View.GONE);
            return;
        }

        // Must run before setRedPoint, because setRedPoint's fallback branch reads the flag this
        // call writes into the item.
        initShowRedPoint(firstPageItemInfo);

        setImageIcon(firstPageItemInfo, helper.getView(com.health.im.R.id.navigation_item_icon), firstPageItemInfo.getDefaulticon(), context);
        setTitle(helper.getView(com.health.im.R.id.navigation_item_title), firstPageItemInfo);
        setRedPoint(helper.getView(com.health.im.R.id.navigation_item_red_point), firstPageItemInfo);
        setSubtitle(helper.getView(com.health.im.R.id.navigation_item_subtitle), firstPageItemInfo);
        setRightArrow(helper.getView(com.health.im.R.id.navigation_item_right_arrow), firstPageItemInfo);
        setAssociateAccountIcons(helper, firstPageItemInfo.getFuncionid());
    }

    /**
     * A remote icon URL takes priority; otherwise iconStr is resolved as a drawable name in the
     * app package. getIdentifier returns 0 when no drawable has that name, so for an empty URL and
     * an unknown name the icon is hidden instead of showing a blank image.
     */
    private void setImageIcon(FirstPageItemInfo pageItemInfo, ImageView ivPhoto, String iconStr, Context context) {
        if (ivPhoto != null) {
            String iconUrl = pageItemInfo.getIconurl();
            if (StringUtil.isEmpty(iconUrl)) {
                if (iconStr == null) {
                    ivPhoto.setVisibility(View.GONE);
                    return;
                }
                int resID = context.getResources().getIdentifier(iconStr, "drawable", context.getPackageName());
                if (resID != 0) {
                    ivPhoto.setVisibility(View.VISIBLE);
                    ivPhoto.setImageResource(resID);
                } else {
                    ivPhoto.setVisibility(View.GONE);
                }
            } else {
                ivPhoto.setVisibility(View.VISIBLE);
                ImageUtils.setImage(iconUrl, ivPhoto, com.health.im.R.drawable.default_loading_image);
            }
        }
    }

    /**
     * The title text is resolved through FirstPageItemInfo.getTitle with the context. When
     * isStatus is true the title takes the secondary color; setSubtitle then shows the
     * prompt_release_soon string and setRightArrow hides the arrow.
     */
    private void setTitle(TextView titleTextView, FirstPageItemInfo firstPageItemInfo) {
        titleTextView.setText(FirstPageItemInfo.getTitle(context, firstPageItemInfo.getTitle()));
        int titleColorResId;
        if (firstPageItemInfo.isStatus()) {
            titleColorResId = com.seldafen.R.color.default_sec_color;
        } else {
            titleColorResId = com.seldafen.R.color.color_333333;
        }

        titleTextView.setTextColor(context.getResources().getColor(titleColorResId));
    }

    private void setSubtitle(TextView subtitleTextView, FirstPageItemInfo firstPageItemInfo) {
        // The status case wins over any subtitle the item carries; without it, an empty subtitle
        // hides the view.
        if (firstPageItemInfo.isStatus()) {
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setTextColor(context.getResources().getColor(com.seldafen.R.color.default_sec_color));
            subtitleTextView.setText(context.getString(com.seldafen.R.string.prompt_release_soon));
        } else {
            String subtitle = firstPageItemInfo.getSubtitle();
            if (TextUtils.isEmpty(subtitle)) {
                subtitleTextView.setVisibility(View.GONE);
            } else {
                subtitleTextView.setTextColor(context.getResources().getColor(com.seldafen.R.color.default_sec_color));
                subtitleTextView.setVisibility(View.VISIBLE);
                subtitleTextView.setText(subtitle);
            }
        }
    }

    /**
     * Three fixed function ids each check the stored count kept under that same id, and the
     * drug-order id checks getRedPointItemDrugOrderValue(0). Every other id uses the flag set by
     * initShowRedPoint. In each case a value above 0 shows the dot and 0 hides it.
     */
    private void setRedPoint(ImageView redPointImageView, FirstPageItemInfo firstPageItemInfo) {
        if (TextUtils.equals("zaixianjiaofei", firstPageItemInfo.getFuncionid())) {
            if (AppSharedPreferencesHelper.getRedPointCount("zaixianjiaofei") > 0) {
                redPointImageView.setVisibility(View.VISIBLE);
            } else {
                redPointImageView.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("jianyanbaogao", firstPageItemInfo.getFuncionid())) {
            if (AppSharedPreferencesHelper.getRedPointCount("jianyanbaogao") > 0) {
                redPointImageView.setVisibility(View.VISIBLE);
            } else {
                redPointImageView.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("jianchabaogao", firstPageItemInfo.getFuncionid())) {
            if (AppSharedPreferencesHelper.getRedPointCount("jianchabaogao") > 0) {
                redPointImageView.setVisibility(View.VISIBLE);
            } else {
                redPointImageView.setVisibility(View.GONE);
            }
        } else if (isDrugOrder(firstPageItemInfo.getFuncionid())) {
            if (AppSharedPreferencesHelper.getRedPointItemDrugOrderValue(0) > 0) {
                redPointImageView.setVisibility(View.VISIBLE);
            } else {
                redPointImageView.setVisibility(View.GONE);
            }
        } else {// 其他的
            if (firstPageItemInfo.isShowRedPoint()) {
                redPointImageView.setVisibility(View.VISIBLE);
            } else {
                redPointImageView.setVisibility(View.GONE);
            }
        }
    }

    private void setRightArrow(ImageView rightArrowImageView, FirstPageItemInfo firstPageItemInfo) {
        if (firstPageItemInfo.isStatus()) {
            rightArrowImageView.setVisibility(View.GONE);
        } else {
            rightArrowImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * TextUtils.equals treats a null id as not matching instead of throwing.
     */
    private boolean isDrugOrder(String functionId) {
        return TextUtils.equals("yaopindingdan", functionId);
    }

    /**
     * Writes the result into the item on every bind, so a flag from an earlier bind never lingers.
     */
    private void initShowRedPoint(FirstPageItemInfo item) {
        boolean showRedPoint = isShowRedPoint(item.getFuncionid());
        if (showRedPoint) {
            item.setShowRedPoint(true);
        } else {
            item.setShowRedPoint(false);
        }
    }

    /**
     * The map is kept by reference; later changes the caller makes to it take effect at the next
     * bind.
     */
    public void setShowRedPointFunctionIds(Map<String, String> showRedPointFunctionIdMap) {
        this.showRedPointFunctionIdMap = showRedPointFunctionIdMap;
    }

    /**
     * The lookup key is the map's value, not the function id. For example, with the map {"a" ->
     * "b"}, id "a" shows the dot when the count stored under "b" is 3, and an id missing from the
     * map gives false without reading any count.
     */
    private boolean isShowRedPoint(String functionId) {
        if (showRedPointFunctionIdMap == null || showRedPointFunctionIdMap.isEmpty()) {
            return false;
        }
        return showRedPointFunctionIdMap.containsKey(functionId) &&
                AppSharedPreferencesHelper.getRedPointCount(showRedPointFunctionIdMap.get(functionId)) > 0;
    }

    public void setAssociateAccountsData(boolean showQQIcon, boolean showWxIcon, boolean showWbIcon) {
        this.showQQIcon = showQQIcon;
        this.showWxIcon = showWxIcon;
        this.showWbIcon = showWbIcon;
    }

    /**
     * The null checks let the method run on a layout that lacks these views. Rows that are not
     * linked-account rows hide all three icons, so a recycled view does not keep icons left over
     * from an earlier item.
     */
    private void setAssociateAccountIcons(BaseViewHolder helper, String functionId) {
        View qq = helper.getView(com.health.im.R.id.login_qq);
        View wx = helper.getView(com.health.im.R.id.login_wx);
        View wb = helper.getView(com.health.im.R.id.login_wb);

        if (ConstantDef.isAssociatedAccount(functionId)) {
            if (qq != null) {
                qq.setVisibility(showQQIcon ? View.VISIBLE : View.GONE);
            }
            if (wx != null) {
                wx.setVisibility(showWxIcon ? View.VISIBLE : View.GONE);
            }
            if (wb != null) {
                wb.setVisibility(showWbIcon ? View.VISIBLE : View.GONE);
            }
        } else {
            if (qq != null) {
                qq.setVisibility(View.GONE);
            }
            if (wx != null) {
                wx.setVisibility(View.GONE);
            }
            if (wb != null) {
                wb.setVisibility(View.GONE);
            }
        }
    }
}
