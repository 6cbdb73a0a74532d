/*
 * Fills MyHouseActivity's toolbar, status view and list fields by id, from either the window's
 * decor view or a given root, and clears them again in unbind.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;

public class MyHouseActivity_ViewBinding implements Unbinder {
  private MyHouseActivity target;

  public MyHouseActivity_ViewBinding(MyHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHouseActivity_ViewBinding(MyHouseActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHouseActivity target = this.target;
    // Because target is nulled just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMvLoad = null;
    target.mRv = null;
  }
}
