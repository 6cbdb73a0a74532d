/*
 * Wires ModifyPwdActivity's annotated fields and click handler to views found under a root view,
 * and undoes that wiring on unbind. The constructor looks up each view by id and casts it to the
 * field's type. The three clickable views get a DebouncingOnClickListener that forwards to
 * onViewClick, and they are kept in fields so unbind can detach those listeners.
 */
package com.belvivia.baoli.feature.login.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyPwdActivity target;

  /**
   * The three clickable views (send-code, eye icon, submit) are held only so unbind can remove
   * their listeners.
   */
  private View view7f0902c0;

  private View view7f09010c;

  private View view7f090081;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be in the window.
   */
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", CustomEditText.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", CustomEditText.class);
    // Views that also take a click are found first and then cast separately, so the same view
    // object can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvVerify' and method 'onViewClick'");
    target.mTvVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvVerify'", TextView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mEtPwdOne = Utils.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'mEtPwdOne'", CustomEditText.class);
    target.mEtPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'mEtPwdTwo'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.ic_hide_show_pwd_one, "field 'mIvHideShowPwdOne' and method 'onViewClick'");
    target.mIvHideShowPwdOne = Utils.castView(view, R.id.ic_hide_show_pwd_one, "field 'mIvHideShowPwdOne'", ImageView.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Throws on a second call instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlPhone = null;
    target.mEtPhone = null;
    target.mEtVerify = null;
    target.mTvVerify = null;
    target.mEtPwdOne = null;
    target.mEtPwdTwo = null;
    target.mIvHideShowPwdOne = null;
    target.mBtnSubmit = null;

    // Detaching the listeners releases their references to the activity along with the field
    // references above.
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
