/*
 * Runs the doctor search for the view: startRequest sends one page request on an IO thread and the
 * result comes back on the main thread through onSuccess or onError, both of which clear the
 * in-flight flag. A successful model updates membership, agreement address and type, then its list
 * is shown only if the view's keyword still matches the searched one; otherwise page one is loaded
 * for the new text.
 */
package com.health.patient.binhai;

import android.text.TextUtils;

import com.google.common.base.Strings;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbsPagingLoadSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SearchInChargeDoctorsPresenter
        extends AbsPagingLoadSingleObserverPresenter<InChargeDoctor, SearchInChargeDoctorsContract.View, SearchInChargeDoctorsModel>
        implements SearchInChargeDoctorsContract.Presenter {

    private boolean isMembership;
    private String serviceAgreementAddress;
    private int type;
    /**
     * Guarded by searchLock; true from startRequest until onSuccess or onError, and any
     * startRequest call made while it is true is ignored.
     */
    private boolean inRequesting = false;
    private final Object searchLock = new Object();

    private String searchKeyWord;
    private int privilegeId;
    private SearchInChargeDoctorsDataSource dataSource;

    @Inject
    public SearchInChargeDoctorsPresenter(BinHaiMembershipApi binHaiMembershipApi) {
        dataSource = new SearchInChargeDoctorsDataSource(binHaiMembershipApi);
    }

    @Override
    protected void startRequest(String... queryParams) {
        synchronized (searchLock) {
            if (inRequesting) {
                return;
            }
        }

        synchronized (searchLock) {
            inRequesting = true;
        }

        // queryParams[0] is the keyword and must be present; a second value is parsed as the
        // privilege id, e.g. ("heart", "7") gives 7, and without it the id is -1.
        searchKeyWord = queryParams[0];

        if (queryParams.length > 1) {
            privilegeId = Integer.valueOf(queryParams[1]);
        } else {
            privilegeId = -1;
        }
        // Page size is fixed at 20; pageIndex comes from the paging base class.
        dataSource.searchInChargeDoctors(privilegeId, searchKeyWord, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    public void onSuccess(@NonNull SearchInChargeDoctorsModel model) {
        // The flag is cleared before the base handling, so any new request started while the
        // result is processed is not ignored as in flight.
        unlocked();
        super.onSuccess(model);
    }

    @Override
    protected void onNetworkRequestSuccess(SearchInChargeDoctorsModel model) {
        // 数据源接口返回数据为空，则显示错误页面
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }
        isMembership = model.isMember();
        serviceAgreementAddress = model.getUrl();
        type = model.getType();
        // The agreement UI is told it succeeded only when the address is neither null nor empty.
        view.refreshServiceAgreementUI(!Strings.isNullOrEmpty(serviceAgreementAddress));
        refreshSearchResult(model.getList());
    }

	/**
	 * 刷新搜索结果
	 */
	private void refreshSearchResult(List<InChargeDoctor> newDataList) {
		String newInputText = view.getSearchKeyWord().trim();
		// A change typed while the request ran makes the result stale: with "ab" searched and
		// "abc" now shown the list is dropped and page one loads for "abc", while "ab " still
		// matches "ab" after trimming.
		if (TextUtils.equals(newInputText, searchKeyWord)) {
			// A null list is shown as empty.
			List<InChargeDoctor> currentList = newDataList == null ? Collections.<InChargeDoctor>emptyList() : newDataList;
			view.setFilterStr(searchKeyWord);
			// 成功返回，刷新显示出搜索结果
			refreshUI(currentList);
		} else {
			loadFirstPage(false, newInputText);
		}
	}

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        unlocked();
    }

    private void unlocked() {
        synchronized (searchLock) {
            inRequesting = false;
        }
    }

    @Override
    public boolean isMembership() {
        return isMembership;
    }

    @Override
    public String getServiceAgreementAddress() {
        return Strings.nullToEmpty(serviceAgreementAddress);
    }

    @Override
    public Integer getType() {
        // The int is boxed; it is 0 until the first non-null response.
        return type;
    }

}
