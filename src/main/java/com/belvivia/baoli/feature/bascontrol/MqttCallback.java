/*
 * Generic IBaseCallback that ignores the result, request flag, error code and message, and only
 * shows one fixed toast text on success and another on failure.
 */
package com.belvivia.baoli.feature.bascontrol;

import com.belvivia.baoli.util.ToastUtils;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public class MqttCallback<T> implements IBaseCallback<T> {

    @Override
    public void onSuccess(T result, int reqFlag, String message) {
        ToastUtils.showCustomTxtToast("操作成功");
    }

    @Override
    public void onFailure(int errorCode, String message) {
        ToastUtils.showCustomTxtToast("操作失败");
    }
}
