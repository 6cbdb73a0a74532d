/*
 * Requests system configuration through the service's getLoginSet call for a SystemConfigReq. The
 * call runs on an io thread and its result is handed to the attached SystemConfigView on the main
 * thread. Success passes the whole SystemConfigRes to showConfig, and failure passes only the
 * hint, dropping the code. Both paths skip the callback when getView() is null, so a reply after
 * the view detaches is ignored.
 */
package com.belvivia.baoli.feature.setting;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.model.req.SystemConfigReq;
import com.belvivia.baoli.model.res.SystemConfigRes;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemConfigPresent extends BasePresent<SystemConfigView> {

    public void getSystemConfig(SystemConfigReq req) {
        DasSystemApi.getInstance().getService().getLoginSet(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<SystemConfigRes>(){
                    @Override
                    public void onResult(SystemConfigRes response) {
                        if (getView() != null) {
                            getView().showConfig(response);
                        }
                    }

                    @Override
                    public void onFail(String hint, String code) {
                        if (getView() != null) {
                            // On failure the hint string is what reaches showConfigFail.
                            getView().showConfigFail(hint);
                        }
                    }
                });
    }
}
