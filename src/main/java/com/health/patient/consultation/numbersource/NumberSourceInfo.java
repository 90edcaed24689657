/*
 * Plain result of the number-source request: an integer flag and a tips text, each with a getter
 * and setter.
 */
package com.health.patient.consultation.numbersource;

public class NumberSourceInfo {
	/**
	 * Defaults to 0 when never set.
	 */
	private int sourceFlag;
	private String tips;

	public int getSourceFlag() {
		return sourceFlag;
	}

	public void setSourceFlag(int sourceFlag) {
		this.sourceFlag = sourceFlag;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
