/*
 * Holds a title with an int hasNoRead value, both set in the constructor and changeable
 * afterwards.
 */
package com.belvivia.baoli.model;

public class WebTitleBean {
    private String title;
    /**
     * An int, not a boolean, so callers define its allowed values.
     */
    private int hasNoRead;

    public WebTitleBean(String title, int hasNoRead) {
        this.title = title;
        this.hasNoRead = hasNoRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHasNoRead() {
        return hasNoRead;
    }

    public void setHasNoRead(int hasNoRead) {
        this.hasNoRead = hasNoRead;
    }
}
