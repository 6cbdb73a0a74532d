/*
 * Shows a web page in a WebView under a custom toolbar, opened through start with the URL and
 * title as intent extras. initViewAfter turns on scripts and DOM storage, registers the two bridge
 * objects and loads the URL. The public setters change the title, back handling, history clearing
 * and image count while the page runs. A file chooser request from the page opens the system image
 * picker, and onActivityResult hands its result back to the page.
 */
package com.belvivia.baoli.feature.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.webview.jsinterface.DasFunctionJsInterface;
import com.belvivia.baoli.feature.webview.jsinterface.PageInterface;
import com.belvivia.baoli.view.CustomToolbar;

/**
 * 应用内网页：工具栏标题由打开者或页面设置，页面可通过 DasFunctionJsInterface 与 PageInterface 调用客户端
 */
public class DasWebViewActivity extends BaseActivity {
    private static final String URL = "url";
    private static final String TITLE = "title";
    /**
     * Matched in onActivityResult to tell this picker's result apart from any other.
     */
    private static final int REQUEST_SELECT_IMAGE = 188;

    @BindView(R.id.toolbar) CustomToolbar mToolbar;
    @BindView(R.id.webView) WebView mWebView;

    /** Set by the page: while true, back neither leaves the page nor goes back in its history. */
    private boolean disableClientBack;
    /** Set by the page: the history is cleared once the next page has loaded. */
    private boolean needClearHistory;
    /** How many images the page lets the user pick. */
    private int selectImgNum = 1;
    /**
     * The page's pending chooser callback, set in onShowFileChooser and then answered and cleared
     * in onActivityResult, so it is non-null only while a pick is in progress.
     */
    private ValueCallback<Uri[]> mFileCallback;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, DasWebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_das_web_view;
    }

    @Override protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle(getIntent().getStringExtra(TITLE));
        // The toolbar's back arrow goes through onBackPressed, so the page's back rules apply to
        // it too.
        mToolbar.setOnBackClickListener(this::onBackPressed);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override protected void initViewAfter() {
        super.initViewAfter();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new DasFunctionJsInterface(this), "DasFunctionJsInterface");
        mWebView.addJavascriptInterface(new PageInterface(this), "PageInterface");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                // The flag is reset first, so one request clears history once, after the next page
                // finishes, leaving that page as the only entry.
                if (needClearHistory) {
                    needClearHistory = false;
                    view.clearHistory();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                mFileCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectImgNum > 1);
                startActivityForResult(intent, REQUEST_SELECT_IMAGE);
                // Returning true takes over the request, so the stored callback must later be
                // answered.
                return true;
            }
        });
        // Loaded last, after both bridges and clients are set, so the first page can already reach
        // the interfaces.
        mWebView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELECT_IMAGE || mFileCallback == null) {
            return;
        }
        // uris stays null on cancel or when no data came back, and null tells the page that
        // nothing was chosen.
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Multiple picks arrive as ClipData and are cut to selectImgNum, e.g. 5 picked
                // with a limit of 3 hands the first 3 back.
                uris = new Uri[Math.min(clip.getItemCount(), selectImgNum)];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = clip.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                uris = new Uri[]{data.getData()};
            }
        }
        mFileCallback.onReceiveValue(uris);
        mFileCallback = null;
    }

    @Override public void onBackPressed() {
        if (disableClientBack) {
            return;
        }
        // Back steps through the page's own history before leaving the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setDisableClientBack(boolean disableClientBack) {
        this.disableClientBack = disableClientBack;
    }

    public void setSelectImgNum(int selectImgNum) {
        this.selectImgNum = selectImgNum;
    }

    /**
     * Only sets the flag; history is cleared at the next onPageFinished.
     */
    public void isNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }

    public void setCenterTitle(String title) {
        mToolbar.setTitle(title);
    }

    public void setRightTitle(String title, int hasNoRead) {
        mToolbar.setTvRight1Text(title);
        mToolbar.setMsgNum(hasNoRead);
    }

    public void setRightTitle(String title) {
        setRightTitle(title, 0);
    }
}
