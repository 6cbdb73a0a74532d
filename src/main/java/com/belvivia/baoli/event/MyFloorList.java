package com.belvivia.baoli.event;

import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList;

import java.util.List;

/**
 * The gateway's floors (its primary areas). Posted for the building-automation map.
 */
public class MyFloorList {

    private List<AreaPrimaryList.Recv.PrimaryArea> primaryAreaList;

    public void setPrimaryAreaList(List<AreaPrimaryList.Recv.PrimaryArea> primaryAreaList) {
        this.primaryAreaList = primaryAreaList;
    }
}
