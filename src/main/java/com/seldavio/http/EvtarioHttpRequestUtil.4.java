package com.seldavio.http;

import android.text.TextUtils;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.Utils;
import java.util.HashMap;
import java.util.Map;

public class EvtarioHttpRequestUtil extends HttpRequestUtil{
	//修改预约
		public void doUpdateAppointment(String uid, String appointmentGuid,
				String event, String patientGuid, String address, String time,
				String remark, String operation,String token,
				HttpRequestListener callBack) {

			// The parameters are collected here and handed to encodeParamMap before the post.
			// doAsyncRequestPost takes no map, so it can only send what an earlier call has
			// already set up. Keep that order in every method of this class.
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("doctor_guid", uid);
			paramMap.put("appointment_guid", appointmentGuid);
			paramMap.put("event", event);
			paramMap.put("patient_guid", patientGuid);
			paramMap.put("address", address);
			paramMap.put("time", time);
			paramMap.put("memo", remark);
			paramMap.put("operation", operation);
			encodeParamMap(paramMap);
			// This uses the three-argument post, which takes the listener directly. Many later
			// methods instead call setRequestCallBack first and then the two-argument post; either
			// way the listener must be in place before the request goes out.
			doAsyncRequestPost("updateAppointment",token, callBack);
		}
	/**
	 * 获取医院和科室信息（老接口）
	 * 
	 * @param hospital_guid
	 * @param userToken
	 * @param callBack
	 */
	public void doGetHospitalDepartmentOld(String hospital_guid,
			String userToken, HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", hospital_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getHospitalDepartment", userToken, callBack);
	}

	/**
	 * 获取医院和科室信息(新接口)
	 * 
	 * @param src
	 * @param userToken
	 * @param callBack
	 */
	public void doGetHospitalDepartment(String src, String userToken,
			HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("src", src);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDepartment", userToken, callBack);
	}

	/**
	 * 获得二级地区数组
	 * 
	 * @param operation
	 * @param provinceID
	 */
	public void doGetAreaArray(String operation, String provinceID,
			String userToken, HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("province_id", provinceID);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getAreaArray", userToken, callBack);
	}

	/**
	 * 获取医生排班表
	 * 
	 * @param hospitalId
	 */
	public void doGetDoctorSchedule(String hospitalId, int flag,
			String departmentId, boolean istimeSlotSchedule,
			String userToken, HttpRequestListener callBack) {
		// The listener is registered on this instance before the post. Because it is held on the
		// object rather than passed per call, starting another request on the same instance before
		// this one reports back could replace it.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		// The hospitalId argument is sent under the doctor_guid key.
		paramMap.put("doctor_guid", hospitalId);
		// The int flag is sent as its decimal text, for example 3 becomes "3".
		paramMap.put("from", String.valueOf(flag));
		paramMap.put("department_id", departmentId);
		encodeParamMap(paramMap);
		String action;
		// The time-slot flag only chooses the action name. The parameters sent are the same for
		// both schedule variants.
		if (istimeSlotSchedule) {
			action = "doctorScheduleV2";
		} else {
			action = "doctorSchedule";
		}
		doAsyncRequestPost(action, userToken);
	}

	/**
	 * 获取科室排班表
	 * 
	 * @param hospitalGuid
	 * @param requestType
	 * @param otherDeptId
	 * @param regServiceClass
	 * @param userToken
	 * @param callBack
	 */
	public void doGetDoctorSchedule(String hospitalGuid, int requestType,
			String otherDeptId, String regServiceClass, String userToken,
			HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		// The hospitalGuid argument is sent under doctor_guid and otherDeptId under department_id.
		// Renaming the arguments does not change what the server receives.
		paramMap.put("doctor_guid", hospitalGuid);
		paramMap.put("from", String.valueOf(requestType));
		paramMap.put("department_id", otherDeptId);
		paramMap.put("regServiceClass", regServiceClass);
		encodeParamMap(paramMap);
		// This overload always uses the PT time-slot action, whatever requestType holds.
		doAsyncRequestPost("doctorSchedulePTV2", userToken);
	}

	/**
	 * 获取排班时间段
	 * 
	 * @param infoId
	 */
	public void doGetDoctorSchduleTime(String infoId, String userToken,
			HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("infoId", infoId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("doctorAppointmentTime", userToken);
	}

	/**
	 * 获取指定医院参数列表
	 * 
	 * @param config_id
	 * @param hospital_guid
	 * @param callBack
	 */
	public void getHospitalConfigInfo(String config_id, String hospital_guid,
			String userToken, HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("config_id", config_id);
		paramMap.put("hospital_guid", hospital_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getHospitalConfigInfo", userToken);
	}

	/**
	 * 发送就诊卡验证码
	 * 
	 * @param operation
	 * @param card_id
	 */
	public void doregistrationCardConfirmCodeSend(String operation,
			String card_id, String userToken, HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("card_id", card_id);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardConfirmCodeSend", userToken);
	}

	/**
	 * 提交挂号
	 * 
	 * @param chp120_dept
	 * @param doctor_id
	 * @param card_id
	 * @param health_card_id
	 * @param time
	 * @param startTime
	 * @param endTime
	 * @param timeSlotSeq
	 * @param dr_qn
	 * @param confirm_code
	 * @param uid
	 * @param listener
	 */
	public void registerAppointmentCreate(String chp120_dept, String doctor_id,
			String card_id, String health_card_id, String time,
			String startTime, String endTime, String timeSlotSeq, String dr_qn,
			String confirm_code, String uid, HttpRequestListener listener) {
		this.setRequestCallBack(listener);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("deptIdFromHIS", chp120_dept);
		paramMap.put("doctor_guid", doctor_id);
		
		//患者就诊卡号，注意和身份证号码区别
		if(!TextUtils.isEmpty(health_card_id)){
			paramMap.put("health_card_id", health_card_id);
		}
		
		// card_id and health_card_id are each optional. Either, both or neither may be sent.
		if (!TextUtils.isEmpty(card_id)) {
			paramMap.put("card_id", card_id);
		}
		
		// time, infoId and confirm_code are always put, even when null or empty. Only the keys
		// guarded by isEmpty are ever dropped.
		paramMap.put("time", time);
		
		if(!TextUtils.isEmpty(startTime)){
			paramMap.put("startTime", startTime);
		}
		
		if(!TextUtils.isEmpty(endTime)){
			paramMap.put("endTime", endTime);
		}
		
		if(!TextUtils.isEmpty(timeSlotSeq)){
			paramMap.put("timeSlotSeq", timeSlotSeq);
		}
		
		paramMap.put("infoId", dr_qn);
		paramMap.put("confirm_code", confirm_code);
		// responseVersion is fixed at "1" for this action only. The PT variant below does not send
		// it.
		paramMap.put("responseVersion", "1");
		encodeParamMap(paramMap);
		// The uid argument is passed where other methods pass a user token.
		doAsyncRequestPost("registerAppointmentCreateByTimeSlot", uid);
	}

	/**
	 * 提交预约
	 * 
	 * @param chp120_dept
	 * @param doctor_id
	 * @param card_id
	 * @param health_card_id
	 * @param time
	 * @param time_slot
	 * @param startTime
	 * @param endTime
	 * @param timeSlotSeq
	 * @param dr_qn
	 * @param confirm_code
	 * @param uid
	 * @param listener
	 */
	public void registerAppointmentCreatePT(String chp120_dept,
			String doctor_id, String card_id, String health_card_id, String time, String time_slot,
			String startTime, String endTime, String timeSlotSeq, String dr_qn,
			String confirm_code, String uid, HttpRequestListener listener) {
		this.setRequestCallBack(listener);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("deptIdFromHIS", chp120_dept);
		paramMap.put("doctor_guid", doctor_id);
		
		// This is the same field handling as registerAppointmentCreate, except that time_slot is
		// always sent here and responseVersion is never sent.
		if (!TextUtils.isEmpty(card_id)) {
			paramMap.put("card_id", card_id);
		}
		
		if(!TextUtils.isEmpty(health_card_id)){
			paramMap.put("health_card_id", health_card_id);
		}
		
		paramMap.put("time", time);
		// time_slot is put without an emptiness check, so a null value is still placed in the map.
		paramMap.put("time_slot", time_slot);
		
		if(!TextUtils.isEmpty(startTime)){
			paramMap.put("startTime", startTime);
		}
		
		if(!TextUtils.isEmpty(endTime)){
			paramMap.put("endTime", endTime);
		}
		
		if(!TextUtils.isEmpty(timeSlotSeq)){
			paramMap.put("timeSlotSeq", timeSlotSeq);
		}
		
		paramMap.put("infoId", dr_qn);
		paramMap.put("confirm_code", confirm_code);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registerAppointmentCreateByTimeSlotPT", uid);

	}

	/**
	 * @param department_id
	 * @param return_type
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalDepartmentDoctorArraySortByTitle(String department_id,
			String return_type, String uid, HttpRequestListener remoteListener) {
		this.setRequestCallBack(remoteListener);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("department_id", department_id);
		// The type key is sent only when return_type is non-empty. Otherwise the request carries
		// department_id alone.
		if (!TextUtils.isEmpty(return_type)) {
			paramMap.put("type", return_type);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDepartmentDoctorArraySortByTitle", uid);
	}

	/**
	 * 按排班筛选科室医生
	 * 
	 * @param type
	 * @param department_id
	 * @param parent_deptId
	 * @param filter_date
	 * @param uid
	 * @param callBack
	 */
	public void hospitalDepartmentDoctorArrayFilterBySchedule(int type,
			String department_id, String parent_deptId, String filter_date,
			String uid, HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		// type is always sent. Each of the three filters after it is sent only when non-empty, so
		// a call with all three empty filters by type alone.
		paramMap.put("type", String.valueOf(type));
		if (!TextUtils.isEmpty(department_id)) {
			paramMap.put("department_id", department_id);
		}
		if (!TextUtils.isEmpty(parent_deptId)) {
			paramMap.put("parent_deptId", parent_deptId);
		}
		if (!TextUtils.isEmpty(filter_date)) {
			// The filter_date argument is sent under the key date.
			paramMap.put("date", filter_date);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("doctorResgistration4DaysV2", uid);
	}

	/**
	 * The parameters are identical to hospitalDepartmentDoctorArrayFilterBySchedule. Only the
	 * action name differs.
	 */
	public void internetHospitalDepartmentDoctorArrayFilterBySchedule(
			int type, String department_id, String parent_deptId,
			String filter_date, String uid, HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("type", String.valueOf(type));
		if (!TextUtils.isEmpty(department_id)) {
			paramMap.put("department_id", department_id);
		}
		if (!TextUtils.isEmpty(parent_deptId)) {
			paramMap.put("parent_deptId", parent_deptId);
		}
		if (!TextUtils.isEmpty(filter_date)) {
			paramMap.put("date", filter_date);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("internetDoctorResgistration", uid);
	}

	/**
	 * @param page_no
	 * @param page_size
	 * @param uid
	 * @param remoteListener
	 */
	public void myAppointmentHospitalDoctorArray(int page_no, int page_size,
			String uid, HttpRequestListener remoteListener) {
		this.setRequestCallBack(remoteListener);
		Map<String, String> paramMap = new HashMap<String, String>();
		// Paging values are sent as decimal text, for example page_no 2 with page_size 10 becomes
		// "2" and "10".
		paramMap.put("page_no", String.valueOf(page_no));
		paramMap.put("page_size", String.valueOf(page_size));
		encodeParamMap(paramMap);
		doAsyncRequestPost("myAppointmentHospitalDoctorArray", uid);
	}

	/**
	 * @param uid
	 * @param callBack
	 */
	public void doGetRegistrationCardList(String uid, HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		// The map is encoded even though it is empty, so the post goes through the same path as
		// calls that have parameters.
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardList", uid);
	}

	/**
	 * @param hospitalId
	 * @param name
	 * @param idCard
	 * @param telephone
	 * @param confirm_code
	 * @param uid
	 * @param callBack
	 */
	public void doQueryRegistrationCardListByInfo(String hospitalId, String name,
			String idCard, String telephone, String confirm_code, String uid,
			HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", hospitalId);
		paramMap.put("name", name);
		paramMap.put("id_card", idCard);
		// mobile and confirm_code are optional here and are tested with Utils.isNotBlank rather
		// than TextUtils.isEmpty. name, id_card and hospital_guid are always sent.
		if (Utils.isNotBlank(telephone)) {
			paramMap.put("mobile", telephone);
		}
		if (Utils.isNotBlank(confirm_code)) {
			paramMap.put("confirm_code", confirm_code);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardQueryByInfo", uid);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void doQueryRegistrationCardListById(String cardId, String uid,
			HttpRequestListener callBack) {
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardQueryByCardId", uid);
	}

	/**
	 * @param hospitalId
	 * @param name
	 * @param idCard
	 * @param gender
	 * @param telephone
	 * @param card_no
	 * @param confirm_code
	 * @param uid
	 * @param callBack
	 */
	public void doAddRegistrationCard(String hospitalId, String name,
			String idCard, String gender, String telephone, String card_no,
			String confirm_code, String uid, HttpRequestListener callBack) {
		// This method passes the listener straight to the post and does not call
		// setRequestCallBack.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", hospitalId);
		paramMap.put("name", name);
		paramMap.put("id_card", idCard);
		paramMap.put("gender", gender);
		if (Utils.isNotBlank(telephone)) {
			paramMap.put("mobile", telephone);
		}
		if (Utils.isNotBlank(card_no)) {
			paramMap.put("card_no", card_no);
		}
		// Unlike the query by info, confirm_code is always sent here. Only mobile and card_no are
		// optional.
		paramMap.put("confirm_code", confirm_code);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardAdd", uid, callBack);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void doDeleteRegistrationCard(String cardId, String uid,
			HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardDelete", uid, callBack);
	}

	/**
	 * @param name
	 * @param idCard
	 * @param gender
	 * @param telephone
	 * @param confirm_code
	 * @param his_card
	 * @param relation_code
	 * @param card_type
	 * @param uid
	 * @param callBack
	 */
	public void doAddHospitalRegistrationCard(String name, String idCard,
			String gender, String telephone, String confirm_code,
			String his_card, String relation_code, String card_type,
			String uid, HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("name", name);
		paramMap.put("id_card", idCard);
		paramMap.put("gender", gender);
		if (Utils.isNotBlank(telephone)) {
			paramMap.put("mobile", telephone);
		}
		// confirm_code is always sent. mobile is tested with isNotBlank, while his_card,
		// relation_code and card_type use isEmpty.
		paramMap.put("confirm_code", confirm_code);
		if (!TextUtils.isEmpty(his_card)) {
			paramMap.put("his_card", his_card);
		}
		if (!TextUtils.isEmpty(relation_code)) {
			paramMap.put("relation_code", relation_code);
		}
		if (!TextUtils.isEmpty(card_type)) {
			paramMap.put("card_type", card_type);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardAdd", uid, callBack);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void doDeleteHospitalRegistrationCard(String cardId, String uid,
			HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardDelete", uid, callBack);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void doRefreshHospitalRegistrationCard(String cardId, String uid,
			HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardRefresh", uid, callBack);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void setDefaultRegistrationCard(String cardId, String uid,
			HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardDefault", uid, callBack);
	}
	
	/**
	 * 绑定就诊卡
	 * @param cardId
	 * @param card_no
	 * @param uid
	 * @param callBack
	 */
	public void doBindRegistrationCard(String cardId, String card_no,
			String uid, HttpRequestListener callBack){
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		paramMap.put("card_no", card_no);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardBind", uid, callBack);
	}

	/**
	 * 发送就诊卡验证码，card_no 不会被发送
	 * @param operation
	 * @param cardId
	 * @param card_no
	 * @param uid
	 * @param callBack
	 */
	public void  doSendRegistrationCardConfirmCode(String operation, String cardId,
			String card_no, String uid, HttpRequestListener callBack) {
		Map<String, String> paramMap = new HashMap<String, String>();
		// Only operation and card_id are sent.
		paramMap.put("operation", operation);
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardConfirmCodeSend", uid, callBack);
	}

	/**
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalRegisterAppointmentPendingArray(String uid,
			HttpRequestListener remoteListener) {
		// Each of these list requests encodes an empty map before posting.
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegisterAppointmentPendingArray", uid,
				remoteListener);
	}

	/**
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalRegisterAppointmentFinishedArray(String uid,
			HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegisterAppointmentFinishedArray", uid,
				remoteListener);
	}

	/**
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalRegistrationPendingArray(String uid,
			HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationPendingArray", uid,
				remoteListener);
	}

	/**
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalRegistrationFinishedArray(String uid,
			HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationFinishedArray", uid,
				remoteListener);
	}

	/**
	 * @param doctor_guid
	 * @param uid
	 * @param remoteListener
	 */
	public void registerAppointmentDefaultCardGet(String doctor_guid,
			String uid, HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registerAppointmentDefaultCardGet", uid,
				remoteListener);
	}

	/**
	 * @param doctor_guid
	 * @param uid
	 * @param remoteListener
	 */
	public void registerSpecialAppointmentDefaultCardGet(String doctor_guid,
			String uid, HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", doctor_guid);
		encodeParamMap(paramMap);
		// Same doctor_guid lookup as registerAppointmentDefaultCardGet, sent to the PT action.
		doAsyncRequestPost("registerAppointmentDefaultCardGetPT", uid,
				remoteListener);
	}

	/**
	 * 
	 * @param cardId
	 * @param userToken
	 * @param remoteListener
	 */
	public void getMedicalCardChargeInfo(String cardId, String userToken,
			HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		// The key here is cardId in camel case, not the card_id used by the registration-card
		// actions.
		paramMap.put("cardId", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("medicalCardChargeInfo", userToken, remoteListener);
	}
	/**
	 * 获取预约注意
	 * @param type
	 * @param userToken
	 * @param callBack
	 */
	public void getAppointmentNotice(String type,String userToken,
			HttpRequestListener callBack){
		Map<String ,String> paramMap = new HashMap<String, String>();
		paramMap.put("type", type);
		encodeParamMap(paramMap);
		doAsyncRequestPost("appointmentNotice", userToken,callBack);
	}
	
	//获取就医指南
		public void getGuideArray(String hospitalGuid, int pageIndex, int pageSize,String token,HttpRequestListener listener){
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("hospitalGuid", hospitalGuid);
			// pageIndex and pageSize are sent as decimal text.
			paramMap.put("pageIndex", String.valueOf(pageIndex));
			paramMap.put("pageSize", String.valueOf(pageSize));
			encodeParamMap(paramMap);
			doAsyncRequestPost("getGuideArray",token,listener);
		}

		//获得健康知识列表
		public void getHealthKnowledgeArray(String hospitalGuid, int pageIndex, int pageSize,String token,String type,HttpRequestListener listener){
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("hospitalGuid", hospitalGuid);
			paramMap.put("pageIndex", String.valueOf(pageIndex));
			paramMap.put("pageSize", String.valueOf(pageSize));
			// type is put without an emptiness check, so a null value still goes into the map.
			paramMap.put("type", type);
			encodeParamMap(paramMap);
			doAsyncRequestPost("getHealthKnowledgeArray",token,listener);
		}

		//获取便民服务
		public void getServiceArray(String hospitalGuid, int pageIndex, int pageSize,String token,HttpRequestListener listener){
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("hospitalGuid", hospitalGuid);
			paramMap.put("pageIndex", String.valueOf(pageIndex));
			paramMap.put("pageSize", String.valueOf(pageSize));
			encodeParamMap(paramMap);
			doAsyncRequestPost("getServiceArray",token,listener);
		}
		
		//更新新闻阅读
		public void updateInfoStatus(String type,long id,String token,HttpRequestListener listener){
			// The map holds Object values, so id goes in as a boxed Long rather than text.
			// Whatever encodeParamMap does must cope with non-String values.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("type", type);
			paramMap.put("id", id);
			// operation is fixed at "read" for this action.
			paramMap.put("operation", "read");
			
			encodeParamMap(paramMap);
			doAsyncRequestPost("updateInfoStatus",token,listener);
		}
		//意见反馈
		public void doFeedback(String content,String contact,String token,HttpRequestListener listener){
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("contact", contact);
			paramMap.put("content", content);
			
			encodeParamMap(paramMap);
			doAsyncRequestPost("createFeedback",token,listener);
		}
		//获取联系方式
		public void doContactGroup(String token,HttpRequestListener listener){
			// No parameter map is built or encoded before this post.
			doAsyncRequestPost("getFeedbackNotice",token,listener);
		}
		
		//查询有无待支付账单
		public void getBillStatus(String cardId,String health_card_id,String token,HttpRequestListener listener){
			Map<String, Object> paramMap = new HashMap<String, Object>();
			// A null or empty card id is left out. Without braces, only the single put below each
			// check is guarded.
			if(!TextUtils.isEmpty(cardId))
			paramMap.put("card_id", cardId);
			if(!TextUtils.isEmpty(health_card_id))
				paramMap.put("health_card_id", health_card_id);
			// These fixed values ask for type "2", the first page (index "0") and up to 20
			// entries, per the method's own comment, to check for pending bills.
			paramMap.put("type", "2");
			paramMap.put("pageIndex", "0");
			paramMap.put("pageSize", "20");
			
			encodeParamMap(paramMap);
			doAsyncRequestPost("getBillList",token,listener);
		}
		//查询列表
		public void getBillList(String cardId,String health_card_id,String type,String pageIndex,String pageSize,String token,HttpRequestListener listener){
			// This is the same request as getBillStatus but with type and paging supplied by the
			// caller. They are sent as given, including null.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			if(!TextUtils.isEmpty(cardId))
			paramMap.put("card_id", cardId);
			if(!TextUtils.isEmpty(health_card_id))
				paramMap.put("health_card_id", health_card_id);
			paramMap.put("type", type);
			paramMap.put("pageIndex", pageIndex);
			paramMap.put("pageSize", pageSize);
			
			encodeParamMap(paramMap);
			doAsyncRequestPost("getBillList",token,listener);
		}
	
}
