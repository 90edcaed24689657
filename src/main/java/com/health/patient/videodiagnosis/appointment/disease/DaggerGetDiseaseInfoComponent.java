/*
 * Wires the dependencies of FillInDiseaseInfoFragment in a chain. An activity Context from
 * ActivityContextModule feeds the VideoDiagnosisApi from VideoDiagnosisApiModule, which feeds
 * GetDiseaseInfoPresenter, which is then injected into the fragment. The builder must receive an
 * ActivityContextModule before build. The API module is created with its no-argument constructor
 * when none is supplied. The context and API providers are wrapped in DoubleCheck, so each is
 * created once per component and shared. The presenter provider is not wrapped, so it makes a new
 * presenter each time it is asked.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import android.content.Context;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.health.patient.videodiagnosis.VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerGetDiseaseInfoComponent implements GetDiseaseInfoComponent {
  private Provider<Context> provideActivityContextProvider;  
  private  Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;  
  private  Provider<GetDiseaseInfoPresenter> getDiseaseInfoPresenterProvider;  
  private  MembersInjector<FillInDiseaseInfoFragment> fillInDiseaseInfoFragmentMembersInjector;  
  
  private DaggerGetDiseaseInfoComponent(Builder builder) {  
    assert builder != null;  
    initialize(builder);  
  }  
  
  public static Builder builder() {  
    return new Builder();  
  }  

  /**
   * Order matters here: each provider is built from the ones assigned on the lines above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.provideActivityContextProvider = DoubleCheck.provider(ActivityContextModule_ProvideActivityContextFactory.create(builder.activityContextModule));
    this.provideVideoDiagnosisApiProvider = DoubleCheck.provider(VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(builder.videoDiagnosisApiModule, provideActivityContextProvider));
    this.getDiseaseInfoPresenterProvider = GetDiseaseInfoPresenter_Factory.create(MembersInjectors.<GetDiseaseInfoPresenter>noOp(), provideVideoDiagnosisApiProvider);
    this.fillInDiseaseInfoFragmentMembersInjector = FillInDiseaseInfoFragment_MembersInjector.create(getDiseaseInfoPresenterProvider);
  }

  @Override
  public void inject(FillInDiseaseInfoFragment fragment) {
    // Sets the fragment's injected members, here the presenter, taken from the unwrapped presenter
    // provider.
    fillInDiseaseInfoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VideoDiagnosisApiModule videoDiagnosisApiModule;
    private ActivityContextModule activityContextModule;
    
    private Builder() {
    }
    
    /**
     * A missing activity context module throws IllegalStateException naming the module, while a
     * missing API module is filled with a default.
     */
    public GetDiseaseInfoComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (videoDiagnosisApiModule == null) {
        this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
      }
      return new DaggerGetDiseaseInfoComponent(this);
    }
    
    /**
     * A null argument is rejected with NullPointerException by checkNotNull instead of being
     * stored.
     */
    public Builder videoDiagnosisApiModule(VideoDiagnosisApiModule videoDiagnosisApiModule) {
      this.videoDiagnosisApiModule = Preconditions.checkNotNull(videoDiagnosisApiModule);
      return this;
    }
    
    /**
     * Same null check as above, so build only ever sees a module that was set non-null.
     */
    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
