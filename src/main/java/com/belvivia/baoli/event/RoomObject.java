package com.belvivia.baoli.event;

import com.taltatro.mqtt.sdk.bean.area.AreaAllObject;

import java.util.List;

/**
 * The devices and scenes of one room. Posted for the building-automation map.
 */
public class RoomObject {

    private List<AreaAllObject.Recv.Objects.Object> devices;
    private List<AreaAllObject.Recv.Objects.Object> scenes;

    public void setDevices(List<AreaAllObject.Recv.Objects.Object> devices) {
        this.devices = devices;
    }

    public void setScenes(List<AreaAllObject.Recv.Objects.Object> scenes) {
        this.scenes = scenes;
    }
}
