/*
 * Callbacks SettingPresent uses to report the sign-out request's success or its failure hint.
 */
package com.belvivia.baoli.feature.setting;

import com.belvivia.baoli.base.IBaseView;

public interface SettingView extends IBaseView {

    void onLoginOutSuccess();
    void onLoginOutFail(String hint);

}
