/*
 * Marker event without fields; its type is its whole message.
 */
package com.seldafen.event;

public class RestartApplicationEvent {
}
