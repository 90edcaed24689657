/*
 * Holds the two view objects given at construction and exposes them to Dagger as bindings, so
 * presenters that need a summary view or a family-and-star-doctor view receive these instances.
 */
package com.health.patient.tabsummary;

import android.support.annotation.NonNull;

import com.health.patient.summary.SummaryContact;

import dagger.Provides;

@dagger.Module
public class RecyclerSummaryPresenterModule {

    private final SummaryContact.SummaryView summaryView;
    private final FamilyAndStarDoctorContract.View familyAndStarDoctorView;

    public RecyclerSummaryPresenterModule(@NonNull SummaryContact.SummaryView summaryView, @NonNull FamilyAndStarDoctorContract.View familyAndStarDoctorView) {
        this.summaryView = summaryView;
        this.familyAndStarDoctorView = familyAndStarDoctorView;
    }

    @Provides
    @NonNull
    SummaryContact.SummaryView provideSummaryView() { return summaryView; }

    @Provides
    @NonNull
    FamilyAndStarDoctorContract.View provideFamilyAndStarDoctorView() { return familyAndStarDoctorView; }
}
