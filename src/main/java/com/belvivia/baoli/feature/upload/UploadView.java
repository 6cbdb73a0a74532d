package com.belvivia.baoli.feature.upload;

import com.belvivia.baoli.base.IBaseView;

/**
 * Callbacks for a file upload, delivered on the main thread.
 */
public interface UploadView extends IBaseView {

    void uploadSuccess(String url);

    void uploadFail(String message);
}
