/*
 * Routes a payment start to a processor chosen from the Bundle, and delivers the resulting Order
 * by posting a GetOrderEvent on the global event bus rather than returning it. payment() reads the
 * processor type and the with_order_id flag. With an existing order id, the Order is built
 * directly from Bundle fields. Otherwise an appointment-order presenter is asked to create one,
 * and its JSON reply is parsed into the Order. The processor keeps the Activity so a failure reply
 * can be shown as a toast or an alert.
 */
package com.health.patient.newpayment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.newpayment.event.GetOrderEvent;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.createappointmentorderid.CreateAppointmentOrderIdPresenter;
import com.evtario.patientbase.createappointmentorderid.CreateAppointmentOrderIdPresenterImpl;
import com.evtario.patientbase.createappointmentorderid.CreateAppointmentOrderIdView;
import com.seldafen.http.ServerResponseErrorAlert;
import com.seldafen.util.EventBusUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

public class PaymentProcessorManager {
    public static final String TAG = PaymentProcessorManager.class.getSimpleName();

    public enum PaymentProcessorType {
        PING
    }

    // 开始支付的接口
    public interface IPaymentProcessor {

        /**
         * 重新获取orderId
         *
         * @param bundle 需要的参数
         */
        void reAcquisitionOrderId(Activity activity, Bundle bundle);

        /**
         * orderId通过全局EventBus事件通知到View（View -》 Event -》EventBus）
         *
         * @param bundle 需要的参数
         */
        void processorWithOrderId(Context context, Bundle bundle);

    }

    /************************支付公共处理入口**********************************************/
    public void payment(Activity context, Bundle bundle) {
        // The stored int is used as an index into the enum values. A missing key reads as 0 and
        // selects PING; any other value falls outside the single-entry array and throws.
        PaymentProcessorType type = PaymentProcessorType.values()[bundle.getInt("payment_processor_type")];
        IPaymentProcessor payment = new PingPaymentProcessor();
        if (PaymentProcessorType.PING == type) {
            payment = new PingPaymentProcessor();
        }
        /***************具体支付处理流程***********************/
        if (bundle.getBoolean("with_order_id")) {
            payment.processorWithOrderId(context, bundle);
        } else {
            payment.reAcquisitionOrderId(context, bundle);
        }
    }

    public abstract static class PaymentProcessor implements IPaymentProcessor {

        /**
         * 解析json
         *
         * @param jsonValue jsonValue
         * @return Order
         */
        protected Order parsingJson(String jsonValue) {
            // Only the object under the data key is mapped to Order; the rest of the reply
            // envelope is ignored.
            JSONObject data = JSONObject.parseObject(jsonValue).getJSONObject("data");
            Order order = null;
            if (data == null) {
                Logger.w("parser result is error");
            } else {
                order = JSonUtils.parseObjectWithoutException(data.toJSONString(), Order.class);
            }
            return order;
        }

        /**
         * 发送GetOrderEvent事件
         */
        protected void postOrderEvent(Order order) {
            // Any subscriber to GetOrderEvent receives this Order; nothing goes back to the code
            // that called payment().
            GetOrderEvent event = new GetOrderEvent(order);
            EventBusUtils.postEventBus(event);
        }

    }

    /**
     * Also serves as the view of the appointment-order presenter, so that presenter's success and
     * failure callbacks arrive in this object.
     */
    public static class PingPaymentProcessor extends PaymentProcessor implements CreateAppointmentOrderIdView {

        protected CreateAppointmentOrderIdPresenter mCreateAppointmentOrderIdPresenter;
        protected Activity mContext;

        @Override
        public void reAcquisitionOrderId(Activity context, Bundle bundle) {
            // The Activity is kept for createAppointmentOrderIdFailure, which shows its toast or
            // alert on it. A fresh presenter is created on every call, with this processor as its
            // view.
            mContext = context;
            mCreateAppointmentOrderIdPresenter = new CreateAppointmentOrderIdPresenterImpl(this, mContext);
            String doctorGuid = bundle.getString("doctor_guid");
            String cardId = bundle.getString("card_id");
            String healthCardId = bundle.getString("health_card_id");
            String time = bundle.getString("time");
            bundle.getString("time_slot");
            String deptIdFromHIS = bundle.getString("deptIdFromHIS");
            String infoId = bundle.getString("infoId");
            String address = bundle.getString("address");
            String event = bundle.getString("event");
            String type = bundle.getString("type");
            String memo = bundle.getString("memo");
            String startTime = bundle.getString("startTime");
            String endTime = bundle.getString("endTime");
            // Values are read with getString, so any absent key is passed to the presenter as
            // null.
            mCreateAppointmentOrderIdPresenter.registerAppointmentCreateByTimeSlotV1(doctorGuid, cardId, healthCardId, time, infoId, deptIdFromHIS, address, event, type, memo, startTime, endTime, endTime, endTime);
        }

        @Override
        public void processorWithOrderId(Context context, Bundle bundle) {
            // Built purely from Bundle values, with no network call. Missing string keys leave
            // fields null, and a missing count_down reads as 0.
            Order order = new Order();
            order.setDeal_src(bundle.getString("deal_src"));
            order.setOrder_id(bundle.getString("order_id"));
            order.setCost(bundle.getString("cost"));
            order.setCard_id(bundle.getString("card_id"));
            order.setHealth_card_id(bundle.getString("health_card_id"));
            order.setCountdown(bundle.getLong("count_down"));
            postOrderEvent(order);
        }

        @Override
        public void showProgress() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void createAppointmentOrderIdSuccess(String jsonValue) {
            // Posts even when parsingJson returns null, so subscribers can receive an event whose
            // Order is null.
            postOrderEvent(parsingJson(jsonValue));
        }

        @Override
        public void createAppointmentOrderIdFailure(String message) {
            // mContext is set only in reAcquisitionOrderId; while it is still null, the failure is
            // not shown at all.
            if (mContext != null) {
                // When the error-alert flag is off, the server message is shown as a toast.
                // Otherwise the alert is shown and the message text is not used.
                if (!ServerResponseErrorAlert.isShowErrorAlert()) {
                    ToastUtil.getInstance(mContext).makeText(message);
                } else {
                    ServerResponseErrorAlert.showAlert(mContext);
                }
            }
        }
    }
}
