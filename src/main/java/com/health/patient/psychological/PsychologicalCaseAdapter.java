/*
 * Binds each SimpleInformation item to a list cell. The name, or an empty string, goes into the
 * title. The icon URL is loaded into the image, falling back to a bundled default picture when the
 * URL is empty. Null items are skipped entirely, so such a cell keeps whatever it showed before.
 */
package com.health.patient.psychological;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;

import java.util.ArrayList;

public class PsychologicalCaseAdapter extends BaseQuickAdapter<SimpleInformationModel.SimpleInformation, BaseViewHolder> {
    public PsychologicalCaseAdapter(int layoutResId) {
        // Starts with an empty list; the parent fragment adds the data after creating the adapter.
        super(layoutResId, new ArrayList<SimpleInformationModel.SimpleInformation>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleInformationModel.SimpleInformation item) {
        if (item != null) {
            helper.setText(R.id.title_tv, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            if (TextUtils.isEmpty(item.getIcon_url())) {
                helper.setImageResource(com.health.im.R.id.image_view,R.drawable.psychological_case_default_image);
            } else {
                ImageUtils.setHospitalImage(item.getIcon_url(), (ImageView) helper.getView(com.health.im.R.id.image_view));
            }
        }
    }
}
