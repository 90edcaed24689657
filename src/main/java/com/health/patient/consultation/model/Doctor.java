/*
 * Serializable doctor record used by the list card. It holds an id, avatar, name, title, skill
 * text, department, video and call flags stored as strings, and an integer recommendation level,
 * each with a getter and setter.
 */
package com.health.patient.consultation.model;

import java.io.Serializable;

public class Doctor implements Serializable{
    /**
     * A fixed serial version keeps serialized doctors compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -1075159988193846871L;

	private String doctor_guid;
	private String avatar;
	private String doctor_name;
	private String title;
	private String skill;
	private String department_name;
	/**
	 * Stored as a string; ConsultationProvider hides the video icon when it is null, empty or "1"
	 * and shows it otherwise.
	 */
	private String video_support;
	/**
	 * Follows the same rule as video_support, but for the dial icon.
	 */
	private String call_support;
	/**
	 * Defaults to 0, which the card treats as not recommended; only 1 shows the badge.
	 */
	private int recommended;

	public String getDoctor_guid() {
		return doctor_guid;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public String getTitle() {
		return title;
	}

	public String getSkill() {
		return skill;
	}

	public String getDepartment_name() {
		return department_name;
	}

	public void setDoctor_guid(String doctor_guid) {
		this.doctor_guid = doctor_guid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public void setDepartment_name(String department_name) {
		this.department_name = department_name;
	}

	public int getRecommended() {
		return recommended;
	}

	public void setRecommended(int recommended) {
		this.recommended = recommended;
	}

	public String getVideo_support() {
		return video_support;
	}

	public void setVideo_support(String video_support) {
		this.video_support = video_support;
	}

	public String getCall_support() {
		return call_support;
	}

	public void setCall_support(String call_support) {
		this.call_support = call_support;
	}
}
