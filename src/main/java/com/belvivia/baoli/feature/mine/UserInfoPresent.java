/*
 * Fetches the current user's profile when someone is logged in, stores it in UserManager and
 * reports the result to the attached UserInfoView.
 */
package com.belvivia.baoli.feature.mine;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresent extends BasePresent<UserInfoView> {
    public void getUserInfo() {
        // Without a login no request is made, so neither view callback fires.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        DasSystemApi.getInstance().getService().getUserInfoByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<UserInfo>() {

                    @Override
                    public void onResult(UserInfo userInfo) {
                        // Stored before the view is notified, so anything that reads UserManager
                        // afterwards, such as UserInfoActivity.onResume, sees the new profile.
                        UserManager.getInstance().setUserInfo(userInfo);
                        // Both callbacks skip the view when none is attached.
                        if (getView() != null) {
                            getView().onSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        if (getView() != null) {
                            getView().onFail(msg);
                        }
                    }
                });
    }
}
