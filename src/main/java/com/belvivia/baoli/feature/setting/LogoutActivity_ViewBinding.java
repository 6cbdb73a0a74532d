/*
 * Attaches LogoutActivity's five view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.belvivia.baoli.feature.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts it to the given class; the quoted field
    // name labels the error if that fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'mTvVerify'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws this exception instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvPhone = null;
    target.mTvVerify = null;
    target.mBtnSubmit = null;
    target.mEtVerify = null;
  }
}
