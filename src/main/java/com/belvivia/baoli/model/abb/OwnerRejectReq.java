/*
 * Carries a record id, an int state and a userId; no constructor exists, so the strings start null
 * and state starts at 0.
 */
package com.belvivia.baoli.model.abb;

public class OwnerRejectReq {

    private String id;
    private int state;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
