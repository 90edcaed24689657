/*
 * Fills the three presenter fields of a RecyclerSummaryActivity from Dagger providers.
 * injectMembers rejects a null activity, then takes one object from each provider and assigns them
 * in a fixed order: summary, family-and-star-doctor, advertising. The static inject helpers each
 * set a single field from a provider passed in by the caller. create is a static shortcut to the
 * constructor.
 */
package com.health.patient.tabsummary;

import com.health.patient.summary.SummaryPresenterImpl;
import com.health.patient.tabsummary.localbanner.GetAdvertisingInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerSummaryActivity_MembersInjector implements MembersInjector<RecyclerSummaryActivity> {
    /**
     * One provider per injected field; all three are fixed at construction and read again on every
     * injectMembers call.
     */
    private final Provider<SummaryPresenterImpl> summaryPresenterProvider;
    private final Provider<FamilyAndStarDoctorPresenterImpl> familyAndStarDoctorPresenterProvider;
    private final Provider<GetAdvertisingInfoPresenter> getAdvertisingInfoPresenterProvider;

    public RecyclerSummaryActivity_MembersInjector(Provider<SummaryPresenterImpl> summaryPresenterProvider, Provider<FamilyAndStarDoctorPresenterImpl> familyAndStarDoctorPresenterProvider, Provider<GetAdvertisingInfoPresenter> getAdvertisingInfoPresenterProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, with a NullPointerException when injectMembers calls get on it.
        assert summaryPresenterProvider != null;
        this.summaryPresenterProvider = summaryPresenterProvider;
        assert familyAndStarDoctorPresenterProvider != null;
        this.familyAndStarDoctorPresenterProvider = familyAndStarDoctorPresenterProvider;
        assert getAdvertisingInfoPresenterProvider != null;
        this.getAdvertisingInfoPresenterProvider = getAdvertisingInfoPresenterProvider;
    }

    /**
     * Static factory with the same arguments and checks as the constructor, returned as the
     * MembersInjector interface.
     */
    public static MembersInjector<RecyclerSummaryActivity> create(Provider<SummaryPresenterImpl> summaryPresenterProvider, Provider<FamilyAndStarDoctorPresenterImpl> familyAndStarDoctorPresenterProvider, Provider<GetAdvertisingInfoPresenter> getAdvertisingInfoPresenterProvider) {
        return new RecyclerSummaryActivity_MembersInjector(summaryPresenterProvider, familyAndStarDoctorPresenterProvider, getAdvertisingInfoPresenterProvider);
    }

    @Override
    public void injectMembers(RecyclerSummaryActivity instance) {
        // The null check happens before any provider is asked, so a null activity makes no
        // provider call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called once per field per injection; whether each call yields a new or shared
            // presenter depends on how that provider is bound.
            instance.summaryPresenter = this.summaryPresenterProvider.get();
            instance.familyAndStarDoctorPresenter = this.familyAndStarDoctorPresenterProvider.get();
            instance.getAdvertisingInfoPresenter = this.getAdvertisingInfoPresenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these helpers do no null check: a null instance fails on the field
     * write with a NullPointerException.
     */
    public static void injectSummaryPresenter(RecyclerSummaryActivity instance, Provider<SummaryPresenterImpl> summaryPresenterProvider) {
        instance.summaryPresenter = summaryPresenterProvider.get();
    }

    public static void injectFamilyAndStarDoctorPresenter(RecyclerSummaryActivity instance, Provider<FamilyAndStarDoctorPresenterImpl> familyAndStarDoctorPresenterProvider) {
        instance.familyAndStarDoctorPresenter = familyAndStarDoctorPresenterProvider.get();
    }

    public static void injectGetAdvertisingInfoPresenter(RecyclerSummaryActivity instance, Provider<GetAdvertisingInfoPresenter> getAdvertisingInfoPresenterProvider) {
        instance.getAdvertisingInfoPresenter = getAdvertisingInfoPresenterProvider.get();
    }
}
