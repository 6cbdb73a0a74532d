package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

/**
 * Stand-in for the intercom SDK's house bean. state: "0" pending, "1" approved, "2" refused.
 */
public class HouseInfo {
    private String houseId;
    private String communityId;
    private String communityName;
    private String buildingName;
    private String unitName;
    private String houseName;
    private String state;

    public String getHouseId() {
        return houseId;
    }

    public String getCommunityId() {
        return communityId;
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

    public String getHouseName() {
        return houseName;
    }

    public String getState() {
        return state;
    }
}
