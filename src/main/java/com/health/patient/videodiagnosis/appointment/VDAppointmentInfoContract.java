/*
 * Groups the MVP roles of the video diagnosis booking screen. The presenter takes a doctor guid
 * and a selected time, the data source turns them into one asynchronous result, and the view
 * receives that result piece by piece.
 */
package com.health.patient.videodiagnosis.appointment;

import com.health.patient.videodiagnosis.AppointmentTime;
import com.health.patient.videodiagnosis.schedule.VDDoctorInfo;
import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

import java.util.List;

/**
 * 视频诊断的预约界面
 */

public interface VDAppointmentInfoContract {
    interface Presenter extends BasePresenter<View> {
        void getAppointmentInfo(boolean showProgress,String doctorGuid,String selectedTime);
    }

    /**
     * Generic over the result type, so an implementation returns one RxJava Single that either
     * emits a single value or fails.
     */
    interface DataSource<T> {
        Single<T> getAppointmentInfo(String doctorGuid,String selectedTime);
    }

    /**
     * The presenter calls the refresh methods in turn for one loaded result and calls onDataLoaded
     * last.
     */
    interface View extends NetworkRequestAbleView {
        //刷新医生信息
        void refreshDoctorInfo(VDDoctorInfo doctorInfo);
        //更新预约时间信息
        void refreshAppointmentTime(int defaultAppointTimeIndex,List<AppointmentTime> appointTimeList);
        //更新价格
        void refreshPrice(String priceAmount,String priceUnit);
        //更新友情提示
        void refreshTips(String tips);
        //更新就诊人信息
        void refreshTreatPeople(TreatPeopleInfo patientInfo);
        //请求数据成功
        void onDataLoaded();
    }
}
