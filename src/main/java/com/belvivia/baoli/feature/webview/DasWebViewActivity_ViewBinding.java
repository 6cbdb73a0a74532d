/*
 * Looks up the activity's toolbar and web view by id and assigns them to its fields, in the
 * ButterKnife binding pattern, and nulls them again on unbind.
 */
package com.belvivia.baoli.feature.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class DasWebViewActivity_ViewBinding implements Unbinder {
  private DasWebViewActivity target;

  public DasWebViewActivity_ViewBinding(DasWebViewActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DasWebViewActivity_ViewBinding(DasWebViewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DasWebViewActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
  }
}
