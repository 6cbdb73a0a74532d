/*
 * Attaches SettingActivity's toolbar, settings list and sign-out text view to the views with
 * matching ids, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view. A missing or wrongly typed view is reported with the quoted field
 * name.
 */
package com.belvivia.baoli.feature.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mRvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'mRvSetting'", RecyclerView.class);
    target.mBtnLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'mBtnLoginOut'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is set to null before the fields are cleared, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvSetting = null;
    target.mBtnLoginOut = null;
  }
}
