/*
 * Callbacks through which SystemConfigPresent delivers a fetched SystemConfigRes or a failure
 * hint.
 */
package com.belvivia.baoli.feature.setting;

import com.belvivia.baoli.base.IBaseView;
import com.belvivia.baoli.model.res.SystemConfigRes;

public interface SystemConfigView extends IBaseView {

    void showConfig(SystemConfigRes response);
    void showConfigFail(String hint);
}
