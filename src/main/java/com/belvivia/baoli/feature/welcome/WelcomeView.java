/*
 * Callbacks WelcomePresent uses to deliver the start-page configuration, or the failure message
 * from that request.
 */
package com.belvivia.baoli.feature.welcome;

import com.belvivia.baoli.base.IBaseView;
import com.belvivia.baoli.model.res.StartPageRes;

public interface WelcomeView extends IBaseView {

    /**
     * 获取到启动页配置的回调
     * @param data
     */
    void showStartConfig(StartPageRes data);

    /**
     * 启动页配置请求失败回调
     * @param msg
     */
    void showStartConfigFail(String msg);

}
