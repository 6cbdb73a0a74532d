/*
 * Loads the user's mode list and applies a chosen mode through the server API, passing each
 * outcome to the attached BasModeListView. Both calls follow one pattern: the request runs on the
 * IO scheduler, callbacks return on the main thread, and nothing reaches the view once getView()
 * is null. The presenter keeps no state between the calls, so they can run in any order.
 */
package com.belvivia.baoli.feature.bascontrol.command;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.model.BasModeListRes;
import com.belvivia.baoli.model.ModeOperateReq;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BasModeListPresent extends BasePresent<BasModeListView> {

    /**
     * 获取模式列表
     */
    public void getBasModeList() {
        // On success the whole BasModeListRes goes to showModeList; on failure only the message
        // goes to showError and the code is dropped.
        DasSystemApi.getInstance().getService().getMyBasModeList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<BasModeListRes>() {
                    @Override
                    public void onResult(BasModeListRes data) {
                        if (getView() != null){
                            getView().showModeList(data);
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String code) {
                        if (getView() != null){
                            getView().showError(errorMessage);
                        }
                    }
                });
    }

    /**
     * 设置模式
     */
    public void operateBasMode(ModeOperateReq req) {
        // The result type is Void, so success carries no data and only triggers operateSuccess;
        // failures pass the message to operateFail and discard the code.
        DasSystemApi.getInstance().getService().modeOperate(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void data) {
                        if (getView() != null){
                            getView().operateSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String code) {
                        if (getView() != null){
                            getView().operateFail(errorMessage);
                        }
                    }
                });
    }

}
