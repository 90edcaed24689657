package com.seldavio.http;
import android.text.TextUtils;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method registers the listener with setRequestCallBack before building parameters and
 * calling doAsyncRequestPost, so the listener set last is the one the base class holds when the
 * request is sent. Sharing one instance across overlapping requests lets a later call replace the
 * callback of an earlier one still in flight.
 */
public class EvtarioHttpRequestUtil extends HttpRequestUtil {

    /**
     * 用药建议提交
     *
     * @param patientId 患者ID
     * @param s         提交数据
     * @param token     token
     * @param listener  网络回调
     */
    public void medicineSuggestedSubmit(String patientId, String s, String token,
                                        HttpRequestListener listener) {
        setRequestCallBack(listener);
        HashMap params = new HashMap<>();
        params.put("xbkp_user", patientId);
        params.put("suggest", s);
        // This method uses encodeParamMapForSuggestedSubmit with an empty second argument rather
        // than encodeParamMap, so the suggestion text goes through a separate encoding path.
        // Switching it to encodeParamMap changes how the request body is built.
        encodeParamMapForSuggestedSubmit(params, "");
        doAsyncRequestPost("medicineSuggestedSubmit", token);
    }

    /**
     * 用药建议 - 查询用药建议模板及用药信息接口
     *
     * @param patientId 获取信息的患者ID
     * @param token     token
     * @param listener  网络回调
     */
    public void medicineSuggestedUserInfo(String patientId, String token,
                                          HttpRequestListener listener) {
        setRequestCallBack(listener);
        HashMap params = new HashMap<>();
        params.put("xbkp_user", patientId);
        encodeParamMap(params);
        doAsyncRequestPost("medicineSuggestedUserInfo", token);
    }

    /**
     * No parameter map is encoded here, and the key argument goes into the slot that other methods
     * fill with the token.
     */
    public void listCommonRemark(String key, HttpRequestListener listener) {
        setRequestCallBack(listener);
        doAsyncRequestPost("listCommonRemark", key);
    }

    /**
     * 修改常用备注
     *
     * @param id       id
     * @param content  内容
     * @param key      签名
     * @param listener 回调函数
     */
    public void remarkUpdate(String id, String content, String key, HttpRequestListener listener) {
        setRequestCallBack(listener);
        HashMap params = new HashMap();
        params.put("id", id);
        params.put("remark", content);
        encodeParamMap(params);
        doAsyncRequestPost("remarkUpdate", key);
    }

    public void remarkSubmit(String content, String key, HttpRequestListener listener) {
        setRequestCallBack(listener);
        HashMap params = new HashMap();
        params.put("remark", content);
        encodeParamMap(params);
        doAsyncRequestPost("remarkSubmit", key);
    }

    public void remarkDel(String id, String key, HttpRequestListener listener) {
        setRequestCallBack(listener);
        HashMap params = new HashMap();
        params.put("ids", id);
        // The single id is sent under the plural key "ids" through encodeParamMapForRemarkDelete,
        // so the value is passed as one string with no splitting on this side.
        encodeParamMapForRemarkDelete(params, "");
        doAsyncRequestPost("remarkDel", key);
    }

    /**
     * @param doctorGuid    医生 guid
     * @param totalFee      总费用
     * @param vipCardId     会员卡id
     * @param cardNo        会员卡号
     * @param patientCardNo 就诊卡号
     * @param vipCardType   会员类型
     * @param buyPoint      订单id
     * @param token         token
     * @param listener      网络请求回调
     */
    public void generateMembershipCardOrder(String doctorGuid, String totalFee, String vipCardId
            , String cardNo, String patientCardNo, String vipCardType, String buyPoint, String
                                                    token, HttpRequestListener listener) {
        setRequestCallBack(listener);
        HashMap params = new HashMap();
        // The fixed "operation" value travels together with the order fields to the "orderInfo"
        // action, so the action name alone does not identify this request.
        params.put("operation", "vipcard_order_info");
        params.put("doctor_guid", doctorGuid);
        params.put("cost", totalFee);
        params.put("card_id", vipCardId);
        params.put("card_no", cardNo);
        params.put("vipcard_type", vipCardType);
        params.put("order_id", buyPoint);
        params.put("patient_card_id", patientCardNo);
        encodeParamMap(params);
        doAsyncRequestPost("orderInfo", token);
    }

    public void getSupplementDepositInfo(String idFromHis, String hisCardNo, String name, String
            depositAdvice, String idCard, int patientId, String token, HttpRequestListener
                                                 listener) {
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("person_id", idFromHis);
        // The name argument is sent under "inPatientNo" and idCard under "cardNo". The keys follow
        // the request fields, not the parameter names.
        params.put("inPatientNo", name);
        // serialNo and health_card_id are added only when non-empty, so null or "" leaves the key
        // out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(depositAdvice)) {
            params.put("serialNo", depositAdvice);
        }
        if (!TextUtils.isEmpty(hisCardNo)) {
            params.put("health_card_id", hisCardNo);
        }

        params.put("cardNo", idCard);
        // The int patientId is put into the map as an Integer under "showType", not converted to a
        // String as the paging values elsewhere are.
        params.put("showType", patientId);
        // Uses the supplement-deposit variant of the encoder, which takes the map together with an
        // empty string.
        encodeParamMapForSupplementDepositInfo(params, "");
        doAsyncRequestPost("getSupplementDepositInfo", token);
    }

    public void getInpatientDepositLogList(String idFromHis, String inPatientNo, String startDate,
                                           String
                                                   endDate, String addType, String token,
                                           HttpRequestListener listener) {
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("patientIdFromHIS", idFromHis);
        params.put("inPatientNo", inPatientNo);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("type", addType);

        encodeParamMap(params);
        doAsyncRequestPost("getInpatientDepositLogList", token);
    }

    /**
     * 删除就诊人信息
     *
     * @param patientId
     * @param token
     * @param listener
     */
    public void deletePatient(String patientId, String token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("patient_guid", patientId);

        encodeParamMap(params);
        doAsyncRequestPost("doctorDelPatient", token);
    }

    // ========================== 视频 === start ==============================

    /**
     * 检查是否有视频预约消息
     *
     * @param orderId  订单id
     * @param token
     * @param listener
     */
    public void checkVideoChat(String xbkpUser, String orderId, String token, HttpRequestListener
            listener) {
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("xbid", xbkpUser);
        // A null or empty orderId is normalized to "", so "order_id" is always present in the
        // request, even when no order is given.
        if (TextUtils.isEmpty(orderId)) {
            params.put("order_id", "");
        } else {
            params.put("order_id", orderId);
        }
        encodeParamMap(params);
        doAsyncRequestPost("videoCallMo", token);
    }

    /**
     * 通过accid获取用户信息
     *
     * @param moAccid
     * @param token
     * @param listener
     */
    public void getUserInfoByNimId(String moAccid, String token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("mo_accid", moAccid);

        encodeParamMap(params);
        doAsyncRequestPost("videoCallMt", token);
    }

    public void getVideoChatHwEncoderBlackList(String token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        doAsyncRequestPost("reportVideoHardCodedBlackList", token);
    }

    /**
     * 获取设置相关文案
     *
     * @param token
     * @param listener
     */
    public void getSettingItems(String token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        doAsyncRequestPost("getSettingItems", token);
    }

    /**
     * 视频就诊过程汇报
     *
     * @param type
     * @param orderId
     * @param channelId
     * @param accId
     * @param token
     * @param listener
     */
    public void reportVideoTreatmentStatus(String type, String orderId, String channelId, String
            accId, String token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("type", type);
        // The same normalization applies here: "order_id" is always sent, as "" when orderId is
        // null or empty.
        if (TextUtils.isEmpty(orderId)) {
            params.put("order_id", "");
        } else {
            params.put("order_id", orderId);
        }
        params.put("channel_id", channelId);
        params.put("account", accId);

        encodeParamMap(params);
        doAsyncRequestPost("videoChannelIdReport", token);
    }

    public void publishDoctorTalkSetting(String token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        doAsyncRequestPost("publishDoctorTalkSetting", token);
    }

    public void publishDoctorTalk(String title, String content, String selectedGroupIds, String
            token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        HashMap params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("scopes", selectedGroupIds);

        // Publishing goes through encodeParamMapForPublishArticle, so title and content are not
        // encoded with encodeParamMap.
        encodeParamMapForPublishArticle(params, "");
        doAsyncRequestPost("publishDoctorTalk", token);
    }

    /**
     * 圈子列表
     *
     * @param roleType    访问圈子操作人角色
     * @param doctorGuid  医生GUID
     * @param pageNo      当前页数
     * @param pageSize    每页条数
     * @param token
     * @param httpRequest
     */
    public void getDoctorTalks(String roleType, String doctorGuid, int pageNo, int pageSize,
                               String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap<>();
        params.put("roleType", roleType);
        params.put("doctorGuid", doctorGuid);
        // Page numbers are sent as strings. For example, pageNo 2 and pageSize 20 become "2" and
        // "20".
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("getDoctorTalks", token);
    }

    public void deleteDoctorTalk(String talkId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap<>();
        params.put("talkId", talkId);
        encodeParamMap(params);
        doAsyncRequestPost("deleteDoctorTalk", token);
    }

    /**
     * 查询的药品订单列表
     *
     * @param type
     * @param pageNo
     * @param pageSize
     * @param token
     * @param httpRequest
     */
    public void getDrugOrderList(int type, int pageNo, int pageSize, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("type", String.valueOf(type));
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("getDrugOrderList", token);
    }

    /**
     * 搜索用户的药品订单列表
     *
     * @param mobile
     * @param pageNo
     * @param pageSize
     * @param token
     * @param httpRequest
     */
    public void searchDrugOrderList(String mobile, int pageNo, int pageSize, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("searchDrugOrder", token);
    }

    /**
     * 获取用户的药品订单详情
     *
     * @param drugOrderId
     * @param token
     * @param httpRequest
     */
    public void getDrugOrderDetails(String drugOrderId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("order_id", drugOrderId);
        encodeParamMap(params);
        doAsyncRequestPost("getDrugOrderDetails", token);
    }

    /**
     * 作废处方
     *
     * @param prescriptionId
     * @param token
     * @param httpRequest
     */
    public void discardPrescription(String prescriptionId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("prescriptionId", prescriptionId);
        encodeParamMap(params);
        doAsyncRequestPost("discardPrescription", token);
    }

    /**
     * 我的视频接诊列表
     *
     * @param pageNo      当前页码
     * @param pageSize    每页条数
     * @param type        过滤类型
     * @param token
     * @param httpRequest
     */
    public void getVideoDiagnosisList(int pageNo, int pageSize, int type, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        // Unlike page_no and page_size, "type" is put in as an Integer, so the map mixes String
        // and Integer values.
        params.put("type", type);
        encodeParamMap(params);
        doAsyncRequestPost("doctorGetVideoDiagnosisList", token);
    }

    public void doctorGetSchedulingInfo(String dateStr, int pageNo, int pageSize, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        // The dateStr argument is sent under "consultType", the same key doctorGetCalendarInfo
        // uses for payType.
        params.put("consultType", dateStr);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("doctorGetSchedulingInfo", token);
    }

    /**
     * 获取视频问诊详细信息
     *
     * @param orderId     订单号
     * @param token
     * @param httpRequest
     */
    public void doctorGetVideoDiagnosisDetail(String orderId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("order_id", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("doctorGetVideoDiagnosisDetail", token);
    }

    /**
     * 完成该订单视频问诊服务
     *
     * @param orderId     订单号
     * @param token
     * @param httpRequest
     */
    public void completeVideoService(String orderId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("order_id", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("completeVideoService", token);
    }

    /**
     * 获取日历中会提供服务的日期
     *
     * @param payType
     * @param token
     * @param httpRequest
     */
    public void doctorGetCalendarInfo(String payType, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("consultType", payType);
        encodeParamMap(params);
        doAsyncRequestPost("doctorGetCalendarInfo", token);
    }

    public void getWaitingRoomInfo(String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        // An empty map is still encoded before the post, so the request goes through the same
        // encoding step as the ones with parameters.
        encodeParamMap(params);
        doAsyncRequestPost("waitingRoomDetailInfo", token);
    }

    public void updateWaitingRoomInfo(String orderId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("orderId", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("callMeAgain", token);
    }

    public void checkVideoServiceStatus(String orderId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("order_id", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("checkVideoServiceStatus", token);
    }
    // ========================== 视频 === end ==============================

    /**
     * 获取 114 预约记录列表
     *
     * @param token
     * @param doctorGuid
     * @param pageNo
     * @param pageSize
     * @param httpRequest
     */
    public void get114AppointmentRecord(String token, String doctorGuid, int pageNo, int pageSize, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("doctorGuid", doctorGuid);
        // This first version puts pageNo and pageSize as Integers under
        // "doctorGuid"/"pageNo"/"pageSize". V2 below sends strings and uses "guid" for the doctor.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        encodeParamMap(params);
        doAsyncRequestPost("BJRegisterList", token);
    }

    /**
     * 114 预约记录V2
     *
     * @param token
     * @param doctorGuid
     * @param pageNo
     * @param pageSize
     * @param httpRequest
     */
    public void get114AppointmentRecordV2(String token, String doctorGuid, int pageNo, int pageSize, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("guid", doctorGuid);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("BJRegisterListV2", token);
    }

    public void get114AppointmentDetail(String token, String orderId, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("orderId", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("BJRegisterDetail", token);
    }

    public void cancel114Appointment(String token, String orderId, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("orderId", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("cancelBJRegister", token);
    }

    /**
     * 群聊/个人聊天设置
     *
     * @param token
     * @param httpRequest
     */
    public void getContactConfigInfo(String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        doAsyncRequestPost("contactConfigInfo", token);
    }

    /**
     * 消息设置
     *
     * @param token
     * @param httpRequest
     */
    public void messageConfigInfo(String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        doAsyncRequestPost("messageConfigInfo", token);
    }

    public void getOutpatientPrescriptionList(int pageNo, int pageSize, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("getOutpatientPrescriptions", token);
    }

    public void getOutpatientPrescriptionDetail(String prescriptionId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("id", prescriptionId);
        encodeParamMap(params);
        doAsyncRequestPost("getOutpatientPrescriptionDetail", token);
    }

    public void getDiscount(int type, String infoId, String userType, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("type", String.valueOf(type));
        params.put("infoId", infoId);
        // The userType argument is sent under "cardId".
        params.put("cardId", userType);
        encodeParamMap(params);
        doAsyncRequestPost("getDiscount", token);
    }


    /**
     * The paging values arrive as strings and are passed through unchanged, so the caller controls
     * their format.
     */
    public void getCommonPrescriptions(String pageNo, String pageSize, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        encodeParamMap(params);
        doAsyncRequestPost("getCommonPrescriptionList", token);
    }

    public void getConfirmCode(String mobile, String operation, String verfiCode, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("operation", operation);
        // The sign is derived from mobile followed directly by operation, with no separator. For
        // example, mobile "100" and operation "2" give the input "1002" to getDK. The verification
        // code is not part of the sign.
        String sign = mobile + operation;
        params.put("sign", getDK(sign));
        params.put("verfi_code", verfiCode);
        encodeParamMap(params);
        doAsyncRequestPost("getConfirmCode", token);
    }

    public void getVerifiCode(String mobileAndGuid, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        // The caller must pass the already-joined mobile and guid string. Only its getDK result is
        // sent, not the raw value.
        params.put("sign", getDK(mobileAndGuid));
        encodeParamMap(params);
        doAsyncRequestPost("getVerifiCode", token);
    }

    public void getPaymentDetail(String orderNumber, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("paymentId", orderNumber);
        encodeParamMap(params);
        doAsyncRequestPost("getPaymentDetail", token);
    }

    public void getVaccineManagerInfo(String guid, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        // An empty map is encoded, and guid is passed in the token position of doAsyncRequestPost
        // rather than as a parameter.
        encodeParamMap(params);
        doAsyncRequestPost("getVaccineInfo", guid);
    }

    public void getVaccineDetail(String guid, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("vaccineID", guid);
        encodeParamMap(params);
        doAsyncRequestPost("vaccineDetail", token);
    }

    public void getVaccineTurns(String guid, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("vaccineID", guid);
        encodeParamMap(params);
        doAsyncRequestPost("vaccineTurns", token);
    }

    public void upgradeVaccineTurn(String type, String sequence, String time, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("type", type);
        params.put("sequence", sequence);
        params.put("timeinterval", time);
        encodeParamMap(params);
        doAsyncRequestPost("modifyVaccineTurn", token);
    }

    public void upgradeVaccineBabyInfo(String name, String date, String sex, String type, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("name", name);
        params.put("dateInterval", date);
        params.put("sex", sex);
        params.put("type", type);
        encodeParamMap(params);
        doAsyncRequestPost("upgradeBabyVaccineInfo", token);
    }

    public void getVaccineBabyInfo(String guid, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        encodeParamMap(params);
        // Same pattern as getVaccineManagerInfo: no parameters are sent, and guid fills the token
        // argument.
        doAsyncRequestPost("getBabyVaccineInfo", guid);
    }

    /**
     * 上传文件方法
     *
     * @param url
     * @param map
     * @param token
     * @param paramName
     * @param files
     * @param httpRequest
     */
    public void uploadFiles(String url, Map<String, String> map, String token,
                            String paramName, List<File> files, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        // The listener is registered through setRequestCallBack and also passed directly to the
        // upload call. map holds extra form fields, and every file in files is sent under
        // paramName.
        doAsyncUploadFileRequestPost(url, token, paramName, files, map, httpRequest);
    }

    /**
     * A callback for a single yes/no outcome, declared here for callers of this utility.
     */
    public interface BooleanResult {
        void onBooleanResult(boolean result);
    }
}
