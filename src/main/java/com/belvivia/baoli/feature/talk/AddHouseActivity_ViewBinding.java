/*
 * Looks up the toolbar, list and status view by ID under the activity's decor view (or under a
 * given root view) and assigns them to the activity's fields. unbind sets those fields back to
 * null, and a second call to unbind throws IllegalStateException.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;

public class AddHouseActivity_ViewBinding implements Unbinder {
  private AddHouseActivity target;

  /**
   * Uses the window's decor view as the root, so the IDs are searched across the whole activity
   * layout.
   */
  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHouseActivity_ViewBinding(AddHouseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view is of the wrong type; the
    // quoted field name identifies the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    AddHouseActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call hits this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRv = null;
    target.mMvLoad = null;
  }
}
