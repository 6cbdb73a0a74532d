/*
 * Callbacks through which VerificationCodePresent reports sending a code and checking one.
 */
package com.belvivia.baoli.feature.login;

import com.belvivia.baoli.base.IBaseView;

public interface VerificationCodeView extends IBaseView {

    void verifySendSuccess();

    void verifySendFail(String msg);

    void checkVerifySuccess();

    void checkVerifyFail(String msg);
}
