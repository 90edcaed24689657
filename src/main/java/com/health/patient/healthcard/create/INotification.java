/*
 * Callbacks through which the host pushes a chosen card photo and the card holder's details into
 * the picture form.
 */
package com.health.patient.healthcard.create;

import java.io.File;

public interface INotification {

    /**
     * 照片更新回调
     * @param imgPath
     */
    void updateImg(File imgPath);

    void updateInfo(String name, String gender, String nation, String idCard, String address);
}
