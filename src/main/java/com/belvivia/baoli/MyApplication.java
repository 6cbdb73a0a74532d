/*
 * Application class that keeps itself as a static context, sets default SmartRefreshLayout headers
 * and footers, and defers SDK setup until an event arrives. onCreate initialises SpUtil, then
 * subscribes to MyApplicationInitEvent on RxBus through RxUtils.io2Main. Each event runs the
 * setup: the WebView data directory suffix for a secondary process, the configuration, the cloud
 * talk SDK with one CloudTalkBackInterface as both callbacks, and the TalkBackPresenter.
 */
package com.belvivia.baoli;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.com.oblenex.star.cloudtalk.CloudTalk_Sdk;
import cn.com.oblenex.star.cloudtalk.general.configuration.ConfigManage;

import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.MyApplicationInitEvent;
import com.belvivia.baoli.presenter.CloudTalkBackInterface;
import com.belvivia.baoli.presenter.TalkBackPresenter;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.SpUtil;
import com.belvivia.baoli.util.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs; getContext and getVersionName return or use this value.
     */
    private static MyApplication mContext;
    private static final String CONFIG = "config";
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Registered in the static block, so it is in place before any layout is created and
            // applies to each layout without its own header.
            layout.setPrimaryColorsId(R.color.white, android.R.color.black);//全局设置主题颜色
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // Footer icon size set to 20.
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Preferences are ready before the init event handler can run.
        SpUtil.init(this,CONFIG);
        // Every event posted repeats the whole setup in onNext.
        RxBus.getInstance().toObservable(MyApplicationInitEvent.class).compose(RxUtils.io2Main()).subscribe(new Observer<MyApplicationInitEvent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyApplicationInitEvent myApplicationInitEvent) {
                LogUtils.d("myApplicationInitEvent");
                // Runs first because Android requires the WebView data directory suffix before the
                // process's first WebView.
                initWebViewProcess();
                initTxWebView();
                ConfigManage.init(mContext);
                CloudTalkBackInterface ctbi = new CloudTalkBackInterface();
                // The same object is passed as both SDK callbacks.
                CloudTalk_Sdk.cloudTalkInit(mContext,ctbi, ctbi);
                // Listens for the talk-back events from here on, so that a station's call rings.
                TalkBackPresenter.getInstance();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
    private void initWebViewProcess(){
        // setDataDirectorySuffix exists only from API 28, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // The main process is named after the package, so only other processes get a suffix
            // and a separate WebView data directory.
            if (!TextUtils.equals(SystemUtil.getPackageName(mContext), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns the name of the running process whose pid is this one, or null if none matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    /**
     * Needs onCreate to have stored mContext first.
     */
    public static String getVersionName(){
        return SystemUtil.getVersionName(mContext);
    }

    public static MyApplication getContext(){
        return mContext;
    }

  private void initTxWebView(){
  }
}
