package com.belvivia.baoli.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.permission.RxPermissions;
import com.belvivia.baoli.view.LoadingView;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens. onCreate sets the layout, binds its views and then runs the hooks in
 * this order: initViewBefore, (layout and binding), setStatusBar, buildToolbar, buildLoad,
 * buildRefresh, registerRxBus, initViewAfter. Subscriptions added to mCompositeDisposable end with
 * the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected RxPermissions mRxPermissions;
    public CompositeDisposable mCompositeDisposable;
    protected Handler handler;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mCompositeDisposable = new CompositeDisposable();
        mRxPermissions = new RxPermissions(this);
        ActivityManager.addActivity(this);
        initViewBefore(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        setStatusBar();
        buildToolbar();
        buildLoad();
        buildRefresh();
        registerRxBus();
        initViewAfter();
    }

    public abstract int getLayoutId();

    protected void initViewBefore(Bundle savedInstanceState) {
    }

    protected void initViewAfter() {
    }

    protected void buildToolbar() {
    }

    protected void buildLoad() {
    }

    protected void buildRefresh() {
    }

    protected void registerRxBus() {
    }

    /**
     * A white status bar with dark icons; the content starts below it.
     */
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    public void showLoading() {
        LoadingView.getInstance(this).showLoading();
    }

    public void dismissLoading() {
        LoadingView.getInstance(this).cancel();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        mCompositeDisposable.dispose();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
