/*
 * Renders a bill card and keeps what is typed into it in fields, so the values outlive the views.
 * setConfirmationBill must come before render, because render reads the bill with no null check.
 * setVideoBill picks which title string render shows. Text watchers added in render copy each edit
 * back into mPhone and mSymptomDescription, and the getters return those values to whoever submits
 * the bill.
 */
package com.health.patient.confirmationbill.model;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The confirmation bill card. It keeps what the patient enters (mobile, symptoms) and the chosen
 * pictures, so a retained provider carries them over a configuration change.
 */
public class ConfirmationProvider extends CardProvider<ConfirmationProvider> {
    private ConfirmationBill mConfirmationBill;
    private String mPhone;
    private String mSymptomDescription;
    private final ArrayList<String> mPictPaths = new ArrayList<>();
    private boolean mVideoBill;

    public ConfirmationProvider(Activity activity) {
    }

    /**
     * The bill must not be null. Its mobile seeds mPhone only while mPhone is still null, so a
     * number the patient already typed is kept when a reloaded bill is set again.
     */
    public ConfirmationProvider setConfirmationBill(ConfirmationBill confirmationBill) {
        mConfirmationBill = confirmationBill;
        if (mPhone == null) {
            mPhone = confirmationBill.getPatient_mobile();
        }
        return this;
    }

    public ConfirmationBill getConfirmationBill() {
        return mConfirmationBill;
    }

    /**
     * One-way switch: nothing here resets it, so once it is set, every later render shows the
     * video title.
     */
    public void setVideoBill() {
        mVideoBill = true;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPatientMobile() {
        return mPhone;
    }

    public String getSymptomDescription() {
        return mSymptomDescription;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show up here.
     */
    public ArrayList<String> getPictPaths() {
        return mPictPaths;
    }

    /**
     * Copies into the final list instead of keeping the argument; a null argument leaves the list
     * empty.
     */
    public void setPictPaths(List<String> pictPaths) {
        mPictPaths.clear();
        if (pictPaths != null) {
            mPictPaths.addAll(pictPaths);
        }
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        ((TextView) ButterKnife.findById(view, R.id.bill_title)).setText(
                mVideoBill ? R.string.confirmation_bill_video : R.string.confirmation_bill_consult);
        ((TextView) ButterKnife.findById(view, R.id.doctor_name)).setText(mConfirmationBill.getDoctor_name());
        ((TextView) ButterKnife.findById(view, R.id.service_name)).setText(mConfirmationBill.getService_name());
        ((TextView) ButterKnife.findById(view, R.id.price)).setText(mConfirmationBill.getPrice());
        // The text is set before the watcher below is added, so restoring it does not reach that
        // watcher's afterTextChanged.
        EditText phone = ButterKnife.findById(view, R.id.phone);
        phone.setText(mPhone);
        phone.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  138  " is stored as "138"; the description below is kept
                // untrimmed.
                mPhone = s.toString().trim();
            }
        });
        EditText description = ButterKnife.findById(view, R.id.description);
        description.setText(mSymptomDescription);
        description.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mSymptomDescription = s.toString();
            }
        });
    }

    /**
     * Supplies empty bodies for the two TextWatcher callbacks that are not needed, so each
     * anonymous subclass only writes afterTextChanged.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
