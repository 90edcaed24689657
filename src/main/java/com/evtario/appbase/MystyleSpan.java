package com.evtario.appbase;

import android.text.style.StyleSpan;

/**
 * Style span that marks an "@name" mention and carries the mentioned user's id.
 */
public class MystyleSpan extends StyleSpan {
    private final String xbid;

    public MystyleSpan(int style, String xbid) {
        // style is a Typeface style such as Typeface.BOLD, which StyleSpan applies to the marked
        // text.
        super(style);
        this.xbid = xbid;
    }

    /**
     * Set only in the constructor; it never changes for the life of the span.
     */
    public String getXbid() {
        return xbid;
    }
}
