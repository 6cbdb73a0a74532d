/*
 * Holds a token string and its token type, with getters and setters whose names keep the
 * underscores of the fields hik_token and hik_token_type.
 */
package com.belvivia.baoli.model.res;

public class HikTokenRes {

    /**
     * hik_token : <HIK_TOKEN>
     * hik_token_type : PRODUCE_TOKEN
     */

    private String hik_token;
    private String hik_token_type;

    public String getHik_token() {
        return hik_token;
    }

    public void setHik_token(String hik_token) {
        this.hik_token = hik_token;
    }

    public String getHik_token_type() {
        return hik_token_type;
    }

    public void setHik_token_type(String hik_token_type) {
        this.hik_token_type = hik_token_type;
    }

}
