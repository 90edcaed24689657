/*
 * Collects a visit person, a written description and up to nine pictures, then sends them with the
 * doctor guid from the launch intent. The urls list is the shared state: the picture strip reads
 * its size and items through the helper methods, uploads append to it, deletes remove from it, and
 * submit sends it as it stands. Picked files are uploaded as soon as the picker returns, so a
 * picture appears and is submitted only after its upload succeeds. The person arrives by event
 * from the person picker and must be set before submit goes ahead.
 */
package com.health.patient.networkhospital.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtario.appbase.util.DefaultImagePreview;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Person;
import com.evtario.patientbase.event.SelectPersonEvent;
import com.health.patient.networkhospital.Presenter;
import com.health.patient.networkhospital.list.DiseaseOrderListActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.huabei.ligong.R;
import com.multi_image_selector.ImagePickerSelection;
import com.multi_image_selector.MultiImageSelectorActivity;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.AddPictureLinearLayout;
import com.seldavio.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies to an internet-hospital doctor (diagnoseApply): the visit person from the person picker,
 * the described illness and pictures uploaded as they are picked; a sent application opens the
 * disease order list.
 */
public class DiseaseApplyActivity extends PatientBaseActivity implements Presenter.ProgressView,
        Presenter.UploadImgView, Presenter.SubmitView, AddPictureLinearLayout.PicturePickHelper {

    /**
     * Intent extra holding the doctor guid, read again from the intent at submit time.
     */
    private static final String KEY_DOCTOR_GUID = "doctor_guid";
    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_PICK_PICTURES = 20001;
    /**
     * Cap on pictures; the picker is asked only for the slots still free.
     */
    private static final int PICTURE_MAX_COUNT = 9;

    private Presenter presenter;
    /**
     * Null until a SelectPersonEvent arrives; submit refuses to send while it is null.
     */
    private Person person;
    /**
     * Holds what successful uploads return. It backs the picture strip and is sent with submit, so
     * pictures are optional and the list may be empty.
     */
    private final List<String> urls = new ArrayList<>();
    private AddPictureLinearLayout pictures;

    public static void start(Context context, String doctorGuid) {
        Intent intent = new Intent(context, DiseaseApplyActivity.class);
        intent.putExtra(KEY_DOCTOR_GUID, doctorGuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_apply);
        decodeSystemTitle(R.string.disease_apply_title, backClickListener);
        // Passes this activity for the view roles it implements and null for the other three
        // arguments.
        presenter = new Presenter(this, this, this, null, null, null, this);
        pictures = findById(R.id.img_list);
        // Lets the strip pull its count, images and delete or preview actions from this activity.
        pictures.setHelper(this);
        findById(R.id.patient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 4 asks the picker for a person; the choice returns as a SelectPersonEvent.
                Bundle bd = new Bundle();
                bd.putInt("type", 4);
                // The current choice, null on the first pick, is handed to the picker.
                bd.putParcelable("registerCard_info", person);
                startActivityBase(RegistrationPeopleActivity.class, bd);
            }
        });
        findById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed, so a description of only spaces counts as empty.
        String describe = ((EditText) findById(R.id.describe)).getText().toString().trim();
        // The description is checked before the person, so with both missing only the description
        // hint is shown.
        if (TextUtils.isEmpty(describe)) {
            ToastUtil.getInstance(this).makeText(R.string.consult_description_hint);
        } else if (person == null) {
            ToastUtil.getInstance(this).makeText(R.string.please_choose_treat_people);
        } else {
            presenter.submit(getIntent().getStringExtra(KEY_DOCTOR_GUID), describe, urls, person.getId(),
                    person.getId_card());
        }
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    @Override
    public void onSubmitSuccess(String orderId) {
        // The returned order id is not used; the form is finished so going back does not return to
        // an already sent application.
        DiseaseOrderListActivity.start(this);
        finish();
    }

    @Override
    public void onSubmitFailure(String reason) {
        ToastUtil.getInstance(this).makeText(reason);
    }

    @Override
    public void onUploadSuccess(List<String> uploaded) {
        // Appends, so later batches add to earlier ones; the strip is told to redraw from the
        // list.
        urls.addAll(uploaded);
        pictures.notifyDataChanges();
    }

    @Override
    public void onUploadFailure(String reason) {
        ToastUtil.getInstance(this).makeText(reason);
    }

    @Override
    public void openPickActivity() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // Requests only the free slots: with 3 pictures already uploaded the picker allows 6 more.
        intent.putExtra("max_select_count", PICTURE_MAX_COUNT - urls.size());
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_PICK_PICTURES);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public int getMaxCount() {
        return PICTURE_MAX_COUNT;
    }

    @Override
    public void initImage(ImageView imageView, int position) {
        ImageUtils.setImage(urls.get(position), imageView, com.health.im.R.drawable.default_image);
    }

    @Override
    public void deleteItemAt(int position) {
        // Removing a picture frees a slot that the next picker launch will offer.
        urls.remove(position);
        pictures.notifyDataChanges();
    }

    @Override
    public void previewAt(int position) {
        // The preview gets a copy of the list, so later changes to urls do not affect it.
        new DefaultImagePreview().preview(position, new ArrayList<>(urls), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_PICTURES) {
            // The shared selection is read before discard clears it for the next pick; an empty
            // selection starts no upload.
            List<String> paths = ImagePickerSelection.getInstance().getList();
            ImagePickerSelection.getInstance().discard();
            if (!paths.isEmpty()) {
                presenter.uploadImg(paths);
            }
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof SelectPersonEvent) {
            // Replaces any earlier choice and shows the new person's name in the patient field.
            person = ((SelectPersonEvent) event).mPerson;
            ((TextView) findById(R.id.patient)).setText(person.getPatient_name());
        }
        // The base class still receives every event, including this one.
        super.onEventMainThread(event);
    }
}
