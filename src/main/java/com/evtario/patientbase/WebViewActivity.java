/*
 * Hosts an H5 page in a WebView and bridges it to native screens. parseShouldOverrideUrlLoading
 * routes each URL by prefix to one of four handlers, which read handler, callback and params from
 * a JSON query string. They then open native activities, dialogs or a date picker, or answer the
 * page at once through callBackToJs. Requests whose answer comes later (picking a card or person,
 * login, payment) store the pending callback in isNeedCallBack, jsCallbackFn, jsCallbackUrl and
 * actionType, which onEventMainThread, onLoginCompleted and the presenter's view methods read when
 * the result arrives. onCloseCurWebPage clears that state on back press.
 */
package com.evtario.patientbase;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.healthcard.list.SelectHealthCardDialog;
import com.health.patient.util.PatientUtil;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;
import com.squareup.timessquare.CalendarCellDecorator;
import com.lanrovan.CalendarUtil;
import com.lanrovan.SelectDateDecorator;
import com.lanrovan.SelectDatePopWindow;
import com.evtario.appbase.BaseWebViewActivity;
import com.evtario.appbase.bean.HttpToken;
import com.evtario.patientbase.bean.HttpBean;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.bean.Person;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.ActivateWebPageFeatureEvent;
import com.evtario.patientbase.event.PaymentSuccessfulEvent;
import com.evtario.patientbase.event.SelectPersonEvent;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.evtario.patientbase.membership.GenerateMembershipCardOrderContact;
import com.evtario.patientbase.membership.GenerateMembershipCardOrderPresenterImpl;
import com.evtario.statistics.StatisticsUtils;
import com.garbenor.im.ui.ActivityType;
import com.garbenor.utils.SystemUtils;
import com.seldafen.app.BaseApplication;
import com.seldafen.app.ShowImageActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView界面
 */
public class WebViewActivity extends BaseWebViewActivity implements GenerateMembershipCardOrderContact.View {

    /**
     * Log tag passed to every Logger call in this activity.
     */
    private static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * One pattern is used both to parse the dates the page sends and to format the date sent back,
     * so both sides must use a four-digit year, two-digit month and two-digit day joined by
     * dashes.
     */
    private static final String DATA_FORMAT_STR = "yyyy-MM-dd";

    /**
     * Built in onCreate and told about onResume; only the select_health_card business action shows
     * it.
     */
    private SelectHealthCardDialog selectHealthCardDialog;

    //选择日历
    private SelectDatePopWindow selectDatePopWindow;

    /**
     * Time of the last statistics report, 0 until the first one. Each report call receives it and
     * the code then resets it to the current time, so every report is relative to the previous
     * one.
     */
    private long mLastTime;

    /**
     * 是否需要回调到js
     */
    private boolean isNeedCallBack = false;

    /**
     * 回调时根据actionType决定使用 {@code jsCallbackFn} 还是 {@code jsCallbackUrl}
     */
    private String jsCallbackFn = "";              // 回调到js的方法名

    /**
     * Page to load after a YaoShiQuan login, taken from params.goto; handleYaoShiQuanLoginCallBack
     * appends the user's name and mobile to it. Empty when no such login is pending.
     */
    private String jsCallbackUrl = "";

    /**
     * Handler name of the pending request; onLoginCompleted and handleActivateWebPageFeatureEvent
     * compare it with BaseConstantDef checks to pick the callback path.
     */
    private String actionType = "";

    /**
     * Order id from the last successful membership order. It is passed to the presenter on the
     * next membership order request and reset to empty by onCloseCurWebPage.
     */
    private String orderId = "";

    /**
     * Message view found inside devTipDialog, kept so later calls can swap its text before the
     * dialog is shown again.
     */
    private TextView mTipTextView;

    /**
     * Built on the first call to showDevingTipDialog and reused afterwards.
     */
    private Dialog devTipDialog;

    /**
     * Shared by the saved and save-failed dialogs; each of them dismisses and replaces the
     * previous instance, so at most one of them is referenced.
     */
    private Dialog devAlertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per activity; dealWithBussinessAction still checks it for null before showing
        // it.
        selectHealthCardDialog = new SelectHealthCardDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (selectHealthCardDialog != null) {
            selectHealthCardDialog.onResume();
        }
    }

    @Override
    protected boolean initTitleBar() {
        // A non-empty title extra becomes the activity title. decodeSystemTitle runs either way
        // with the back listener, and the return value tells the base class whether a title was
        // supplied.
        String titleContent = getIntent().getStringExtra("title");
        boolean hasTitle = false;
        if (!TextUtils.isEmpty(titleContent)) {
            hasTitle = true;
        }
        if (hasTitle) {
            setTitle(titleContent);
        }
        decodeSystemTitle(titleContent, backClickListener);
        return hasTitle;
    }

    /**
     * 处理 taogu:// 协议的请求，返回 true 表示已拦截处理
     */
    @Override
    protected boolean parseShouldOverrideUrlLoading(WebView webView, String url, Uri uri) {
        // Starts true so each of the four custom-scheme branches reports the URL as handled and
        // the WebView does not load it. Only the last two branches clear it, after showing the
        // content, so the WebView loads the page itself.
        boolean parseAsCommon = true;
        if (url.startsWith("taogu://view")) {
            dealWithViewAction(url);
        } else if (url.startsWith("taogu://logic")) {
            dealWithLogicAction(url, uri);
        } else if (url.startsWith("taogu://functional")) { // 功能处理
            dealWithFunctionalAction(uri);
        } else if (url.startsWith("taogu://bussiness")) {
            dealWithBussinessAction(webView, uri);
        } else if (url.contains("m.ehaoyao.com")) {
            // Pages matching this host load normally but are also reported as a duration event
            // whose parameter is the full URL.
            Map<String, String> params = new HashMap<>();
            params.put("Home_HYSpurchase", url);
            StatisticsUtils.reportDurationEvent(this, "Home_HYSpurchase", params, mLastTime);
            // Reset after the report so the next duration starts from this load.
            mLastTime = System.currentTimeMillis();
            showContent(true);
            parseAsCommon = false;
        }else {
            showContent(true);
            parseAsCommon = false;
        }
        return parseAsCommon;
    }
    /**
     * respond to H5 local PAGE event
     * @param webView
     * @param uri
     */
    private void dealWithBussinessAction(WebView webView, Uri uri) {
        // The whole decoded query string is parsed as one JSON object, so the page sends handler,
        // callback and params as keys of that object rather than as separate query parameters.
        JSONObject queryObject = JSonUtils.parseObjectWithoutException(uri.getQuery());
        String action = queryObject.getString("handler");
        // Name of the JS function that receives the result. It is final because the health card
        // callback below uses it after this method returns.
        final String jsCallback = queryObject.getString("callback");
        if (TextUtils.equals("yj_hecijiancha", action)) {
            // 核磁检查
            showDevingTipDialog("");
        } else if (TextUtils.equals("yj_chaoshengjiancha", action)) {
            // 超声检查
            showDevingTipDialog("");
        } else if (TextUtils.equals("yj_CTjiancha", action)) {
            // CT检查
            showDevingTipDialog("");
        } else if (TextUtils.equals("yj_neijingjiancha", action)) {
            //内镜检查
            showDevingTipDialog("");
        } else if (TextUtils.equals("select_patient", action)
                || TextUtils.equals("shanchujiuzhenren", action)) {
            // With no params, the picker opens with nothing preselected; with params, card_id
            // preselects a card. If params is present but is not valid JSON, nothing is opened.
            String params = queryObject.getString("params");
            if (TextUtils.isEmpty(params)) {
                selectVisit(true, jsCallback, null);
            } else {
                JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                if (paramsObject != null) {
                    String cardId = paramsObject.getString("card_id");
                    selectVisit(true, jsCallback, cardId);
                }
            }
        } else if (TextUtils.equals("select_people", action)
                || TextUtils.equals("shanchujiuzhenren", action)) {
            // Same flow as the branch above, but in person mode and with person_id as the
            // preselected id.
            String params = queryObject.getString("params");
            if (TextUtils.isEmpty(params)) {
                selectVisit(false, jsCallback, null);
            } else {
                JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                if (paramsObject != null) {
                    String cardId = paramsObject.getString("person_id");
                    selectVisit(false, jsCallback, cardId);
                }
            }
        } else if (TextUtils.equals("select_health_card", action)) {
            if (selectHealthCardDialog != null) {
                // The dialog reports the chosen card through CallBack, and that card is sent to
                // the page with health_card_id in place of card_id. Loading maps the dialog's busy
                // state onto this activity's progress view.
                selectHealthCardDialog.show(new SelectHealthCardDialog.CallBack() {
                    @Override
                    public void callBack(RegistrationCard card) {
                        String cardStr = generationRegistrationCardJson(card, true);
                        callBackToJs(jsCallback, cardStr);
                    }
                }, new SelectHealthCardDialog.Loading() {
                    @Override
                    public void show() {
                        showProgress();
                    }

                    @Override
                    public void hide() {
                        hideProgress();
                    }
                });
            }
        } else if (TextUtils.equals("add_patient", action)
                || TextUtils.equals("tianjiajiuzhenren", action)) {
            // The add-person screen gets the callback name; isNeedCallBack is set inside
            // addPatient.
            addPatient(jsCallback);
        } else if (TextUtils.equals("contact_service", action)
                || TextUtils.equals("zaixianbangzhu", action)) {
            // 联系客服
            String xbkpUser = AppSharedPreferencesHelper.getOnLineCustomerServiceXbkpUser();
            // Opens a chat with the customer service account stored in preferences, passing the
            // nickname cached for that account.
            ActivityType.launchChatActivity(this, 1, xbkpUser, AppSharedPreferencesHelper.getKnownNickName(xbkpUser));
        } else if("commonlist".equals(action)){  //common list
            String params = queryObject.getString("params");
            if(!TextUtils.isEmpty(params)){
                JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                if(paramsObject != null){
                    String title = paramsObject.getString("title");
                    String idpath = paramsObject.getString("idPath");
                    // Both title and idPath are passed on as read; a missing key arrives as null.
                    PatientUiUtils.gotoArticleListActivity(this, title,idpath);
                }
            }
        }else if("doctorDetail".equals(action)){// 问医生----单个医生主页
            String params = queryObject.getString("params");
            // Stays null unless params parses and contains doctor_guid, so a request without an id
            // opens nothing.
            String doctorGuid = null;
            if(!TextUtils.isEmpty(params)){
                JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                if(paramsObject != null){
                    doctorGuid = paramsObject.getString("doctor_guid");
                }
            }
            if(doctorGuid != null){
                gotoDoctorDetail(doctorGuid);
            }
        }
        else if("sendReport".equals(action)){ // 发送检验报告
            // Reported before params is checked, so a request that opens nothing is still counted.
            StatisticsUtils.reportViewToSendReport(this, mLastTime);
            mLastTime = System.currentTimeMillis();
            String params = queryObject.getString("params");
            if(!TextUtils.isEmpty(params)){
                JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                if(paramsObject != null){
                    // The raw params string is forwarded unparsed under h5_send_json; parsing it
                    // here only checks that it is valid JSON. from_type 7 marks this entry point.
                    Intent intent = new Intent(SystemFunction.launcherResendOtherPeopleListActivity(this));
                    intent.putExtra("from_type", 7);
                    intent.putExtra("h5_send_json", params);
                    startActivityBase(intent);
                }
            }
        }
        else if("setNative".equals(action)){// need to set native title
            String params = queryObject.getString("params");
            if(!TextUtils.isEmpty(params)){
                JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                if(paramsObject != null){
                    String title = paramsObject.getString("title");
                    // Sets both the activity title and the system title bar, the same way
                    // initTitleBar does for the intent extra.
                    setWebViewTitle(title);
                }
            }
        }
        else if("guideResult".equals(action)){// there is a event related to guide result
            // Receives the whole query object and reads params itself.
            gotoIntelligentGuideResultActivity(queryObject);
        }
        else if(isBj114RegisterDetailEvent(action)){
            // The raw params string is passed unparsed; a missing key passes null.
            handleBj114RegisterDetailEvent(queryObject.getString("params"));
        }
        else if(BaseConstantDef.isSignInChargeDoctorEvent(action)){
            String params = queryObject.getString("params");
            if (!TextUtils.isEmpty(params)) {
                JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                if (paramsObject != null) {
                    // getInteger yields null when privilegeId is missing or cannot be read as a
                    // number.
                    Integer privilegeId = paramsObject.getInteger("privilegeId");
                    gotoSignInChargeDoctorActivity(privilegeId);
                }
            }
        } else if ("saveImage".equals(action)) {
            String params = queryObject.getString("params");
            if (!TextUtils.isEmpty(params)) {
                // The loading view shown here is dismissed at the end of saveBmp2Gallery's finally
                // block.
                showLoadingView("正在将报告保存为图片...");
                JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                if (paramsObject != null) {
                    // Saving runs synchronously on this thread, so by the time the page gets the
                    // empty-string callback below, the file write and dialog have already
                    // happened.
                    savePicture(webView);//保存图片
                    callBackToJs(jsCallback, "");
                }

            }

        }else {
            // Handlers not matched by any branch are only logged.
            Logger.d(TAG, "Unknown action: " + action);
        }
    }

    /**
     * Renders the whole page, not only the visible part, into one bitmap. Measuring with
     * UNSPECIFIED specs lets the WebView report its full content size, and layout applies that
     * size. webView.draw then paints onto a canvas backed by a bitmap of the same size.
     */
    private void savePicture(WebView webView) {
        // 以不限制的方式测量整个页面的宽度和高度
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(widthMeasureSpec, heightMeasureSpec);
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        // ARGB_8888 takes four bytes per pixel. For example, a page measuring 1080 by 10000 needs
        // 1080 × 10000 × 4 = 43,200,000 bytes, about 43 MB, held in memory at once.
        Bitmap longImage = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(longImage);
        Paint paint = new Paint();
        canvas.drawBitmap(longImage, 0, webView.getMeasuredHeight(), paint);
        webView.draw(canvas);
        // The stamp includes milliseconds, so two saves in quick succession get different names:
        // baogao_ followed by a 17-digit stamp.
        String getTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        StringBuilder fileName = new StringBuilder();
        fileName.append("baogao");
        fileName.append('_').append(getTime).append(".jpg");
        saveBmp2Gallery(webView, longImage, fileName.toString(), this);

    }

    /**
     * Writes the bitmap as a JPEG under the Camera folder of external DCIM. The finally block then
     * adds it to MediaStore, broadcasts a media scan, hides the loading view and shows the saved
     * dialog. The finally block runs whether or not the write threw.
     */
    public void saveBmp2Gallery(final WebView webView, Bitmap bmp, String picName, Context mContext) {
        FileOutputStream fos = null;
        File file = null;
        String fileName = null;
        // Built from the external storage root, giving <root>/DCIM/Camera/ with a trailing
        // separator.
        String sdRootPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        try {
            file = new File(sdRootPath, picName + ".jpg");
            fileName = file.toString();
            fos = new FileOutputStream(fileName);
            if (null != fos) {
                // Quality 90 of 100 gives a smaller file than lossless output while keeping the
                // report text readable.
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            //关闭流
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Only a failure while closing the stream opens the retry dialog; its retry button
                // calls savePicture again with the same WebView.
                showSavePictcreFailDialog(webView);
            }
            // MediaStore gets its own entry built from the in-memory bitmap, titled with the file
            // path.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmp, fileName, null);
            // The scan broadcast asks the media scanner to index the file written above, so
            // gallery apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            // Ends the loading view opened by the saveImage business action.
            dismissLoadingView();
            showSavePictcreDialog(fileName);
        }
    }

    /**
     * Shows a saved-report dialog in place of any open alert. Its second button converts the path
     * with ImageUtils.pareImageLoaderFileUrl and opens it full screen in ShowImageActivity under
     * the show_pic key.
     */
    public void showSavePictcreDialog(final String fileName) {
        if (devAlertDialog != null) {
            devAlertDialog.dismiss();
            devAlertDialog = null;
        }
        // The block above has just cleared the field, so this is always true and a new dialog is
        // built on every call.
        if (devAlertDialog == null) {
            devAlertDialog = MyDialogFactory.getDialogFactory().showCommonDialog(this, "报告已保存", "已将该报告保存至您的相册", "返回", "查看大图",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            devAlertDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            devAlertDialog.dismiss();
                            String photoDetailPath = ImageUtils.pareImageLoaderFileUrl(fileName);
                            Bundle bd = new Bundle();
                            bd.putString("show_pic", photoDetailPath);
                            startActivityBase(ShowImageActivity.class, bd);
                        }
                    }, 0, R.layout.dialog_bottom_extra);
        }
        devAlertDialog.show();
    }

    /**
     * Same replace-and-show pattern as the saved dialog. The second button reruns the whole
     * capture from the WebView rather than rewriting the earlier bitmap.
     */
    public void showSavePictcreFailDialog(final WebView webView) {
        if (devAlertDialog != null) {
            devAlertDialog.dismiss();
            devAlertDialog = null;
        }
        if (devAlertDialog == null) {
            devAlertDialog = MyDialogFactory.getDialogFactory().showCommonDialog(this, "保存失败", "该报告未能成功保存", "返回", "再次保存",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            devAlertDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            devAlertDialog.dismiss();
                            savePicture(webView);
                        }
                    }, 0, R.layout.dialog_bottom_extra);
        }
        devAlertDialog.show();
    }
    /**
     * Title sent by the page, applied in the same two steps initTitleBar uses for the intent
     * extra.
     */
    private void setWebViewTitle(String title) {
        setTitle(title);
        decodeSystemTitle(title, backClickListener);
    }

    /**
     * respond to H5 function
     * @param uri
     */

    private void dealWithFunctionalAction(Uri uri) {
        // Same JSON-in-query layout as the business actions; the callback name is read once here
        // for all branches.
        JSONObject queryObject = JSonUtils.parseObjectWithoutException(uri.getQuery());
        String action = queryObject.getString("handler");
        String jsCallback = queryObject.getString("callback");

        Logger.d(TAG, "taogu://functional: handler: " + action);

        // A missing or empty handler does nothing, not even the unknown-action log.
        if (!TextUtils.isEmpty(action)) {
            if (TextUtils.equals("phoneMsg", action)){ // 发送短信
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (paramsObject != null) {
                        String number = paramsObject.getString("number");
                        String message = paramsObject.getString("message");
                        Logger.d(TAG, "Send messages: number: " + number + ", message: " + message);

                        // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to the
                        // number, with the text prefilled through sms_body. Nothing is sent from
                        // here.
                        Uri smsToUri = Uri.parse("smsto:" + number);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        intent.putExtra("sms_body", message);
                        startActivity(intent);
                    }
                }
            } else if (TextUtils.equals("phoneCall", action)) { // 打电话
                // For phoneCall, params holds the bare number rather than a JSON object.
                String number = queryObject.getString("params");
                Logger.d(TAG, "Make a phone call: number: " + number);
                if (!TextUtils.isEmpty(number)) {
                    // ACTION_VIEW on a tel: URI opens the dialer with the number filled in; it
                    // does not place the call.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number));
                    startActivity(intent);
                }
            } else if ("gohome".equals(action)) { // 回到首页
                Intent intent = PatientBaseApplication.getInstance().getMainActivityIntent();
                // Opens the main screen without finishing this page.
                startActivityBase(intent);
            } else if ("goback".equals(action)) { // 返回上一页
                finish();
            } else if ("hideNavBtn".equals(action)) { // 隐藏顶部导航按钮
                decodeSystemLeftVisible();
            } else if ("showLoading".equals(action)) { // 显示loading
                showLoadingView();
            } else if ("closeLoading".equals(action)) { // 关闭loading
                dismissLoadingView();
            } else if ("alert".equals(action)) { // 弹出alert
                jsCallback = queryObject.getString("callback");
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    // Both the text and the callback name go to the base class's showAlertDialog;
                    // an empty text shows nothing.
                    showAlertDialog(params, jsCallback);
                }
            } else if ("toast".equals(action)) { // 提示信息
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    ToastUtil.getInstance(mContext).makeText(params);
                }
            } else if ("fetch_user_token".equals(action)) { // 获取用户token
                // The value is JSON-encoded before the callback, so a string token reaches the
                // page quoted: abc becomes "abc".
                callBackToJs(jsCallback, JSON.toJSONString(getTokenForCurrentPage()));
            } else if ("fetch_user_guid".equals(action)) { // 获取用户全局唯一标识
                callBackToJs(jsCallback, JSON.toJSONString(AppSharedPreferencesHelper.getCurrentUid()));
            } else if ("fetch_hospital_guid".equals(action)) { // 获取医院全局唯一标识
                callBackToJs(jsCallback, JSON.toJSONString(AppSharedPreferencesHelper.getCurrentHospitalGuid()));
            }else if ("uniqueIdGetter".equals(action)) { // getter UUID
                // Wrapped in HttpBean so the page gets an object with the device UUID set, not a
                // bare string.
                HttpBean httpBean = new HttpBean();
                httpBean.setUniqueId(SystemUtils.getDeviceUUID(mContext));
                callBackToJs(jsCallback, JSON.toJSONString(httpBean));
            }else if ("goAnalytics".equals(action)) {//统计数据
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (paramsObject != null) {
                        // type and id are only logged; the report made below is always the
                        // physical report query view.
                        String type = paramsObject.getString("type");
                        String id = paramsObject.getString("id");
                        Logger.d(TAG, "goAnalytics: type: " + type + ", id: " + id);

                        StatisticsUtils.reportViewToPhysicalReportQuery(this, mLastTime);
                        mLastTime = System.currentTimeMillis();
                    }
                }
            }else if("calendar".equals(action)){//调起日期选择器
                String params = queryObject.getString("params");
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (paramsObject != null) {
                        String fromDate = paramsObject.getString("fromDate");
                        String toDate = paramsObject.getString("toDate");
                        String selectedDate = paramsObject.getString("currentDate");
                        String availableDateArrayStr = paramsObject.getString("availableDateArray");

                        List<String> availableDateArray;
                        // A non-empty availableDateArray replaces fromDate and toDate with its
                        // first and last entries. For example, entries A, B, C give the range A to
                        // C whatever the bounds said, so the page must send the array in ascending
                        // order.
                        if(TextUtils.isEmpty(availableDateArrayStr)){
                            availableDateArray = new ArrayList<String>();
                        }else {
                            // parseArray turns the JSON string array into a List<String>; a null
                            // or empty result keeps the bounds from params.
                            availableDateArray = JSON.parseArray(availableDateArrayStr, String.class);
                            if (availableDateArray == null || availableDateArray.isEmpty()) {
                                availableDateArray = new ArrayList<String>();
                            } else {
                                fromDate = availableDateArray.get(0); //可选日期数组的覆盖fromData
                                toDate = availableDateArray.get(availableDateArray.size() - 1); //可选日期数组的覆盖toData
                            }
                        }

                        // An empty availableDateArray means no date is decorated; the range still
                        // comes from fromDate and toDate.
                        showCalenderPopWindow(fromDate, toDate, selectedDate, availableDateArray, jsCallback);

                    }
                }
            } else if (BaseConstantDef.isMembershipCardPaymentEvent(action)) {
                // The pending state is stored before the order request so the presenter's result
                // can reach the page. handleActivateWebPageFeatureEvent later answers jsCallbackFn
                // with an empty string.
                isNeedCallBack = true;
                jsCallbackFn = jsCallback;
                actionType = action;
                generateMembershipCardOrder(queryObject);
            } else if (BaseConstantDef.isPendingPaymentEvent(action)) {
                // Same pending state as a membership order, but the order comes from params and
                // goes straight to payment without the presenter.
                isNeedCallBack = true;
                jsCallbackFn = jsCallback;
                actionType = action;
                handlePendingPaymentEvent(queryObject);
            } else if (BaseConstantDef.isYaoShiQuanLoginEvent(action)) {
                // This handler takes its callback name and target URL from params, not from the
                // callback key read above.
                handleYaoShiYuanLogin(queryObject, action);
            } else if ("login".equals(action)) {
                // onLoginCompleted matches actionType "login" and sends the token to jsCallbackFn
                // through handleLoginCallBack.
                isNeedCallBack = true;
                actionType = action;
                jsCallbackFn = jsCallback;
                gotoLogin(new Bundle());
            }else if(BaseConstantDef.isGotoAboutEvent(action)){
                gotoAboutActivity();
            }else {
                Logger.d(TAG, "Unknown action: " + action);
            }
        }
    }

    /**
     * respond to H5 logic event
     *
     * @param url
     * @param uri
     */
    private void dealWithLogicAction(String url, Uri uri) {
        // Unlike the other three handlers, an unparsable query is caught here and shown as a
        // message with the URL.
        JSONObject queryObject = JSonUtils.parseObjectWithoutException(uri.getQuery());
        if (queryObject == null) {
            showMsg("UNKNOWN H5 url = " + url);
        } else {
            String action = queryObject.getString("handler");
            String jsCallback = queryObject.getString("callback");
            // Covers a subset of the business and functional handlers under the logic prefix;
            // other handlers are ignored without logging.
            if ("select_patient".equals(action)) {
                String params = queryObject.getString("params");
                if (TextUtils.isEmpty(params)) {
                    selectVisit(true, jsCallback, null);
                } else {
                    JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
                    if (paramsObject != null) {
                        String cardId = paramsObject.getString("card_id");
                        selectVisit(true, jsCallback, cardId);
                    }
                }
            } else if ("add_patient".equals(action)) {
                addPatient(jsCallback);
            } else if ("contact_service".equals(action)) { // 联系客服
                String xbkpUser = AppSharedPreferencesHelper.getOnLineCustomerServiceXbkpUser();
                ActivityType.launchChatActivity(this, 1, xbkpUser, AppSharedPreferencesHelper.getKnownNickName(xbkpUser));
            } else if ("fetch_user_token".equals(action)) { // 获取用户token
                callBackToJs(jsCallback, JSON.toJSONString(getTokenForCurrentPage()));
            } else if ("fetch_user_guid".equals(action)) { // 获取用户全局唯一标识
                callBackToJs(jsCallback, JSON.toJSONString(AppSharedPreferencesHelper.getCurrentUid()));
            } else if ("fetch_hospital_guid".equals(action)) { // 获取医院全局唯一标识
                callBackToJs(jsCallback, JSON.toJSONString(AppSharedPreferencesHelper.getCurrentHospitalGuid()));
            } else if ("gohome".equals(action)) { // 回到首页
                Intent intent = PatientBaseApplication.getInstance().getMainActivityIntent();
                startActivityBase(intent);
            } else if ("goback".equals(action)) { // 返回上一页
                finish();
            } else if ("showLoading".equals(action)) { // 显示loading
                showLoadingView();
            } else if ("closeLoading".equals(action)) { // 关闭loading
                dismissLoadingView();
            }
        }
    }

    /**
     * respond to H5 View event
     *
     * @param url
     */
    private void dealWithViewAction(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityBase(intent);
    }

    /**
     * Picks the doctor detail intent action from the configured activity versions: v3 wins over
     * v2, and with neither the plain action is used. For example, configs holding both
     * doctor_detail_v2 and doctor_detail_v3 open the V3 action.
     */
    private void gotoDoctorDetail(String doctorGuid){
        Bundle bd = new Bundle();
        bd.putString("doctor_guid", doctorGuid);
        String strAction = "taogu.intent.doctor_detail";
        List<String> activityConfigs = PatientUtil.getActivityConfigs(this, "DoctorDetailActivity");
        if (activityConfigs.contains("doctor_detail_v3")) {
            strAction = "taogu.intent.doctor_detail_V3";
        }else if (activityConfigs.contains("doctor_detail_v2")) {
            strAction = "taogu.intent.doctor_detail_V2";
        }
        Intent intent = new Intent(strAction);
        intent.putExtras(bd);
        startActivityBase(intent);
    }

    /**
     * select visit card or person
     */
    private void selectVisit(boolean card, String funcId, String cardId) {
        // Set first so the SelectVisitCardEvent or SelectPersonEvent that follows is forwarded to
        // the page by onEventMainThread.
        isNeedCallBack = true;
        Intent intent = new Intent();
        Bundle bd = new Bundle();
        // When the app shows only cards, the card flag is ignored: the card picker opens, and any
        // id, including a person_id, is preselected as a card id.
        if (((BaseApplication) getApplication()).isOnlyShowCards(this)) {
            intent.setAction("taogu.intent.patient_select");
            if (!TextUtils.isEmpty(cardId)) {
                RegistrationCard selectPatientCard = new RegistrationCard();
                selectPatientCard.setCard_id(cardId);
                bd.putParcelable("registerCard_info", selectPatientCard);
            }
        } else {
            intent.setAction("taogu.intent.people_select");
            if (card) {
                // type 3 is set on this card path and type 4 on the person path. Both put the
                // preselection under registerCard_info, as a RegistrationCard or a Person.
                bd.putInt("type", 3);
                if (!TextUtils.isEmpty(cardId)) {
                    RegistrationCard selectPatientCard = new RegistrationCard();
                    selectPatientCard.setCard_id(cardId);
                    bd.putParcelable("registerCard_info", selectPatientCard);
                }
            } else {
                bd.putInt("type", 4);
                if (!TextUtils.isEmpty(cardId)) {
                    Person selectPerson = new Person();
                    selectPerson.setId(cardId);
                    bd.putParcelable("registerCard_info", selectPerson);
                }
            }
        }
        bd.putString("from_type", "selectvisittype");
        bd.putBoolean("is_start_from_appoint", true);
        // The JS function name rides along with the picker intent; onEventMainThread later calls
        // the page with the event's mFuncId.
        bd.putString("callback", funcId);
        intent.putExtras(bd);
        startActivityBase(intent);
    }

    /**
     * add patient
     */
    private void addPatient(String funcId) {
        // Set so the selection event from the add screen is forwarded; the flag is not cleared
        // when the event arrives.
        isNeedCallBack = true;
        Intent intent = new Intent("taogu.intent.people_add");
        Bundle bd = new Bundle();
        bd.putString("from_type", "addpatienttype");
        bd.putBoolean("is_start_from_appoint", true);
        bd.putString("callback", funcId);
        intent.putExtras(bd);
        startActivityBase(intent);
    }

    @Override
    public void onEventMainThread(Object event) {
        // A card or person result is forwarded only while a selection is pending and the event
        // names a function. isNeedCallBack stays set afterwards until onCloseCurWebPage.
        if (event instanceof SelectVisitCardEvent) {
            if (isNeedCallBack) {
                SelectVisitCardEvent cardevent = (SelectVisitCardEvent) event;
                if (!StringUtil.isEmpty(cardevent.mFuncId)) {
                    RegistrationCard card = ((SelectVisitCardEvent) event).mCard;
                    String cardStr = generationRegistrationCardJson(card);
                    callBackToJs(cardevent.mFuncId, cardStr);
                }
            }
        } else if (event instanceof SelectPersonEvent) {
            if (isNeedCallBack) {
                SelectPersonEvent cardevent = (SelectPersonEvent) event;
                if (!StringUtil.isEmpty(cardevent.mFuncId)) {
                    Person person = ((SelectPersonEvent) event).mPerson;
                    String cardStr = generationRegistrationPersonJson(person);
                    callBackToJs(cardevent.mFuncId, cardStr);
                }
            }
        } else if (event instanceof PaymentSuccessfulEvent) {
            PaymentSuccessfulEvent paymentSuccessfulEvent = (PaymentSuccessfulEvent) event;
            // A membership card payment closes this page; other successful payments leave it open.
            if (paymentSuccessfulEvent.isMembershipCardEvent()) {
                finish();
            }
        } else if (event instanceof ActivateWebPageFeatureEvent) {
            // Only has an effect while a membership or pending payment action is waiting.
            handleActivateWebPageFeatureEvent();
        } else {
            // Events of any other type go to the base class.
            super.onEventMainThread(event);
        }
    }

    /**
     * RegistrationCard --> json String
     *
     * @param card
     * @return
     */
    private String generationRegistrationCardJson(RegistrationCard card) {
        // Results from the card picker go to the page with card_id rather than health_card_id.
        return generationRegistrationCardJson(card, false);
    }

    /**
     * health true writes health_card_id, false writes card_id; the other fields are the same.
     * gender is written as the string "1" or "2" and left out for any other value, such as 0.
     */
    private String generationRegistrationCardJson(RegistrationCard card, boolean health) {
        String treatmentCardId = card.getCard_no();
        JSONObject object = new JSONObject();
        if (health) {
            object.put("health_card_id", card.getHealth_card_id());
        } else {
            object.put("card_id", card.getCard_id());
        }
        object.put("name", card.getName());
        object.put("identityCard", card.getId_card());
        object.put("telephone", card.getTelephone());
        object.put("treatmentCardId", treatmentCardId); //就诊卡号
        if (card.getGender() == 1) {
            object.put("gender", String.valueOf(1));
        } else if (card.getGender() == 2) {
            object.put("gender", String.valueOf(2));
        }
        return object.toJSONString();
    }

    /**
     * Person --> json String
     *
     * @param person
     * @return
     */
    private String generationRegistrationPersonJson(Person person) {
        JSONObject object = new JSONObject();
        // Keys match what the page reads for a person, with person_id in place of a card id.
        object.put("person_id", person.getId());
        object.put("name", person.getPatient_name());
        object.put("identityCard", person.getId_card());
        object.put("telephone", person.getMobile());
        return object.toJSONString();
    }

    private String generationSelectDateJson(String selectedDate) {
        JSONObject object = new JSONObject();
        // The page receives one key, for example {"selectedDate":"<yyyy-MM-dd>"}.
        object.put("selectedDate", selectedDate);
        return object.toJSONString();
    }

    /**
     * 暂未开放 ！
     */
    protected void showDevingTipDialog(String title) {
        // The dialog_msg_deving string is formatted with the title; every caller in this class
        // passes an empty string.
        String msg = getString(R.string.dialog_msg_deving, title);
        // Updates the cached message view when the dialog already exists, before it is shown
        // again.
        if (mTipTextView != null) {
            mTipTextView.setText(msg);
        }
        if (devTipDialog == null) {
            // Runs only on the first call; later calls reach the else branch, which just shows the
            // existing dialog again.
            devTipDialog = MyDialogFactory.getDialogFactory().showCommonDialog(mContext, msg, null,
                    getString(R.string.dialog_i_know), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            devTipDialog.dismiss();
                        }
                    }, 0, 0);
            // Cached so the text can change on later calls without rebuilding the dialog.
            mTipTextView = (TextView) devTipDialog.findViewById(R.id.tv_msg);
        } else {
            devTipDialog.show();
        }
    }

    /**
     * 根据从H5请求过来的日期信息弹出PopWindow
     *
     * @param minDateStr
     * @param maxDateStr
     * @param selectedDateStr
     * @param availableDataList
     * @param jsCallback
     */
    private void showCalenderPopWindow(String minDateStr, String maxDateStr, String selectedDateStr,
                                       List<String> availableDataList, final String jsCallback) {
        // Created lazily once and reused; onDestroy dismisses it if it is still showing.
        if (selectDatePopWindow == null) {
            selectDatePopWindow = new SelectDatePopWindow(this);
        }

        // decorators stays null when no date list was sent; otherwise SelectDateDecorator marks
        // the listed dates using the same pattern.
        List<CalendarCellDecorator> decorators = null;
        if (!availableDataList.isEmpty()) {
            decorators = new ArrayList<CalendarCellDecorator>(1);
            decorators.add(new SelectDateDecorator(DATA_FORMAT_STR, availableDataList));
        }

        // All three strings are parsed with the same yyyy-MM-dd pattern the page uses.
        Date minDate = CalendarUtil.getDate(minDateStr, DATA_FORMAT_STR);
        Date maxDate = CalendarUtil.getDate(maxDateStr, DATA_FORMAT_STR);
        Date selectedDate = CalendarUtil.getDate(selectedDateStr, DATA_FORMAT_STR);

        selectDatePopWindow.setData(minDate, maxDate, selectedDate, decorators);

        // The listener is replaced on each call, so only the latest request's jsCallback receives
        // the chosen date.
        selectDatePopWindow.setOnDateSelectedListener(new SelectDatePopWindow.OnDateSelectedListener() {
            @Override
            public void onDateSelectedListener(Date selectedDate) {
                // A null date or a date that fails to format is logged and the page gets no
                // callback.
                if (selectedDate == null) {
                    Logger.d(TAG, "selectedDate is null!");
                    return;
                }
                String newSelectedDate = CalendarUtil.getDate(selectedDate, DATA_FORMAT_STR);
                if (TextUtils.isEmpty(newSelectedDate)) {
                    Logger.d(TAG, "newSelectedDate is empty!");
                    return;
                }
                callBackToJs(jsCallback, generationSelectDateJson(newSelectedDate));
            }
        });

        // Centered over the content view of this window.
        selectDatePopWindow.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        selectDatePopWindow.adjustCalendarSize(); //调整日历显示大小，处于PopWindow居中位置
    }

    /**
     * Joins deptIds into a comma list: the first id gets a leading space, later ones a comma, and
     * trim removes the space. For example, [3, 7, 9] builds " 3,7,9", which becomes "3,7,9".
     */
    private void gotoIntelligentGuideResultActivity(JSONObject queryObject) {
        String params = queryObject.getString("params");
        if (!TextUtils.isEmpty(params)) {
            JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
            if (paramsObject != null) {
                StringBuilder sb = new StringBuilder();
                String connector = " ";
                JSONArray jsonArray = paramsObject.getJSONArray("deptIds");
                for (int i = 0; i < jsonArray.size(); i++) {
                    sb.append(connector)
                            .append(jsonArray.getString(i));
                    connector = ",";
                }

                Intent intent = new Intent("taogu.intent.IntelligentGuideResultActivity");

                Bundle bundle = new Bundle();
                bundle.putString("deptIds", sb.toString().trim());
                bundle.putString("symptom", paramsObject.getString("symptom"));
                intent.putExtras(bundle);

                startActivityBase(intent);
            }
        }
    }

    /**
     * Reads the order fields from params and hands them, with the stored orderId, to a new
     * presenter. showProgress, hideProgress, showErrorResponsePrompt and
     * onGenerateMembershipCardOrderSuccess below are this activity's side of that presenter's view
     * contract.
     */
    private void generateMembershipCardOrder(JSONObject queryObject) {
        String params = queryObject.getString("params");
        if (TextUtils.isEmpty(params)) {
            Logger.e(TAG, "params is empty");
            return;
        }

        JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
        if (paramsObject == null) {
            Logger.e(TAG, "paramsObject is null");
            return;
        }

        String doctor_Guid = paramsObject.getString("doctor_guid");
        String cost = paramsObject.getString("cost");
        String cardId = paramsObject.getString("card_id");
        String cardNumber = paramsObject.getString("card_no");
        String vipType = paramsObject.getString("vipcard_type");
        String patientCardNo = paramsObject.getString("patient_card_id");

        // A new presenter is built for each request, with this activity as both context and view.
        GenerateMembershipCardOrderPresenterImpl presenter = new GenerateMembershipCardOrderPresenterImpl(this, this);
        presenter.generateMembershipCardOrder(true, doctor_Guid, cost, cardId, cardNumber, vipType, orderId, patientCardNo);
    }

    /**
     * A login with a follow-up: the callback name and target URL come from params. When both are
     * empty, nothing stays pending and the login screen is not opened.
     */
    private void handleYaoShiYuanLogin(JSONObject queryObject, String action) {
        String params = queryObject.getString("params");
        if (TextUtils.isEmpty(params)) {
            Logger.e(TAG, "params is empty");
            return;
        }

        JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
        if (paramsObject == null) {
            Logger.e(TAG, "paramsObject is null");
            return;
        }

        // Missing keys give null, which TextUtils.isEmpty treats the same as empty.
        jsCallbackFn = paramsObject.getString("callbackFn");
        jsCallbackUrl = paramsObject.getString("goto");
        actionType = action;

        if (TextUtils.isEmpty(jsCallbackFn) && TextUtils.isEmpty(jsCallbackUrl)) {
            isNeedCallBack = false;
        } else {
            isNeedCallBack = true;
            gotoLogin(new Bundle());
        }
    }

    @Override
    public void showProgress() {
        // Also used by the health card dialog's Loading callback, so both share one loading view.
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void showErrorResponsePrompt(String msg) {
        ToastUtil.getInstance(this).makeText(msg);
        // An order failure also answers a pending payment callback with an empty string, the same
        // as an ActivateWebPageFeatureEvent.
        handleActivateWebPageFeatureEvent(); // 若下单失败，回到已激活状态
    }

    @Override
    public void onGenerateMembershipCardOrderSuccess(Order order) {
        // Kept so the next membership order request from this page passes it back to the
        // presenter.
        orderId = order.getOrder_id();
        startPaymentProcessorActivity(order);
    }

    @Override
    protected void onLoginCompleted(String itemName) {
        // Checks run in order: a pending YaoShiQuan login first, then a plain login. When neither
        // is pending, the base class handles the event.
        if (isNeedCallBack && BaseConstantDef.isYaoShiQuanLoginEvent(actionType)) {
            handleYaoShiQuanLoginCallBack();
        } else if (isNeedCallBack && "login".equals(actionType)) {
            handleLoginCallBack();
        } else {
            super.onLoginCompleted(itemName);
        }
    }

    private void gotoLogin(Bundle bundle) {
        // Every caller here passes a new Bundle, so the null check always passes.
        if (bundle != null) {
            ((PatientBaseApplication)getApplication()).gotoLogin(bundle);
        }
    }

    /**
     * Sends the token wrapped in HttpToken, so the page receives an object rather than the bare
     * token.
     */
    private void handleLoginCallBack() {
        HttpToken httpToken = new HttpToken();
        httpToken.setToken(getTokenForCurrentPage());
        callBackToJs(jsCallbackFn, JSON.toJSONString(httpToken));
    }

    private void handleYaoShiQuanLoginCallBack() {
        // Appends the current user's name and mobile as query parameters, using & when the URL
        // already contains ? and ? otherwise. For example, /page?a=1 becomes
        // /page?a=1&name=...&mobile=.... The new URL is then stored as the target and loaded.
        if (!TextUtils.isEmpty(jsCallbackUrl)) {
            StringBuilder sb = new StringBuilder(jsCallbackUrl);
            if (sb.toString().contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            sb.append("name=").append(AppSharedPreferencesHelper.getCurrentUserName())
                    .append("&mobile=").append(AppSharedPreferencesHelper.getCurrentUserAccount());
            setTargetUrl(sb.toString());
            loadUrl(sb.toString());
        }
    }

    private void handleActivateWebPageFeatureEvent() {
        // Only membership and pending payment actions are answered, with an empty payload; other
        // pending actions are left alone.
        if (isNeedCallBack
                && (BaseConstantDef.isMembershipCardPaymentEvent(actionType) || BaseConstantDef.isPendingPaymentEvent(actionType))) {
            callBackToJs(jsCallbackFn, "");
        }
    }

    private void handlePendingPaymentEvent(JSONObject queryObject) {
        String params = queryObject.getString("params");
        if (TextUtils.isEmpty(params)) {
            Logger.e(TAG, "params is empty");
            return;
        }
        JSONObject paramsObject = JSonUtils.parseObjectWithoutException(params);
        if (paramsObject == null) {
            Logger.e(TAG, "paramsObject is null");
            return;
        }
        // Built straight from params with order_id, deal_src, cost and card_id; no presenter call
        // is made.
        Order order = new Order();
        order.setOrder_id(paramsObject.getString("order_id"));
        order.setDeal_src(paramsObject.getString("deal_src"));
        order.setCost(paramsObject.getString("cost"));
        order.setCard_id(paramsObject.getString("card_id"));
        startPaymentProcessorActivity(order);
    }

    private void startPaymentProcessorActivity(Order order) {
        ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity(order);
    }

    @Override
    public void onBackPressed() {
        // Pending callback state is cleared before the base back handling, so a later selection or
        // login result is not sent to the page.
        onCloseCurWebPage();
        super.onBackPressed();
    }

    public void onCloseCurWebPage() {
        // Resets every field the callback paths read, leaving this page with nothing pending.
        jsCallbackFn = "";
        jsCallbackUrl = "";
        actionType = "";
        orderId = "";
        isNeedCallBack = false;
    }

    @Override
    protected void goToDoctorIm(String strDoctorName, String xbkp) {
        // Chat opens with the doctor's account and uses the given name.
        ActivityType.launchChatActivity(this, 1, xbkp, strDoctorName);
    }

    private void gotoAboutActivity(){
        Intent intent = new Intent("com.intent.action.About");
        // setPackage keeps the implicit action inside this app.
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    private void gotoSignInChargeDoctorActivity(int privilegeId){
        Intent launchIntent = new Intent("com.intent.binhai.sign.in.charge.DOCTOR");
        launchIntent.setPackage(getPackageName());
        // Sent as an int extra under privilegeId.
        launchIntent.putExtra("privilegeId", privilegeId);
        startActivity(launchIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still showing when the activity goes away would leak its window, so it is
        // dismissed here.
        if (selectDatePopWindow != null && selectDatePopWindow.isShowing()) {
            selectDatePopWindow.dismiss();
        }
    }

}
