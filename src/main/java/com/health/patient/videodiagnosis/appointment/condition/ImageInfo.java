/*
 * Image entry for the condition screen that adds two tags to the base image info: a view type
 * (user picture or add-picture button) and an address type (network, SD card path or drawable
 * resource id). The static builders set both tags together so the is* checks agree with each
 * other. generateAddPictureViewData makes the add button, generateSDCardPathData makes a locally
 * chosen file, and generateNetworkPathData relabels an existing entry as a server image.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.evtario.appbase.bean.BaseImageInfo;

public class ImageInfo extends BaseImageInfo {

    /**
     * 存放图片数据时有两种类型：1、用户选择的图片；2、添加图片按钮
     */
    private final static int TYPE_USER_SELECT_PICTURE = 0;
    private final static int TYPE_ADD_PICTURE_ICON = 1;
    /**
     * New instances count as a user-selected picture unless the view type is changed.
     */
    private int viewType = TYPE_USER_SELECT_PICTURE;
    /**
     * Set by generateAddPictureViewData together with the drawable address type.
     */
    private int imageResId;
    /**
     * 图片地址类型：1、网络路径 2、本地sdcard路径 3、Drawable Id
     */
    private final static int PICTURE_PATH_NETWORK = 1;
    private final static int PICTURE_PATH_SD_CARD = 2;
    private final static int PICTURE_PATH_DRAWABLE = 3;
    /**
     * Defaults to 0, which matches none of the three path constants, so isNetworkPath,
     * isSDCardPath and isDrawablePath all return false until it is set.
     */
    private int pictureAddressType;
    /**
     * 如果是本地Sdcard图片，则该变量记录图片路径
     */
    private String imageSdcardPath;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getPictureAddressType() {
        return pictureAddressType;
    }

    public void setPictureAddressType(int pictureAddressType) {
        this.pictureAddressType = pictureAddressType;
    }

    public String getImageSdcardPath() {
        return imageSdcardPath;
    }

    public void setImageSdcardPath(String imageSdcardPath) {
        this.imageSdcardPath = imageSdcardPath;
    }

    /**
     * The setter accepts any int, so a value other than the two view-type constants makes both
     * isAddPictureView and isUserSelectPicView false.
     */
    public boolean isAddPictureView() {
        return TYPE_ADD_PICTURE_ICON == viewType;
    }

    public boolean isUserSelectPicView() {
        return viewType == TYPE_USER_SELECT_PICTURE;
    }

    public boolean isNetworkPath() {
        return PICTURE_PATH_NETWORK == pictureAddressType;
    }

    public boolean isSDCardPath() {
        return PICTURE_PATH_SD_CARD == pictureAddressType;
    }

    public boolean isDrawablePath() {
        return PICTURE_PATH_DRAWABLE == pictureAddressType;
    }

    /**
     * 生成添加图片资源的ImageInfo数据模型（注意：pictureAddressType数据的赋值）
     */
    public static ImageInfo generateAddPictureViewData(int resId) {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setViewType(TYPE_ADD_PICTURE_ICON);
        imageInfo.setPictureAddressType(PICTURE_PATH_DRAWABLE);
        imageInfo.setImageResId(resId);
        return imageInfo;
    }

    /**
     * 生成Sdcard图片数据模型
     *
     * @param imagePath 本地sdcard图片路径
     */
    public static ImageInfo generateSDCardPathData(String imagePath) {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setViewType(TYPE_USER_SELECT_PICTURE);
        imageInfo.setPictureAddressType(PICTURE_PATH_SD_CARD);
        imageInfo.setImageSdcardPath(imagePath);
        return imageInfo;
    }

    /**
     * 更新某一个数据的图片路径类型
     */
    public static ImageInfo generateNetworkPathData(ImageInfo imageInfo) {
        // Changes the given object in place and returns that same instance; base fields such as
        // the URL are left as they are, and a null argument throws.
        imageInfo.setViewType(TYPE_USER_SELECT_PICTURE);
        imageInfo.setPictureAddressType(PICTURE_PATH_NETWORK);
        return imageInfo;
    }
}
