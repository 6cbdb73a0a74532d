/*
 * One list row: an int id, an int icon and a title set by the constructor, plus showTips, which
 * starts false and changes only through setShowTips; every field also has a setter.
 */
package com.belvivia.baoli.model;

public class MineListBean {

    private int id;
    private int icon;
    private String title;
    private boolean showTips;

    public MineListBean(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }
}
