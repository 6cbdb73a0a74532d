/*
 * Carries one token string, null until setToken is called.
 */
package com.belvivia.baoli.model.res;

public class RefreshTokenRes {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
