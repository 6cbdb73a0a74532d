/*
 * Sends the three password requests through DasSystemApi and reports each outcome to the attached
 * ModifyPwdView. setPwd, modifyPwd and forgetPwd differ only in the service method they call. All
 * three report through modifyPwdSuccess and modifyPwdFail, so the view cannot tell which request
 * answered.
 */
package com.belvivia.baoli.feature.login.pwd;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.model.req.ModifyPwdReq;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.util.RxUtils;

public class ModifyPwdPresent extends BasePresent<ModifyPwdView> {

    /**
     * 设置登录密码
     */
    public void setPwd(ModifyPwdReq pwdReq) {
        DasSystemApi.getInstance().getService().setPassword(pwdReq).compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void obj) {
                        // The view is checked in every callback because the response arrives later
                        // and the view may be gone by then.
                        if (getView() != null) {
                            getView().modifyPwdSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, String code) {
                        // Only the message is passed on; the error code is not forwarded.
                        if (getView() != null) {
                            getView().modifyPwdFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * 修改登录密码
     */
    public void modifyPwd(ModifyPwdReq pwdReq) {
        DasSystemApi.getInstance().getService().modifyPassword(pwdReq).compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void obj) {
                        if (getView() != null) {
                            getView().modifyPwdSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, String code) {
                        if (getView() != null) {
                            getView().modifyPwdFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * 忘记登录密码
     */
    public void forgetPwd(ModifyPwdReq pwdReq) {
        DasSystemApi.getInstance().getService().forgetPassword(pwdReq).compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void obj) {
                        if (getView() != null) {
                            getView().modifyPwdSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, String code) {
                        if (getView() != null) {
                            getView().modifyPwdFail(errorMsg);
                        }
                    }
                });
    }
}
