/*
 * Stand-in for the ICBC pay SDK (com.icbc.paysdk.constants.Constants), which no registry serves:
 * the hosts the SDK would talk to. The stand-in contacts none.
 */
package com.icbc.paysdk.constants;

public class Constants {
    public static String PAY_LIST_IP;
    public static String Start_B2C_IP;
}
