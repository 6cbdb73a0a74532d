/*
 * Connects a BasMapControlFragment to the views under a given root. The constructor looks up
 * thirteen required views by id and stores them on the fragment's fields. It also attaches
 * debounced click listeners to three of them, and each listener calls target.onViewClicks. unbind
 * reverses this, clearing every field and those listeners. The three clickable views are kept in
 * their own fields so that unbind can detach their listeners, and a second unbind throws.
 */
package com.belvivia.baoli.feature.bascontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.feature.webview.utils.WebProgress;
import com.belvivia.baoli.feature.webview.utils.X5WebView;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.belvivia.baoli.view.shadow.ShadowLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BasMapControlFragment_ViewBinding implements Unbinder {
  private BasMapControlFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View tvSelectAreaView;

  private View basModeView;

  private View editView;

  public BasMapControlFragment_ViewBinding(final BasMapControlFragment target, View source) {
    this.target = target;

    // A required lookup throws with the field's name when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'mTvSelectArea' and method 'onViewClicks'");
    target.mTvSelectArea = Utils.castView(view, R.id.tv_select_area, "field 'mTvSelectArea'", TextView.class);
    tvSelectAreaView = view;
    // The debouncing listener drops rapid repeat clicks. The same handler receives clicks from all
    // three views, with the clicked View as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", WebProgress.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRefreshMode = Utils.findRequiredViewAsType(source, R.id.refresh_mode, "field 'mRefreshMode'", SmartRefreshLayout.class);
    target.mMvLoadMode = Utils.findRequiredViewAsType(source, R.id.mv_load_mode, "field 'mMvLoadMode'", MultipleStatusView.class);
    target.mRvMode = Utils.findRequiredViewAsType(source, R.id.rv_mode, "field 'mRvMode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_bas_mode, "field 'mIvMode' and method 'onViewClicks'");
    target.mIvMode = Utils.castView(view, R.id.ib_bas_mode, "field 'mIvMode'", ImageView.class);
    basModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_edit, "field 'mIvModeEdit' and method 'onViewClicks'");
    target.mIvModeEdit = Utils.castView(view, R.id.ic_edit, "field 'mIvModeEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    target.mSlMode = Utils.findRequiredViewAsType(source, R.id.card_mode, "field 'mSlMode'", ShadowLayout.class);
    target.mSlFloor = Utils.findRequiredViewAsType(source, R.id.card_floor, "field 'mSlFloor'", ShadowLayout.class);
    target.mTabArea = Utils.findRequiredViewAsType(source, R.id.tab_area, "field 'mTabArea'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    BasMapControlFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvLoad = null;
    target.mTvSelectArea = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mDrawerLayout = null;
    target.mRefreshMode = null;
    target.mMvLoadMode = null;
    target.mRvMode = null;
    target.mIvMode = null;
    target.mIvModeEdit = null;
    target.mSlMode = null;
    target.mSlFloor = null;
    target.mTabArea = null;

    // Listeners are removed from the kept views, so later clicks no longer reach the fragment's
    // onViewClicks.
    tvSelectAreaView.setOnClickListener(null);
    tvSelectAreaView = null;
    basModeView.setOnClickListener(null);
    basModeView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
