/*
 * Binds UnlockRandomActivity's layout to its fields and click handler, and undoes that binding
 * later. The constructor looks up seven views by id in the source view, stores them in the
 * activity's fields, and connects the three lock panels to target.onViewClick. It keeps its own
 * references to those panels so that unbind can detach their listeners. The constructor runs once
 * the layout exists, and unbind may be called only once after it.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class UnlockRandomActivity_ViewBinding implements Unbinder {
  private UnlockRandomActivity target;

  private View view7f090239;

  private View view7f09023a;

  private View view7f090238;

  /**
   * The activity's decor view is used as the search root, so the layout must already be set on the
   * window when this runs.
   */
  public UnlockRandomActivity_ViewBinding(UnlockRandomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnlockRandomActivity_ViewBinding(final UnlockRandomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or its
    // view has a different type, so the layout and the fields have to stay in step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_lock_tag, "field 'mTvTag'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shadow_lock_num, "method 'onViewClick'");
    view7f090239 = view;
    // All three panels share one handler, so onViewClick has to tell them apart by the view passed
    // in. The debouncing listener drops a tap that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_lock_time, "method 'onViewClick'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_lock, "method 'onViewClick'");
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockRandomActivity target = this.target;
    // A second call finds target already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.mTvTag = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvType = null;

    // Listeners are removed before the references are dropped, so the panels no longer hold the
    // activity through their anonymous listeners.
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
  }
}
