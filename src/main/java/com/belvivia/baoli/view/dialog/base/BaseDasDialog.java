package com.belvivia.baoli.view.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.belvivia.baoli.R;

/**
 * A centred dialog sized as a share of the screen. Subclasses set their content in onCreate,
 * which show() runs at once, so setters called right after showDialog find their views.
 */
public class BaseDasDialog extends Dialog {

    protected Context mContext;

    public BaseDasDialog(Context context) {
        super(context, R.style.das_dialog);
        mContext = context;
    }

    /**
     * Shows the dialog widthRatio of the screen wide, as high as its content.
     */
    public void showDialog(float widthRatio) {
        show();
        resize(widthRatio, 0);
    }

    /**
     * Shows the dialog widthRatio of the screen wide and heightRatio of it high.
     */
    public void showDialog(float widthRatio, float heightRatio) {
        show();
        resize(widthRatio, heightRatio);
    }

    private void resize(float widthRatio, float heightRatio) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthRatio);
        params.height = heightRatio > 0
                ? (int) (mContext.getResources().getDisplayMetrics().heightPixels * heightRatio)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
