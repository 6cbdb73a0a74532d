/*
 * Callbacks for a profile fetch: the loaded UserInfo, or an error message.
 */
package com.belvivia.baoli.feature.mine;

import com.belvivia.baoli.base.IBaseView;
import com.belvivia.baoli.model.UserInfo;

public interface UserInfoView extends IBaseView {
    void onSuccess(UserInfo userInfo);

    void onFail(String message);
}
