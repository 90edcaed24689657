/*
 * Renders type-25 messages from others as a bubble with a title and a remote icon. onSetViewHolder
 * inflates the icon-with-name layout, binds its icon and name views into a VH holder and adds the
 * layout to the content view. onUpdateView passes the message body and those two views to update,
 * which parses the JSON into an IconName, sets the title and loads the icon with Picasso at 100 by
 * 100. If Picasso fails, the icon is loaded again through ImageUtils from a converted URL.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.health.im.R;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evtario.appbase.bean.IconName;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.utils.FindIDUtils;

public class IconWithNameViewLeftProvider extends CommonViewProvider {
    private final String TAG=getClass().getSimpleName();

    public IconWithNameViewLeftProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage message) {
        return message.getType() == 25&&!message.isFromSelf();
    }
    protected void update(String contentStr,TextView name,ImageView icon){
        // A body that is not valid JSON makes parseObject throw here, and a null body is
        // skipped without rendering.
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body==null){
            return;
        }
        // The JSONObject is serialised again and parsed leniently into the bean; a null result
        // leaves both views as they were, so a reused row keeps whatever it showed before.
        final IconName iconName = JSonUtils.parseObjectWithoutException(body.toJSONString(),IconName.class);
        if (iconName!=null){
            if (name!=null) {
                name.setText(iconName.getTitle());
            }
            if (icon!=null&&!TextUtils.isEmpty(iconName.getIcon())){
                // The Picasso context is taken from name, so this path needs name to be set as
                // well as icon.
                Picasso.with(name.getContext())
                        .load(iconName.getIcon())
                        .placeholder(R.drawable.btn_gray_selector)
                        .resize(100, 100)
                        .centerInside()
                        .into(icon, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Fallback load of the same icon at size 100 after ImageUtils
                                // converts the URL.
                                ImageUtils.showImageWithSize(ImageUtils.pareImageLoaderFileUrl(iconName.getIcon()), 100, icon);
                            }
                        });
            }
        }
    }
    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        // The cast holds because onCreateViewHolder creates VH holders for this provider and for
        // its right-side subclass.
        final VH holder = (VH) viewHolder;
        String contentStr = message.getContent();
        update(contentStr,holder.name,holder.icon);
    }

    @Override
    protected CommonViewHolder onCreateViewHolder() {
        return new VH();
    }

    @Override
    protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage xMessage) {
        super.onSetViewHolder(convertView, viewHolder, xMessage);
        final VH holder = (VH) viewHolder;
        // Inflated with no parent, so the layout's own root parameters are not applied; addView
        // gives it the content view's default parameters.
        View contentView = LayoutInflater.from(convertView.getContext()).inflate(FindIDUtils.getLayoutResIDByName(convertView.getContext(),"message_content_icon_with_name"), null);
        holder.init(contentView);
        holder.mContentView.addView(contentView);
    }

    private static class VH extends CommonViewHolder{
        private ImageView icon;
        private TextView name;
        /**
         * Must run before update reads icon and name; onSetViewHolder calls it right after
         * inflating. The ids come from the library's R class.
         */
        void init(View v){
            icon=(ImageView)ButterKnife.findById(v, com.garbenor.library.R.id.icon);
            name=(TextView)ButterKnife.findById(v,com.garbenor.library.R.id.name);

        }
    }
}
