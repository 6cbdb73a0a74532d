/*
 * Connects UnlockQRActivity's annotated view fields and click handler to a view tree, and clears
 * them again on unbind. The constructor looks up each required view by id, failing if one is
 * missing or has the wrong type, and routes clicks on all three shadow views to onViewClick
 * through debouncing listeners. It keeps those three views so unbind can detach their listeners.
 * unbind nulls every bound field and can run only once per binding.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class UnlockQRActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private UnlockQRActivity target;

  private View shadowLockNumView;
  private View shadowLockTimeView;
  private View shadowLockView;

  public UnlockQRActivity_ViewBinding(UnlockQRActivity target) {
    // With no source view given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockQRActivity_ViewBinding(final UnlockQRActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_lock_tag, "field 'mTvTag'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // Utils.findRequiredView throws, with this description in the message, when the id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.shadow_lock_num, "method 'onViewClick'");
    shadowLockNumView = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables on the main thread,
    // so a fast double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_lock_time, "method 'onViewClick'");
    shadowLockTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_lock, "method 'onViewClick'");
    shadowLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockQRActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.mTvTag = null;
    target.mIvQr = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvType = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    shadowLockNumView.setOnClickListener(null);
    shadowLockNumView = null;
    shadowLockTimeView.setOnClickListener(null);
    shadowLockTimeView = null;
    shadowLockView.setOnClickListener(null);
    shadowLockView = null;
  }
}
