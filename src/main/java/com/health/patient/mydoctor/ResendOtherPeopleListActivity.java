/*
 * Lets the user pick a doctor to forward a message to. onCreate reads from_type from the intent,
 * defaulting to 6, and passes it to a single MyAttentionDoctorFragment inside a ViewPager. The
 * fragment reports the pick through onDoctorSelected, which builds a RecentChat and hands it to
 * showDialog. A from_type of 7 turns on report sending, fills the message from the h5_send_json
 * extra and opens the chat after sending. The activity finishes when a ResendOtherPeopleEndEvent
 * arrives.
 */
package com.health.patient.mydoctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.huabei.ligong.R;
import com.evtario.patientbase.MyFragmentPagerAdapter;
import com.evtario.patientbase.bean.DoctorInfo;
import com.garbenor.event.ResendOtherPeopleEndEvent;
import com.garbenor.im.RecentChat;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.ActivityType;
import com.garbenor.im.ui.IMGlobalSetting;
import com.garbenor.im.ui.ResendBaseActivity;
import com.seldafen.widget.SystemTitle;

import java.util.ArrayList;

public class ResendOtherPeopleListActivity extends ResendBaseActivity implements MyAttentionDoctorFragment.OnDoctorSelectedListener{
    private int mFromType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resend_other_people_list);
        initTitle();
        ViewPager mPager = (ViewPager) findViewById(com.health.im.R.id.viewpager);
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        Bundle bd = new Bundle();
        Intent mintent = getIntent();
        // Falls back to 6 when the caller sent no extra; in this class only the value 7 changes
        // behaviour.
        mFromType = mintent.getIntExtra("from_type", 6);
        // Passed on so the fragment works with the same type as the activity.
        bd.putInt("from_type", mFromType);
        Fragment firstFragment = MyAttentionDoctorFragment.newInstance(bd);
        fragmentList.add(firstFragment);
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    private void initTitle(){
        SystemTitle systemTitle = (SystemTitle) findViewById(R.id.system_title);
        if (systemTitle != null) {
            systemTitle.setTitle(getString(com.health.im.R.string.resend_select_people_title));
            systemTitle.setLeftBtn(getString(R.string.back), backClickListener);
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof ResendOtherPeopleEndEvent) {
            finish();
        }
    }

    @Override
    protected boolean isSendReport() {
        return mFromType == 7;
    }

    @Override
    public void onDoctorSelected(DoctorInfo info) {
        if(mFromType == 7){
            String msg = getIntent().getStringExtra("h5_send_json");
            // Creates a message with a fresh id and type 12 whose content is the raw extra;
            // getStringExtra gives null when the extra is missing.
            setmMessage(IMGlobalSetting.msgFactory.createXMessage(XMessage.buildMessageId(), 12));
            mMessage.setContent(msg);
        }
        // The chat target is keyed by the doctor's Xbkp_user value, with activity type 1 and the
        // doctor's name as its label.
        RecentChat rc = new RecentChat(info.getXbkp_user());
        rc.setActivityType(1);
        rc.setName(info.getDoctor_name());
        showDialog(rc);
    }

    @Override
    protected void dealAfterSend(RecentChat rc) {
        // Only type 7 moves on into the chat screen after a send, opened with the same id and name
        // that onDoctorSelected put into rc.
        if (mFromType == 7) {
            ActivityType.launchChatActivity(this, 1,
                    rc.getId(), rc.getName());
        }
    }
}
