package com.belvivia.baoli.event;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;

import java.util.List;

/**
 * The gateway's device list (DeviceList.Recv, copied through its JSON), each device with the icon
 * and place that the map page gives it. Posted for the building-automation map.
 */
public class McDevice extends DataRecv {

    private List<Device> config;

    public List<Device> getConfig() {
        return config;
    }

    public static class Device extends DeviceList.Recv.Device {
        private String currentIcon;
        private String top;
        private String left;

        public void setCurrentIcon(String currentIcon) {
            this.currentIcon = currentIcon;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public void setLeft(String left) {
            this.left = left;
        }
    }
}
