/*
 * Looks up UnlockQrInfoActivity's four annotated views in a view tree and assigns them, failing on
 * a missing id or a wrong type. unbind nulls them again and works only once.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class UnlockQrInfoActivity_ViewBinding implements Unbinder {
  private UnlockQrInfoActivity target;

  public UnlockQrInfoActivity_ViewBinding(UnlockQrInfoActivity target) {
    // With no source view given, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockQrInfoActivity_ViewBinding(UnlockQrInfoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    UnlockQrInfoActivity target = this.target;
    // Throws if unbind has already run, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvName = null;
    target.mIvQr = null;
    target.mTvType = null;
  }
}
