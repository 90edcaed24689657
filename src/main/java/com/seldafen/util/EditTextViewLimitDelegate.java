/*
 * Tracks how many characters remain in an EditText against a fixed maximum. attach installs a
 * LengthFilter so input is capped at maxLength, then registers an instance as a TextWatcher. On
 * each change, afterTextChanged reports maxLength minus the current length, either to a Listener
 * or by formatting a string resource into a TextView. The TextView variant also writes the
 * starting count at attach time, because the watcher only fires on later edits.
 */
package com.seldafen.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextViewLimitDelegate implements TextWatcher {

    private Listener listener;

    private int maxLength;

    private TextView limitedTextView;

    /**
     * -1 means no resource. afterTextChanged writes to the TextView only when this is positive and
     * both the view and the context are set.
     */
    private int limitedStringRes = -1;

    private Context context;

    public interface Listener {
        void updateLimitedStringCount(int remained);
    }


    private EditTextViewLimitDelegate(Listener listener, int maxLength) {
        this(listener, maxLength, null, -1, null);
    }

    private EditTextViewLimitDelegate(Listener listener, int maxLength
            , TextView limitedTextView, int limitedStringRes, Context context) {
        this.listener = listener;
        this.maxLength = maxLength;
        this.limitedTextView = limitedTextView;
        this.limitedStringRes = limitedStringRes;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            // For example, maxLength 50 with 12 characters reports 38.
            listener.updateLimitedStringCount(maxLength - s.toString().length());
        }
        if(limitedTextView != null && context != null && limitedStringRes > 0){
            int currentLength = s.toString().length();
            if (limitedTextView != null) {
                limitedTextView.setText(context.getString(limitedStringRes,maxLength - currentLength));
            }
        }
    }

    public static void attach(Listener listener, EditText editText, int maxLength) {
        TextWatcher ewt = new EditTextViewLimitDelegate(listener, maxLength);
        editText.addTextChangedListener(ewt);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        // setFilters replaces any filters already on the EditText instead of adding to them.
        editText.setFilters(new InputFilter[]{lengthFilter});
    }

    public static void attach(EditText editText, int maxLength
            , TextView limitedTextView, int limitedStringRes, Context context){
        if( editText == null ){
            return;
        }
        TextWatcher ewt = new EditTextViewLimitDelegate(null, maxLength
                , limitedTextView, limitedStringRes, context);
        editText.addTextChangedListener(ewt);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(new InputFilter[]{lengthFilter});

        // Shows the count before any edit triggers the watcher; for example, empty text with
        // maxLength 50 shows 50.
        int currentLength = editText.getText().toString().length();
        if (limitedTextView != null) {
            limitedTextView.setText(context.getString(limitedStringRes,maxLength - currentLength));
        }
    }
}
