package com.seldavio.http;

import android.text.TextUtils;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.StringUtil;
import java.util.HashMap;
import java.util.Map;

/**
 * Each public method here sends one named request. The maps pass through encodeParamMap before the
 * call to doAsyncRequestPost, and the post call itself takes no map. So the parameters reach it
 * only through that earlier step, and encodeParamMap must stay ahead of the post.
 */
public class EvtarioHttpRequestUtil extends HttpRequestUtil {

    /**
     * 快捷支付客户端调用支付
     *
     * @param type   留学、死免 type：case，patient
     * @param id
     * @param cardId
     */
    public void pay(String type, String confirmCode, String id, String cardId,
                    String token, HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("type", type);
        paramMap.put("confirm_code", confirmCode);
        paramMap.put("id", id);
        paramMap.put("card_id", cardId);
        // The pay call takes no map of its own. The four fields reach it only through this encode
        // step, so this line must come before the post.
        encodeParamMap(paramMap);
        // The token and listener go directly to the three-argument post. There is no separate
        // setRequestCallBack call in this method.
        doAsyncRequestPost("pay", token, httpRequestListener);
    }

    /**
     * 账单详情
     *
     * @param billId
     * @param token
     */
    public void getBillDetailById(String billId,
                                  String token,
                                  HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("billId", billId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getBillDetailById", token, httpRequestListener);
    }

    /**
     * 检查是否可注册
     *
     * @param token
     * @param httpRequestListener
     */
    public void checkRegistrable(String token, HttpRequestListener httpRequestListener) {
        // This request has no parameters, so no map is built or encoded. Only the token identifies
        // the caller.
        doAsyncRequestPost("checkRegistrable", token, httpRequestListener);
    }

    /**
     * 在线客服欢迎语
     *
     * @param name  客服
     * @param token
     * @param httpRequestListener
     */
    public void doOnlineHelpWelcome(String name, String token, HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("customer_service", name);
        encodeParamMap(paramMap);
        doAsyncRequestPost("onlineHelpWelcome", token, httpRequestListener);
    }

    /**
     * 获取科室专家医生的周排班
     *
     * @param departmentId
     * @param token
     * @param httpRequestListener
     */
    public void hospitalDepartmentExpertDoctorWeekSchedule(String departmentId, String token,
                                                           HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("department_id", departmentId);
        // The operation value is fixed to "all". Callers cannot narrow it through this method.
        paramMap.put("operation", "all");
        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalDepartmentExpertDoctorWeekSchedule", token, httpRequestListener);
    }

    /**
     * 获取支付流水
     *
     * @param token
     * @param state 0 为全部，1为死免挂号，2为死免缴费，3为后免缴费，4为留学缴费
     */
    public void getPaymentList(int state, int pageIndex, int pageCount,
                               String token,
                               HttpRequestListener httpRequestListener) {
        // This map holds boxed Integer values, not Strings. Most other maps here convert ints with
        // String.valueOf first, so any change to how encodeParamMap treats values affects this
        // method differently. The state, page index and page size are sent as they are, with no
        // range check. A state of 0 requests all types, as listed above.
        Map<String, Object> paramMap = new HashMap<>();
        // The state argument is sent under the key "type".
        paramMap.put("type", state);
        paramMap.put("pageIndex", pageIndex);
        // The pageCount argument is sent under the key "pageSize".
        paramMap.put("pageSize", pageCount);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getPaymentList", token, httpRequestListener);
    }

    /**
     * @param state
     * @param pageIndex
     * @param pageCount
     * @param token
     * @param httpRequestListener
     */
    public void getPaymentListV2(int state, int pageIndex, int pageCount,
                                 String token,
                                 HttpRequestListener httpRequestListener) {
        // Same parameters as getPaymentList, including Integer values in an Object map. Only the
        // request name differs.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", state);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageCount);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getPaymentListV2", token, httpRequestListener);
    }

    /**
     * @param state
     * @param pageIndex
     * @param pageCount
     * @param token
     * @param httpRequestListener
     */
    public void getPaymentListV3(int state, int pageIndex, int pageCount,
                                 String token,
                                 HttpRequestListener httpRequestListener) {
        // Same parameters as getPaymentList and getPaymentListV2. Only the request name differs.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", state);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageCount);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getPaymentListV3", token, httpRequestListener);
    }


    /**
     * 获取生成订单的交易单号
     *
     * @param channel     微信、支付宝 1：wechat pay, 2：ailpay
     * @param src_type    来源：case 病例， patient 缴费
     * @param src_id
     * @param card_id
     * @param token
     * @param httpRequestListener
     */
    public void getOutTradeNo(String channel, String src_type, String src_id, String card_id,
                              String token, HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("channel", channel);
        paramMap.put("src_type", src_type);
        paramMap.put("src_id", src_id);
        paramMap.put("card_id", card_id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getOutTradeNo", token, httpRequestListener);
    }

    /**
     * 调用客户端提示支付成功
     *
     * @param out_trade_no
     * @param resultStatus
     * @param total_fee
     * @param token
     * @param httpRequestListener
     */
    public void thirdPartyPay(String out_trade_no, String resultStatus, String total_fee,
                              String token, HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("out_trade_no", out_trade_no);
        paramMap.put("resultStatus", resultStatus);
        paramMap.put("total_fee", total_fee);
        encodeParamMap(paramMap);
        doAsyncRequestPost("thirdPartyPay", token, httpRequestListener);
    }


    /**
     * 获取App分享
     *
     * @param httpRequestListener
     */
    public void getShareAppConfig(HttpRequestListener httpRequestListener) {
        // The two-argument post below takes no listener. This call is the only place the listener
        // is handed over, so it must come before the post.
        this.setRequestCallBack(httpRequestListener);
        // The token passed is the empty string, so this request is sent without a user token.
        doAsyncRequestPost("shareApp", "");
    }

    /**
     * 获取医生分享
     */
    public void getShareDoctorConfig(String token, HttpRequestListener httpRequestListener) {
        // The listener is handed over here only, because the two-argument post below does not take
        // one.
        this.setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("shareDoctor91QRCode", token);
    }


    /**
     * 获取医院科室和医生
     *
     * @param hospitalGuid
     * @param token
     * @param httpRequestListener
     */
    public void doGetHospitalDoctorDepartment(String hospitalGuid,
                                              String token,
                                              HttpRequestListener httpRequestListener) {
        // An empty filterType is passed on. The overload below then leaves out the "type" key
        // entirely.
        doGetHospitalDoctorDepartment(hospitalGuid, token, "", httpRequestListener);
    }

    /**
     * 获取医院科室和医生
     *
     * @param hospitalGuid
     * @param token
     * @param filterType   值为“Department_Sys”：科室名称只获取全日制的科室
     */
    public void doGetHospitalDoctorDepartment(String hospitalGuid,
                                              String token, String filterType,
                                              HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("hospital_guid", hospitalGuid);
        // TextUtils.isEmpty treats both null and "" as empty. In either case the "type" key is not
        // put at all, rather than sent blank.
        if (!TextUtils.isEmpty(filterType)) {
            paramMap.put("type", filterType);
        }
        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalDoctorDepartment", token, httpRequestListener);
    }

    /**
     * 获取个人的聊天设置
     *
     * @param xbkpUser
     * @param token
     * @param httpRequestListener
     */
    public void getChatSetting(String xbkpUser, String token,
                               HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("xbkp_user", xbkpUser);
        // The hospital guid is read from the stored preferences at call time, not passed in by the
        // caller. A change of hospital therefore affects the next call without any change to
        // callers.
        paramMap.put("hospital_guid", AppSharedPreferencesHelper.getCurrentHospitalGuid());
        encodeParamMap(paramMap);
        // The request name differs from the method name. This method asks for "getUserMainInfo".
        doAsyncRequestPost("getUserMainInfo", token, httpRequestListener);
    }


    /**
     * 住院缴费详情
     */
    public void getInPatientBillDetailById(String pid, String token, HttpRequestListener httpRequestListener) {
        // The listener is set here and also passed to the three-argument post. Both routes receive
        // the same listener.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        // The pid argument is sent under the key "billId".
        paramMap.put("billId", pid);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getInPatientBillDetailById", token, httpRequestListener);
    }


    /**
     * 获取医院下医生分页列表
     *
     * @param operation 操作类型/ 1、选择全部科室 2、选择科室
     * @param guid      医院guid
     * @param token     授权码
     */
    public void doHospitalDetail(String operation,
                                 String guid, String token, HttpRequestListener httpRequestListener) {
        // The listener reaches the request only through this call, because the two-argument post
        // below takes none. Keep this line first.
        this.setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("hospital_guid", guid);
        paramMap.put("operation", operation);
        encodeParamMap(paramMap);
        // This uses the two-argument post, so it depends on the callback set at the top of the
        // method.
        doAsyncRequestPost("getHospital", token);
    }


    /**
     * 票据获取绑卡信息
     *
     * @param token
     */
    public void getHospitalRegistrationCardGetDefault(String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("hospitalRegistrationCardGetDefault", token, httpRequestListener);
    }


    /**
     * 创建群组
     *
     * @param groupName 群组名称
     * @param xbkpUsers 群成员 xbkp_user,xbkp_user
     * @param token     授权码
     */
    public void doCreateGroupChat(String groupName, String xbkpUsers,
                                  String token, HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("group_name", groupName);
        // The members are sent as one comma-separated string of xbkp_user values, as given. The
        // method does not split or check it.
        paramMap.put("member_xbkp_users", xbkpUsers);
        encodeParamMap(paramMap);
        doAsyncRequestPost("createGroupChat", token, httpRequestListener);
    }

    /**
     * 获取群组详情
     *
     * @param groupId
     * @param token
     * @param httpRequestListener
     */
    public void getGroupChatDetail(String groupId, String token,
                                   HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getGroupChatDetail", token, httpRequestListener);
    }

    /**
     * 加入群组
     *
     * @param groupId   群组ID
     * @param xbkpUsers xbkp_user,xbkp_user
     * @param token
     * @param httpRequestListener
     */
    public void joinGroupChat(String groupId, String xbkpUsers, String token,
                              HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("member_xbkp_users", xbkpUsers);
        encodeParamMap(paramMap);
        doAsyncRequestPost("joinGroupChat", token, httpRequestListener);
    }

    /**
     * 退出群组
     *
     * @param groupId
     * @param xbkpUser
     * @param token
     * @param httpRequestListener
     */
    public void quitGroupChat(String groupId, String xbkpUser, String token,
                              HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("xbkp_user", xbkpUser);
        encodeParamMap(paramMap);
        doAsyncRequestPost("quitGroupChat", token, httpRequestListener);
    }

    /**
     * 群组改名
     *
     * @param groupId
     * @param groupName
     * @param token
     * @param httpRequestListener
     */
    public void renameGroupChat(String groupId, String groupName, String token,
                                HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("group_name", groupName);
        encodeParamMap(paramMap);
        doAsyncRequestPost("renameGroupChat", token, httpRequestListener);
    }

    /**
     * 更改群组用户配置 @AppSettingHelper
     *
     * @param groupId
     * @param key
     * @param value
     * @param token
     * @param httpRequestListener
     */
    public void updateGroupChatUserSetting(String groupId, String key, String value,
                                           String token, HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("setting_key", key);
        paramMap.put("setting_value", value);
        encodeParamMap(paramMap);
        doAsyncRequestPost("updateGroupChatUserSetting", token, httpRequestListener);
    }

    /**
     * 删除群组
     *
     * @param groupId
     * @param token
     * @param httpRequestListener
     */
    public void dismissGroupChat(String groupId, String token,
                                 HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("dismissGroupChat", token, httpRequestListener);
    }

    /**
     * 获取用户群组列表
     *
     * @param keyWord 过滤条件，为空时不传
     * @param token
     * @param httpRequestListener
     */
    public void doGetGroupChat(String keyWord, String token,
                               HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        // A null or empty keyword leaves the map empty. The request is still encoded and sent,
        // only without a "filter" key.
        if (!StringUtil.isEmpty(keyWord)) {
            paramMap.put("filter", keyWord);
        }
        encodeParamMap(paramMap);
        doAsyncRequestPost("listUserGroupChat", token, httpRequestListener);

    }


    /**
     * 获取小点信息
     * H、互通 E、发现 M、钱包
     */
    public void getRedPointInfo(String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("getRedPointInfo", token, httpRequestListener);
    }


    /**
     * 通知客服无应答
     *
     * @param id 客服
     */
    public void fifteenNoAnswer(String id, String token, HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        // The id argument is sent under the key "customer_service", the same key
        // doOnlineHelpWelcome uses.
        paramMap.put("customer_service", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("fifteenNoAnswer", token, httpRequestListener);
    }

    /**
     * 扫码获取信息
     *
     * @param token
     * @param httpRequestListener
     */
    public void getQRCodeInfo(String codeInfo, String token, HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("info", codeInfo);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getQRCodeInfo", token, httpRequestListener);
    }

    public void updateReferral(String id, String referral, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("patient_guid", id);
        paramMap.put("referral", referral);
        encodeParamMap(paramMap);
        doAsyncRequestPost("updateReferral", token, httpRequestListener);
    }


    public void patientMedalStatus(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("xbkp_doctor_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientMedalStatus", token, httpRequestListener);
    }


    public void getDoctorMedalList(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("doctor_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorMedal", token, httpRequestListener);
    }

    public void patientMedalClick(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("xbkp_doctor_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientMedalClick", token, httpRequestListener);
    }


    public void queryFavorate(String keyword, int pageNo, int pageSize, String token,
                              HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("keyword", keyword);
        // Page numbers are converted to text before being put into a String map. Negative or zero
        // values are sent unchanged.
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("queryFavorate", token, httpRequestListener);
    }

    public void delFavorate(int id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        // The int id is sent as its decimal text, for example 42 becomes "42".
        paramMap.put("id", String.valueOf(id));
        encodeParamMap(paramMap);
        doAsyncRequestPost("delFavorate", token, httpRequestListener);
    }


    public void tiJianInfo(String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("tiJianInfo", token, httpRequestListener);
    }


    /**
     * @param groupId 分组id
     * @param groupName 分组名称
     * @param token 登陆凭证
     * @param httpRequestListener
     */
    public void getGroupChatQRCode(String groupId, String groupName,String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        // String.valueOf on a String argument returns it unchanged when it is not null. A null
        // group id or name is sent as the four-letter text "null", not left out.
        paramMap.put("group_id", String.valueOf(groupId));
        paramMap.put("group_name", String.valueOf(groupName));
        encodeParamMap(paramMap);
        doAsyncRequestPost("getGroupChatQRCode", token, httpRequestListener);
    }


    /**
     * 发现
     *
     * @param token
     * @param httpRequestListener
     */
    public void getDoctorDiscover(int pageNo, int pageSize, String token, HttpRequestListener httpRequestListener) {
        // The post at the end of this method takes no listener. The callback set here is the only
        // way the listener is attached.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        // This uses the two-argument post and relies on the callback set above.
        doAsyncRequestPost("doctorDiscover", token);
    }

    public void getFamilyAndStarDoctors(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("patient_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorTop5", token, httpRequestListener);
    }

    public void getNewsTypeArray(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("hospital_guid", id);
        encodeParamMap(paramMap);
        // This uses the two-argument post and relies on setRequestCallBack above. The id argument
        // is sent as "hospital_guid".
        doAsyncRequestPost("getNewsTypeArray", token);
    }

    public void updateShowMobileStatus(int showMobile, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        // The int is sent as text under "status", for example 1 becomes "1".
        paramMap.put("status", String.valueOf(showMobile));
        encodeParamMap(paramMap);
        doAsyncRequestPost("updateShowMobileStatus", token);
    }

    /**
     * @param doctorGuid
     * @param catagory   咨询状态 1 待接收  2 待处理 3 完成, 4 转诊单状态 未处理 6 已处理 7 咨询 All 所有状态
     * @param pageNo
     * @param pageSize
     * @param token
     * @param httpRequestListener
     */
    public void getOrderList(String doctorGuid, int catagory, int pageNo, int pageSize,
                             String token, HttpRequestListener httpRequestListener) {
        // The listener reaches the request only through this call, because the post below has no
        // listener argument.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("doctor_guid", doctorGuid);
        // The catagory int is sent as text under "order_type", using the codes listed in the doc
        // comment.
        paramMap.put("order_type", String.valueOf(catagory));
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorGetConsultationList", token);
    }


    public void getTransferOrderList(int pageNo, int pageSize,
                                     String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        // This request uses camel-case keys "pageNo" and "pageSize". Many other paged requests
        // here use "page_no" and "page_size", so each key must match its own request.
        paramMap.put("pageNo", String.valueOf(pageNo));
        paramMap.put("pageSize", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorTransferList", token);
    }


    /**
     * 订单详细
     *
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void doctorGetDealInfo(String orderId,
                                  String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorGetOrderDetail", token);
    }


    /**
     * 开始会诊
     *
     * @param orderGuid
     * @param token
     * @param httpRequestListener
     */
    public void confCall(String orderGuid,
                         String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        // The order guid is sent under the plain key "guid".
        paramMap.put("guid", orderGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost("confCall", token);
    }


    /**
     * 查询咨询医生列表
     *
     * @param pageIndex
     * @param pageSize
     * @param token
     * @param httpRequestListener
     */
    public void queryConsultantDoctors(int pageIndex, int pageSize,
                                       String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        // pageIndex is sent under "page_no". The value is not shifted between zero-based and
        // one-based counting.
        paramMap.put("page_no", String.valueOf(pageIndex));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("queryConsultantDoctors", token);
    }


    /**
     * 获取咨询支付表单
     *
     * @param token
     * @param orderId
     * @param doctorGuid
     */
    public void go2ConsultPayForm(String orderId, String doctorGuid, String token,
                                  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        // The key is "orderId" in camel case, while "doctor_guid" uses an underscore. Each key
        // must match what the request expects.
        paramMap.put("orderId", orderId);
        paramMap.put("doctor_guid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost("go2ConsultPayForm", token);
    }


    /**
     * 获取咨询支付表单
     *
     * @param token
     * @param orderId
     * @param doctorGuid
     */
    public void go2ConsultPayForm(String orderId, String doctorGuid, String consult_type,
                                  String token, HttpRequestListener httpRequestListener) {
        // This overload matches the one above except for the added "consult_type" key. Both send
        // "go2ConsultPayForm".
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("consult_type", consult_type);
        encodeParamMap(paramMap);
        doAsyncRequestPost("go2ConsultPayForm", token);
    }

    /**
     * @param doctorGuid
     * @param describe
     * @param phone
     * @param type       1--图文，2--视频
     * @param channelId
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void getPaymentVoucher(String doctorGuid,String type,String describe,
                                  String phone, String channelId,
                                  String orderId, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("description", describe);
        paramMap.put("telephone", phone);
        paramMap.put("channel_id", channelId);
        paramMap.put("order_id", orderId);
        // type is the second parameter in the signature but is put last, under "consult_type". In
        // a HashMap the insertion order has no effect.
        paramMap.put("consult_type", type);
        encodeParamMap(paramMap);
        // The request name "orderAdvice" differs from the method name. This call relies on the
        // callback set at the top of the method.
        doAsyncRequestPost("orderAdvice", token);
    }

    /**
     * 咨询单
     *
     * @param pageNo
     * @param pageSize
     * @param token
     * @param httpRequestListener
     */
    public void getConsultationList(int pageNo, int pageSize, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientGetConsultationList", token);
    }

    /**
     * 取消面诊订单
     *
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void getCancelFaceConsultationList(String orderId,
                                              String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        // Cancelling a face consultation sends the id as "orderId". getConsultationDetail sends it
        // as "order_id".
        paramMap.put("orderId", orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("cancelFaceConsultationOrder", token);
    }

    /**
     * 取消网络图文订单
     *
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void getCancelConsultationList(String orderId, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        encodeParamMap(paramMap);
        // Same parameters as the face cancellation above. Only the request name differs.
        doAsyncRequestPost("cancelImageTextConsultationOrder", token);
    }


    /**
     * 订单详细
     *
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void getConsultationDetail(String orderId, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);
        // The request sent is "patientGetDealInfo", even though the method name is
        // getConsultationDetail.
        doAsyncRequestPost("patientGetDealInfo", token);
    }
}
