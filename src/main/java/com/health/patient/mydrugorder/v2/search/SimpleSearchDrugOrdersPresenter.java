/*
 * Looks up a patient by mobile number and reports a complete match to the view. loadFirstPage or
 * reload stores the mobile and calls loadData, which checks the network, shows the content and
 * optional progress, then requests page pageIndex of PAGE_SIZE through the interactor. The
 * interactor answers through onSuccess or onFailure, and both ignore the answer once the view is
 * finishing. A successful body is parsed by getModel and checked by parseModel before
 * onSearchDrugOrdersSuccess is called.
 */
package com.health.patient.mydrugorder.v2.search;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

/**
 * Реализация IPresenter.
 * */
public class SimpleSearchDrugOrdersPresenter implements SearchDrugOrdersContract.SimplePresenter, NetworkRequestListener {
	private static final int PAGE_SIZE = 20; // Размер страницы в списке для запроса.

	private final String TAG = this.getClass().getSimpleName();
	private final SearchDrugOrdersContract.Interactor interactor;
	private final SearchDrugOrdersContract.SimpleView view;
	private Context context;
	private String mobile;

	/**
	 * Only loadFirstPage resets this to 1, and nothing in this class increments it, so reload
	 * resends the current page.
	 */
	private int pageIndex = 1;

	public SimpleSearchDrugOrdersPresenter(SearchDrugOrdersContract.SimpleView view, Context context) {
		this.view = view;
		this.context = context;

		interactor = new SearchDrugOrdersInteractorImpl(context);
	}

	@Override
	public void loadFirstPage(boolean showProgress, String mobile) {
		this.mobile = mobile;

		pageIndex = 1;
		loadData(showProgress);
	}

	@Override
	public void reload(boolean showProgress, String mobile) {
		this.mobile = mobile;

		loadData(showProgress);
	}

	private void loadData(boolean showProgress) {
		if (view.isNetworkAvailable()) {
			view.showContentView();

			if (showProgress) {
				view.showProgress();
			}

			sendNetworkRequest();
		} else
			view.showNoInternetView();
	}

	/**
	 * Результат запроса получен успешно. Возвращается body.
	 *
	 * @param result Реузультат запроса в теле.
	 */
	@Override
	public void onSuccess(String result) {
		// Once the view is finishing, the response is dropped without touching any UI.
		if (view.isFinishing()) {
			Logger.d(TAG, "View is finishing!");
			return;
		}

		view.hideProgress();
		parseModel(result);
	}

	/**
	 * Во время запроса, произошла ошибка. Возвращается сообщение ошибки.
	 *
	 * @param error Сообщение ошибки.
	 */
	@Override
	public void onFailure(String error) {
		if (view.isFinishing()) {
			Logger.d(TAG, "View is finishing!");
			return;
		}

		// The error view is shown with the server's message, then progress is hidden.
		view.showErrorResponseView();
		view.showErrorResponsePrompt(error);
		view.hideProgress();
	}

	private void sendNetworkRequest() {
		// An empty mobile sends nothing, and progress shown by loadData is hidden here.
		if (TextUtils.isEmpty(mobile)) {
			Logger.e(getClass().getSimpleName() + ": Mobile is empty!");
			view.hideProgress();
		} else {
			interactor.searchDrugOrders(mobile, pageIndex, PAGE_SIZE, this);
		}
	}

	private void parseModel(String result) {
		parseModel(getModel(result));
	}

	/**
	 * Парсинг модели результата теле.
	 *
	 * @param searchDrugOrdersModel Объект результата запроса.
	 */
	private void parseModel(SearchDrugOrdersModel searchDrugOrdersModel) {
		// There are four outcomes. A null model shows the error view. No patient shows the
		// query-failed prompt. A patient with an empty mobile or name shows the error view. Only a
		// patient with both values reaches onSearchDrugOrdersSuccess.
		if (searchDrugOrdersModel == null) {
			view.showErrorResponseView();
			Logger.e(TAG, "Invalid data,drugOrdersModel is null!");
		} else if (!searchDrugOrdersModel.hasPaitent()) {
			view.showErrorResponsePrompt(context.getString(R.string.query_patient_failed));
		} else {
			// This local mobile shadows the field, so the number used for the request is left
			// unchanged.
			String mobile = searchDrugOrdersModel.getMobile();
			String patientName = searchDrugOrdersModel.getPatientName();

			if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(patientName)) {
				view.showErrorResponseView();
			} else {
				view.onSearchDrugOrdersSuccess(searchDrugOrdersModel);
			}
		}
	}

	/**
	 * Returns null when the body cannot be parsed or has no "data" object, because the catch-all
	 * branch absorbs the failure.
	 */
	private SearchDrugOrdersModel getModel(String result) {
		SearchDrugOrdersModel model = null;

		try {
			JSONObject resultJSON = JSONObject.parseObject(result);
			JSONObject data = resultJSON.getJSONObject("data");

			model = JSonUtils.parseObjectWithoutException(data.toJSONString(), SearchDrugOrdersModel.class);
		} catch (JSONException ex) {
			Logger.e(TAG, "JSONException:" + ex.getMessage());
		} catch (Exception e) {
			Logger.e(TAG, "Exception:" + e.getMessage());
		}

		return model;
	}
}
