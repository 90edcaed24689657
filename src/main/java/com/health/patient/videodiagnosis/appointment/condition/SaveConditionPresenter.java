/*
 * Saves the condition form. savePatientInfo encodes the upload file paths, the existing image URLs
 * and the disease items as JSON strings, then passes them with the person id and description to
 * the base class's sendNetworkRequest. startRequest calls the data source with the same five
 * values in order and subscribes this presenter on the main thread. On success the view gets the
 * result model, or an error prompt when the model is null.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.health.im.R;
import com.seldavio.http.EvtarioRestClientUtil;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

public class SaveConditionPresenter extends AbsSimpleSingleObserverPresenter<SaveConditionContract.View, SaveConditionResultModel>
        implements SaveConditionContract.Presenter {

    private final SaveConditionDataSource dataSource;

    @Inject
    public SaveConditionPresenter(@Named("activityContext") Context context, EvtarioRestClientUtil restClientUtil) {
        super(context);
        // Builds its own data source from the injected client.
        this.dataSource = new SaveConditionDataSource(restClientUtil);
    }

    @Override
    public void savePatientInfo(boolean showProgressBar, String personId, String diseaseDescription, List<String> uploadFiles, List<String> networkPicUrls, List<PatientDiseaseInfoItem> diseaseList) {
        // Order matters: startRequest reads values[0] to values[4] by position as person id,
        // description, files, URLs and disease info.
        sendNetworkRequest(showProgressBar,
                personId,
                diseaseDescription,
                getUploadFilesJsonStr(uploadFiles),
                getNetworkPicUrlsJsonStr(networkPicUrls),
                getDiseaseInfoJsonStr(diseaseList));
    }

    @Override
    protected void startRequest(String... values) {
        String personId = values[0];
        // The person id is checked only here, after the encoding; an empty one just logs, so no
        // request is sent and the view gets no callback.
        if (TextUtils.isEmpty(personId)) {
            Logger.e(TAG, "personId is empty!");
            return;
        }
        // Subscription and delivery both run on the main thread, so the rest client's upload call
        // is started from there.
        dataSource.savePatientInfo(values[0], values[1], values[2], values[3], values[4])
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(SaveConditionResultModel model) {
        if (null == model) {
            Logger.e(TAG, "Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
            return;
        }
        // A response with a null image list is logged as "null".
        Logger.d(TAG, "Save condition successfully! response data :" + model.getImageList());
        view.onSavePatientInfoSuccess(model);
    }

    private String getNetworkPicUrlsJsonStr(List<String> networkPicUrls) {
        // A null list is encoded as "[]", never "null", so the data source always gets an array to
        // parse; the same holds for the upload files below.
        List<String> urls = networkPicUrls == null ? new ArrayList<String>() : networkPicUrls;
        return JSON.toJSONString(urls);
    }

    private String getUploadFilesJsonStr(List<String> files) {
        List<String> uploadFiles = files == null ? new ArrayList<String>() : files;
        return JSON.toJSONString(uploadFiles);
    }

    /**
     * 如果diseaseList里面没有选中的疾病ID且拓展信息都为空时，返回空的JSONArray "[]"
     */
    private String getDiseaseInfoJsonStr(List<PatientDiseaseInfoItem> diseaseList) {
        // Example: two items, the first with no ids and no extra text, the second with ids {"3"};
        // the loop stops at the second, and the whole list, both items, is serialized. A null
        // list, or one where no item has ids or text, sends "[]".
        if (diseaseList != null) {
            boolean uploadDiseaseInfo = false;
            for (PatientDiseaseInfoItem item : diseaseList) {
                Set<String> selectedDiseaseIds = item.getSelectedDiseaseIds();
                if (selectedDiseaseIds != null && selectedDiseaseIds.size() > 0) {
                    uploadDiseaseInfo = true;
                    break;
                }
                if (!TextUtils.isEmpty(item.getExtendInfo())) {
                    uploadDiseaseInfo = true;
                    break;
                }
            }
            if (uploadDiseaseInfo) {
                String diseaseListJsonStr = JSON.toJSONString(diseaseList);
                return diseaseListJsonStr;
            }
        }
        return "[]";
    }
}
