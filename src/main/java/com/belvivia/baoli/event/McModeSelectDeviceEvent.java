package com.belvivia.baoli.event;

import com.taltatro.mqtt.sdk.bean.device.DeviceList;

import java.util.List;

/**
 * The devices picked for a mode (scene), handed back to the mode's editor.
 */
public class McModeSelectDeviceEvent {

    private List<DeviceList.Recv.Device> selectList;

    public List<DeviceList.Recv.Device> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<DeviceList.Recv.Device> selectList) {
        this.selectList = selectList;
    }
}
