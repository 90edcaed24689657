package com.evtario.patientbase;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evtario.patientbase.bean.Order;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.newpayment.PaymentProcessorActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.huabei.ligong.R;
import com.seldafen.util.SystemFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages with the JS bridge (job K10): a page's taogu:// link, handed to the web view client
 * as the WebView does, opens the screen it names, and what the user picks there goes back to the
 * page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private StandInServer server;
    private WebViewActivity activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The token is set before the activity is built; fetch_user_token and the card list
        // request both return it.
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // The page sits on SystemFunction.getHost(), the app's own site;
        // otherSitesPageIsNotGivenTheToken loads a page elsewhere.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "服务").putExtra("url", SystemFunction.getHost() + "service.html");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = (WebView) activity.findViewById(R.id.webView1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page follows a link: the client the activity gave the WebView decides. */
    private boolean follow(String scheme, String json) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The JSON is URI-encoded and put after a '?' on the scheme; the boolean says whether the
        // client took the link instead of letting the WebView load it.
        return client.shouldOverrideUrlLoading(webView, scheme + "?" + Uri.encode(json));
    }

    private Intent nextStarted() {
        // A link may start its screen from the activity or from the application context, so both
        // are checked, the activity first.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    private static String target(Intent intent) {
        // Resolves the intent through the package manager to a class name, so intents that name an
        // action and those that name a class compare alike.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void selectPatientLinkOpensCardListAndAnswersThePage() throws Exception {
        server.replyData("hospitalRegistrationCardList",
                "{\"card_list\":[{\"card_id\":\"c1\",\"name\":\"张三\",\"card_no\":\"0001\",\"gender\":1}]}");
        // The card list reply is ready before the link opens the picking screen.
        assertTrue(follow("taogu://bussiness", "{\"handler\":\"select_patient\",\"callback\":\"onCard\"}"));

        Intent pick = nextStarted();
        assertEquals(RegistrationPeopleActivity.class.getName(), target(pick));
        RegistrationPeopleActivity people = Robolectric.buildActivity(RegistrationPeopleActivity.class, pick).setup().get();
        // Lets the card list request be answered before the list is read.
        TestServer.settle(server);
        assertEquals("tok-1", server.last("hospitalRegistrationCardList").token);
        ListView list = (ListView) people.findViewById(R.id.card_list);
        // The list is measured and laid out so that child 0 exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.performItemClick(list.getChildAt(0), 0, 0);

        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onCard({"));
        // The card's card_no reaches the page as treatmentCardId, and its numeric gender 1 as the
        // string "1".
        assertTrue(js, js.contains("\"card_id\":\"c1\"") && js.contains("\"treatmentCardId\":\"0001\"")
                && js.contains("\"gender\":\"1\""));
    }

    @Test
    public void linksOpenTheScreensTheyName() {
        // params is a JSON string inside the JSON, hence the double escaping; its doctor_guid
        // becomes the extra of the same name.
        assertTrue(follow("taogu://bussiness", "{\"handler\":\"doctorDetail\",\"params\":\"{\\\"doctor_guid\\\":\\\"d1\\\"}\"}"));
        Intent doctor = nextStarted();
        assertEquals("com.health.patient.doctordetail.DoctorDetailActivityV2", target(doctor));
        assertEquals("d1", doctor.getStringExtra("doctor_guid"));

        assertTrue(follow("taogu://bussiness", "{\"handler\":\"commonlist\",\"params\":\"{\\\"title\\\":\\\"健康知识\\\",\\\"idPath\\\":\\\"7\\\"}\"}"));
        assertEquals("com.evtario.mvp.feed.DisplayFeedActivity", target(nextStarted()));

        assertTrue(follow("taogu://functional", "{\"handler\":\"gotoAbout\"}"));
        assertEquals("com.health.patient.about.AboutActivity", target(nextStarted()));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A plain link on the app's host returns false, so the WebView loads it itself and the
        // content stays shown.
        assertFalse(client.shouldOverrideUrlLoading(webView, SystemFunction.getHost() + "next.html"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void fetchLinksAnswerThePageWithStrings() {
        follow("taogu://logic", "{\"handler\":\"fetch_user_token\",\"callback\":\"onToken\"}");
        // Fetched values reach the callback as JSON strings in quotes.
        assertEquals("javascript:onToken(\"tok-1\")", shadowOf(webView).getLastLoadedUrl());

        follow("taogu://functional", "{\"handler\":\"fetch_hospital_guid\",\"callback\":\"onHospital\"}");
        assertEquals("javascript:onHospital(\"" + AppSharedPreferencesHelper.getCurrentHospitalGuid() + "\")",
                shadowOf(webView).getLastLoadedUrl());
    }

    /** A page of another site gets no token, whichever link it asks by. */
    @Test
    public void otherSitesPageIsNotGivenTheToken() {
        // Loading a page of another site first makes it the asking page; the token is then null
        // for the logic and the functional scheme alike.
        webView.loadUrl("https://pages.example/other.html");
        follow("taogu://functional", "{\"handler\":\"fetch_user_token\",\"callback\":\"onToken\"}");
        assertEquals("javascript:onToken(null)", shadowOf(webView).getLastLoadedUrl());

        webView.loadUrl("https://pages.example/other.html");
        follow("taogu://logic", "{\"handler\":\"fetch_user_token\",\"callback\":\"onToken\"}");
        assertEquals("javascript:onToken(null)", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void calendarLinkAnswersThePageWithThePickedDate() {
        // Here params is a JSON object, not a string; the calendar opens on currentDate among
        // availableDateArray.
        follow("taogu://functional", "{\"handler\":\"calendar\",\"callback\":\"onDate\",\"params\":{"
                + "\"currentDate\":\"2030-05-05\",\"availableDateArray\":[\"2030-05-02\",\"2030-05-05\"]}}");
        PopupWindow calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The right button confirms, so the page gets currentDate back as selectedDate.
        calendar.getContentView().findViewById(R.id.btn_right).performClick();

        assertEquals("javascript:onDate({\"selectedDate\":\"2030-05-05\"})", shadowOf(webView).getLastLoadedUrl());
    }

    /** A page's pending payment opens the payment; leaving it unpaid gives the page its button back. */
    @Test
    public void pendingPaymentLeftUnpaidAnswersThePage() throws Exception {
        // The payment processor asks for payment channels; an empty list is ready for it.
        server.replyData("getChannelInfoList", "{\"channel_list\":[]}");
        follow("taogu://functional", "{\"handler\":\"pendingPayment\",\"callback\":\"onPay\",\"params\":"
                + "\"{\\\"order_id\\\":\\\"O9\\\",\\\"deal_src\\\":\\\"5\\\",\\\"cost\\\":\\\"10.00\\\"}\"}");
        Intent pay = nextStarted();
        // The order id comes from order_id in params and travels in a Parcelable Order extra.
        assertEquals("O9", ((Order) pay.getParcelableExtra("order")).getOrder_id());
        ActivityController<PaymentProcessorActivity> processor = Robolectric.buildActivity(PaymentProcessorActivity.class,
                pay.setClassName(RuntimeEnvironment.getApplication(), target(pay))).setup();
        TestServer.settle(server);
        ShadowActivity.IntentForResult channels = shadowOf(processor.get()).getNextStartedActivityForResult();
        // Cancelling the screen the processor started for a result, then closing the processor,
        // leaves the payment unpaid.
        shadowOf(processor.get()).receiveResult(channels.intent, Activity.RESULT_CANCELED, null);
        processor.pause().stop().destroy();
        // A second settle lets any request made while the processor closes finish.
        TestServer.settle(server);

        // Unpaid, the callback is called with no arguments.
        assertEquals("javascript:onPay()", shadowOf(webView).getLastLoadedUrl());
    }
}
