/*
 * Finds the toolbar, password field and show/hide icon of CheckPwdActivity and writes them into
 * its fields. It routes clicks on the icon and the submit button to onViewClick, and unbind nulls
 * the fields and removes both listeners.
 */
package com.belvivia.baoli.feature.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;

public class CheckPwdActivity_ViewBinding implements Unbinder {
  private CheckPwdActivity target;

  /**
   * view7f09010b and view7f090081 keep the icon and the submit button so that unbind can clear
   * their listeners.
   */
  private View view7f09010b;

  private View view7f090081;

  public CheckPwdActivity_ViewBinding(CheckPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPwdActivity_ViewBinding(final CheckPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", CustomEditText.class);
    // The icon is both a bound field and a click target. It is found once as a plain View and then
    // cast to ImageView, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.ic_hide_show_pwd, "field 'mIvShowHide' and method 'onViewClick'");
    target.mIvShowHide = Utils.castView(view, R.id.ic_hide_show_pwd, "field 'mIvShowHide'", ImageView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPwdActivity target = this.target;
    // A repeated unbind throws IllegalStateException, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtAccount = null;
    target.mIvShowHide = null;

    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
