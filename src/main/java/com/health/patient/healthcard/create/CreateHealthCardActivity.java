/*
 * Screen for creating a health card, with two tabs in a ViewPager: one for typing the details and
 * one for taking a picture of an identity document. It implements ICreateCardRequest (createCard,
 * pickCardImg) and turns each call into a CreateHealthCardActivityRequest for the injected
 * presenter, whose replies arrive in onSuccess or onFailure. The picture path runs in order:
 * pickCardImg starts the camera with a file target, onActivityResult shows the picture and sends
 * an upload request, the upload reply gives an image url that is sent as a read-info request, and
 * that reply fills the picture tab through notification. pickedPicture is kept across re-creation
 * through the saved-instance bundle.
 */
package com.health.patient.healthcard.create;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.consultation.face.confirm.ImageTextUploadPicturesResultModel;
import com.health.patient.helper.Presenter;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.patientbase.MyFragmentPagerAdapter;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreateHealthCardActivity extends PatientBaseActivity
        implements Presenter.View<CreateHealthCardActivityResult>, ICreateCardRequest {
    /**
     * Request code that onActivityResult matches to pick out the camera's reply.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Bundle key under which the path of pickedPicture survives re-creation.
     */
    private static final String KEY_PICKED_PICTURE = "picked_picture";

    @Inject
    Presenter<CreateHealthCardActivityResult> presenter;
    /**
     * File the camera writes into. It is set by pickCardImg and read again in onActivityResult,
     * possibly after the activity has been recreated.
     */
    private File pickedPicture;
    /**
     * The picture tab, held through its INotification interface so that replies can fill its
     * fields; it stays null if the layout has no ViewPager.
     */
    private INotification notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the picture path before the layout is built, so that a camera result delivered
        // to a recreated activity still finds its file.
        if (savedInstanceState != null) {
            final String picturePath = savedInstanceState.getString(KEY_PICKED_PICTURE);
            if (picturePath != null) {
                pickedPicture = new File(picturePath);
            }
        }
        this.setContentView(R.layout.acitivity_health_card_create_layout);
        this.decodeSystemTitle("建卡", backClickListener);
        // initViewPager runs before injection, so presenter is still null here; nothing in it may
        // send a request.
        initViewPager();

        // Builds the component with this activity as both the context and the view, then fills
        // presenter.
        DaggerCreateHealthCardActivityComponent.builder()
                .createHealthCardActivityModule(new CreateHealthCardActivityModule(this, this))
                .build()
                .inject(this);
     }

    protected void initViewPager() {
        final ViewPager viewPager = ButterKnife.findById(this, R.id.viewPage);
        if (viewPager != null) {
            final ArrayList<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(new FragmentManualInput());
            // After a re-creation the pager shows the restored picture tab, so it is the one told.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
            FragmentPickPicture fragment = restored instanceof FragmentPickPicture ? (FragmentPickPicture) restored : new FragmentPickPicture();
            notification = fragment;
            fragmentList.add(fragment);

            // The pager opens on the first tab, so the titles start in the tab-0 state.
            refreshTitleUi(0);

            viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
            // Keeps the title colours in step when the user swipes between tabs.
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        }
    }

    /**
     * Highlights the title for currIndex and greys the other. Click listeners are set again on
     * each call, replacing the earlier ones.
     */
    protected void refreshTitleUi(int currIndex) {
        TextView doctor_service_title = ButterKnife.findById(this, R.id.title1);
        doctor_service_title.setOnClickListener(new TxListener(0));
        View doctor_service_title_bottom_line = ButterKnife.findById(this, R.id.title1_bottom_line);

        TextView doctor_schedule_title = ButterKnife.findById(this, R.id.title2);
        doctor_schedule_title.setOnClickListener(new TxListener(1));
        View doctor_schedule_title_bottom_line = ButterKnife.findById(this, R.id.title2_bottom_line);

        // Any index other than 0 takes the else branch; for example, refreshTitleUi(1) gives
        // title2 the primary colour and a visible underline, while title1 gets the normal tab
        // colour and a hidden underline.
        if (currIndex == 0) {
            doctor_service_title.setTextColor(getResources().getColor(com.health.im.R.color.primary));
            doctor_service_title_bottom_line.setVisibility(View.VISIBLE);

            doctor_schedule_title.setTextColor(getResources().getColor(com.seldafen.R.color.tab_normal_font_color));
            doctor_schedule_title_bottom_line.setVisibility(View.INVISIBLE);

        } else {
            doctor_schedule_title.setTextColor(getResources().getColor(com.health.im.R.color.primary));
            doctor_schedule_title_bottom_line.setVisibility(View.VISIBLE);

            doctor_service_title.setTextColor(getResources().getColor(com.seldafen.R.color.tab_normal_font_color));
            doctor_service_title_bottom_line.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showLoading() {
        this.showLoadingView();
    }

    @Override
    public void hideLoading() {
        this.dismissLoadingView();
    }

    @Override
    public void onSuccess(CreateHealthCardActivityResult responder) {
        // Chooses a branch by result type; each branch reads only the field that the matching
        // result constructor fills, because the other fields are null.
        if (responder.type == CreateHealthCardActivityResult.TYPE_CREATE_CARD) {
            final CreateCardResultBean resultBean = responder.createCardResultBean;
            if (resultBean != null) {
                // A successful creation closes the screen; otherwise the server's info text is
                // shown and the form stays open.
                if (resultBean.success()) {
                    finish();
                } else {
                    ToastUtil.getInstance(this).makeText(resultBean.getInfo());
                }
            }
        } else if (responder.type == CreateHealthCardActivityResult.TYPE_READ_INFO) {
            if (notification != null) {
                // The recognised fields are passed in the order name, sex, nation, id number,
                // address.
                final IdCardInfoBean idCardInfoBean = responder.detailBean;
                notification.updateInfo(idCardInfoBean.getName(), idCardInfoBean.getSex(), idCardInfoBean.getNation(), idCardInfoBean.getId_card(), idCardInfoBean.getAddress());
            }
        } else if (responder.type == CreateHealthCardActivityResult.TYPE_UPLOAD) {
            // 调用上传读取信息请求
            if (responder.picturesResultModel != null) {
                final ImageTextUploadPicturesResultModel model = responder.picturesResultModel;
                if (model != null) {
                    // Only the first image of the upload reply is used; a null or empty list ends
                    // the chain without any further request.
                    final List<BaseImageInfo> list = model.getImageList();
                    if (list != null && !list.isEmpty()) {
                        final BaseImageInfo info = list.get(0);
                        if (info != null) {
                            // Second step of the picture path: the uploaded image's url is sent
                            // for recognition, and that reply comes back here as TYPE_READ_INFO.
                            presenter.sendRequest(CreateHealthCardActivityRequest.upReadInfo(info.getUrl()));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // A failed request of any type only shows the error text; nothing else on the screen
        // changes.
        ToastUtil.getInstance(this).makeText(error);
    }

    protected class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public MyOnPageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // TranslateAnimation(float fromXDelta, float toXDelta, float
            // fromYDelta, float toYDelta);
            Animation animation = new TranslateAnimation(0, 0, 0, 0);
            animation.setFillAfter(true);// true:图片停在动画结束位置 false：图片回到初始位置
            animation.setDuration(200);
            refreshTitleUi(position);
        }

    }

    /**
     * Click handler for a tab title; it moves the pager to the tab index it was built with.
     */
    public class TxListener implements View.OnClickListener {
        private final int index;

        public TxListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Looks the pager up on each click instead of holding a reference to it.
            ViewPager viewpager = (ViewPager) findViewById(R.id.viewPage);
            if (viewpager != null) {
                viewpager.setCurrentItem(index);
            }
        }
    }

    @Override
    public void createCard(String name, String gender, String nation, String id, String phone,
            String address) {
        // Sends a type-1 create request; its reply comes back to onSuccess as TYPE_CREATE_CARD.
        presenter.sendRequest(
                new CreateHealthCardActivityRequest(name, gender, nation, id, phone, address));
    }

    @Override
    public void pickCardImg() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can take a picture, a toast is shown and no file path is made.
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, com.health.im.R.string.msg_no_camera, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        String savePath = Environment.getExternalStorageDirectory().getPath();
        // The file name contains the current time in milliseconds, so each capture gets a new file
        // under Android/data/<package>/cache on external storage.
        String fileName = "camera-" + System.currentTimeMillis() + ".jpg";
        savePath += "/Android/data/" + getPackageName()
                + "/cache" + File.separator + fileName;
        pickedPicture = new File(savePath);
        // EXTRA_OUTPUT hands the camera a file uri to write the full picture into, which is why
        // onActivityResult reads the file and not the returned intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pickedPicture));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pickedPicture != null) {
            // Only the path is saved; the picture itself stays on storage.
            outState.putString(KEY_PICKED_PICTURE, pickedPicture.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                // pickedPicture is restored from saved state if the activity is recreated while
                // the camera is open.
                if (pickedPicture != null) {
                    // Shows the picture in the tab first, then starts the upload that leads to
                    // recognition.
                    if (notification != null) {
                        notification.updateImg(pickedPicture);
                        presenter.sendRequest(CreateHealthCardActivityRequest.uploadImg(pickedPicture.getPath()));
                    }
                }
            } else {
                // A cancelled or failed capture tries to delete any file the camera left behind;
                // the result of the delete is only logged.
                if (pickedPicture != null && pickedPicture.exists()) {
                    boolean flag = pickedPicture.delete();
                    Logger.d(getClass().getSimpleName(), "file delete result " + flag);
                }
            }
        }
    }

    public static void start(Context context) {
        // Delegates to NoCreateFeatureActivity.start, so callers of this method reach that screen
        // rather than this one.
        NoCreateFeatureActivity.start(context);
    }

    /**
     * Wires the agreement link and the tick box inside a given view; each part is skipped if the
     * view does not contain it.
     */
    public static void registerAgreement(View view) {
        final View agreement = ButterKnife.findById(view, R.id.agreement_name);
        if (agreement != null) {
            agreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rule page address is the host, then the runtime navigation path of the
                    // rule page, then query parameters for the app id, hospital guid and user
                    // token. It opens in the web screen with an empty title.
                    StringBuilder mStringBuilder = new StringBuilder(SystemFunction.getHost());
                    mStringBuilder
                            .append(SystemFunction
                                    .getRuntimeNavigationUrl("app/html/project/xinxiang/residentsCard/rule/"))
                            .append("?")
                            .append("appid=")
                            .append(SystemFunction.getAppId())
                            .append("&hospitalGuid=")
                            .append(AppSharedPreferencesHelper.getCurrentHospitalGuid())
                            .append("&token=")
                            .append(AppSharedPreferencesHelper.getCurrentUserToken());
                    IntentUtils.gotoWebActivity("", mStringBuilder.toString());
                }
            });
        }

        final ImageView check = ButterKnife.findById(view, R.id.agreement_checkbox_iv);
        if (check != null) {
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tick state lives only in this view's selected flag, so code that needs
                    // it has to read isSelected on the view.
                    check.setSelected(!check.isSelected());
                }
            });
        }
    }

}
