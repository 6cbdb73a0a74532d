/*
 * Binds McModeActivity's toolbar, refresh layout, status view, two count text views and list view
 * to their layout ids, and clears those fields again on unbind. The one-argument constructor looks
 * the views up under the activity window's decor view, while the two-argument form searches under
 * any root view it is given.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class McModeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null first so that a second unbind call is detected and
   * rejected.
   */
  private McModeActivity target;

  public McModeActivity_ViewBinding(McModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public McModeActivity_ViewBinding(McModeActivity target, View source) {
    this.target = target;

    // Each lookup throws at construction, with a message naming the field, when the id is absent
    // or the view has another type, so layout ids and field types must stay in step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
    target.mTvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'mTvApplyNum'", TextView.class);
    target.mTvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'mTvLimitNum'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    McModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRefresh = null;
    target.mMvLoad = null;
    target.mTvApplyNum = null;
    target.mTvLimitNum = null;
    target.mRv = null;
  }
}
