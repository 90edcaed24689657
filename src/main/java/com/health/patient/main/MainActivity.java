/*
 * Hosts five tab screens inside a TabHost and drives them from a RadioGroup, where each checked
 * radio id maps to a tab tag in onCheckedChanged. The EXTRA_CALL_DOCTOR text decides which tab
 * opens, both at creation and when a new intent reaches a running instance. The server's system
 * configuration is requested once per creation.
 */
package com.health.patient.main;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.evtario.mvp.feed.DisplayFeedActivity;
import com.health.im.ImUtils;
import com.health.patient.tabmine.MineActivity;
import com.health.patient.tabmine.MineActivityConfigs;
import com.health.patient.tabmine.MineActivityV2;
import com.health.patient.tabsearch.TabSearchDoctorActivity;
import com.health.patient.tabsummary.RecyclerSummaryNetHosActivity;
import com.huabei.ligong.R;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;

/**
 * The main screen: the five tab screens (home, find doctor, messages, explore, me) above a row of
 * radio buttons that switches between them.
 */
public class MainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

    /** "true" opens the find-doctor tab. */
    public static final String EXTRA_CALL_DOCTOR = "callDocter";

    /**
     * These tags tie the tabs added in onCreate to the radio ids handled in onCheckedChanged, so
     * the two must stay in step.
     */
    public static final String TAB_HOME = "home";
    public static final String TAB_FIND_DOCTOR = "find_doctor";
    public static final String TAB_MESSAGE = "message";
    public static final String TAB_EXPLORE = "explore";
    public static final String TAB_MINE = "mine";

    private TabHost mTabHost;
    private RadioGroup mRadioGroup;

    /**
     * Back to the main screen over the screens opened from it.
     */
    public static void start(Context context, boolean callDoctor) {
        Intent intent = new Intent(context, MainActivityV2.getMainClass(context));
        // Stored as the text "true" or "false", which showTab parses back.
        intent.putExtra(EXTRA_CALL_DOCTOR, String.valueOf(callDoctor));
        // Together these flags remove screens above an existing instance and hand it the intent
        // through onNewIntent instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabHost = getTabHost();
        addTab(TAB_HOME, getHomeClass());
        addTab(TAB_FIND_DOCTOR, TabSearchDoctorActivity.class);
        addTab(TAB_MESSAGE, ImUtils.getChatHistoryActivity());
        addTab(TAB_EXPLORE, DisplayFeedActivity.class);
        // The mine tab's screen is picked once, at creation, from MineActivityConfigs.
        addTab(TAB_MINE, new MineActivityConfigs(this).isVersion2() ? MineActivityV2.class : MineActivity.class);
        mRadioGroup = (RadioGroup) findViewById(R.id.main_radio_group);
        // The listener must be set before showTab so that its check switches the tab.
        mRadioGroup.setOnCheckedChangeListener(this);
        showTab(getIntent());
        loadSystemConfig();
    }

    /**
     * The server's settings (the address prefix of photos) are read once the app starts.
     */
    private void loadSystemConfig() {
        new EvtarioHttpRequestUtil(this).doSystemConfig(false, new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                EvtarioHttpRequestUtil.parseConfiguration(result);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                // Failure is only logged; the configuration is not parsed.
                Logger.e("MainActivity", "systemConfig failed: " + msg);
                return true;
            }
        });
    }

    /**
     * Subclasses may override this to put another screen in the home tab.
     */
    protected Class<?> getHomeClass() {
        return RecyclerSummaryNetHosActivity.class;
    }

    private void addTab(String tag, Class<?> tabClass) {
        // The tag doubles as the indicator text; each tab's content is its own activity started
        // from the intent.
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(tag).setContent(new Intent(this, tabClass)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent.
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        // parseBoolean ignores case and treats a missing extra as false, so any value other than
        // "true" opens home.
        boolean callDoctor = Boolean.parseBoolean(intent.getStringExtra(EXTRA_CALL_DOCTOR));
        mRadioGroup.check(callDoctor ? R.id.main_radio_find_doctor : R.id.main_radio_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids, including -1 from a cleared group, change nothing.
        if (checkedId == R.id.main_radio_home) {
            mTabHost.setCurrentTabByTag(TAB_HOME);
        } else if (checkedId == R.id.main_radio_find_doctor) {
            mTabHost.setCurrentTabByTag(TAB_FIND_DOCTOR);
        } else if (checkedId == R.id.main_radio_message) {
            mTabHost.setCurrentTabByTag(TAB_MESSAGE);
        } else if (checkedId == R.id.main_radio_explore) {
            mTabHost.setCurrentTabByTag(TAB_EXPLORE);
        } else if (checkedId == R.id.main_radio_mine) {
            mTabHost.setCurrentTabByTag(TAB_MINE);
        }
    }
}
