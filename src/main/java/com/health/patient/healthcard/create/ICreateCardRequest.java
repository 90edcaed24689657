/*
 * Host-side callbacks that both card forms use to start picking a picture and to submit a finished
 * application.
 */
package com.health.patient.healthcard.create;

public interface ICreateCardRequest {

    void pickCardImg();

    void createCard(String name, String gender, String nation, String idcard, String phone, String address);
}
