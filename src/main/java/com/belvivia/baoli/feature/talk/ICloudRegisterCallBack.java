/*
 * Extends the cloud server request callback with onResult, which receives a boolean result and an
 * AbbRegisterRet reply.
 */
package com.belvivia.baoli.feature.talk;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerRequestCallBack;

import com.belvivia.baoli.model.res.AbbRegisterRet;

public interface ICloudRegisterCallBack extends ICloudServerRequestCallBack {
    void onResult(boolean result, AbbRegisterRet ret);
}
