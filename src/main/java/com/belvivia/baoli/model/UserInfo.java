/*
 * Plain holder of eighteen string fields, each with a getter and a setter and no logic, so every
 * field starts null and nothing checks, trims or converts a value. None is transient, so Gson
 * writes and reads all of them together.
 */
package com.belvivia.baoli.model;

/**
 * The signed-in user, as the backend sends it and as SharePreferenceUtil keeps it (Gson).
 */
public class UserInfo {

    /**
     * id and token are separate strings; nothing here ties the token to the id or records when it
     * was issued.
     */
    private String id;
    private String token;
    private String phone;
    private String nickName;
    private String trueName;
    /**
     * gender is text, not an enum, so any value the sender uses is kept as is.
     */
    private String gender;
    /**
     * birthday is a plain string; no date format is parsed or enforced here.
     */
    private String birthday;
    private String headPortrait;
    /**
     * hasPassword and isRegister are strings, not booleans, so callers compare text, and a missing
     * value is null rather than false.
     */
    private String hasPassword;
    private String isRegister;
    /**
     * enterpriseId and enterpriseName are set independently, so nothing keeps the name in step
     * with the id.
     */
    private String enterpriseId;
    private String enterpriseName;
    private String regionId;
    private String mcHostId;
    /**
     * The four abb fields are independent of token and id; replacing one set leaves the other
     * unchanged.
     */
    private String abbToken;
    private String abbUserId;
    private String abbAccountId;
    private String abbAccountPwd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(String hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getMcHostId() {
        return mcHostId;
    }

    public void setMcHostId(String mcHostId) {
        this.mcHostId = mcHostId;
    }

    public String getAbbToken() {
        return abbToken;
    }

    public void setAbbToken(String abbToken) {
        this.abbToken = abbToken;
    }

    public String getAbbUserId() {
        return abbUserId;
    }

    public void setAbbUserId(String abbUserId) {
        this.abbUserId = abbUserId;
    }

    public String getAbbAccountId() {
        return abbAccountId;
    }

    public void setAbbAccountId(String abbAccountId) {
        this.abbAccountId = abbAccountId;
    }

    public String getAbbAccountPwd() {
        return abbAccountPwd;
    }

    public void setAbbAccountPwd(String abbAccountPwd) {
        this.abbAccountPwd = abbAccountPwd;
    }
}
