/*
 * Finds AddMcModeActivity's six @BindView fields in a view tree by resource id and clears them
 * again on unbind. The one-argument constructor passes the window's decor view to the two-argument
 * one, which does the lookups.
 */
package com.belvivia.baoli.feature.bascontrol;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;

public class AddMcModeActivity_ViewBinding implements Unbinder {
  private AddMcModeActivity target;

  /**
   * The decor view is the root of the whole window, so any view in the activity's layout can be
   * found from it.
   */
  public AddMcModeActivity_ViewBinding(AddMcModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMcModeActivity_ViewBinding(AddMcModeActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name appears in
    // the exception raised when it does not.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_scene_name, "field 'mEtName'", CustomEditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AddMcModeActivity target = this.target;
    // Unbind works once. target is nulled just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMvLoad = null;
    target.mEtName = null;
    target.mRv = null;
    target.mTvAdd = null;
    target.mBtnSubmit = null;
  }
}
