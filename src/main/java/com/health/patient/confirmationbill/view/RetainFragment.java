/*
 * Holds the ConfirmationProvider for ConfirmationBillActivity. The activity finds this fragment by
 * tag, or creates it and calls initActivity, and reads the provider back with getProvider.
 */
package com.health.patient.confirmationbill.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.health.patient.confirmationbill.model.ConfirmationProvider;

// 保留确认单数据的无界面Fragment，配置变更时不被销毁
public class RetainFragment extends Fragment{

    private ConfirmationProvider mProvider;

    public void initActivity(Activity activity)
    {
        mProvider = new ConfirmationProvider(activity);
    }

    public void setProvider(ConfirmationProvider provider)
    {
        mProvider = provider;
    }


    public ConfirmationProvider getProvider()
    {
        return mProvider;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mProvider across activity recreation, so the same provider
        // is returned after a rotation.
        setRetainInstance(true);
    }
}
