/*
 * Popup that lists membership cards and lets the user pick one. The current choice is kept both in
 * selectedPosition and in each card's isSelected flag, which the adapter reads when it redraws.
 * Choosing a different card tells the listener. Any tap on a row, the close button, or a touch
 * above the card panel dismisses the popup.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.binhai.cards.BinHaiMembershipCard;
import com.health.patient.consultation.telephone.confirm.SelectDiscountCardAdapter;
import com.huabei.ligong.R;

import java.util.List;

public class SelectDiscountCardWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private final Context context;

    private ListView listView;
    private SelectDiscountCardAdapter cardAdapter;
    private SelectDiscountCardListener selectDiscountCardListener;
    /**
     * -1 means nothing has been chosen through this popup yet. Otherwise it is an index into the
     * adapter's data.
     */
    private int selectedPosition = -1;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * initView has to run before initData, because initData uses the listView that initView finds.
     */
    public SelectDiscountCardWindow (Context context) {
        this.context = context;
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rootView = inflater.inflate(R.layout.tc_select_discount_card_view, null);
        // 设置弹出窗体的View
        setContentView(rootView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        setFocusable(true);

        // 实例化一个ColorDrawable
        ColorDrawable dw = new ColorDrawable(
                context.getResources().getColor(com.seldafen.R.color.share_view_bg));
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // rootView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        rootView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top is measured inside rootView, which is the same frame as
                // event.getY(). For example, with the panel top at 600, lifting the finger at
                // y=300 dismisses the popup, while lifting at y=700 keeps it open. Returning true
                // consumes every touch on the root view.
                int height = rootView.findViewById(R.id.select_discount_cards_ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // The list view's id comes from the com.health.im resource class, not the app's own R.
        listView = ButterKnife.findById(rootView, com.health.im.R.id.list_view);
        TextView closeTv = ButterKnife.findById(rootView, R.id.close_tv);
        closeTv.setOnClickListener(onClickListener);
    }

    private void initData() {

        cardAdapter = new SelectDiscountCardAdapter(context);

        listView.setOnItemClickListener(this);
        listView.setAdapter(cardAdapter);
    }


    /**
     * An empty or null list hides the list view. The data is still handed to the adapter in both
     * cases.
     */
    public void setNewData(List<BinHaiMembershipCard> data) {

        if (data != null && !data.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
        cardAdapter.alertData(data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the card that is already chosen skips all updates and the listener, and only
        // dismisses the popup.
        if (selectedPosition != position) {
            // The range check protects against a data list that setNewData has made shorter than
            // the old selected index.
            if (selectedPosition > -1 && selectedPosition < cardAdapter.getData().size()) {
                cardAdapter.getData().get(selectedPosition).setIsSelected(0);
            }
            selectedPosition = position;
            // The other cards are cleared only when the tapped card was unflagged. For example, if
            // card 2 arrives flagged and card 0 is tapped, card 0 is set to 1 and the loop clears
            // card 2. If the tapped card was already flagged, only the previous position is
            // cleared.
            if (cardAdapter.getData().get(position).getIsSelected() == 0) {
                cardAdapter.getData().get(position).setIsSelected(1);
                for (int i=0; i<cardAdapter.getData().size(); i++) {
                    if (position != i) {
                        cardAdapter.getData().get(i).setIsSelected(0);
                    }
                }
            }
            // The adapter is refreshed before the listener runs, so the flags shown match the card
            // the listener receives.
            cardAdapter.notifyDataSetChanged();
            if (selectDiscountCardListener != null) {
                selectDiscountCardListener.onMembershipCardClick(cardAdapter.getData().get(position));
            }
        }
        // Runs for every tap, whether or not the selection changed.
        dismiss();
    }

    public void setSelectDiscountCardListener(SelectDiscountCardListener selectDiscountCardListener) {
        this.selectDiscountCardListener = selectDiscountCardListener;
    }

    public interface SelectDiscountCardListener {
        void onMembershipCardClick(BinHaiMembershipCard cardModel);
    }
}
