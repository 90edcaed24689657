/*
 * Holds the waiting-room reply, with its fields filled by name when the response's "data" object
 * is parsed. The header texts go to the title views, each list entry becomes an item card, and
 * serviceTele feeds the hotline card. It is Serializable with a fixed serialVersionUID.
 */
package com.health.patient.videodiagnosis.waitingroom;

import java.io.Serializable;
import java.util.List;

public class VideoDiagnosisWaitingRoomModel implements Serializable {

  private static final long serialVersionUID = -5535964248058432774L;

  private String headText;

  private String headTips;

  private List<VideoDiagnosisWaitingRoomItem> list;

  private String serviceTele;

  public String getHeadText() {
    return headText;
  }

  public void setHeadText(String headText) {
    this.headText = headText;
  }

  public String getHeadTips() {
    return headTips;
  }

  public void setHeadTips(String headTips) {
    this.headTips = headTips;
  }

  public List<VideoDiagnosisWaitingRoomItem> getList() {
    return list;
  }

  public void setList(
      List<VideoDiagnosisWaitingRoomItem> list) {
    this.list = list;
  }

  public String getServiceTele() {
    return serviceTele;
  }

  public void setServiceTele(String serviceTele) {
    this.serviceTele = serviceTele;
  }
}
