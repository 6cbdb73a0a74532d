/*
 * Asks the server for a new token; on success it writes the token into the stored user info when
 * the user is still logged in, then notifies the view, and on failure it only notifies the view.
 * Each callback checks getView() for null first.
 */
package com.belvivia.baoli.feature.welcome;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.res.RefreshTokenRes;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.RxUtils;

public class RefreshTokenPresent extends BasePresent<RefreshTokenView> {

    public void refreshToken() {
        DasSystemApi.getInstance().getService().refreshToken()
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<RefreshTokenRes>() {

                    @Override
                    public void onResult(RefreshTokenRes data) {
                        // Login is checked again when the response arrives, so a user who logged
                        // out while the request was in flight does not get a token written back.
                        if (UserManager.getInstance().isLogin()) {
                            UserInfo userInfo = UserManager.getInstance().getUserInfo();
                            userInfo.setToken(data.getToken());
                            UserManager.getInstance().setUserInfo(userInfo);
                        }
                        if (getView() != null) {
                            getView().onRefresh();
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        if (getView() != null) {
                            getView().onFail();
                        }
                    }
                });
    }
}
