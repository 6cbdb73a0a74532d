/*
 * Holds four int values, one each for information ads, data bulletins, work tips and
 * announcements, each with a getter and setter.
 */
package com.belvivia.baoli.model.res;

public class UnReadMessageRes
{
    /**
     * All four fields are primitives, so any value that is never set reads as 0 rather than null.
     */
    private int informationAd;

    public int getInformationAd() {
        return informationAd;
    }

    public void setInformationAd(int informationAd) {
        this.informationAd = informationAd;
    }


    public int getDataBulletin() {
        return dataBulletin;
    }

    public void setDataBulletin(int dataBulletin) {
        this.dataBulletin = dataBulletin;
    }

    private int dataBulletin;

    public int getWorkTip() {
        return workTip;
    }

    public void setWorkTip(int workTip) {
        this.workTip = workTip;
    }

    private int workTip;

    public int getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(int announcement) {
        this.announcement = announcement;
    }

    private int announcement;
}
