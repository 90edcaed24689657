package com.health.patient.binhai.select;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerSelectBHMembershipCardComponent implements SelectBHMembershipCardComponent {
  /**
   * The builder holds no module state, so it is only checked for null and not stored.
   */
  private DaggerSelectBHMembershipCardComponent(Builder builder) {

    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SelectBHMembershipCardComponent create() {
    return builder().build();
  }

  @Override
  public void inject(SelectBHMembershipCardActivity selectBHMembershipCardActivity) {
    // No bindings are generated for the activity, so injection does nothing; the activity builds
    // its own presenter view afterwards.
    MembersInjectors.<SelectBHMembershipCardActivity>noOp()
        .injectMembers(selectBHMembershipCardActivity);
  }

  public static final class Builder {
    private Builder() {}

    public SelectBHMembershipCardComponent build() {
      return new DaggerSelectBHMembershipCardComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance was not created.
     *     BinHaiMembershipApiModule is provided only by the default constructor, therefore this
     *     method is not needed. Simply removing this call will fix your error.
     */
    @Deprecated
    public Builder binHaiMembershipApiModule(BinHaiMembershipApiModule binHaiMembershipApiModule) {
      // The module argument is only null-checked and then dropped, so the component never holds
      // it.
      Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not created.
     *     ActivityContextModule is provided only by the default constructor, therefore this method
     *     is not needed. Simply removing this call will fix your error.
     */
    @Deprecated
    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
