/*
 * Marker event with no fields: receivers tell it apart only by type.
 */
package com.seldafen.event;

public class PaySuccessEvent {
}
