/*
 * Callbacks RefreshTokenPresent fires after a token refresh succeeds or fails.
 */
package com.belvivia.baoli.feature.welcome;

import com.belvivia.baoli.base.IBaseView;

public interface RefreshTokenView extends IBaseView {
    void onRefresh();

    void onFail();
}
