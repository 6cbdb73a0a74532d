/*
 * Finds AddMcModeDeviceActivity's four @BindView fields in a view tree by resource id and sets
 * them to null again on unbind. The one-argument constructor searches from the window's decor
 * view.
 */
package com.belvivia.baoli.feature.bascontrol;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;

public class AddMcModeDeviceActivity_ViewBinding implements Unbinder {
  private AddMcModeDeviceActivity target;

  public AddMcModeDeviceActivity_ViewBinding(AddMcModeDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMcModeDeviceActivity_ViewBinding(AddMcModeDeviceActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
    target.mTvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'mTvApplyNum'", TextView.class);
    // The RecyclerView field mRvDevice is bound to R.id.rv, the same id AddMcModeActivity uses in
    // its own layout.
    target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddMcModeDeviceActivity target = this.target;
    // Unbind works only once. target is nulled next, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMvLoad = null;
    target.mTvApplyNum = null;
    target.mRvDevice = null;
  }
}
