/*
 * Sends the sign-out request on an io thread and delivers the outcome on the main thread to the
 * attached SettingView. Each callback first checks getView() for null, so a result arriving after
 * the view has gone is dropped. The response type is Void, so success carries no data. Failures
 * pass only the hint text; the code argument is not forwarded.
 */
package com.belvivia.baoli.feature.setting;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingPresent extends BasePresent<SettingView> {

    public void loginOut() {
        DasSystemApi.getInstance().getService().loginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void response) {
                        if (getView() != null) {
                            getView().onLoginOutSuccess();
                        }
                    }

                    @Override
                    public void onFail(String hint, String code) {
                        if (getView() != null) {
                            getView().onLoginOutFail(hint);
                        }
                    }
                });
    }
}
