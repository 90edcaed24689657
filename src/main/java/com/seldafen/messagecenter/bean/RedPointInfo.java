/*
 * A serializable bundle of int counters, one per message category, with plain getters and setters
 * and no logic.
 */
package com.seldafen.messagecenter.bean;

import java.io.Serializable;

public class RedPointInfo implements Serializable {
    /**
     * The serialVersionUID is fixed so the serialized form stays compatible.
     */
    private static final long serialVersionUID = -6665876833587790091L;

    /**
     * Like every counter here, this is 0 until its setter is called.
     */
    private int drugOrder;

    private int medicalExam;

    private int medicalLab;// 检查新消息

    private int outPayment;// 在线缴费新消息

    /**
     * This is kept separately from imageTextConsult even though the two carry the same note. Each
     * has its own accessors, so a writer must set the one its readers expect.
     */
    private int consultation; // 图文咨询

    private int question;// 问答

    private int videoConsult; //视频问诊
    
    private int teleConsult; // 电话咨询
    
    private int faceConsult; // 面对面问诊
    
    /**
     * This is separate from consultation, and setting one never changes the other.
     */
    private int imageTextConsult; // 图文咨询
    
    /**
     * This is the only counter without a category note, and it is read and written through
     * getCommentCount and setCommentCount.
     */
    private int commentCount;
    
    /**
     * No code here adds the counters together, so any total must be computed by the caller.
     */
    private int transferTreatment; // 转诊

    public int getMedicalExam() {
        return medicalExam;
    }

    public int getMedicalLab() {
        return medicalLab;
    }

    public int getOutPayment() {
        return outPayment;
    }

    public void setMedicalExam(int medicalExam) {
        this.medicalExam = medicalExam;
    }

    public void setMedicalLab(int medicalLab) {
        this.medicalLab = medicalLab;
    }

    public void setOutPayment(int outPayment) {
        this.outPayment = outPayment;
    }

    public int getConsultation() {
        return consultation;
    }

    public int getVideoConsult() {
        return videoConsult;
    }

    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public void setConsultation(int consultation) {
        this.consultation = consultation;
    }

	public int getTeleConsult() {
		return teleConsult;
	}

	public void setTeleConsult(int teleConsult) {
		this.teleConsult = teleConsult;
	}

	public int getFaceConsult() {
		return faceConsult;
	}

	public void setFaceConsult(int faceConsult) {
		this.faceConsult = faceConsult;
	}

	public int getImageTextConsult() {
		return imageTextConsult;
	}

	public void setImageTextConsult(int imageTextConsult) {
		this.imageTextConsult = imageTextConsult;
	}

	public void setVideoConsult(int videoConsult) {
        this.videoConsult = videoConsult;
    }

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getDrugOrder() {
		return drugOrder;
	}

	public void setDrugOrder(int drugOrder) {
		this.drugOrder = drugOrder;
	}

	public int getTransferTreatment() {
		return transferTreatment;
	}

	public void setTransferTreatment(int transferTreatment) {
		this.transferTreatment = transferTreatment;
	}
}
