package com.example.xbcxim_demo.app;

import android.text.TextUtils;

import com.garbenor.core.PicUrlObject;
import com.garbenor.im.VCardProvider;
import com.health.im.AppSharedPreferencesHelper;

/**
 * The assistants and the online help are named as the server configured them; everybody else
 * has the vCard of the IM server.
 */
public class DemoVCardProvider extends VCardProvider {

    @Override
    protected PicUrlObject onLoadVCard(String id) {
        // A name the server configured wins over the IM server's vCard; a null or empty name falls
        // through to super.
        String knownName = AppSharedPreferencesHelper.getKnownNickName(id);
        if (!TextUtils.isEmpty(knownName)) {
            // Only the two assistants get a configured avatar; any other known name comes with a
            // null picture.
            String avatar = AppSharedPreferencesHelper.isXbkpAssistant(id) ? AppSharedPreferencesHelper.getAssistantAvatar()
                    : AppSharedPreferencesHelper.isOfficeAssistant(id) ? AppSharedPreferencesHelper.getOfficeAssistantAvatar() : null;
            return new PicUrlObject(knownName, avatar);
        }
        return super.onLoadVCard(id);
    }
}
