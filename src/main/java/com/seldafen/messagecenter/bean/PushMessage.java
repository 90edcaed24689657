/*
 * A serializable push payload made of an Aps part and an Information part, passed between
 * components as an Intent extra. The type checks delegate to Information and return false instead
 * of failing when that part is unset.
 */
package com.seldafen.messagecenter.bean;

import java.io.Serializable;

public class PushMessage implements Serializable {

	/**
	 * The serialVersionUID is fixed so that instances written to and read from an Intent extra
	 * keep matching class versions.
	 */
	private static final long serialVersionUID = 1412065475732097836L;

	private Aps aps;
	private Information information;

	public Aps getAps() {
		return aps;
	}

	public Information getInformation() {
		return information;
	}

	public void setAps(Aps aps) {
		this.aps = aps;
	}

	public void setInformation(Information information) {
		this.information = information;
	}

	public boolean isDrugOrderV2Message() {
		// This returns false rather than throwing when information was never set.
		return null != information && information.isDrugOrderV2Message();
	}


	public boolean isVideoDiagnosisPatientMsg() {
		return null != information && information.isVideoDiagnosisPatientMsg();
	}
}
