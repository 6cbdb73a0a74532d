/*
 * Bottom sheet with an optional title, two action rows and a cancel row. Each action dismisses the
 * sheet and then calls step1 or step2 on OnSelectListener, while cancel only dismisses. The title
 * view is bound in onCreate, so setTitle belongs after the dialog is shown. setTitle makes the
 * title visible as it sets the text.
 */
package com.belvivia.baoli.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.dialog.base.BaseDasBottomDialog;

public class PictureSelectDialog extends BaseDasBottomDialog {

    private TextView mTvTitle;

    private OnSelectListener listener;

    public PictureSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_picture_select);
        setListener();

        mTvTitle = findViewById(R.id.tv_title);
        // The check is registered here, so it measures whatever text the title holds at the first
        // layout pass after onCreate. A title set after that pass is not measured again.
        tvOverFlowed(mTvTitle);
    }

    public void setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    private void setListener() {
        TextView mTvStep1 = findViewById(R.id.tv_step_1);
        TextView mTvStep2 = findViewById(R.id.tv_step_2);
        TextView mTvCancel = findViewById(R.id.tv_cancel);

        mTvStep1.setOnClickListener(v -> {
            dismiss();
            listener.step1();
        });

        mTvStep2.setOnClickListener(v -> {
            dismiss();
            listener.step2();
        });

        mTvCancel.setOnClickListener(v -> dismiss());
    }


    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void step1();

        void step2();
    }

    /**
     * After layout, compares the measured single-line text width with the view's width. When the
     * text is at least as wide, the title switches to left, vertically centered alignment. LEFT is
     * fixed rather than START, so it does not flip in right-to-left layouts, and the lint warning
     * about that is suppressed.
     */
    @SuppressLint("RtlHardcoded")
    private void tvOverFlowed(TextView textView) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                textView.getHeight();
                double textViewWidth = textView.getWidth();
                float textPaintWidth = textView.getPaint().
                        measureText(textView.getText().toString());
                if (textPaintWidth >= textViewWidth) {
                    textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
            }
        });
    }
}
