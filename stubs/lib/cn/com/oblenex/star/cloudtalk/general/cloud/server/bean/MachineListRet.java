package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import java.util.List;

/**
 * Stand-in for the intercom SDK's device-list reply.
 */
public class MachineListRet extends BaseRet {
    private List<MachineInfo> deviceList;

    public List<MachineInfo> getDeviceList() {
        return deviceList;
    }
}
