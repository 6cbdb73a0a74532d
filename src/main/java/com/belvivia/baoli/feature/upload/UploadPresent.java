/*
 * uploadFile sends the part through the shared service and reports either the stored URL or the
 * failure message to the attached UploadView; the failure code is not passed on.
 */
package com.belvivia.baoli.feature.upload;

import com.belvivia.baoli.base.BasePresent;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.util.RxUtils;

import okhttp3.MultipartBody;

/**
 * Uploads one file part to the backend, which answers with the URL it stored the file under.
 */
public class UploadPresent extends BasePresent<UploadView> {

    public void uploadFile(MultipartBody.Part file) {
        DasSystemApi.getInstance().getService().uploadFile(file)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<String>() {
                    @Override
                    public void onResult(String url) {
                        // Checked in both callbacks, because the screen may have been detached
                        // while the upload ran.
                        if (getView() != null) {
                            getView().uploadSuccess(url);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        if (getView() != null) {
                            getView().uploadFail(msg);
                        }
                    }
                });
    }
}
