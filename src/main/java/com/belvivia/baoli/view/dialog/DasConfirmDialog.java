/*
 * Shows a two-button confirmation dialog and passes button taps to an OnClickListeners callback.
 * onCreate inflates the layout and binds the content and button views. It can restyle the buttons,
 * and it wires each button to dismiss the dialog and then call the matching callback. The setters
 * write into views that are bound only in onCreate, so calls made before the dialog is shown do
 * nothing. When the content text is too wide for its view, the text is realigned to the start.
 */
package com.belvivia.baoli.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.dialog.base.BaseDasDialog;

public class DasConfirmDialog extends BaseDasDialog {

    private TextView mTvContent;
    private TextView mTvLeft;
    private TextView mTvRight;

    private OnClickListeners listener;

    /**
     * Fixed at construction and read once in onCreate to choose the alternative button styling.
     */
    private boolean isOtherStyle;
    private Context mContext;


    public DasConfirmDialog(Context context) {
        this(context, false);
    }

    public DasConfirmDialog(Context context, boolean isOtherStyle) {
        super(context);
        mContext = context;
        this.isOtherStyle = isOtherStyle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_das_confirm, null);
        setContentView(view);

        mTvContent = view.findViewById(R.id.tv_content);
        mTvLeft = view.findViewById(R.id.tv_left);
        mTvRight = view.findViewById(R.id.tv_right);

        // The alternative style gives the left button a blue border with theme-colored text and
        // the right button a filled blue look with white text.
        if (isOtherStyle) {
            mTvLeft.setBackgroundResource(R.drawable.btn_rectangle_border_blue_r4);
            mTvLeft.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            mTvRight.setBackgroundResource(R.drawable.btn_rectangle_blue_r4);
            mTvRight.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // A tap with no listener set does nothing, not even dismiss. With a listener, the dialog
        // is dismissed before the callback runs.
        mTvLeft.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onLeft();
            }
        });

        mTvRight.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onRight();
            }
        });
    }

    /**
     * 设置对话框内容
     */
    public void setContent(String content) {
        if (null != mTvContent) {
            mTvContent.setText(content);
            // The width check waits for the next layout pass, so it measures the text that was
            // just set rather than the old one.
            tvOverFlowed(mTvContent);
        }
    }

    /**
     * 设置左侧按钮文本
     */
    public void setLeftTxt(String txt) {
        if (null != mTvLeft) {
            mTvLeft.setText(txt);
        }
    }

    /**
     * 设置右侧按钮文本
     */
    public void setRightTxt(String txt) {
        if (null != mTvRight) {
            mTvRight.setText(txt);
        }
    }

    /**
     * 设置监听
     */
    public void setListener(OnClickListeners listener) {
        this.listener = listener;
    }


    /**
     * Receives the left and right button taps. Set it before the user taps, because both buttons
     * ignore taps while it is null.
     */
    public interface OnClickListeners {

        void onLeft();

        void onRight();
    }

    /**
     * Registers a one-shot global layout listener that compares the single-line pixel width of the
     * text with the view's width. For example, text measuring 300 px in a 280 px view is realigned
     * to start and vertically centered. Text measuring 200 px keeps the layout's own gravity.
     */
    private void tvOverFlowed(TextView textView) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();
                // The listener removes itself first, so the check runs on only one layout pass and
                // later passes leave the gravity alone.
                obs.removeGlobalOnLayoutListener(this);
                textView.getHeight();
                double textViewWidth = textView.getWidth();
                float textPaintWidth = textView.getPaint().
                        measureText(textView.getText().toString());
                if (textPaintWidth >= textViewWidth) {
                    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }
            }
        });
    }
}
