/*
 * Caches the user's house list fetched from the cloud server and answers address lookups from it.
 * The lazily created singleton starts an asynchronous fetch in its constructor; until the callback
 * stores the reply, or updateHouseList supplies a list, the cache is null and lookups return null
 * or "". All reads and writes hold one lock object, and the three query methods each join a
 * matching house's building, unit and house names with "-" and separate houses with commas.
 */
package com.belvivia.baoli;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerRequestCallBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet;

import com.belvivia.baoli.util.LogUtils;

import java.util.List;

public class HouseManage {
    private final String TAG = "HouseManage";
    /**
     * Read and written only under the class lock in getInstance.
     */
    private static HouseManage houseManage;
    private UserHouseRet userHouseRet = null;
    private Object lock = new Object();

    public static HouseManage getInstance() {
        synchronized (HouseManage.class) {
            if (houseManage == null) {
                houseManage = new HouseManage();
            }
            return houseManage;
        }
    }

    private HouseManage() {
        // The fetch is only started here; getInstance can return before the reply has been stored.
        refreshHouseList();
    }

    public void refreshHouseList() {
        CloudServerRequest.getHouseList(new ICloudServerRequestCallBack() {
            @Override
            public void onResult(boolean success, BaseRet baseRet) {
                if (success) {
                    synchronized (lock) {
                        // The whole reply is replaced, so a later successful fetch overwrites a
                        // list set through updateHouseList.
                        userHouseRet = (UserHouseRet) baseRet;
                    }
                } else {
                    // On failure the previously cached reply is left as it was.
                    LogUtils.e("refreshHouseList fail!");
                }

            }
        });
    }

    public void updateHouseList(List<HouseInfo> houseInfos) {
        synchronized (lock) {
            if (userHouseRet == null) {
                // Creates an empty holder so a local list can be stored before any fetch has
                // succeeded.
                userHouseRet = new UserHouseRet();
            }
            userHouseRet.setList(houseInfos);
        }
    }

    public List<HouseInfo> getHouseList() {
        synchronized (lock) {
            if (userHouseRet != null) {
                return userHouseRet.getList();
            } else {
                return null;
            }
        }

    }

    /**
     * Matches getCommunityId against cellId with no state filter; two matches give
     * "A-1-101,A-1-102", none gives "".
     */
    public String querryHouse(String cellId) {
        synchronized (lock) {
            String res = "";
            if (userHouseRet != null && userHouseRet.getList() != null) {
                for (HouseInfo houseInfo : userHouseRet.getList()) {
                    if (houseInfo.getCommunityId().equals(cellId)) {
                        String houseInfoTmp = houseInfo.getBuildingName() + "-" + houseInfo.getUnitName() + "-" + houseInfo.getHouseName();
                        // The joined text always contains "-", so res is empty only before the
                        // first match.
                        if (!res.equals("")) {
                            res += "," + houseInfoTmp;
                        } else {
                            res = houseInfoTmp;
                        }
                    }
                }
            }
            // The lock is held for the whole scan, so the holder cannot be replaced mid-loop.
            return res;
        }
    }

    public String querryHouseByCommunityName(String communityName) {
        synchronized (lock) {
            String res = "";
            if (userHouseRet != null && userHouseRet.getList() != null) {
                for (HouseInfo houseInfo : userHouseRet.getList()) {
                    // Only houses whose state is "1" are counted.
                    if (houseInfo.getState().equals("1") &&
                            houseInfo.getCommunityName().equals(communityName)) {
                        String houseInfoTmp = houseInfo.getBuildingName() + "-" + houseInfo.getUnitName() + "-" + houseInfo.getHouseName();
                        if (!res.equals("")) {
                            res += "," + houseInfoTmp;
                        } else {
                            res = houseInfoTmp;
                        }
                    }
                }
            }
            return res;
        }
    }

    public String querryHouseByCommunityName2(String communityName, String buildingName, String unitName) {
        synchronized (lock) {
            String res = "";
            if (userHouseRet != null && userHouseRet.getList() != null) {
                for (HouseInfo houseInfo : userHouseRet.getList()) {
                    // Adds building and unit equality, so every match shares one building and unit
                    // and differs only in house name.
                    if (houseInfo.getState().equals("1") &&
                            houseInfo.getCommunityName().equals(communityName) &&
                            houseInfo.getBuildingName().equals(buildingName) &&
                            houseInfo.getUnitName().equals(unitName)) {
                        String houseInfoTmp = houseInfo.getBuildingName() + "-" + houseInfo.getUnitName() + "-" + houseInfo.getHouseName();
                        if (!res.equals("")) {
                            res += "," + houseInfoTmp;
                        } else {
                            res = houseInfoTmp;
                        }
                    }
                }
            }
            return res;
        }
    }

}
