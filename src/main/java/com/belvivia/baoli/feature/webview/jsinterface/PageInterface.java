/*
 * Lets page JavaScript set the activity's centre and right navigation titles and open further
 * web-view pages. Title updates are posted to the UI thread.
 */
package com.belvivia.baoli.feature.webview.jsinterface;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.belvivia.baoli.feature.webview.DasWebViewActivity;
import com.belvivia.baoli.model.Web2Native;
import com.belvivia.baoli.model.WebTitleBean;
import com.google.gson.Gson;

public class PageInterface {
    private DasWebViewActivity mWebViewActivity;

    public PageInterface(DasWebViewActivity activity) {
        mWebViewActivity = activity;
    }

    //设置中间的标题
    @JavascriptInterface
    public void setNavTitle(String title) {
        // A null or empty title is ignored, so the current title stays.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mWebViewActivity.runOnUiThread(() -> mWebViewActivity.setCenterTitle(title));
    }

    //设置右边的标题
    @JavascriptInterface
    public void setNavRightTitle(String json) {
        mWebViewActivity.runOnUiThread(() -> {
            try {
                Web2Native web2Native = new Gson().fromJson(json, Web2Native.class);
                // The generic params object is written back to JSON and parsed again, which turns
                // it into a WebTitleBean.
                String paramsJson=new Gson().toJson(web2Native.getParams());
                WebTitleBean bean = new Gson().fromJson(paramsJson, WebTitleBean.class);
                mWebViewActivity.setRightTitle(bean.getTitle(),bean.getHasNoRead());

            } catch (Exception e) {
                e.printStackTrace();
                // If any parsing step fails, the raw string is shown as the right title instead.
                mWebViewActivity.setRightTitle(json);
            }
        });
    }

    //打开新的webview 界面
    @JavascriptInterface
    public void openPage(String json) {
        // The raw JSON goes to start unchanged, with an empty string as the third argument.
        DasWebViewActivity.start(mWebViewActivity,json,"");
    }
}
