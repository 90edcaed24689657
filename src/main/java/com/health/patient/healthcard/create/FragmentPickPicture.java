/*
 * Drives the photo route for a card application. Tapping the card image asks the host to pick a
 * picture. The host answers through INotification: updateImg shows the chosen file with Glide, and
 * updateInfo stores the name, gender, nation, ID number and address in fields, shows them, and
 * swaps the tips layout for the info layout. Submit validates those stored fields, the phone
 * number typed on screen and the agreement state, then sends all six values through
 * ICreateCardRequest. Until updateInfo runs, the fields are null and submit stops at the name
 * check.
 */
package com.health.patient.healthcard.create;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.health.patient.helper.IdCard;
import com.huabei.ligong.R;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.ToastUtil;

import java.io.File;

public class FragmentPickPicture extends BaseFragment implements INotification {

    /**
     * Set only for a CreateHealthCardActivity host; when null, taps on the picture and valid
     * submissions do nothing.
     */
    private ICreateCardRequest request;

    private View rootView;

    /**
     * name through address hold what updateInfo delivered. Submit validates and sends these
     * fields, not the text in the views that display them.
     */
    private String name;

    private String gender;

    private String nation;

    private String idCard;

    private String address;

    /**
     * Phone is the only value read from the screen, and it is refreshed on each submit.
     */
    private String phone;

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
        rootView = inflater.inflate(R.layout.fragment_create_health_card_pick_picutre, container, false);

        View pickImg = ButterKnife.findById(rootView, R.id.card_picture);
        if (pickImg != null) {
            pickImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (request != null) {
                        request.pickCardImg();
                    }
                }
            });
        }

        CreateHealthCardActivity.registerAgreement(rootView);

        View create = ButterKnife.findById(rootView, R.id.apply_create);
        if (create != null) {
            create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An if-else chain, so only the first missing or invalid value gets a toast.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.getInstance(getContext()).makeText("姓名不能为空");
                    } else if (TextUtils.isEmpty(gender)) {
                        ToastUtil.getInstance(getContext()).makeText("性别不能为空");
                    } else if (TextUtils.isEmpty(nation)) {
                        ToastUtil.getInstance(getContext()).makeText("民族不能为空");
                    } else if (TextUtils.isEmpty(idCard)) {
                        ToastUtil.getInstance(getContext()).makeText("身份证号码不能为空");
                    } else if (!IdCard.verifyId18(idCard)) {
                        ToastUtil.getInstance(getContext()).makeText("身份证号码不合法");
                        return;
                    } else {
                        EditText tel = ButterKnife.findById(rootView, com.health.im.R.id.patient_phone_content);
                        if (tel != null) {
                            // The typed number is stored before it is checked, so a rejected
                            // number still replaces the previous value in the field.
                            phone = tel.getText().toString();
                            // Uses the same rule as the manual form: exactly 11 characters, with
                            // no digit check.
                            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                                ToastUtil.getInstance(getContext()).makeText("手机号码不合法");
                                return;
                            }
                        }
                        // Address is checked after phone, so a bad phone number is reported first
                        // even when the address is also empty.
                        if(TextUtils.isEmpty(address)){
                            ToastUtil.getInstance(getContext()).makeText("地址不能为空");
                        } else {
                            ImageView checkbox = ButterKnife.findById(rootView, R.id.agreement_checkbox_iv);
                            if (checkbox != null) {
                                if (!checkbox.isSelected()) {
                                    ToastUtil.getInstance(getContext()).makeText("请勾选阅读并同意《居民电子健康卡服务协议》");
                                    return;
                                }
                            }

                            if (request != null) {
                                // Arguments follow ICreateCardRequest's order: name, gender,
                                // nation, ID, phone, address.
                                request.createCard(name, gender, nation, idCard, phone, address);
                            }
                        }

                    }
                }
            });
        }

        return rootView;
    }

    @Override
    public void updateImg(File file) {
        // Targets card_picture, the same view whose click started the pick, so the chosen photo
        // appears where the user tapped.
        ImageView imageView = ButterKnife.findById(rootView, R.id.card_picture);
        if (imageView != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this).load(file).into(imageView);
        }
    }

    @Override
    public void updateInfo(String name, String gender, String nation, String idCard, String address) {
        // Stored before the views are touched; these fields, not the views, are what submit
        // checks.
        this.name = name;
        this.gender = gender;
        this.nation = nation;
        this.idCard = idCard;
        this.address = address;
        TextView nameView = ButterKnife.findById(rootView, com.health.im.R.id.patient_name_content);
        if (nameView != null) {
            nameView.setText(name);
        }
        TextView genderView = ButterKnife.findById(rootView, com.health.im.R.id.patient_sex_content);
        if (genderView != null) {
            genderView.setText(gender);
        }
        TextView nationView = ButterKnife.findById(rootView, R.id.patient_nation_content);
        if (nationView != null) {
            nationView.setText(nation);
        }
        TextView idCardView = ButterKnife.findById(rootView, R.id.patient_id_content);
        if (idCardView != null) {
            idCardView.setText(idCard);
        }
        TextView addressView = ButterKnife.findById(rootView, com.health.im.R.id.patient_address_content);
        if (addressView != null) {
            addressView.setText(address);
        }

        // The details become visible only once the first updateInfo call has hidden the tips and
        // shown the info layout.
        View tipsLayout = ButterKnife.findById(rootView, R.id.tips_layout);
        if (tipsLayout != null) {
            tipsLayout.setVisibility(View.GONE);
        }

        View infoLayout = ButterKnife.findById(rootView, R.id.info_layout);
        if (infoLayout != null) {
            infoLayout.setVisibility(View.VISIBLE);
        }

    }
}
