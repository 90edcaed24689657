/*
 * Posted on EventBus by HttpRequestUtil when a reply carries the token-expired code.
 */
package com.seldafen.event;

public class TokenExpiredEvent {
}
