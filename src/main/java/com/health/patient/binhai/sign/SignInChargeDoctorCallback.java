/*
 * Response callback for the sign-in request. After the base class parses the server response into
 * a SignInChargeDoctorModel, it copies the request's doctor GUID onto that model, so the result
 * says which doctor was signed in.
 */
package com.health.patient.binhai.sign;

import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.SingleEmitter;

public class SignInChargeDoctorCallback extends NetworkRequestCallbackUseSingle<SignInChargeDoctorModel> {
    private String doctorGuid;

    public SignInChargeDoctorCallback(String doctorGuid,
                                      SingleEmitter singleEmitter,
                                      Class modelClazz) {
        super(singleEmitter, modelClazz);
        this.doctorGuid = doctorGuid;
    }


    public String getDoctorGuid() {
        return doctorGuid;
    }

    public void setDoctorGuid(String doctorGuid) {
        this.doctorGuid = doctorGuid;
    }

    @Override
    protected SignInChargeDoctorModel getModel(String serverResponse, Class<SignInChargeDoctorModel> modelClazz) {
        SignInChargeDoctorModel membershipCardsModel = super.getModel(serverResponse, modelClazz);
        // A null model from the base parse is returned unchanged; only a non-null model gets the
        // GUID.
        if (membershipCardsModel != null) {
            membershipCardsModel.setDoctorGuid(doctorGuid);
        }
        return membershipCardsModel;
    }
}
