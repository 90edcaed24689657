/*
 * Reports the outcome of a detail-screen request to the activity. type holds one of the three TYPE
 * constants. detailBean carries the parsed card only for TYPE_DETAIL and stays null for
 * set-default and remove results, which carry nothing else.
 */
package com.health.patient.healthcard.detail;

import java.io.Serializable;

public class HealthCardDetailResult implements Serializable {

  public static final int TYPE_DETAIL = 1;
  public static final int TYPE_SET_DEFAULT = 2;
  public static final int TYPE_REMOVE = 3;

  public final int type;
  public final HealthCardDetailBean detailBean;

  private HealthCardDetailResult(int type, HealthCardDetailBean detailBean) {

    this.type = type;
    this.detailBean = detailBean;
  }

  /**
   * Used for the set-default and remove results, which have no payload.
   */
  private HealthCardDetailResult(int type) {

    this.type = type;
    detailBean = null;
  }

  public static HealthCardDetailResult detailResult(HealthCardDetailBean detailBean) {

    return new HealthCardDetailResult(TYPE_DETAIL, detailBean);
  }

  public static HealthCardDetailResult setDefaultResult() {

    return new HealthCardDetailResult(TYPE_SET_DEFAULT);
  }

  public static HealthCardDetailResult removeResult() {

    return new HealthCardDetailResult(TYPE_REMOVE);
  }
}
