/*
 * Pairs an API name string with params of any type; callers must check or cast params before use.
 */
package com.belvivia.baoli.model;

public class Web2Native {

    private String API;
    private Object params;

    public String getAPI() {
        return API;
    }

    public void setAPI(String API) {
        this.API = API;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }
}
