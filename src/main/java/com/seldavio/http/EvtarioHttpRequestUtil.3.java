package com.seldavio.http;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import java.util.HashMap;

/**
 * Every request here follows one order: set the callback, or pass the listener to the post, then
 * fill a map, encode it, and post the named action with the token. The map must be encoded before
 * the post is called.
 */
public class EvtarioHttpRequestUtil extends HttpRequestUtil {

	/**
	 * 医生获取QRcode
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doDoctorQRCode(String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		encodeParamMap(paramMap);
		
		doAsyncRequestPost("getDoctor91QRCode",appToken);	
	}
	/**
	 * 医生端添加回复模板
	 * @param content    模板内容
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doQuickReplyAdd(String content,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("content", content);
		encodeParamMap(paramMap);
		doAsyncRequestPost("quickReplyAdd",appToken);	
	}
	
	/**
	 * 医生端删除回复模板
	 * @param id         模板id值
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doQuickReplyDelete(String id,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("reply_id", id);
		encodeParamMap(paramMap);
		doAsyncRequestPost("quickReplyDelete",appToken);	
	}
	/**
	 * 医生端获取回复模板列表
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doQuickReplyList(String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		
		doAsyncRequestPost("quickReplyList",appToken);	
	}
	/**
	 * The long id is turned into its decimal text by concatenation; for example 42 becomes "42"
	 * under "reply_id".
	 */
	public void doQuickReplyUpdate(String content, long id, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("content", content);
		paramMap.put("reply_id", id + "");
		encodeParamMap(paramMap);
		
		doAsyncRequestPost("quickReplyUpdate",appToken);	
	}
	/**
	 * 清除医生的未读群消息
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGroupMessageClean(String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("groupMessageClean",appToken);	
	}
	
	/**
	 * 群聊天列表查询
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGroupMessageGroup(String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("groupMessageList",appToken);	
	}
	
	/**
	 * 群发消息
	 * @param  backJSONArray 发送目标用户列表
	 * @param  message       消息内容
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGroupMessageSent(JSONArray backJSONArray,String message,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		
		paramMap.put("content", message);
		paramMap.put("contacts", backJSONArray);
		encodeParamMapForGroupSend(paramMap,"");
		doAsyncRequestPost("groupMessageSendText",appToken);	
	}
	/**
	 * 更新用户头像
	 * @param newAvatar
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doUpdateAvatar(String newAvatar,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "avatar");
		paramMap.put("avatar", newAvatar);
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateUser",appToken);	
	}

	/**
	 * The boolean is sent as "1" for true and "0" for false under operation "accept".
	 */
	public void doUpdateApproval(boolean needApproval,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "accept");
		paramMap.put("accept", String.valueOf(needApproval?1:0));
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateUser",appToken);	
	}

	/**
	 * Every field is put even when it is null or empty, with operation fixed to "basic".
	 */
	public void doUpdateProfile(String name,String id_card, String avatar,String birthdate,String gender,String introduction,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "basic");
		paramMap.put("name", name);
		paramMap.put("id_card", id_card);
		paramMap.put("avatar", avatar);
		paramMap.put("birthdate", birthdate);
		paramMap.put("gender", gender);
		paramMap.put("introduction", introduction);
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateUser",appToken);	
	}

    /**
     * Unlike the fixed "basic" overload above, this one takes the operation from the caller and
     * only adds the optional fields when they are not null or empty, so a blank field is left out
     * rather than sent empty. The name is always put. The guid argument goes under the "avatar"
     * key.
     */
    public void doUpdateProfile(String operation,String name,String id_card, String guid,String birthdate,String gender,String introduction,String appToken,HttpRequestListener httpRequestListener){
        this.setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("operation", operation);
        paramMap.put("name", name);
        if (!TextUtils.isEmpty(id_card)){
            paramMap.put("id_card", id_card);
        }
        if (!TextUtils.isEmpty(guid)){
            paramMap.put("avatar", guid);
        }
        if (!TextUtils.isEmpty(birthdate)){
            paramMap.put("birthdate", birthdate);
        }
        if (!TextUtils.isEmpty(gender)){
            paramMap.put("gender", gender);
        }
        if (!TextUtils.isEmpty(introduction)){
            paramMap.put("introduction",  introduction);
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("updateUser",appToken);
    }

	/**
	 * 修改基本用户信息
	 * @param key
	 * @param value
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doUpdateProfileBaseForHos(String key, String value,String appToken, HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "basic");
		paramMap.put(key, value);
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateUser",appToken);
	}

	/**
	 * 医生列表查询
	 * @param operation      模板类别
	 * @param pageNo         页码
	 * @param pageSize       每页记录数
	 * @param patient_guid
	 * @param hospitalGuid
	 * @param departmentId
	 * @param name           搜索关键字
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doDoctorArray(String operation,int pageNo,int pageSize,String patient_guid, String hospitalGuid,String departmentId,String name,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("patient_guid", patient_guid);
		paramMap.put("hospital_guid", hospitalGuid);
		paramMap.put("department_id", departmentId);
		paramMap.put("keyword", name);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getDoctorArray",appToken);	
	}

	/**
	 * keyword is left out when null or empty; the paging fields are always sent.
	 */
	public void doMyFollowHospitalDoctorArray(String keyword,int pageNo,int pageSize,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		if(!TextUtils.isEmpty(keyword))
		{
			paramMap.put("keyword", keyword);
		}

		encodeParamMap(paramMap);
		doAsyncRequestPost("myFollowHospitalDoctorArray",appToken);	
	}
	
	public void searchDoctorArray(int pageNo,int pageSize,String name,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("keyword", name);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDoctorSearch",appToken);	
	}
	
	/**
	 * hospital_guid comes from the stored current hospital, not from an argument, so it follows
	 * whatever hospital is saved at call time.
	 */
	public void getHospitalDoctorColleagueSearch(int pageNo,int pageSize,String name,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", AppSharedPreferencesHelper.getCurrentHospitalGuid());
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("keyword", name);

		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDoctorColleagueSearch",appToken);	
	}
	public void doDepartmentDoctorArray(String department_id,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("department_id", department_id);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDepartmentDoctorArray",appToken);	
	}

	
	
	/**
	 * This overload sends paging as "pageNo" and "pageSize" in camel case, unlike the "page_no"
	 * and "page_size" keys used elsewhere, on the same action as the call above.
	 */
	public void getDepartmentDoctors(String department_id,String pageNo,String pageSize,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("department_id", department_id);
		paramMap.put("pageNo", pageNo);
		paramMap.put("pageSize", pageSize);		
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDepartmentDoctorArray",appToken);	
	}
	
	/**
	 * As above, hospital_guid is read from the stored current hospital; the int department id is
	 * sent as its decimal text.
	 */
	public void getHospitalDoctorColleagueArray(int department_id,int pageNo,int pageSize,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", AppSharedPreferencesHelper.getCurrentHospitalGuid());
		paramMap.put("department_id", String.valueOf(department_id));
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
			
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDoctorColleagueArray",appToken);	
	}

	/**
	 * 提醒列表查询
	 * @param pageNo         页码
	 * @param pageSize       每页记录数
	 * @param status
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doAppointmentList(int pageNo,int pageSize,String status,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("status", status);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getAppointmentArray",appToken);	
	}
	
	/**
	 * 医院查询
	 *
	 * @param operation 模板类别
	 * @param pageNo 页码
	 * @param pageSize 每页记录数
	 * @param provinceId 省份id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doHospitalList(String operation, int pageNo, int pageSize, String provinceId, String appToken, HttpRequestListener httpRequestListener) {
		this.setRequestCallBack(httpRequestListener);
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("operation", operation);
		paramMap.put("province_id", provinceId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getHospitalArray",appToken);
	}

	/**
	 * 获取验证码校验码
	 * @param mobile 手机号码
	 * @param operation 操作类型
	 * @param ver_code 验证码
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doRetrieveConfirmCode(String mobile,String operation,String ver_code,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("mobile", mobile);
		paramMap.put("operation", operation);		
		// The sign is built from mobile and operation joined in that order with no separator, so
		// swapping the two or adding text between them gives a different sign. ver_code is not
		// part of it.
		paramMap.put("sign", getDK(mobile+operation));
		paramMap.put("verfi_code", ver_code);	
		encodeParamMap(paramMap);
		doAsyncRequestPost("getConfirmCode",appToken);	
	}

	/**
	 * 获取新闻内容查询请求
	 * @param pageNo         页码
	 * @param pageSize       每页记录数
	 * @param hospital_guid  医院id
	 * @param type           新闻类别
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doNewsArray(int pageNo, int pageSize, String hospital_guid, String type, String appToken, HttpRequestListener httpRequestListener) {
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("hospital_guid", hospital_guid);
		paramMap.put("type", type);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getNewsArray",appToken);	
	}
	public void doXinxiangNewsArray(int pageNo, int pageSize,String appToken, HttpRequestListener httpRequestListener) {
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));		
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalNewsArray",appToken);	
	}

	/**
	 * 将新闻标记为已读
	 * @param news_id        新闻id
	 * @param hospital_guid  医院id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doNewsStatusUpdate(long news_id,String hospital_guid,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("news_id", news_id);
		paramMap.put("hospital_guid", hospital_guid);		
		paramMap.put("operation", "read");		
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateNewsStatus",appToken);	
	}

	// pageNo == -1 requests the list without paging
    public void doPatientArray(String operation, int pageNo, int pageSize, String keywords, String appToken, HttpRequestListener httpRequestListener) {
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		if (pageNo != -1) {
			paramMap.put("page_no", String.valueOf(pageNo));
			paramMap.put("page_size", String.valueOf(pageSize));
		}
		paramMap.put("operation", operation);
		paramMap.put("keyword", keywords);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getPatientArray",appToken);	
	}
	
	
	/**
	 *  医院信息
	 * @param hospitalGuid
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doHospitalDetail(String hospitalGuid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();		
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalInfo",appToken);	
	}

	/**
	 *  医院信息
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doHospitalDetailV2(String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		doAsyncRequestPost("hospitalInfoV2",appToken);
	}


	/**
	 * 设置重点关注病患
	 * @param patientGuid
	 * @param important
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doImportantPatient(String patientGuid,boolean important, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "single");
		paramMap.put("patient_guid", patientGuid);
		paramMap.put("important", String.valueOf(important?1:0));
		encodeParamMap(paramMap);
		doAsyncRequestPost("setImportantPatient",appToken);	
	}


	/**
	 *  获取医院介绍
	 * @param hospitalGuid
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetHosIntroduction(String hospitalGuid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalIntroduction",appToken);
	}
	

	
	public void doGetDoctorInfo(String doctor_guid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("patientGetDoctorInfo",appToken);	
	}
	/**
	 *    获取医生的服务列表
	 * @param doctor_guid
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetDoctorServiceList(String doctor_guid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctorGuid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getTreatServiceInfo",appToken);	
	}

	public void getDoctorInfo(String doctor_guid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctorGuid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("patientGetDoctorDetailInfo",appToken);	
	}
	/**
	 * No token is sent: the post gets an empty token string and the listener directly.
	 */
	public void doDeleteUser(String username, HttpRequestListener httpRequestListener) {
		HashMap<String, String> paramMap = new HashMap<>();
		paramMap.put("mobile", username);
		encodeParamMap(paramMap);
		doAsyncRequestPost("deleteUser","",httpRequestListener);
	}
	
	/**
	 * Posts with no parameters and an empty token.
	 */
	public void doSystemEcho(HttpRequestListener httpRequestListener) {
		doAsyncRequestPost("echo","",httpRequestListener);
	}

    /**
     * Posts with an empty token and no parameters.
     */
    public void doSystemConfig(boolean reloadConfig, HttpRequestListener httpRequestListener) {
		doAsyncRequestPost("systemConfig","",httpRequestListener);
    }

	/**
	 * 	好友信息操作
	 * @param operation
	 * @param from_guid
	 * @param to_guid
	 * @param from_role
	 * @param to_role
	 * @param reason
	 * @param apply_id
	 * @param patient_guid
	 * @param hospital_guid
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doFriendOption(String operation,String from_guid,String to_guid,String from_role,String to_role,String reason,String apply_id,String patient_guid,String hospital_guid,String appToken,HttpRequestListener httpRequestListener) {
		// Shortest form: it passes -1 as timestamp, which the full form sends as "0".
		doFriendOption( operation, from_guid, to_guid, from_role, to_role, reason, apply_id, patient_guid, hospital_guid, -1,appToken,
				httpRequestListener);
	}

	public void doFriendOption(String operation,String from_guid,String to_guid,String from_role,String to_role,String reason,String apply_id,String patient_guid,String hospital_guid,long timestamp,String appToken,HttpRequestListener httpRequestListener) {
		// Middle form: it passes "" as remark, which the full form keeps as "".
		doFriendOption( operation, from_guid, to_guid, from_role, to_role, reason, apply_id, patient_guid, hospital_guid, timestamp, "", appToken,
				httpRequestListener);
	}

	/**
	 * Full form of the friend call; the shorter overloads pass -1 for timestamp and "" for remark.
	 * A timestamp of zero or less is sent as "0", so the key is always present, and an empty or
	 * null remark is sent as "", so "remark" is always present too. The other fields go in
	 * unchecked and may be null.
	 */
	public void doFriendOption(String operation,String from_guid,String to_guid,String from_role,String to_role,String reason,String apply_id,String patient_guid,String hospital_guid,long timestamp,String remark,String appToken,HttpRequestListener httpRequestListener) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("from_guid", from_guid);
		paramMap.put("to_guid", to_guid);
		paramMap.put("from_role", from_role);
		paramMap.put("to_role", to_role);
		paramMap.put("reason", reason);
		paramMap.put("apply_id", apply_id);
		paramMap.put("patient_guid", patient_guid);
		paramMap.put("hospital_guid", hospital_guid);
		// Only a positive timestamp is sent as it is; for example 1700 gives "1700", while -1 (the
		// value the shortest overload passes) and 0 both give "0".
		if(timestamp>0){
			paramMap.put("timestamp", String.valueOf(timestamp));
		}else{
			paramMap.put("timestamp", "0");
        }
		// TextUtils.isEmpty is true for both null and "", so a caller cannot tell the server a
		// null remark apart from an empty one.
		if(TextUtils.isEmpty(remark)){
			paramMap.put("remark", "");
		}else{
			paramMap.put("remark", remark);
		}
		encodeParamMap(paramMap);
		// This call passes the listener straight to the post instead of calling setRequestCallBack
		// first, as do the patient and doctor card lookups below.
		doAsyncRequestPost("friend",appToken,httpRequestListener);
	}
	/**
	 * 病患个人信息卡查询
	 * @param operation  模板类别
	 * @param patient_uid 病患id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetPatientInfo(String operation,String patient_uid,String appToken,HttpRequestListener httpRequestListener){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("patient_guid", patient_uid);
		paramMap.put("operation", operation);		
		encodeParamMap(paramMap);
		doAsyncRequestPost("getPatient",appToken,httpRequestListener);	
	}
	
	/**
	 * 病患个人信息卡查询
	 * @param operation  模板类别
	 * @param doctor_guid 医生id
	 * @param patient_guid 病患id
	 * @param patient_xbkp_user 病患id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetPatientInfo(String operation,String doctor_guid,String patient_guid,String patient_xbkp_user,String appToken,HttpRequestListener httpRequestListener){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", doctor_guid);
		paramMap.put("operation", operation);
		if (!TextUtils.isEmpty(patient_guid)){
			paramMap.put("patient_guid", patient_guid);
		}
		if (!TextUtils.isEmpty(patient_xbkp_user)){
			paramMap.put("xbkp_user", patient_xbkp_user);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("getPatient",appToken,httpRequestListener);
	}

	/**
	 * 医生个人信息卡查询
	 * @param operation  模板类别
	 * @param doctor_guid 医生id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetDoctor(String operation,String doctor_guid,String appToken,HttpRequestListener httpRequestListener){
		this.doGetDoctor(operation, doctor_guid, "", appToken, httpRequestListener);
	}
	
	/**
	 * 医生个人信息卡查询
	 * @param operation  模板类别
	 * @param doctor_guid 医生id
	 * @param xbkp_user 医生xbkp用户id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetDoctor(String operation,String doctor_guid,String xbkp_user ,String appToken,HttpRequestListener httpRequestListener){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("operation", operation);
		if(TextUtils.isEmpty(doctor_guid))
			paramMap.put("doctor_guid", "");
		else
			paramMap.put("doctor_guid", doctor_guid);
		if(TextUtils.isEmpty(xbkp_user))
			paramMap.put("doctor_xbkp_user", "");
		else
			paramMap.put("doctor_xbkp_user", xbkp_user);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getDoctor",appToken,httpRequestListener);	
	}
	/**
	 * The IM id is sent as doctor_easemob_user with a fixed operation, on the same "getDoctor"
	 * action as the card lookup above.
	 */
	public void doGetImDoctor(String imId, String appToken,HttpRequestListener httpRequestListener){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_easemob_user", imId);
		paramMap.put("operation",  "patient_get_doctor_in_im");
		encodeParamMap(paramMap);
		doAsyncRequestPost("getDoctor",appToken,httpRequestListener);	
	}
}
