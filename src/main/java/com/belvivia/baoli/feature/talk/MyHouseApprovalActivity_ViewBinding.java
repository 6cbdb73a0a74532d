/*
 * Fills MyHouseApprovalActivity's toolbar, status view, refresh layout and list fields by id, from
 * the window's decor view or a given root, and nulls them all in unbind.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHouseApprovalActivity_ViewBinding implements Unbinder {
  private MyHouseApprovalActivity target;

  public MyHouseApprovalActivity_ViewBinding(MyHouseApprovalActivity target) {
    // The one-argument form searches the whole window, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyHouseApprovalActivity_ViewBinding(MyHouseApprovalActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
    // Each lookup throws at once when the id is absent or the view is not of the expected type;
    // the quoted text names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHouseApprovalActivity target = this.target;
    // Because target is nulled just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMvLoad = null;
    target.mRefresh = null;
    target.mRv = null;
  }
}
