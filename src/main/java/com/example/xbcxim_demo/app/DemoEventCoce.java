/*
 * Event codes the app's screens push and listen for: 101 to 107 for calls to the IM account
 * service, 201 to 205 for block-list and group actions. Listeners compare codes for equality, so
 * every code must stay distinct.
 */
package com.example.xbcxim_demo.app;

/**
 * The app's event codes; they start above the IM core's EventCode values.
 */
public class DemoEventCoce {

    public static final int HTTP_REGESTER = 101;
    public static final int HTTP_LOGIN = 102;
    public static final int HTTP_SEARCH = 103;
    public static final int HTTP_PostFile = 104;
    public static final int HTTP_GET_ORGNIZE = 105;
    public static final int HTTP_GET_USER_INFO = 106;
    public static final int HTTP_SET_USER_INFO = 107;

    public static final int IM_CHECK_ID_IN_BLACK = 201;
    public static final int IM_ADD_ID_TO_BLACK = 202;
    public static final int IM_DELETE_ID_FROM_BLACK = 203;
    public static final int IM_GET_BLACK_MEMBE = 204;
    public static final int IM_QuitGroupChat = 205;
}
