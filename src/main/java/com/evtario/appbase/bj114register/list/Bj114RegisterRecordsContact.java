package com.evtario.appbase.bj114register.list;

/**
 * 114挂号的契约类.
 */
public interface Bj114RegisterRecordsContact {
    interface View{

        void onGetAppointListSuccess(AppointmentRecordListModel result);

        void onGetAppointListFailure(String error);
    }

    interface Presenter{
        /**
         *
         * @param uid 当前用户的uid
         * @param pageNo 页码
         * @param pageSize 每页条数
         * @param registerListVersion 114挂号列表版本
         */
        void getAppointmentList(String uid, int pageNo, int pageSize, int registerListVersion);
    }
}
