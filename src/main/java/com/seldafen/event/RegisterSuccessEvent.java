/*
 * Field-less marker event; only its class identifies what it signals.
 */
package com.seldafen.event;

public class RegisterSuccessEvent {
}
