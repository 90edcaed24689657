/*
 * Base row view that inflates one of two layouts by from-type and leaves drawing to subclasses
 * through setUI. The add-prescription type uses the add layout; any other type, including null,
 * uses the default one. init clears the children, inflates, attaches and draws, so it must run
 * after mFromType is set. A shared click listener posts a remove event carrying the row's current
 * info.
 */
package com.health.doctor.prescription.search2.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evtario.appbase.R;
import com.evtario.appbase.event.RemoveSelectDrugEvent;
import com.seldafen.app.SNSItemView;

import de.greenrobot.event.EventBus;

public abstract class PrescriptionItemView<T> extends SNSItemView {
    public static final String FROMTYPE_PRESCRIPTION_DETAIL = "prescription_detail";
    public static final String FROMTYPE_ADD_PRESCRIPTION = "add_prescription";
    protected String mFilterStr;
    protected String mFromType;
    protected T mInfo;
    protected View convertView;

    public PrescriptionItemView(Context context) {
        super(context);
    }

    public PrescriptionItemView(Context context, T info, String filterStr, String fromType) {
        super(context);
        this.mInfo = info;
        this.mFilterStr = filterStr;
        this.mFromType = fromType;
        // The from-type must be assigned before init, because init picks the layout from it.
        init();
    }

    protected boolean hideSomeInfo() {
        // True for anything but the two prescription types; for example, a null type hides the
        // detail block.
        return !FROMTYPE_ADD_PRESCRIPTION.equals(mFromType) && !FROMTYPE_PRESCRIPTION_DETAIL.equals(mFromType);
    }

    public void setFromType(String fromType) {
        mFromType = fromType;
    }

    public void setDrugInfo(T info) {
        mInfo = info;
        // Redraws at once with the current filter and type; the layout is not re-inflated.
        setUI();
    }

    public void setFilterStr(String filterStr) {
        mFilterStr = filterStr;
    }

    public T getDrugs() {
        return mInfo;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // For views inflated from XML the type is still null here, so the default layout is used.
        init();
    }

    protected void init() {
        // Clearing first keeps repeated init calls from stacking layouts.
        removeAllViews();

        final LayoutInflater factory = LayoutInflater.from(mContext);
        if (FROMTYPE_ADD_PRESCRIPTION.equals(mFromType)) {
            convertView = factory.inflate(R.layout.activity_prescription_item_add_new, null);
        } else {
            convertView = factory.inflate(R.layout.activity_prescription_item_new, null);
        }
        addView(convertView);
        setUI();
    }

    protected abstract void setUI();

    protected final View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mInfo is read at click time, so after a row is reused the event carries its latest
            // data.
            EventBus.getDefault().post(new RemoveSelectDrugEvent<T>(mInfo));
        }
    };


}
