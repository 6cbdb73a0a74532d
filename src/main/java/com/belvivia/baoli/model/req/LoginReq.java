/*
 * Holds the fields of a login request: an integer login mode, a phone number, a password and a
 * verification code.
 */
package com.belvivia.baoli.model.req;

public class LoginReq {

    /**
     * The mode is a plain int with no values defined here; fields start as null or 0, and nothing
     * in this class ties the mode to the credential that is filled.
     */
    private int loginMode;
    private String phone;
    private String password;
    private String verificationCode;

    public int getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
