/*
 * Base screen that registers with the default EventBus in onCreate, unregisters in onDestroy, and
 * binds ButterKnife views whenever the content view is set. Starting another screen through
 * startActivityBase copies the current SystemTitle text into the intent, and the started screen's
 * decodeSystemTitle shows that text on its back button. The loading overlay is inflated on first
 * use into the content frame and hidden on destroy.
 */
package com.seldafen.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldafen.R;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;
import com.seldafen.widget.SystemTitle;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's screens: the title bar (R.id.system_title) with its back button, a loading
 * overlay, and EventBus registration for the screen's lifetime.
 * <p>
 * The back button of a screen shows the title of the screen that started it: startActivityBase
 * and encodeSystemTitle put the current title into the intent, decodeSystemTitle reads it back.
 */
public class BaseActivity extends FragmentActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Intent extra key under which the starting screen's title travels.
     */
    public static final String EXTRA_BACK_TITLE = "system_title_back_text";

    protected Context mContext;

    private View mLoadingView;

    /**
     * Subclasses can pass this to decodeSystemTitle so that the back button calls backEvent, which
     * they may override.
     */
    protected View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backEvent();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // EventBus registration needs at least one onEvent method, and onEventMainThread(Object)
        // below gives every subclass one.
        EventBus.getDefault().register(this);
    }

    /**
     * Binds the screen's @BindView fields once its layout is set, before subclasses use them.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after each setContentView, so views are bound again if the layout is replaced.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives posted events of every type on the main thread. Subclasses override it to react;
     * the default ignores them.
     */
    public void onEventMainThread(Object event) {
    }

    protected void backEvent() {
        finish();
    }

    protected SystemTitle getSystemTitle() {
        return (SystemTitle) findViewById(R.id.system_title);
    }

    public void decodeSystemTitle(int titleRes, View.OnClickListener backListener) {
        decodeSystemTitle(getString(titleRes), backListener);
    }

    public void decodeSystemTitle(String title, View.OnClickListener backListener) {
        SystemTitle systemTitle = getSystemTitle();
        if (systemTitle == null) {
            Logger.e(TAG, "system title is null!");
            return;
        }
        systemTitle.setTitle(title);
        // A screen started without the extra gets a null back text.
        systemTitle.setLeftBtn(getIntent().getStringExtra(EXTRA_BACK_TITLE), backListener);
    }

    public void decodeSystemLeftVisible() {
        SystemTitle systemTitle = getSystemTitle();
        if (systemTitle != null) {
            systemTitle.hideLeftBtn();
        }
    }

    public Intent encodeSystemTitle(Intent intent) {
        return encodeSystemTitle(this, intent);
    }

    /**
     * Static so that code outside this class can attach an activity's title too. If
     * R.id.system_title is missing or is not a SystemTitle, the intent is returned unchanged.
     */
    public static Intent encodeSystemTitle(Activity activity, Intent intent) {
        View view = activity.findViewById(R.id.system_title);
        if (view instanceof SystemTitle) {
            intent.putExtra(EXTRA_BACK_TITLE, ((SystemTitle) view).getTitle());
        }
        return intent;
    }

    public void overrideTitleActionBtn(int textRes, View.OnClickListener listener) {
        overrideTitleActionBtn(getString(textRes), listener);
    }

    public void overrideTitleActionBtn(String text, View.OnClickListener listener) {
        SystemTitle systemTitle = getSystemTitle();
        if (systemTitle != null) {
            systemTitle.setRightBtn(text, listener);
        }
    }

    public void overrideRightActionImageBtn(int imageRes, View.OnClickListener listener) {
        SystemTitle systemTitle = getSystemTitle();
        if (systemTitle != null) {
            systemTitle.setRightImage(imageRes, listener);
        }
    }

    public void startActivityBase(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityBase(intent);
    }

    public void startActivityBase(Intent intent) {
        // Every start through this method carries the current title, so the next screen's back
        // button can show it.
        startActivity(encodeSystemTitle(intent));
    }

    public void showLoadingView() {
        showLoadingView(null);
    }

    /**
     * Covers the screen with a spinner and the given text; a second call only updates the text.
     */
    public void showLoadingView(String text) {
        // The overlay is inflated once and added to the content frame on top of the layout; later
        // calls reuse it.
        if (mLoadingView == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            mLoadingView = LayoutInflater.from(this).inflate(R.layout.base_loading_view, content, false);
            content.addView(mLoadingView);
        }
        TextView textView = (TextView) mLoadingView.findViewById(R.id.loading_tv);
        textView.setText(text);
        // Null or empty text hides the label, leaving the overlay without text.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingView() {
        if (mLoadingView != null) {
            // Only hides the overlay; it stays attached so showLoadingView can reuse it.
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(this);
    }

    public void showMsg(String msg) {
        ToastUtil.getInstance(this).makeText(msg);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findById(int id) {
        // Unchecked cast: a mismatched type fails with ClassCastException where the caller assigns
        // the result.
        return (T) findViewById(id);
    }

    public void postEventBus(Object event) {
        EventBus.getDefault().post(event);
    }

    public void postBusEvent(Object event) {
        // Does the same as postEventBus: posts to the default bus.
        EventBus.getDefault().post(event);
    }
}
