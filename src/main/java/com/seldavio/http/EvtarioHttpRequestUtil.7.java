package com.seldavio.http;

import android.text.TextUtils;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import java.util.HashMap;

/**
 * Thin client for the hospital service calls. Every method follows the same order: register the
 * listener, build and encode the parameter map, then post to the named action with the caller's
 * token. Each call replaces the listener set by the previous one on this instance.
 */
public class EvtarioHttpRequestUtil extends HttpRequestUtil {

    // 获取专科列表

    public void getSecondaryDepartmentList(String parentId, String token,
                                          HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("parent_id", parentId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getHospitalSecondaryDepartmentList", token);
    }

    // 分时预约挂号接口
    public void registerAppointmentCreateByTimeSlotV1(
            String doctorGuid, String cardId, String healthCardId, String time, String deptIdFromHIS,
            String infoId, String address, String event, String type, String memo, String confirmCode,
            String startTime, String endTime, String timeSlotSeq, String token,
            HttpRequestListener l) {
        setRequestCallBack(l);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("doctor_guid", doctorGuid);
        // health_card_id and card_id are each left out when null or empty, because
        // TextUtils.isEmpty treats null as empty. Either key, both or neither may be sent.
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        // These fields are put in without an empty check, so null values are passed into the map
        // as they are.
        paramMap.put("time", time);
        paramMap.put("deptIdFromHIS", deptIdFromHIS);
        paramMap.put("infoId", infoId);
        paramMap.put("address", address);
        paramMap.put("event", event);
        paramMap.put("type", type);
        paramMap.put("memo", memo);
        paramMap.put("confirm_code", confirmCode);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        paramMap.put("timeSlotSeq", timeSlotSeq);
        encodeParamMap(paramMap);
        doAsyncRequestPost("registerAppointmentCreateByTimeSlotV1", token);
    }

    // 发起支付接口
    public void dealPayment(String orderId, String channelId, String channelType,
                               String dealSrc, String cost, String confirmCode,
                               String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("channel_id", channelId);
        paramMap.put("channel_type", channelType);
        paramMap.put("deal_src", dealSrc);
        paramMap.put("cost", cost);
        // confirm_code is sent with the payment request alongside the order, channel and cost
        // fields.
        paramMap.put("confirm_code", confirmCode);
        encodeParamMap(paramMap);

        doAsyncRequestPost("dealPayment", token);
    }

    // 查询支付业务交易状态
    public void getPaymentResultInfo(
            String orderId, String dealSrc, String channelType, String cost, String payStauts,
            String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("deal_src", dealSrc);
        paramMap.put("channel_type", channelType);
        paramMap.put("cost", cost);
        // The payStauts argument is sent under the key pay_status_arg.
        paramMap.put("pay_status_arg", payStauts);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPaymentResultInfo", token);
    }

    // 查询支付业务交易状态，响应版本为 1
    public void getPaymentResultInfoV2(String orderId, String dealSrc, String channelType, String cost, String payStauts,
                               String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("deal_src", dealSrc);
        paramMap.put("channel_type", channelType);
        paramMap.put("cost", cost);
        paramMap.put("pay_status_arg", payStauts);
        // Posts to the same action as getPaymentResultInfo. The only difference is the extra
        // responseVersion="1", which asks for a different response form, so the listener must
        // parse that form.
        paramMap.put("responseVersion", "1");
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPaymentResultInfo", token);
    }

    // 拉去当前可用的支付渠道信息列表
    public void getChannelInfoList(String dealSrc, String orderId, String cardId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("deal_src", dealSrc);
        // card_id is optional and left out when null or empty. order_id is always put in.
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getChannelInfoList", token);
    }

    // 获取签到历史
    public void getSignOnHistoryList(String time, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("time", time);
        encodeParamMap(paramMap);

        doAsyncRequestPost("signOnHistoryList", token);
    }

    // 签到
    public void signOn(String token, HttpRequestListener l) {
        // Sends no parameters; the request is identified only by the action and the token.
        setRequestCallBack(l);
        doAsyncRequestPost("signOn", token);
    }

    // 获取签到信息
    public void signOnInfo(String token, HttpRequestListener l) {
        // No parameters beyond the token.
        setRequestCallBack(l);
        doAsyncRequestPost("signOnInfo", token);
    }

    // 处方管理患者信息操作
    public void prescribeGetPatientInfo(String operation, String doctorGuid, String patientXbkp,
                                        String token, HttpRequestListener l) {
        setRequestCallBack(l);

        // Shares the operatePrescriptionPatientInfo action with prescribeSavePatientInfo. The
        // caller-supplied operation decides whether the server reads or writes.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("operation", operation);
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("patient_xbkp", patientXbkp);
        encodeParamMap(paramMap);

        doAsyncRequestPost("operatePrescriptionPatientInfo", token);
    }

    // 处方管理患者信息操作
    public void prescribeSavePatientInfo(String operation, String doctorGuid,
                                         String patientName, String patientGender, String birthdate,
                                         String cardNo, String address, String patientXbkp,
                                         String mobile, String hasChronicDisease, String chronicDisease,
                                         String token, HttpRequestListener l) {
        setRequestCallBack(l);

        // Same action as prescribeGetPatientInfo, carrying the full patient record. Every field is
        // put in even when null; none are skipped when empty.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("operation", operation);
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("name", patientName);
        paramMap.put("gender", patientGender);
        paramMap.put("birthdate", birthdate);
        paramMap.put("card_no", cardNo);
        paramMap.put("address", address);
        paramMap.put("mobile", mobile);
        paramMap.put("patient_xbkp", patientXbkp);
        paramMap.put("has_chronic_disease", hasChronicDisease);
        paramMap.put("chronic_disease", chronicDisease);
        encodeParamMap(paramMap);

        doAsyncRequestPost("operatePrescriptionPatientInfo", token);
    }

    /**
     * No parameters beyond the token.
     */
    public void getWaitingQueueInfo(String token, HttpRequestListener l) {
        setRequestCallBack(l);
        doAsyncRequestPost("getPublicQueueInfo", token);
    }


    // 排队科室搜索
    public void searchWaitingQueueDepartmentList(String deptName, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        // The department name is sent under the key "query".
        paramMap.put("query", deptName);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getQueueDepartmentSearchResult", token);
    }

    // 添加患者接口
    public void addPatient(String patientName, String pingCode, String token, HttpRequestListener l){
        setRequestCallBack(l);

        HashMap<String, String> paramMap = new HashMap<>();
        // The first argument is sent under the key "mobile", not "name".
        paramMap.put("mobile", patientName);
        paramMap.put("confirm_code", pingCode);
        // doctor_guid is not a parameter here; it comes from the stored current user id when the
        // call is made, so it reflects whoever is logged in at that moment.
        paramMap.put("doctor_guid", AppSharedPreferencesHelper.getCurrentUid());
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientRegisterByDoctor", token);
    }

    // 添加患者接口(V2)
    public void addPatientV2(String mobile, String name, String sex, String age, String token, HttpRequestListener l) {
        setRequestCallBack(l);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("name", name);
        paramMap.put("sex", sex);
        paramMap.put("age", age);
        // doctor_guid is taken from the stored current user id, as in addPatient.
        paramMap.put("doctor_guid", AppSharedPreferencesHelper.getCurrentUid());
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorAddPatients", token);
    }

    // 获取收据未打印数量列表
    public void getReceiptNotPrintList(String personId, String health_card_id, int pageNo, int pageSize,
                                       String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        // Both identifiers are optional and dropped when empty. If both are empty, only the paging
        // values are sent.
        if (!TextUtils.isEmpty(personId)) {
            paramMap.put("person_id", personId);
        }
        if (!TextUtils.isEmpty(health_card_id)) {
            paramMap.put("health_card_id", health_card_id);
        }
        // Page values are sent as decimal strings. For example, pageNo=1 and pageSize=20 give "1"
        // and "20".
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);

        doAsyncRequestPost("getReceiptNotPrintList", token);
    }

    // 同步处方信息
    public void syncPrescribeTextInfo(String doctorGuid, String patientXbId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        // Note the mixed key styles: doctor_guid in snake_case and patientXbId in camelCase.
        HashMap paramMap = new HashMap<String, String>();
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("patientXbId", patientXbId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("prescriptionPageInfo", token);
    }

    // 患者已挂号成功，获取就诊信息
    public void createPatientRegistration(String infoId, String cardId, String healthCardId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("infoId", infoId);
        // health_card_id and card_id are optional and each is dropped when empty. infoId is always
        // sent.
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        encodeParamMap(paramMap);

        doAsyncRequestPost("createPatientRegistration", token);
    }

    // 获取线上处方信息
    public void getPrescriptionMsg(String orderId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPrescriptionMsg", token);
    }

    // 退线上处方药品费业务
    public void refundPrescription(String orderId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("refundPrescription", token);
    }

    // 获取患者住院状态
    public void getHospitalState(String person_id, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("person_id", person_id);
        encodeParamMap(paramMap);

        doAsyncRequestPost("confirmInpatientStatus", token);
    }

    // 获取当前会诊开关信息
    public void getConsultingSwitchSate(String token, HttpRequestListener l) {
        // Reads the switches that setConsultingSwitchSate writes. No parameters beyond the token.
        setRequestCallBack(l);

        doAsyncRequestPost("getDoctorConsultInfo", token);
    }

    // 设置开关信息
    public void setConsultingSwitchSate(boolean consult, boolean videoConsult, boolean faceConsult,
                                        boolean imageTextConsult, int type, String token,
                                        HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        String needConsult, needVideoConsulte, needFaceConsult, needImageTextConsult;
        // The flags are inverted on the wire: true is sent as "0" and false as "1". For example,
        // consult=true and videoConsult=false give need_consult="0" and need_video_consult="1".
        // Any new switch must follow the same mapping.
        if (consult) {
            needConsult = "0";
        } else {
            needConsult = "1";
        }
        paramMap.put("need_consult", needConsult);
        if (videoConsult) {
            needVideoConsulte = "0";
        } else {
            needVideoConsulte = "1";
        }
        paramMap.put("need_video_consult", needVideoConsulte);
        if (faceConsult) {
            needFaceConsult = "0";
        } else {
            needFaceConsult = "1";
        }
        paramMap.put("needFaceConsult", needFaceConsult);
        if (imageTextConsult) {
            needImageTextConsult = "0";
        } else {
            needImageTextConsult = "1";
        }
        paramMap.put("needImageTextConsult", needImageTextConsult);
        // opType is put in as an Integer, not a String, unlike the other values in this map.
        paramMap.put("opType", type);
        encodeParamMap(paramMap);

        doAsyncRequestPost("setDoctorConsultInfo", token);
    }

    // 校验验证码接口
    public void smsConfirmCodeValidate(String mobile, String confirmCode, String smsType, String token, HttpRequestListener l) {
        setRequestCallBack(l);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("confirm_code", confirmCode);
        paramMap.put("sms_type", smsType);
        encodeParamMap(paramMap);

        doAsyncRequestPost("smsConfirmCodeValidate", token);
    }

    // 根据患者标识获取病历
    public void getPatientMedicalRecord(String personId, String token, HttpRequestListener l) {
        setRequestCallBack(l);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("person_id", personId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPatientMedicalRecord", token);
    }

    // 校验信息是否配对
    public void verifyPatientIdentityInfo(String name, String token, HttpRequestListener l) {
        setRequestCallBack(l);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("name", name);
        encodeParamMap(paramMap);

        doAsyncRequestPost("verifyPatientIdentityInfo", token);
    }

    // 获取健康档案列表
    public void getHealthRecordList(int pageNo, int pageSize, String personId, String healthCardId,
                                    String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        // Same optional-identifier and paging rules as getReceiptNotPrintList.
        if (!TextUtils.isEmpty(personId)) {
            paramMap.put("person_id", personId);
        }
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);

        doAsyncRequestPost("getHealthRecordList", token);
    }

    // 获取健康档案详情
    public void getPatientHealthRecordDetail(String id, String type, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("type", type);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPatientHealthRecordDetail", token);
    }

    // 开始家庭签约服务
    public void startDiagnosisService(String patientXbId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        // Start, end and accept all post to signFamilyDoctorService and are told apart only by the
        // "operation" value. Start and end identify the contract by patient_xbkp. Accept uses
        // service_id and doctor_xbkp instead.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("patient_xbkp", patientXbId);
        paramMap.put("operation", "start");
        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctorService", token);
    }

    // 结束家庭签约服务
    public void endDiagnosisService(String patientXbId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("patient_xbkp", patientXbId);
        // Same action and key as startDiagnosisService; only operation="end" differs.
        paramMap.put("operation", "end");
        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctorService", token);
    }

    // 医生接受签约服务
    public void acceptDiagnosisService(String serviceId, String doctorXbId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("service_id", serviceId);
        paramMap.put("doctor_xbkp", doctorXbId);
        // Unlike start and end, no patient_xbkp is sent here.
        paramMap.put("operation", "accept");
        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctorService", token);
    }
    // 提交评价
    public void commnetDoctor(String level, String content, String serviceId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        // The rating and text go under evaluate_level and evaluate_content, tied to the contract
        // by service_id.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("evaluate_level", level);
        paramMap.put("evaluate_content", content);
        paramMap.put("service_id", serviceId);

        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctorEvaluate", token);
    }
    // 获取评价内容接口
    public void getCommnetDoctorContent(String serviceId, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        // Reads the evaluation that commnetDoctor submits for the same service_id.
        paramMap.put("service_id", serviceId);

        encodeParamMap(paramMap);
        doAsyncRequestPost("signFamilyDoctorEvaluateInfo", token);

    }
    // 签约家庭医生
    public void signFamilyDoctor(String patientGuid, String doctorGuid, String token, HttpRequestListener l) {

        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        // Signing and cancelling a family-doctor contract both identify it by the patient and
        // doctor guid pair, not by service_id.
        paramMap.put("patient_guid", patientGuid);
        paramMap.put("doctor_guid", doctorGuid);
        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctor", token);

    }
    // 解除家庭医生签约
    public void cancelFamilyDoctorContract(String patientGuid, String doctorGuid, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("patient_guid", patientGuid);
        paramMap.put("doctor_guid", doctorGuid);

        encodeParamMap(paramMap);

        doAsyncRequestPost("cancelContractFamilyDoctor", token);

    }

    // 排班查询
    public void getNumberSource(String consultType, String doctorGuid, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, String> paramMap = new HashMap<>();
        // The keys here are camelCase (consultType, doctorGuid), unlike the snake_case doctor_guid
        // used elsewhere.
        paramMap.put("consultType", consultType);
        paramMap.put("doctorGuid", doctorGuid);

        encodeParamMap(paramMap);

        doAsyncRequestPost("getNumberSource", token);

    }
    // 生成二维码
    public void getHospitalizedInfoQrcode(String inPatientNo, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("inPatientNo", inPatientNo);
        encodeParamMap(paramMap);


        doAsyncRequestPost("hospitalizedInfoQrcode", token);

    }
    // 搜索家庭医生
    public void searchDoctorForFamilyDoctor(String keyWord, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        // The search text is sent under the key "keyword", in lower case.
        paramMap.put("keyword", keyWord);
        encodeParamMap(paramMap);


        doAsyncRequestPost("signFamilyDoctorArray", token);

    }

    // 获取家庭医生签约协议 /signFamilyDoctorAgreement
    public void getFamilyDoctorProctocol(String token, HttpRequestListener l) {
        // No parameters beyond the token.
        setRequestCallBack(l);

        doAsyncRequestPost("signFamilyDoctorAgreement", token);

    }
    // 获取公共字段的 name 以及对应网址URL
    public void getSimpleInformation(String operation, String token, HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        // The caller's operation selects which name and URL pair the server returns.
        paramMap.put("operation", operation);

        encodeParamMap(paramMap);
        doAsyncRequestPost("commonNameAndURLPair", token);

    }

    // 住院缴费
    // 获取住院扣款详情
    public void getPayDepositDetail(String peopleId, String health_card_id, String token, HttpRequestListener l) {
        // A null or empty peopleId becomes "", so person_id is always present in the request,
        // while health_card_id is left out when it is empty.
        if (TextUtils.isEmpty(peopleId)) {
            peopleId = "";
        }
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(health_card_id)) {
            paramMap.put("health_card_id", health_card_id);
        }
        paramMap.put("person_id", peopleId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getSupplementDepositInfo", token);

    }
    // 获取补缴费信息
    public void getPayDepositAmount(String token, HttpRequestListener l) {
        // No parameters beyond the token.
        setRequestCallBack(l);

        doAsyncRequestPost("getSupplementPayInfo", token);

    }

    // 生成补缴费订单信息
    public void generatePayDepositOrder(String cardId, String cost, String token, HttpRequestListener l) {
        // Both values are sent even when null; there is no empty check here.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("card_id", cardId);
        paramMap.put("cost", cost);

        encodeParamMap(paramMap);

        doAsyncRequestPost("createInHospitalRegistration", token);

    }



}
