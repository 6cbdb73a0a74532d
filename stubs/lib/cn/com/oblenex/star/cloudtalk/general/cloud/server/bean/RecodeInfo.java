package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

/**
 * Stand-in for the intercom SDK's alarm, call or unlock record.
 */
public class RecodeInfo {
    private String buildingName;
    private String unitName;
    private String deviceNo;
    private String deviceTypeName;
    private String callDt;
    private String talkLenght;
    private String unlockTypeId;

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getCallDt() {
        return callDt;
    }

    public String getTalkLenght() {
        return talkLenght;
    }

    public String getUnlockTypeId() {
        return unlockTypeId;
    }
}
