package com.health.patient.newpaymentchannels.event;

/**
 * 支付时间已到，
 * 需要关闭支付界面。
 */
public class PaymentEndLineEvent {
}
