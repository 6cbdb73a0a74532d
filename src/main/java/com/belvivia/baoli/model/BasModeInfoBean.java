/*
 * Groups scene actions under one device type; the static getters return the type codes 1, 2 and 3
 * that match the codes in the deviceType comment.
 */
package com.belvivia.baoli.model;

import com.taltatro.mqtt.sdk.bean.scene.SceneDetail;

import java.io.Serializable;
import java.util.List;

public class BasModeInfoBean implements Serializable {

    // 设备类型 1:空调 2:窗帘 3:灯
    private int deviceType;
    private List<SceneDetail.Recv.Scene.Action> mDataList;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public List<SceneDetail.Recv.Scene.Action> getDataList() {
        return mDataList;
    }

    public void setDataList(List<SceneDetail.Recv.Scene.Action> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * A fresh object's deviceType is 0, which matches none of these codes until setDeviceType is
     * called.
     */
    public static int getTypeAir() {
        return 1;
    }

    public static int getTypeCurtain() {
        return 2;
    }

    public static int getTypeLamp() {
        return 3;
    }
}
