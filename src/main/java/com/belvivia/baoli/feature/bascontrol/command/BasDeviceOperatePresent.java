/*
 * Sends one device-control request to the server and reports the outcome to the attached
 * BasDeviceOperateView. The request runs on the IO scheduler and its result comes back on the
 * Android main thread, so the view callbacks can touch the UI.
 */
package com.belvivia.baoli.feature.bascontrol.command;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.model.OperateDeviceReq;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BasDeviceOperatePresent extends BasePresent<BasDeviceOperateView> {
    public void operateDevice(OperateDeviceReq req) {
        DasSystemApi.getInstance().getService().operateDevice(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void data) {
                        // Checked on each outcome because the response can arrive after getView()
                        // has become null, in which case the result is dropped.
                        if (getView() != null) {
                            getView().operateSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String code) {
                        if (getView() != null) {
                            getView().operateFail(errorMessage);
                        }
                    }
                });
    }
}
