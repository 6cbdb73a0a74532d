package com.belvivia.baoli.view.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.belvivia.baoli.R;

/**
 * A dialog along the bottom of the screen, the screen's width wide. Subclasses set their content
 * in onCreate.
 */
public class BaseDasBottomDialog extends Dialog {

    protected Context mContext;

    public BaseDasBottomDialog(Context context) {
        super(context, R.style.das_dialog);
        mContext = context;
    }

    public void showDialog() {
        show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
