/*
 * Reports a sent-message receipt: the packet id it refers to and whether sending succeeded, both
 * held in public fields.
 */
package com.garbenor.event;

/**
 * 发送消息回执事件
 */
public class MessageReceiptReceiveEvent {
    public String  messagePacketId;
    public boolean isSendSuccessful;
    
    public MessageReceiptReceiveEvent(String messagePacketId,
                                      boolean isSendSuccessful) {
        this.messagePacketId = messagePacketId;
        this.isSendSuccessful = isSendSuccessful;
    }
}
