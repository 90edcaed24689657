/*
 * Declares the source that yields the doctors model as a Single.
 */
package com.health.patient.videodiagnosis.schedule;

import io.reactivex.Single;

public interface VideoDiagnosisDoctorsContract {

    interface DataSource {
        Single<VDDoctorsModel> getVideoDiagnosisDoctors(String token, String days, String diseasesId);
    }
}
