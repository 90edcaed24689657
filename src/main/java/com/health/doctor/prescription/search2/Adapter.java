/*
 * Binds NewDrugInfo entries to ItemView rows by giving the generic prescription adapter the
 * factory it calls whenever no reusable row exists.
 */
package com.health.doctor.prescription.search2;

import android.content.Context;

import com.health.doctor.prescription.search2.base.PrescriptionItemAdapter;

public class Adapter extends PrescriptionItemAdapter<NewDrugInfo, ItemView> {

    public Adapter(Context context) {
        super(context);
    }

    @Override
    protected ItemView newItemView(Context context, NewDrugInfo info, String filterStr, String fromType) {
        return new ItemView(context, info, filterStr, fromType);
    }
}
