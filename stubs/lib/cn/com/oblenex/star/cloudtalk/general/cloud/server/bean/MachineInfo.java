package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

/**
 * Stand-in for the intercom SDK's device (door station) bean. online: "1" online, "0" offline.
 */
public class MachineInfo {
    private String deviceId;
    private String key;
    private String online;
    private String communityName;
    private String buildingName;
    private String unitName;
    private String deviceName;
    private String deviceTypeName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getKey() {
        return key;
    }

    public String getOnline() {
        return online;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }
}
