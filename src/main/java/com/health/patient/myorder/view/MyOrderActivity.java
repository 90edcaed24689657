/*
 * Shows the patient's consultation orders and reacts to taps and long presses on them. onCreate
 * builds the list and asks the presenter for page 1 with 20 rows. Every reply, whether list,
 * detail or cancel, comes back through refreshMyOrderSuccess, which tells them apart by the keys
 * of the data object. A tap opens a detail screen or the detail dialog, and a confirmed cancel
 * reloads page 1.
 */
package com.health.patient.myorder.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Strings;
import com.health.patient.consultation.imagetext.detail.ImageTextOrderDetailActivity;
import com.health.patient.consultation.telephone.detail.TCOrderDetailActivity;
import com.health.patient.myorder.model.InfoListModel;
import com.health.patient.myorder.model.KeyValueItem;
import com.health.patient.myorder.model.MyOrderInfo;
import com.health.patient.myorder.model.MyOrderModelDetail;
import com.health.patient.myorder.presenter.MyOrderPresenter;
import com.health.patient.myorder.presenter.MyOrderPresenterImpl;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.List;

/**
 * 我的订单: the patient's consultation orders (patientGetConsultationList). An image-text or BinHai
 * telephone order opens its own detail screen; any other order's detail (patientGetDealInfo) is
 * shown in a dialog. A long press on an unpaid image-text or face order cancels it, once confirmed.
 */
public class MyOrderActivity extends PatientBaseActivity implements MyOrderView, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    /**
     * Only page 1 with this many rows is ever requested, so orders beyond the first 20 are not
     * fetched on this screen.
     */
    private static final int PAGE_SIZE = 20;
    /** The pending-payment status of a consultation order (as in TCOrderDetailModel). */
    private static final int STATUS_PENDING_PAYMENT = 0;
    /**
     * The presence of this key in the data object marks a list reply.
     */
    private static final String KEY_ORDER_LIST = "infoList";
    /**
     * The presence of this key marks a detail reply. It is checked before the list key.
     */
    private static final String KEY_DETAIL_INFO = "showInfo";

    private MyOrderPresenter presenter;
    private OrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        decodeSystemTitle(R.string.my_order, backClickListener);
        ListView listView = ButterKnife.findById(this, R.id.order_list);
        adapter = new OrderAdapter(this);
        listView.setAdapter(adapter);
        // The empty view shows whenever the adapter has no rows, including before the first reply
        // arrives.
        listView.setEmptyView(findViewById(R.id.empty_view));
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        presenter = new MyOrderPresenterImpl(this, this);
        // Page 1 is requested as soon as the screen is built.
        presenter.getMyOrderList(true, 1, PAGE_SIZE);
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    /**
     * The list, the detail and a cancel all answer here; the reply's data tells which it was.
     */
    @Override
    public void refreshMyOrderSuccess(String result) {
        // A reply without a data object is dropped, with no message to the user.
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
        if (data == null) {
            return;
        }
        // Order matters: a reply carrying both keys is handled as a detail.
        if (data.containsKey(KEY_DETAIL_INFO)) {
            showOrderDetail(data.toJavaObject(MyOrderModelDetail.class));
        } else if (data.containsKey(KEY_ORDER_LIST)) {
            // The rows are replaced rather than added to, because every list request here is for
            // page 1.
            adapter.setDatas(JSONObject.parseArray(data.getString(KEY_ORDER_LIST), InfoListModel.class));
            adapter.notifyDataSetChanged();
        } else {
            // A data object with neither key is taken as the reply to a cancel. Page 1 is then
            // fetched again so the list shows the order's new state.
            ToastUtil.getInstance(this).makeText(R.string.my_order_cancelled);
            presenter.getMyOrderList(true, 1, PAGE_SIZE);
        }
    }

    @Override
    public void refreshMyOrderFailure(String message) {
        ToastUtil.getInstance(this).makeText(message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InfoListModel order = adapter.getItem(position);
        // Image-text is checked first, then BinHai telephone, and both open a screen by order id.
        // Every other kind asks for the detail that the dialog shows.
        if (order.isImageTextDiagnosis()) {
            ImageTextOrderDetailActivity.start(this, order.getOrderId());
        } else if (order.isBHTelephoneConsultation()) {
            TCOrderDetailActivity.start(this, order.getOrderId());
        } else {
            presenter.getOrderDetail(true, order.getOrderId());
        }
    }

    /**
     * Only an unpaid order can be cancelled, and only the image-text and face kinds have a cancel
     * request here: telephone and video orders offer none.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final InfoListModel order = adapter.getItem(position);
        // Example: an unpaid face order passes here and reaches the face cancel below, while an
        // order whose status is 1 returns false at once.
        if (order.getStatus() != STATUS_PENDING_PAYMENT || order.isTelephoneConsultation() || order.isVideoDiagnosis()) {
            return false;
        }
        MyDialogFactory.getDialogFactory().showCommonDialog(this, getString(R.string.my_order_cancel_confirm), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any order that passed the check above and is not image-text goes to the
                        // face cancel request.
                        if (order.isImageTextDiagnosis()) {
                            presenter.getCancelConsultationOrder(true, order.getOrderId());
                        } else {
                            presenter.getCancelFaceConsultationOrder(true, order.getOrderId());
                        }
                    }
                });
        // Returning true consumes the press, so the item click listener does not also open the
        // order.
        return true;
    }

    private void showOrderDetail(MyOrderModelDetail detail) {
        // Builds one "key：value" line for each item: the order lines first, then the patient
        // lines, then the condition line.
        StringBuilder message = new StringBuilder();
        MyOrderInfo info = detail.getShowInfo();
        if (info != null) {
            appendLines(message, info.getOrderInfo());
            appendLines(message, info.getPatientInfo());
            if (info.getConditionInfo() != null) {
                appendLine(message, info.getConditionInfo());
            }
        }
        // trim drops the newline after the last line. The dialog still shows, with only its title,
        // when showInfo is null.
        new AlertDialog.Builder(this)
                .setTitle(detail.getTitle())
                .setMessage(message.toString().trim())
                .setPositiveButton(R.string.navigation_dialog_ok, null)
                .show();
    }

    private static void appendLines(StringBuilder message, List<KeyValueItem> items) {
        if (items != null) {
            for (KeyValueItem item : items) {
                appendLine(message, item);
            }
        }
    }

    private static void appendLine(StringBuilder message, KeyValueItem item) {
        // Null parts print as empty text. For example, key "Doctor" with a null value gives
        // "Doctor：" and a newline.
        message.append(Strings.nullToEmpty(item.getKey())).append("：")
                .append(Strings.nullToEmpty(item.getValue())).append('\n');
    }

    private static class OrderAdapter extends MyBaseAdapter<InfoListModel> {

        OrderAdapter(android.content.Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The view is inflated only when there is none to recycle. The adapter has a single
            // row type, so every recycled view has this layout.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.my_order_item, parent, false);
            }
            InfoListModel order = getItem(position);
            // The doctor and department ids come from the im module's R class, so my_order_item
            // must use those ids.
            setText(convertView, com.health.im.R.id.doctor_name, order.getDoctorName());
            setText(convertView, com.health.im.R.id.department, order.getDepartmentName());
            setText(convertView, R.id.status_text, order.getStatusText());
            setText(convertView, R.id.cost, order.getCost());
            setText(convertView, R.id.time_text, order.getOrderTime());
            return convertView;
        }

        private static void setText(View root, int id, String text) {
            ((TextView) root.findViewById(id)).setText(Strings.nullToEmpty(text));
        }
    }
}
