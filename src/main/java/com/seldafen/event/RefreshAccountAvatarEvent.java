/*
 * Event holding one avatar URL string, fixed at construction and returned unchanged by
 * getAvatarUrl().
 */
package com.seldafen.event;

public class RefreshAccountAvatarEvent {

    private final String avatarUrl;

    public RefreshAccountAvatarEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
