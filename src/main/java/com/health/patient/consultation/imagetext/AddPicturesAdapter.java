/*
 * Sets up the telephone image adapter for picture consultations: a one-column grid that does not
 * auto-expand, at most 30 pictures, and a list that starts with room for one entry.
 */
package com.health.patient.consultation.imagetext;

import android.content.Context;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.health.patient.consultation.telephone.AddImagesAdapter;

import java.util.ArrayList;

public class AddPicturesAdapter extends AddImagesAdapter {

    public static final int PICTURE_MAX_SELECT_COUNT = 30;

    public AddPicturesAdapter(Context context) {
        super(context);
        this.context = context;
        imageInfoList = new ArrayList<>(1);
        maxSelectCount = PICTURE_MAX_SELECT_COUNT;
        gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setAutoExpand(false);
        // initData runs last so that it sees the values set above.
        initData();
    }
}
