/*
 * Shows a case record for one order and lets the user edit and submit it. onCreate builds a
 * Presenter with this activity in every role and requests the record for the intent's order id.
 * onGetInfoSuccess passes the record to initView, which fills the form and wires the state picker
 * and the submit button. Submit checks two required fields and sends all fields, plus the chosen
 * state's index, through the presenter. On success the screen closes, returning RESULT_OK when it
 * was opened for a result. Static helpers let callers open the screen and recognise its result
 * through REQUEST_CODE.
 */
package com.health.doctor.networkhospital.writecase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrinia.writecase.Presenter;
import com.telrinia.writecase.WriteCase;
import com.evtario.appbase.R;
import com.evtario.appbase.delegate.PopupWindowBuilder;
import com.seldafen.app.BaseActivity;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.SheetDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteCaseActivity extends BaseActivity implements Presenter.ProgressView,
        Presenter.GetInfoView, Presenter.UpdateInfoView {

    /**
     * Also compared by checkWrittenCase and backFromWriteCase, so all three must agree on this
     * value.
     */
    private static final int REQUEST_CODE = 123; //填写病历请求码

    private Presenter presenter;

    /**
     * Set from the loaded record's id in initView; the submit listener is attached only there, so
     * this is assigned before any update is sent.
     */
    private String updateOrderId;

    /**
     * Extra keys are prefixed with the class name so they cannot clash with other extras on the
     * same intent.
     */
    private static final String KEY_ORDER_ID = WriteCaseActivity.class.getName() + "_id";

    private static final String KEY_WRITTEN = WriteCaseActivity.class.getName() + "_written";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_case_layout);
        // The activity is passed for every constructor argument, so the Presenter's progress, load
        // and update callbacks all arrive in the methods below.
        presenter = new Presenter(this, this, this, this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null, which is passed on unchanged.
            String orderId = intent.getStringExtra(KEY_ORDER_ID);
            presenter.getWriteCaseInfo(orderId);
        }
        decodeSystemTitle("病历", backClickListener);
    }

    /**
     * Does nothing for a null record, which leaves the form empty and the submit button without a
     * listener.
     */
    private void initView(WriteCase writeCase) {
        if (writeCase != null) {
            updateOrderId = writeCase.getId();
            String gender = writeCase.getSex();
            String name = writeCase.getPatientName();
            TextView patientName = ButterKnife.findById(this, R.id.patient_name_age);
            if (patientName != null) {
                patientName.setText(name);
            }

            TextView patientSexAge = ButterKnife.findById(this, R.id.patient_sex_age);
            if (patientSexAge != null) {
                // Sex and age are joined with a space; for example, M and 30 give "M 30".
                patientSexAge.setText(String.format("%s %s", gender, writeCase.getAge()));
            }

            TextView patientTime = ButterKnife.findById(this, R.id.patient_time);
            if (patientTime != null) {
                patientTime.setText(String.format("预约时间:%s", writeCase.getOrderTime()));
            }


            TextView medicalNum = ButterKnife.findById(this, R.id.patient_medical_num);
            if (medicalNum != null) {
                String phone = writeCase.getTelePhone();
                // Replaced with an empty string because String.format would otherwise print the
                // word null.
                if (phone == null) {
                    phone = "";
                }
                medicalNum.setText(String.format("联系方式: %s", phone));
            }
            View hzbqContainer = ButterKnife.findById(this, R.id.hzbq_container);
            final TextView hzbq = ButterKnife.findById(this, R.id.hzbq);
            final List<String> selectItems = writeCase.getStateEnums();
            if (hzbq != null) {
                // The state string is parsed as an index into the state list; for example, state
                // "2" shows the third entry. A non-numeric or out-of-range state throws here.
                hzbq.setText(selectItems.get(Integer.valueOf(writeCase.getState())));
            }
            if (hzbqContainer != null) {
                // Choosing from the sheet changes only the label text; the state index is worked
                // out again from that text on submit.
                hzbqContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SheetDialog(WriteCaseActivity.this,
                                new SheetDialog.Listener() {
                                    @Override
                                    public void select(int position, String string) {
                                        hzbq.setText(string);
                                    }
                                })
                                .showSheet(selectItems);
                    }
                });
            }

            // The keys read here are the same ones the submit handler writes back.
            Map<String, String> infos = writeCase.getInfos();
            final EditText zs = ButterKnife.findById(this, R.id.zs);

            final EditText xbs = ButterKnife.findById(this, R.id.xbs);
            final EditText jws = ButterKnife.findById(this, R.id.jws);

            final EditText czyj = ButterKnife.findById(this, R.id.czyj);
            if (infos != null) {
                if (zs != null) {
                    zs.setText(infos.get("zhusu"));
                }

                if (xbs != null) {
                    xbs.setText(infos.get("xianbingshi"));
                }

                if (jws != null) {
                    jws.setText(infos.get("jiwangshi"));
                }
                if (czyj != null) {
                    czyj.setText(infos.get("chuzhiyijian"));
                }
            }

            View view = ButterKnife.findById(this, R.id.btn_write_case);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String zsString = "";
                        if (zs != null) {
                            zsString = zs.getText().toString();
                            // Only zs and czyj are required. An empty one shows a prompt and stops
                            // the submit, while a field missing from the layout skips its check
                            // and sends an empty string.
                            if (zsString.isEmpty()) {
                                showTips("主诉");
                                return;
                            }
                        }


                        String czyjString = "";
                        if (czyj != null) {
                            czyjString = czyj.getText().toString();
                            if (czyjString.isEmpty()) {
                                showTips("处置意见");
                                return;
                            }
                        }

                        String xbsString = "";
                        if (xbs != null) {
                            xbsString = xbs.getText().toString();
                        }

                        String jwsString = "";
                        if (jws != null) {
                            jwsString = jws.getText().toString();
                        }

                        // The state is sent twice: as display text under huanzhebingqing, and as
                        // its list index in the update call.
                        String bq = "";
                        if (hzbq != null) {
                            bq = hzbq.getText().toString();
                        }

                        Map<String, String> map = new HashMap<>();
                        map.put("zhusu", zsString);
                        map.put("huanzhebingqing", bq);
                        map.put("xianbingshi", xbsString);
                        map.put("jiwangshi", jwsString);
                        map.put("chuzhiyijian", czyjString);
                        String hzbqString = hzbq.getText().toString();
                        // Position of the selected state; the list size if none matches
                        int index = 0;
                        // Matches the label text back to its position; for example, items A, B, C
                        // with label B give index 1, which is sent as the string "1".
                        while (index < selectItems.size() && !hzbqString.equals(selectItems.get(index))) {
                            index++;
                        }
                        presenter.updateWriteCaseInfo(updateOrderId,
                                (index + ""), map);
                    }
                });
            }

        }
    }

    /**
     * Wraps the field label into the prompt text shown in a dialog.
     */
    private void showTips(String msg) {
        ToastUtil.getInstance(this).showPromptDialog("请填写" + msg + "项.");
    }

    /**
     * Presenter progress hooks, mapped onto BaseActivity's loading view.
     */
    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    @Override
    public void onGetInfoSuccess(WriteCase writeCase) {
        initView(writeCase);
    }

    /**
     * A load error only shows a toast, and the form stays empty.
     */
    @Override
    public void onGetInfoFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    /**
     * Both branches close the screen; RESULT_OK is set only when written is false, which is the
     * case where start launched the screen for a result.
     */
    @Override
    public void onUpdateInfoSuccess() {
        Intent intent = getIntent();
        if (intent != null) {
            boolean written = intent.getBooleanExtra(KEY_WRITTEN, false);
            if (written) {
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }

        } else {
            finish();
        }
    }

    @Override
    public void onUpdateInfoFailure(String error) {
        // Only a toast is shown; the screen stays open with the entered text.
        ToastUtil.getInstance(this).makeText(error);
    }

    /**
     * When written is true, the screen opens plainly and no result is expected. When it is false,
     * the screen opens for a result under REQUEST_CODE so the caller can detect a saved case.
     */
    public static void start(Activity activity, String id, boolean written) {
        Intent intent = new Intent(activity, WriteCaseActivity.class);
        intent.putExtra(KEY_ORDER_ID, id);
        intent.putExtra(KEY_WRITTEN, written);
        if (written) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * True only when both match; for example, RESULT_CANCELED with REQUEST_CODE gives false.
     */
    public static boolean checkWrittenCase(int requestCode, int resultCode) {
        return resultCode == RESULT_OK && requestCode == REQUEST_CODE;
    }

    /**
     * True for any return from this screen, whatever the result code.
     */
    public static boolean backFromWriteCase(int requestCode) {
        return requestCode == REQUEST_CODE;
    }

    /**
     * Adapts the state list and label to PopupWindowBuilder. The builder reads context and data,
     * creates rows through newView and newViewHolder, and select writes the chosen entry into the
     * label.
     */
    private static class Callback implements PopupWindowBuilder.Callback<String> {

        private List<String> selectItems;

        private Context context;

        private TextView hzbq;

        Callback(List<String> selectItems, Context context, TextView hzbq) {
            this.selectItems = selectItems;
            this.context = context;
            this.hzbq = hzbq;
        }

        @Override
        public Context context() {
            return context;
        }

        @Override
        public List<String> data() {
            return selectItems;
        }

        @Override
        public void select(int index) {
            hzbq.setText(selectItems.get(index));
        }

        @Override
        public View newView(ViewGroup parent) {
            // Inflated against parent to get its layout params but not attached, since
            // attachToRoot is false.
            return LayoutInflater.from(context()).inflate(R.layout.activity_write_case_popup_item_layout, parent, false);
        }

        @Override
        public PopupWindowBuilder.ViewHolder<String> newViewHolder(View view) {
            return new VH(view);
        }

        private static class VH extends PopupWindowBuilder.ViewHolder<String> {

            private TextView textView;

            public VH(View view) {
                super(view);
                textView = ButterKnife.findById(view, R.id.text);
            }

            @Override
            public void update(String s) {
                super.update(s);
                // Null-checked in case the row layout lacks the text id.
                if (textView != null) {
                    textView.setText(s);
                }
            }
        }

    }
}
