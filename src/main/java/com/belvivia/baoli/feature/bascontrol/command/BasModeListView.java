/*
 * Callbacks for showing the mode list or its load error, and for reporting whether applying a mode
 * succeeded.
 */
package com.belvivia.baoli.feature.bascontrol.command;

import com.belvivia.baoli.base.IBaseView;
import com.belvivia.baoli.model.BasModeListRes;

/**
 * 模式列表
 */
public interface BasModeListView extends IBaseView {
    void showModeList(BasModeListRes data);
    void showError(String msg);
    void operateSuccess();
    void operateFail(String msg);
}
