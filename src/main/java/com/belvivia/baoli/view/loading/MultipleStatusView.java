package com.belvivia.baoli.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belvivia.baoli.R;

/**
 * Shows one of: its own content (the children given in the layout), a loading view, an empty view
 * or an error view. The empty and error views are given by the caller (a layout id or a view) or
 * are the defaults; in them the view with id empty_retry_view / error_retry_view calls the retry
 * listener.
 */
public class MultipleStatusView extends RelativeLayout {

    public static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private View mStatusView;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(inflate(R.layout.layout_msv_loading));
    }

    public void showEmpty(int layoutId) {
        View view = inflate(layoutId);
        showEmpty(view, view.getLayoutParams());
    }

    public void showEmpty(View view, ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        listenRetry(view.findViewById(R.id.empty_retry_view));
        show(view);
    }

    public void showError() {
        showError(R.layout.layout_msv_error);
    }

    public void showError(int layoutId) {
        View view = inflate(layoutId);
        listenRetry(view.findViewById(R.id.error_retry_view));
        show(view);
    }

    private View inflate(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void listenRetry(View retryView) {
        if (retryView != null) {
            retryView.setOnClickListener(v -> {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(v);
                }
            });
        }
    }

    /**
     * Replaces the shown status view by the given one (null: none) and shows the content only
     * when there is none.
     */
    private void show(View statusView) {
        if (mStatusView != null) {
            removeView(mStatusView);
        }
        mStatusView = statusView;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(statusView == null ? VISIBLE : GONE);
        }
        if (statusView != null) {
            if (statusView.getParent() instanceof ViewGroup) {
                ((ViewGroup) statusView.getParent()).removeView(statusView);
            }
            addView(statusView);
        }
    }
}
