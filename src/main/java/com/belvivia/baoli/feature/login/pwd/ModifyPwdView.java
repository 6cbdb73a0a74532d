/*
 * Callbacks ModifyPwdPresent uses to report password request results.
 */
package com.belvivia.baoli.feature.login.pwd;

import com.belvivia.baoli.base.IBaseView;

public interface ModifyPwdView extends IBaseView {
    void modifyPwdSuccess();

    void modifyPwdFail(String msg);
}
