/*
 * Carries one health-card id and a request type to the presenter. The three factory methods fix
 * type 1 for details, 2 for set-default and 3 for remove, matching the cases that TrueInteractor
 * switches on.
 */
package com.health.patient.healthcard.detail;

import com.health.patient.helper.Presenter;

public class HealthCardDetailRequest implements Presenter.Request {

  public static final String KEY_ID = "ID";

  private String id;
  private int type;

  private HealthCardDetailRequest(String id, int type) {

    this.id = id;
    this.type = type;
  }

  @Override
  public int getType() {

    return type;
  }

  @Override
  public String getValue(String key) {

    // Only the key ID is answered; any other key gets null.
    if (KEY_ID.equals(key))
      return id;
    return null;
  }

  public static HealthCardDetailRequest getDetailRequest(String id) {

    return new HealthCardDetailRequest(id, 1);
  }

  public static HealthCardDetailRequest setDefaultRequest(String id) {

    return new HealthCardDetailRequest(id, 2);
  }

  public static HealthCardDetailRequest removeRequest(String id) {

    return new HealthCardDetailRequest(id, 3);
  }
}
