/*
 * Dialog that offers two ways to open a lock, scan or password, each reported through
 * OnLockTypeSelectListener, plus a close icon that dismisses it. Unlike the close icon, the two
 * choices leave the dialog open, so the listener decides whether to dismiss it.
 */
package com.belvivia.baoli.view.dialog;

import android.content.Context;
import android.os.Bundle;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.dialog.base.BaseDasDialog;

public class OpenLockTypeSelectDialog extends BaseDasDialog {

    private OnLockTypeSelectListener listener;

    public OpenLockTypeSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_lock_type_select);

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        // Taps on either choice are ignored while no listener is set.
        findViewById(R.id.scan).setOnClickListener(v -> {
            if (listener != null) {
                listener.onScanLock();
            }
        });

        findViewById(R.id.pwd).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPwdLock();
            }
        });
    }


    /**
     * 设置监听
     */
    public void setListener(OnLockTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnLockTypeSelectListener {

        void onScanLock();

        void onPwdLock();
    }
}
