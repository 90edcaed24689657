package com.garbenor.im;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import com.evtario.appbase.MystyleSpan;

/**
 * Builds the text of a message being typed.
 */
public class ExpressionCoding {

    /**
     * The text, keeping the "@" mentions the input box marks (MystyleSpan) where they still
     * stand at the same place in the text.
     */
    public static SpannableStringBuilder spanMessageWithAt(Context context, String text, float scale, int flags,
                                                           EditText editText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Editable old = editText.getText();
        // The mentions come from the box's current text, so text must be laid out the same for
        // their offsets to match.
        for (MystyleSpan span : old.getSpans(0, old.length(), MystyleSpan.class)) {
            int start = old.getSpanStart(span);
            int end = old.getSpanEnd(span);
            // A mention is kept only where text has the same characters at the same offsets. With
            // span 0..4 in "@Ann hi", "@Ann hi!" keeps it but "x@Ann" drops it. The length check
            // keeps substring from throwing.
            if (end <= text.length() && text.substring(start, end).equals(old.subSequence(start, end).toString())) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
