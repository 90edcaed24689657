/*
 * Renders type-24 messages received from others as a text bubble in which one range of the text
 * can be tapped. onSetViewHolder runs the base setup first, then inflates a TextView and adds it,
 * centered, to the holder's content view. onUpdateView later parses the message JSON into a
 * ClickableMsg, marks the range given by its location and length with a click span and a colour
 * span, and sets the text. Tapping the range either opens the baby info screen through the
 * application object or shows a toast, depending on the function id.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.ClickableMsg;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.ToastUtil;

public class ClickableTextViewLeftProvider extends CommonViewProvider {
    private final String TAG = ClickableTextViewLeftProvider.class.getSimpleName();
    /**
     * The one function id that tapping routes to the application's goToBabyInfo; every other id
     * only shows a toast.
     */
    private static final String FUNCTION_VACCINE_ASSISTANT = "101";

    public ClickableTextViewLeftProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage message) {
        // The right-side subclass accepts the same type when the sender is the local user, so the
        // two providers together cover every type-24 message.
        return message.getType() == 24 && !message.isFromSelf();
    }

    @Override
    protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage xMessage) {
        super.onSetViewHolder(convertView, viewHolder, xMessage);
        Context context = convertView.getContext();
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;

        textViewHolder.mTextView = (TextView) LayoutInflater.from(context).inflate(FindIDUtils.getLayoutResIDByName(context,"message_content_text"), null);
        textViewHolder.mTextView.setClickable(false);   //交由父View Click
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER );
        textViewHolder.mContentView.addView(textViewHolder.mTextView,lp);
    }

    @Override
    protected CommonViewHolder onCreateViewHolder() {
        return new TextViewHolder();
    }

    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        String contentStr = message.getContent();
        if(StringUtil.isEmpty(contentStr)){
            Logger.d(TAG,"the content of message is empty!");
            return;
        }
        parseClickableMsg(viewHolder, contentStr);
    }

    private void parseClickableMsg(CommonViewHolder viewHolder, String body) {
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        ClickableMsg msg = JSonUtils.parseObjectWithoutException(body, ClickableMsg.class);
        if (msg == null) {
            Logger.d(TAG, "clickable msg is null, result = " + body);
            return;
        }
        SpannableString spannableString = new SpannableString(msg.getText());
        // All three action fields must be present; if any is empty, the text is shown plain with
        // no spans.
        if(!TextUtils.isEmpty(msg.getActionLength()) && !TextUtils.isEmpty(msg.getActionLocation())
                && !TextUtils.isEmpty(msg.getFunctionId())){
            int start = parseNonNegativeInt(msg.getActionLocation());
            int length = parseNonNegativeInt(msg.getActionLength());
            // Written as start <= length of text minus span length so that start + length cannot
            // overflow. Example: for 10 characters, location "6" and length "4" pass (6 <= 6) and
            // mark characters 6 to 9, while location "7" fails and only a debug line is logged.
            if (start >= 0 && length >= 0 && start <= spannableString.length() - length) {
                MyClickableSpan clickableSpan = new MyClickableSpan(msg.getFunctionId(), textViewHolder.mTextView.getContext());
                spannableString.setSpan(clickableSpan
                        , start
                        , start + length
                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2ba8f4"));
                spannableString.setSpan(colorSpan
                        ,start
                        ,start + length
                        ,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Without LinkMovementMethod the TextView does not pass touches on to the
                // ClickableSpan, so the range would look coloured but do nothing when tapped.
                textViewHolder.mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                Logger.d(TAG, "clickable msg action range is invalid, result = " + body);
            }
        }
        textViewHolder.mTextView.setText(spannableString);
    }

    /**
     * Folds both a non-numeric string and a negative number into -1, so the caller's single >= 0
     * test rejects both. Example: "5" gives 5, while "-3" and "abc" both give -1.
     */
    private static int parseNonNegativeInt(String value) {
        try {
            int result = Integer.parseInt(value);
            return result < 0 ? -1 : result;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static class TextViewHolder extends CommonViewHolder{
        public TextView mTextView;
    }

    /**
     * Inner class that keeps the function id and the TextView's context, captured when the span is
     * built, for use at tap time.
     */
    class MyClickableSpan extends ClickableSpan {
        private String functionId;
        private Context context;

        public MyClickableSpan (String functionId, Context context){
            this.functionId = functionId;
            this.context = context;
        }

        /**
         * Not calling super skips ClickableSpan's default link colour, so the colour comes only
         * from the ForegroundColorSpan set over the same range.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            //下划线
            ds.setUnderlineText(false);
        }
        @Override
        public void onClick(View widget) {
            if (FUNCTION_VACCINE_ASSISTANT.equals(functionId)) {
                // Requires the application object to be a BaseApplication; any other type makes
                // this cast throw.
                BaseApplication application = (BaseApplication) context.getApplicationContext();
                if (application != null) {
                    application.goToBabyInfo(context);
                }
            } else {
                ToastUtil.getInstance(context).makeText("暂时不支持当前类型跳转");
            }
        }
    }
}
