/*
 * Registers itself on the content view's layout observer in the constructor. On each layout pass
 * it compares the visible window height with the first height it measured. When the height
 * changes, it reports to the listener, with the difference as the keyboard height and a positive
 * difference meaning shown.
 */
package com.health.patient.medicationreminder.detail;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of an activity's content and reports when the soft keyboard opens
 * or closes.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mContentView;
    private int mOriginHeight;
    private int mPreHeight;
    private KeyBoardListener mKeyBoardListener;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int currHeight = rect.bottom - rect.top;
        // The first measured height is taken as the height without a keyboard, so the listener
        // should be created while the keyboard is closed.
        if (mOriginHeight == 0) {
            mOriginHeight = currHeight;
        }
        // Repeated passes at the same height are skipped, so each change is reported once.
        // mPreHeight starts at 0, so the first pass always reports, with height 0 and shown false.
        // For example, origin 1800 and current 1000 report shown true with height 800.
        if (currHeight == mPreHeight) {
            return;
        }
        mPreHeight = currHeight;
        if (mKeyBoardListener != null) {
            int keyboardHeight = mOriginHeight - currHeight;
            mKeyBoardListener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
        }
    }
}
