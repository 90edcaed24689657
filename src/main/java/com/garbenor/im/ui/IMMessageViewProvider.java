package com.garbenor.im.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garbenor.im.XMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the messages it accepts in a chat list. The application's factory makes the providers
 * of each chat screen; the first one accepting a message draws it.
 */
public abstract class IMMessageViewProvider {

    public interface OnViewClickListener {
        void onViewClicked(XMessage message, int viewId);

        boolean onViewLongClicked(XMessage message, int viewId);
    }

    public interface IMMessageViewProviderFactory {
        List<IMMessageViewProvider> createIMMessageViewProviders(Context context, OnViewClickListener listener);
    }

    private static IMMessageViewProviderFactory sFactory;

    public static void setIMMessageViewProviderFactory(IMMessageViewProviderFactory factory) {
        sFactory = factory;
    }

    /**
     * With no factory set, the list is empty, so IMMessageAdapter draws every message as an empty
     * row.
     */
    public static List<IMMessageViewProvider> createIMMessageViewProviders(Context context, OnViewClickListener listener) {
        return sFactory == null ? new ArrayList<IMMessageViewProvider>() : sFactory.createIMMessageViewProviders(context, listener);
    }

    /**
     * This must give the same answer for the same message every time. The adapter asks it both to
     * choose the view type and again to draw the row.
     */
    public abstract boolean acceptHandle(XMessage message);

    public abstract View getView(XMessage message, View convertView, ViewGroup parent);
}
