package com.evtario.appbase.event;

/**
 * Posted by the reload button of a page status view: the screen shown loads its data again.
 */
public class PageStatusReloadEvent {
}
