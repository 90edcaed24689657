/*
 * Holds one page of the appointment list response: a title, the list of entries and the null-page
 * info. getList exposes the entries to paging code through PagingLoadModel2. Each Entity is one
 * appointment row. Its status code picks the status text color in the adapter, and its optStatus
 * code picks which action button, if any, the row shows. The activity reads orderId, doctorGuid,
 * serviceTele and paymentInfo from the tapped entity.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.text.TextUtils;

import com.health.patient.myorder.model.NullPageInfoModel;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.view.paging.PagingLoadModel2;
import com.evtario.patientbase.bean.Order;

import java.util.List;

/**
 * 预约列表实体类
 */
public class VDAppointmentListModel implements PagingLoadModel2<VDAppointmentListModel.Entity> {
    private String title;
    private List<VDAppointmentListModel.Entity> infoList;
    private NullPageInfoModel nullPageInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VDAppointmentListModel.Entity> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<VDAppointmentListModel.Entity> infoList) {
        this.infoList = infoList;
    }

    /**
     * Returns the same list as getInfoList, which is null until setInfoList is called.
     */
    @Override
    public List<VDAppointmentListModel.Entity> getList() {
        return infoList;
    }

    public NullPageInfoModel getNullPageInfo() {
        return nullPageInfo;
    }

    public void setNullPageInfo(NullPageInfoModel nullPageInfo) {
        this.nullPageInfo = nullPageInfo;
    }

    /**
     * 预约列表中的详细信息item对象
     */
    static class Entity {
        /**
         * 未支付
         */
        private static final int STATUS_WAIT_FOR_PAYMENT = 0;
        /**
         * 待就诊
         */
        private static final int STATUS_WAIT_FOR_SERVICE = 1;
        /**
         * 待服务
         */
        private static final int STATUS_NOT_SERVED = 2;
        /**
         * 已就诊
         */
        private static final int STATUS_COMPLETED = 3;
        /**
         * 已取消
         */
        private static final int STATUS_CANCELLED = 4;
        /**
         * 已退款
         */
        private static final int STATUS_REFUNDED = 5;
        /**
         * 隐藏所有button
         */
        private static final int FLAG_HIDE_ALL_BUTTONS = 0;
        /**
         * 仅仅显示支付按钮
         */
        private static final int FLAG_ONLY_SHOW_PAY_BUTTON = 1;
        /**
         * 仅仅显示联系客服
         */
        private static final int FLAG_ONLY_SHOW_CONTACT_CUSTOM_SERVICE = 2;
        /**
         * 仅仅显示重新预约
         */
        private static final int FLAG_ONLY_SHOW_MAKE_APPOINTMENT_AGAIN = 3;
        /**
         * 预约订单唯一的识别id
         */
        private String orderId;
        /**
         * 预约中的预约内容信息
         */
        private List<KeyValue> appointInfo;
        /**
         * An empty value makes the adapter show the default doctor avatar instead of loading an
         * image.
         */
        private String avatar;
        /**
         * 状态文案描述
         */
        private String statusText;
        /**
         * 当前预约所处的状态值
         */
        private int status;
        /**
         * 展示类型
         */
        private int optStatus;
        /**
         * 预约时间
         */
        private String appointTime;
        /**
         * 医生XBID
         */
        private String doctorXBID;
        /**
         * 医生的guid
         */
        private String doctorGuid;
        /**
         * 客服电话
         */
        private String serviceTele;
        /**
         * Order handed to the payment screen when the pay button is tapped; a null value makes the
         * tap only log.
         */
        private Order paymentInfo;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<KeyValue> getAppointInfo() {
            return appointInfo;
        }

        public void setAppointInfo(List<KeyValue> appointInfo) {
            this.appointInfo = appointInfo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        /**
         * Compared against the status constants 0 to 5, of which only 0, 1 and 2 are highlighted;
         * see isShowHighlighted.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Display code compared with the FLAG constants. Any value other than 1, 2 or 3, including
         * 0, shows no button.
         */
        public int getOptStatus() {
            return optStatus;
        }

        public void setOptStatus(int optStatus) {
            this.optStatus = optStatus;
        }

        public String getAppointTime() {
            // A null or empty time is replaced by an empty string and stored back, so this getter
            // and setText never receive null.
            if (TextUtils.isEmpty(appointTime)) {
                appointTime = "";
            }
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getDoctorXBID() {
            return doctorXBID;
        }

        public void setDoctorXBID(String doctorXBID) {
            this.doctorXBID = doctorXBID;
        }

        public String getDoctorGuid() {
            // Sent with the re-appointment check and passed on to the booking screen when a
            // register number is available.
            return doctorGuid;
        }

        public void setDoctorGuid(String doctorGuid) {
            this.doctorGuid = doctorGuid;
        }

        public String getServiceTele() {
            // Number filled into the dial screen by the contact button; an empty value makes the
            // tap only log.
            return serviceTele;
        }

        public void setServiceTele(String serviceTele) {
            this.serviceTele = serviceTele;
        }

        public Order getPaymentInfo() {
            return paymentInfo;
        }

        public void setPaymentInfo(Order paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        /**
         * 当前状态是否需要进行高亮显示
         *
         * @return
         */
        boolean isShowHighlighted() {
            // Status 0, 1 or 2 returns true. Status 3, 4 or 5, or any unknown code, returns false
            // and gives the plain color.
            return status == STATUS_WAIT_FOR_PAYMENT || STATUS_WAIT_FOR_SERVICE == status || STATUS_NOT_SERVED == status;
        }

        /**
         * 显示支付按钮
         *
         * @return true 是
         */
        boolean isOnlyShowPay() {
            // All three checks test optStatus against different values, so at most one returns
            // true. For example, optStatus 2 shows only the contact button.
            return FLAG_ONLY_SHOW_PAY_BUTTON == optStatus;
        }

        /**
         * 显示 联系客服
         *
         * @return true 是
         */
        boolean isOnlyShowContactCustomService() {
            return FLAG_ONLY_SHOW_CONTACT_CUSTOM_SERVICE == optStatus;
        }

        /**
         * 显示 重新预约
         *
         * @return true 是
         */
        boolean isOnlyShowMakeAppointmentAgain() {
            return FLAG_ONLY_SHOW_MAKE_APPOINTMENT_AGAIN == optStatus;
        }

    }
}
