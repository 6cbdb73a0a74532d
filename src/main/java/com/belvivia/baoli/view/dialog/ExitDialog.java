/*
 * Bottom sheet with a title, one action row and a cancel row. Tapping the action dismisses the
 * sheet and then calls OnSelectListener.step1, while cancel only dismisses. The views are bound in
 * onCreate, so setTitle, setStep1 and setStep1Color belong after the dialog has been shown.
 */
package com.belvivia.baoli.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.dialog.base.BaseDasBottomDialog;

public class ExitDialog extends BaseDasBottomDialog {

    private TextView mTvTitle;
    private TextView mTvStep1;
    private TextView mTvCancel;

    private OnSelectListener listener;

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_exit);
        setListener();
    }

    /**
     * Besides wiring the clicks, this binds the three text views that the public setters write
     * into.
     */
    private void setListener() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvStep1 = findViewById(R.id.tv_step_1);
        mTvCancel = findViewById(R.id.tv_cancel);

        mTvStep1.setOnClickListener(v -> {
            dismiss();
            listener.step1();
        });

        mTvCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * 设置title字段
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 设置step1字段
     */
    public void setStep1(String str) {
        mTvStep1.setText(str);

    }

    /**
     * 设置step1颜色
     */
    public void setStep1Color(String color) {
        // The string goes to Color.parseColor, which accepts forms such as "#RRGGBB" or
        // "#AARRGGBB". It throws IllegalArgumentException on text it cannot parse.
        mTvStep1.setTextColor(Color.parseColor(color));

    }


    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void step1();

    }
}
