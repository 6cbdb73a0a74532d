/*
 * A name and value pair with an optional headUrl; the two-argument constructor leaves headUrl
 * null, and the empty one leaves all three null.
 */
package com.belvivia.baoli.model;

public class InformationBean {

    private String name;
    private String value;
    private String headUrl;

    public InformationBean() {
    }

    public InformationBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
