/*
 * Fetches the start-page configuration and hands the result, or the failure message, to the
 * attached view when one is present.
 */
package com.belvivia.baoli.feature.welcome;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.model.res.StartPageRes;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WelcomePresent extends BasePresent<WelcomeView> {

    public void getWelcomeConfig() {
        DasSystemApi.getInstance().getService().getStartPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<StartPageRes>() {

                    @Override
                    public void onResult(StartPageRes data) {
                        if (getView() != null) {
                            getView().showStartConfig(data);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // Only msg is passed on; code is dropped.
                        if (getView() != null) {
                            getView().showStartConfigFail(msg);
                        }
                    }
                });
    }

}
