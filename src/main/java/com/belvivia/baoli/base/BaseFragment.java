/*
 * Gives each page fragment a fixed lifecycle: what lives as long as the fragment (context,
 * permission helper, subscriptions, handler) is set up in onAttach and onCreate and released in
 * onDestroy, while view bindings follow the view and are made again on each onCreateView.
 * Subclasses supply the layout id and whichever hooks they need, and the loading view is reached
 * through LoadingView with the attached context.
 */
package com.belvivia.baoli.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvivia.baoli.base.permission.RxPermissions;
import com.belvivia.baoli.view.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's tab and page fragments. onCreate runs initViewBefore; onCreateView inflates
 * the layout, binds its views and runs buildToolbar, buildLoad, buildRefresh and
 * initViewAfter(root). onFirstVisible runs on the first resume, which under
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT is the first time the page is shown.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected RxPermissions mRxPermissions;
    public CompositeDisposable mCompositeDisposable;
    protected Handler handler;
    private Unbinder mUnbinder;
    /**
     * Kept per instance, so a page that loses and rebuilds its view stays false and does not run
     * onFirstVisible again.
     */
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
        // onCreate runs after onAttach, so requireActivity has a host to return here.
        mRxPermissions = new RxPermissions(requireActivity());
        initViewBefore(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        buildToolbar();
        buildLoad();
        buildRefresh();
        initViewAfter(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the hook runs, so later resumes, such as coming back to this tab, skip
        // it.
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstVisible();
        }
    }

    protected abstract int getLayoutId();

    protected void initViewBefore(Bundle savedInstanceState) {
    }

    protected void initViewAfter(View rootView) {
    }

    protected void buildToolbar() {
    }

    protected void buildLoad() {
    }

    protected void buildRefresh() {
    }

    protected void onFirstVisible() {
    }

    public void showLoading() {
        LoadingView.getInstance(mContext).showLoading();
    }

    public void dismissLoading() {
        LoadingView.getInstance(mContext).cancel();
    }

    @Override
    public void onDestroyView() {
        // Nulled so that a second onDestroyView without a new view does not unbind twice; the next
        // onCreateView binds again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed here and not in onDestroyView, so those added in the hooks
        // outlive a rebuilt view; removeCallbacksAndMessages(null) drops every pending message of
        // a handler that a subclass set.
        mCompositeDisposable.dispose();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
