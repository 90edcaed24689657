/*
 * Started service that uploads the past seven days of step counts through a presenter and records
 * a successful upload for each day in preferences. startSaveRecords sends an intent whose force
 * flag decides whether an upload already done today is repeated. handleUploadStepRecords either
 * stops at once or builds the history from TodayStepDBHelper and hands it to the presenter as
 * JSON. The presenter answers through the View methods: success writes today's uploaded record and
 * stops the service, and an error logs and stops it.
 */
package com.belrofen.steps;

import static com.belrofen.steps.TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR;
import static com.belrofen.steps.TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR2;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldavio.http.HealthToolsApi;
import com.belrofen.steps.model.SaveStepsRecord;
import com.belrofen.steps.model.TodayStepData;
import com.belrofen.steps.records.SaveStepRecordsContract;
import com.belrofen.steps.records.SaveStepRecordsPresenter;
import com.belrofen.steps.records.StepHistoryData;
import com.seldafen.util.Logger;
import com.seldafen.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SaveStepRecordsService extends Service implements SaveStepRecordsContract.View {
	private static final String ACTION_SAVE_STEP_RECORDS = "com.belrofen.steps.action.save.records";
	private static final String EXTRA_FORCE_UPLOAD = "com.belrofen.steps.extra.force.upload";

	private final String TAG = this.getClass().getSimpleName();
	/**
	 * Created lazily on the first handled intent and reused for later starts while the service
	 * lives.
	 */
	private SaveStepRecordsPresenter saveStepRecordsPresenter;

	private TodayStepDBHelper dbHelper;

	public static void startSaveRecords(Context context, boolean isForceUpload) {
		Intent intent = new Intent(context, SaveStepRecordsService.class);
		intent.setAction(ACTION_SAVE_STEP_RECORDS);
		intent.putExtra(EXTRA_FORCE_UPLOAD, isForceUpload);
		context.startService(intent);
	}

	public SaveStepRecordsService() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		dbHelper = TodayStepDBHelper.getInstance(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onHandleIntent(intent);
		// START_STICKY lets the system restart the service after killing it and deliver a null
		// intent, which onHandleIntent ignores.
		return START_STICKY;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			if (TextUtils.equals(ACTION_SAVE_STEP_RECORDS, action)) {
				final boolean isForceUpload = intent.getBooleanExtra(EXTRA_FORCE_UPLOAD, false);
				handleUploadStepRecords(isForceUpload);
			}
		}
	}

	private void handleUploadStepRecords(boolean isForceUpload) {
		if (saveStepRecordsPresenter == null) {
			// The service is both the context for the API and the view the presenter reports to.
			saveStepRecordsPresenter = new SaveStepRecordsPresenter(this, new HealthToolsApi(this));
			saveStepRecordsPresenter.attachViewToPresenter(this);
		}
		if (isForceUpload) {
			uploadStepRecords();
		} else {
			// 如果今天已经上传，则不必再执行
			if (isUploaded()) {
				SaveStepRecordsService.this.stopSelf();
			} else {
				uploadStepRecords();
			}
		}
	}

	@Override
	public boolean isNetworkAvailable() {
		return Utils.isNetworkAvailable(this);
	}

	@Override
	public void showProgress() {
	}

	@Override
	public void hideProgress() {
	}

	@Override
	public void showErrorResponsePrompt(String promptMsg) {
		Logger.e(TAG, promptMsg);
		// An error writes no uploaded record, so the next non-forced start tries the upload again.
		stopSelf();
	}

	@Override
	public void onSaveStepRecordsFinish() {
		Logger.i(TAG, "Save step records successfully!");
		SaveStepsRecord saveStepsRecord = new SaveStepsRecord();
		// The yyyy-MM-dd pattern matches the one isUploaded uses when it compares this date with
		// today's.
		saveStepsRecord.setDate(TodayStepDateUtils.getCurrentDate(SAVE_STEPS_DATE_FORMAT_STR));
		saveStepsRecord.setUploaded(true);
		TodayStepPreferencesHelper.setUploadStepsRecord(this, JSONObject.toJSONString(saveStepsRecord));
		stopSelf();
	}

	@Override
	public boolean isFinishing() {
		return false;
	}

	/**
	 * 保存过去七天的记录
	 */
	private void uploadStepRecords() {
		// Each of the offsets 0 to 6 passed to getPastDate yields one entry, so the payload always
		// holds seven items, even when the database is empty.
		final int days = 7;
		List<TodayStepData> historySteps = getHistorySteps(days);
		List<StepHistoryData> stepHistoryDatas = new ArrayList<>();
		if (historySteps == null || historySteps.isEmpty()) {
			for (int i = 0; i < days; i++) {
				// With no stored rows, every day is sent with 0 steps.
				String dateYmd = TodayStepDateUtils.getPastDate(i, SAVE_STEPS_DATE_FORMAT_STR2);
				StepHistoryData stepHistoryData = new StepHistoryData(dateYmd, String.valueOf(0));
				stepHistoryDatas.add(stepHistoryData);
			}
		} else {
			for (int i = 0; i < days; i++) {
				// The lookup key uses yyyy-MM-dd, while the uploaded date uses the second pattern
				// with year, month and day markers.
				String dateYMD = TodayStepDateUtils.getPastDate(i, SAVE_STEPS_DATE_FORMAT_STR);
				long steps = 0;
				// Every day is looked up among the stored rows; a day without a row is sent as 0.
				if (!historySteps.isEmpty()){
					TodayStepData temp = new TodayStepData();
					temp.setDateYmd(dateYMD);
					// indexOf matches through TodayStepData.equals, so finding a row depends on
					// how that method compares a probe that holds only the date.
					int index = historySteps.indexOf(temp);
					if (-1 == index){
						steps = 0;
					} else {
						steps = historySteps.get(index).getStepsByDateYMD(dateYMD);
					}
				}
				String dateDescription = TodayStepDateUtils.getPastDate(i, SAVE_STEPS_DATE_FORMAT_STR2);
				StepHistoryData stepHistoryData = new StepHistoryData(dateDescription, String.valueOf(steps));
				stepHistoryDatas.add(stepHistoryData);
			}
		}
		saveStepRecordsPresenter.saveStepRecords(false, JSONArray.toJSONString(stepHistoryDatas));
	}

	private List<TodayStepData> getHistorySteps(int days) {
		List<TodayStepData> allSteps = dbHelper.queryLastDaysSteps(days);
		// Never returns null, so callers only need to check for an empty list.
		return allSteps == null ? new ArrayList<TodayStepData>() : allSteps;
	}

	/**
	 * 今天的步数是否已上传
	 *
	 * @return 是/否
	 */
	private boolean isUploaded() {
		String uploadSteps = TodayStepPreferencesHelper.getUploadStepsRecord(this);
		if (TextUtils.isEmpty(uploadSteps)) {
			return false;
		}
		SaveStepsRecord saveStepsRecord = JSONObject.parseObject(uploadSteps, SaveStepsRecord.class);
		final String currentDate = TodayStepDateUtils.getCurrentDate(SAVE_STEPS_DATE_FORMAT_STR);
		// Both conditions must hold: a record from an earlier day, or one not marked uploaded,
		// lets a new upload run.
		return TextUtils.equals(currentDate, saveStepsRecord.getDate()) && saveStepsRecord.isUploaded();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.i(TAG, "SaveStepRecordsService onDestroy");
		if (saveStepRecordsPresenter != null) {
			// The presenter exists only if an upload was handled; detaching drops its link to this
			// destroyed service.
			saveStepRecordsPresenter.detachViewFromPresenter();
		}
		dbHelper = null;
	}
}
