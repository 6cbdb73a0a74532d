/*
 * Bundles a phone number, a code and a type string, all set in one constructor call.
 */
package com.belvivia.baoli.model.req;

public class CheckVerifyReq {

    private String phone;
    private String code;
    private String type;

    /**
     * No no-argument constructor exists, so any code that builds this class must supply all three
     * values, though each may be null.
     */
    public CheckVerifyReq(String phone, String code, String type) {
        this.phone = phone;
        this.code = code;
        this.type = type;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
