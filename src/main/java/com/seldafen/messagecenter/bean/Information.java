/*
 * Serializable record of one message, with id, params and telephone as strings and type and read
 * state stored as enum ordinals. The two helpers test type against IPushMsgService.MessageType.
 */
package com.seldafen.messagecenter.bean;

import com.seldafen.messagecenter.IPushMsgService;

import java.io.Serializable;

public class Information implements Serializable {

    /**
     * Kept fixed so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /** Ordinal of IPushMsgService.MessageType. */
    private int type;
    private String params;
    private String telephone;
    /** Ordinal of IPushMsgService.MessageStatus. */
    private int read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    /**
     * Compares ordinals, so reordering the MessageType constants changes which stored type values
     * match.
     */
    public boolean isDrugOrderV2Message() {
        return type == IPushMsgService.MessageType.DRUG_ORDER_V2.ordinal();
    }

    /**
     * The same ordinal test for PATIENT_VIDEO_ROOM; a type left at its default 0 matches whichever
     * constant comes first.
     */
    public boolean isVideoDiagnosisPatientMsg() {
        return type == IPushMsgService.MessageType.PATIENT_VIDEO_ROOM.ordinal();
    }
}
