/*
 * Network callback for a bind or unbind request. It parses the response like its parent and then
 * stamps the parsed result with the account type the request was made for.
 */
package com.health.patient.elnotro.associate;

import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.SingleEmitter;

public class UpdateAssociateAccountStatusListener extends NetworkRequestCallbackUseSingle<UpdateThirdPartAssociateResult>{
    private final String accountType;
    public UpdateAssociateAccountStatusListener(String type, SingleEmitter singleEmitter, Class clazz) {
        super(singleEmitter, clazz);
        accountType=type;
    }

    @Override
    protected UpdateThirdPartAssociateResult getModel(String resultData, Class<UpdateThirdPartAssociateResult> clazz) {
        // The parent does the parsing; a null result is passed through unchanged, without the
        // type.
        UpdateThirdPartAssociateResult result= super.getModel(resultData, clazz);
        if(result==null)return null;
        result.setAccountType(accountType);
        return result;
    }
}
