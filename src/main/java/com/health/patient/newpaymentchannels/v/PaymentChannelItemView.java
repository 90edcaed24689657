/*
 * Row view for one payment channel: it inflates its layout into itself, then shows the channel's
 * icon and name. Rendering runs once from the constructor, when no channel is set yet and only an
 * error is logged. It runs again on each setData call.
 */
package com.health.patient.newpaymentchannels.v;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.health.patient.newpaymentchannels.m.Channel;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class PaymentChannelItemView extends SNSItemView {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.payment_icon)
    ImageView payment_icon;

    @BindView(R.id.payment_name)
    TextView payment_name;

    private Channel mChannel;

    public PaymentChannelItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.payment_channel_item, this);
        setUI();
    }

    public void setData(Channel data) {
        mChannel = data;
        setUI();
    }

    public void setUI() {
        bindView();
        if (mChannel == null) {
            Logger.e(TAG, "mCounselingPriceInfo is null!");
        } else {
            // An empty URL or name leaves that widget untouched, so content from an earlier
            // setData stays visible.
            if (TextUtils.isEmpty(mChannel.getIconURL())) {
                Logger.w(TAG, "icon url is null!");
            } else {
                // Loads the icon from its URL, with icon_default_pay from the com.health.im
                // resources as the fallback image.
                ImageUtils.setAvatar(mChannel.getIconURL(), payment_icon,
                        com.health.im.R.drawable.icon_default_pay);
            }
            if (TextUtils.isEmpty(mChannel.getName())) {
                Logger.w(TAG, "icon url is null!");
            } else {
                payment_name.setText(mChannel.getName());
            }
        }
    }

    public Channel getData() {
        return mChannel;
    }
}
