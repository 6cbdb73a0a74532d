/*
 * Callbacks through which LoginPresent gives a login screen the login outcome.
 */
package com.belvivia.baoli.feature.login;

import com.belvivia.baoli.base.IBaseView;
import com.belvivia.baoli.model.UserInfo;

public interface LoginView extends IBaseView {

    void loginSuccess(UserInfo entity);

    void loginFail(String msg);
}
