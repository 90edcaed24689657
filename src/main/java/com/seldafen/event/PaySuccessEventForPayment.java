/*
 * Empty marker event; its class alone distinguishes it from PaySuccessEvent.
 */
package com.seldafen.event;

public class PaySuccessEventForPayment {
}
