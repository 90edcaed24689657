/*
 * Describes one request for the presenter. getType gives 1 for card creation, 2 for recognising a
 * picture and 3 for uploading one, and getValue looks up values by the KEY_ constants. The
 * six-argument constructor, or createCard, fills the form fields; uploadImg and upReadInfo fill
 * only the image fields and leave the form fields null.
 */
package com.health.patient.healthcard.create;

import com.health.patient.helper.Presenter;

public class CreateHealthCardActivityRequest implements Presenter.Request {
    public static final String KEY_NAME = "NAME";
    public static final String KEY_GENDER = "KEY_GENDER";
    public static final String KEY_NATION = "NATION";
    public static final String KEY_ID_CARD = "ID_CARD";
    public static final String KEY_PHONE = "PHONE";
    public static final String KEY_ADDRESS = "ADDRESS";
    public static final String KEY_IMG_URL = "URL";
    public static final String KEY_IMG_PATH = "PATH";
    // 1创建就诊卡 2图片识别 3上传图片
    private int type;
    private String name;
    private String gender;
    private String nation;
    private String idCard;
    private String phone;
    private String address;
    private String fileUrl;
    private String filePath;

    /**
     * Both picture requests store their argument under both keys: the upload reads KEY_IMG_PATH,
     * the read-info request KEY_IMG_URL.
     */
    private CreateHealthCardActivityRequest(String fileBase64, int type) {
        this.type = type;
        fileUrl = fileBase64;
        filePath = fileBase64;
    }

    public CreateHealthCardActivityRequest(String name, String gender, String nation, String idCard, String phone, String address) {
        type = 1;
        this.name = name;
        this.gender = gender;
        this.nation = nation;
        this.idCard = idCard;
        this.phone = phone;
        this.address = address;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getValue(String key) {
        // Switching on a null key throws NullPointerException. A key that is not listed, or one
        // whose field this request type leaves unset, returns null; for example,
        // getValue(KEY_NAME) on an uploadImg request gives null.
        switch (key) {
            case KEY_NAME:
                return name;
            case KEY_GENDER:
                return gender;
            case KEY_NATION:
                return nation;
            case KEY_ID_CARD:
                return idCard;
            case KEY_PHONE:
                return phone;
            case KEY_ADDRESS:
                return address;
            case KEY_IMG_URL:
                return fileUrl;
            case KEY_IMG_PATH:
                return filePath;

        }
        return null;
    }

    public static CreateHealthCardActivityRequest uploadImg(String path) {
        return new CreateHealthCardActivityRequest(path, 3);
    }

    /**
     * The activity passes the uploaded image's url here, and getValue returns it for KEY_IMG_URL.
     */
    public static CreateHealthCardActivityRequest upReadInfo(String path) {
        return new CreateHealthCardActivityRequest(path, 2);
    }

    public static CreateHealthCardActivityRequest createCard(String name, String gender, String nation, String idCard, String phone, String address) {
        return new CreateHealthCardActivityRequest(name, gender, nation, idCard, phone, address);
    }


}
