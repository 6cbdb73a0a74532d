/*
 * Bundles a phone number, a code and a new password, all given to its single constructor.
 */
package com.belvivia.baoli.model.req;

public class ModifyPwdReq {

    private String phone;
    private String code;
    private String password;

    /**
     * With no no-argument constructor, each caller must pass all three values; the setters can
     * replace any of them afterwards.
     */
    public ModifyPwdReq(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
