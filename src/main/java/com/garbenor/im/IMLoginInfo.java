/*
 * An immutable value holding the account name and password together with the server name, host
 * address and port. IMSystem.requestLogin passes it to the subclass's doLogin.
 */
package com.garbenor.im;

/**
 * An account on the IM server and where that server is.
 */
public class IMLoginInfo {

    private final String mUser;
    private final String mPassword;
    private final String mServer;
    private final String mIP;
    private final int mPort;

    /**
     * The values are stored as given, so null or empty parts reach doLogin unchanged.
     */
    public IMLoginInfo(String user, String password, String server, String ip, int port) {
        mUser = user;
        mPassword = password;
        mServer = server;
        mIP = ip;
        mPort = port;
    }

    public String getUser() {
        return mUser;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getServer() {
        return mServer;
    }

    public String getIP() {
        return mIP;
    }

    public int getPort() {
        return mPort;
    }
}
