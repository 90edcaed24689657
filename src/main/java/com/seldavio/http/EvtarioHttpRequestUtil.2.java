package com.seldavio.http;

import android.content.Context;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class EvtarioHttpRequestUtil extends HttpRequestUtil{

	public static final String PROTOCOL_PASSWORD = "password";
	public static final String PROTOCOL_TELEPHONE = "telephone";
    public static final String PROTOCOL_PIN_CODE = "confirm_code";
    public static final String PROTOCOL_ORDER_ID = "order_id";
    public static final String PROTOCOL_SMS_TYPE = "sms_type";
    public static final String PROTOCOL_REFERRAL = "referral";
    public static final String PROTOCOL_PROVINCE_CITY = "province-city";
    public static final String PROTOCOL_OLD_PASSWORD = "oldPassword";
    public static final String PROTOCOL_PAYMENT_VOUCHER_ORDER_ID = "orderId";

    public static final String PROTOCOL_PROVINCE = "province";

    public static final String PROTOCOL_RESPONSE_VERSION = "responseVersion";

	
	public static final String PROTOCOL_TYPE_VALUE_PHONE_BOOK = "phonebook";
	
   
    public static final String PROTOCOL_ROLE_DOCTOR = "DOCTOR";
    public static final String PROTOCOL_ROLE_PATIENT = "PATIENT";
	
	
	private static final String URL_METHOD_KEY = "func";
	
	private static final String PROTOCOL_VALUE_START = "start";
	private static final String PROTOCOL_VALUE_END = "end";
    private static final String PROTOCOL_VALUE_SWITCH_OFF = "1";
    private static final String PROTOCOL_VALUE_SWITCH_ON = "0";
    private static final String PROTOCOL_VALUE_MYSELF_ANSWERS = "myself_answers";
	private static final String PROTOCOL_SAVE = "save";
    public static final String PROTOCOL_OPERATION_TOTAL_UNVISIT = "total_unvisit";
	private static final String PROTOCOL_VALUE_OPTYPE = "opType";
    public static final String PROTOCOL_OPERATION_TOTAL_VISIT = "total_visit";
    public static final String PROTOCOL_OPERATION_TOTAL_FRIEND = "total_friend";

    private static final String PROTOCOL_KEY_XBID = "xbid";
    private static final String PROTOCOL_KEY_VIDEOPRICE = "videoPrice";


    private static final String PROTOCOL_KEY_XBKP_DOCTOR_GUID = "xbkp_doctor_guid";
    private static final String PROTOCOL_KEY_XBKP_USERS = "xbkp_user";
    private static final String PROTOCOL_KEY_XBKQ_USER = "xbkp_user";
    private static final String PROTOCOL_OPERATION_VALUE_SEARCH_BY_NAME = "search_by_name";
    private static final String PROTOCOL_OPERATION_VALUE_GET_BY_ID = "get_by_id";


    private static final String PROTOCOL_OPERATION_VALUE_VIP_CARD = "vipcard_order_info";

    private static final String PROTOCOL_KEY_VIP_CARD_TYPE = "vipcard_type";
    public static final String PROTOCOL_OPERATION_APPLY = "apply";
    public static final String PROTOCOL_OPERATION_RETURN_BASICINFO = "return_basicinfo";
    public static final String PROTOCOL_OPERATION_SEARCH_NAME = "search_name";
    public static final String PROTOCOL_OPERATION_IM_USER = "from_easemob";
    public static final String PROTOCOL_OPERATION_FIRST_PAGE_DATA = "first_page_data";

    public static final String PROTOCOL_OPERATION_FRIEND_APPLY_ARRAY = "apply_array";
    public static final String PROTOCOL_OPERATION_FRIEND_PATIENT_FOLLOW_HOSPITAL = "patient_follow_hospital";
    public static final String PROTOCOL_OPERATION_DOCTOR_ADD_PATIENT_REMARK = "doctor_add_patient_remark";
    public static final String PROTOCOL_OPERATION_DOCTOR_GET_PATIENT_FRIEND = "doctor_get_patient_friend";
    public static final String PROTOCOL_OPERATION_FRIEND_REJECT = "reject";
    public static final String PROTOCOL_OPERATION_PATIENT_GET_DOCTOR_IN_XBKP = "patient_get_doctor_in_xbkp";
	public static final String PROTOCOL_OPERATION_PATIENT_GET_DOCTOR_FRIEND = "patient_get_doctor_friend";
    public static final String PROTOCOL_OPERATION_PATIENT_FOLLOW_HOSPITAL = "patient_follow_hospital";
    public static final String PROTOCOL_OPERATION_PATIENT_UNFOLLOW_HOSPITAL = "patient_unfollow_hospital";
    public static final String PROTOCOL_OPERATION_PATIENT_GET_DOCTOR = "patient_get_doctor";



    public static final String PROTOCOL_KEY_USER_GUID = "user_guid";
    public static final String PROTOCOL_KEY_VERFI_CODE = "verfi_code";

    public static final String PROTOCOL_OPERATION_PATIENT_AUDIT = "patient_audit";



    public static final String PROTOCOL_OPERATION_REGISTRATION_APPOINTMENT = "registration_appointment";


    public static final String PROTOCOL_OPERATION_REGISTER = "register";
    public static final String PROTOCOL_OPERATION_RESET = "reset_password";
    public static final String PROTOCOL_OPERATION_SELF = "self";

    public static final String PROTOCOL_OPERATION_REJECT = "reject";
    public static final String PROTOCOL_OPERATION_ACCEPT = "accept";
    public static final String PROTOCOL_OPERATION_BASIC = "basic";
    public static final String PROTOCOL_OPERATION_AVATAR = "avatar";
    public static final String PROTOCOL_OPERATION_BIND_CARD = "bind_card";
    public static final String PROTOCOL_OPERATION_DETAIL = "detail";
    public static final String PROTOCOL_OPERATION_CREATE = "create";
    public static final String PROTOCOL_OPERATION_IMPORTANT = "important";
    public static final String PROTOCOL_OPERATION_READ = "read";
    public static final String PROTOCOL_OPERATION_READ_APPLY_ARRAY = "read_apply_array";
    public static final String PROTOCOL_OPERATION_REGISTER_APPOINTMENT = "register_appointment";

    public static final String PROTOCOL_OPERATION_ONLINE_PAYMENT = "online_payment";
    public static final String PROTOCOL_OPERATION_APPOINTMENT_PAYMENT = "appointment_payment";
    public static final String PROTOCOL_OPERATION_VIPCARD_PAYMENT = "vipcard_payment";
    public static final String PROTOCOL_OPERATION_VIDEO_DIAGNOSIS_PAYMENT = "videodiagnosis_payment";
    public static final String PROTOCOL_OPERATION_REGISTRATION_PAYMENT = "registration_payment";
    public static final String PROTOCOL_OPERATION_SUPLEMENT_DEPOSIT = "deposit_payment";
    public static final String PROTOCOL_OPERATION_MEDICINE_REGISTER = "medicine_register";

    public static final String PROTOCOL_OPERATION_NEW_FRIEND = "new_friend";
    public static final String PROTOCOL_OPERATION_DRUG_ORDER_PAYMENT = "drugorder_payment";

    public static final String PROTOCOL_OPERATION_GRADE = "grade";
    public static final String PROTOCOL_OPERATION_NEW_VISIT = "new_visit";

    public static final String PROTOCOL_OPERATION_DEPARTMENT = "department";
    public static final String PROTOCOL_OPERATION_CITY = "city";
    public static final String PROTOCOL_OPERATION_CONTACT = "contact";

    public static final String PROTOCOL_OPERATION_BED = "inpatient_appoinment_bed";
    public static final String PROTOCOL_OPERATION_AMBULANCE = "inpatient_appoinment_ambulance";

    public static final String PROTOCOL_OPERATION_VALUE_NURSE_RESERVATION = "inpatient_appoinment_nurse";
    public static final String PROTOCOL_OPERATION_EXAM = "inpatient_appoinment_exam";

    public interface BooleanResult{
		public void onBooleanResult(boolean result);
	}
    /**
     * A zero response code is treated as success.
     */
    public static final int RESPONSE_SUC_CODE = 0;
    private static final String TAG = EvtarioHttpRequestUtil.class.getSimpleName();

	
	/**
	 * The request tag stays at whatever default HttpRequestUtil sets.
	 */
	public EvtarioHttpRequestUtil(Context context) {
		super(context);
	}

	public EvtarioHttpRequestUtil(Context context, String tag) {
		super(context);
		// An empty or null tag is ignored, so the default tag is kept.
		if(!TextUtils.isEmpty(tag)){
			setRequestTag(tag);
		}
	}
	
	@Override
	public String getBaseUrl() {
		// The host and "api" are joined with no separator, so the host value must end with "/" to
		// give a path such as host/api.
		return  SystemFunction.getEvtarioHost()+"api";
	}

	@Override
	protected String getMethodKey() {
		// The server method name, such as "login", is sent under the "func" key.
		return URL_METHOD_KEY;
	}
	
    /**
     * Turns any value into a quoted, escaped JSON string. A null value becomes the text "null" in
     * quotes, not a JSON null, and numbers arrive at the server as strings.
     */
    private static String quote(Object value) {
        return JSONObject.toJSONString(String.valueOf(value));
    }

    private void encodeParamMap(Map paramMap) {
        encodeParamMap(paramMap, "", "");
    }

    /**
     * Builds the "params" request field as a flat JSON object with every value quoted. The type
     * argument is not read here. When userId is non-empty it is written into the caller's map, so
     * the map changes after the call. A null map sets nothing, and an empty map with no userId
     * gives "{}".
     */
    public void encodeParamMap(Map paramMap, String type, String userId) {
        if (paramMap != null) {

            if (!TextUtils.isEmpty(userId)) {
                paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('{');

            String preChar = "";
            char yinhao = '"';
            char maohao = ':';
            Set set = paramMap.entrySet();

            Iterator i = set.iterator();
            // Keys come out in the map's iteration order, which for a HashMap is not the insertion
            // order, so the server must not depend on field order.
            while (i.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) i.next();
                String key = entry.getKey();
                stringBuilder.append(preChar).append(quote(key))
                        .append(maohao)
                        .append(quote(paramMap.get(key)));
                // A comma goes before every pair except the first, so one entry gives {"k":"v"}
                // with no trailing comma.
                preChar = ",";
            }
            stringBuilder.append('}');
            put("params", stringBuilder.toString());

        }
    }

    /**
     * Same encoding as encodeParamMap, except that "contacts" and "showType" are embedded as JSON
     * and not as quoted strings.
     */
    private void encodeParamMapForSupplementDepositInfo(Map paramMap, String userId){
        if (paramMap != null) {

            if (!TextUtils.isEmpty(userId)) {
                paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('{');

            String preChar = "";
            char yinhao = '"';
            char maohao = ':';
            Set set = paramMap.entrySet();

            Iterator i = set.iterator();
            while (i.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) i.next();
                String key = entry.getKey();
                stringBuilder.append(preChar).append(quote(key))
                        .append(maohao);
                // The "contacts" and "showType" values are written raw. They must already be valid
                // JSON text, such as an array or a number, or the whole "params" string becomes
                // invalid. A null raw value is written as the JSON literal null.
                if ("contacts".equals(key)) {
                    stringBuilder.append(paramMap.get(key));
                } else if ("showType".equals(key)){
                    stringBuilder.append(paramMap.get(key));
                } else {
                    stringBuilder.append(quote(paramMap.get(key)));
                }
                preChar = ",";
            }
            stringBuilder.append('}');
            put("params", stringBuilder.toString());

        }
    }


	/**
	 * Same encoding as encodeParamMap, except that "scopes" is embedded as raw JSON text and must
	 * already be valid JSON.
	 */
	private void encodeParamMapForPublishArticle(Map paramMap, String userId){
		if (paramMap != null) {

			if (!TextUtils.isEmpty(userId)) {
				paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
			}

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append('{');

			String preChar = "";
			char yinhao = '"';
			char maohao = ':';
			Set set = paramMap.entrySet();

			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) i.next();
				String key = entry.getKey();
				stringBuilder.append(preChar).append(quote(key))
						.append(maohao);
				if ("scopes".equals(key)) {
					stringBuilder.append(paramMap.get(key));
				} else {
					stringBuilder.append(quote(paramMap.get(key)));
				}
				preChar = ",";
			}
			stringBuilder.append('}');
			put("params", stringBuilder.toString());

		}
	}

	/**
	 * Same encoding as encodeParamMap, except that "contacts" is embedded as raw JSON text and
	 * must already be valid JSON.
	 */
	private void encodeParamMapForGroupSend(Map paramMap, String userId){
		if (paramMap != null) {

			if (!TextUtils.isEmpty(userId)) {
				paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
			}

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append('{');

			String preChar = "";
			char yinhao = '"';
			char maohao = ':';
			Set set = paramMap.entrySet();

			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) i.next();
				String key = entry.getKey();
				stringBuilder.append(preChar).append(quote(key))
						.append(maohao);
				if ("contacts".equals(key)) {
					stringBuilder.append(paramMap.get(key));
				} else {
					stringBuilder.append(quote(paramMap.get(key)));
				}
				preChar = ",";
			}
			stringBuilder.append('}');
			put("params", stringBuilder.toString());

		}
	}

	/**
	 * Same encoding as encodeParamMap, except that "suggest" is embedded as raw JSON text and must
	 * already be valid JSON.
	 */
	private void encodeParamMapForSuggestedSubmit(Map paramMap, String userId){
		if (paramMap != null) {

			if (!TextUtils.isEmpty(userId)) {
				paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
			}

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append('{');

			String preChar = "";
			char yinhao = '"';
			char maohao = ':';
			Set set = paramMap.entrySet();

			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) i.next();
				String key = entry.getKey();
				stringBuilder.append(preChar).append(quote(key))
						.append(maohao);
				if ("suggest".equals(key)) {
					stringBuilder.append(paramMap.get(key));
				} else {
					stringBuilder.append(quote(paramMap.get(key)));
				}
				preChar = ",";
			}
			stringBuilder.append('}');
			put("params", stringBuilder.toString());

		}
	}

	/**
	 * Same encoding as encodeParamMap, except that "ids" is embedded as raw JSON text, for example
	 * [1,2], and must already be valid JSON.
	 */
	private void encodeParamMapForRemarkDelete(Map paramMap, String userId){
		if (paramMap != null) {

			if (!TextUtils.isEmpty(userId)) {
				paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
			}

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append('{');

			String preChar = "";
			char yinhao = '"';
			char maohao = ':';
			Set set = paramMap.entrySet();

			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) i.next();
				String key = entry.getKey();
				stringBuilder.append(preChar).append(quote(key))
						.append(maohao);
				if ("ids".equals(key)) {
					stringBuilder.append(paramMap.get(key));
				} else {
					stringBuilder.append(quote(paramMap.get(key)));
				}
				preChar = ",";
			}
			stringBuilder.append('}');
			put("params", stringBuilder.toString());

		}
	}

    /**
     * Reads data.url and makes it absolute. A malformed result string makes the parse throw
     * JSONException, which is not caught here. A missing "data" gives an empty object, so the
     * result is then null.
     */
    public static String parseValidUrl(String result) {
        JSONObject data;
        String url = null;
        data = parseDataObject(result);
        if (data != null) {
            url = data.getString("url");
            //sometimes the url returned from official server is not a full path url
            // in this case we need to add the evtario host here
            if (!TextUtils.isEmpty(url) && (!url.toLowerCase(Locale.getDefault()).contains("http") || url.startsWith("/"))) {
                url = SystemFunction.getEvtarioHost() + url;
            }
        }
        Logger.v(TAG, "parseValidUrl, from " + result + " to " + url);
        return url;
    }

    /**
     * Unlike parseValidUrl, parse errors are caught here and logged, and null is returned.
     */
    public static String parseSavedFileName(String result) {
        String url = null;
        try {
            JSONObject obj = JSONObject.parseObject(result);
            if (obj != null) {
                url = obj.getString("fileFieldStorageFileName");
                url = getFullAvatarUrl(url);
            }
        } catch (JSONException e) {
            Logger.e(TAG, "parseSavedFileName exception: " + e.getMessage());
        }
        return url;
    }

    /**
     * Uses the same relative-URL test as parseValidUrl but prefixes the photo prefix instead of
     * the host. Null or empty input is returned unchanged.
     */
    public static String getFullAvatarUrl(String nickUrl) {
        String url = nickUrl;
        //sometimes the url returned from official server is not a full path url
        // in this case we need to add the photo prefix here
        if (!TextUtils.isEmpty(url) && (!url.toLowerCase(Locale.getDefault()).contains("http") || url.startsWith("/"))) {
            url = SystemFunction.getEvtarioPhotoPrefix() + url;
        }
        return url;
    }

    public static void parseConfiguration(String result) {
        try {
            JSONObject data = parseDataObject(result);
            if (data != null) {
                String avatarPrefix = data.getString("SSO_URL_PREFIX");
                // Only a prefix that begins with "http" replaces the stored photo prefix. Anything
                // else keeps the previous value.
                if (!TextUtils.isEmpty(avatarPrefix) && avatarPrefix.toLowerCase(Locale.getDefault()).startsWith("http")) {
                    //verify the value if valid
                    SystemFunction.setEvtarioPhotoPrefix(avatarPrefix);
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, "parseConfiguration exception: " + e.getMessage());
        }
    }

    /**
     * Parse errors from JSONObject.parseObject propagate to the caller.
     */
    public static JSONObject parseDataObject(String resultStr) {
        return parseDataObject(JSONObject.parseObject(resultStr));
    }

    /**
     * Returns an empty object rather than null when the result is null or has no "data" key.
     * Callers that check for null therefore only see null when "data" is present but not an
     * object.
     */
    public static JSONObject parseDataObject(JSONObject result) {
        if (result != null && result.containsKey("data")) {
            return result.getJSONObject("data");
        } else {
            return new JSONObject();
        }
    }

    /**
     * Because parseDataObject returns an empty object when "data" is absent, this usually maps
     * "{}" onto classType instead of returning null.
     */
    public static <T>T generator(String resultStr, Class<T> classType) {
        JSONObject object = parseDataObject(resultStr);
        if (object != null) {
            return JSonUtils.parseObjectWithoutException(object.toJSONString(), classType);
        }
        return null;
    }

    /**
     * booleanResult must not be null, since both callbacks call it.
     */
    public void postPushClientId(final String pushClientId, String roleType, String currentUserId,
                                 String currentUserToken, final BooleanResult booleanResult) {

        this.setRequestCallBack(new HttpRequestListener() {

            @Override
            public void onSuccess(String result) {
                // Reports whether the server accepted the request, not just that the HTTP call
                // finished.
                booleanResult.onBooleanResult(isResponseOkay(result));
                Logger.d(TAG, result);
            }

            @Override
            public boolean onFailure(int code, String message) {

                Logger.d(TAG, "fail to push client id " + pushClientId + ", msg = " + message);
                // Any failure is reported to the caller as a plain false.
                booleanResult.onBooleanResult(false);
                return true;
            }
        });

        // The roleType argument is passed on, but the encoder does not use it, so only the token
        // and user id are sent.
        HashMap paramMap = new HashMap();
        paramMap.put("operation", "android_token");
        paramMap.put("android_token", pushClientId);

        encodeParamMap(paramMap, roleType, currentUserId);
        doAsyncRequestPost("updateUser", currentUserToken);
    }

    /**
     * Sends only the token, with no user id in "params", and relies on currentUserToken to
     * identify the user.
     */
    public void postUpdatePushToken(final String clientId, String currentUserToken, final BooleanResult booleanResult) {
        this.setRequestCallBack(new HttpRequestListener() {

            @Override
            public void onSuccess(String result) {
                booleanResult.onBooleanResult(isResponseOkay(result));
                Logger.d(TAG, result);
            }

            @Override
            public boolean onFailure(int code, String message) {

                Logger.d(TAG, "fail to push client id " + clientId + ", msg = " + message);
                booleanResult.onBooleanResult(false);
                return true;
            }
        });

        HashMap paramMap = new HashMap();
        paramMap.put("token", clientId);

        encodeParamMap(paramMap);
        doAsyncRequestPost("updatePushToken", currentUserToken);
    }

    /**
     * Registration and login post with an empty user token because the user has none yet.
     */
    public void doRegister(String roleType, String username, String pinCode, String password,
                           String referral, String currentUserId,  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("mobile", username);
        paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PIN_CODE, pinCode);
        paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PASSWORD, password);
        // "referral" is sent only when it is non-empty, so the server never receives an empty
        // referral field.
        if(!TextUtils.isEmpty(referral)){
            paramMap.put(PROTOCOL_REFERRAL, referral);
        }

        // registration does not send the role type
        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("register", "");


    }

    public void doLogin(final String username, final String password, String currentUserId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("mobile", username);
        paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PASSWORD, password);

        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("login", "");
    }

    /**
     * The old password and the confirm code are each optional. Only the non-empty ones are sent,
     * which lets one call serve both change-password and reset-by-code.
     */
    public void doSetPassword(String username, String password, String oldPwd, String pinCode, String currentUserId,
                               HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("mobile", username);
        paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PASSWORD, password);

        if (!TextUtils.isEmpty(oldPwd)) {
            paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_OLD_PASSWORD, oldPwd);
        }
        if (!TextUtils.isEmpty(pinCode)) {
            paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PIN_CODE, pinCode);
        }

        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("resetPassword", "");
    }

    public void doUserAgreement(String currentUserId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        // An empty map still produces "params" = "{}", or just the user guid when currentUserId is
        // set.
        HashMap paramMap = new HashMap();

        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("userAgreement", "");

    }

    public void doDoctorFirstPage(String currentUserId, String currentUserToken,
                                  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String,String> paramMap = new HashMap<String,String>();
        // The one-argument encoder adds no user guid, so "params" is "{}" and the user is
        // identified only by the token. currentUserId is not read here.
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorFirstPageV4", currentUserToken);
    }

    public void doPatientFirstPage(String currentUserHospitalID, String currentUserId, String currentUserToken,
                                  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String,String> paramMap = new HashMap<String,String>();
        // currentUserHospitalID and currentUserId are not sent, and "params" is "{}".
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientFirstPage", currentUserToken);
    }

    public void doDoctorContacts(String currentUserId, String currentUserToken,
                                  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String,String> paramMap = new HashMap<String,String>();
        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("doctorContact", currentUserToken);
    }

    /**
     * Uses the same "doctorContact" method as doDoctorContacts but adds paging and a type filter.
     * Page values are sent as quoted strings, so page 2 of 20 is sent as
     * "page_no":"2","page_size":"20".
     */
    public void doGetDoctorColleagues(String currentUserId, String currentUserToken,
                                      String type,
                                      int pageNum,int pageCount,
                                      HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("page_no", String.valueOf(pageNum));
        paramMap.put("page_size", String.valueOf(pageCount));
        // A null type is sent as the string "null", not omitted.
        paramMap.put("type", type);

        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("doctorContact", currentUserToken);
    }

}
