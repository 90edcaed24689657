/*
 * An IntentService that reads a PushMessage from the "push_message" extra of each intent, logs it
 * as JSON, and hands it to the subclass's handleMessage. The file also groups the constants and
 * enums used to tell push messages apart, together with the processor interfaces that tie a
 * message type to its handling and configuration.
 */
package com.seldafen.messagecenter;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.seldafen.messagecenter.bean.PushMessage;
import com.seldafen.util.Logger;

public abstract class IPushMsgService extends IntentService {

	private static final String TAG = IPushMsgService.class.getSimpleName();

	public IPushMsgService() {
		// TAG is given as the name of the service's worker thread.
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent, or one without the extra, is dropped without calling the subclass.
		if (null != intent) {
			PushMessage message = (PushMessage) intent.getSerializableExtra("push_message");
			if (null != message) {
				Logger.i(TAG, "onHandleIntent: message=" + JSONObject.toJSONString(message));
				handleMessage(this, message);
			}
		}

	}

	/**
	 * This is called on the IntentService worker thread, one intent at a time, so it may block
	 * without stalling the UI.
	 */
	public abstract void handleMessage(Context context, PushMessage message);

	public enum MessageStatus {
		UNREAD, // 未读
		READ; // 已读
	}

	/**
	 * objectType 500 跳转到聊天记录
	 */
	public static final class IMOfflinePushMessageType {
		/**
		 * The field name shows this is the offline-message code for the chat history page.
		 */
		public static final int DISPLAY_CHAT_HISTORY_PAGE = 500;
	}

	public static final class IndividualizationMessageType {
		/**
		 * These are two codes that distinguish the destinations of individualized messages.
		 */
		public static final int DISPLAY_HOME_PAGE = 101;
		public static final int DISPLAY_DETAILS = 100;
	}

	public enum MessageType {
		YUYUETIJIANJILU, YUYUEJIANCHAJILU, ZAIXIANGJIAOFEI, JIANCHABAOGAO, // 检查报告
		JIANYANBAOGAO, GONGGAOZIXUN, JIANGKANGDANGAN,

		// 处方v2
		DRUG_ORDER_V2,

		
		// 视讯问诊-患者端
		PATIENT_VIDEO_ROOM,
		// 视讯问诊-医生端
		DOCTOR_VIDEO_ROOM,
		// 暖心提示
		WARM_REMINDER,
		// 动画电话会诊、普通电话会诊——患者端
		PATIENT_BH_TELEPHONE_CONSULTATION,
		// 动画电话会诊、普通电话会诊——医生端
		DOCTOR_BH_TELEPHONE_CONSULTATION,

		// 面对面问诊-患者端
		PATIENT_FACE_CONSULTATION,
		// 面对面问诊-医生端
		DOCTOR_FACE_CONSULTATION,

		//转诊
		DOCTOR_TRANSFER_TREATMENT,
		//图文咨询
		DOCTOR_IMAGETEXT_CONSULTATION,
		PATIENT_IMAGETEXT_CONSULTATION,

	}

	public interface IMessageConfig {

	}

	public interface IPushProcessor {
		void handleMessage();
	}

	/**
	 * Ties a MessageType to the processor that handles it and to its configuration.
	 */
	public interface IMessageProcessor {
		IPushProcessor getPushProcessor();

		IMessageConfig getMessageConfig();

		MessageType getMessageType();
	}

}
