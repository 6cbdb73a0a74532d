/*
 * Carries a phone number and a type string, both set through the only constructor and replaceable
 * by the setters.
 */
package com.belvivia.baoli.model.req;

public class VerificationReq {

    private String phone;
    private String type;

    public VerificationReq(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
