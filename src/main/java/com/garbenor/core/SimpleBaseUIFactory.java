package com.garbenor.core;

import android.content.Context;
import android.view.View;

/**
 * Makes the title bar buttons of the IM screens; the app supplies the look.
 */
public abstract class SimpleBaseUIFactory {

    protected final Context mContext;

    /**
     * BaseUIProvider builds factories reflectively through this constructor, so subclasses need a
     * public (Context) one.
     */
    public SimpleBaseUIFactory(Context context) {
        mContext = context;
    }

    public abstract View createTitleBackButton();

    public abstract int getTitleBackButtonTopMargin();

    public abstract View createTitleRightTextButton(int resId);

    public abstract int getTitleRightTextButtonRightMargin();

    public abstract int getTitleRightTextButtonTopMargin();
}
