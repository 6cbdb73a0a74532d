package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for Android-PickerView 4.1.x's BasePickerView (see com.contrarywind.view.WheelView):
 * the wheels shown in a dialog with a title, 确定 and 取消.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final String title;

    protected BasePickerView(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    protected abstract View getContentView();

    /**
     * Called on 确定 with the dialog's content view.
     */
    protected abstract void returnData(View contentView);

    public void show() {
        View content = getContentView();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> returnData(content))
                .show();
    }
}
