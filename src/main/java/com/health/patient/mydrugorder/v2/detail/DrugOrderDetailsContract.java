package com.health.patient.mydrugorder.v2.detail;

import com.evtario.appbase.view.base.NetworkRequestAbleView;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.bean.Order;

import java.util.List;

/**
 * 药品订单详情“页面”的契约接口类
 */

public interface DrugOrderDetailsContract {

    /**
     * “数据”管理者
     */
    interface Interactor {
        /**
         * 获取“药品订单详情”的数据
         * 成功获取到数据之后，后续数据的处理交由“监听者”（listener）决定
         *
         * @param orderId  订单ID
         * @param listener 监听者
         */
        void getDrugOrderDetails(String orderId, NetworkRequestListener listener);
    }

    /**
     * “数据”展示者
     */
    interface Presenter {
        /**
         * 获取“我的”中“药品订单详情”的数据
         *
         * @param showProgress   标识是否显示进度条
         * @param orderId        订单ID
         */
        void getDrugOrderDetails(boolean showProgress, String orderId);
    }

    /**
     * “数据”调用者
     */
    interface View extends NetworkRequestAbleView {
        /**
         * 刷新“订单详情”的UI
         *
         * @param adapterData 用于刷新UI的数据
         */
        void refreshDrugOrderDetailsUI(List<DrugOrderDetailsAdapterData> adapterData);

        /**
         * 刷新“联系我们”的UI
         *
         * @param mobile 联系方式
         */
        void refreshMobileUI(String mobile);

        /**
         * 管理支付区域的显示和隐藏
         *
         * @param visibility 是否可见
         * @param orderInfo  订单信息
         */
        void refreshPaymentUI(int visibility, Order orderInfo);

    }
}
