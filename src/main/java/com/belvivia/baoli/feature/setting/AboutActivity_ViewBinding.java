/*
 * Connects AboutActivity to its layout. It finds the toolbar, version label, radio group and four
 * radio buttons, writes them into the activity's fields, and routes clicks on the update row and
 * the QR-code image to onViewClick. unbind reverses this by nulling the fields and detaching both
 * click listeners.
 */
package com.belvivia.baoli.feature.setting;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Holds the update row so unbind can remove its click listener; view7f090141 does the same for
   * the QR-code image.
   */
  private View view7f090165;

  private View view7f090141;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit root, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg_build_type, "field 'mRg'", RadioGroup.class);
    target.mRbRelease = Utils.findRequiredViewAsType(source, R.id.rb_release, "field 'mRbRelease'", AppCompatRadioButton.class);
    target.mRbTest = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'mRbTest'", AppCompatRadioButton.class);
    target.mRbDebug = Utils.findRequiredViewAsType(source, R.id.rb_debug, "field 'mRbDebug'", AppCompatRadioButton.class);
    target.mRbPreRelease = Utils.findRequiredViewAsType(source, R.id.rb_pre_release, "field 'mRbPreRelease'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onViewClick'");
    view7f090165 = view;
    // Forwards the click to onViewClick and passes the tapped view, so the activity can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClick'");
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind twice throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvVersionName = null;
    target.mRg = null;
    target.mRbRelease = null;
    target.mRbTest = null;
    target.mRbDebug = null;
    target.mRbPreRelease = null;

    // Detaching the listeners drops the reference they hold to the activity through target.
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
