/*
 * Sends a login request off the main thread and reports the outcome to the attached LoginView on
 * the main thread. On success it hands the user info to the view and then posts an
 * OnLoginSuccessEvent on RxBus. On failure it passes the error message alone.
 */
package com.belvivia.baoli.feature.login;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.OnLoginSuccessEvent;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.req.LoginReq;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.util.RxUtils;

public class LoginPresent extends BasePresent<LoginView> {

    public void login(LoginReq req) {
        DasSystemApi.getInstance().getService().login(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<UserInfo>() {
                    @Override
                    public void onResult(UserInfo result) {
                        // If no view is attached when the response arrives, nothing happens, and
                        // the success event is not posted either.
                        if (getView() != null) {
                            getView().loginSuccess(result);
                            RxBus.getInstance().post(new OnLoginSuccessEvent());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, String code) {
                        // The error code is dropped; only the message reaches the view.
                        if (getView() != null) {
                            getView().loginFail(errorMsg);
                        }
                    }
                });
    }

}
