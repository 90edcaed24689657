/*
 * Hosts a web page in a WebView and bridges it to native screens for an app shell that other
 * activities extend. onCreate configures the WebView and builds targetUrl from intent extras, and
 * onResume loads that URL only on the first resume; later resumes call the page's onReactivate
 * function. Navigations go through webViewClient into baseParseShouldOverrideUrlLoading, which
 * reads custom-scheme URLs as commands (title bar, dialogs, photo picking, back target, app-bar
 * buttons), and sends results back to the page via callBackToJs. The backUrl field, set by a page
 * command, is read once by onBackPressed. Subclasses extend the behaviour through initTitleBar,
 * parseShouldOverrideUrlLoading, goToDoctorIm and setTargetUrl.
 */
package com.evtario.appbase;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.HttpToken;
import com.evtario.appbase.bj114register.detail.AppointmentRecordDetailActivity;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.util.WebViewUrlHelper;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.appbase.webview.BaseConstantDef;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

public class BaseWebViewActivity extends AppBaseActivity {
    /**
     * Sentinel back target: when backUrl equals this value, onBackPressed opens the main activity
     * instead of loading a URL.
     */
    private static final String BACK_URL_GO_HOME = "taogu_app://home";
    private static final String TAG = BaseWebViewActivity.class.getSimpleName();

    private ProgressBar mProgress;
    private WebView mWebView;
    private PageNullOrErrorView nullOrErrorView;
    private View mContentLayout;
    /**
     * True from onCreate until the first onPause, so onResume loads targetUrl once and then only
     * notifies the page on later resumes.
     */
    private boolean isFirstloading;
    /**
     * Holds the most recently shown alert dialog; the click listeners dismiss whatever dialog this
     * field holds at click time.
     */
    private Dialog devAlertDialog;
    private String targetUrl;

    /**
     * Back target set by the page's goAppointPage command and cleared by cancelGoPointPage or
     * after one use in onBackPressed.
     */
    private String backUrl;
    private PickPictureDelegate pickPictureDelegate;

    /**
     * Default chrome client, kept only when a subclass's initTitleBar returns true; otherwise
     * onCreate replaces it with one that also decodes the title.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs 0 to 100, matching the bar's max set in onCreate.
            mProgress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is logged and ignored, so the previous title stays.
            if (title == null) {
                Logger.v(TAG, "onReceivedTitle, need nothing if both candidate string is empty");
            } else {
                setTitle(title);
            }
        }
    };

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load rather than proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.i("webView shouldOverrideUrl: " + url);
            Uri uri = Uri.parse(url);
            // Starts true so that, when offline, the navigation is swallowed and the no-internet
            // view is shown instead.
            boolean handled = true;
            if (!isNetworkAvailable()) {
                showContent(false);
            } else
                handled = baseParseShouldOverrideUrlLoading(view, url, uri);
            return handled;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page resets the bar to 0 and shows it; onPageFinished hides it again.
            mProgress.setVisibility(View.VISIBLE);
            mProgress.setProgress(0);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgress.setVisibility(View.GONE);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickPictureDelegate = new PickPictureDelegate(this);
        if (Build.VERSION.SDK_INT >= 21) {
            // WebView requires this before any WebView instance exists, which is why it runs
            // before setContentView inflates the layout; it lets the whole document, not only the
            // visible part, be drawn.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_web_view);
        nullOrErrorView = (PageNullOrErrorView) ButterKnife.findById(this, R.id.page_status_view);
        mContentLayout = findViewById(R.id.content_layout);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mProgress.setMax(100);
        mWebView = (WebView) findViewById(R.id.webView1);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        // 1024 * 1024 * 8 = 8388608 bytes, an 8 MiB application cache stored in the app's cache
        // directory.
        setting.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        setting.setAppCachePath(appCachePath);
        setting.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, pages loaded over HTTPS may not pull in HTTP resources.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        // Defaults to the doctor suffix when the application is not a BaseApplication.
        boolean isDoctor = true;
        if (getApplication() instanceof BaseApplication) {
            BaseApplication app = (BaseApplication) getApplication();
            isDoctor = app.isDoctor();
        }
        setting.setUserAgentString(setting.getUserAgentString() + " " + (isDoctor ? "TaoGu/doctor" : "TaoGu/patient"));
        String intentUrl = getIntent().getStringExtra("url");
        String extendParam = getIntent().getStringExtra("extend_param");
        if (StringUtil.isEmpty(intentUrl)) {
            Logger.e("intent url is null");
            targetUrl = "";
        } else {
            // A missing type gives -1, which builds the URL with mergeTargetUrl; any other value
            // lets WebViewUrlHelper derive it from the intent URL.
            int type = getIntent().getIntExtra("target_url_type", -1);
            if (-1 == type) {
                targetUrl = mergeTargetUrl(intentUrl, extendParam);
            } else
                targetUrl = WebViewUrlHelper.getTargetUrl(type, intentUrl);
        }

        // Subclasses that build their own title bar return true; the default false installs a
        // chrome client that also passes each page title to decodeSystemTitle with the back
        // listener.
        boolean initialized = initTitleBar();
        if (!initialized) {
            WebChromeClient wvcc = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    Logger.d("ANDROID_LAB", "TITLE=" + title);
                    setTitle(title);
                    decodeSystemTitle(title, backClickListener);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    mProgress.setProgress(newProgress);
                }
            };
            mWebView.setWebChromeClient(wvcc);
        }
        // Set last so the first onResume after creation loads targetUrl.
        isFirstloading = true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the picture delegate can finish a getPhoto request; it receives
        // all request codes.
        pickPictureDelegate.onActivityResult(requestCode, resultCode, data);
    }

    protected String mergeTargetUrl(String intentUrl, String extendParam) {
        StringBuilder stringBuilder = new StringBuilder(intentUrl);
        if (intentUrl.contains("?")) {
            stringBuilder.append("&hospitalguid=");
        } else
            stringBuilder.append("?hospitalguid=");
        stringBuilder.append(AppSharedPreferencesHelper.getCurrentHospitalGuid())
                .append("&version=4.0&appid=").append(SystemFunction.parseAppIdentifier(this, "app"))
                .append("&app=").append(SystemFunction.parseAppIdentifier(this, "app"));
        if (SystemFunction.isTgUrl(intentUrl)) {
            stringBuilder.append("&token=").append(AppSharedPreferencesHelper.getCurrentUserToken());
        }
        if (!TextUtils.isEmpty(extendParam)) {
            stringBuilder.append(extendParam);
        }

        String targetUrl = stringBuilder.toString();
        stringBuilder.setLength(0);
        return targetUrl;
    }

    /**
     * Hook for subclasses; returning true keeps the default chrome client and skips title
     * decoding.
     */
    protected boolean initTitleBar() {
        return false;
    }

    public void doBack(View view) {
        this.finish();
    }


    /**
     * true hides the status view and shows the content layout; false shows the no-internet view
     * and hides the content.
     */
    protected void showContent(boolean show) {
        if (show) {
            PageNullOrErrorView.hide(nullOrErrorView, mContentLayout);
        } else {
            PageNullOrErrorView.showNoInternetView(nullOrErrorView);
            mContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Offline, only the no-internet view appears. Online, the content is shown even for an empty
     * URL, which loads nothing, so a missing intent url leaves a blank page.
     */
    protected void loadUrl(String url) {
        if (isNetworkAvailable()) {
            showContent(true);
            if (!TextUtils.isEmpty(url)) {
                Logger.i("webView load url: " + url);
                mWebView.loadUrl(url);
            }
        } else {
            showContent(false);
        }
    }

    @Override
    protected void backEvent() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstloading) {
            loadUrl(targetUrl);
        } else {
            // On later resumes the page's onReactivate function is called with no argument instead
            // of reloading.
            callBackToJs("onReactivate", "");
        }
        if (SystemFunction.isOsLaterThanHoneyComb()) {
            mWebView.onResume();
        }
        if (SystemFunction.isOsLaterThanHoneyComb()) {
            if (mWebView.isHardwareAccelerated()) {
                Logger.d(TAG, "isHardwareAccelerated");
            } else {
                Logger.d(TAG, "no Hardware accelerated");
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the first load as done so the next onResume only notifies the page.
        isFirstloading = false;
        if (SystemFunction.isOsLaterThanHoneyComb()) {
            mWebView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // A page-set back target takes priority and is used once, then cleared, so the next back
        // press falls back to history or finishing.
        if (!TextUtils.isEmpty(backUrl)) {
            if (BACK_URL_GO_HOME.equals(backUrl)) {
                if (getApplication() instanceof BaseApplication) {
                    BaseApplication app = (BaseApplication) getApplication();
                    app.goToMainActivity(this);
                }
            } else {
                loadUrl(backUrl);
            }
            backUrl = null;
        } else {
            // The force_back_top extra finishes the activity even when the WebView has history.
            boolean forceBackTop = getIntent().getBooleanExtra("force_back_top", false);
            if (forceBackTop) {
                super.onBackPressed();
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Empty hook reached from the sendMessage command; subclasses open the chat screen with the
     * doctor's name and xbkp value.
     */
    protected void goToDoctorIm(String strDoctorName, String xbkp) {
    }

    private void showOrHideTitle(boolean show) {
        View title = findViewById(R.id.title);
        if (title != null) {
            if (show) {
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
        }
    }

    private void setWebViewTitle(String title) {
        setTitle(title);
        decodeSystemTitle(title, backClickListener);
    }

    /**
     * Parses the query of functional- and business-prefixed URLs into a JSON object and dispatches
     * on its handler value. Most functional handlers return true so the WebView does not load the
     * URL. setNative, unknown handlers, setAppBarBtn, openNative and sendMessage without usable
     * params fall through to parseShouldOverrideUrlLoading, whose default false lets the WebView
     * proceed.
     */
    private boolean baseParseShouldOverrideUrlLoading(WebView view, String url, Uri uri) {
        if (url.startsWith("taogu://functional")) {
            JSONObject queryObject = JSonUtils.parseObjectWithoutException(uri.getQuery());
            String action = queryObject.getString("handler");
            Logger.d(TAG, "taogu://functional: handler: " + action);
            if ("header_hide".equals(action)) {
                showOrHideTitle(false);
                return true;
            } else if ("setNative".equals(action)) {
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (null != paramsObject) {
                        String title = paramsObject.getString("title");
                        setWebViewTitle(title);
                    }
                }
            } else if ("header_show".equals(action)) {
                showOrHideTitle(true);
                return true;
            } else if ("alertFun".equals(action)) {
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (null != paramsObject) {
                        String status = paramsObject.getString("status");
                        String msg = paramsObject.getString("msg");
                        String card_id = paramsObject.getString("card_id");
                        showMedicalCardRechargeDialog(status, msg,card_id);
                    }
                }
                return true;
            } else if ("showAlert".equals(action)) {
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    // Passing a null callback means the dialog's button only dismisses;
                    // callBackToJs logs the empty name and runs nothing.
                    showAlertDialog(params, null);
                }
                return true;
            } else if ("getPhoto".equals(action)) {
                final String callback = queryObject.getString("callback");
                pickPictureDelegate.selectImg(new PickPictureDelegate.Callback() {
                    @Override
                    public void success(String url) {
                        JSONObject object = new JSONObject();
                        object.put("url", url);
                        String params = object.toJSONString();
                        callBackToJs(callback, params);
                    }

                    @Override
                    public void failure(String errorMessage) {
                        ToastUtil.getInstance(BaseWebViewActivity.this).makeText(errorMessage);
                    }

                    @Override
                    public void loading() {
                        showLoadingView();
                    }

                    @Override
                    public void hideLoading() {
                        dismissLoadingView();
                    }
                });
                return true;
            } else if ("goAppointPage".equals(action)) {
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (null != paramsObject) {
                        // Stores params.url as the one-shot back target; a later back press loads
                        // it, or goes home for the sentinel value.
                        String backUrl = paramsObject.getString("url");
                        this.backUrl = backUrl;
                    }
                }
                return true;
            } else if ("cancelGoPointPage".equals(action)) {
                this.backUrl = null;
                return true;
            }
        } else if (url.startsWith("taogu://bussiness")) {
            JSONObject queryObject = JSonUtils.parseObjectWithoutException(uri.getQuery());
            String handler = queryObject.getString("handler");
            // An empty params.action hides both right-side controls. searchExpertTeam shows the
            // icon, topRightIcon shows the icon decoded from the file path in value, and
            // topRrightwords shows value as text. Each click sends a serialized HttpToken holding
            // getTokenForCurrentPage() to the named callback.
            if ("setAppBarBtn".equals(handler)) {
                String params = queryObject.getString("params");
                final String callback = queryObject.getString("callback");
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (null != paramsObject) {
                        String action = paramsObject.getString("action");
                        String value = paramsObject.getString("value");
                        ImageView searchExpert = (ImageView) findViewById(R.id.right_btn_icon);
                        TextView rightWords = findById(R.id.right_btn_word);
                        if (TextUtils.isEmpty(action)) {
                            if (null != searchExpert) {
                                searchExpert.setVisibility(View.GONE);
                            }
                            if (null != rightWords) {
                                rightWords.setVisibility(View.GONE);
                            }
                        } else {
                            if ("searchExpertTeam".equals(action)) {
                                if (null != searchExpert) {
                                    searchExpert.setVisibility(View.VISIBLE);
                                    searchExpert.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            HttpToken token = new HttpToken();
                                            token.setToken(getTokenForCurrentPage());
                                            callBackToJs(callback, JSON.toJSONString(token));
                                        }
                                    });
                                }
                            } else if ("topRightIcon".equals(action)) {
                                searchExpert.setVisibility(View.VISIBLE);
                                Bitmap imageUrl = BitmapFactory.decodeFile(value);
                                searchExpert.setImageBitmap(imageUrl);
                                searchExpert.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HttpToken token = new HttpToken();
                                        token.setToken(getTokenForCurrentPage());
                                        callBackToJs(callback, JSON.toJSONString(token));
                                    }
                                });
                            } else if ("topRrightwords".equals(action)) {
                                rightWords.setText(value);
                                rightWords.setVisibility(View.VISIBLE);
                                rightWords.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HttpToken token = new HttpToken();
                                        token.setToken(getTokenForCurrentPage());
                                        callBackToJs(callback, JSON.toJSONString(token));
                                    }
                                });
                            }
                        }
                    }
                }
            } else if ("sendMessage".equals(handler)) {
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (null != paramsObject) {
                        String name = paramsObject.getString("name");
                        String xbkp = paramsObject.getString("xbkp_user");
                        goToDoctorIm(name, xbkp);
                        return true;
                    }
                }
            } else if ("openNative".equals(handler)) {
                // Closes this screen and still falls through to the subclass hook.
                finish();
            }
        }

        return parseShouldOverrideUrlLoading(view, url, uri);
    }

    /**
     * Subclass hook for URLs not consumed above; returning false lets the WebView load the URL
     * itself.
     */
    protected boolean parseShouldOverrideUrlLoading(WebView view, String url, Uri uri) {
        return false;
    }

    /**
     * Returns the user token only while the current page URL passes isTgUrl; any other page, or no
     * page yet, gets null.
     */
    protected String getTokenForCurrentPage() {
        String pageUrl = mWebView.getUrl();
        if (!TextUtils.isEmpty(pageUrl) && SystemFunction.isTgUrl(pageUrl)) {
            return AppSharedPreferencesHelper.getCurrentUserToken();
        }
        return null;
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof PageStatusReloadEvent) {
            // A reload request reuses the URL built in onCreate or set through setTargetUrl.
            loadUrl(targetUrl);
        } else
            super.onEventMainThread(event);
    }


    /**
     * Runs callbackFunc(callbackParam) in the page. The name must be a dotted chain of JavaScript
     * identifiers, so "app.onPhoto" passes while "f(1)" or "" is only logged. callbackParam is
     * inserted raw, so it must already be valid JavaScript such as a JSON string or empty.
     */
    protected void callBackToJs(String callbackFunc, String callbackParam) {
        if (StringUtil.isEmpty(callbackFunc)) {
            Logger.e("callback Func is Null");
        } else if (!callbackFunc.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            Logger.e("callback Func is invalid");
        } else {
            mWebView.loadUrl("javascript:" + callbackFunc + "(" + callbackParam + ")");
        }
    }

    @Override
    protected void onLoginCompleted(String result) {
        super.onLoginCompleted(result);
        if (mWebView != null) {
            // Reloads so the page is requested again after login completes; the null check covers
            // a login that finishes before onCreate has bound the view.
            mWebView.reload();
        }
    }

    protected void showAlertDialog(String message, final String callback) {
        devAlertDialog = MyDialogFactory.getDialogFactory().showCommonDialog(mContext, message,
                null, getString(R.string.dialog_i_know), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBackToJs(callback, "");
                        devAlertDialog.dismiss();
                    }
                }, 0, 0);
    }

    /**
     * The recharge screen opens only for status "1" and only when the application is a
     * BaseApplication; any other status just closes the dialog.
     */
    private void showMedicalCardRechargeDialog(final String statue, String msg, final String card_id) {
        devAlertDialog = MyDialogFactory.getDialogFactory().showCommonDialog(mContext, msg,
                null, getString(R.string.dialog_i_know), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        devAlertDialog.dismiss();
                        // statue comes from params.status and is dereferenced here, so the page
                        // has to supply a status.
                        if (statue.equals("1")) {
                            if (getApplication() instanceof BaseApplication) {
                                BaseApplication app = (BaseApplication) getApplication();
                                app.goToMedicalCardRechargeInfo(BaseWebViewActivity.this, card_id);
                            }
                        }
                    }
                }, 0, 0);
    }



    /**
     * Lets subclasses replace the URL used for the first load and for reload events; it takes
     * effect on the next loadUrl(targetUrl).
     */
    protected void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    protected boolean isBj114RegisterDetailEvent(String action) {
        return BaseConstantDef.isBj114RegisterDetailEvent(action);
    }

    /**
     * Opens the appointment detail for params.orderId and finishes this screen; empty or
     * unparsable params, or a missing orderId, leave everything as is.
     */
    protected void handleBj114RegisterDetailEvent(String params) {
        if (!TextUtils.isEmpty(params)) {
            JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
            if (null != paramsObject) {
                String orderId = paramsObject.getString("orderId");
                if (!TextUtils.isEmpty(orderId)) {
                    AppointmentRecordDetailActivity.start(this, orderId);
                    finish();
                }
            }
        }
    }

}
