/*
 * Shows an incoming type-21 message as a card with patient info, time, description and a strip of
 * picture thumbnails. onSetViewHolder inflates the layout named
 * "message_content_question_with_pictures" into the holder's content container and keeps its four
 * child views in a ViewHolder. onUpdateView then parses the message's JSON content into a
 * QuestionWithPictureMsgItemInfo and writes its fields into those views. The picture strip gets
 * its data from PictureAddHelper, which loads thumbnails with Picasso and whose previewAt opens a
 * preview screen inside this same app.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evtario.appbase.bean.QuestionWithPictureMsgItemInfo;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.widget.AddPictureLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 带图片的问诊消息
 */
public class QuestionWithPictureViewLeftProvider extends CommonViewProvider {

    private static final String TAG = QuestionWithPictureViewLeftProvider.class.getSimpleName();

    /**
     * Context handed to each PictureAddHelper, which uses it for Picasso loading and for starting
     * the preview activity.
     */
    protected Context mContext;

    public QuestionWithPictureViewLeftProvider(Context context, IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);

        mContext = context;
    }

    @Override
    public boolean acceptHandle(XMessage object) {
        // Takes type 21 only when the local user did not send it;
        // QuestionWithPictureViewRightProvider takes the same type when the local user did.
        if (21 == object.getType() && !object.isFromSelf()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        // Forwarding is forbidden before any check, so the flag holds even when the content is
        // empty or fails to parse.
        message.setmForbidForward(true);

        ViewHolder holder = (ViewHolder) viewHolder;

        String contentStr = message.getContent();

        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return." + "contentStr:" + contentStr);
            return;
        }

        // The content is first parsed as a generic JSONObject and then re-serialized for the typed
        // parse; a null object skips the whole fill without a log.
        JSONObject result = JSONObject.parseObject(contentStr);

        if (null != result) {
            QuestionWithPictureMsgItemInfo msgItem = JSonUtils.parseObjectWithoutException(result.toJSONString(), QuestionWithPictureMsgItemInfo.class);

            if (null == msgItem) {
                Logger.e("QuestionWithPictureMsgItemInfo is null " + contentStr);
                return;
            }

            // Each view is null-checked because the id lookups in onSetViewHolder may not find a
            // match in the inflated layout.
            if (null != holder.pictureList) {
                // With zero images the strip is hidden. Otherwise each bind installs a new helper
                // that holds a copy of the URLs, and the add and delete icons are hidden so the
                // strip only displays pictures.
                if (msgItem.getQuestionImages().size() == 0) {
                    holder.pictureList.setVisibility(View.GONE);
                } else {
                    holder.pictureList.setHelper(new PictureAddHelper(msgItem.getQuestionImages(), mContext));
                    holder.pictureList.hideDeleteIcon();
                    holder.pictureList.hideAddIcon();
                    holder.pictureList.setVisibility(View.VISIBLE);
                }
            }

            if (null != holder.patientName) {
                holder.patientName.setText(msgItem.getPatientBasicInfo());
            }

            if (null != holder.time) {
                holder.time.setText(msgItem.getQuestionTime());
            }

            if (null != holder.description) {
                holder.description.setText(msgItem.getQuestionDesc());
            }
        }
    }

    @Override
    protected CommonViewHolder onCreateViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage message) {
        // The inherited setup runs first, because the holder's mContentView is used right after
        // it.
        super.onSetViewHolder(convertView, viewHolder, message);

        ViewHolder holder = (ViewHolder) viewHolder;

        View contentView = LayoutInflater.from(convertView.getContext()).inflate(FindIDUtils.getLayoutResIDByName(convertView.getContext(), "message_content_question_with_pictures"), null);

        // These params go on the container, not on the inflated view, so the container fills the
        // width and wraps its height.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        holder.mContentView.setLayoutParams(layoutParams);

        holder.mContentView.addView(contentView);

        // These lookups use compiled R ids, while the layout itself is found by name, so the ids
        // must exist in that named layout.
        holder.pictureList = ButterKnife.findById(contentView, R.id.picture_list);

        holder.patientName = ButterKnife.findById(contentView, R.id.patient_name);

        holder.time = ButterKnife.findById(contentView, R.id.time);

        holder.description = ButterKnife.findById(contentView, R.id.description);
    }

    /**
     * Read-only bridge between a list of image URLs and AddPictureLinearLayout that supplies the
     * count, the thumbnails and the preview. Picking and deleting do nothing.
     */
    private static class PictureAddHelper implements AddPictureLinearLayout.PicturePickHelper {
        private List<String> picutres = new ArrayList<String>();
        private Context mContext;

        private PictureAddHelper(List<String> pictures, Context context) {
            // addAll copies the entries, so later changes to the bean's list do not reach the
            // strip.
            this.picutres.addAll(pictures);
            this.mContext = context;
        }

        @Override
        public void openPickActivity() {

        }

        @Override
        public int getItemCount() {
            return picutres.size();
        }

        @Override
        public void initImage(final ImageView image, int position) {
            final String url = picutres.get(position);

            // Loads the URL scaled to fit inside 100 by 100 pixels. On a Picasso error the URL is
            // passed through ImageUtils.pareImageLoaderFileUrl and shown with ImageUtils at the
            // same size.
            Picasso.with(mContext).load(url).resize(100, 100).centerInside().into(image, new Callback() { @Override
            public void onSuccess() {

            }

                @Override
                public void onError() {
                    ImageUtils.showImageWithSize(ImageUtils.pareImageLoaderFileUrl(url), 100, image);
                }

            });
        }

        @Override
        public void deleteItemAt(int position) {

        }

        @Override
        public void previewAt(int position) {
            // The URLs are copied into an ArrayList because the field is typed as List, and
            // putExtra needs a Serializable value.
            ArrayList<String> tempData = new ArrayList<>();

            tempData.addAll(picutres);

            Intent picIntent = new Intent("android.intent.action.SEND_MULTIPLE");

            // These extra keys and values must match what the receiving preview activity reads.
            // max_select_count gets getMaxCount, which is 9.
            picIntent.putExtra("max_select_count", getMaxCount());

            picIntent.putExtra("all_source", tempData);

            picIntent.putExtra("preview_index", position);

            picIntent.putExtra("hide_check_button", true);

            picIntent.putExtra("show_url_img", true);

            picIntent.putExtra("save_img_enable", true);

            // setPackage limits the match to activities in this app. If none matches, the
            // exception below is logged and nothing opens.
            picIntent.setPackage(mContext.getPackageName());

            try {
                mContext.startActivity(picIntent);
            } catch (ActivityNotFoundException e) {
                Logger.e(getClass().getSimpleName(), "startPreviewActivityForResult, failed with exception: " + e.getMessage());
            }
        }

        @Override
        public int getMaxCount() {
            // A fixed 9, passed only as the preview's max_select_count.
            return 9;
        }
    }

    /**
     * Holds the four views found in onSetViewHolder for onUpdateView to fill.
     */
    protected static class ViewHolder extends CommonViewHolder {
        public AddPictureLinearLayout pictureList;

        public TextView patientName;

        public TextView time;

        public TextView description;
    }
}
