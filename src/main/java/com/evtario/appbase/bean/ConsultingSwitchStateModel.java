/*
 * Holds on/off switches for four consultation kinds, duty-schedule flags for three of them and
 * whether closing is permitted, and turns the raw values into booleans. Each switch is a string
 * that counts as on only when it equals STATE_AVAILABLE. The schedule flags and close_permit are
 * ints compared against 1. newCopy gives an independent object holding the switches and schedule
 * flags.
 */
package com.evtario.appbase.bean;

import android.text.TextUtils;

public class ConsultingSwitchStateModel {

	/**
	 * The sense is inverted: "0" means the consultation is on and "1" means off.
	 */
	public static final String STATE_AVAILABLE = "0";
	public static final String STATE_INAVAILABLE = "1";
	
	public static final int STATE_INSCHEDULE = 0;
	public static final int STATE_SCHEDULE = 1;
	
	/**
	 * All three schedule checks compare against 1; any other value, including the default 0, reads
	 * as not shown.
	 */
	private static final int STATE_SHOW_CONSULT_SCHEDULE = 1;
	private static final int STATE_SHOW_VIDEO_SCHEDULE = 1;
	private static final int STATE_SHOW_FACE_SCHEDULE = 1;
	
	private static final int STATE_NOT_ALLOW_TO_CLOSE = 1;
	
	/**
	 * String switches stay null until set, and a null switch is treated as off.
	 */
	private String need_consult;
	private String need_video_consult;
	private String needFaceConsult;
	private String needImageTextConsult;
	
	/**
	 * Int flags default to 0, which the is...Schedule checks treat as off.
	 */
	private int video_schedule;
	private int consultSchedule;
	private int faceSchedule;
	
	private int close_permit;
	private String close_permit_tip;
	
	public String getNeed_consult() {
		return need_consult;
	}
	public void setNeed_consult(String need_consult) {
		this.need_consult = need_consult;
	}
	public void setNeed_video_consult(String need_video_consult) {
		this.need_video_consult = need_video_consult;
	}
	public String getNeed_video_consult() {
		return need_video_consult;
	}

	public String getNeedFaceConsult() {
		return needFaceConsult;
	}

	public void setNeedFaceConsult(String needFaceConsult) {
		this.needFaceConsult = needFaceConsult;
	}

	public String getNeedImageTextConsult() {
		return needImageTextConsult;
	}

	public void setNeedImageTextConsult(String needImageTextConsult) {
		this.needImageTextConsult = needImageTextConsult;
	}

	/**
	 * 会诊是否开启
	 * @return
	 */
	public boolean isConsultAvailable(){
		// TextUtils.equals accepts null, so an unset need_consult returns false, as does any value
		// other than "0".
		return TextUtils.equals(STATE_AVAILABLE, need_consult);
	}
	
	/**
	 * 视频会诊是否开启
	 * @return
	 */
	public boolean isVideoConsultAvailable(){
		return TextUtils.equals(STATE_AVAILABLE, need_video_consult);
	}

	/**
	 * 面对面会诊是否开启
	 * @return
	 */
	public boolean isFaceConsultAvailable(){
		return TextUtils.equals(STATE_AVAILABLE, needFaceConsult);
	}

	/**
	 * 图文会诊是否开启
	 * @return
	 */
	public boolean isImageTextConsultAvailable(){
		return TextUtils.equals(STATE_AVAILABLE, needImageTextConsult);
	}
	
	public int getVideo_schedule() {
		return video_schedule;
	}

	public void setVideo_schedule(int video_schedule) {
		this.video_schedule = video_schedule;
	}

	public int getConsultSchedule() {
		return consultSchedule;
	}

	public void setConsultSchedule(int consultSchedule) {
		this.consultSchedule = consultSchedule;
	}

	public int getFaceSchedule() {
		return faceSchedule;
	}

	public void setFaceSchedule(int faceSchedule) {
		this.faceSchedule = faceSchedule;
	}

	/**
	 * 视频会诊值班是否开启
	 * @return
	 */
	public boolean isShowVideoSchedule(){
		return STATE_SHOW_VIDEO_SCHEDULE == video_schedule;
	}
	
	/**
	 * 会诊值班是否开启
	 *
	 * @return
	 */
	public boolean isShowConsultSchedule() {
		return STATE_SHOW_CONSULT_SCHEDULE == consultSchedule;
	}

	/**
	 * 面对面会诊值班是否开启
	 *
	 * @return
	 */
	public boolean isShowFaceSchedule() {
		return STATE_SHOW_FACE_SCHEDULE == faceSchedule;
	}
	
	/**
	 * 有关会诊的三项设置是否不允许关闭 <br/>
	 * 1-不能关闭会诊<br/>
	 * 0-允许关闭会诊<br/>
	 * 
	 * @return
	 */
	public int getClose_permit() {
		return close_permit;
	}
	public void setClose_permit(int close_permit) {
		this.close_permit = close_permit;
	}
	/**
	 * 不能关闭会诊的原因，close_permit=1时有效
	 * @return
	 */
	public String getClose_permit_tip() {
		return close_permit_tip;
	}
	public void setClose_permit_tip(String close_permit_tip) {
		this.close_permit_tip = close_permit_tip;
	}

	/**
	 * 不允许关闭会诊
	 * @return
	 */
	public boolean isCloseFailed(){
		// Only exactly 1 blocks closing; 0 or any other value allows it.
		return (STATE_NOT_ALLOW_TO_CLOSE == close_permit);
	}

	/**
	 * 产生一个复制的新对象
	 * <p/>
	 * 注意close_permit和close_permit_tip没有复制
	 *
	 * @return
	 */
	public ConsultingSwitchStateModel newCopy() {
		// needImageTextConsult has no schedule flag, so only its switch is copied; the strings are
		// shared by reference, which is harmless because Java strings are immutable.
		ConsultingSwitchStateModel copy = new ConsultingSwitchStateModel();
		copy.setNeed_consult(this.getNeed_consult());
		copy.setConsultSchedule(this.getConsultSchedule());

		copy.setNeed_video_consult(this.getNeed_video_consult());
		copy.setVideo_schedule(this.getVideo_schedule());

		copy.setNeedFaceConsult(this.getNeedFaceConsult());
		copy.setFaceSchedule(this.getFaceSchedule());

		copy.setNeedImageTextConsult(this.getNeedImageTextConsult());

		return copy;
	}
}
