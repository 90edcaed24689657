package com.evtario.appbase.event;

/**
 * Posted after the current user was logged out.
 */
public class LogoutEvent {
}
