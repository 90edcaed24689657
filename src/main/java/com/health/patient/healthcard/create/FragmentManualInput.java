/*
 * Collects a health card application typed in by hand. Gender and nation are chosen in
 * SelectInfoActivity, whose answers arrive as events in onEventMainThread and are written back
 * into the form. The submit button runs createCard, which validates the fields top to bottom and
 * shows a toast at the first failure. A valid form goes to the host activity through
 * ICreateCardRequest. rootView is shared by the click handlers and the event handler.
 */
package com.health.patient.healthcard.create;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.helper.IdCard;
import com.health.patient.helper.selectinfo.SelectInfoActivity;
import com.huabei.ligong.R;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.ToastUtil;

public class FragmentManualInput extends BaseFragment {

    /**
     * Assigned in onAttach only when the host is a CreateHealthCardActivity; otherwise it stays
     * null and a valid form is not sent anywhere.
     */
    private ICreateCardRequest request;

    private View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CreateHealthCardActivity) {
            request = (ICreateCardRequest) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_health_card_manual_input, container, false);

        // Every lookup is null-checked, so a layout without a given row just loses that row's
        // click behaviour. The gender and several field IDs come from com.health.im.R, not this
        // app's R.
        View gender = ButterKnife.findById(view, com.health.im.R.id.patient_gender_rl);
        if (gender != null) {
            gender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads through rootView, which is assigned at the end of onCreateView, so it
                    // is set by the time a click arrives. The current text is passed on to the
                    // selector.
                    TextView genderContent = ButterKnife.findById(rootView, com.health.im.R.id.patient_sex_content);
                    if (genderContent != null) {
                        SelectInfoActivity.start4Gender(getContext(), genderContent.getText().toString());
                    }
                }
            });
        }
        View nation = ButterKnife.findById(view, R.id.patient_nation_ly);
        if (nation != null) {
            nation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView nationContent = ButterKnife.findById(rootView, R.id.patient_nation_content);
                    if (nationContent != null) {
                        SelectInfoActivity.start4Nation(getContext(), nationContent.getText().toString());
                    }
                }
            });
        }
        View createView = ButterKnife.findById(view, R.id.apply_create);
        if (createView != null) {
            createView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the local view, the same object stored in rootView below.
                    createCard(view);
                }
            });
        }

        // The picture form makes the same call, so both forms set up their agreement area the same
        // way.
        CreateHealthCardActivity.registerAgreement(view);

        rootView = view;
        return view;
    }

    /**
     * Checks run in form order: name, gender, nation, ID, phone, address, agreement. Each check
     * applies only when its view exists; a missing view leaves that value as "", and that "" can
     * reach createCard.
     */
    private void createCard(View view) {

        EditText nameEditText = ButterKnife.findById(view, com.health.im.R.id.patient_name_content);
        String name = "";
        if (nameEditText != null) {
            Editable editable = nameEditText.getText();
            name = editable.toString();
            // TextUtils.isEmpty treats null and "" as empty. A name of only spaces passes.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.getInstance(getContext()).makeText("姓名不能为空");
                return;
            }
        }

        TextView genderContent = ButterKnife.findById(view, com.health.im.R.id.patient_sex_content);
        String gender = "";
        if (genderContent != null) {
            gender = genderContent.getText().toString();
            if (TextUtils.isEmpty(gender)) {
                ToastUtil.getInstance(getContext()).makeText("性别不能为空");
                return;
            }
        }

        TextView nationContent = ButterKnife.findById(view, R.id.patient_nation_content);
        String nation = "";
        if (nationContent != null) {
            nation = nationContent.getText().toString();
            if (TextUtils.isEmpty(nation)) {
                ToastUtil.getInstance(getContext()).makeText("民族不能为空");
                return;
            }
        }

        EditText idContent = ButterKnife.findById(view, R.id.patient_id_content);
        String idCard = "";
        if (idContent != null) {
            idCard = idContent.getText().toString();
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.getInstance(getContext()).makeText("身份证号码不能为空");
                return;
            } else if (!IdCard.verifyId18(idCard)) {
                ToastUtil.getInstance(getContext()).makeText("身份证号码不合法");
                return;
            }
        }

        EditText tel = ButterKnife.findById(view, com.health.im.R.id.patient_phone_content);
        String phone = "";
        if (tel != null) {
            phone = tel.getText().toString();
            // Only the length is checked. The phone must be exactly 11 characters of any kind: a
            // 10-digit number is rejected, while 11 letters pass.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtil.getInstance(getContext()).makeText("手机号码不合法");
                return;
            }
        }

        EditText addressContent = ButterKnife.findById(view, com.health.im.R.id.patient_address_content);
        String address = "";
        if (addressContent != null) {
            address = addressContent.getText().toString();
            if (TextUtils.isEmpty(address)) {
                ToastUtil.getInstance(getContext()).makeText("地址不能为空");
                return;
            }
        }
        ImageView checkbox = ButterKnife.findById(view, R.id.agreement_checkbox_iv);
        if (checkbox != null) {
            // Consent is read from the selected state of the checkbox image, not from a CheckBox
            // widget.
            if (!checkbox.isSelected()) {
                ToastUtil.getInstance(getContext()).makeText("请勾选阅读并同意《居民电子健康卡服务协议》");
                return;
            }
        }

        if (request != null) {
            // Arguments follow ICreateCardRequest's order: name, gender, nation, ID, phone,
            // address.
            request.createCard(name, gender, nation, idCard, phone, address);
        }

    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof SelectInfoActivity.Message) {
            SelectInfoActivity.Message message = (SelectInfoActivity.Message) event;
            TextView textView = null;
            // Type 1 fills the gender text and type 2 fills the nation text; any other type leaves
            // textView null.
            if (message.type == 1) {
                textView = ButterKnife.findById(rootView, com.health.im.R.id.patient_sex_content);
            } else if (2 == message.type) {
                textView = ButterKnife.findById(rootView, R.id.patient_nation_content);
            }
            if (textView != null) {
                textView.setText(message.value);
                // Returning here keeps the event from the base handler only when a value was
                // actually written. Non-message events, unknown types and missing views all fall
                // through to super.
                return;
            }
        }
        super.onEventMainThread(event);
    }
}
