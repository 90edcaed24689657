/*
 * Asks for the receipt shown for a sent message to be refreshed, carrying its id and send result
 * in public fields.
 */
package com.garbenor.event;

/**
 * 刷新发送消息回执
 */
public class RefreshReceiptMessageEvent {
    public String  messageId;
    public boolean isSendSuccessful;
    
    public RefreshReceiptMessageEvent(String messageId,
                                      boolean isSendSuccessful) {
        this.messageId = messageId;
        this.isSendSuccessful = isSendSuccessful;
    }
}
