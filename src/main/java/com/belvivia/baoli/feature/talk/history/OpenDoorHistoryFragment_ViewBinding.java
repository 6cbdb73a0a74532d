/*
 * Finds the fragment's refresh layout, status view and list by id inside the given view and stores
 * them in its fields. Unbind clears them again and throws if called a second time.
 */
package com.belvivia.baoli.feature.talk.history;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenDoorHistoryFragment_ViewBinding implements Unbinder {
  private OpenDoorHistoryFragment target;

  @UiThread
  public OpenDoorHistoryFragment_ViewBinding(OpenDoorHistoryFragment target, View source) {
    this.target = target;

    // Each lookup fails right away if the layout lacks the id or holds another view type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenDoorHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the check above.
    this.target = null;

    target.mRefresh = null;
    target.mMvLoad = null;
    target.mRv = null;
  }
}
