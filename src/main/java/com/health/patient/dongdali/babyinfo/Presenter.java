/*
 * Runs the vaccine baby info requests for the view. Each call shows loading, sends an HTTP request
 * with the current user token, and passes a Listener tagged with the request type. The Listener
 * hides loading and routes the reply to the matching view callback. The presenter holds no state
 * beyond the view and the request helper.
 */
package com.health.patient.dongdali.babyinfo;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineBabyInfo;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;

public class Presenter implements Contract.Presenter {
	private Contract.View mView;
	private final EvtarioHttpRequestUtil mRequest;

	public Presenter(Context context, Contract.View view) {
		mView = view;
		mRequest = new EvtarioHttpRequestUtil(context);
	}

	@Override
	public void getBabyInfo() {
		mView.showLoading();
		mRequest.getVaccineBabyInfo(AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(mView, Listener.TYPE_GET_INFO));
	}

	@Override
	public void modifyVaccineBabyInfo(VaccineBabyInfo info, int type) {
		mView.showLoading();
		// The date interval and the add-or-modify flag go out as strings, and the type is the
		// caller's ADD or MODIFY value unchanged.
		mRequest.upgradeVaccineBabyInfo(info.getName(), "" + info.getDateInterval(), info.getSex(),
				"" + type, AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(mView,
						Listener.TYPE_UPDATE_INFO));
	}

	private static final class Listener extends HttpRequestListener {

		private static final int TYPE_GET_INFO = 1;
		private static final int TYPE_UPDATE_INFO = 2;
		private final Contract.View mView;
		private int mType;

		Listener(Contract.View view, int type) {
			mView = view;
			mType = type;
		}

		@Override
		public void onSuccess(String result) {
			mView.hideLoading();
			if (TYPE_UPDATE_INFO == mType) {
				mView.onModifyVaccineBabyInfoSuccess();
			} else if (TYPE_GET_INFO == mType) {
				// The record sits under the reply's data key. A reply whose sex, name and date
				// string are all empty is reported as null, which the view treats as no baby saved
				// yet.
				JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
				VaccineBabyInfo babyInfo = JSonUtils.parseObjectWithoutException(data.toJSONString(),
						VaccineBabyInfo.class);
				if (babyInfo != null && TextUtils.isEmpty(babyInfo.getSex()) && TextUtils.isEmpty(
						babyInfo.getName()) && TextUtils.isEmpty(babyInfo.getDateString())) {
					babyInfo = null;
				}
				mView.onGetVaccineBabyInfoSuccess(babyInfo);
			}
		}

		@Override
		public boolean onFailure(int type, String msg) {
			mView.hideLoading();
			if (TYPE_UPDATE_INFO == mType) {
				mView.onModifyVaccineBabyInfoFailure(msg);
			} else if (TYPE_GET_INFO == mType) {
				mView.onGetVaccineBabyInfoFailure(msg);
			}
			return true;
		}
	}
}
