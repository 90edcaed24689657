/*
 * Shows a read-only group chat of notices and reminders and turns taps on reminder messages into
 * navigation. onViewClicked checks the message's link type and hands it to one of four handlers.
 * Each handler parses the message content as JSON into a bean, then picks a native screen or a web
 * page from the bean's type fields. Types it does not know show an app-upgrade prompt. The
 * mLastTime field is shared across V1 reminder clicks and feeds their statistics reports, and
 * group-rename events keep the title current.
 */
package com.garbenor.im.ui.simpleimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Strings;
import com.telrinia.prescription.detail.PrescriptionDetailV2Activity;
import com.telrinia.writecase.WriteCaseInfoActivity;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.AppBaseApplication;
import com.evtario.appbase.bean.NoticeInfo;
import com.evtario.appbase.bean.RemindInfo;
import com.evtario.appbase.bean.RemindInfoV2;
import com.evtario.appbase.bean.UnifiedRemindInfo;
import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.statistics.StatisticsUtils;
import com.garbenor.core.BaseActivity;
import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.XApplication;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.BaseChatActivity;
import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

public class NoticeChatActivity extends BaseChatActivity {

    private static String TAG = NoticeChatActivity.class.getSimpleName();

    /**
     * Wall-clock milliseconds of the last V1 reminder click that was handled, passed to each
     * statistics report before it is updated. It starts at 0, so the first report after launch
     * gets 0, and unsupported types never update it.
     */
    private long mLastTime;

    public static void launch(Activity activity, String id, String name) {
        Intent it = new Intent(activity, NoticeChatActivity.class);
        it.putExtra("id", id);
        it.putExtra("name", name);
        // CLEAR_TOP reuses an existing instance in the task and removes the activities above it
        // instead of stacking a second chat screen; "id" and "name" are the extra keys this
        // screen's title is built from.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //chatActivity为目标Activity
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it relies on mTextViewTitle, mId and mName already
        // being set by then.
        setName(mTextViewTitle, mId, mName);
        // Hiding the input box makes the notice chat view-only for the user.
        mEditView.setVisibility(View.GONE);
        mListView.setBackgroundResource(R.color.default_bg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onInitAttribute(BaseActivity.BaseAttribute ba) {
        super.onInitAttribute(ba);
        ba.mActivityLayoutId = FindIDUtils.getLayoutResIDByName(this, "activity_chat_xbcx");
        ba.mTitleText = getGroupTitleStr();
    }

    /**
     * Adds the member count when it is positive, for example name "Notices" with 12 members gives
     * "Notices(12)"; a count of 0 or less leaves the plain name.
     */
    protected String getGroupTitleStr() {
        String grouptitle = mName;
        int groupCount = AppBaseApplication.getInstance().getGRoupMemberCount(mId);
        if (groupCount > 0) {
            grouptitle = mName + "(" + groupCount + ")";
        }
        return grouptitle;
    }

    @Override
    public void eventRunEnd(Event event) {
        super.eventRunEnd(event);
        int code = event.getEventCode();
        // Only a successful rename whose first parameter equals this chat's id changes the title,
        // and the second parameter is used as the new name as is, without a member count.
        if (code == EventCode.IM_ChangeGroupChatName) {
            if (event.isSuccess()) {
                String id = (String) event.getParamAtIndex(0);
                if (mId.equals(id)) {
                    String name = (String) event.getParamAtIndex(1);
                    mTextViewTitle.setText(name);
                }
            }
        }
    }

    @Override
    public void onViewClicked(XMessage xMessage, int nViewId) {
        // The checks run in order and the first matching link type wins; messages matching none
        // keep the base chat's click handling.
        if (xMessage.isRemindLinkTypeV1()) {
            onReminderMsgV1Click(xMessage);
        } else if (xMessage.isRemindLinkTypeV2()) {
            onReminderMsgV2Click(xMessage);
        } else if (xMessage.isUnifiedRemindLinkType()){
            onUnifiedRemindLinkClick(xMessage);
        } else if (xMessage.isWebLinkType()) {
            onWebLinkClick(xMessage);
        } else {     //其他类型
            super.onViewClicked(xMessage, nViewId);
        }
    }

    /**
     *  处理 V1 提醒消息的点击
     */
    private void onReminderMsgV1Click(XMessage xMessage){
        String contentStr = xMessage.getContent();
        if (StringUtil.isEmpty(contentStr)){
            Logger.d(TAG, "the content of message is empty, just return." + "contentStr:" + contentStr);
            return;
        }
        // The content is parsed to a JSONObject and then serialized again for the bean parser, so
        // unparsable content ends here or as a null bean and the handler returns without feedback.
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body == null) {
            return;
        }

        RemindInfo remindInfo = JSonUtils.parseObjectWithoutException(body.toJSONString(), RemindInfo.class);
        if (remindInfo == null) return;
        String type = remindInfo.getBusiness_type();
        String id = remindInfo.getRemind_id();
        XApplication xp = (XApplication)getApplication();
        String url = null;
        // Dispatches on business_type strings "1" to "10", with no "8"; TextUtils.equals makes a
        // null type fall through to the upgrade prompt. Types "2" and "3" only choose a URL here,
        // and the page opens at the end of the method.
        if (TextUtils.equals("1" ,type)) {// 预约门诊
            StatisticsUtils.reportViewKindlyReminderAppointmentVisitClickEvent(this, mLastTime);
            gotoAppointment(id);
        } else if (TextUtils.equals("2" ,type)) { // 检验单
            StatisticsUtils.reportViewKindlyReminderCheckVisitClickEvent(this, mLastTime);
            url = SystemFunction.getIMInspectUrl();
        } else if (TextUtils.equals("3", type)) { // 检查单
            StatisticsUtils.reportViewKindlyReminderPhysicalVisitClickEvent(this, mLastTime);
            url = SystemFunction.getIMCheckUrl();
        } else if (TextUtils.equals("4", type)) { // 预约详情
            xp.startScheduleAppointmentDetailActivity(id);
        } else if (TextUtils.equals("5", type)) { // 挂号详情
            xp.startCurrentAppointmentDetailActivity(id);
        } else if (TextUtils.equals("6", type)) { // 预约成功
            StatisticsUtils.reportViewKindlyReminderAppointmentSuccessClickEvent(this, mLastTime);
            xp.startScheduleAppointmentDetailActivity(id);
        } else if (TextUtils.equals("7", type)) { // 挂号成功
            xp.startCurrentAppointmentDetailActivity(id);
            StatisticsUtils.reportViewKindlyReminderRegistrationSuccessClickEvent(this, mLastTime);
        } else if (TextUtils.equals("9", type)) { //病历详情
            WriteCaseInfoActivity.start(this, id, false);
        } else if (TextUtils.equals("10", type)) { //处方
            PrescriptionDetailV2Activity.start(this, id);
        } else {
            // Returning here skips the stop-click report and leaves mLastTime unchanged for the
            // next click.
            showUpgradeTips();   //不支持的类型，提示升级app
            return;  //不支持的类型, 不走后面的状态上报
        }
        // Types "4" and "5" open a detail screen like "6" and "7" do, but they also send this
        // extra report.
        if (TextUtils.equals("4", type) ||
                TextUtils.equals("5", type)){
            StatisticsUtils.reportViewKindlyReminderStopClickEvent(this, mLastTime);
        }
        mLastTime = System.currentTimeMillis();

        // Only types "2" and "3" set url, so only they reach gotoH5, and only when the configured
        // URL is not empty.
        if (!StringUtil.isEmpty(url)){
            gotoH5(url, id);
        }
    }

    private void onReminderMsgV2Click(XMessage xMessage){
        String contentStr = xMessage.getContent();
        if (StringUtil.isEmpty(contentStr)){
            Logger.d(TAG, "the content of message is empty, just return." + "contentStr:" + contentStr);
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body == null) {
            Logger.e(TAG, "body is empty!");
            return;
        }

        RemindInfoV2 remindInfo = JSonUtils.parseObjectWithoutException(body.toJSONString(), RemindInfoV2.class);
        if (remindInfo == null) {
            Logger.d("url is null.");
            return;
        }
        //检验报告单详情
        if (remindInfo.isInspectionReportCreated()) {
            gotoWebViewActivity("" , WebLinkManager.getInspectionReportDetails(), remindInfo.getRemind_target_url_params());
        } else if (remindInfo.isExamineReportCreated()){  //检查报告单详情
            gotoWebViewActivity("" , WebLinkManager.getExamineReportDetails(), remindInfo.getRemind_target_url_params());
        } else if (remindInfo.isMedicalReportCreated()){  //体检报告详情
            gotoWebViewActivity("" , WebLinkManager.getMedicalReportDetails(), remindInfo.getRemind_target_url_params());
        } else if (remindInfo.isWaitingInLine()){  //候诊详情
            ((AppBaseApplication) getApplication()).gotoWaitingInLineDetailsActivity("", remindInfo.getRemind_target_url_params());
        } else {
            showUpgradeTips();
        }
    }

    private void showUpgradeTips() {
        ToastUtil.getInstance(this).showPromptDialog(getString(R.string.upgrade_app_tips));
    }

    private void onUnifiedRemindLinkClick(XMessage xMessage){
        String contentStr = xMessage.getContent();
        if (StringUtil.isEmpty(contentStr)){
            Logger.d(TAG, "the content of message is empty, just return." + "contentStr:" + contentStr);
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body == null) {
            Logger.e(TAG, "body is empty!");
            return;
        }

        UnifiedRemindInfo remindInfo = JSonUtils.parseObjectWithoutException(body.toJSONString(), UnifiedRemindInfo.class);
        if (remindInfo == null) {
            Logger.d("url is null.");
            return;
        }

        // Each sub type reads one key from the JSON in params: "url" for H5 pages, which is
        // resolved through the server navigation mapping before opening, and "prescriptionID" for
        // prescriptions. Medication reminders need no parameters.
        if (remindInfo.getSub_type().equals(UnifiedRemindInfo.H5_TYPE)){
            String url = JSONObject.parseObject(remindInfo.getParams()).getString("url");
            ((AppBaseApplication) getApplication()). gotoWebViewActivity("", SystemFunction.getRuntimeNavigationUrlFromServer(url));
        } else if (remindInfo.getSub_type().equals(UnifiedRemindInfo.PRESCRIPTION_ID)){
            String prescriptionID = JSONObject.parseObject(remindInfo.getParams()).getString("prescriptionID");
            ((BaseApplication) getApplication()).goToOutpatientPrescriptionDetailActivity(this, prescriptionID);
        } else if (remindInfo.getSub_type().equals(UnifiedRemindInfo.MEDICATION_REMINDER_ID)){
            ((BaseApplication) getApplication()).goToMedicationReminderListActivity(this);
        } else if (remindInfo.isBinHaiMember()) {   //宾海会员提醒点击事件
            handleBHMemberClickEvent(remindInfo.getParams());
        } else {
            showUpgradeTips();
        }
    }

    private void onWebLinkClick(XMessage xMessage) {
        String contentStr = xMessage.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return." + "contentStr:" + contentStr);
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body == null) return;
        NoticeInfo noticeInfo = JSonUtils.parseObjectWithoutException(body.toJSONString(), NoticeInfo.class);
        if (noticeInfo == null) return;

        String url = noticeInfo.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // Relative links get the host prepended, for example "/news/7" becomes host +
            // "/news/7". Anything starting with "http", including "https", is used unchanged.
            if (!url.startsWith("http")) {
                url = SystemFunction.getHost() + url;
            }
            ((AppBaseApplication) getApplication()).gotoWebViewActivity(noticeInfo.getTitle(), url);
        } else {
            // An empty link is only logged, so the tap shows no change to the user.
            Logger.e("TYPE_WEB url is empty, contentStr:" + contentStr);
        }
    }

    private void gotoAppointment(String id){
        Intent it = new Intent(SystemFunction.launcherAppointmentAction(this));
        Bundle bd = new Bundle();
        // The "appointment_id" key is left out entirely when the id is empty, so the appointment
        // screen opens without it.
        if (!TextUtils.isEmpty(id)) {
            bd.putString("appointment_id", id);
        }
        it.putExtras(bd);
        startActivity(it);
    }

    private void gotoH5(String url, String id){
        StringBuilder urlPrefix = new StringBuilder();
        // The id is appended as a query parameter, for example an inspect URL ".../inspect" with
        // id "42" becomes ".../inspect?report_id=42".
        urlPrefix.append(url).append("?report_id=").append(id);
        Intent it = new Intent(SystemFunction.launcherWebAction(this));
        Bundle bd = new Bundle();
        bd.putString("url", urlPrefix.toString());
        it.putExtras(bd);
        // The intent passed to startActivity is the one encodeSystemTitle returns.
        it = com.seldafen.app.BaseActivity.encodeSystemTitle(this, it);
        startActivity(it);
    }

    private void gotoWebViewActivity(String title, String targetUrl, String urlParams) {
        // Shared by the three V2 report types; the target comes from WebLinkManager and the
        // parameters from the reminder.
        String completeUrl = WebLinkManager.generateCompleteWebLink(targetUrl, urlParams);
        ((AppBaseApplication) getApplication()).gotoWebViewActivity(title, completeUrl);
    }

    @Override
    protected int getFromType() {
        return 5;
    }

    @Override
    protected boolean isGroupChat() {
        // Reports the chat as a group chat, matching the member count shown in the title.
        return true;
    }

    @Override
    protected String getContextMenuTitle(XMessage message) {
        return message.getUserName();
    }

    private void handleBHMemberClickEvent(String params) {
        // params must hold a JSON msgType: 1 opens the member cards page for membershipCardId, 2
        // and 3 open the member center, and a missing type, any other value or empty params does
        // nothing.
        if (!TextUtils.isEmpty(params)){
            JSONObject jsonObject = JSONObject.parseObject(params);
            Integer msgType = jsonObject.getInteger("msgType");
            if (msgType == null) {
                return;
            }
            switch (msgType){
                case 1:
                    gotoBHMyMemberCards(jsonObject.getString("membershipCardId"));
                    break;
                case 2:
                case 3:
                    gotoBHMemberCenter();
                    break;
            }
        }
    }

    private void gotoBHMyMemberCards(String membershipCardId) {
        String targetUrl = WebLinkManager.getBHMyMembershipCardsUrl();
        // Builds a single query pair, for example card id "abc" gives "membershipCardId=abc". The
        // page opens only when the combined link is not empty.
        String params = "membershipCardId".concat("=").concat(membershipCardId);
        String completeUrl = WebLinkManager.generateCompleteWebLink(targetUrl, params);
        if (!Strings.isNullOrEmpty(completeUrl)) {
            ((AppBaseApplication) getApplication()).gotoWebViewActivity("", completeUrl);
        }
    }

    private void gotoBHMemberCenter() {
        String targetUrl = WebLinkManager.getBHMembershipCenterUrl();
        // The member center opens only when a URL is configured, so a null or empty URL makes the
        // tap do nothing.
        if (!Strings.isNullOrEmpty(targetUrl)) {
            ((AppBaseApplication) getApplication()).gotoWebViewActivity("", targetUrl);
        }
    }
}
