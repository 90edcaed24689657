/*
 * Shows one medication reminder for adding or editing, then validates the user's changes and
 * submits them. The reminder id comes from the launch intent, and the presenter loads the reminder
 * with it. onGetMedicationReminderSuccess fills the form, wires the date and cycle pickers, and
 * seeds the time list adapter. Picker results come back through onEventMainThread and select. The
 * save button runs checkInfo, which copies the form into the loaded bean and submits it through
 * the presenter. A successful save closes the screen.
 */
package com.health.patient.medicationreminder.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.view.ExpandableHeightListView;
import com.health.patient.medicationreminder.list.MedicationReminderBean;
import com.huabei.ligong.R;
import com.evtario.appbase.event.UpdateAgeEvent;
import com.evtario.appbase.event.UpdateTimeEvent;
import com.evtario.appbase.weidget.wheelview.BottomWheelMenu;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.SheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter and as the listener for the cycle sheet dialog. Callbacks
 * from both paths update the same form views, looked up by id each time.
 */
public class MedicationReminderActivity extends PatientBaseActivity implements MedicationReminderContact.View, SheetDialog.Listener {
    /**
     * A null or empty value puts the screen in add mode. The same value is later written into the
     * bean as the remind id before submit.
     */
    private String mId;
    /**
     * Holds the bean delivered by the last successful load. checkInfo edits this same object in
     * place rather than building a new one.
     */
    private MedicationReminderBean mInfo;
    MedicationReminderContact.Presenter mPresenter;
    private MedicationReminderTimeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_reminder);

        // The id is read from the "id" extra, the key goToMedicationReminderActivity writes.
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra("id");
        }
        // initUi runs before the load is requested, so the add button, the switch and save already
        // have listeners and a default off switch state before any data arrives.
        initTitle();
        initUi();
        mPresenter = new Presenter(this, this);
        // The detail request is sent in both add and edit mode, because the form needs server data
        // such as the cycle choices and the date bounds.
        mPresenter.getMedicationReminder(mId);
    }


    private void initTitle() {
        // An empty id selects the add title, and any other id selects the edit title.
        if (TextUtils.isEmpty(mId)) {
            decodeSystemTitle(R.string.medication_reminder_add_title, backClickListener);
        } else {
            decodeSystemTitle(R.string.medication_reminder_edit_title, backClickListener);
        }
    }

    /**
     * Starts this screen with the given reminder id. Passing null or an empty id opens it in add
     * mode.
     */
    public static void goToMedicationReminderActivity(Activity context, String id) {
        Intent intent = new Intent(context, MedicationReminderActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Progress is not shown on this screen. The presenter's showProgress and hideProgress calls
     * have no visible effect.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setHttpException(String info) {
        ToastUtil.getInstance(this).makeText(info);
    }

    @Override
    public void onGetMedicationReminderSuccess(final MedicationReminderBean info) {
        // mInfo is set only here, and checkInfo writes into it. A save before this callback
        // arrives does nothing.
        mInfo = info;

        EditText name = ButterKnife.findById(this, R.id.medication_reminder_medication_name);
        if (name != null) {
            name.setText(mInfo.getName());
        }

        ImageView medication_reminder_reminder_me = ButterKnife.findById(this, R.id.medication_reminder_reminder_me);
        if (medication_reminder_reminder_me != null) {
            // Only 1 and 0 are handled. Any other value leaves the switch as initUi left it, with
            // tag false and the closed icon.
            if (mInfo.getOpen() == 1) {
                medication_reminder_reminder_me.setImageResource(R.drawable.medication_reminder_item_open);
                medication_reminder_reminder_me.setTag(true);
            } else if (mInfo.getOpen() == 0) {
                medication_reminder_reminder_me.setImageResource(R.drawable.medication_reminder_item_close);
                medication_reminder_reminder_me.setTag(false);
            }
        }


        TextView startTime = ButterKnife.findById(this, R.id.medication_reminder_choose_start_time);
        if (startTime != null) {
            // With no date, the label shows the placeholder string in grey. checkInfo compares the
            // label text with that same string to detect that no date was picked.
            if (TextUtils.isEmpty(info.getDate())) {
                startTime.setText(getString(R.string.medication_reminder_choose_start_time));
                startTime.setTextColor(Color.rgb(119, 119, 119));
            } else {
                startTime.setText(info.getDate());
                startTime.setTextColor(Color.rgb(0, 0, 0));
            }

            startTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is seeded with the date, current and end values of the bean from
                    // this load. A later reload installs a new listener with the new bean.
                    BottomWheelMenu.createDatePickerV2(MedicationReminderActivity.this,
                            com.health.im.R.style.BottomMenu, info.getDate(), info.getCurrent(), info.getEndTime());
                }
            });
        }

        ExpandableHeightListView listView = ButterKnife.findById(this, R.id.medication_reminder_time_list);
        if (listView != null) {
            listView.setExpanded(true);
            // A new adapter is created on every successful load, replacing any times the user
            // already added. Before the first load, mAdapter is null, so the add button does nothing
            // and time events would fail.
            mAdapter = new MedicationReminderTimeAdapter(this);
            List<String> times = info.getTime();
            List<UpdateTimeEvent> list = new ArrayList<>();
            if (times != null && times.size() > 0) {
                for (String time : times) {
                    // The second argument is the time in minutes, which sorting and the duplicate
                    // check compare.
                    String[] hm = time.split(":");
                    // For example, "08:30" splits into 8 and 30, giving 8 * 60 + 30 = 510. A
                    // string without exactly one colon gets 0.
                    list.add(new UpdateTimeEvent(time, hm.length == 2 ? Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim()) : 0));
                }
            }
            // alertData sorts the seeded times by their minute value before the list shows them.
            mAdapter.alertData(list);
            listView.setAdapter(mAdapter);
        }

        TextView medication_reminder_cycle = ButterKnife.findById(this, R.id.medication_reminder_cycle);
        if (medication_reminder_cycle != null) {
            // The placeholder rule matches the start date: grey placeholder text until a cycle is
            // loaded or picked. checkInfo rejects the placeholder.
            if (TextUtils.isEmpty(info.getCycle())) {
                medication_reminder_cycle.setText(R.string.please_select_medication_cycle);
                medication_reminder_cycle.setTextColor(Color.rgb(119, 119, 119));
            } else {
                medication_reminder_cycle.setText(info.getCycle());
                medication_reminder_cycle.setTextColor(Color.rgb(0, 0, 0));
            }

            medication_reminder_cycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> list = info.getCycleArray();
                    // The sheet opens only when the bean offers cycle choices. The chosen name
                    // comes back through select.
                    if (list != null && list.size() > 0) {
                        new SheetDialog(MedicationReminderActivity.this, MedicationReminderActivity.this).showSheet(list);
                    }
                }
            });
        }
    }

    @Override
    public void onGetMedicationReminderFailure(String info) {
        ToastUtil.getInstance(this).makeText(info);
    }

    @Override
    public void onSaveMedicationReminderSuccess() {
        this.finish();
    }

    @Override
    public void onSaveMedicationReminderFailure(String info) {
        ToastUtil.getInstance(this).makeText(info);
    }

    @Override
    public void onEventMainThread(Object event) {
        // An UpdateAgeEvent carries the picked start date. Its birthday string becomes the label
        // text, shown in black, as a loaded date is.
        if (event instanceof UpdateAgeEvent) {

            UpdateAgeEvent age = (UpdateAgeEvent)event;
            String day = age.getmBirthdayStr();
            TextView startTime = ButterKnife.findById(this, R.id.medication_reminder_choose_start_time);
            if (startTime != null) {
                startTime.setText(day);
                startTime.setTextColor(Color.rgb(0, 0, 0));
            }
        } else if (event instanceof UpdateTimeEvent) {
            // The adapter decides whether this time is a new entry or a replacement. It uses the
            // mode set just before the picker opened, either by the add button or by a row tap.
            mAdapter.addData((UpdateTimeEvent)event);
        } else {
            // Any other event type goes to the base activity.
            super.onEventMainThread(event);
        }
    }

    @Override
    public void select(int position, String name) {
        TextView medication_reminder_cycle = ButterKnife.findById(this, R.id.medication_reminder_cycle);
        if (medication_reminder_cycle != null) {
            medication_reminder_cycle.setText(name);
            medication_reminder_cycle.setTextColor(Color.rgb(0, 0, 0));
        }
    }

    /**
     * Checks the fields in order: name, start date, times, cycle. It stops with a toast at the
     * first missing one. Fields checked before a failure stay written into mInfo, so a retry just
     * overwrites them.
     */
    private void checkInfo() {
        if (mInfo == null) {
            return;
        }
        EditText name = ButterKnife.findById(this, R.id.medication_reminder_medication_name);
        if (name != null) {
            String info = name.getText().toString();
            if (TextUtils.isEmpty(info)) {
                ToastUtil.getInstance(this).makeText("药品名称不能为空");
                return;
            }
            mInfo.setName(info);
        }

        TextView start = ButterKnife.findById(this, R.id.medication_reminder_choose_start_time);
        if (start != null) {
            String info = start.getText().toString();
            // An empty label or the unchanged placeholder both count as no date chosen.
            if (TextUtils.isEmpty(info) ||
                info.equals(getString(R.string.medication_reminder_choose_start_time))) {
                ToastUtil.getInstance(this).makeText(getString(R.string.medication_reminder_choose_start_time));
                return;
            }
            mInfo.setDate(info);
        }

        List<UpdateTimeEvent> times = mAdapter.getTimeArray();
        if (times == null || times.isEmpty()) {
            ToastUtil.getInstance(this).makeText(getString(R.string.please_select_medication_time));
            return;
        }

        // The times are read back as display strings in the adapter's sorted order, so the bean's
        // time list is sorted by minute value.
        List<String> list = new ArrayList<>();
        for (UpdateTimeEvent event : times) {
            list.add(event.getTimeString());
        }
        mInfo.setTime(list);

        TextView medication_reminder_cycle = ButterKnife.findById(this, R.id.medication_reminder_cycle);
        if (medication_reminder_cycle != null) {
            String info = medication_reminder_cycle.getText().toString();
            if (TextUtils.isEmpty(info) ||
                    getString(R.string.please_select_medication_cycle).equals(info)) {
                ToastUtil.getInstance(this).makeText(getString(R.string.please_select_medication_cycle));
                return;
            }
            mInfo.setCycle(info);
        }

        ImageView medication_reminder_reminder_me = ButterKnife.findById(this, R.id.medication_reminder_reminder_me);
        if (medication_reminder_reminder_me != null) {
            Object tag = medication_reminder_reminder_me.getTag();
            // The switch's tag holds its on or off state. Without a Boolean tag, the loaded open
            // value is submitted unchanged.
            if (tag != null && tag instanceof  Boolean) {
                if ((Boolean)tag) {
                    mInfo.setOpen(1);
                } else {
                    mInfo.setOpen(0);
                }
            }
        }
        mInfo.setRemindId(mId);
        // The result arrives through onSaveMedicationReminderSuccess, which finishes the activity,
        // or through onSaveMedicationReminderFailure, which shows a toast.
        mPresenter.submintMedicationReminder(mInfo);
    }

    private void initUi() {
        LinearLayout add = ButterKnife.findById(this, R.id.medication_reminder_time_add);
        if (add != null) {
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This does nothing until the first load creates the adapter.
                    if (mAdapter == null) {
                        return;
                    }
                    // Add mode is set before the menu opens, so the time that comes back is
                    // appended instead of replacing a row. The menu starts at 08:00.
                    mAdapter.markAdd();
                    BottomWheelMenu.createTimeMenu(MedicationReminderActivity.this,
                            com.health.im.R.style.ActionSheetDialogStyle, "08", "00");
                }
            });
        }

        final ImageView medication_reminder_reminder_me = ButterKnife.findById(this, R.id.medication_reminder_reminder_me);
        if (medication_reminder_reminder_me != null) {
            // The switch starts off, and the Boolean tag is the only record of its state. The
            // click handler flips both the tag and the icon together.
            medication_reminder_reminder_me.setTag(false);
            medication_reminder_reminder_me.setImageResource(R.drawable.medication_reminder_item_close);
            medication_reminder_reminder_me.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = medication_reminder_reminder_me.getTag();
                    if (tag != null && tag instanceof  Boolean) {
                        if ((Boolean)tag) {
                            medication_reminder_reminder_me.setTag(false);
                            medication_reminder_reminder_me.setImageResource(R.drawable.medication_reminder_item_close);
                        } else {
                            medication_reminder_reminder_me.setTag(true);
                            medication_reminder_reminder_me.setImageResource(R.drawable.medication_reminder_item_open);
                        }
                    }
                }
            });
        }

        final TextView save = ButterKnife.findById(this, R.id.save);
        if (save != null) {
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo();
                }
            });
        }

        // Hide the save button while the soft keyboard is shown
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener(){
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight){
                if (save != null) {
                    if (isShow) {
                        save.setVisibility(View.GONE);
                    } else {
                        // Showing the button again is posted to the main looper with a 1 ms delay
                        // rather than done inside the callback. Only hiding happens at once.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                save.setVisibility(View.VISIBLE);
                            }
                        }, 1);
                    }
                }
            }
        });
    }

}
