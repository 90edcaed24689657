/*
 * Empty event class carrying no data, so receivers match on type.
 */
package com.seldafen.event;

public class SubmitSuccessEvent {
}
