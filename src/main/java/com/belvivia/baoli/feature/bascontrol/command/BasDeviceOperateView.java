/*
 * Callbacks through which a device-control request reports success or its failure message.
 */
package com.belvivia.baoli.feature.bascontrol.command;

import com.belvivia.baoli.base.IBaseView;

/**
 * 设备控制
 */
public interface BasDeviceOperateView extends IBaseView {
    void operateSuccess();
    void operateFail(String errorMessage);
}
