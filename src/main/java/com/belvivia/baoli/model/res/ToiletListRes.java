/*
 * Pairs a title with a list of BasDeviceListRes.ListBean entries, so one titled group can be
 * passed around as a unit.
 */
package com.belvivia.baoli.model.res;

import com.belvivia.baoli.model.BasDeviceListRes;

import java.util.List;

public class ToiletListRes
{
    private String title;

    /**
     * The list reference is stored as given, so later changes the caller makes to it show up
     * through getDataList.
     */
    public ToiletListRes(String title, List<BasDeviceListRes.ListBean> mlist)
    {
        this.title = title;
        this.mDataList = mlist;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public List<BasDeviceListRes.ListBean> getDataList()
    {
        return mDataList;
    }

    public void setDataList(List<BasDeviceListRes.ListBean> mDataList)
    {
        this.mDataList = mDataList;
    }

    private List<BasDeviceListRes.ListBean> mDataList;
}
