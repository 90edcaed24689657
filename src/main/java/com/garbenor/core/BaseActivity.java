/*
 * Sets up a screen from the attributes its subclass fills in, adds title bar buttons, and ties the
 * screen to the shared AndroidEventManager. onCreate asks onInitAttribute for the layout and
 * title, sets the layout, then adds the back button from the factory that BaseUIProvider builds.
 * Event codes given to addAndManageEventListener are kept in a list so onDestroy can remove this
 * screen as their listener. The progress dialog is made once and reused, and onDestroy dismisses
 * it.
 */
package com.garbenor.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garbenor.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the IM screens: the layout and title the subclass gives in onInitAttribute, a title
 * bar with the back button of the app's BaseUIFactory (not on a screen hosted in a tab) and
 * optional right buttons, and the IM
 * events the screen listens to (eventRunEnd on the main thread).
 */
public class BaseActivity extends com.seldafen.app.BaseActivity implements EventManager.OnEventListener {

    /**
     * Filled in by onInitAttribute; a non-empty mTitleText wins over mTitleTextStringId, and an id
     * of zero means no string resource.
     */
    public static class BaseAttribute {
        public int mActivityLayoutId;
        public String mTitleText;
        public int mTitleTextStringId;
    }

    /**
     * Short messages of the screen.
     */
    public static class ToastManager {
        private final Context mContext;

        ToastManager(Context context) {
            mContext = context;
        }

        public void show(String text) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    protected TextView mTextViewTitle;

    protected ToastManager mToastManager;

    private ViewGroup mViewTitle;

    private ProgressDialog mProgressDialog;

    /**
     * Holds one entry per addAndManageEventListener call, duplicates included, so onDestroy
     * removes the listener as many times as it was added.
     */
    private final List<Integer> mListenedEventCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToastManager = new ToastManager(this);
        BaseAttribute ba = new BaseAttribute();
        // Must run before setContentView, because the subclass sets mActivityLayoutId here and the
        // next line reads it.
        onInitAttribute(ba);
        setContentView(ba.mActivityLayoutId);
        // Either view may be absent from the layout; the null checks below then skip the title
        // text and the back button.
        mViewTitle = (ViewGroup) findViewById(R.id.viewTitle);
        mTextViewTitle = (TextView) findViewById(R.id.tvTitle);
        if (mTextViewTitle != null) {
            // Example: an empty mTitleText with a nonzero mTitleTextStringId shows that string
            // resource; if both are unset the title is blank.
            mTextViewTitle.setText(!TextUtils.isEmpty(ba.mTitleText) ? ba.mTitleText
                    : ba.mTitleTextStringId != 0 ? getString(ba.mTitleTextStringId) : "");
        }
        SimpleBaseUIFactory factory = BaseUIProvider.getBaseUIFactory(this);
        // There is no back button when no factory class was set, or when getParent is non-null, as
        // for a screen embedded in a parent activity such as a tab host.
        if (mViewTitle != null && factory != null && getParent() == null) {
            View back = factory.createTitleBackButton();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topMargin = factory.getTitleBackButtonTopMargin();
            mViewTitle.addView(back, lp);
            back.setOnClickListener(backClickListener);
        }
    }

    protected void onInitAttribute(BaseAttribute ba) {
    }

    /**
     * Call this only after onCreate, on a layout that has viewTitle, because mViewTitle is used
     * here without a null check.
     */
    public void addImageButtonInTitleRight(int resId) {
        ImageButton button = new ImageButton(this);
        button.setImageResource(resId);
        // Color 0 is fully transparent, so only the image shows.
        button.setBackgroundColor(0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mViewTitle.addView(button, lp);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every right button goes to this one hook; the view that is passed tells the
                // buttons apart.
                onTitleRightButtonClicked(v);
            }
        });
    }

    protected void onTitleRightButtonClicked(View v) {
    }

    /**
     * The end of every run of the event code reaches eventRunEnd while the screen lives.
     */
    public void addAndManageEventListener(int eventCode) {
        // The code is recorded before registering so onDestroy can undo it. Adding the same code
        // twice makes eventRunEnd fire twice for each run.
        mListenedEventCodes.add(eventCode);
        AndroidEventManager.getInstance().addEventListener(eventCode, this);
    }

    /**
     * Does nothing by default. Subclasses override it, and it runs on the main thread because
     * AndroidEventManager posts listener calls there.
     */
    @Override
    public void eventRunEnd(Event event) {
    }

    public void pushEvent(int eventCode, Object... params) {
        // Returns at once; the event runs on the manager's background thread and its result
        // reaches eventRunEnd later.
        AndroidEventManager.getInstance().pushEvent(eventCode, params);
    }

    public void startActivityForResultBase(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(encodeSystemTitle(intent), requestCode);
    }

    public void showProgressDialog() {
        // Created once and reused. It cannot be cancelled, so only dismissProgressDialog hides it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the manager from calling back into a destroyed screen and from
        // keeping a reference to it.
        for (int eventCode : mListenedEventCodes) {
            AndroidEventManager.getInstance().removeEventListener(eventCode, this);
        }
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
