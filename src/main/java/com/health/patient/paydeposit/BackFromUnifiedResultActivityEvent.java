package com.health.patient.paydeposit;

/**
 * @Description: 从统一支付结果页返回的事件{@see UnifiedResultActivity}
 */
public class BackFromUnifiedResultActivityEvent {
}
