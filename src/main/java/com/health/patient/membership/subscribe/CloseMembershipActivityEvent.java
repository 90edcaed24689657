/*
 * Empty event whose type alone signals that the membership subscription page should close.
 */
package com.health.patient.membership.subscribe;

/**
 * <b>功能描述：</b> 关闭开通会员页面的事件<br>
 */
public class CloseMembershipActivityEvent {

    public CloseMembershipActivityEvent() {

    }
}
