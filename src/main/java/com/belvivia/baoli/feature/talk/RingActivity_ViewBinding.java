/*
 * Connects RingActivity's accept and hang-up buttons to its onViewClicked and keeps both views so
 * that unbind can detach the listeners.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;

public class RingActivity_ViewBinding implements Unbinder {
  private RingActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View ivHangUpView;

  private View ivAcceptView;

  public RingActivity_ViewBinding(RingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RingActivity_ViewBinding(final RingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_hang_up, "method 'onViewClicked'");
    ivHangUpView = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept, "method 'onViewClicked'");
    ivAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, because target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivHangUpView.setOnClickListener(null);
    ivHangUpView = null;
    ivAcceptView.setOnClickListener(null);
    ivAcceptView = null;
  }
}
