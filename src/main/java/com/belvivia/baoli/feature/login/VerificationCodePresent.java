/*
 * Makes two verification-code requests for a phone number and relays their outcome to the attached
 * VerificationCodeView. verificationCode asks the server to send a code, and checkVerify submits a
 * code the user typed for checking. Both run off the main thread and report back on the main
 * thread. Each skips its callback if no view is attached. Neither passes on a result body, only
 * success or a failure message.
 */
package com.belvivia.baoli.feature.login;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.model.req.CheckVerifyReq;
import com.belvivia.baoli.model.req.VerificationReq;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.util.RxUtils;

public class VerificationCodePresent extends BasePresent<VerificationCodeView> {

    /**
     * type goes into the request unchanged; its accepted values are set by the server.
     */
    public void verificationCode(String phone, String type) {
        VerificationReq req = new VerificationReq(phone, type);
        DasSystemApi.getInstance().getService().verificationCode(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void result) {
                        // A response that arrives after the view has detached is ignored.
                        if (getView() != null) {
                            getView().verifySendSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, String code) {
                        if (getView() != null) {
                            getView().verifySendFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Inside onFail below, the parameter named code shadows this argument, so it refers to the
     * error code, not the user's code.
     */
    public void checkVerify(String phone, String code, String type) {
        CheckVerifyReq req = new CheckVerifyReq(phone, code, type);
        DasSystemApi.getInstance().getService().checkVerify(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void result) {
                        if (getView() != null) {
                            getView().checkVerifySuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, String code) {
                        // The error code is dropped; only the message reaches the view.
                        if (getView() != null) {
                            getView().checkVerifyFail(errorMsg);
                        }
                    }
                });
    }

}
