/*
 * Exposes native operations to page JavaScript, with each annotated method callable from the page.
 * Token, user-info and token-invalid calls go straight to the shared user manager and need no
 * activity. The other methods forward work to the bound web-view activity. Bridge calls arrive off
 * the main thread, so methods that touch views post their work through runOnUiThread. With the
 * no-argument constructor the activity stays null, and each activity-dependent method returns at
 * once. Image selection asks for storage and camera permissions first, then calls the page's
 * onImageSelect function.
 */
package com.belvivia.baoli.feature.webview.jsinterface;

import android.Manifest;
import android.webkit.JavascriptInterface;

import com.belvivia.baoli.base.permission.PermissionUtil;
import com.belvivia.baoli.base.permission.RxPermissions;
import com.belvivia.baoli.feature.webview.DasWebViewActivity;
import com.belvivia.baoli.model.WebViewBackEnableBean;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.SystemUtil;
import com.belvivia.baoli.util.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 表示native提供给h5调用的方法
 */
public class DasFunctionJsInterface {

    /**
     * Target of every UI-related call; it stays null when the no-argument constructor is used,
     * which turns those calls into no-ops.
     */
    private DasWebViewActivity mWebViewActivity;

    public DasFunctionJsInterface() {
    }

    public DasFunctionJsInterface(DasWebViewActivity activity) {
        mWebViewActivity = activity;
    }

    //获取客户端的token
    @JavascriptInterface
    public String getUserToken() {
        return UserManager.getInstance().getUserToken();
    }


    //获取客户端的用户信息
    @JavascriptInterface
    public String getUserInfo() {
        // A fresh Gson turns the user info object into a JSON string the page can parse; a null
        // user info becomes the text "null".
        return new Gson().toJson(UserManager.getInstance().getUserInfo());
    }


    //token 失效时调用该函数
    @JavascriptInterface
    public void onUserTokenInvalid(String code, String errorMsg) {
        UserManager.getInstance().dealTokenChangeEvent(code, errorMsg);
    }


    //设置客户端当前是否可以进行左上角返回操作 {"enable":true}
    @JavascriptInterface
    public void switchClientBackEnable(String json) {
        if (mWebViewActivity == null) {
            return;
        }

        mWebViewActivity.runOnUiThread(() -> {
            try {
                // Back is disabled when enable is false, so {"enable":false} blocks the top-left
                // back action. Malformed JSON is caught and only logged, and so is an empty
                // string, which parses to a null bean and fails on isEnable; the back state is
                // then left as it was.
                WebViewBackEnableBean bean = new Gson().fromJson(json, WebViewBackEnableBean.class);
                mWebViewActivity.setDisableClientBack(!bean.isEnable());

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    //页面关闭
    @JavascriptInterface
    public void onPageFinish() {
        if (mWebViewActivity == null) {
            return;
        }
        mWebViewActivity.runOnUiThread(() -> mWebViewActivity.finish());
    }

    // 调起客户端选择相片接口，num 为可选择的图片数量
    @JavascriptInterface
    public void selectImageFromClient(int num) {
        if (mWebViewActivity == null) {
            return;
        }
        mWebViewActivity.runOnUiThread(() -> {
            //需要根据页面传过来的参数确定最多可以选择的图片数量
            mWebViewActivity.setSelectImgNum(num);

            //选择图片之前需要申请权限
            RxPermissions rxPermissions = new RxPermissions(mWebViewActivity);
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            // The combined request emits one result for both permissions, and it is granted only
            // when all of them are.
            Disposable subscribe = rxPermissions.requestEachCombined(permissions).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(permission -> {
                        // Granted calls back into the page. A denial that can still be asked again
                        // does nothing. A permanent denial opens the dialog that points the user
                        // to settings.
                        if (permission.granted) {
                            // All requested permissions are granted
                            mWebViewActivity.getWebView().loadUrl("javascript:onImageSelect()");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // At least one permission is denied without never ask again
                        } else {
                            // At least one permission is denied with ask never again
                            // Need to go to the settings
                            PermissionUtil.getInstance(mWebViewActivity).permissionDialog(permissions, true);
                        }
                    });
            // The subscription is kept in the activity's composite disposable, so it is held
            // together with the activity's other subscriptions.
            mWebViewActivity.mCompositeDisposable.add(subscribe);
        });
    }


    // 调起电话拨打
    @JavascriptInterface
    public void callPhoneFromClient(String phone) {
        if (mWebViewActivity == null) {
            return;
        }
        mWebViewActivity.runOnUiThread(() -> SystemUtil.callPhone(mWebViewActivity, phone));
    }

    //显示加载框
    @JavascriptInterface
    public void showLoading() {
        if (mWebViewActivity == null) {
            return;
        }
        // This try catches only failures while posting the task; an exception thrown inside
        // showLoading happens later on the main thread, outside it.
        try {
            mWebViewActivity.runOnUiThread(() -> {
                mWebViewActivity.showLoading();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //隐藏加载框
    @JavascriptInterface
    public void hideLoading() {
        if (mWebViewActivity == null) {
            return;
        }
        try {
            mWebViewActivity.runOnUiThread(() -> {
                mWebViewActivity.dismissLoading();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showToast(String msg) {
        if (mWebViewActivity == null) {
            return;
        }
        try {
            mWebViewActivity.runOnUiThread(() -> {
                ToastUtils.showCustomTxtToast(msg);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //清除WebView的历史记录
    @JavascriptInterface
    public void clearHistory() {
        if (mWebViewActivity == null) {
            return;
        }
        try {
            mWebViewActivity.runOnUiThread(() -> mWebViewActivity.getWebView().clearHistory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //标识是否需要清除WebView的历史记录，"1" 表示需要
    @JavascriptInterface
    public void isNeedClearHistory(String s) {
        if (mWebViewActivity == null) {
            return;
        }
        try {
            // Unlike the other activity calls, this runs directly on the bridge thread rather than
            // being posted. Only the exact string "1" gives true; null or any other value gives
            // false.
            mWebViewActivity.isNeedClearHistory("1".equals(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
