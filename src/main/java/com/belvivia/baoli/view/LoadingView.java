/*
 * A loading dialog shown and hidden through LoadingView objects that all share one static Dialog.
 * getInstance creates a new object on every call, and the dialog is built on first show with that
 * object's context. The dismiss listener clears the static references, so the next show builds a
 * new dialog.
 */
package com.belvivia.baoli.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

import com.belvivia.baoli.R;

/**
 * loading 的显示
 */

public class LoadingView implements DialogInterface.OnDismissListener {
	private Context mContext;
	private static Dialog mDialog;
	private static LoadingView mInstance;

	private LoadingView(Context context) {
		mContext = context;
	}

	public static LoadingView getInstance(Context context) {
		mInstance = new LoadingView(context);
		return mInstance;
	}

	/**
	 * init dialog
	 */
	private void initDialog() {
		// The dialog is reused while it exists, but its content view is reset on every show, so a
		// message from an earlier call does not carry over.
		if (mDialog == null) {
			mDialog = new Dialog(mContext, R.style.loading_dialog);
		}
		mDialog.setContentView(R.layout.layout_loading);
		mDialog.setOnDismissListener(this);
		mDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * show loading
	 */
	public void showLoading() {
		initDialog();
		mDialog.show();
	}

	public void showLoading(String msg) {
		initDialog();
		TextView tvMsg = mDialog.findViewById(R.id.tv_loading_msg);
		tvMsg.setText(msg);
		mDialog.show();
	}

	/**
	 * Cancelability stays on the shared dialog until it is dismissed and rebuilt.
	 */
	public void showLoading(boolean cancelable) {
		initDialog();
		mDialog.setCancelable(cancelable);
		mDialog.show();
	}

	public void showLoading(String msg, boolean cancelable) {
		initDialog();
		mDialog.setCancelable(cancelable);
		TextView tvMsg = mDialog.findViewById(R.id.tv_loading_msg);
		tvMsg.setText(msg);
		mDialog.show();
	}

	/**
	 * 取消loading
	 */
	public void cancel() {
		try {
			// mContext must be an Activity, or the cast throws and the exception is only printed.
			// While the activity is finishing, the shared dialog is released before it is dismissed.
			if (mDialog != null && isLiving((Activity) mContext)) {
				mDialog.dismiss();
			} else if (mDialog != null) {
				Dialog dialog = mDialog;
				mDialog = null;
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 延迟取消
	 *
	 * @param time 时间，单位毫秒
	 */
	public void cancel(int time) {
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one, normally the main thread.
		Handler mHandler = new Handler();
		mHandler.postDelayed(this::cancel, time);
	}

	private boolean isLiving(Activity activity) {
		// A null activity counts as not living, so cancel takes the branch that releases the
		// dialog first.
		if (activity == null) {
			return false;
		}
		return !activity.isFinishing();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Clearing both statics here means any dismissal, including a user cancel, forces a new
		// dialog next time.
		mDialog = null;
		mInstance = null;
	}
}
