package com.seldavio.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Each method fills the inherited request state (callback, encoded "params") and then posts to one
 * named endpoint with the user's token. The state is per instance, so use one instance per request
 * in flight.
 */
public class EvtarioHttpRequestUtil extends HttpRequestUtil {
    /**
     * 获取个人档案列表
     */
    public void getPatientCommunicaiton(int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Every method registers the listener first, then encodes parameters, then posts.
        // Parameter state lives on this instance, so calls on one instance must not overlap.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("operation", "get");
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("patientCommunication", currentUserToken);
    }

    /**
     * 保存个人档案
     */
    public void savePatientCommunicaiton(String content, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("operation", "save");
        paramMap.put("content", content);

        encodeParamMap(paramMap);

        doAsyncRequestPost("patientCommunication", currentUserToken);
    }

    /**
     * 提问
     */
    public void addAsk(String cardId, String personId, String content, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // Empty or null card_id and person_id are left out rather than sent as blank values.
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }

        if (!TextUtils.isEmpty(personId)) {
            paramMap.put("person_id", personId);
        }

        paramMap.put("content", content);

        encodeParamMap(paramMap);

        // The endpoint follows from the same emptiness test that decides whether person_id was
        // added. So "addAskByPatient" always carries person_id and "addAsk" never does; keep the
        // two checks in step.
        if (TextUtils.isEmpty(personId)) {
            doAsyncRequestPost("addAsk", currentUserToken);
        } else {
            doAsyncRequestPost("addAskByPatient", currentUserToken);
        }
    }

    /**
     * 提问列表
     */
    public void queryAsk(int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("queryAsk", currentUserToken);
    }

    /**
     * 认领问题
     */
    public void doctorClaimQuestion(String questionId, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("question_id", questionId);

        encodeParamMap(paramMap);

        doAsyncRequestPost("doctorClaimQuestion", currentUserToken);
    }

    public void getQuestionList(String hospitalGuid, int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("hospital_guid", hospitalGuid);
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("getQuestionList", currentUserToken);
    }

    /**
     * Reuses the "getQuestionList" endpoint, telling it apart from getQuestionList only by
     * from=myself_answers and the missing hospital_guid.
     */
    public void getAnswerList(int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("from", "myself_answers");
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("getQuestionList", currentUserToken);
    }


    /**
     * 获取住院预约基本信息
     */
    public void getInpatientAppoinmentBasicInfo(String type, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", type);

        encodeParamMap(paramMap);

        doAsyncRequestPost("inpatientAppoinmentBasicInfo", currentUserToken);
    }

    /**
     * 获取某次住院预约可以预约的检查项目
     */
    public void getInpatientAppoinmentExamBasicInfo(String cardId, String inPatientNo, String depositFlowNo,
                                                    String mobile, String queryType, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // type is always "1" here; the other identifiers are optional and left out when empty.
        // queryType is always sent, even when null.
        paramMap.put("type", "1");
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        if (!TextUtils.isEmpty(inPatientNo)) {
            paramMap.put("inPatientNo", inPatientNo);
        }
        if (!TextUtils.isEmpty(depositFlowNo)) {
            paramMap.put("depositFlowNo", depositFlowNo);
        }

        if (!TextUtils.isEmpty(mobile)) {
            paramMap.put("mobile", mobile);
        }

        paramMap.put("queryType", queryType);

        encodeParamMap(paramMap);

        doAsyncRequestPost("inpatientAppoinmentExamBasicInfo", currentUserToken);
    }

    /**
     * 创建住院预约信息
     */
    public void createInpatientAppoinment(String type, String inPatientNo, String name, String mobile,
                                          String confirmCode, String timeSlot, String examId, String comment,
                                          String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", type);
        // Optional fields are dropped when empty, while name, mobile and confirmCode are always
        // put, null included.
        if (!TextUtils.isEmpty(inPatientNo)) {
            paramMap.put("inPatientNo", inPatientNo);
        }
        paramMap.put("name", name);
        paramMap.put("mobile", mobile);
        paramMap.put("confirmCode", confirmCode);

        if (!TextUtils.isEmpty(timeSlot)) {
            paramMap.put("timeSlot", timeSlot);
        }


        if (!TextUtils.isEmpty(examId)) {
            paramMap.put("examId", examId);
        }

        if (!TextUtils.isEmpty(comment)) {
            paramMap.put("comment", comment);
        }

        encodeParamMap(paramMap);

        doAsyncRequestPost("inpatientAppoinmentCreate", currentUserToken);
    }


    /**
     * 查看住院预约列表
     */
    public void inpatientAppointmentList(int pageIndex, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        // This endpoint uses camelCase pageIndex/pageSize, unlike the page_no/page_size used
        // elsewhere. Keep the names exactly as the server expects.
        paramMap.put("pageIndex", String.valueOf(pageIndex));
        paramMap.put("pageSize", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("inpatientAppoinmentList", currentUserToken);

    }

    public void getConfigInfo(String configId, String hospitalGuid, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("config_id", configId);
        paramMap.put("hospital_guid", hospitalGuid);

        encodeParamMap(paramMap);

        doAsyncRequestPost("getHospitalConfigInfo", currentUserToken);
    }

    public void logout(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        // Still encodes an empty map so the request carries an empty parameter set, rather than
        // leaving encoding out as getAdvicePriceInfo does.
        HashMap<String, String> paramMap = new HashMap<>();
        encodeParamMap(paramMap);

        doAsyncRequestPost("logout", currentUserToken);
    }


    /**
     * 发现视图
     */
    public void discovery(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<>();
        encodeParamMap(paramMap);

        doAsyncRequestPost("patientDiscoveryPageInfo", currentUserToken);
    }

    /**
     * 孕婴页面跳转IM
     */
    public void pregnantToIM(String src, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("src", src);

        encodeParamMap(paramMap);

        doAsyncRequestPost("pregnantToIM", currentUserToken);
    }

    /**
     * 疫苗页面跳转IM
     */

    public void vaccineAssistantToIM(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<>();
        encodeParamMap(paramMap);

        doAsyncRequestPost("vaccineToIM", currentUserToken);
    }

    /**
     * 获取建议价格信息
     */
    public void getAdvicePriceInfo(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        // No parameters are encoded here. Anything left in "params" from an earlier call on the
        // same instance is not cleared by this method.
        doAsyncRequestPost("getAdvicePriceInfo", currentUserToken);
    }

    /**
     * 设置建议价格
     */
    public void setAdvicePriceInfo(String facePrice, String callPrice, String videoPrice,
                                   String imageTextPrice, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("facePrice", facePrice);
        paramMap.put("callPrice", callPrice);
        paramMap.put("videoPrice", videoPrice);
        paramMap.put("ImageTextPrice", imageTextPrice);

        encodeParamMap(paramMap);

        doAsyncRequestPost("setAdvicePriceInfo", currentUserToken);
    }

    /**
     * 获取标签信息
     */

    public void getLabelInfo(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        doAsyncRequestPost("getLabelInfo", currentUserToken);
    }

    /**
     * 设置标签信息
     */
    public void setLabelInfo(String labelOne, String labelTwo, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("labelOne", labelOne);
        paramMap.put("labelTwo", labelTwo);

        encodeParamMap(paramMap);

        doAsyncRequestPost("setLabelInfo", currentUserToken);
    }

    /**
     * 转人工接口
     */
    public void dealOperator(String orderId, String dealType, String currentStatus, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("order_id", orderId);
        paramMap.put("deal_type", dealType);
        paramMap.put("current_status", currentStatus);

        encodeParamMap(paramMap);

        doAsyncRequestPost("dealOperator", currentUserToken);
    }


    /**
     * 处方信息接口
     */
    public void prescribeDetailInfo(String operation, String patientXBKPId, String name, String diagnosis, JSONArray medicine,
                                    String remark, int pageNo, int pageSize, String prescriptionId, int type, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("operation", operation);
        // Which fields go out depends only on operation. An operation matching none of the three
        // branches sends just {"operation":...}.
        if (TextUtils.equals("doctor_prescribe", operation)) {
            paramMap.put("patient_xbkp", patientXBKPId);
            paramMap.put("name", name);
            paramMap.put("diagnosis", diagnosis);
            paramMap.put("medicine", medicine); //JSONArray ---> String
            paramMap.put("remark", remark);
            paramMap.put("type", type);
        }

        if (TextUtils.equals("doctor_all_prescriptions", operation) ||
                TextUtils.equals("patient_all_prescriptions", operation)) {
            paramMap.put("page_no", String.valueOf(pageNo));
            paramMap.put("page_size", String.valueOf(pageSize));
        }

        if (TextUtils.equals("doctor_get_prescription", operation) ||
                TextUtils.equals("patient_get_prescription", operation)) {
            paramMap.put("prescription_id", prescriptionId);
        }

        // Builds the "params" JSON by hand instead of through encodeParamMap, because "medicine"
        // must reach the server as a raw JSON array and not as a quoted string. The int "type" is
        // turned into a quoted string like every other value except "medicine".
        encodeParamMapForPrescribeInfo(paramMap);

        doAsyncRequestPost("prescribeInfo", currentUserToken);
    }

    public void prescribeInfo(String operation, String patientXBKPId, String name, String diagnosis, JSONArray medicine,
                              String remark, int pageNo, int pageSize, int type, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Passes null for prescriptionId. This only matters for the get-prescription operations,
        // which would then send the literal string "null".
        prescribeDetailInfo(operation, patientXBKPId, name, diagnosis, medicine,
                remark, pageNo, pageSize, null, type, currentUserToken, httpRequestListener);
    }


    /**
     * Skips map encoding entirely. The caller's string is stored under "params" as given, so it
     * must already be the complete JSON object the prescribeInfo endpoint expects.
     */
    public void createSignaturePrescription(String paramsJsonStr, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        put("params", paramsJsonStr);
        doAsyncRequestPost("prescribeInfo", currentUserToken);
    }


    /**
     * 用药搜索
     */
    public void medicineSearch(int pageNo, int pageSize, String keyword, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Defaults to the older "medicineSearch" endpoint.
        medicineSearch(pageNo, pageSize, keyword, currentUserToken, false, httpRequestListener);
    }

    public void medicineSearch(int pageNo, int pageSize, String keyword, String currentUserToken,
                               boolean newVersion, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        paramMap.put("keyword", keyword);

        encodeParamMap(paramMap);

        // The flag picks the endpoint only; the parameters are the same for both.
        if (newVersion) {
            doAsyncRequestPost("newMedicineSearch", currentUserToken);
        } else {
            doAsyncRequestPost("medicineSearch", currentUserToken);
        }

    }

    /**
     * 将参数拼成 JSON 对象字符串，medicine 原样写入，其余值作为字符串写入
     */
    private void encodeParamMapForPrescribeInfo(Map paramMap) {
        if (paramMap != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('{');
            String quotaiton = "\"";
            String dotmark = ":";
            // preChar starts empty and becomes "," after the first entry, so commas go only
            // between pairs. An empty map yields "{}". Key order follows HashMap iteration, not
            // insertion order, so the server must not depend on field order.
            String preChar = "";
            Set set = paramMap.entrySet();
            Iterator i = set.iterator();

            while (i.hasNext()) {
                // The cast to Entry<String, String> is unchecked. It holds at runtime only because
                // the key is read as a String; values are read again through paramMap.get(key), so
                // Integer and JSONArray values never pass through the String-typed entry value.
                Map.Entry<String, String> entry = (Map.Entry) i.next();
                String key = entry.getKey();
                stringBuilder.append(preChar).append(quotaiton).append(key).append(quotaiton).append(dotmark);

                // The "medicine" value is appended as it is, so whatever the JSONArray prints
                // becomes literal JSON. A null medicine prints the bare word null, which is still
                // valid JSON. Every other key goes through JSON.toJSONString, which adds quotes
                // and escapes, so a remark holding a quote or backslash cannot break the object.
                if ("medicine".equals(key)) {
                    stringBuilder.append(paramMap.get(key));
                } else {
                    // String.valueOf turns a null value into the four-letter text "null", so a
                    // missing field is sent as the string "null" and not as JSON null. For
                    // example, prescriptionId == null gives "prescription_id":"null".
                    stringBuilder.append(JSON.toJSONString(String.valueOf(paramMap.get(key))));
                }
                preChar = ",";
            }
            stringBuilder.append('}');
            put("params", stringBuilder.toString());
        }
    }


    public void medicineDealInfo(String operation, String prescriptionId, String deliveryId,
                                 String cost, int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap paramMap = new HashMap();

        paramMap.put("operation", operation);
        // Only "prescription_pay" and "prescription_list" add fields. Any other operation sends
        // just the operation.
        if (TextUtils.equals("prescription_pay", operation)) {
            paramMap.put("prescription_id", prescriptionId);
            paramMap.put("delivery_id", deliveryId);
            paramMap.put("cost", cost);
        } else if (TextUtils.equals("prescription_list", operation)) {
            paramMap.put("page_no", String.valueOf(pageNo));
            paramMap.put("page_size", String.valueOf(pageSize));
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("medicineDealInfo", currentUserToken);
    }

    public void medicineDealInfoV2(String operation, String prescriptionId, String deliveryId,
                                   String cost, int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap paramMap = new HashMap();

        paramMap.put("operation", operation);
        // Same parameter rules as medicineDealInfo; only the endpoint differs.
        if (TextUtils.equals("prescription_pay", operation)) {
            paramMap.put("prescription_id", prescriptionId);
            paramMap.put("delivery_id", deliveryId);
            paramMap.put("cost", cost);
        } else if (TextUtils.equals("prescription_list", operation)) {
            paramMap.put("page_no", String.valueOf(pageNo));
            paramMap.put("page_size", String.valueOf(pageSize));
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("medicineDealInfoV2", currentUserToken);
    }

    /**
     * 收货地址管理
     */
    public void dealDeliveryInfo(String operation, String receiverName, String receiverMobile,
                                 String receiverAddress, String currentUserToken, HttpRequestListener httpRequestListener) {

        setRequestCallBack(httpRequestListener);
        HashMap paramMap = new HashMap();

        paramMap.put("operation", operation);
        // Receiver fields are sent only when operation is "put"; otherwise only the operation goes
        // out.
        if (TextUtils.equals("put", operation)) {
            paramMap.put("receiver_name", receiverName);
            paramMap.put("receiver_mobile", receiverMobile);
            paramMap.put("receiver_address", receiverAddress);

        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("medicineDeliveryInfo", currentUserToken);
    }

    public void dealDeliveryInfoV2(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        // Always uses the "get" operation, so this call can only read.
        paramMap.put("operation", "get");

        encodeParamMap(paramMap);

        doAsyncRequestPost("medicineDeliveryInfoV2", currentUserToken);
    }

    /**
     * 处方支付接口
     */
    public void medicineDealPayment(String channelId, String orderId, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("channel_id", channelId);
        paramMap.put("order_id", orderId);

        encodeParamMap(paramMap);

        doAsyncRequestPost("medicineDealPayment", currentUserToken);
    }

    /**
     * 获取症状关联的科室和医生信息
     */
    public void getDeptsAndDocsWithSymptom(String deptIds, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("deptIds", deptIds);

        encodeParamMap(paramMap);

        doAsyncRequestPost("getDeptsAndDocsWithSymptomPT", currentUserToken);
    }


    /**
     * 获取挂号卡信息
     */
    public void getRegistrationPeople(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("hospitalRegistrationCardListV1", currentUserToken);
    }


    /**
     * 删除卡
     */
    public void deleteRegistrationCards(String cardList, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("card_list", cardList);

        encodeParamMap(paramMap);

        doAsyncRequestPost("deleteRegistrationCard", currentUserToken);
    }

    /**
     * 增加卡
     */
    public void addRegistrationPeopleV1(String name, String gender, String relationCode,
                                        String idCard, String mobile, String confirmCode, String hisCard,
                                        String cardType, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();

        paramMap.put("name", name);
        paramMap.put("gender", gender);
        paramMap.put("relation_code", relationCode);
        paramMap.put("id_card", idCard);
        paramMap.put("mobile", mobile);
        paramMap.put("confirm_code", confirmCode);
        paramMap.put("his_card", hisCard);

        // card_type is optional and left out when empty. All the other fields are always put, even
        // when null.
        if (!TextUtils.isEmpty(cardType)) {
            paramMap.put("card_type", cardType);
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalRegistrationCardAddV1", currentUserToken);

    }

    public void addRegistrationPeopleV2(String name, String gender, String relationCode,
                                        String idCard, String mobile, String hisCard,
                                        String type, String personId, String cardType,
                                        String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();

        paramMap.put("name", name);
        paramMap.put("gender", gender);
        paramMap.put("relation_code", relationCode);
        paramMap.put("id_card", idCard);
        paramMap.put("mobile", mobile);
        paramMap.put("his_card", hisCard);
        paramMap.put("type", type);
        paramMap.put("person_id", personId);

        // Same rule as V1: card_type is dropped when empty, while type and person_id are always
        // sent.
        if (!TextUtils.isEmpty(cardType)) {
            paramMap.put("card_type", cardType);
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalRegistrationCardAddV2", currentUserToken);
    }

    /**
     * 刷新就诊人信息
     */
    public void refreshRegistrationPeople(String personId, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();

        paramMap.put("person_id", personId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("hospitalRegistrationCardRefreshV1", currentUserToken);
    }

    /**
     * 设置默认就诊人
     */
    public void setDefaultRegistrationCardV1(String cardId, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();

        // Integer.valueOf throws NumberFormatException on a null, empty or non-numeric cardId
        // before any request is sent. The callback is already registered by then but is never
        // invoked. The id is sent as a number, not a string.
        paramMap.put("card_id", Integer.valueOf(cardId));

        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalRegistrationCardDefaultV1", currentUserToken);
    }


    /**
     * 特色科室
     */
    public void getSpecialDepartmentList(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        doAsyncRequestPost("getSpecialDepartmentInfo", currentUserToken);
    }


    /**
     * 通过科室名称查询科室列表
     */
    public void searchDepartmentListByName(String deptName, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("dept_name", deptName);
        // Shares its endpoint with getDepartmentInfo. The operation value chooses between name
        // search and lookup by id.
        paramMap.put("operation", "search_by_name");
        encodeParamMap(paramMap);

        doAsyncRequestPost("getDepartmentAndDoctorInfo", currentUserToken);
    }

    /*
        获得科室的介绍和科室下面的医生等信息
     */
    public void getDepartmentInfo(String deptId, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("dept_id", deptId);
        // Selects the by-id branch of the shared department endpoint.
        paramMap.put("operation", "get_by_id");

        encodeParamMap(paramMap);

        doAsyncRequestPost("getDepartmentAndDoctorInfo", currentUserToken);
    }

}
