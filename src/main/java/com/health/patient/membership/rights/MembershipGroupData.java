/*
 * Holds one titled group of rights items. The list has no default, so it stays null until set.
 */
package com.health.patient.membership.rights;

import java.util.List;

/**
 * 会员权益分组：组标题和组内各项
 */
public class MembershipGroupData {
    private String title;
    private List<MembershipItemData> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MembershipItemData> getList() {
        return list;
    }

    public void setList(List<MembershipItemData> list) {
        this.list = list;
    }
}
