/*
 * Holds a signed-in patient's account data: platform identity, a login token and its expiry, chat
 * and video credentials for the patient and related service accounts, and basic profile fields.
 * The class is a plain Java-serializable holder with getters and setters. Its one piece of
 * behavior, createLoginResult, turns an instance into a JSON response string carrying code 0.
 */
package com.evtario.patientbase.bean;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.netease.NimAccount;
import com.evtario.mvp.articlelist.model.TimeInfo;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so birthdate and video_account must each be
 * null or of a serializable class; otherwise writing the account fails.
 */
public class PatientAccount implements Serializable {

    /**
     * 用户在平台中的唯一ID
     */
    private String user_guid;

    /**
     * 登陆凭据
     */
    private String login;

    /**
     * 用于用户登陆后的一段时间内操作，唯一标识用户，超过有效期后需重新登陆。
     */
    private String token;

    /**
     * token失效时间
     */
    private long expire;

    /**
     * 环信用户名
     */
    private String easemob_user;

    /**
     * 环信密码
     */
    private String easemob_password;

    /**
     * 患者所选择的医院ID
     */
    private String hospital_guid;

    /**
     * 名字
     */
    private String name;

    /**
     * The assistant and customer-service identifiers and chat user names are stored exactly as
     * given; no method here derives or checks them.
     */
    private String assistant_guid;

    private String assistant_easemob_user;

    private String customer_service_guid;

    private String customer_service_easemob_user;

    /**
     * 性别
     */
    private int gender;

    /**
     * 出生日期
     */
    private TimeInfo birthdate;

    /**
     * 年龄
     */
    private int age;

    /**
     * The getters for xbkp_user and xbkp_pwd return their values whatever ENABLE_XBKP holds;
     * nothing in this class ties the flag to them.
     */
    private boolean ENABLE_XBKP;
    private String xbkp_user;
    private String xbkp_pwd;
    private String customer_service_xbkp_user;

    private NimAccount video_account;

    public String getUser_guid() {
        return user_guid;
    }

    public void setUser_guid(String user_guid) {
        this.user_guid = user_guid;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returned as stored; the class itself never compares it with the clock.
     */
    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getEasemob_user() {
        return easemob_user;
    }

    public void setEasemob_user(String easemob_user) {
        this.easemob_user = easemob_user;
    }

    public String getEasemob_password() {
        return easemob_password;
    }

    public void setEasemob_password(String easemob_password) {
        this.easemob_password = easemob_password;
    }

    public String getHospital_guid() {
        return hospital_guid;
    }

    public void setHospital_guid(String hospital_guid) {
        this.hospital_guid = hospital_guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssistant_guid() {
        return assistant_guid;
    }

    public void setAssistant_guid(String assistant_guid) {
        this.assistant_guid = assistant_guid;
    }

    public String getAssistant_easemob_user() {
        return assistant_easemob_user;
    }

    public void setAssistant_easemob_user(String assistant_easemob_user) {
        this.assistant_easemob_user = assistant_easemob_user;
    }

    public String getCustomer_service_guid() {
        return customer_service_guid;
    }

    public void setCustomer_service_guid(String customer_service_guid) {
        this.customer_service_guid = customer_service_guid;
    }

    public String getCustomer_service_easemob_user() {
        return customer_service_easemob_user;
    }

    public void setCustomer_service_easemob_user(String customer_service_easemob_user) {
        this.customer_service_easemob_user = customer_service_easemob_user;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public TimeInfo getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(TimeInfo birthdate) {
        this.birthdate = birthdate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getXbkp_user() {
        return xbkp_user;
    }

    public void setXbkp_user(String xbkp_user) {
        this.xbkp_user = xbkp_user;
    }

    public String getXbkp_pwd() {
        return xbkp_pwd;
    }

    public void setXbkp_pwd(String xbkp_pwd) {
        this.xbkp_pwd = xbkp_pwd;
    }

    public String getCustomer_service_xbkp_user() {
        return customer_service_xbkp_user;
    }

    public void setCustomer_service_xbkp_user(String customer_service_xbkp_user) {
        this.customer_service_xbkp_user = customer_service_xbkp_user;
    }

    public boolean isENABLE_XBKP() {
        return ENABLE_XBKP;
    }

    public void setENABLE_XBKP(boolean ENABLE_XBKP) {
        this.ENABLE_XBKP = ENABLE_XBKP;
    }

    public NimAccount getVideo_account() {
        return video_account;
    }

    public void setVideo_account(NimAccount video_account) {
        this.video_account = video_account;
    }



    /**
     * Fixed so previously serialized accounts stay readable after compatible class changes;
     * without it the JVM computes a UID that shifts with almost any edit.
     */
    private static final long serialVersionUID = -1498732214176481108L;

    /**
     * Serializes the account with fastjson, which reads properties through the getters, and
     * splices the resulting object text into a wrapper. The output therefore begins
     * {"code":0,"data":{ and ends with }}. Plain concatenation works here only because
     * toJSONString already yields valid JSON for the data part.
     */
    public static String createLoginResult(PatientAccount info) {
        String str = JSONObject.toJSONString(info);
        return "{\"code\":0,\"data\":" + str + "}";
    }

}
