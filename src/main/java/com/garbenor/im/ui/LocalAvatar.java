package com.garbenor.im.ui;

import android.util.SparseIntArray;

/**
 * The app's own avatar pictures for kinds of conversations (1 group, 3 friend, ...).
 */
public class LocalAvatar {

    private static final SparseIntArray sAvatarResIds = new SparseIntArray();

    /**
     * Registering a kind again replaces its earlier picture.
     */
    public static void registerAvatarResId(int localAvatar, int resId) {
        sAvatarResIds.put(localAvatar, resId);
    }

    /**
     * 0 when none is registered for the kind.
     */
    public static int getAvatarResId(int localAvatar) {
        return sAvatarResIds.get(localAvatar);
    }
}
