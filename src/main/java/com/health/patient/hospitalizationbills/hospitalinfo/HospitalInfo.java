/*
 * Plain data holder with no checks: every field stays null until its setter runs, and the list is
 * stored as given rather than copied.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import java.util.List;

/**
 * 住院信息二维码查询结果：可看的页签（1 检查报告，2 住院账单，3 住院押金），各带住院号。
 */
public class HospitalInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry, whose id, name and inPatientNo are independent strings with no format enforced
     * here.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String inPatientNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInPatientNo() {
            return inPatientNo;
        }

        public void setInPatientNo(String inPatientNo) {
            this.inPatientNo = inPatientNo;
        }
    }
}
