/*
 * Shows a screen with a toolbar titled 隐私政策 and a WebView that loads Constant.PROTOCOL_URL once
 * views are bound; start() is the entry point other screens use to open it.
 */
package com.belvivia.baoli.feature.welcome;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.constant.Constant;
import com.belvivia.baoli.view.CustomToolbar;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        // Every link the page follows is loaded into this same WebView and true is returned, so
        // navigation stays inside this screen instead of the URL being handed to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        mWebView.loadUrl(Constant.PROTOCOL_URL);
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("隐私政策");
    }

    /**
     * Launches with a plain explicit intent and no extra flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

}
