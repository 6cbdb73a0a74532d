/*
 * Confirmation dialog built from a layout with a title, a message, and cancel and confirm labels.
 * Views are looked up in onCreate, so the setters change text only after the dialog has been
 * created, normally by show(); earlier calls are ignored. Both buttons only call the listener, and
 * neither dismisses the dialog itself.
 */
package com.belvivia.baoli.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.MediumBoldTextView;

/**
 * @Desc 确认弹框
 **/
public class ConfirmDialog extends Dialog {
    private Context mContext;
    private MediumBoldTextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvSure;
    private View mViewLine;
    /**
     * Without a listener both buttons do nothing, and the dialog stays open.
     */
    private OnClickListeners listener;

    public ConfirmDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        setContentView(view);

        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mViewLine = view.findViewById(R.id.view_line);
        mTvSure = view.findViewById(R.id.tv_sure);

        mTvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });

        mTvSure.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure();
            }
        });
    }


    /**
     * This String overload writes to the layout's title view, not to the window title set by
     * Dialog.setTitle.
     */
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setContent(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
        }
    }

    public void setCancelTxt(String cancelTxt) {
        if (mTvCancel != null) {
            mTvCancel.setText(cancelTxt);
        }
    }

    public void setSureTxt(String sureTxt) {
        if (mTvSure != null) {
            mTvSure.setText(sureTxt);
        }
    }

    /**
     * Only hides the cancel button and its divider; passing false does not show them again.
     */
    public void setSingleMode(boolean single) {
        if (mTvCancel != null && mViewLine != null && single) {
            mTvCancel.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
    }

    public void setListener(OnClickListeners listener) {
        this.listener = listener;
    }

    public interface OnClickListeners {
        void onCancel();

        void onSure();
    }
}
