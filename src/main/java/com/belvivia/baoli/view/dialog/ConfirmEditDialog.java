/*
 * Confirmation dialog with an input field in place of the message text. The dialog only forwards
 * clicks and never reads or clears the field. The caller reads the typed text through
 * getEtContent, usually from onSure. The setters and getEtContent rely on views found in onCreate,
 * so they work only once the dialog has been created.
 */
package com.belvivia.baoli.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.MediumBoldTextView;

/**
 * @Desc 带输入框的确认弹框
 **/
public class ConfirmEditDialog extends Dialog {
    private Context mContext;
    private MediumBoldTextView mTvTitle;
    private CustomEditText mEtContent;
    private TextView mTvCancel;
    private TextView mTvSure;
    private View mViewLine;
    /**
     * Without a listener both buttons do nothing, and the dialog stays open.
     */
    private OnClickListeners listener;

    public ConfirmEditDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_edit, null);
        setContentView(view);

        mTvTitle = view.findViewById(R.id.tv_title);
        mEtContent = view.findViewById(R.id.et_content);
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
     * Writes to the layout title view; calls made before creation are dropped because mTvTitle is
     * still null.
     */
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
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
     * Passing false leaves the cancel button and divider as they are; it never restores them.
     */
    public void setSingleMode(boolean single) {
        if (mTvCancel != null && mViewLine != null && single) {
            mTvCancel.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null until onCreate has run, so read it only after the dialog has been shown.
     */
    public CustomEditText getEtContent() {
        return mEtContent;
    }

    public void setListener(OnClickListeners listener) {
        this.listener = listener;
    }

    public interface OnClickListeners {
        void onCancel();

        void onSure();
    }
}
