package com.evtario.appbase.bean;

/**
 * The token handed to a web page as JSON: {"token":"..."}.
 */
public class HttpToken {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
