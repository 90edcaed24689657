/*
 * Serializable data holder for one waiting room entry: order id, doctor, department, appointment
 * time, waiting number, a content text and an int type. It has only plain getters and setters and
 * no checks.
 */
package com.health.patient.videodiagnosis.waitingroom;

import java.io.Serializable;

/**
 * One entry of the waiting room list; type picks which status line ItemProvider shows.
 */
public class VideoDiagnosisWaitingRoomItem implements Serializable {

  /**
   * A fixed version id keeps earlier serialized forms readable while the fields stay the same.
   */
  private static final long serialVersionUID = 1L;

  private int type;

  private String orderId;

  private String doctorName;

  private String departmentName;

  private String appointTime;

  /**
   * The waiting number is kept as a String, just as received.
   */
  private String waitingNum;

  private String content;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public String getDepartmentName() {
    return departmentName;
  }

  public void setDepartmentName(String departmentName) {
    this.departmentName = departmentName;
  }

  public String getAppointTime() {
    return appointTime;
  }

  public void setAppointTime(String appointTime) {
    this.appointTime = appointTime;
  }

  public String getWaitingNum() {
    return waitingNum;
  }

  public void setWaitingNum(String waitingNum) {
    this.waitingNum = waitingNum;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
