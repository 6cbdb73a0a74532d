/*
 * Binds UnlockRandomInfoActivity's toolbar, device name and type labels, and password list to its
 * fields by view id. unbind clears them again. It has no click bindings, so unbind only sets the
 * fields to null.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class UnlockRandomInfoActivity_ViewBinding implements Unbinder {
  private UnlockRandomInfoActivity target;

  public UnlockRandomInfoActivity_ViewBinding(UnlockRandomInfoActivity target) {
    // The activity's decor view is the search root, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockRandomInfoActivity_ViewBinding(UnlockRandomInfoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRvPwd = Utils.findRequiredViewAsType(source, R.id.rv_pwd, "field 'mRvPwd'", RecyclerView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    UnlockRandomInfoActivity target = this.target;
    // The binding allows only one unbind: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvName = null;
    target.mRvPwd = null;
    target.mTvType = null;
  }
}
